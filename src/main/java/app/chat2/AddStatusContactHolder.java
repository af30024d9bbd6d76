/*
 * Looks up the avatar and name views of one row in the add-status contact dialog once, when
 * RecyclerView creates the holder, so each later bind reuses the stored references instead of
 * searching the row again.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

public final class AddStatusContactHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SimpleDraweeView avatarView;
    public final TextView nameView;
    /**
     * Each cast throws ClassCastException if the inflated row's view with that id has another
     * type, so these fields and the row layout must change together.
     */
    public AddStatusContactHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.addStatus_dialog_itemView_dp);
        aq0.g(findViewById, "itemView.findViewById(R.\u2026tatus_dialog_itemView_dp)");
        this.avatarView = (SimpleDraweeView) findViewById;
        View findViewById2 = view.findViewById(R.id.addStatus_dialog_name_itemView);
        aq0.g(findViewById2, "itemView.findViewById(R.\u2026tus_dialog_name_itemView)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.itemView_dialog_addStatus);
        aq0.g(findViewById3, "itemView.findViewById(R.\u2026temView_dialog_addStatus)");
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById3;
    }
}
