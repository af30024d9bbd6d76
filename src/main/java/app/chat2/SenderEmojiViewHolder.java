/*
 * Caches the child views of a sent emoji message row, each looked up by id once in the constructor
 * and cast to its declared type. It has the same field names as SenderMessageViewHolder but shares
 * no supertype with it beyond ViewHolder. Code that serves both, such as MessageLongClickListener,
 * must therefore cast to the right one. Changing the emoji layout's view types means changing the
 * casts here.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class SenderEmojiViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView messageText;
    public final TextView timeText;
    public final ConstraintLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    /**
     * Only the two sender holders keep a tick image; ReceiverMessageViewHolder has none.
     */
    public final ImageView tickImage;
    public final RelativeLayout forwardLayout;
    public final ImageView reactionImage;

    public SenderEmojiViewHolder(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.sender_emoji_msgTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_emoji_msgTv)");
        this.messageText = (TextView) view;
        view = itemView.findViewById(R.id.sender_emoji_timeTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_emoji_timeTv)");
        this.timeText = (TextView) view;
        // Cast to LinearLayout, while the text row's time_rl is cast to RelativeLayout; each
        // layout must keep its own type under its id.
        view = itemView.findViewById(R.id.emoji_time_rl);
        aq0.g(view, "itemView.findViewById(R.id.emoji_time_rl)");
        // Looked up and cast, but not kept.
        LinearLayout timeLayout = (LinearLayout) view;
        view = itemView.findViewById(R.id.sender_emoji_bubble_container);
        aq0.g(view, "itemView.findViewById(R.\u2026r_emoji_bubble_container)");
        this.bubbleContainer = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.sender_emoji_main_layout);
        aq0.g(view, "itemView.findViewById(R.\u2026sender_emoji_main_layout)");
        this.mainLayout = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.sender_emoji_tickImg);
        aq0.g(view, "itemView.findViewById(R.id.sender_emoji_tickImg)");
        this.tickImage = (ImageView) view;
        view = itemView.findViewById(R.id.sender_emoji_forward_layout);
        aq0.g(view, "itemView.findViewById(R.\u2026der_emoji_forward_layout)");
        this.forwardLayout = (RelativeLayout) view;
        view = itemView.findViewById(R.id.sender_emoji_reaction);
        aq0.g(view, "itemView.findViewById(R.id.sender_emoji_reaction)");
        this.reactionImage = (ImageView) view;
        // Cast to ConstraintLayout rather than ChatBubbleLayout, so a plain ConstraintLayout under
        // this id is accepted here, unlike in SenderMessageViewHolder.
        view = itemView.findViewById(R.id.sender_emoji_ChatBubbleLayout);
        aq0.g(view, "itemView.findViewById(R.\u2026r_emoji_ChatBubbleLayout)");
        ConstraintLayout bubbleLayout = (ConstraintLayout) view;
    }
}
