/*
 * Shows chat records as picker rows, each with a picture, a name and two call buttons.
 * RecyclerView asks getItemCount for the row count, onCreateViewHolder inflates a row holder, and
 * onBindViewHolder fills it for a position and attaches call listeners that keep this adapter and
 * that row's record. Every switch has only a default branch, so the fixed mode chooses no other
 * path.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import java.util.List;

import app.status.SelectContactFragment;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

/**
 * The contact picker's rows with call buttons: mode 1, from the SelectContactFragment
 * constructor (the add-status rows of mode 0 are StatusContactListAdapter).
 */
public final class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object listener;
    public final List contacts;
    public final int mode;
    public ContactListAdapter(List list, SelectContactFragment selectContactFragment) {
        this.mode = 1;
        aq0.h(list, "contacts");
        aq0.h(selectContactFragment, "contactListener");
        // The caller's list itself is stored, not a copy, so the row count follows it;
        // RecyclerView still needs a notify call after it changes.
        this.contacts = list;
        this.listener = selectContactFragment;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default:
                return this.contacts.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            default:
                SelectContactViewHolder holder2 = (SelectContactViewHolder) viewHolder;
                ChatRecord contact2 = (ChatRecord) this.contacts.get(i);
                holder2.avatar.setImageURI(contact2.imgUri);
                String name2 = contact2.name;
                // Only a null name falls back to the phone; an empty name is shown as empty.
                if (name2 == null) {
                    name2 = contact2.phone;
                }
                holder2.nameView.setText(name2);
                // The two listeners differ only in the last argument: 0 for the video button and 1
                // for the voice button.
                holder2.videoCallButton.setOnClickListener(new CallClickListener(this, contact2, 0));
                holder2.voiceCallButton.setOnClickListener(new CallClickListener(this, contact2, 1));
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        switch (this.mode) {
            default:
                aq0.h(recyclerView, "parent");
                // attachToRoot is false because RecyclerView adds the row itself; the parent is
                // passed so the row's layout params are built for it.
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.select_contact_item_view, recyclerView, false);
                aq0.g(inflate2, "view");
                return new SelectContactViewHolder(inflate2);
        }
    }
}
