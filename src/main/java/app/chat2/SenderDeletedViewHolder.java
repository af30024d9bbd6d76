/*
 * Keeps the time label and two layouts of a sent deleted-message row, each found by id once in the
 * constructor and cast to its field's type. It mirrors ReceiverDeletedViewHolder with
 * sender_deleted ids. Both deleted-message holders use a RelativeLayout bubble container, where
 * the normal message holders use a ConstraintLayout.
 */
package app.chat2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class SenderDeletedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * The layout must put a RelativeLayout under sender_deleted_bubble_container, or the
     * constructor's cast throws ClassCastException.
     */
    public final RelativeLayout bubbleContainer;
    public final TextView timeText;

    public final ConstraintLayout mainLayout;

    public SenderDeletedViewHolder(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.sender_deleted_msgTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_deleted_msgTv)");
        // Looked up and cast, but not kept.
        TextView messageText = (TextView) view;
        view = itemView.findViewById(R.id.sender_deleted_timeTv);
        aq0.g(view, "itemView.findViewById(R.id.sender_deleted_timeTv)");
        this.timeText = (TextView) view;
        view = itemView.findViewById(R.id.sender_deleted_bubble_container);
        aq0.g(view, "itemView.findViewById(R.\u2026deleted_bubble_container)");
        this.bubbleContainer = (RelativeLayout) view;
        view = itemView.findViewById(R.id.sender_deleted_main_layout);
        aq0.g(view, "itemView.findViewById(R.\u2026nder_deleted_main_layout)");
        this.mainLayout = (ConstraintLayout) view;
    }
}
