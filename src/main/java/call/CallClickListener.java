/*
 * One listener class serves all the voice call screen's buttons, and index, fixed at construction,
 * picks what a click does to the shared VoiceCallActivity. Each toggle first flips a boolean on
 * the activity and then tints the matching button from that new value, so the colour always
 * follows the state. The video case starts the new screen before finishing this one.
 */
package call;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.VideoCallActivity;
import com.galnorio.WhatsUp.VoiceCallActivity;

/**
 * The voice call's buttons: 0 ends the call, 1 mutes or unmutes the mic, 2 turns the speaker on
 * or off, 3 turns the call into a video call with the same chat. A button that is on is drawn
 * white, one that is off in the icon colour.
 */
public final class CallClickListener implements View.OnClickListener {
    public final VoiceCallActivity activity;
    public final int index;

    public CallClickListener(VoiceCallActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        VoiceCallActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.micMuted = !activity.micMuted;
                tint(activity.viewBinding.micButton, activity.micMuted);
                return;
            case 2:
                activity.speakerOn = !activity.speakerOn;
                tint(activity.viewBinding.speakerButton, activity.speakerOn);
                return;
            default:
                // Any index other than 0, 1 or 2 lands here: the current chat is passed on to
                // VideoCallActivity, and then this screen closes.
                activity.startActivity(new Intent(activity, VideoCallActivity.class).putExtra("chat", activity.chat));
                activity.finish();
        }
    }

    private void tint(android.widget.ImageView button, boolean on) {
        // SRC_IN keeps the icon's shape and replaces its colour with the chosen one.
        button.setColorFilter(ContextCompat.getColor(activity, on ? R.color.white : R.color.wa_icon_color),
                PorterDuff.Mode.SRC_IN);
    }
}
