/*
 * Looks up a contact row's avatar, name and voice and video call buttons once, when the holder is
 * created, so later binds only set data on stored references. Each lookup result is cast to its
 * widget type, so a layout that lacks one of these ids or uses another widget type fails at
 * creation, not during binding. The status view is looked up and cast as well but kept only as a
 * local, so no caller can reach it through the holder.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

public final class SelectContactViewHolder extends RecyclerView.ViewHolder {

    /**
     * A Fresco SimpleDraweeView, which loads and displays an image from a URI.
     */
    public final SimpleDraweeView avatar;
    public final TextView nameView;
    /**
     * The two call buttons are kept as separate fields so each can get its own click handler.
     */
    public final ImageView voiceCallButton;
    public final ImageView videoCallButton;

    public SelectContactViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.selectContactItm_itemView_dp);
        aq0.g(findViewById, "itemView.findViewById(R.…ctContactItm_itemView_dp)");
        this.avatar = (SimpleDraweeView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.selectContactItm_name_itemView);
        aq0.g(findViewById2, "itemView.findViewById(R.…ContactItm_name_itemView)");
        this.nameView = (TextView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.selectContactItm_status_itemView);
        aq0.g(findViewById3, "itemView.findViewById(R.…ntactItm_status_itemView)");
        TextView statusView = (TextView) findViewById3;

        View findViewById4 = itemView.findViewById(R.id.selectContactItm_voiceCall);
        aq0.g(findViewById4, "itemView.findViewById(R.…lectContactItm_voiceCall)");
        this.voiceCallButton = (ImageView) findViewById4;

        View findViewById5 = itemView.findViewById(R.id.selectContactItm_videoCall);
        aq0.g(findViewById5, "itemView.findViewById(R.…lectContactItm_videoCall)");
        this.videoCallButton = (ImageView) findViewById5;
    }
}
