/*
 * Restarts the call screen's VideoView whenever its MediaPlayer reports completion, so the clip
 * plays in a loop. The owner is stored as a plain Object and cast to VideoCallActivity on each
 * completion, so passing any other object fails there with a ClassCastException.
 */
package app.chat.click;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.galnorio.WhatsUp.VideoCallActivity;
import com.galnorio.WhatsUp.databinding.ActivityVideoCallBinding;
import com.google.android.gms.internal.ads.aq0;

/**
 * Loops the profile's video on the video call screen: MediaCompletionListener's kind 0, moved
 * here (its other kinds tear down the voice-note players).
 */
public final class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final Object owner;

    public VideoLoopListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.owner;
        VideoCallActivity videoCallActivity = (VideoCallActivity) obj;
        int i2 = VideoCallActivity.DEFAULT_FLAGS;
        aq0.h(videoCallActivity, "this$0");
        ActivityVideoCallBinding binding = videoCallActivity.binding;
        // With no binding the method throws instead of restarting the video.
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((VideoView) binding.vcVideoVew).start();
    }
}
