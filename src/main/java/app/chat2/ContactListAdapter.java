package app.chat2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import java.util.List;

import app.status.ChatTextHolder;
import app.status.SelectContactFragment;
import app.chat.click.ActionClickListener2;
import app.model.ChatRecord;

/**
 * One adapter for two row kinds. Mode 0 comes from the ChatTextHolder constructor and uses
 * add-status rows. Mode 1 comes from the SelectContactFragment constructor and uses rows with call
 * buttons.
 */
public final class ContactListAdapter extends k2.l0_2 {
    public final Object listener;
    public final List contacts;
    public final int mode;
    public ContactListAdapter(List list, SelectContactFragment selectContactFragment) {
        this.mode = 1;
        aq0.h(list, "contacts");
        aq0.h(selectContactFragment, "contactListener");
        this.contacts = list;
        this.listener = selectContactFragment;
    }

    @Override
    public final int a() {
        // Both modes show one row per contact.
        switch (this.mode) {
            case 0:
                return this.contacts.size();
            default:
                return this.contacts.size();
        }
    }

    @Override
    public final void f(androidx.recyclerview.widget.e_2 viewHolder, int i) {
        switch (this.mode) {
            case 0:
                AddStatusContactHolder holder = (AddStatusContactHolder) viewHolder;
                // The name shown falls back to the contact's number when it has no name.
                ChatRecord contact = (ChatRecord) this.contacts.get(i);
                holder.avatarView.setImageURI(contact.photoUri);
                String name = contact.name;
                if (name == null) {
                    name = contact.number;
                }
                holder.nameView.setText(name);
                holder.x.setOnClickListener(new ActionClickListener2(this, 1, contact));
                break;
            default:
                SelectContactViewHolder holder2 = (SelectContactViewHolder) viewHolder;
                ChatRecord contact2 = (ChatRecord) this.contacts.get(i);
                holder2.avatar.setImageURI(contact2.photoUri);
                String name2 = contact2.name;
                if (name2 == null) {
                    name2 = contact2.number;
                }
                holder2.nameView.setText(name2);
                // The last argument tells the two call buttons apart: 0 for video, 1 for voice.
                holder2.videoCallButton.setOnClickListener(new CallClickListener(this, contact2, 0));
                holder2.voiceCallButton.setOnClickListener(new CallClickListener(this, contact2, 1));
                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.e_2 h(RecyclerView recyclerView, int i) {
        switch (this.mode) {
            case 0:
                aq0.h(recyclerView, "parent");
                // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.addstatus_dialog_contactlist_itemview, recyclerView, false);
                aq0.g(inflate, "view");
                return new AddStatusContactHolder(inflate);
            default:
                aq0.h(recyclerView, "parent");
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.select_contact_item_view, recyclerView, false);
                aq0.g(inflate2, "view");
                return new SelectContactViewHolder(inflate2);
        }
    }

    public ContactListAdapter(List list, ChatTextHolder chatTextHolder) {
        this.mode = 0;
        aq0.h(list, "contacts");
        aq0.h(chatTextHolder, "contactListener");
        this.contacts = list;
        this.listener = chatTextHolder;
    }
}
