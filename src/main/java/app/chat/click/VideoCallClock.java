/*
 * Runs a one-second tick that reposts itself on the given Handler. The counter lives in the
 * activity, and each run reads it, prints it and raises it by one.
 */
package app.chat.click;

import android.os.Handler;

import com.galnorio.WhatsUp.VideoCallActivity;

import java.util.Locale;

/**
 * The video call's clock (posted by VideoCallTask once the call is connected): shows the
 * time the call has run (mm:ss) on the call-time text, then counts one second on, every second,
 * while the call runs and the screen is open.
 */
public final class VideoCallClock implements Runnable {
    public final VideoCallActivity activity;
    public final Handler handler;

    public VideoCallClock(VideoCallActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Returning without reposting is the only way the loop stops.
        if (!activity.isRunning() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int seconds = activity.getElapsedSeconds();
        // 125 seconds prints 02:05. The count is shown before it is raised.
        activity.binding.vcCallTimeTv.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        activity.setElapsedSeconds(seconds + 1);
        handler.postDelayed(this, 1000L);
    }
}
