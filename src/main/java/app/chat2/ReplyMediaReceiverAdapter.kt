package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.MessageRetryClickListener
import app.chat.setBackgroundAndPadding
import com.galnorio.WhatsUp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders incoming reply rows of type "REPLY_MEDIA_RECEIVED". The list must be a
 * List<ChatMessage>.
 */
class ReplyMediaReceiverAdapter(
    private val activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {

    private val inflater: LayoutInflater = activity.layoutInflater

    override fun isForViewType(i: Int, list: Any?): Boolean {
        return (list as List<ChatMessage>)[i].type == "REPLY_MEDIA_RECEIVED"
    }

    override fun bindViewHolder(
        list: Any?,
        i: Int,
        viewHolder: RecyclerView.ViewHolder,
        list2: MutableList<Any>
    ) {
        val items = list as List<ChatMessage>
        val holder = viewHolder as ReplyMediaViewHolder
        val item = items[i]
        val replyMessage = item.message
        holder.messageText.text = replyMessage

        val timestamp = item.time
        val date = Date(timestamp)
        val dateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        holder.timeText.text = dateFormat.format(date)

        // A recycled row first gets back the layout's first bubble and 6dp top margin.
        setBackgroundAndPadding(holder.bubbleLayout, R.drawable.bg_receiver_first, holder.bubbleLayout.paddingLeft, holder.bubbleLayout.paddingTop, holder.bubbleLayout.paddingBottom)
        resetTopMargin(holder.mainLayout)
        // A message following one from the same side gets the continuation bubble
        if (i != 0) {
            val lastType = items[i - 1].type
            // Only these received types, and this row's own, continue a run. Any other previous
            // type starts a fresh bubble.
            if (lastType != "RECEIVED" && lastType != "MEDIA_RECEIVED" && lastType != "VOICE_RECEIVED" && lastType != "REPLY_RECEIVED" && lastType != "OPENED_RECEIVE" && lastType != "DELETED_RECEIVE"
                && lastType != "REPLY_MEDIA_RECEIVED") {
                val paddingTop = holder.bubbleLayout.paddingTop
                val paddingBottom = holder.bubbleLayout.paddingBottom
                val paddingStart = holder.bubbleLayout.paddingLeft
                // Padding is saved and restored because setBackgroundResource replaces it with the
                // drawable's padding.
                holder.bubbleLayout.setBackgroundResource(R.drawable.bg_receiver_first)
                holder.bubbleLayout.setPadding(
                    paddingStart,
                    paddingTop,
                    holder.bubbleLayout.paddingRight,
                    paddingBottom
                )
            } else {
                val paddingTop = holder.bubbleLayout.paddingTop
                val paddingBottom = holder.bubbleLayout.paddingBottom
                val paddingStart = holder.bubbleLayout.paddingLeft
                holder.bubbleLayout.setBackgroundResource(R.drawable.bg_receiver_second)
                holder.bubbleLayout.setPadding(
                    paddingStart,
                    paddingTop,
                    holder.bubbleLayout.paddingRight,
                    paddingBottom
                )

                val params = holder.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                // This is 2 raw pixels, and only the continuation branch sets it.
                params.topMargin = 2
                holder.mainLayout.layoutParams = params

            }
        }


        val emoji = item.reaction

        if (emoji != null) {

            holder.reactionIcon.visibility = View.VISIBLE

            when (emoji) {
                "LIKE" -> holder.reactionIcon.setImageResource(R.drawable.like)
                "WOW" -> holder.reactionIcon.setImageResource(R.drawable.wow)
                "SORRY" -> holder.reactionIcon.setImageResource(R.drawable.sorry)
                "HEART" -> holder.reactionIcon.setImageResource(R.drawable.heart)
                "LAUGH" -> holder.reactionIcon.setImageResource(R.drawable.happy)
                "SAD" -> holder.reactionIcon.setImageResource(R.drawable.sad)
            }

        } else {
            holder.reactionIcon.visibility = View.GONE
        }

        // Shows the image at path media.mediaUri right away. The reply lookup below may hide it again.
        val uri = Uri.parse("file://" + item.media?.mediaUri)
        holder.replyImage.visibility = View.VISIBLE
        holder.replyImage.setImageURI(uri)

        var replyMsg: ReplyMessage? = null
        // The database read runs in a coroutine rather than during the bind. View changes go
        // through runOnUiThread because views may only be touched on the main thread. The quoted
        // message is the reply's rMsgID; a missing reply queries id 0.
        // The row keeps its message, so a lookup that ends after the row is rebound changes nothing.
        holder.itemView.tag = item
        CoroutineScope(Dispatchers.IO).launch {

            replyMsg = DatabaseClient.getInstance(activity).chatInstance.messageDao()
                .getReplyMessage(item.reply?.rMsgID ?: 0)
            activity.runOnUiThread {
                if (holder.itemView.tag !== item) return@runOnUiThread
                // When no reply is found, the text and image set above stay as they are.
                if (replyMsg != null) {
                    // truncate keeps text of ten characters or fewer as it is. For example, "Good
                    // morning all" becomes "Good morni".
                    val replyMessageBody: String? = replyMsg?.replyMessage?.let { rMessage ->
                        truncate(rMessage)
                    }
                    // A null isMedia counts as not media.
                    if (replyMsg?.isMedia != null && replyMsg?.isMedia!!) {
                        holder.typeText.run {
                            text = replyMessageBody ?: ""
                            visibility = View.VISIBLE
                        }
                        holder.rightImage.run {
                            visibility = View.VISIBLE
                            setImageURI(Uri.parse("file://" + replyMsg?.mediaPath))
                        }
                    } else {
                        holder.typeText.run {
                            text = replyMessageBody ?: ""
                            visibility = View.VISIBLE
                        }
                        holder.rightImage.visibility = View.GONE
                    }
                }
            }
        }


        holder.mainLayout.setOnClickListener(ChatMessageClickListener(this, i, item, 8))
        holder.mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, i, item, 7))

        holder.reactionIcon.setOnClickListener(MessageRetryClickListener(6, item))

    }

    // First ten characters of a longer text; short or missing text as it is
    fun truncate(t: String?): String? {
        // TextUtils.substring(t, 0, 10) keeps characters 0 through 9.
        return if(t != null && t.length > 10) TextUtils.substring(t, 0, 10) else t
    }

    override fun createViewHolder(viewGroup: RecyclerView): RecyclerView.ViewHolder {
        return ReplyMediaViewHolder(inflater.inflate(R.layout.reply_r_media_itemview_layout, viewGroup, false))
    }

}
