/*
 * Holds the child views of one received-message row for a RecyclerView. The constructor looks up
 * seven child views by id once, checks each with aq0.g against a readable label, and casts it to
 * its widget type. They are kept in final fields so binding code can reuse them without calling
 * findViewById again.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class ReceiverUrduViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timeText;
    public final ConstraintLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    public final RelativeLayout forwardLayout;
    public final ImageView reactionView;
    public final ConstraintLayout chatBubbleLayout;

    /**
     * itemView must be inflated from a layout that contains all seven ids with matching widget
     * types. A view of the wrong type makes its cast throw ClassCastException while the holder is
     * being built.
     */
    public ReceiverUrduViewHolder(View itemView) {
        super(itemView);
        View v = itemView.findViewById(R.id.receiver_urdu_msgTv);
        aq0.g(v, "itemView.findViewById(R.id.receiver_urdu_msgTv)");
        this.messageText = (TextView) v;
        View v2 = itemView.findViewById(R.id.receiver_urdu_timeTv);
        aq0.g(v2, "itemView.findViewById(R.id.receiver_urdu_timeTv)");
        this.timeText = (TextView) v2;
        View v3 = itemView.findViewById(R.id.receiver_urdu_bubble_container);
        aq0.g(v3, "itemView.findViewById(R.…er_urdu_bubble_container)");
        this.bubbleContainer = (ConstraintLayout) v3;
        View v4 = itemView.findViewById(R.id.receiver_urdu_main_layout);
        aq0.g(v4, "itemView.findViewById(R.…eceiver_urdu_main_layout)");
        this.mainLayout = (ConstraintLayout) v4;
        View v5 = itemView.findViewById(R.id.receiver_urdu_forward_layout);
        aq0.g(v5, "itemView.findViewById(R.…iver_urdu_forward_layout)");
        this.forwardLayout = (RelativeLayout) v5;
        View v6 = itemView.findViewById(R.id.receiver_urdu_reaction);
        aq0.g(v6, "itemView.findViewById(R.id.receiver_urdu_reaction)");
        this.reactionView = (ImageView) v6;
        View v8 = itemView.findViewById(R.id.receiver_urdu_ChatBubbleLayout);
        aq0.g(v8, "itemView.findViewById(R.…er_urdu_ChatBubbleLayout)");
        this.chatBubbleLayout = (ConstraintLayout) v8;
    }
}
