package app.chat2

import adapter.ChatItemAdapterBase
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageRetryClickListener
import app.chat.click.ActionClickListener3
import com.galnorio.WhatsUp.R
import listener.ItemClickListener
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders outgoing rows whose type b0 is "SEND_URDU". The list passed in must be a
 * List<ChatMessage>, or the casts throw ClassCastException.
 */
class SenderUrduAdapter(private val activity: Activity, private val itemClickListener: ItemClickListener) : ChatItemAdapterBase() {

    private val inflater: LayoutInflater = activity.layoutInflater

    override fun isForViewType(i: Int, list: Any?): Boolean {
        return (list as List<ChatMessage>)[i].b0 == "SEND_URDU"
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
            val message = item.Y
            holder.messageText.text = message
            val timestamp = item.Z
            val date = Date(timestamp)
            // Formats the epoch milliseconds in Z as device-local 12-hour time. For example, 15:05
            // becomes "3:05 PM".
            val dateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
            holder.timeText.text = dateFormat.format(date)

            holder.messageText.setLinkTextColor(Color.BLUE)

            val emoji = item.c0
            // A null reaction hides the image. Only the six names below set a drawable; any other
            // non-null value shows the view with the drawable it already holds.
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
                // lastMessageType holds this row's own type, which is always "SEND_URDU" here, and
                // currentMessageType holds the previous row's. The equality therefore means the
                // previous row is also "SEND_URDU". Row 0 skips this whole block.
                val lastMessageType = items[i].b0
                val currentMessageType = items[i - 1].b0

                if (lastMessageType == currentMessageType ||
                    items[i - 1].b0 == "MEDIA_SENDER" ||
                    items[i - 1].b0 == "VOICE_SEND" ||
                    items[i - 1].b0 == "REPLY_SEND" ||
                    items[i - 1].b0 == "OPENED_SEND" ||
                    items[i - 1].b0 == "DELETED_SEND"
                ) {
                    // Padding is read first and put back because setting a background drawable
                    // replaces the view's padding with the drawable's own.
                    val paddingTop = holder.bubbleContainer.paddingTop
                    val paddingBottom = holder.bubbleContainer.paddingBottom
                    val paddingStart = holder.bubbleContainer.paddingLeft
                    val paddingEnd = holder.bubbleContainer.paddingRight

                    holder.bubbleContainer.setBackgroundResource(R.drawable.bg_sender_second_msg)
                    holder.bubbleContainer.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

                    val params = holder.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // These margins are raw pixels, not dp.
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
                }
            }

            val status = item.a0

            // Statuses not listed here leave the tick image and tint as they were. SRC_IN tints
            // only the tick's opaque pixels with the chosen colour.
            when (status) {
                "NOT_DELIVERED" -> {
                    val imgId = R.drawable.single_tick_newewewewewe

                        holder.tickImage.setImageResource(imgId)

                    holder.tickImage.setColorFilter(c1.d_2.a(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
                }
                "DELIVERED" -> {
                    holder.tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                    holder.tickImage.setColorFilter(c1.d_2.a(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
                }
                "READ" -> {
                    holder.tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                    holder.tickImage.setColorFilter(c1.d_2.a(activity, R.color.tick_read_color), PorterDuff.Mode.SRC_IN)
                }
                "WAITING" -> {
                    holder.tickImage.setImageResource(R.drawable.msg_not_send)
                    holder.tickImage.setColorFilter(c1.d_2.a(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
                }
            }

            holder.mainLayout.setOnClickListener(ActionClickListener3(this, holder, item, 3))
            holder.mainLayout.setOnLongClickListener(MessageLongClickListener(this, holder, item, 2))

                // d0 marks a forwarded message, which shows the forward label.
                if (item.d0) {
                holder.forwardLayout.visibility = View.VISIBLE
            } else {
                holder.forwardLayout.visibility = View.GONE
            }

                holder.reactionImage.setOnClickListener(MessageRetryClickListener(14, item))
    }

    override fun createViewHolder(viewGroup: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return SenderUrduViewHolder(inflater.inflate(R.layout.sender_urdu_itemview_layout, viewGroup, false))
    }
}
