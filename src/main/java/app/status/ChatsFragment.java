/*
 * Shows the chat list in a RecyclerView and makes the page the current search target while it is
 * resumed. onCreateView inflates the layout and throws a NullPointerException naming the first
 * missing child view; the large_layout branch and the other one both return the binding root.
 * onViewCreated attaches a ChatListAdapter built on the host activity and gives the FAB a
 * NewChatClickListener. onResume observes the chats, keeping each list in chats and in the
 * adapter, and installs a ChatFilterListener in MainActivity.helper; onPause removes the observers
 * from chatsQuery.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.click.NewChatClickListener;
import app.chat2.ChatListAdapter;
import app.chat2.ChatListListener;
import app.database.DatabaseManager;
import app.chat3.ChatViewModel;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.databinding.FragmentChatsBinding;
import views.ViewFinder;

public final class ChatsFragment extends Fragment implements ChatListListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView once both child views are found; every later read is preceded by a null
     * check.
     */
    public FragmentChatsBinding binding;
    public ChatListAdapter chatsAdapter;
    public final ArrayList filteredChats = new ArrayList<>();
    /**
     * Empty until the first list arrives. ChatFilterListener searches this list and restores
     * the adapter from it.
     */
    public List chats = Collections.emptyList();
    /** The chats the resumed page observes; the observer goes again on pause. */
    public LiveData<List<ChatRecord>> chatsQuery;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aq0.h(inflater, "inflater");

        // attachToRoot is false; the fragment manager attaches the returned root to container.
        View inflate = inflater.inflate(R.layout.fragment_chats, container, false);
        // id is updated before each lookup, so the exception at the end names the view whose
        // lookup returned null.
        int id = R.id.chats_recyclerView;
        View view = ViewFinder.findChildViewById(inflate, id);
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            id = R.id.fab_chat_frg;
            view = ViewFinder.findChildViewById(inflate, id);
            if (view != null) {
                FloatingActionButton fab = (FloatingActionButton) view;
                // Built with 23 and 0. The root lookups below switch on selector, but every branch
                // reads root.
                binding = new FragmentChatsBinding((ConstraintLayout) inflate, recyclerView, fab, 23, 0);
                // R.bool.large_layout is a resource boolean, so its value can differ by device
                // configuration; both branches return the same root.
                if (getResources().getBoolean(R.bool.large_layout)) {
                    FragmentChatsBinding fragmentChatsBinding = binding;
                    if (fragmentChatsBinding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    ConstraintLayout root;
                    switch (fragmentChatsBinding.selector) {
                        case 23:
                            root = (ConstraintLayout) fragmentChatsBinding.root;
                            break;
                        default:
                            root = (ConstraintLayout) fragmentChatsBinding.root;
                            break;
                    }
                    aq0.g(root, "b.root");
                    return root;
                }
                FragmentChatsBinding fragmentChatsBinding2 = binding;
                if (fragmentChatsBinding2 == null) {
                    aq0.z("b");
                    throw null;
                }
                ConstraintLayout root2;
                switch (fragmentChatsBinding2.selector) {
                    case 23:
                        root2 = (ConstraintLayout) fragmentChatsBinding2.root;
                        break;
                    default:
                        root2 = (ConstraintLayout) fragmentChatsBinding2.root;
                        break;
                }
                aq0.g(root2, "b.root");
                return root2;
            }
        }
        // Reached only if chats_recyclerView or fab_chat_frg is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Each call registers a chat observer, which onPause removes again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ChatViewModel chatViewModel = MainActivity.viewModel;
        // Kept so that onPause removes observers from this same LiveData instance.
        chatsQuery = DatabaseManager.getInstance().observeChats();
        // LiveData passes the latest value to a new active observer, so when data already exists
        // each resume repaints the list right away.
        chatsQuery.observe(getViewLifecycleOwner(), list -> {
            // Kept for the search (ChatFilterListener) and shown.
            chats = list;
            // chatsAdapter is non-null here: onViewCreated assigns it, and onViewCreated runs
            // before onResume.
            chatsAdapter.chats = list;
            // notifyDataSetChanged redraws every row, since no item-level changes are computed.
            chatsAdapter.notifyDataSetChanged();
        });
        // The resumed page is the one on screen: it replaces any search target set earlier.
        MainActivity.helper = new ChatFilterListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops every observer this view lifecycle owner has on chatsQuery, so resume and pause
        // cycles leave no extra chat observers behind.
        chatsQuery.removeObservers(getViewLifecycleOwner());
    }

    /**
     * Relies on onCreateView having set binding. The adapter's context is the host activity.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.chatsRecyclerView;
        aq0.g(recyclerView, "b.chatsRecyclerView");
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity context = requireActivity();
        chatsAdapter = new ChatListAdapter(context, this);
        // A LinearLayoutManager with default arguments gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ChatListAdapter chatListAdapter = chatsAdapter;
        if (chatListAdapter == null) {
            aq0.z("chatsAdaptor");
            throw null;
        }
        recyclerView.setAdapter(chatListAdapter);
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        FloatingActionButton fab = (FloatingActionButton) binding.fabChatFrg;
        fab.setOnClickListener(new NewChatClickListener(this));
    }
}
