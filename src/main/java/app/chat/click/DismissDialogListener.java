/*
 * Dismisses a stored AlertDialog when a view is clicked; variant 0 and every other variant end in
 * the same dismiss call, so the variant does not change the result.
 */
package app.chat.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.chat3.ChatViewModel;
import app.status.StatusViewFragment;

import com.galnorio.WhatsUp.MainActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public final int variant;
    public final AlertDialog dialog;

    /**
     * The dialog must be non-null, because onClick calls dismiss on it without a check.
     */
    public DismissDialogListener(AlertDialog alertDialog, int i) {
        this.variant = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                ChatViewModel chatViewModel = MainActivity.viewModel;
                dialog.dismiss();
                return;
            default:
                int i2 = StatusViewFragment.DEFAULT_INDEX;
                dialog.dismiss();
                return;
        }
    }
}
