/*
 * Looks up the fifteen views of a sent media message row in the constructor and keeps them in
 * public final fields, so later code reads them directly instead of searching the item view. Each
 * step runs findViewById on the item view, gives the result and its lookup text to aq0.g, and
 * casts it. The media picture is a Fresco SimpleDraweeView and the bubble container is the app's
 * ChatBubbleLayout. If the layout's widget class for an id differs from the field's type, the
 * matching cast throws ClassCastException in the constructor.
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

public final class SenderMediaViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView mediaImage;
    public final TextView messageText;
    /**
     * pictureTimeText and timeText come from sender_media_pic_timeTV and sender_media_timeTv;
     * those ids differ in letter case as well as in wording, so they must be copied exactly.
     */
    public final TextView pictureTimeText;
    public final TextView timeText;
    public final ChatBubbleLayout bubbleContainer;
    /**
     * imageTimeLayout and videoSign are RelativeLayouts here, while ReceiverMediaViewHolder
     * declares both as ConstraintLayout; changing the widget in either layout means changing that
     * holder's field type and cast together.
     */
    public final RelativeLayout imageTimeLayout;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout bubbleLayout;
    /**
     * playButton is a RelativeLayout, not a Button, so a click listener attaches to the layout.
     */
    public final RelativeLayout playButton;
    public final RelativeLayout videoSign;
    public final RelativeLayout forwardLayout;
    /**
     * tickImage, from sender_media_tickImg, and mediaTickImage, from sender_mediaImg_tickImg, are
     * different views, so setting one leaves the other unchanged.
     */
    public final ImageView tickImage;
    public final ImageView mediaTickImage;
    public final TextView videoDuration;
    public final ImageView reactionImage;

    public SenderMediaViewHolder(View view) {
        super(view);
        View mediaImageView = view.findViewById(R.id.sender_mediaImg);
        aq0.g(mediaImageView, "itemView.findViewById(R.id.sender_mediaImg)");
        this.mediaImage = (SimpleDraweeView) mediaImageView;
        View messageView = view.findViewById(R.id.sender_media_msgTv);
        aq0.g(messageView, "itemView.findViewById(R.id.sender_media_msgTv)");
        this.messageText = (TextView) messageView;
        View pictureTimeView = view.findViewById(R.id.sender_media_pic_timeTV);
        aq0.g(pictureTimeView, "itemView.findViewById(R.….sender_media_pic_timeTV)");
        this.pictureTimeText = (TextView) pictureTimeView;
        View timeView = view.findViewById(R.id.sender_media_timeTv);
        aq0.g(timeView, "itemView.findViewById(R.id.sender_media_timeTv)");
        this.timeText = (TextView) timeView;
        View bubbleContainerView = view.findViewById(R.id.sender_media_bubble_container);
        aq0.g(bubbleContainerView, "itemView.findViewById(R.…r_media_bubble_container)");
        this.bubbleContainer = (ChatBubbleLayout) bubbleContainerView;
        View imageTimeView = view.findViewById(R.id.sender_media_imgTime);
        aq0.g(imageTimeView, "itemView.findViewById(R.id.sender_media_imgTime)");
        this.imageTimeLayout = (RelativeLayout) imageTimeView;
        View mainLayoutView = view.findViewById(R.id.sender_media_main_layout);
        aq0.g(mainLayoutView, "itemView.findViewById(R.…sender_media_main_layout)");
        this.mainLayout = (ConstraintLayout) mainLayoutView;
        View bubbleLayoutView = view.findViewById(R.id.sender_media_bubble_layout);
        aq0.g(bubbleLayoutView, "itemView.findViewById(R.…nder_media_bubble_layout)");
        this.bubbleLayout = (ConstraintLayout) bubbleLayoutView;
        View playButtonView = view.findViewById(R.id.sender_play_btn);
        aq0.g(playButtonView, "itemView.findViewById(R.id.sender_play_btn)");
        this.playButton = (RelativeLayout) playButtonView;
        View videoSignView = view.findViewById(R.id.sender_video_sign);
        aq0.g(videoSignView, "itemView.findViewById(R.id.sender_video_sign)");
        this.videoSign = (RelativeLayout) videoSignView;
        View forwardLayoutView = view.findViewById(R.id.sender_media_forward_layout);
        aq0.g(forwardLayoutView, "itemView.findViewById(R.…der_media_forward_layout)");
        this.forwardLayout = (RelativeLayout) forwardLayoutView;
        View tickView = view.findViewById(R.id.sender_media_tickImg);
        aq0.g(tickView, "itemView.findViewById(R.id.sender_media_tickImg)");
        this.tickImage = (ImageView) tickView;
        View mediaTickView = view.findViewById(R.id.sender_mediaImg_tickImg);
        aq0.g(mediaTickView, "itemView.findViewById(R.….sender_mediaImg_tickImg)");
        this.mediaTickImage = (ImageView) mediaTickView;
        View videoDurationView = view.findViewById(R.id.sender_video_duration);
        aq0.g(videoDurationView, "itemView.findViewById(R.id.sender_video_duration)");
        this.videoDuration = (TextView) videoDurationView;
        // The reaction id starts with send_ rather than sender_, unlike the other ids in this
        // holder.
        View reactionView = view.findViewById(R.id.send_media_reaction);
        aq0.g(reactionView, "itemView.findViewById(R.id.send_media_reaction)");
        this.reactionImage = (ImageView) reactionView;
    }
}
