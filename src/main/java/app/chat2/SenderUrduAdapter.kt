/*
 * Binds rows whose message type is "SEND_URDU" in a chat list served by several per-type adapters,
 * each asked through isForViewType whether it owns a position. bindViewHolder fills a
 * SenderUrduViewHolder made by createViewHolder with the text, send time, reaction, delivery tick
 * and forward marker. It then picks a first or continuation bubble by comparing the row with the
 * one before it. Click and long-click on the row go to listeners that receive this adapter, the
 * holder and the message.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageRetryClickListener
import app.chat.resetTopMargin
import app.chat.click.SentMessageClickListener
import com.galnorio.WhatsUp.R
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SenderUrduAdapter(private val activity: Activity, @JvmField val itemClickListener: ItemClickListener) : ChatItemAdapterBase<Any>() {

    private val inflater: LayoutInflater = activity.layoutInflater

    override fun isForViewType(i: Int, list: Any?): Boolean {
        // Owns a position only when its type is exactly "SEND_URDU"; the match is case-sensitive.
        return (list as List<ChatMessage>)[i].type == "SEND_URDU"
    }

    override fun bindViewHolder(
        list: Any?,
        i: Int,
        viewHolder: RecyclerView.ViewHolder,
        list2: MutableList<Any>
    ) {
        val items = list as List<ChatMessage>
        val holder = viewHolder as SenderUrduViewHolder
            val item = items[i]
            val message = item.message
            holder.messageText.text = message
            val timestamp = item.time
            val date = Date(timestamp)
            // A new formatter is built on each bind in the device locale; for example, a time of
            // 15:05 shows as "3:05 PM" under an English locale.
            val dateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            holder.timeText.text = dateFormat.format(date)

            holder.messageText.setLinkTextColor(Color.BLUE)

            val emoji = item.reaction
            // A reaction outside the six names leaves the icon visible with whatever image the
            // recycled view last held.
            if (emoji != null) {
                holder.reactionImage.visibility = View.VISIBLE
                when (emoji) {
                    "LIKE" -> holder.reactionImage.setImageResource(R.drawable.like)
                    "WOW" -> holder.reactionImage.setImageResource(R.drawable.wow)
                    "SORRY" -> holder.reactionImage.setImageResource(R.drawable.sorry)
                    "HEART" -> holder.reactionImage.setImageResource(R.drawable.heart)
                    "LAUGH" -> holder.reactionImage.setImageResource(R.drawable.happy)
                    "SAD" -> holder.reactionImage.setImageResource(R.drawable.sad)
                }
            } else {
                holder.reactionImage.visibility = View.GONE
            }

            // A message following one from the same side gets the continuation bubble
            if (i != 0) {
                // lastMessageType holds this row's type and currentMessageType the previous row's,
                // so the first test is true when both rows share a type. For i == 0 nothing in
                // this block runs, and the bubble and margins stay as inflated or as last bound.
                val lastMessageType = items[i].type
                val currentMessageType = items[i - 1].type

                // Example: a "SEND_URDU" row after another "SEND_URDU" or after "SEND_EMOJI" joins
                // the run; after "RECEIVED" it starts a fresh bubble.
                if (lastMessageType == currentMessageType ||
                    items[i - 1].type == "MEDIA_SENDER" ||
                    items[i - 1].type == "VOICE_SEND" ||
                    items[i - 1].type == "REPLY_SEND" ||
                    items[i - 1].type == "OPENED_SEND" ||
                    items[i - 1].type == "SEND" ||
                    items[i - 1].type == "SEND_EMOJI" ||
                    items[i - 1].type == "REPLY_MEDIA_SEND" ||
                    items[i - 1].type == "DELETED_SEND"
                ) {
                    // Padding is read before the background change and set back after it, since
                    // setBackgroundResource can replace the view's padding with the drawable's
                    // own.
                    val paddingTop = holder.bubbleContainer.paddingTop
                    val paddingBottom = holder.bubbleContainer.paddingBottom
                    val paddingStart = holder.bubbleContainer.paddingLeft
                    val paddingEnd = holder.bubbleContainer.paddingRight

                    holder.bubbleContainer.setBackgroundResource(R.drawable.bg_sender_second_msg)
                    holder.bubbleContainer.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

                    val params = holder.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // The 2 is in pixels, because MarginLayoutParams hold pixels. The bottom
                    // margin is cleared too, and the params are assigned back so the layout picks
                    // up the change.
                    params.topMargin = 2
                    params.bottomMargin = 0
                    holder.mainLayout.layoutParams = params
                } else {
                    val paddingTop = holder.bubbleContainer.paddingTop
                    val paddingBottom = holder.bubbleContainer.paddingBottom
                    val paddingStart = holder.bubbleContainer.paddingLeft
                    val paddingEnd = holder.bubbleContainer.paddingRight
                    holder.bubbleContainer.setBackgroundResource(R.drawable.bg_sender_first_msg)
                    holder.bubbleContainer.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
                    resetTopMargin(holder.mainLayout)
                }
            }

            val status = item.status

            // Any other status, including null, leaves the tick image and tint from the previous
            // bind. Ticks are tinted with SRC_IN, so only the drawable's shape takes the colour;
            // "READ" differs from "DELIVERED" only in that tint.
            when (status) {
                "NOT_DELIVERED" -> {
                    val imgId = R.drawable.single_tick_newewewewewe

                        holder.tickImage.setImageResource(imgId)

                    holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
                }
                "DELIVERED" -> {
                    holder.tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                    holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
                }
                "READ" -> {
                    holder.tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                    holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.tick_read_color), PorterDuff.Mode.SRC_IN)
                }
                "WAITING" -> {
                    holder.tickImage.setImageResource(R.drawable.msg_not_send)
                    holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
                }
            }

            holder.mainLayout.setOnClickListener(SentMessageClickListener(this, holder, item, 3))
            // These listeners receive the holder rather than the position, and the numbers given
            // with the item are passed on unchanged.
            holder.mainLayout.setOnLongClickListener(MessageLongClickListener(this, holder, item, 2))

                if (item.isForward) {
                holder.forwardLayout.visibility = View.VISIBLE
            } else {
                holder.forwardLayout.visibility = View.GONE
            }

                holder.reactionImage.setOnClickListener(MessageRetryClickListener(14, item))
    }

    override fun createViewHolder(viewGroup: RecyclerView): RecyclerView.ViewHolder {
        return SenderUrduViewHolder(inflater.inflate(R.layout.sender_urdu_itemview_layout, viewGroup, false))
    }
}
