/*
 * Caches the child views of a sent text message row so that binding code can use them without
 * searching the row again. Each view is found by id once in the constructor and cast to its
 * field's type. If the layout places a different view type under one of these ids, construction
 * throws ClassCastException. Compared with ReceiverMessageViewHolder, it adds a tick image and
 * does not keep the ChatBubbleLayout as a field.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.utils.ChatBubbleLayout;
import com.google.android.gms.internal.ads.aq0;

public final class SenderMessageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView messageText;
    public final TextView timeText;
    public final ConstraintLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    public final ImageView tickImage;
    public final RelativeLayout forwardLayout;
    public final ImageView reactionImage;

    public SenderMessageViewHolder(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.sender_msgTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_msgTv)");
        this.messageText = (TextView) view;
        view = itemView.findViewById(R.id.sender_timeTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_timeTv)");
        this.timeText = (TextView) view;
        // time_rl must be a RelativeLayout here, whereas the emoji row's emoji_time_rl is cast to
        // LinearLayout.
        view = itemView.findViewById(R.id.time_rl);
        aq0.g(view, "itemView.findViewById(R.id.time_rl)");
        // Looked up and cast, but not kept.
        RelativeLayout timeLayout = (RelativeLayout) view;
        view = itemView.findViewById(R.id.sender_bubble_container);
        aq0.g(view, "itemView.findViewById(R.\u2026.sender_bubble_container)");
        this.bubbleContainer = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.sender_main_layout);
        aq0.g(view, "itemView.findViewById(R.id.sender_main_layout)");
        this.mainLayout = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.sender_tickImg);
        aq0.g(view, "itemView.findViewById(R.id.sender_tickImg)");
        this.tickImage = (ImageView) view;
        view = itemView.findViewById(R.id.sender_forward_layout);
        aq0.g(view, "itemView.findViewById(R.id.sender_forward_layout)");
        this.forwardLayout = (RelativeLayout) view;
        view = itemView.findViewById(R.id.sender_reaction);
        aq0.g(view, "itemView.findViewById(R.id.sender_reaction)");
        this.reactionImage = (ImageView) view;
        // Requires a ChatBubbleLayout under this id, while SenderEmojiViewHolder accepts a plain
        // ConstraintLayout under its own id.
        view = itemView.findViewById(R.id.sender_ChatBubbleLayout);
        aq0.g(view, "itemView.findViewById(R.\u2026.sender_ChatBubbleLayout)");
        ChatBubbleLayout bubbleLayout = (ChatBubbleLayout) view;
    }
}
