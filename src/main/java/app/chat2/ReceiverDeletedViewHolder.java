/*
 * Keeps the time label and the two layouts of a received deleted-message row, each found by id
 * once in the constructor. Unlike ReceiverMessageViewHolder, it holds no message text view, and
 * its bubble container is a RelativeLayout. The layout must use that type under
 * receiver_deleted_bubble_container, or the cast throws ClassCastException.
 */
package app.chat2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class ReceiverDeletedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final RelativeLayout bubbleContainer;
    public final TextView timeText;

    public final ConstraintLayout mainLayout;

    public ReceiverDeletedViewHolder(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.receiver_deleted_timeTv);
        aq0.g(view, "itemView.findViewById(R.\u2026.receiver_deleted_timeTv)");
        this.timeText = (TextView) view;
        view = itemView.findViewById(R.id.receiver_deleted_bubble_container);
        aq0.g(view, "itemView.findViewById(R.\u2026deleted_bubble_container)");
        this.bubbleContainer = (RelativeLayout) view;
        view = itemView.findViewById(R.id.receiver_deleted_main_layout);
        aq0.g(view, "itemView.findViewById(R.\u2026iver_deleted_main_layout)");
        this.mainLayout = (ConstraintLayout) view;
    }
}
