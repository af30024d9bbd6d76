/*
 * Handles the positive button of the permission dialogs shown by PickerResultListener, asking
 * again for read access to media. Both action values run the same steps: they request the
 * permissions suited to the running API level through the fragment's launchers, then dismiss the
 * dialog.
 */
package app.status;

import android.content.DialogInterface;
import android.os.Build;

import com.google.android.gms.internal.ads.aq0;

/**
 * The shown callers pass action 0 or 1, but every value reaches identical code.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final StatusEditFragment fragment;
    public final int action;

    public PermissionDialogListener(StatusEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:

                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");

                // API 33+ asks for the media permissions, older versions for external storage.
                boolean check = Build.VERSION.SDK_INT >= 33;

                if (check) {
                    // A launcher that is still null is skipped, so no request is made, but the
                    // dialog is still dismissed.
                    if (this.fragment.permissionsLauncher != null)
                        this.fragment.permissionsLauncher.launch(this.fragment.mediaPermissions);
                }
                else {
                    if (this.fragment.legacyPermissionLauncher != null)
                        this.fragment.legacyPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                }
                // Dismissed whether or not a request was launched.
                dialogInterface.dismiss();

                return;

            default:

                int ignored1 = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");

                boolean check1 = Build.VERSION.SDK_INT >= 33;

                if (check1) {
                    if (this.fragment.permissionsLauncher != null)
                        this.fragment.permissionsLauncher.launch(this.fragment.mediaPermissions);
                }
                else {
                    if (this.fragment.legacyPermissionLauncher != null)
                        this.fragment.legacyPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                }
                dialogInterface.dismiss();
        }
    }
}
