/*
 * Caches the child views of a sent media reply bubble, looked up by id once when the holder is
 * built, so binding code can set text, images, ticks and reactions through these fields without
 * searching the view tree on each bind.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds references only and has no binding logic, so every value shown comes from whichever
 * adapter fills these fields.
 */
public final class SenderMediaReplyHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout bubbleLayout;
    public final RelativeLayout contentView;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout mediaLayout;
    public final TextView messageText;
    public final ImageView reactionImage;
    public final SimpleDraweeView replyImage;
    public final SimpleDraweeView rightImage;
    public final TextView senderName;
    public final ImageView tickImage;
    public final TextView timeText;
    public final ImageView typeIcon;
    public final TextView typeText;

    /**
     * view must be the inflated row layout; findViewById returns null for an id it lacks, leaving
     * that field null, and a view of another class makes its cast throw ClassCastException here.
     */
    public SenderMediaReplyHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(R.id.reply_sender_media_main_layout);
        this.mainLayout = (ConstraintLayout) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.reply_sender_media_bubble_layout);
        this.bubbleLayout = (ConstraintLayout) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.reply_sender_media_layout);
        this.mediaLayout = (ConstraintLayout) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.reply_sender_media_msgTv);
        this.messageText = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.reply_sender_media_timeTv);
        this.timeText = (TextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.sName_reply_sender_media);
        this.senderName = (TextView) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.reply_sender_media_type_text);
        this.typeText = (TextView) viewFindViewById7;
        View viewFindViewById8 = view.findViewById(R.id.reply_sender_media_type_img);
        this.typeIcon = (ImageView) viewFindViewById8;
        // Both image fields are Fresco SimpleDraweeView instances, so their images are shown
        // through that library's drawee views.
        View viewFindViewById9 = view.findViewById(R.id.reply_sender_media_right_img);
        this.rightImage = (SimpleDraweeView) viewFindViewById9;
        // Unlike the other ids, which carry the reply_sender_media prefix, the reply thumbnail is
        // found under receive_media_replyImg, so the layout must define that exact id.
        View viewFindViewById10 = view.findViewById(R.id.receive_media_replyImg);
        this.replyImage = (SimpleDraweeView) viewFindViewById10;
        View viewFindViewById11 = view.findViewById(R.id.reply_sender_media_view);
        this.contentView = (RelativeLayout) viewFindViewById11;
        View viewFindViewById12 = view.findViewById(R.id.reply_sender_media_tickImg);
        this.tickImage = (ImageView) viewFindViewById12;
        View viewFindViewById13 = view.findViewById(R.id.reply_sender_media_reaction);
        this.reactionImage = (ImageView) viewFindViewById13;
    }
}
