package app.status;

import android.view.View;

import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;
import app.dispatch.DispatchLambda;
import d5.DatabaseManager;
import app.chat.click.ForwardingObserver;
import app.chat3.ChatViewModel;
import r3.UserStatus;

/**
 * Click handler for a status dialog; index picks the action. 0 opens the editor for this status,
 * and any other value loads the status by its id. Both paths dismiss the dialog once their work is
 * started.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int index;
    public final StatusSetupFragment fragment;
    public final UserStatus userStatus;
    public final f.i_2 dialog;

    public DialogActionListener(StatusSetupFragment statusSetupFragment, UserStatus userStatus, f.i_2 alertDialog, int index) {
        this.index = index;
        this.fragment = statusSetupFragment;
        this.userStatus = userStatus;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        f.i_2 alertDialog = this.dialog;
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
                statusSetupFragment.openStatusEditor(userStatus.content, null, userStatus);
                alertDialog.dismiss();
                return;
            default:
                int defaultFlag = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(statusSetupFragment, "this$0");
                aq0.h(userStatus, "$us");
                aq0.h(alertDialog, "$dialog");
                mb.m_2 ref = new mb.m_2();
                ChatViewModel chatViewModel = MainActivity.viewModel;
                // The result of loading by id goes to a DispatchLambda built with selector 6, a
                // fresh ref and this status.
                DatabaseManager.getInstance().load(userStatus.id).e(statusSetupFragment.e0(), new ForwardingObserver(new DispatchLambda(ref, 6, userStatus), 6));
                alertDialog.dismiss();
                return;
        }
    }
}
