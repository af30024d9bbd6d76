/*
 * Cleans up a finished MediaPlayer for one of two voice-message adapters, chosen by variant: it
 * stops and releases the player and clears the adapter's mediaPlayer field. Variant 0 does
 * nothing.
 */
package app.chat.click;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.galnorio.WhatsUp.databinding.ActivityVideoCallBinding;
import app.chat2.SenderVoiceAdapter;
import app.chat2.VoiceReceiverAdapter;

import com.galnorio.WhatsUp.VideoCallActivity;
import com.google.android.gms.internal.ads.aq0;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int variant;
    /**
     * Variant 1: a VoiceReceiverAdapter; any variant other than 0 and 1: a SenderVoiceAdapter. A
     * mismatch fails the cast.
     */
    public final Object owner;

    public MediaCompletionListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // Moved to VideoLoopListener.
                return;
            case 1:
                VoiceReceiverAdapter voicePlaybackAdapter = (VoiceReceiverAdapter) obj;
                aq0.h(voicePlaybackAdapter, "this$0");
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the field stops the adapter from reusing a released player, which
                // MediaPlayer does not allow.
                voicePlaybackAdapter.mediaPlayer = null;
                return;
            default:
                SenderVoiceAdapter senderVoiceAdapter = (SenderVoiceAdapter) obj;
                aq0.h(senderVoiceAdapter, "this$0");
                mediaPlayer.stop();
                mediaPlayer.release();
                senderVoiceAdapter.mediaPlayer = null;
                return;
        }
    }
}
