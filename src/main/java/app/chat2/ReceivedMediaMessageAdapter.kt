/*
 * Binds chat rows whose message type is "MEDIA_RECEIVED". isForViewType picks those rows,
 * onCreateViewHolder inflates the row into a ReceiverMediaViewHolder, and onBindViewHolder fills
 * that holder from the ChatMessage at the same position. Binding chooses between a caption bubble
 * and a time overlaid on the image, and shows or hides the video markers. It picks the bubble
 * shape from the previous message, sets the reaction icon, loads the media file according to its
 * download status and attaches the click listeners. Both overridden methods cast the data to
 * List<ChatMessage>, so the adapter must be given such a list.
 */
package app.chat2

import android.app.Activity
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnorio.WhatsUp.database.entities.ChatMessage
import app.adapter.ChatItemAdapterBase
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import app.listener.ItemClickListener
import app.media.ImageHelper
import com.galnorio.WhatsUp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReceivedMediaMessageAdapter(
    val activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {

    val inflater: LayoutInflater = activity.getLayoutInflater()
    /**
     * One ImageHelper serves every row this adapter binds.
     */
    val mediaLoader = ImageHelper()

    /**
     * The cast is unchecked: a list of another element type fails on access, and an out-of-range
     * pos throws.
     */
    override fun isForViewType(pos: Int, items: Any?): Boolean {
        val chatMessages = items as List<ChatMessage>
        return chatMessages[pos].type == "MEDIA_RECEIVED"
    }

    override fun onBindViewHolder(dataList: Any?, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val chatMessages = dataList as List<ChatMessage>
        val viewHolder = holder as ReceiverMediaViewHolder
        val chatMessage = chatMessages[position]
        // A "MEDIA_RECEIVED" message must carry media, because the non-null assertion throws
        // NullPointerException when it is null.
        val mediaInfo = chatMessages[position].media!!

        // Media with a caption shows the text bubble, otherwise the time is overlaid on the image.
        val message = chatMessage.message
        // A null or empty caption chooses the image overlay. Each branch hides the other layout
        // and then the chosen one is made visible, so a recycled row never keeps both hidden or
        // both shown.
        val bubbleParentLayout = if (message.isNullOrEmpty()) {
            viewHolder.bubbleContainer.setVisibility(View.GONE)
            viewHolder.imageTimeLayout
        } else {
            viewHolder.imageTimeLayout.setVisibility(View.GONE)
            viewHolder.bubbleContainer
        }
        bubbleParentLayout.setVisibility(View.VISIBLE)

        val baseType = chatMessage.media?.extension
        val playButton = viewHolder.playButton
        val videoSignLayout = viewHolder.videoSign
        // Only the exact extension "video" shows these markers. Any other value, including null,
        // hides them, although the download-status step below can still change the video sign.
        if (baseType == "video") {
            playButton.setVisibility(View.VISIBLE)
            videoSignLayout.setVisibility(View.VISIBLE)
        } else {
            playButton.setVisibility(View.GONE)
            videoSignLayout.setVisibility(View.GONE)
        }

        // fromHtml turns the four &#160; entities into non-breaking spaces, which pad the end of
        // the caption.
        val format = chatMessage.message + "&#160;&#160;&#160;&#160;"
        val fromHtml = Html.fromHtml(format)
        viewHolder.messageText.setText(fromHtml)

        // time is read as epoch milliseconds. "h:mm a" gives 12-hour time, so 14:05 becomes "2:05
        // PM" in an English locale. The same text also goes to pictureTimeText, so the visible
        // layout shows it whichever one was chosen.
        val diffTime = Date(chatMessage.time)
        val localeTime = SimpleDateFormat(
            "h:mm a",
            Locale.getDefault()
        )
        val actualTime = localeTime.format(diffTime)
        viewHolder.timeText.setText(actualTime)

        val actualPicTime = localeTime.format(Date(chatMessage.time))
        viewHolder.pictureTimeText.setText(actualPicTime)

        val duration = mediaInfo.videoLength
        if (duration != null) {
            viewHolder.videoDuration.setText(duration)
        } else {
            viewHolder.videoDuration.setText("1:12")
        }

        val mainLayout = viewHolder.mainLayout
        // A recycled row first gets back the layout's first bubble and 6dp top margin.
        setBackgroundAndPadding(viewHolder.bubbleLayout, R.drawable.bg_receiver_first, viewHolder.bubbleLayout.paddingLeft, viewHolder.bubbleLayout.paddingTop, viewHolder.bubbleLayout.paddingBottom)
        resetTopMargin(mainLayout)
        // Row 0 keeps the first bubble and margin set just above. For example, a previous
        // "VOICE_RECEIVED" gives the second bubble and a 2-pixel margin, while a previous "SEND"
        // gives the first bubble.
        if (position != 0) {
            // A message following another received message gets the compact bubble and a small top margin.
            if (chatMessages[position - 1].type == "RECEIVED" || chatMessages[position - 1].type == "MEDIA_RECEIVED" || chatMessages[position - 1].type == "VOICE_RECEIVED" || chatMessages[position - 1].type == "REPLY_RECEIVED" || chatMessages[position - 1].type == "OPENED_RECEIVE" || chatMessages[position - 1].type == "DELETED_RECEIVE") {
                // The current paddings are passed back with the new drawable, so changing the
                // bubble keeps the spacing the row already has.
                val topMargin = viewHolder.bubbleLayout.paddingTop
                val bottomMargin = viewHolder.bubbleLayout.paddingBottom
                val leftPadding = viewHolder.bubbleLayout.paddingLeft
                setBackgroundAndPadding(
                    viewHolder.bubbleLayout,
                    R.drawable.bg_receiver_second,
                    leftPadding,
                    topMargin,
                    bottomMargin
                )
                val mainLp = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Layout-param margins are in pixels, so this is 2px and not 2dp.
                mainLp.topMargin = 2
                mainLayout.setLayoutParams(mainLp)
            } else {
                val topMargin = viewHolder.bubbleLayout.paddingTop
                val bottomMargin = viewHolder.bubbleLayout.paddingBottom
                val leftPadding = viewHolder.bubbleLayout.paddingLeft
                setBackgroundAndPadding(
                    viewHolder.bubbleLayout,
                    R.drawable.bg_receiver_first,
                    leftPadding,
                    topMargin,
                    bottomMargin
                )
            }
        }

        val receivedReaction = chatMessage.reaction
        val reactionImage = viewHolder.reactionImage
        // A reaction outside the six listed names leaves the icon visible, showing whatever image
        // it had before.
        if (receivedReaction != null) {
            reactionImage.setVisibility(View.VISIBLE)
            when (receivedReaction) {
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
                "SAD" -> reactionImage.setImageResource(R.drawable.sad)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
            }
        } else {
            reactionImage.setVisibility(View.GONE)
        }

        val mediaPath = mediaInfo.mediaUri
        // The stored path is turned into a file URI, so mediaUri must be a filesystem path and not
        // a full URI.
        val uri = Uri.parse("file://$mediaPath")
        val imagePath = uri
        val downloadStatus = mediaInfo.mediaStatus
        // A null status compares false here. Statuses other than "NOT_DOWN" and "DOWNLOADED" clear
        // the image and leave the status layouts unchanged.
        val isNotDownloaded = "NOT_DOWN" == downloadStatus
        val mediaImage = viewHolder.mediaImage
        val imageStatusLayout = viewHolder.imageStatus
        val baseType2 = mediaInfo.extension

        // An undownloaded item still loads its image from the path. An "image" shows imageStatus,
        // and any other extension shows videoStatus. Both branches hide the video sign that the
        // earlier extension check may have shown.
        if (isNotDownloaded) {
            val imageLoader = this.mediaLoader
            imageLoader.loadImage(this.activity, imagePath, mediaImage)
            if (baseType2 == "image") {
                imageStatusLayout.setVisibility(View.VISIBLE)
                videoSignLayout.setVisibility(View.GONE)
                viewHolder.videoStatus.setVisibility(View.GONE)
            } else {
                viewHolder.videoStatus.setVisibility(View.VISIBLE)
                imageStatusLayout.setVisibility(View.GONE)
                videoSignLayout.setVisibility(View.GONE)
            }
        } else if (downloadStatus == "DOWNLOADED") {
            val imageLoader2 = this.mediaLoader
            imageLoader2.loadImageIfNotNull(this.activity, imagePath, mediaImage)
            viewHolder.videoStatus.setVisibility(View.GONE)
            if (baseType2 == "video") {
                videoSignLayout.setVisibility(View.VISIBLE)
                imageStatusLayout.setVisibility(View.GONE)
            }
            if (baseType2 == "image") {
                imageStatusLayout.setVisibility(View.GONE)
            }
        } else {
            mediaImage.setImageURI(null as Uri?)
        }

        val forwardLayout = viewHolder.forwardLayout
        val visibility = if (chatMessage.isForward) View.VISIBLE else View.GONE
        forwardLayout.setVisibility(visibility)

        // New listeners are made on every bind, so each one holds the position and message of the
        // current binding.
        mainLayout.setOnClickListener(ChatMessageClickListener(this, position, chatMessage, 5))
        mainLayout.setOnLongClickListener(
            ChatMessageLongClickListener(
                this,
                position,
                chatMessage,
                4
            )
        )
        reactionImage.setOnClickListener(MessageRetryClickListener(3, chatMessage))
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val inflate = inflater.inflate(
            R.layout.receiver_media_itemview_layout,
            parent,
            false
        )
        return ReceiverMediaViewHolder(inflate)
    }
}
