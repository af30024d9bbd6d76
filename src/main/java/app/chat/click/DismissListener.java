/*
 * Dialog button listener that closes the dialog on every click, whatever button or variant it
 * belongs to.
 */
package app.chat.click;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog; the number tells the buttons that use it apart. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DismissListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
