/*
 * Caches the child views of one status list row so that binding code can fill them without
 * searching the row again. The constructor looks up every view by id once, right after super()
 * stores itemView, and casts it to the type that its final field or local declares. If the layout
 * puts a different view type under one of these ids, the constructor throws ClassCastException.
 * Each field is set only here.
 */
package app.chat2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.devlomi.circularstatusview.CircularStatusView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

public final class AddStatusViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * Taken from id addStatus_type, not addStatus_type_tv; the TextView under the latter is kept
     * in statusTypeView.
     */
    public final CircularStatusView statusRing;
    /**
     * Typed as SimpleDraweeView, so callers can use that class's URI-based image setters.
     */
    public final SimpleDraweeView avatar;
    public final TextView nameView;
    public final TextView timeView;

    public final TextView statusTypeView;
    public final TextView statusText;

    public AddStatusViewHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.addStatus_itemView_dp_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026tus_itemView_dp_itemView)");
        this.avatar = (SimpleDraweeView) view;
        view = itemView.findViewById(R.id.addStatus_itemView_name_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026s_itemView_name_itemView)");
        this.nameView = (TextView) view;
        view = itemView.findViewById(R.id.addStatus_itemView_time_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026s_itemView_time_itemView)");
        this.timeView = (TextView) view;
        view = itemView.findViewById(R.id.addStatus_type_tv);
        aq0.g(view, "itemView.findViewById(R.id.addStatus_type_tv)");
        this.statusTypeView = (TextView) view;
        view = itemView.findViewById(R.id.addStatus_statusText_itemView);
        aq0.g(view, "itemView.findViewById(R.\u2026atus_statusText_itemView)");
        this.statusText = (TextView) view;
        view = itemView.findViewById(R.id.addStatus_type);
        aq0.g(view, "itemView.findViewById(R.id.addStatus_type)");
        this.statusRing = (CircularStatusView) view;
        view = itemView.findViewById(R.id.addStatus_itemView_dp_layout);
        aq0.g(view, "itemView.findViewById(R.\u2026tatus_itemView_dp_layout)");
        // Looked up and cast, but not kept.
        RelativeLayout dpLayout = (RelativeLayout) view;
        view = itemView.findViewById(R.id.addStatus_mainLayout);
        aq0.g(view, "itemView.findViewById(R.id.addStatus_mainLayout)");
        ConstraintLayout mainLayout = (ConstraintLayout) view;
    }
}
