/*
 * Binds chat rows of type "SEND_EMOJI" as one delegate of ChatItemAdapterBase. isForViewType
 * claims the row, onCreateViewHolder inflates the sender emoji layout into a
 * SenderEmojiViewHolder, and onBindViewHolder fills that holder. Binding writes the text and a
 * 12-hour time, then hands work to three helpers. setReaction handles the reaction icon,
 * setBubbleBackground groups the bubble with the item above, and setStatusIcon sets the delivery
 * tick. Listeners on the main layout and on the reaction image carry the adapter, holder and
 * message. The activity is kept because tintIcon resolves colour resources through it.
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

class SentEmojiMessageAdapter(
    private val activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {

    /**
     * The inflater is taken from the activity once, when the adapter is constructed.
     */
    private val inflater: LayoutInflater = activity.layoutInflater

    override fun isForViewType(position: Int, items: Any): Boolean {
        // The cast is unchecked, and an index outside the list throws instead of returning false.
        val chatItem = (items as List<ChatMessage>)[position]
        return chatItem.type == "SEND_EMOJI"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.sender_emoji_itemview_layout, parent, false)
        return SenderEmojiViewHolder(view)
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val chatItems = items as List<ChatMessage>
        // These are non-null casts, so a holder or list of another type throws ClassCastException
        // here.
        val viewHolder = holder as SenderEmojiViewHolder

        val chatItem = chatItems[position]
        viewHolder.messageText.text = chatItem.message

        val sendDate = Date(chatItem.time)
        val sendTimeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        viewHolder.timeText.text = sendTimeFormat.format(sendDate)

        setReaction(chatItem.reaction, viewHolder)
        setBubbleBackground(viewHolder, position, chatItems)
        setStatusIcon(viewHolder, chatItem)

        // Set click listener for main layout
        val emojiClickListener = SentMessageClickListener(this, viewHolder, chatItem, 2)
        // Unlike the received adapter, these listeners get the holder instead of the position.
        viewHolder.mainLayout.setOnClickListener(emojiClickListener)

        // Set long press listener
        val emojiLongClickListener = MessageLongClickListener(this, viewHolder, chatItem, 1)
        viewHolder.mainLayout.setOnLongClickListener(emojiLongClickListener)


        // Any links in the emoji text are drawn in blue.
        viewHolder.messageText.setLinkTextColor(Color.BLUE)

        // Set timestamp
        val messageTime = Date(chatItem.time)
        // The same pattern and the same chatItem.time are used again, so this repeats the value
        // already written earlier in this bind.
        val formattedTime = SimpleDateFormat("h:mm a", Locale.getDefault()).format(messageTime)
        viewHolder.timeText.text = formattedTime

        // Set reaction
        setReaction(chatItem.reaction, viewHolder)

        // Set background
        setBubbleBackground(viewHolder, position, chatItems)

        // Set tick status icon
        setStatusIcon(viewHolder, chatItem)

        // Set click listener
        viewHolder.mainLayout.setOnClickListener(
            SentMessageClickListener(this, viewHolder, chatItem, 2)
        )

        // Set long press listener
        viewHolder.mainLayout.setOnLongClickListener(
            MessageLongClickListener(this, viewHolder, chatItem, 1)
        )

        // Show forward indicator
        viewHolder.forwardLayout.visibility = if (chatItem.isForward) View.VISIBLE else View.GONE

        // Retry on reaction click
        val retryClickListener = MessageRetryClickListener(9, chatItem)
        // A click on the reaction image goes to MessageRetryClickListener with 9 and the message.
        viewHolder.reactionImage.setOnClickListener(retryClickListener)
    }


    @SuppressLint("ResourceType")
    private fun setStatusIcon(holder: SenderEmojiViewHolder, chatItem: ChatMessage) {
        // status is matched against four strings. Any other value, including null, leaves the tick
        // image and tint from the previous binding.
        val status = chatItem.status
        val tickImage = holder.tickImage

        when (status) {
            "READ" -> {
                // READ and DELIVERED share the double tick and differ only in tint colour.
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tintIcon(tickImage,R.color.tick_read_color)
            }
            "DELIVERED" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tintIcon(tickImage,R.color.wa_icon_color)
            }
            "NOT_DELIVERED" -> {
                // NOT_DELIVERED shows a single tick in the neutral tint.
                tickImage.setImageResource(R.drawable.single_tick_newewewewewe)
                tintIcon(tickImage,R.color.wa_icon_color)
            }
            "WAITING" -> {
                // WAITING uses a separate not-sent icon with the same neutral tint.
                tickImage.setImageResource(R.drawable.msg_not_send)
                tintIcon(tickImage,R.color.wa_icon_color)
            }

        }

    }

    private fun tintIcon(imageView: ImageView, colorRes: Int) {
          // ContextCompat.getColor resolves the colour resource through the activity and returns
          // an ARGB int.
          val adjustedColor = ContextCompat.getColor(
              activity,
              colorRes)
          // SRC_IN keeps the icon's alpha shape and replaces its colour, so the drawable's own
          // colours do not show.
          imageView.setColorFilter(adjustedColor, PorterDuff.Mode.SRC_IN)
    }

    @SuppressLint("SetTextI18n")
    private fun setReaction(reactionType: String?, holder: SenderEmojiViewHolder) {
        // reaction becomes Unit when reactionType is non-null and null otherwise. The trailing
        // Unit keeps the let result non-null even when no branch matches.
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
            Unit
        }
        // Only a null reaction hides the image; an unrecognised string leaves it visible.
        if (reaction == null) {
            holder.reactionImage.visibility = View.GONE
        }
    }

    /**
     * Grouping here accepts a previous item that is the same type or MEDIA_SENDER, VOICE_SEND,
     * REPLY_SEND, OPENED_SEND, DELETED_SEND, SEND, REPLY_MEDIA_SEND or SEND_URDU, that is any
     * sent type.
     */
    private fun setBubbleBackground(holder: SenderEmojiViewHolder, position: Int, chatItems: List<ChatMessage>) {
        // Position 0 has no item above it, so neither the drawable nor the margin changes for the
        // first row.
        if (position != 0) {
            // For example, SEND_EMOJI after SEND or after another SEND_EMOJI takes the
            // second-bubble branch. After a received type it takes the first-bubble branch.
            if (
                chatItems[position].type == chatItems[position - 1].type
                || chatItems[position - 1].type == "MEDIA_SENDER"
                || chatItems[position - 1].type == "VOICE_SEND"
                || chatItems[position - 1].type == "REPLY_SEND"
                || chatItems[position - 1].type == "OPENED_SEND"
                || chatItems[position - 1].type == "SEND"
                || chatItems[position - 1].type == "REPLY_MEDIA_SEND"
                || chatItems[position - 1].type == "SEND_URDU"
                || chatItems[position - 1].type == "DELETED_SEND") {
                // The container's current padding is read and passed to setBackgroundAndPadding
                // together with the second-bubble drawable.
                setBackgroundAndPadding(
                    viewContainer = holder.bubbleContainer,
                    drawableId = R.drawable.bg_sender_second_msg,
                    left = holder.bubbleContainer.paddingLeft,
                    top = holder.bubbleContainer.paddingTop,
                    right = holder.bubbleContainer.paddingBottom
                )

                val layoutParams = holder.mainLayout.layoutParams
                val topMargin = layoutParams as ViewGroup.MarginLayoutParams
                // A grouped bubble gets a 2-pixel top margin and no bottom margin. Reassigning
                // layoutParams makes the view lay itself out again with these margins.
                topMargin.topMargin = 2
                topMargin.bottomMargin = 0
                holder.mainLayout.layoutParams = topMargin
            } else {
                setBackgroundAndPadding(
                    viewContainer = holder.bubbleContainer,
                    drawableId = R.drawable.bg_sender_first_msg,
                    left = holder.bubbleContainer.paddingLeft,
                    top = holder.bubbleContainer.paddingTop,
                    right = holder.bubbleContainer.paddingBottom
                )
                // A new group uses the first-bubble drawable and applies resetTopMargin to the
                // main layout.
                resetTopMargin(holder.mainLayout)
            }
        }
    }



}
