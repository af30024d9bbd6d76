/*
 * Finds the seven child views of a received emoji message row once, in the constructor, and keeps
 * them in public final fields, so later code reads them without searching the item view again.
 * Each lookup runs findViewById on the view passed in, hands the result and the text of that
 * lookup to aq0.g, then casts it to the field's declared widget type. If the layout uses another
 * widget class for one of these ids, the cast throws ClassCastException while the holder is being
 * built.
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

public final class ReceiverEmojiViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timeText;
    /**
     * bubbleContainer and chatBubbleLayout are both ConstraintLayouts but come from different ids,
     * so a change made to one is not seen on the other.
     */
    public final ConstraintLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    public final RelativeLayout forwardLayout;
    public final ImageView reactionImage;
    public final ConstraintLayout chatBubbleLayout;

    public ReceiverEmojiViewHolder(View view) {
        super(view);
        View messageView = view.findViewById(R.id.receiver_emoji_msgTv);
        aq0.g(messageView, "itemView.findViewById(R.id.receiver_emoji_msgTv)");
        this.messageText = (TextView) messageView;
        View timeView = view.findViewById(R.id.receiver_emoji_timeTv);
        aq0.g(timeView, "itemView.findViewById(R.id.receiver_emoji_timeTv)");
        this.timeText = (TextView) timeView;
        View bubbleContainerView = view.findViewById(R.id.receiver_emoji_bubble_container);
        aq0.g(bubbleContainerView, "itemView.findViewById(R.…r_emoji_bubble_container)");
        this.bubbleContainer = (ConstraintLayout) bubbleContainerView;
        View mainLayoutView = view.findViewById(R.id.receiver_emoji_main_layout);
        aq0.g(mainLayoutView, "itemView.findViewById(R.…ceiver_emoji_main_layout)");
        this.mainLayout = (ConstraintLayout) mainLayoutView;
        View forwardLayoutView = view.findViewById(R.id.receiver_emoji_forward_layout);
        aq0.g(forwardLayoutView, "itemView.findViewById(R.…ver_emoji_forward_layout)");
        this.forwardLayout = (RelativeLayout) forwardLayoutView;
        View reactionView = view.findViewById(R.id.receiver_emoji_reaction);
        aq0.g(reactionView, "itemView.findViewById(R.….receiver_emoji_reaction)");
        this.reactionImage = (ImageView) reactionView;
        View chatBubbleView = view.findViewById(R.id.receiver_emoji_ChatBubbleLayout);
        aq0.g(chatBubbleView, "itemView.findViewById(R.…r_emoji_ChatBubbleLayout)");
        this.chatBubbleLayout = (ConstraintLayout) chatBubbleView;
    }
}
