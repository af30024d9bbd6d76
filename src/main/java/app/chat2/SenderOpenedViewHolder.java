/*
 * Looks up the seven views of a sent message row whose ids mostly carry the sender_opened_ prefix,
 * once in the constructor, and keeps them in public final fields. Each lookup calls findViewById
 * on the item view, passes the result with its lookup text to aq0.g, and casts it, so a layout
 * widget of a different class throws ClassCastException here.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class SenderOpenedViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timeText;
    /**
     * bubbleContainer is a RelativeLayout here, whereas ReceiverEmojiViewHolder's field of the
     * same name is a ConstraintLayout, so shared code cannot assume one type for both.
     */
    public final RelativeLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    public final ImageView messageImage;
    public final ImageView tickImage;
    public final ImageView reactionImage;

    public SenderOpenedViewHolder(View view) {
        super(view);
        View messageView = view.findViewById(R.id.sender_opened_msgTv);
        aq0.g(messageView, "itemView.findViewById(R.id.sender_opened_msgTv)");
        this.messageText = (TextView) messageView;
        View timeView = view.findViewById(R.id.sender_opened_timeTv);
        aq0.g(timeView, "itemView.findViewById(R.id.sender_opened_timeTv)");
        this.timeText = (TextView) timeView;
        View bubbleContainerView = view.findViewById(R.id.sender_opened_bubble_container);
        aq0.g(bubbleContainerView, "itemView.findViewById(R.…_opened_bubble_container)");
        this.bubbleContainer = (RelativeLayout) bubbleContainerView;
        View mainLayoutView = view.findViewById(R.id.sender_opened_main_layout);
        aq0.g(mainLayoutView, "itemView.findViewById(R.…ender_opened_main_layout)");
        this.mainLayout = (ConstraintLayout) mainLayoutView;
        // messageImage is read from opened_s_msg_img, the only id in this holder without the
        // sender_opened_ prefix.
        View messageImageView = view.findViewById(R.id.opened_s_msg_img);
        aq0.g(messageImageView, "itemView.findViewById(R.id.opened_s_msg_img)");
        this.messageImage = (ImageView) messageImageView;
        View tickView = view.findViewById(R.id.sender_opened_tickImg);
        aq0.g(tickView, "itemView.findViewById(R.id.sender_opened_tickImg)");
        this.tickImage = (ImageView) tickView;
        View reactionView = view.findViewById(R.id.sender_opened_reaction);
        aq0.g(reactionView, "itemView.findViewById(R.id.sender_opened_reaction)");
        this.reactionImage = (ImageView) reactionView;
    }
}
