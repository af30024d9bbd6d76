/*
 * Looks up the views of one call_item_view row once, when the holder is built, so CallListAdapter
 * can set text, images and icons on each bind without searching the view tree again.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CallViewHolder extends RecyclerView.ViewHolder {
    public final ImageView callTypeIcon, statusIcon;
    public final TextView nameText, timeText, countText;
    public final SimpleDraweeView avatar;

    public final ConstraintLayout rootLayout;

    public CallViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each id must exist in the inflated layout; otherwise findViewById returns null and the
        // adapter's later calls on that field would fail.
        rootLayout = itemView.findViewById(R.id.call_itemView_rootLayout);
        avatar = itemView.findViewById(R.id.call_dp);
        nameText = itemView.findViewById(R.id.cal_name);
        timeText = itemView.findViewById(R.id.call_time);
        countText = itemView.findViewById(R.id.call_numberOfCall);

        callTypeIcon = itemView.findViewById(R.id.call_CallType);
        statusIcon = itemView.findViewById(R.id.call_status);
    }
}
