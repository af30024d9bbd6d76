package app.chat.click;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.t0;

import app.binding.VideoCallBinding;
import app.chat3.ChatViewModel;
import app.compat.ColorHolder;
import app.compat.color.ColorResolver;
import app.dialog.VideoLengthDialog;
import app.model.CallRecord;
import app.model.ChatRecord;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.VideoCallActivity;
import com.google.android.gms.internal.ads.aq0;

/**
 * Variant 0 opens the call-length dialog, variant 1 logs the call and closes the screen, and any
 * other variant toggles the camera button colour.
 */
public final class VideoCallClickListener implements View.OnClickListener {
    public final int variant;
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
                aq0.h(videoCallActivity, "this$0");
                t0 x = videoCallActivity.x();
                aq0.g(x, "supportFragmentManager");
                // Shown through the support fragment manager under the tag "CallLengthDialog".
                new VideoLengthDialog(videoCallActivity).r0(x, "CallLengthDialog");
                return;
            case 1:
                int i3 = VideoCallActivity.DEFAULT_FLAGS;
                aq0.h(videoCallActivity, "this$0");
                ChatRecord chatRecord = videoCallActivity.chatItem;
                // Without a chat record no call is logged, but the screen still finishes.
                if (chatRecord != null) {
                    // The call is stamped with the current wall-clock time in milliseconds and the
                    // current mute state.
                    CallRecord callRecord = new CallRecord(null, chatRecord.userId, chatRecord.name, "VIDEO", chatRecord.phoneNumber, System.currentTimeMillis(), false, 1, videoCallActivity.isMuted);
                    ChatViewModel chatViewModel = MainActivity.viewModel;
                    // This uses the static view model on MainActivity, which must already be set.
                    // Otherwise the click throws and the screen stays open.
                    if (chatViewModel != null) {
                        chatViewModel.insertCall(callRecord);
                    } else {
                        aq0.z("vM");
                        throw null;
                    }
                }
                videoCallActivity.finish();
                return;
            default:
                int i4 = VideoCallActivity.DEFAULT_FLAGS;
                aq0.h(videoCallActivity, "this$0");
                VideoCallBinding binding = videoCallActivity.b;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                Log.d(videoCallActivity.TAG, "color filter :" + ((ImageView) binding.vcBtmVCam).getColorFilter());
                // savedX is a two-state toggle where 1 means the white tint is showing. Any value
                // other than 1 counts as off and switches to white.
                if (videoCallActivity.savedX == 1) {
                    videoCallActivity.savedX = 0;
                    VideoCallBinding binding2 = videoCallActivity.b;
                    if (binding2 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    ImageView imageView = (ImageView) binding2.vcBtmVCam;
                    aq0.g(imageView, "b.vcBtmVCam");
                    Object lock = ColorHolder.lock;
                    // SRC_IN recolours the icon's pixels while keeping its alpha shape.
                    imageView.setColorFilter(ColorResolver.getColor(videoCallActivity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                videoCallActivity.savedX = 1;
                VideoCallBinding binding3 = videoCallActivity.b;
                if (binding3 == null) {
                    aq0.z("b");
                    throw null;
                }
                ImageView imageView2 = (ImageView) binding3.vcBtmVCam;
                aq0.g(imageView2, "b.vcBtmVCam");
                Object lock2 = ColorHolder.lock;
                imageView2.setColorFilter(ColorResolver.getColor(videoCallActivity, R.color.white), PorterDuff.Mode.SRC_IN);
                return;
        }
    }
}
