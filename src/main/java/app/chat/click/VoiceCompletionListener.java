package app.chat.click;

import android.media.MediaPlayer;

import app.chat2.SenderVoiceAdapter;
import app.chat2.VoiceReceiverAdapter;

import com.google.android.gms.internal.ads.aq0;

/**
 * Tears down a voice row's player when it has played to the end (MediaCompletionListener's
 * variants 1, received, and 2, sent, moved here).
 */
public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int variant;
    public final Object owner;

    public VoiceCompletionListener(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 1:
                VoiceReceiverAdapter voicePlaybackAdapter = (VoiceReceiverAdapter) obj;
                aq0.h(voicePlaybackAdapter, "this$0");
                // A released player cannot be reused. Clearing the adapter's field means the next
                // playback must create a new MediaPlayer. The sender adapter below does the same.
                mediaPlayer.stop();
                mediaPlayer.release();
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
