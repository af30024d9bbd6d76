/*
 * Opens a call screen for one contact when a call button in a contact row is tapped. The
 * constructor fixes the adapter, the contact record and a mode, and onClick uses the mode to pick
 * the screen: 0 opens VideoCallActivity and any other value opens VoiceCallActivity. Both paths
 * start the activity from the fragment held as the adapter's listener and pass it the record.
 */
package app.chat2;

import android.content.Intent;
import android.view.View;

import app.status.SelectContactFragment;
import com.galnorio.WhatsUp.VideoCallActivity;
import com.galnorio.WhatsUp.VoiceCallActivity;
import com.google.android.gms.internal.ads.aq0;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

public final class CallClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the video path; every other value, including negative ones, falls into the
     * voice branch through the switch default.
     */
    public final int mode;
    public final ContactListAdapter adapter;
    public final ChatRecord item;

    public CallClickListener(ContactListAdapter contactListAdapter, ChatRecord selectContactModelClass, int i) {
        this.mode = i;
        this.adapter = contactListAdapter;
        this.item = selectContactModelClass;
    }

    @Override
    public final void onClick(View v) {
        int o = this.mode;
        ChatRecord selectContactModelClass = this.item;
        ContactListAdapter adapter = this.adapter;
        switch (o) {
            case 0:
                aq0.h(adapter, "this$0");
                aq0.h(selectContactModelClass, "$item");

                // The listener is cast twice, so a ContactListAdapter whose listener is not a
                // SelectContactFragment throws ClassCastException on tap.
                SelectContactListener scl = (SelectContactListener) adapter.listener;
                SelectContactFragment sFrag = (SelectContactFragment) scl;

                Intent i = new Intent(sFrag.requireContext(), VideoCallActivity.class);
                // The whole record travels as the "chat" extra, so the receiving activity reads it
                // back under that exact key.
                i.putExtra("chat", selectContactModelClass);
                sFrag.startActivity(i);

                break;
            default:
                aq0.h(adapter, "this$0");
                aq0.h(selectContactModelClass, "$item");

                SelectContactListener scl2 = (SelectContactListener) adapter.listener;
                SelectContactFragment sFrag2 = (SelectContactFragment) scl2;

                Intent i2 = new Intent(sFrag2.requireContext(), VoiceCallActivity.class);
                i2.putExtra("chat", selectContactModelClass);
                sFrag2.startActivity(i2);

                break;
        }
    }
}
