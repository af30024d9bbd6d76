/*
 * Ties the buttons of VideoCallActivity to their actions, with the activity holding the shared
 * state. Variant 0 shows VideoLengthDialog on the support fragment manager. Variant 1 records a
 * video call through MainActivity's static view model and then finishes the activity. The default
 * branch reads and flips the activity's savedX to switch the mic icon's tint.
 */
package app.chat.click;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.chat3.ChatViewModel;
import app.dialog.VideoLengthDialog;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.VideoCallActivity;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.databinding.ActivityVideoCallBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 opens the call-length dialog, variant 1 logs the call and closes the screen, and any
 * other variant toggles the mic button colour.
 */
public final class VideoCallClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Read for chatItem, isMuted, binding, savedX and TAG, and written through savedX.
     */
    public final VideoCallActivity activity;

    public VideoCallClickListener(VideoCallActivity videoCallActivity, int i) {
        this.variant = i;
        this.activity = videoCallActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        VideoCallActivity videoCallActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = VideoCallActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                FragmentManager x = videoCallActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(x, "supportFragmentManager");
                // The tag CallLengthDialog names the dialog in the fragment manager.
                new VideoLengthDialog(videoCallActivity).show(x, "CallLengthDialog");
                return;
            case 1:
                int i3 = VideoCallActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                ChatRecord chatRecord = videoCallActivity.chatItem;
                // With no chatItem nothing is recorded but the screen still closes; with a
                // chatItem and no view model the branch throws and finish is never reached.
                if (chatRecord != null) {
                    // The record takes the chat's name, phone and imgUri, the type VIDEO, the
                    // current time in milliseconds and the activity's isMuted flag, alongside the
                    // fixed values null, false and 1.
                    CallRecord callRecord = new CallRecord(null, chatRecord.name, chatRecord.phone, "VIDEO", chatRecord.imgUri, System.currentTimeMillis(), false, 1, videoCallActivity.isMuted);
                    ChatViewModel chatViewModel = MainActivity.viewModel;
                    if (chatViewModel != null) {
                        chatViewModel.insertCall(callRecord);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vM");
                        throw null;
                    }
                }
                videoCallActivity.finish();
                return;
            default:
                int i4 = VideoCallActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                ActivityVideoCallBinding binding = videoCallActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Logs the filter that is in place before the toggle.
                Log.d(videoCallActivity.TAG, "color filter :" + ((ImageView) binding.vcBtmMic).getColorFilter());
                // savedX works as a two-state switch: 1 goes to 0 with the wa_icon_color tint, and
                // any other value goes to 1 with white. A first tap from 0 therefore tints the
                // icon white, and the next tap restores the icon colour.
                if (videoCallActivity.savedX == 1) {
                    videoCallActivity.savedX = 0;
                    ActivityVideoCallBinding binding2 = videoCallActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ImageView imageView = (ImageView) binding2.vcBtmMic;
                    Intrinsics.checkNotNullExpressionValue(imageView, "b.vcBtmMic");
                    // SRC_IN paints the icon's opaque pixels in the given colour and keeps its
                    // shape.
                    imageView.setColorFilter(ContextCompat.getColor(videoCallActivity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                videoCallActivity.savedX = 1;
                ActivityVideoCallBinding binding3 = videoCallActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ImageView imageView2 = (ImageView) binding3.vcBtmMic;
                Intrinsics.checkNotNullExpressionValue(imageView2, "b.vcBtmMic");
                imageView2.setColorFilter(ContextCompat.getColor(videoCallActivity, R.color.white), PorterDuff.Mode.SRC_IN);
                return;
        }
    }
}
