/*
 * Holder for a voice call row that keeps only the call text view, looked up by id and cast once in
 * the constructor.
 */
package app.chat2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class VoiceCallViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView callText;

    public VoiceCallViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.voiceCall_txt);
        aq0.g(view, "itemView.findViewById(R.id.voiceCall_txt)");
        this.callText = (TextView) view;
        // The layout must put a LinearLayout under voiceCall_bubble_container; any other type
        // makes the constructor throw ClassCastException.
        view = itemView.findViewById(R.id.voiceCall_bubble_container);
        aq0.g(view, "itemView.findViewById(R.\u2026iceCall_bubble_container)");
        // Looked up and cast, but not kept.
        LinearLayout bubbleContainer = (LinearLayout) view;
    }
}
