/*
 * Adapter delegate for received one-time media messages of type OPENED_RECEIVE in the chat list.
 * isForViewType selects matching rows and onCreateViewHolder inflates the row. bindViewHolder
 * fills the row from the whole message list: it formats the time, picks a first or follow-on
 * bubble by looking at the previous message, and shows or hides the reaction icon. It then
 * switches the download and opened views by media status and attaches click, long-click and
 * reaction listeners. Each method casts the untyped items to List<ChatMessage> without a check.
 */
package app.chat2

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatItemAdapterBase
import app.chat.ChatMessageClickListener
import app.chat.ChatMessageLongClickListener
import app.chat.MessageRetryClickListener
import app.chat.resetTopMargin
import app.chat.setBackgroundAndPadding
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import com.galnorio.WhatsUp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReceivedOpenedAdapter(activity: Activity, @JvmField val itemClickListener: ItemClickListener) :
    ChatItemAdapterBase<Any>() {

    /**
     * Taken from the activity passed in, so rows inflate with that activity's context and theme.
     */
    val inflater: LayoutInflater = activity.layoutInflater

    /**
     * Casts and indexes without checks, so a non-list or an out-of-range position throws instead
     * of returning false.
     */
    override fun isForViewType(position: Int, item: Any?): Boolean {
        return (item as List<ChatMessage>)[position].type == "OPENED_RECEIVE"
    }

    override fun bindViewHolder(
        items: Any?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val msgList = items as List<ChatMessage>
        val msg = msgList[position]
        val timestamp = msg.time
        // The epoch-millisecond time is shown on a 12-hour clock in the device locale; for example
        // 14:05 becomes "2:05 PM" in an English locale.
        val time = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(timestamp))
        val receiverOpenedHolder = holder as ReceivedOpenedViewHolder
        val mainLayout = receiverOpenedHolder.mainLayout
        receiverOpenedHolder.timeText.text = time

        // The same formatted time also goes to timestampText, so both views show identical text.
        val ts = msg.time
        val sdf = java.text.SimpleDateFormat("h:mm a", Locale.getDefault()).format(
            Date(ts)
        )
        receiverOpenedHolder.timestampText.text = sdf
        // The first row has no predecessor, so its background and top margin are not changed here.
        if (position != 0) {
            // First-in-group style applies only when the previous row has a different type and is
            // none of the received kinds listed. For example, after SEND this row gets
            // bg_receiver_first, while after RECEIVED or another OPENED_RECEIVE it gets
            // bg_receiver_second.
            if (
                msgList[position].type != msgList[position - 1].type
                && msgList[position - 1].type != "RECEIVED"
                && msgList[position - 1].type != "MEDIA_RECEIVED"
                && msgList[position - 1].type != "VOICE_RECEIVED"
                && msgList[position - 1].type != "REPLY_RECEIVED"
                && msgList[position - 1].type != "DELETED_RECEIVE"
                && msgList[position - 1].type != "RECEIVE_EMOJI"
                && msgList[position - 1].type != "REPLY_MEDIA_RECEIVED"
                && msgList[position - 1].type != "RECEIVE_URDU"
            ) {

                val bubbleLayout = receiverOpenedHolder.bubbleLayout
                val newPaddingLeft = bubbleLayout.paddingLeft
                val newPaddingTop = bubbleLayout.paddingTop
                val newPaddingBottom = bubbleLayout.paddingBottom

                setBackgroundAndPadding(bubbleLayout, R.drawable.bg_receiver_first, newPaddingLeft, newPaddingTop, newPaddingBottom)
                resetTopMargin(mainLayout)
            } else {
                val bubbleLayout = receiverOpenedHolder.bubbleLayout
                val newPaddingLeft = bubbleLayout.paddingLeft
                val newPaddingTop = bubbleLayout.paddingTop
                val newPaddingBottom = bubbleLayout.paddingBottom
                setBackgroundAndPadding(bubbleLayout, R.drawable.bg_receiver_second, newPaddingLeft, newPaddingTop, newPaddingBottom)

                // Follow-on bubbles get a top margin of 2, and MarginLayoutParams margins are in
                // raw pixels. The cast throws if the parent supplied params without margins.
                val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 2
                // Reassigning layoutParams is what makes the view apply the changed margin.
                mainLayout.layoutParams = params
            }
        }

        var reaction = msg.reaction
        val reactionImage = receiverOpenedHolder.reactionView

        // A reaction string not in the list still makes the icon visible, but leaves whatever
        // image it already had.
        if (reaction != null) {
            reactionImage.visibility = View.VISIBLE

            // Set image based on reaction type
            when (reaction) {
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
                "SAD" -> reactionImage.setImageResource(R.drawable.sad)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
            }
        } else {
            reactionImage.visibility = View.GONE
        }

        // Handle media download or opened state
        msg.opened?.let { media ->
            val isDownloaded = media.openedMediaStatus == "DOWNLOADED"
            // When msg.opened is null, none of the media views below are touched, so they keep
            // their state from this holder's previous bind.
            val typeText = receiverOpenedHolder.typeText
            val sizeText = receiverOpenedHolder.sizeText
            val bottom = receiverOpenedHolder.downloadLayout
            val statusImg = receiverOpenedHolder.statusImage
            val statusTxt = receiverOpenedHolder.statusText
            val typeImage = receiverOpenedHolder.typeImage
            val timeText = receiverOpenedHolder.timeText
            val mediaType = media.mediaType

            // Branches are tried in order. A status other than DOWNLOADED or NOT_DOWN matches none
            // of them and changes no view. Any mediaType other than "video" is labelled "Photo".
            when {
                // Shows the tappable media row with the green one-time icon, and hides the time
                // and status.
                isDownloaded && !media.isOpened -> {
                    // Downloaded but not opened yet
                    typeText.text = if (mediaType == "video") "Video" else "Photo"
                    statusImg.visibility = View.GONE
                    timeText.visibility = View.GONE
                    bottom.visibility = View.VISIBLE
                    sizeText.visibility = View.GONE
                    statusTxt.visibility = View.GONE
                    statusTxt.setTypeface(statusTxt.typeface, Typeface.NORMAL)
                    typeImage.setImageResource(R.drawable.ic_one_time_img_green)
                }

                // Hides the download row and shows an italic "Opened" label, the opened icon and
                // the time.
                isDownloaded && media.isOpened -> {
                    // Download and opened
                    bottom.visibility = View.GONE
                    statusImg.visibility = View.VISIBLE
                    statusTxt.visibility = View.VISIBLE
                    statusTxt.text = "Opened"
                    statusTxt.setTypeface(statusTxt.typeface, Typeface.ITALIC)
                    statusImg.setImageResource(R.drawable.ic_one_time_img_opened)
                    timeText.visibility = View.VISIBLE
                }

                // Reached only when the media is not downloaded. Shows the size and download icon
                // in place of the status label.
                media.openedMediaStatus == "NOT_DOWN" -> {
                    // Not downloaded yet
                    statusImg.visibility = View.GONE
                    timeText.visibility = View.GONE
                    bottom.visibility = View.VISIBLE
                    statusTxt.visibility = View.GONE
                    sizeText.visibility = View.VISIBLE
                    sizeText.text = media.mediaSize ?: "3.4 KB"  // Use actual file size if available, fallback to 3.4 KB
                    typeText.text = if (mediaType == "video") "Video" else "Photo"
                    val imageResourceId = R.drawable.ic_one_time_download
                    typeImage.setImageResource(imageResourceId)
                }
            }

        }

        // The listener captures this position and message at bind time. The integer argument is
        // passed through unchanged.
        mainLayout.setOnClickListener(
            ChatMessageClickListener(
                this@ReceivedOpenedAdapter,
                position,
                msg,
                6
            )
        )
        mainLayout.setOnLongClickListener(
            ChatMessageLongClickListener(
                this@ReceivedOpenedAdapter,
                position,
                msg,
                5
            ) as View.OnLongClickListener
        )
        // Tapping the reaction icon goes to MessageRetryClickListener with this message.
        reactionImage.setOnClickListener(MessageRetryClickListener(4, msg))
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and the RecyclerView adds
     * the view itself.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return ReceivedOpenedViewHolder(
            inflater.inflate(
                R.layout.reciever_opened_itemview,
                parent,
                false
            )
        )
    }
}
