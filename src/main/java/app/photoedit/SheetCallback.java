/*
 * Closes whatever object it was built with once a bottom sheet is dragged to the hidden state,
 * with the close call chosen by type.
 */
package app.photoedit;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final Object object;
    public final int type;

    public SheetCallback(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {}

    @Override
    public final void onStateChanged(View view, int newState) {
        // 5 is the hidden state
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Type 0 dismisses an EmojiDialog, 1 cancels a plain BottomSheetDialog, and any other
            // value dismisses a BottomSheetDialogFragment; if object does not match, the cast
            // throws.
            switch (type) {
                case 0:
                    ((EmojiDialog) object).dismiss();
                    return;
                case 1:
                    ((BottomSheetDialog) object).cancel();
                    return;
                default:
                    androidx.fragment.app.DialogFragment dialogFragment = (BottomSheetDialogFragment) object;
                    dialogFragment.dismiss();
                    return;
            }
        }
    }
}
