/*
 * Validates the number typed in the seen-count dialog, then writes it to three places: the shared
 * count reference, the fragment's viewCountText label, and the count of the status at the
 * fragment's lastIndex. That status is saved with its whole group through DatabaseManager. The
 * story paused when the dialog opened is then shown again and the dialog closed. The four objects
 * are cast in onClick, so they must be passed in the documented order.
 */
package app.status;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.chat3.ChatViewModel;
import app.database.DatabaseManager;
import app.story.StoryView;
import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;
import com.google.android.gms.internal.ads.aq0;

import com.galnorio.WhatsUp.databinding.StatusViewBinding;
import kotlin.jvm.internal.Ref;

/**
 * Save button of the seen-count dialog on StatusViewFragment: DialogClickListener's kind 1, moved
 * here. first is the typed text, second the count's reference, third the fragment, fourth the
 * dialog.
 */
public final class SeenCountClickListener implements View.OnClickListener {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SeenCountClickListener(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int value = 0;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Editable editable = (Editable) first;
        Ref.ObjectRef count = (Ref.ObjectRef) second;
        StatusViewFragment statusViewFragment = (StatusViewFragment) third;
        AlertDialog alertDialog = (AlertDialog) fourth;
        int defaultIndex = StatusViewFragment.DEFAULT_INDEX;
        aq0.h(count, "$count");
        aq0.h(statusViewFragment, "this$0");
        aq0.g(editable, "txt");
        // value is 1 for empty text. For example, "" and "4a" are refused, while "42" passes.
        if (editable.length() <= 0) {
            value = 1;
        }
        // Empty or non-digit input only shows a toast. The dialog stays open and nothing
        // is stored.
        if (value != 0 || !TextUtils.isDigitsOnly(editable)) {
            Toast.makeText(statusViewFragment.requireContext(), "Please Enter valid number", Toast.LENGTH_SHORT).show();
            return;
        }
        String number = editable.toString();
        // The reference is shared with StatusViewFragment, which created it holding "0". Here it
        // takes the typed text before the label and the status read it.
        count.element = number;
        StatusViewBinding statusViewBinding = statusViewFragment.b;
        if (statusViewBinding != null) {
            ((TextView) statusViewBinding.viewCountText).setText(number);
            // The count is written into the status at currentIndex and the whole group is
            // saved, then the story is shown again.
            StatusGroup statusGroup = statusViewFragment.statusModel;
            // Without a loaded group, only the label changes and nothing is saved.
            if (statusGroup != null) {
                ((UserStatus) statusGroup.userStatusList.get(statusViewFragment.lastIndex)).count = Integer.parseInt((String) count.element);
                ChatViewModel chatViewModel = MainActivity.viewModel;
                DatabaseManager.getInstance().insertGroup(statusGroup);
            }
            StoryView storyView = statusViewFragment.storyView;
            if (storyView != null) {
                storyView.showStory();
            }
            alertDialog.dismiss();
            return;
        }
        // Without a binding nothing is stored, the dialog stays open, and the click ends in an
        // exception.
        aq0.z("b");
        throw null;
    }
}
