/*
 * Filters the chat list of a ChatsFragment and points its chatsAdapter at the result. applyFilter
 * rebuilds the fragment's shared filteredChats from chats and shows it, or shows chats itself for
 * a null filter. resetFilter shows chats again. The adapter is handed the lists themselves, so
 * clearing filteredChats also empties what the adapter shows while it holds that list.
 */
package app.status;

import androidx.fragment.app.Fragment;

import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;
import java.util.List;

import app.chat2.ChatListAdapter;
import kotlin.Unit;
import kotlin.text.StringsKt;
import search.SearchListener;

/**
 * Search on the Chats page: FilterListener's branches for a ChatsFragment (its modes other than
 * 0), moved here.
 */
public final class ChatFilterListener implements SearchListener {
    public final Fragment owner;

    public ChatFilterListener(Fragment fragment) {
        this.owner = fragment;
    }

    /**
     * A null filter shows the full list. A non-null filter shows records whose name or phone
     * matches.
     */
    @Override
    public final void applyFilter(String filter) {
        Unit reaction = Unit.INSTANCE;
        Fragment owner = this.owner;
        // The owner must be a ChatsFragment, or this cast throws ClassCastException.
        ChatsFragment chatsFragment = (ChatsFragment) owner;
        ArrayList arrayList2 = chatsFragment.filteredChats;
        // Cleared even for a null filter; both paths below reassign and notify the adapter, so it
        // does not stay on the emptied list.
        arrayList2.clear();
        if (filter != null) {
            for (ChatRecord chatRecord : (List<ChatRecord>) chatsFragment.chats) {
                String str2 = chatRecord.name;
                // A chat without a name matches by its number alone.
                if ((str2 != null && StringsKt.contains(str2, filter, true)) || StringsKt.contains(chatRecord.phone, filter, true)) {
                    arrayList2.add(chatRecord);
                }
            }
            ChatListAdapter adapter = chatsFragment.chatsAdapter;
            if (adapter == null) {
                aq0.z("chatsAdaptor");
                throw null;
            }
            aq0.h(arrayList2, "l");
            adapter.chats = arrayList2;
            adapter.notifyDataSetChanged();
        } else {
            // reaction doubles as a flag: it becomes null only here, which sends a null filter to
            // the full-list branch.
            reaction = null;
        }
        if (reaction == null) {
            ChatListAdapter adapter2 = chatsFragment.chatsAdapter;
            if (adapter2 == null) {
                aq0.z("chatsAdaptor");
                throw null;
            }
            List chats = chatsFragment.chats;
            aq0.h(chats, "l");
            adapter2.chats = chats;
            adapter2.notifyDataSetChanged();
            return;
        }
        return;
    }

    /**
     * Points the adapter back at the full list before clearing the filtered list. The adapter may
     * still share that list, so this order must stay.
     */
    @Override
    public final void resetFilter() {
        Fragment owner = this.owner;
        ChatsFragment chatsFragment = (ChatsFragment) owner;
        ChatListAdapter adapter2 = chatsFragment.chatsAdapter;
        if (adapter2 == null) {
            aq0.z("chatsAdaptor");
            throw null;
        }
        List chats = chatsFragment.chats;
        aq0.h(chats, "l");
        adapter2.chats = chats;
        adapter2.notifyDataSetChanged();
        chatsFragment.filteredChats.clear();
        return;
    }
}
