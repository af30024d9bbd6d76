/*
 * Collects the views of a received media message row in the constructor and stores them in public
 * final fields. The media picture is held as a Fresco SimpleDraweeView and the bubble container as
 * the app's ChatBubbleLayout. The constructor makes seventeen lookups for fifteen fields. Each
 * lookup calls findViewById on the item view, passes the result with its lookup text to aq0.g, and
 * casts it. If the layout's widget type for an id differs from the field's type, the cast throws
 * ClassCastException here, before any bind code runs.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.utils.ChatBubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

public final class ReceiverMediaViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView mediaImage;
    public final TextView messageText;
    /**
     * pictureTimeText and timeText are two distinct labels, read from receiver_media_pic_timeTV
     * and receiver_media_timeTv, so text set on one does not appear on the other.
     */
    public final TextView pictureTimeText;
    public final TextView timeText;
    public final ConstraintLayout bubbleLayout;
    public final ConstraintLayout mainLayout;
    public final ChatBubbleLayout bubbleContainer;
    /**
     * imageTimeLayout and videoSign are ConstraintLayouts here but RelativeLayouts in
     * SenderMediaViewHolder, so code shared by both holders can rely only on their common
     * ViewGroup type.
     */
    public final ConstraintLayout imageTimeLayout;
    public final RelativeLayout playButton;
    public final ConstraintLayout videoSign;
    public final RelativeLayout videoStatus;
    public final RelativeLayout imageStatus;
    public final RelativeLayout forwardLayout;
    public final TextView videoDuration;
    public final ImageView reactionImage;

    public ReceiverMediaViewHolder(View view) {
        super(view);
        View mediaImageView = view.findViewById(R.id.receive_mediaImg);
        aq0.g(mediaImageView, "itemView.findViewById(R.id.receive_mediaImg)");
        this.mediaImage = (SimpleDraweeView) mediaImageView;
        View messageView = view.findViewById(R.id.receiver_media_msgTv);
        aq0.g(messageView, "itemView.findViewById(R.id.receiver_media_msgTv)");
        this.messageText = (TextView) messageView;
        View pictureTimeView = view.findViewById(R.id.receiver_media_pic_timeTV);
        aq0.g(pictureTimeView, "itemView.findViewById(R.…eceiver_media_pic_timeTV)");
        this.pictureTimeText = (TextView) pictureTimeView;
        View timeView = view.findViewById(R.id.receiver_media_timeTv);
        aq0.g(timeView, "itemView.findViewById(R.id.receiver_media_timeTv)");
        this.timeText = (TextView) timeView;
        // bubbleLayout, a ConstraintLayout, and bubbleContainer, a ChatBubbleLayout, are separate
        // views with different ids.
        View bubbleLayoutView = view.findViewById(R.id.receive_media_bubble_layout);
        aq0.g(bubbleLayoutView, "itemView.findViewById(R.…eive_media_bubble_layout)");
        this.bubbleLayout = (ConstraintLayout) bubbleLayoutView;
        View mainLayoutView = view.findViewById(R.id.receiver_media_main_layout);
        aq0.g(mainLayoutView, "itemView.findViewById(R.…ceiver_media_main_layout)");
        this.mainLayout = (ConstraintLayout) mainLayoutView;
        View bubbleContainerView = view.findViewById(R.id.receiver_media_b_container);
        aq0.g(bubbleContainerView, "itemView.findViewById(R.…ceiver_media_b_container)");
        this.bubbleContainer = (ChatBubbleLayout) bubbleContainerView;
        View imageTimeView = view.findViewById(R.id.receiver_media_imgTime);
        aq0.g(imageTimeView, "itemView.findViewById(R.id.receiver_media_imgTime)");
        this.imageTimeLayout = (ConstraintLayout) imageTimeView;
        // playButton is a RelativeLayout, not a Button, so a click listener has to be attached to
        // the layout itself.
        View playButtonView = view.findViewById(R.id.receiver_play_btn);
        aq0.g(playButtonView, "itemView.findViewById(R.id.receiver_play_btn)");
        this.playButton = (RelativeLayout) playButtonView;
        View videoSignView = view.findViewById(R.id.receiver_video_sign);
        aq0.g(videoSignView, "itemView.findViewById(R.id.receiver_video_sign)");
        this.videoSign = (ConstraintLayout) videoSignView;
        View videoStatusView = view.findViewById(R.id.receiver_video_status);
        aq0.g(videoStatusView, "itemView.findViewById(R.id.receiver_video_status)");
        this.videoStatus = (RelativeLayout) videoStatusView;
        View videoSizeView = view.findViewById(R.id.receiver_video_size);
        aq0.g(videoSizeView, "itemView.findViewById(R.id.receiver_video_size)");
        // The size views are only type-checked here, not kept.
        TextView videoSize = (TextView) videoSizeView;
        // imageStatus and videoStatus are two separate RelativeLayouts, read from
        // receiver_img_status and receiver_video_status.
        View imageStatusView = view.findViewById(R.id.receiver_img_status);
        aq0.g(imageStatusView, "itemView.findViewById(R.id.receiver_img_status)");
        this.imageStatus = (RelativeLayout) imageStatusView;
        View imageSizeView = view.findViewById(R.id.receiver_img_size);
        aq0.g(imageSizeView, "itemView.findViewById(R.id.receiver_img_size)");
        TextView imageSize = (TextView) imageSizeView;
        View forwardLayoutView = view.findViewById(R.id.receiver_media_forward_layout);
        aq0.g(forwardLayoutView, "itemView.findViewById(R.…ver_media_forward_layout)");
        this.forwardLayout = (RelativeLayout) forwardLayoutView;
        View videoDurationView = view.findViewById(R.id.receiver_video_duration);
        aq0.g(videoDurationView, "itemView.findViewById(R.….receiver_video_duration)");
        this.videoDuration = (TextView) videoDurationView;
        // The reaction id uses the receive_ prefix, like receive_mediaImg and
        // receive_media_bubble_layout, while most ids here use receiver_; both spellings must
        // match the layout exactly.
        View reactionView = view.findViewById(R.id.receive_media_reaction);
        aq0.g(reactionView, "itemView.findViewById(R.id.receive_media_reaction)");
        this.reactionImage = (ImageView) reactionView;
    }
}
