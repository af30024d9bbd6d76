/*
 * Drives the call clock on the main thread as a chain of runnables. Each run updates the
 * activity's callTimeSeconds and its label, then posts a new kind 1 runnable one second later. The
 * chain ends only when a run finds the activity finishing or destroyed and returns before posting.
 */
package call;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.galnorio.WhatsUp.VoiceCallActivity;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import java.util.Locale;

/**
 * The voice call's timer. Kind 0 answers the call: the calling layout gives way to the attend
 * layout with the contact's photo and name, and the call time starts. Kind 1 is one tick of the
 * call time (mm:ss), repeated every second until the screen closes.
 */
public final class CallTimerRunnable implements Runnable {
    public final VoiceCallActivity activity;
    public final int kind;

    public CallTimerRunnable(VoiceCallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        VoiceCallActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 0) {
            ChatRecord chat = activity.chat;
            if (chat != null) {
                if (chat.imgUri != null) {
                    activity.viewBinding.attendDpImg.setImageURI(chat.imgUri);
                }
                // A chat without a name shows its phone number instead.
                activity.viewBinding.attendName.setText(chat.name != null ? chat.name : chat.phone);
            }
            activity.viewBinding.callingLayout.setVisibility(View.GONE);
            activity.viewBinding.attendLayout.setVisibility(View.VISIBLE);
            // Answering resets the count, so the first label reads 00:00.
            activity.callTimeSeconds = 0;
        } else {
            activity.callTimeSeconds++;
        }
        int seconds = activity.callTimeSeconds;
        // Minutes and seconds are derived from the count: 125 seconds shows "02:05". Minutes are
        // not wrapped into hours, so 6000 seconds shows "100:00".
        activity.viewBinding.attendCallTime.setText(
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        new Handler(Looper.getMainLooper()).postDelayed(new CallTimerRunnable(activity, 1), 1000L);
    }
}
