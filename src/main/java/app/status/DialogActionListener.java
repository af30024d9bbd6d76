package app.status;

import android.view.View;

import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;
import app.dispatch.StatusDispatchLambda;
import app.database.DatabaseManager;
import app.chat3.ChatViewModel;
import com.galnorio.WhatsUp.database.entities.UserStatus;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Ref;

/**
 * Click handler for a status dialog; index picks the action. 0 opens the editor for this status,
 * and any other value deletes it from its group. Both paths dismiss the dialog once their work is
 * started.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int index;
    public final StatusSetupFragment fragment;
    public final UserStatus userStatus;
    public final AlertDialog dialog;

    public DialogActionListener(StatusSetupFragment statusSetupFragment, UserStatus userStatus, AlertDialog alertDialog, int index) {
        this.index = index;
        this.fragment = statusSetupFragment;
        this.userStatus = userStatus;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        AlertDialog alertDialog = this.dialog;
        UserStatus userStatus = this.userStatus;
        StatusSetupFragment statusSetupFragment = this.fragment;
        switch (action) {
            case 0:
                int flag = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(statusSetupFragment, "this$0");
                aq0.h(userStatus, "$us");
                aq0.h(alertDialog, "$dialog");
                // The editor receives the existing content and the status itself, so it starts
                // from this entry; the second argument is always null here.
                statusSetupFragment.openStatusEditor(userStatus.type, null, userStatus);
                alertDialog.dismiss();
                return;
            default:
                int defaultFlag = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(statusSetupFragment, "this$0");
                aq0.h(userStatus, "$us");
                aq0.h(alertDialog, "$dialog");
                Ref.ObjectRef ref = new Ref.ObjectRef();
                ChatViewModel chatViewModel = MainActivity.viewModel;
                // The group, found by phone, goes to a StatusDispatchLambda built with selector 6, a
                // fresh ref and this status.
                DatabaseManager.getInstance().observeStatusByPhone(userStatus.phone).observe(statusSetupFragment.requireActivity(), new StatusDispatchLambda(ref, 6, userStatus)::invoke);
                alertDialog.dismiss();
                return;
        }
    }
}
