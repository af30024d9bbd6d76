/*
 * Keeps references to the views of one row of this sender message layout, found by id once when
 * the holder is built. The seven public final fields give binding code the message text, time,
 * tick, forward and reaction views and two ConstraintLayouts. RecyclerView can rebind the same
 * holder to other messages without searching the view tree again.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

/**
 * Fields are final and each is assigned once in the constructor, so a holder always points at the
 * views of the item view it was built with.
 */
public final class SenderUrduViewHolder extends RecyclerView.ViewHolder {
    public final TextView messageText;
    public final TextView timeText;
    public final ConstraintLayout bubbleContainer;
    public final ConstraintLayout mainLayout;
    public final ImageView tickImage;
    public final RelativeLayout forwardLayout;
    public final ImageView reactionImage;

    public SenderUrduViewHolder(View itemView) {
        super(itemView);
        // Each view is looked up inside the given itemView, including itemView itself if its id
        // matches, and cast to its field's type. A view of another type under that id throws
        // ClassCastException at construction.
        View view = itemView.findViewById(R.id.sender_urdu_msgTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_urdu_msgTv)");
        this.messageText = (TextView) view;

        View view2 = itemView.findViewById(R.id.sender_urdu_timeTv);
        aq0.g(view2, "itemView.findViewById(R.id.sender_urdu_timeTv)");
        this.timeText = (TextView) view2;

        View view3 = itemView.findViewById(R.id.urdu_time_rl);
        aq0.g(view3, "itemView.findViewById(R.id.urdu_time_rl)");
        LinearLayout timeLayout = (LinearLayout) view3;

        View view4 = itemView.findViewById(R.id.sender_urdu_bubble_container);
        aq0.g(view4, "itemView.findViewById(R.…er_urdu_bubble_container)");
        this.bubbleContainer = (ConstraintLayout) view4;

        View view5 = itemView.findViewById(R.id.sender_urdu_main_layout);
        aq0.g(view5, "itemView.findViewById(R.….sender_urdu_main_layout)");
        this.mainLayout = (ConstraintLayout) view5;

        View view6 = itemView.findViewById(R.id.sender_urdu_tickImg);
        aq0.g(view6, "itemView.findViewById(R.id.sender_urdu_tickImg)");
        this.tickImage = (ImageView) view6;

        View view7 = itemView.findViewById(R.id.sender_urdu_forward_layout);
        aq0.g(view7, "itemView.findViewById(R.…nder_urdu_forward_layout)");
        this.forwardLayout = (RelativeLayout) view7;

        View view8 = itemView.findViewById(R.id.sender_urdu_reaction);
        aq0.g(view8, "itemView.findViewById(R.id.sender_urdu_reaction)");
        this.reactionImage = (ImageView) view8;

        View view9 = itemView.findViewById(R.id.sender_urdu_ChatBubbleLayout);
        aq0.g(view9, "itemView.findViewById(R.…er_urdu_ChatBubbleLayout)");
        ConstraintLayout chatBubbleLayout = (ConstraintLayout) view9;
    }
}
