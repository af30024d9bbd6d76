/*
 * Caches the child views of a received text message row so binding code reaches them without
 * another search. Each view is looked up once by id in the constructor and cast to the type of its
 * final field. If the layout puts a different view type under one of those ids, the cast throws
 * ClassCastException. Unlike SenderMessageViewHolder, this holder keeps the ChatBubbleLayout as a
 * field and has no tick image.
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

public final class ReceiverMessageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView messageText;
    /**
     * A ConstraintLayout here, whereas both deleted-message holders keep a RelativeLayout under
     * their bubble container ids.
     */
    public final ConstraintLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    public final RelativeLayout forwardLayout;
    public final ImageView reactionImage;

    /**
     * Typed as the app's own ChatBubbleLayout, so binding code can call its methods without
     * casting again.
     */
    public final ChatBubbleLayout bubbleLayout;
    public final TextView timeText;

    public ReceiverMessageViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.receiver_msgTv);
        aq0.g(view, "itemView.findViewById(R.id.receiver_msgTv)");
        this.messageText = (TextView) view;
        view = itemView.findViewById(R.id.receiver_timeTv);
        aq0.g(view, "itemView.findViewById(R.id.receiver_timeTv)");
        this.timeText = (TextView) view;
        view = itemView.findViewById(R.id.receiver_bubble_container);
        aq0.g(view, "itemView.findViewById(R.\u2026eceiver_bubble_container)");
        this.bubbleContainer = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.receiver_main_layout);
        aq0.g(view, "itemView.findViewById(R.id.receiver_main_layout)");
        this.mainLayout = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.receiver_forward_layout);
        aq0.g(view, "itemView.findViewById(R.\u2026.receiver_forward_layout)");
        this.forwardLayout = (RelativeLayout) view;
        view = itemView.findViewById(R.id.receiver_reaction);
        aq0.g(view, "itemView.findViewById(R.id.receiver_reaction)");
        this.reactionImage = (ImageView) view;
        view = itemView.findViewById(R.id.receiver_ChatBubbleLayout);
        aq0.g(view, "itemView.findViewById(R.\u2026eceiver_ChatBubbleLayout)");
        this.bubbleLayout = (ChatBubbleLayout) view;
    }
}
