/*
 * Looks up every view of a recent-status row once, when the holder is created: the root layout,
 * the avatar, the name, the time, a circular count indicator and a text view. Each result is cast
 * to the widget type its field declares, so a layout mismatch surfaces here rather than during
 * binding. The lookups are independent, and their order carries no meaning.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.devlomi.circularstatusview.CircularStatusView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

public final class StatusRecentViewHolder extends RecyclerView.ViewHolder {

    /**
     * The root layout is held separately from the children, so a whole-row handler can be attached
     * to it.
     */
    public final ConstraintLayout rootLayout;
    public final SimpleDraweeView avatar;
    public final TextView nameView;
    public final TextView timeView;
    /**
     * A CircularStatusView, which that library draws as a segmented ring, one segment per status
     * item.
     */
    public final CircularStatusView countView;
    public final TextView textView;

    public StatusRecentViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.status_recent_dp_itemView);
        aq0.g(findViewById, "itemView.findViewById(R.…tatus_recent_dp_itemView)");
        this.avatar = (SimpleDraweeView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.status_recent_name_itemView);
        aq0.g(findViewById2, "itemView.findViewById(R.…tus_recent_name_itemView)");
        this.nameView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.status_recent_time_itemView);
        aq0.g(findViewById3, "itemView.findViewById(R.…tus_recent_time_itemView)");
        this.timeView = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(R.id.status_recent_rootLayout);
        aq0.g(findViewById4, "itemView.findViewById(R.…status_recent_rootLayout)");
        this.rootLayout = (ConstraintLayout) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.status_recent_count);
        aq0.g(findViewById5, "itemView.findViewById(R.id.status_recent_count)");
        this.countView = (CircularStatusView) findViewById5;

        View findViewById6 = itemView.findViewById(R.id.status_recent_text_itemView);
        aq0.g(findViewById6, "itemView.findViewById(R.…tus_recent_text_itemView)");
        this.textView = (TextView) findViewById6;
    }
}
