/*
 * Keeps references to the thirteen views of one sent voice-message row, found by id once when the
 * holder is built. Alongside the play, mic, tick, forward and reaction images, it holds an
 * AudioWaveView from the audiowave library for the waveform and a drawee image view for the
 * avatar. Binding code reads the public final fields directly, and RecyclerView can rebind the
 * same holder to other messages without repeating the lookups.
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
 * Every field is final and set once in the constructor. Only seekBar is kept as a plain View, so
 * it takes whatever widget type the layout has under its id.
 */
public final class SenderVoiceViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView avatar;
    public final RelativeLayout bubble;
    public final TextView durationText;
    public final ImageView forwardImage;
    public final RelativeLayout forwardLayout;
    public final ImageView micImage;
    public final ImageView playImage;
    public final ImageView reactionImage;
    public final View seekBar;
    public final TextView timeText;
    public final ImageView tickImage;
    public final ConstraintLayout voiceLayout;
    public final AudioWaveView waveView;

    public SenderVoiceViewHolder(View itemView) {
        super(itemView);

        // Each lookup searches inside itemView and is cast to its field's declared type. A layout
        // view of a different type under that id throws ClassCastException, and the holder is
        // never created.
        View view = itemView.findViewById(R.id.sender_voice_dp);
        aq0.g(view, "itemView.findViewById(R.id.sender_voice_dp)");
        this.avatar = (SimpleDraweeView) view;

        View view2 = itemView.findViewById(R.id.sender_voice_forward_dp);
        aq0.g(view2, "itemView.findViewById(R.….sender_voice_forward_dp)");
        this.forwardImage = (ImageView) view2;

        View view3 = itemView.findViewById(R.id.sender_voice_timeTv);
        aq0.g(view3, "itemView.findViewById(R.id.sender_voice_timeTv)");
        this.timeText = (TextView) view3;

        View view4 = itemView.findViewById(R.id.sender_voice_playImg);
        aq0.g(view4, "itemView.findViewById(R.id.sender_voice_playImg)");
        this.playImage = (ImageView) view4;

        View view5 = itemView.findViewById(R.id.sender_voice_duration);
        aq0.g(view5, "itemView.findViewById(R.id.sender_voice_duration)");
        this.durationText = (TextView) view5;

        View view6 = itemView.findViewById(R.id.sender_voice_layout);
        aq0.g(view6, "itemView.findViewById(R.id.sender_voice_layout)");
        this.voiceLayout = (ConstraintLayout) view6;

        // voiceLayout is cast to ConstraintLayout while bubble is cast to RelativeLayout. Changing
        // either widget type in the layout must be matched in these casts, or construction fails.
        View view7 = itemView.findViewById(R.id.sender_voice_bubble);
        aq0.g(view7, "itemView.findViewById(R.id.sender_voice_bubble)");
        this.bubble = (RelativeLayout) view7;

        View view8 = itemView.findViewById(R.id.wave_sender);
        aq0.g(view8, "itemView.findViewById(R.id.wave_sender)");
        this.waveView = (AudioWaveView) view8;

        View view9 = itemView.findViewById(R.id.sender_seekbar);
        aq0.g(view9, "itemView.findViewById(R.id.sender_seekbar)");
        this.seekBar = view9;

        View view10 = itemView.findViewById(R.id.sender_mic_img);
        aq0.g(view10, "itemView.findViewById(R.id.sender_mic_img)");
        this.micImage = (ImageView) view10;

        View view11 = itemView.findViewById(R.id.sender_voice_forward_layout);
        aq0.g(view11, "itemView.findViewById(R.…der_voice_forward_layout)");
        this.forwardLayout = (RelativeLayout) view11;

        View view12 = itemView.findViewById(R.id.sender_voice_tickImg);
        aq0.g(view12, "itemView.findViewById(R.id.sender_voice_tickImg)");
        this.tickImage = (ImageView) view12;

        View view13 = itemView.findViewById(R.id.sender_voice_reaction);
        aq0.g(view13, "itemView.findViewById(R.id.sender_voice_reaction)");
        this.reactionImage = (ImageView) view13;
    }
}
