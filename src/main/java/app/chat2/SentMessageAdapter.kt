/*
 * Adapter delegate that renders outgoing plain-text chat messages of type SEND. isForViewType
 * selects rows, onCreateViewHolder inflates sender_itemview_layout, and onBindViewHolder fills the
 * text, a 12-hour time, the forward marker and the listeners. It also calls three helpers:
 * setReaction shows or hides the reaction icon, setBubbleBackground picks a first or follow-on
 * bubble from the previous row's type, and setStatusIcon draws a tinted tick by delivery status.
 * Items arrive as Any and are cast to List<ChatMessage> without a check.
 */
package app.chat2

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.resetTopMargin
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import app.chat.click.SentMessageClickListener
import androidx.core.content.ContextCompat
import com.galnorio.WhatsUp.R
import app.adapter.ChatItemAdapterBase
import com.galnorio.WhatsUp.database.entities.ChatMessage
import app.listener.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SentMessageAdapter(
    private val activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {

   
    /**
     * Both the inflater and the tint colours resolve through the activity given to the
     * constructor.
     */
    private val inflater: LayoutInflater = activity.layoutInflater

    /**
     * Only the exact type SEND matches; related types such as SEND_EMOJI or REPLY_SEND do not
     * match here.
     */
    override fun isForViewType(position: Int, items: Any): Boolean {
        val chatItem = (items as List<ChatMessage>)[position]
        return chatItem.type == "SEND"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.sender_itemview_layout, parent, false)
        return SenderMessageViewHolder(view)
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        val chatItems = items as List<ChatMessage>
        val viewHolder = holder as SenderMessageViewHolder

        val chatItem = chatItems[position]
        viewHolder.messageText.text=chatItem.message
        val date = Date(chatItem.time)
        // A new formatter on each bind renders the epoch-millisecond time in the device locale;
        // for example 09:30 shows as "9:30 AM" in an English locale.
        val send_time_format = SimpleDateFormat("h:mm a", Locale.getDefault())
              val send_timeDisplay = send_time_format.format(date)
              viewHolder.timeText.text = send_timeDisplay

        // The listener captures the holder and this message, so each bind of a recycled holder
        // replaces the listener from its previous message.
        val sendMessageClickListener = SentMessageClickListener(this, viewHolder, chatItem, 1)
        viewHolder.messageText.setLinkTextColor(Color.BLUE)
        setReaction(chatItem.reaction, viewHolder)
        // Needs the whole list and position because the bubble style depends on the previous row.
        setBubbleBackground(viewHolder, position, chatItems)
        setStatusIcon(viewHolder,chatItem)
        viewHolder.mainLayout.setOnClickListener(sendMessageClickListener)
        val senderMessageLongClickListener = MessageLongClickListener(this, viewHolder, chatItem, 0)
        viewHolder.mainLayout.setOnLongClickListener(senderMessageLongClickListener)

        viewHolder.messageText.setLinkTextColor(Color.BLUE)
        val datetime = Date(chatItem.time)
              val sendTimeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
              val timeItemDisplay = sendTimeFormat.format(datetime)
              viewHolder.timeText.text = timeItemDisplay

        setReaction(chatItem.reaction, viewHolder)
        setBubbleBackground(viewHolder, position, chatItems)
        setStatusIcon(viewHolder,chatItem)
         viewHolder.mainLayout.setOnClickListener(
             SentMessageClickListener(this, viewHolder, chatItem, 1)
         )
         viewHolder.mainLayout.setOnLongClickListener(MessageLongClickListener(this, viewHolder, chatItem, 0))
           // Both branches are needed, because a recycled holder may still show the forward row
           // from an earlier forwarded message.
           if (chatItem.isForward) {
                       viewHolder.forwardLayout.visibility = View.VISIBLE
                   } else {
                       viewHolder.forwardLayout.visibility = View.GONE
                   }
         val messageRetryClickListener = MessageRetryClickListener(8, chatItem)
              viewHolder.reactionImage.setOnClickListener(messageRetryClickListener)
    }

    /**
     * Maps delivery status to a tick drawable and tint. READ gets the double tick in
     * tick_read_color, DELIVERED gets the double tick in wa_icon_color, NOT_DELIVERED gets a
     * single tick and WAITING gets the not-sent icon. Any other status, or null, changes nothing,
     * so the image and tint from the previous bind stay.
     */
    @SuppressLint("ResourceType")
    private fun setStatusIcon(holder: SenderMessageViewHolder, chatItem: ChatMessage) {
        val status = chatItem.status
        val tickImage = holder.tickImage

        when (status) {
            "READ" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tintIcon(tickImage,R.color.tick_read_color)
            }
            "DELIVERED" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tintIcon(tickImage,R.color.wa_icon_color)
            }
            "NOT_DELIVERED" -> {
                tickImage.setImageResource(R.drawable.single_tick_newewewewewe)
                tintIcon(tickImage,R.color.wa_icon_color)
            }
            "WAITING" -> {
                tickImage.setImageResource(R.drawable.msg_not_send)
                tintIcon(tickImage,R.color.wa_icon_color)
            }

        }

    }

    /**
     * The colour resource is resolved through the activity. SRC_IN keeps the icon's alpha shape
     * and replaces its colours with that single colour.
     */
    private fun tintIcon(imageView: ImageView, colorRes: Int) {
        val adjustedColor = ContextCompat.getColor(
            activity,
            colorRes)
        imageView.setColorFilter(adjustedColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * The icon is hidden only when reactionType is null. Any non-null value makes it visible, and
     * unknown values keep the previous image.
     */
    @SuppressLint("SetTextI18n")
    private fun setReaction(reactionType: String?, holder: SenderMessageViewHolder) {
        val reaction = reactionType?.let {
            holder.reactionImage.visibility = View.VISIBLE
            when (it) {
                "LAUGH" -> holder.reactionImage.setImageResource(R.drawable.happy)
                "HEART" -> holder.reactionImage.setImageResource(R.drawable.heart)
                "LIKE" -> holder.reactionImage.setImageResource(R.drawable.like)
                "WOW" -> holder.reactionImage.setImageResource(R.drawable.wow)
                "SORRY" -> holder.reactionImage.setImageResource(R.drawable.sorry)
                "SAD" -> holder.reactionImage.setImageResource(R.drawable.sad)
            }
            // Returning Unit makes the let result non-null whenever reactionType is non-null, and
            // the null check below relies on that.
            Unit
        }
        if (reaction == null) {
            holder.reactionImage.visibility = View.GONE
        }
    }

    /**
     * Position 0 is left unchanged. Later rows use a follow-on bubble when the previous row has
     * the same type or is one of the listed sent kinds, and a first bubble otherwise.
     */
    private fun setBubbleBackground(holder: SenderMessageViewHolder, position: Int, chatItems: List<ChatMessage>) {
        if (position != 0) {
            // For example, SEND after SEND or after VOICE_SEND gets bg_sender_second_msg with a 2
            // px top margin and no bottom margin, while SEND after RECEIVED gets
            // bg_sender_first_msg and a reset top margin.
            if (chatItems[position].type == chatItems[position - 1].type
                || chatItems[position - 1].type == "MEDIA_SENDER"
                || chatItems[position - 1].type == "VOICE_SEND"
                || chatItems[position - 1].type == "REPLY_SEND"
                || chatItems[position - 1].type == "OPENED_SEND"
                || chatItems[position - 1].type == "DELETED_SEND"
                || chatItems[position - 1].type == "SEND_EMOJI"
                || chatItems[position - 1].type == "REPLY_MEDIA_SEND"
                || chatItems[position - 1].type == "SEND_URDU"

            ) { // Backgorund To Second Item Borders ---------------->
                setBackgroundAndPadding(
                    holder.bubbleContainer, R.drawable.bg_sender_second_msg,
                    holder.bubbleContainer.paddingLeft,
                    holder.bubbleContainer.paddingTop, holder.bubbleContainer.paddingBottom
                )

                val mainLayout =
                    holder.mainLayout // Get a reference to the main layout holder view

                val layoutParams = mainLayout.layoutParams

                // Throws if the row's parent gave layout params without margins.
                val topMargin = layoutParams as ViewGroup.MarginLayoutParams
                topMargin.topMargin = 2
                topMargin.bottomMargin = 0
                // Reassigning layoutParams is what makes the view re-layout with the new margins.
                mainLayout.layoutParams = topMargin

            } else {                            // Background Top Border Items ------------------------->
                setBackgroundAndPadding(
                    holder.bubbleContainer, R.drawable.bg_sender_first_msg,
                    holder.bubbleContainer.paddingLeft,
                    holder.bubbleContainer.paddingTop, holder.bubbleContainer.paddingBottom
                )
                resetTopMargin(holder.mainLayout)
            }
        }
    }


}
