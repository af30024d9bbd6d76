/*
 * Renders received emoji messages as chat rows: isForViewType claims RECEIVE_EMOJI items,
 * onCreateViewHolder inflates the emoji layout, and bindViewHolder fills the holder from the
 * ChatMessage at that position. Binding sets the text and a 12-hour time and picks a first or
 * second receiver bubble from the previous row's type. It then shows or hides the reaction icon
 * and sets the bubble's top padding from the forwarded flag. Last, it wires click and long-click
 * listeners on the row and a separate listener on the reaction icon.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.ChatMessageLongClickListener
import app.chat.resetTopMargin
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import com.galnorio.WhatsUp.R
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage

class ReceiverEmojiAdapter(
    activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<List<ChatMessage>>() {

    private val inflater = activity.layoutInflater

    override fun isForViewType(position: Int, items: List<ChatMessage>): Boolean {
        // Uses exact string equality, so any other spelling or case of the type is left to other
        // adapters; an invalid position throws IndexOutOfBoundsException.
        return items[position].type == "RECEIVE_EMOJI"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.reciever_emoji_itemview_layout, parent, false)
        return ReceiverEmojiViewHolder(view)
    }

    override fun bindViewHolder(items: List<ChatMessage>, position: Int,
                                holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast throws ClassCastException unless the holder came from this adapter's
        // onCreateViewHolder.
        holder as ReceiverEmojiViewHolder

        val message = items[position]

        //################################################################################
        // set message text to ui
        holder.messageText.text = message.message

        // set receiver emoji timestamp text
        val date = java.util.Date(message.time)
        // Uses the default locale and time zone with a 12-hour pattern, so a message at 21:07
        // local time shows 9:07 PM in an English locale.
        val format = java.text.SimpleDateFormat("h:mm a", java.util.Locale.getDefault())
        val timeText = format.format(date)

        holder.timeText.text = timeText

        val mainLayout = holder.mainLayout
        //set background of start view in the list
        if (position != 0) {
            // Only these received types continue a group; an emoji that follows another emoji
            // takes the second background.
            if (items[position - 1].type == "RECEIVED" ||
                items[position - 1].type == "MEDIA_RECEIVED" ||
                items[position - 1].type == "VOICE_RECEIVED" ||
                items[position - 1].type == "REPLY_RECEIVED" ||
                items[position - 1].type == "OPENED_RECEIVE" ||
                items[position - 1].type == "RECEIVE_EMOJI" ||
                items[position - 1].type == "REPLY_MEDIA_RECEIVED" ||
                items[position - 1].type == "RECEIVE_URDU" ||
                items[position - 1].type == "DELETED_RECEIVE") {
                val bubbleContainer = holder.bubbleContainer
                val paddingTop = bubbleContainer.paddingTop
                val paddingBottom = bubbleContainer.paddingBottom

                // The left, top and bottom padding read just before the call are handed to
                // setBackgroundAndPadding with the drawable, so the helper gets the values the
                // view had before its background changes.
                setBackgroundAndPadding(
                    bubbleContainer,
                    R.drawable.bg_receiver_second,
                    bubbleContainer.paddingLeft,
                    paddingTop,
                    paddingBottom
                )

                // Grouped emoji rows use a 4 px top margin, wider than the 2 px the deleted and
                // media rows use. Assigning layoutParams back applies the change.
                val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 4  // 4 px tight
                mainLayout.layoutParams = params

            } else {
                val bubbleContainer = holder.bubbleContainer
                val paddingTop = bubbleContainer.paddingTop
                val paddingBottom = bubbleContainer.paddingBottom

                setBackgroundAndPadding(
                    bubbleContainer,
                    R.drawable.bg_receiver_first,
                    bubbleContainer.paddingLeft,
                    paddingTop,
                    paddingBottom
                )
                // Pairs with the 4 px margin of the grouped branch, so a recycled holder coming
                // from a grouped row does not keep that tight margin.
                resetTopMargin(mainLayout)
            }
        }

        //################################################################################
        // set reaction image
        val reaction = message.reaction
        val reactionImage = holder.reactionImage
        // let runs only for a non-null reaction. A string outside the six listed values leaves the
        // icon visible with whatever image it already held.
        reaction?.let {
            reactionImage.visibility = View.VISIBLE
            when (it) {
                "SAD" -> reactionImage.setImageResource(R.drawable.sad)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
            }

        }

        // Hides the icon when there is no reaction, which also undoes VISIBLE left on a recycled
        // holder.
        if (reaction == null) {
            reactionImage.visibility = View.GONE
        }
        // //#############################################################################

        // adjust top padding of the chat bubble
        val chatBubbleLayout = holder.chatBubbleLayout
        // All four paddings are read once here, so both branches below change only the top padding
        // and keep the others.
        val paddingLeft = chatBubbleLayout.paddingLeft
        val paddingTop = chatBubbleLayout.paddingTop
        val paddingRight = chatBubbleLayout.paddingRight
        val paddingBottom = chatBubbleLayout.paddingBottom

        //################################################################################
        // set forward layout
        // set forward message layout
        val isForwarded = message.isForward
        val forwardLayout = holder.forwardLayout
        // Forwarded rows show forwardLayout with a top padding of 0; other rows hide it and use
        // 15. setPadding takes pixels, so 15 is not scaled by screen density.
        if (isForwarded) {
            forwardLayout.visibility = View.VISIBLE
            val newPaddingTop = 0
            chatBubbleLayout.setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom)
        } else {
            forwardLayout.visibility = View.GONE
            val newPaddingTop = 15
            chatBubbleLayout.setPadding(paddingLeft, newPaddingTop, paddingRight, paddingBottom)
        }

        //################################################################################
        // set click listener on item view
        mainLayout.setOnClickListener(ChatMessageClickListener(this, position, message, 4))

        // set message long click listener
        mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, position, message, 3))

        // The reaction icon gets its own listener built from the constant 2 and the message. It is
        // attached even when the icon is GONE, where it receives no taps.
        reactionImage.setOnClickListener(MessageRetryClickListener(2, message))
    }
}
