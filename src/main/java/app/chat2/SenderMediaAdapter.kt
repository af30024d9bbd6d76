/*
 * Renders sent media messages (type MEDIA_SENDER) as chat rows with a thumbnail, optional caption,
 * time, delivery ticks, reaction icon and forward marker. bindViewHolder first resets the bubble
 * to the first-of-group drawable and default margin. It switches to the second drawable and a 2 px
 * margin when the previous row continues the sender's group. The caption decides which of two time
 * displays shows, the message status picks the tick icon and tint for both tick views, and the
 * media download status decides how ImageHelper loads the thumbnail and whether the video sign
 * stays visible. Click, long-click and reaction listeners are attached last.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import app.media.ImageHelper
import color.ColorResolver
import com.galnorio.WhatsUp.R
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage

/**
 * activity is kept as a property because binding needs it again for color lookup and image
 * loading, not only for the inflater.
 */
class SenderMediaAdapter(
    private val activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<List<ChatMessage>>() {

    private  val inflater = activity.layoutInflater

    // loads the media images into the views
    private val imageLoader = ImageHelper()

    override fun isForViewType(position: Int, items: List<ChatMessage>): Boolean {
        // Exact string match; every other type, including other sent kinds, is left to other
        // adapters.
        return items[position].type == "MEDIA_SENDER"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.sender_media_itemview_layout,
                parent, false)

        return SenderMediaViewHolder(view)
    }

    override fun bindViewHolder(items: List<ChatMessage>, position: Int,
                                holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        // The cast throws ClassCastException unless the holder came from this adapter's
        // onCreateViewHolder.
        holder as SenderMediaViewHolder

        val message = items[position]

        //################################################################################
        // load media data in view
        // set message caption
        val text = message.message
        // The caption is written even when null or empty; whether its bubble is visible is decided
        // further down from the same field.
        holder.messageText.text = text

        // set media message timestamp text
        val timestamp = message.time
        val date = java.util.Date(timestamp)
        val timeText =
            java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(date)

        holder.timeText.text = timeText

        // set picture message timestamp text
        val date1 = java.util.Date(timestamp)
        // Same timestamp and pattern as timeText, so the two strings always match. This one fills
        // the overlay on the image that shows when there is no caption.
        var picTimeText = java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault()).format(
            date1
        )

        holder.pictureTimeText.text = picTimeText

        // set video duration time
        val duration = message.media?.videoLength ?: "1:12"
        // Shows videoLength when media and its length are present, otherwise the fixed default
        // string; it is written for image rows as well.
        holder.videoDuration.text = duration

        //################################################################################


        val mainLayout = holder.mainLayout
        // A recycled row first gets back the layout's first bubble and 6dp top margin.
        setBackgroundAndPadding(holder.bubbleLayout, R.drawable.bg_sender_first_msg, holder.bubbleLayout.paddingLeft, holder.bubbleLayout.paddingTop, holder.bubbleLayout.paddingBottom)
        resetTopMargin(mainLayout)

        //set background of start view in the list
        if (position != 0) {
            // Grouping rule: the same type (another MEDIA_SENDER) or one of the listed sent types.
            // Example: after VOICE_SEND this row gets bg_sender_second_msg and a 2 px margin.
            // After SEND_EMOJI or REPLY_MEDIA_SEND, which are not listed, it keeps the first
            // bubble and the reset margin.
            if (items[position].type == items[position - 1].type
                || items[position -1].type == "SEND" ||
                items[position - 1].type == "VOICE_SEND" ||
                items[position - 1].type == "REPLY_SEND" ||
                items[position - 1].type == "OPENED_SEND" ||
                items[position - 1].type == "DELETED_SEND") {

                val bubbleLayout = holder.bubbleLayout
                val paddingTop = bubbleLayout.paddingTop
                val paddingBottom = bubbleLayout.paddingBottom

                setBackgroundAndPadding(
                    bubbleLayout,
                    R.drawable.bg_sender_second_msg,
                    bubbleLayout.paddingLeft,
                    paddingTop,
                    paddingBottom
                )

                // Requires margin-aware params from the parent; assigning them back applies the 2
                // px margin on the next layout pass.
                val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 2  // 2 px tight

                mainLayout.layoutParams = params
            } else {
                // Applies the same first-bubble drawable already set before the check; the margin
                // stays at the value reset there.
                val bubbleLayout = holder.bubbleLayout
                val paddingTop = bubbleLayout.paddingTop
                val paddingBottom = bubbleLayout.paddingBottom

                setBackgroundAndPadding(
                    bubbleLayout,
                    R.drawable.bg_sender_first_msg,
                    bubbleLayout.paddingLeft,
                    paddingTop,
                    paddingBottom
                )
            }
        }

        // show either the image time layout or the text layout
        val imageTimeLayout = holder.imageTimeLayout
        // Starts as the image overlay and switches to the caption bubble when the caption is
        // non-empty. Each branch hides the other view, and the chosen one is set VISIBLE
        // afterwards, so a recycled holder gets it back. Example: caption hi shows bubbleContainer
        // and hides imageTimeLayout, while a null or empty caption does the reverse.
        var selectenceTimeLayout: View = imageTimeLayout
        val bubbleContainer = holder.bubbleContainer
        if (!message.message.isNullOrEmpty()) {
            imageTimeLayout.visibility = View.GONE
            selectenceTimeLayout = bubbleContainer
        } else {
            bubbleContainer.visibility = View.GONE
        }
        selectenceTimeLayout.visibility = View.VISIBLE

        // set video play button layout
        val isVideo = message.media?.extension == "video"
        // isVideo is false when mediaInfo or its mediaType is null.
        val playButton = holder.playButton
        // Both the play button and the video sign follow isVideo here; the download-status block
        // below can change the sign again.
        val videoSignLayout = holder.videoSign
        if (isVideo) {
            playButton.visibility = View.VISIBLE
            videoSignLayout.visibility = View.VISIBLE
        } else {
            playButton.visibility = View.GONE
            videoSignLayout.visibility = View.GONE
        }

        //################################################################################################
        //  SET TICK IMAGE

        val status = message.status

        val tickImage = holder.tickImage
        val mediaTickImage = holder.mediaTickImage
        // Only READ and the three statuses listed below change the ticks; null or any other status
        // leaves both tick views as the holder already had them. SRC_IN recolors the drawable's
        // opaque pixels with the tint and keeps its shape.
        when (status) {
            "READ" -> {
                // READ puts the double tick on both views and tints both with tick_read_color.
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                mediaTickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tickImage.setColorFilter(
                    ColorResolver.resolveColor(
                        activity,
                        R.color.tick_read_color
                    ),
                    PorterDuff.Mode.SRC_IN
                )
                mediaTickImage.setColorFilter(
                    ColorResolver.resolveColor(
                        activity,
                        R.color.tick_read_color
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }

            "DELIVERED", "NOT_DELIVERED", "WAITING" -> {
                // Example: NOT_DELIVERED gives the single tick, WAITING gives msg_not_send, and
                // DELIVERED falls to else and gets the double tick.
                val tickRes: Int = when(status) {
                    "NOT_DELIVERED" -> R.drawable.single_tick_newewewewewe
                    "WAITING" -> R.drawable.msg_not_send
                    else -> R.drawable.double_tick_newweweewewe
                }
                tickImage.setImageResource(tickRes)
                mediaTickImage.setImageResource(tickRes)
                // Unlike READ, the two views get different tints here: wa_icon_color for tickImage
                // and white for mediaTickImage.
                tickImage.setColorFilter(
                    ColorResolver.resolveColor(
                        activity,
                        R.color.wa_icon_color
                    ),
                    PorterDuff.Mode.SRC_IN
                )
                mediaTickImage.setColorFilter(
                    ColorResolver.resolveColor(
                        activity,
                        R.color.white
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        //#############################################################################################
        // REACTION IMAGE
        val reaction = message.reaction
        val reactionImage = holder.reactionImage
        // let runs only for a non-null reaction; an unlisted string leaves the icon visible with
        // its previous image.
        reaction?.let {
            reactionImage.visibility = View.VISIBLE
            when (it) {
                "SAD" ->  reactionImage.setImageResource(R.drawable.sad)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
            }
        }

        // Hides the icon when there is no reaction, undoing VISIBLE left on a recycled holder.
        if (reaction == null) {
            reactionImage.visibility = View.GONE
        }
        //#############################################################################################

        // load media image
        val filePath = message.media?.mediaUri
        // mediaUri is treated as a local file path and prefixed with the file scheme. The Uri is
        // built before the status check and used only by the two load branches.
        val uri = Uri.parse("file://$filePath")

        val mediaImage = holder.mediaImage
        val downloadStatus = message.media?.mediaStatus
        // This runs after the isVideo block and overrides its video sign. NOT_DOWN hides it,
        // DOWNLOADED shows it for video, and any other status clears the image.
        if (downloadStatus == "NOT_DOWN") {
            imageLoader.loadImage(activity, uri, mediaImage)
            videoSignLayout.visibility = View.GONE
        } else if (downloadStatus == "DOWNLOADED") {
            imageLoader.loadImageIfNotNull(activity, uri, mediaImage)
            val mediaType = message.media?.extension
            // Rechecks extension instead of reusing isVideo; both read the same field, so the
            // outcome matches.
            if (mediaType == "video") {
                videoSignLayout.visibility = View.VISIBLE
            }
        } else {
            // Clears the thumbnail for any status other than the two above, including null, so a
            // recycled holder shows no earlier image.
            mediaImage.setImageURI(null as Uri?)
        }

        //################################################################################
        // set forward layout
        // set forward message layout
        val isForwarded = message.isForward
        val forwardLayout = holder.forwardLayout
        // Set both ways so a recycled holder never keeps the previous row's forward marker.
        if (isForwarded) {
            forwardLayout.visibility = View.VISIBLE
        } else {
            forwardLayout.visibility = View.GONE
        }

        //################################################################################
        // set click listener on item view
        mainLayout.setOnClickListener(ChatMessageClickListener(this, position, message, 11))

        // set message long click listener
        mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, position, message, 10))

        // The constant 10 and the message go to the reaction listener unchanged. It stays attached
        // while the icon is GONE, where it receives no taps.
        reactionImage.setOnClickListener(MessageRetryClickListener(10, message))
    }
}
