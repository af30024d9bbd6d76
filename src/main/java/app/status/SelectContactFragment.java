/*
 * Lists the chats in a vertical RecyclerView and hands each row's actions back through this
 * fragment, which is the SelectContactListener given to ContactListAdapter. The list follows the
 * observable chats from DatabaseManager, so a change to the chats rebuilds the list while the view
 * exists.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;

import app.chat2.ContactListAdapter;
import app.chat2.SelectContactListener;
import app.database.DatabaseManager;

/**
 * The contact picker of the Calls page (opened by its add button, CallLinkClickListener): the
 * chats, each row with a video and a voice button (ContactListAdapter mode 1) that start the call
 * screen with that chat (CallClickListener).
 */
public final class SelectContactFragment extends Fragment implements SelectContactListener {
    public ContactListAdapter contactsAdapter;
    public RecyclerView contactsList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_contact, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        contactsList = view.findViewById(R.id.selectContact_recyclerView);
        contactsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter holds the list it is given, so each new list of chats gets a new adapter.
        DatabaseManager.getInstance().observeChats().observe(getViewLifecycleOwner(), chats -> {
            contactsAdapter = new ContactListAdapter(chats, this);
            contactsList.setAdapter(contactsAdapter);
        });
    }
}
