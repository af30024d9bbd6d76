/*
 * Handles taps on status screens by switching on actionType and casting owner and payload to the
 * adapter, fragment or entity that branch needs. Contact and own-status picks go through
 * StatusSetupFragment.openStatusEditor and then close that fragment's statusDialog. Status-group
 * taps reach StatusFragment.openStatusViewFragment through the adapter's listener. A status tap
 * builds an edit/delete dialog whose two rows get DialogActionListener instances. Nothing is kept
 * between clicks: the three fields are fixed at construction, so one instance always performs the
 * same action on the same objects.
 */
package app.chat.click;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;
import com.google.android.gms.internal.ads.aq0;

import app.chat2.StatusAdapter;
import app.chat2.StatusContactListAdapter;
import app.chat2.StatusItemListener;
import app.chat2.StatusListener;
import app.chat2.StatusSelectionListener;
import app.profile.ProfileData;
import app.status.ChatTextHolder;
import app.status.DialogActionListener;
import app.status.StatusFragment;
import app.status.StatusSetupFragment;

/**
 * The Updates page's clicks: ActionClickListener2's cases 1, 7, 8, 9 and 12, moved here with their
 * numbers. actionType selects the branch, and owner and payload are cast to the types that branch
 * expects.
 */
public final class StatusActionClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the branch chosen by actionType: StatusContactListAdapter for 1,
     * StatusAdapter for 7, 8 and 9, and StatusSetupFragment for 12. Any other type throws
     * ClassCastException when the view is tapped.
     */
    public final Object owner;
    /**
     * Cast per branch as well: ChatRecord for 1, StatusGroup for 7 and 9, UserStatus for 8, and
     * the status type String for 12.
     */
    public final Object payload;
    /**
     * Values other than 1, 7, 8, 9 and 12 match no case, so the click does nothing.
     */
    public final int actionType;

    /**
     * Only stores the three values. No casts or checks run until onClick, so a mismatched owner or
     * payload only shows up on the first tap.
     */
    public StatusActionClickListener(Object owner, int actionType, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        int actionType = this.actionType;
        Object payload = this.payload;
        Object owner = this.owner;

        switch (actionType) {
            // Choosing a contact opens the status editor with the holder's label for that chat.
            // The status dialog is closed only if one exists.
            case 1:
                // Reaches the fragment through the adapter's listener, which must be a
                // ChatTextHolder. The holder supplies both the label passed as the editor's first
                // argument and the StatusSetupFragment that opens it.
                StatusContactListAdapter contactListAdapter = (StatusContactListAdapter) owner;
                ChatRecord chatRecord3 = (ChatRecord) payload;
                aq0.h(contactListAdapter, "this$0");
                aq0.h(chatRecord3, "$item");
                ChatTextHolder chatTextHolder = (ChatTextHolder) contactListAdapter.listener;
                int setupFlag = StatusSetupFragment.DEFAULT_FLAG;
                String label = chatTextHolder.label;
                StatusSetupFragment statusSetupFragment = chatTextHolder.owner;
                chatTextHolder.getClass();

                statusSetupFragment.openStatusEditor(label, chatRecord3, null);
                // Read from the fragment at click time rather than captured earlier, so it is
                // whichever dialog the fragment holds when the contact is tapped.
                AlertDialog alertDialog3 = statusSetupFragment.statusDialog;
                if (alertDialog3 != null)
                    alertDialog3.dismiss();

                return;
            // Branches 7 and 9 both open the status view for the group. They differ only in the
            // listener interface the adapter's listener is cast to.
            case 7:
                //onClick For Status Screen
                StatusAdapter statusAdapter = (StatusAdapter) owner;
                StatusGroup statusGroup = (StatusGroup) payload;
                aq0.h(statusAdapter, "this$0");
                aq0.h(statusGroup, "$status");
                // The listener must be a StatusFragment that implements StatusItemListener, or a
                // cast throws ClassCastException. A null listener passes both casts and then fails
                // on getClass().
                StatusFragment statusFragment = (StatusFragment) ((StatusItemListener) statusAdapter.listener);
                statusFragment.getClass();
                statusFragment.openStatusViewFragment(statusGroup);
                return;
            case 8:
                // Show the edit / delete options for the status
                StatusAdapter statusAdapter2 = (StatusAdapter) owner;
                UserStatus userStatus = (UserStatus) payload;
                aq0.h(statusAdapter2, "this$0");
                aq0.h(userStatus, "$item");
                StatusSetupFragment statusSetupFragment2 = (StatusSetupFragment) ((StatusListener) statusAdapter2.listener);
                statusSetupFragment2.getClass();
                Context context2 = statusSetupFragment2.requireContext();
                // Built with the custom dialog style and shown only at the end of this branch,
                // after both rows have their listeners.
                AlertDialog create2 = new AlertDialog.Builder(context2, R.style.Style_Custom_Dialog).create();
                View inflate2 = statusSetupFragment2.getLayoutInflater().inflate(R.layout.status_long_press_dialog, null);
                create2.setView(inflate2);
                View findViewById3 = inflate2.findViewById(R.id.status_long_press_edit);
                aq0.g(findViewById3, "view.findViewById(R.id.status_long_press_edit)");
                // The cast assumes the layout's edit and delete views are LinearLayouts; another
                // view type throws ClassCastException here.
                LinearLayout linearLayout3 = (LinearLayout) findViewById3;
                View findViewById4 = inflate2.findViewById(R.id.status_long_press_delete);
                aq0.g(findViewById4, "view.findViewById(R.id.status_long_press_delete)");
                LinearLayout linearLayout4 = (LinearLayout) findViewById4;
                // DialogActionListener gets mode 0 on the edit row and mode 1 on the delete row,
                // with the same status and dialog for both.
                linearLayout3.setOnClickListener(new DialogActionListener(statusSetupFragment2, userStatus, create2, 0));
                linearLayout4.setOnClickListener(new DialogActionListener(statusSetupFragment2, userStatus, create2, 1));
                create2.show();
                return;
            case 9:
                StatusAdapter statusAdapter3 = (StatusAdapter) owner;
                StatusGroup statusGroup2 = (StatusGroup) payload;
                aq0.h(statusAdapter3, "this$0");
                aq0.h(statusGroup2, "$status");
                StatusFragment statusFragment2 = (StatusFragment) ((StatusSelectionListener) statusAdapter3.listener);
                statusFragment2.getClass();
                statusFragment2.openStatusViewFragment(statusGroup2);
                return;
            case 12:

                // Add an own status of the selected type
                StatusSetupFragment statusSetupFragment3 = (StatusSetupFragment) owner;
                String statusType = (String) payload;
                int statusFlag = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(statusSetupFragment3, "this$0");
                aq0.h(statusType, "$sType");
                ProfileData profileData = statusSetupFragment3.profile;
                String photo = profileData != null ? profileData.photo : null;
                // The own status uses a fixed placeholder record. Its photo is the profile photo,
                // or null when no profile is loaded.
                statusSetupFragment3.openStatusEditor(statusType, new ChatRecord("My Status", "000000", photo, false, false, 999999L), null);
                AlertDialog statusDialog = statusSetupFragment3.statusDialog;
                if (statusDialog != null) {
                    statusDialog.dismiss();
                }
                return;
        }
    }
}
