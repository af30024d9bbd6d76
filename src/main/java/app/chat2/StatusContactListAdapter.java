/*
 * Shows each chat from a list as a row of avatar and name for picking in the add-status dialog.
 * onCreateViewHolder inflates a row into an AddStatusContactHolder. onBindViewHolder then fills
 * that row from the ChatRecord at the same position and attaches a StatusActionClickListener
 * holding this adapter, the constant 1 and that record. The list is kept by reference, so each
 * bind shows whatever the list holds at that moment.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.google.android.gms.internal.ads.aq0;

import java.util.List;

import app.chat.click.StatusActionClickListener;
import app.status.ChatTextHolder;

/**
 * The chats in the add-status dialog, with add-status rows: ContactListAdapter's mode 0 (the
 * ChatTextHolder constructor), moved here.
 */
public final class StatusContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as Object, though the constructor only ever stores a ChatTextHolder in it.
     */
    public final Object listener;
    public final List contacts;

    public StatusContactListAdapter(List list, ChatTextHolder chatTextHolder) {
        aq0.h(list, "contacts");
        aq0.h(chatTextHolder, "contactListener");
        this.contacts = list;
        this.listener = chatTextHolder;
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only makes AddStatusContactHolder rows.
        AddStatusContactHolder holder = (AddStatusContactHolder) viewHolder;
        // The name shown falls back to the contact's number when it has no name.
        ChatRecord contact = (ChatRecord) this.contacts.get(i);
        holder.avatarView.setImageURI(contact.imgUri);
        String name = contact.name;
        if (name == null) {
            name = contact.phone;
        }
        holder.nameView.setText(name);
        // A fresh listener is made on every bind, so a recycled row always reports the contact it
        // now shows.
        holder.itemView.setOnClickListener(new StatusActionClickListener(this, 1, contact));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        aq0.h(recyclerView, "parent");
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.addstatus_dialog_contactlist_itemview, recyclerView, false);
        aq0.g(inflate, "view");
        return new AddStatusContactHolder(inflate);
    }
}
