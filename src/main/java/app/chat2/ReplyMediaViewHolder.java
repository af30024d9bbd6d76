/*
 * Caches the views of a message row whose ids carry the reply_receive_media prefix, resolving each
 * one from the item view at construction. The fields are public and final, so whatever binds the
 * row reads them directly and they never change after the holder is built.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ReplyMediaViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ConstraintLayout mainLayout, bubbleLayout, contentLayout;
    public final TextView messageText, timeText, senderName, typeText;
    public final ImageView typeIcon, reactionIcon, replyImage;
    public final SimpleDraweeView rightImage;
    public final RelativeLayout viewLayout;

    public ReplyMediaViewHolder(@NonNull View itemView) {
        super(itemView);
        mainLayout = itemView.findViewById(R.id.reply_receive_media_main_layout);
        bubbleLayout = itemView.findViewById(R.id.reply_receive_media_bubble_layout);
        contentLayout = itemView.findViewById(R.id.reply_receive_media_layout);
        messageText = itemView.findViewById(R.id.reply_receive_media_msgTv);
        timeText = itemView.findViewById(R.id.reply_receive_media_timeTv);
        senderName = itemView.findViewById(R.id.sName_reply_receive_media);
        typeText = itemView.findViewById(R.id.reply_receive_media_type_text);
        typeIcon = itemView.findViewById(R.id.reply_receive_media_type_img);
        // A Fresco SimpleDraweeView rather than a plain ImageView, so an image can be set on it by
        // URI.
        rightImage = itemView.findViewById(R.id.reply_receive_media_right_img);
        viewLayout = itemView.findViewById(R.id.reply_receive_media_view);
        reactionIcon = itemView.findViewById(R.id.reply_receive_media_reaction);
        // Unlike the other lookups this id has the send_media prefix, so the layout inflated for
        // this holder must also define send_media_replyImg or this field is null.
        replyImage = itemView.findViewById(R.id.send_media_replyImg);
    }
}
