/*
 * Starts the chat screen for one row: owner is the ChatListAdapter, whose listener supplies the
 * activity and starts the intent, and payload is the row's chat record.
 */
package app.chat.click;

import android.content.Intent;
import android.view.View;

import app.chat2.ChatListAdapter;
import app.status.ChatsFragment;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.google.android.gms.internal.ads.aq0;

/**
 * A tap on a chat row: opens ChatDetailsActivity with the tapped chat stored under the "chat"
 * extra. This is ActionClickListener2's case 3, moved here; the Chats page is the adapter's
 * listener (its context is the activity).
 */
public final class OpenChatClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    public final int actionType;

    public OpenChatClickListener(Object owner, int actionType, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        ChatListAdapter chatListAdapter = (ChatListAdapter) owner;
        ChatRecord chatRecord4 = (ChatRecord) payload;
        aq0.h(chatListAdapter, "this$0");
        aq0.h(chatRecord4, "$itemChat");

        //Go to chat activity
        ChatsFragment chatsFragment = (ChatsFragment) chatListAdapter.listener;
        chatsFragment.getClass();
        // The intent is built on requireActivity(), which throws if the fragment has left its
        // activity.
        Intent putExtra = new Intent(chatsFragment.requireActivity(), ChatDetailsActivity.class).putExtra("chat", chatRecord4);
        aq0.g(putExtra, "Intent(requireActivity()\u2026  .putExtra(\"chat\", chat)");
        // startActivity is called on the fragment, which passes it on to its host.
        chatsFragment.startActivity(putExtra);
    }
}
