package androidx.appcompat.widget;

import android.os.Handler;

import com.galnorio.WhatsUp.VideoCallActivity;

import java.util.Locale;

/**
 * The video call's clock (kind 10, posted by VideoCallTask once the call is connected): shows the
 * time the call has run (mm:ss) on the call-time text, then counts one second on, every second,
 * while the call runs and the screen is open.
 */
public final class j_2 implements Runnable {
    public final VideoCallActivity activity;
    public final Handler handler;
    public final int kind;

    public j_2(VideoCallActivity activity, Handler handler, int kind) {
        this.activity = activity;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoCallActivity activity = this.activity;
        if (!activity.isRunning() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int seconds = activity.getElapsedSeconds();
        activity.binding.vcCallTimeTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        activity.setElapsedSeconds(seconds + 1);
        handler.postDelayed(this, 1000L);
    }
}
