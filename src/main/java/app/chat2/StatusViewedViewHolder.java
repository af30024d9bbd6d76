/*
 * Caches the views of one row in a viewed-status list, each found by id once in the constructor
 * and cast to its final field's type. A different view type under one of those ids makes the
 * constructor throw ClassCastException. Its shape follows AddStatusViewHolder, but it also keeps
 * the root ConstraintLayout as a field.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.devlomi.circularstatusview.CircularStatusView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

public final class StatusViewedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * A CircularStatusView from status_viewed_count, the same ring type that AddStatusViewHolder
     * keeps in statusRing.
     */
    public final CircularStatusView countView;
    public final SimpleDraweeView avatar;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView textView;
    /**
     * The row's root layout from status_viewed_rootLayout, stored so binding code can reach the
     * whole row.
     */
    public final ConstraintLayout rootLayout;

    public StatusViewedViewHolder(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.status_viewed_dp_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026tatus_viewed_dp_itemView)");
        this.avatar = (SimpleDraweeView) view;
        view = itemView.findViewById(R.id.status_viewed_name_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026tus_viewed_name_itemView)");
        this.nameView = (TextView) view;
        view = itemView.findViewById(R.id.status_viewed_time_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026tus_viewed_time_itemView)");
        this.timeView = (TextView) view;
        view = itemView.findViewById(R.id.status_viewed_rootLayout);
        aq0.g(view, "itemView.findViewById(R.\u2026status_viewed_rootLayout)");
        this.rootLayout = (ConstraintLayout) view;
        view = itemView.findViewById(R.id.status_viewed_count);
        aq0.g(view, "itemView.findViewById(R.id.status_viewed_count)");
        this.countView = (CircularStatusView) view;
        view = itemView.findViewById(R.id.status_viewed_text_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026tus_viewed_text_itemView)");
        this.textView = (TextView) view;
    }
}
