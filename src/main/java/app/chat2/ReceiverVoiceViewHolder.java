/*
 * Keeps references to the thirteen views of one received voice-message row, found by id once when
 * the holder is built. Most are cast to a concrete widget type: the waveform is held as an
 * AudioWaveView from the audiowave library, and the avatar as a drawee image view. The fields are
 * public and final, so binding code reads them directly and RecyclerView can rebind the same
 * holder to other messages without repeating the lookups.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

import rm.com.audiowave.AudioWaveView;

/**
 * Each field is assigned exactly once in the constructor and there are no setters, so pointing at
 * different views means creating a new holder.
 */
public final class ReceiverVoiceViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView avatar;
    /**
     * Typed only as View, so the constructor accepts whatever widget the layout puts under this
     * id. Callers must cast it themselves before using any subclass method.
     */
    public final View seekBar;
    public final TextView timeText;
    public final ConstraintLayout mainLayout;
    public final ImageView playImage;
    public final ImageView notDownImage;
    public final AudioWaveView waveView;
    public final RelativeLayout forwardLayout;
    public final ImageView forwardImage;
    public final ImageView micImage;
    public final TextView durationText;
    public final ImageView reactionImage;
    public final RelativeLayout voiceLayout;

    public ReceiverVoiceViewHolder(View itemView) {
        super(itemView);

        // The lookups run in a fixed order, but none depends on another, so they can be reordered.
        // Each cast throws ClassCastException if the layout's view under that id has a different
        // type, which stops the holder from being created.
        View view = itemView.findViewById(R.id.receiver_voice_layout);
        aq0.g(view, "itemView.findViewById(R.id.receiver_voice_layout)");
        this.voiceLayout = (RelativeLayout) view;

        View view2 = itemView.findViewById(R.id.mainLayout_receiveVoice);
        aq0.g(view2, "itemView.findViewById(R.….mainLayout_receiveVoice)");
        this.mainLayout = (ConstraintLayout) view2;

        View view3 = itemView.findViewById(R.id.receiver_voice_dp);
        aq0.g(view3, "itemView.findViewById(R.id.receiver_voice_dp)");
        this.avatar = (SimpleDraweeView) view3;

        View view4 = itemView.findViewById(R.id.receiver_voice_timeTv);
        aq0.g(view4, "itemView.findViewById(R.id.receiver_voice_timeTv)");
        this.timeText = (TextView) view4;

        View view5 = itemView.findViewById(R.id.receiver_voice_playImg);
        aq0.g(view5, "itemView.findViewById(R.id.receiver_voice_playImg)");
        this.playImage = (ImageView) view5;

        View view6 = itemView.findViewById(R.id.receiver_voice_duration);
        aq0.g(view6, "itemView.findViewById(R.….receiver_voice_duration)");
        this.durationText = (TextView) view6;

        View view7 = itemView.findViewById(R.id.wave_received);
        aq0.g(view7, "itemView.findViewById(R.id.wave_received)");
        this.waveView = (AudioWaveView) view7;

        View view8 = itemView.findViewById(R.id.receiver_voice_notDown_img);
        aq0.g(view8, "itemView.findViewById(R.…ceiver_voice_notDown_img)");
        this.notDownImage = (ImageView) view8;

        View view9 = itemView.findViewById(R.id.receiver_seekbar);
        aq0.g(view9, "itemView.findViewById(R.id.receiver_seekbar)");
        this.seekBar = view9;

        View view10 = itemView.findViewById(R.id.receiver_mic_img);
        aq0.g(view10, "itemView.findViewById(R.id.receiver_mic_img)");
        this.micImage = (ImageView) view10;

        View view11 = itemView.findViewById(R.id.receiver_voice_forward_layout);
        aq0.g(view11, "itemView.findViewById(R.…ver_voice_forward_layout)");
        this.forwardLayout = (RelativeLayout) view11;

        View view12 = itemView.findViewById(R.id.receiver_voice_forward_dp);
        aq0.g(view12, "itemView.findViewById(R.…eceiver_voice_forward_dp)");
        this.forwardImage = (ImageView) view12;

        View view13 = itemView.findViewById(R.id.receive_voice_reaction);
        aq0.g(view13, "itemView.findViewById(R.id.receive_voice_reaction)");
        this.reactionImage = (ImageView) view13;
    }
}
