/*
 * Binds chat rows whose type is "RECEIVED" as one delegate of ChatItemAdapterBase. isForViewType
 * claims the row, onCreateViewHolder inflates the receiver layout into a
 * ReceiverMessageViewHolder, and onBindViewHolder fills that holder. Binding sets the text and a
 * clock time, and picks a first or follow-on bubble by checking the type of the item just above.
 * It also shows a reaction icon, toggles the forward banner and attaches listeners that carry the
 * position and the message. The items argument is typed Any, but isForViewType and
 * onBindViewHolder both cast it to List<ChatMessage>.
 */
package app.chat2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.ChatMessageLongClickListener
import app.chat.resetTopMargin
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import com.galnorio.WhatsUp.R
import app.adapter.ChatItemAdapterBase
import com.galnorio.WhatsUp.database.entities.ChatMessage
import app.listener.ItemClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * itemClickListener is exposed as a JVM field, but this class's own code never reads it.
 */
class ReceivedMessageAdapter(
   activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {
    private val inflater: LayoutInflater

    init {
        // The inflater is taken once, at construction, and every onCreateViewHolder call reuses
        // it.
        inflater = activity.layoutInflater

    }

    override fun isForViewType(position: Int, items: Any): Boolean {
        // The cast is unchecked, so a position outside the list throws here instead of returning
        // false.
        val chatPosts = items as List<ChatMessage>
        return chatPosts[position].type == "RECEIVED"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed only
        // so the layout params resolve against it.
        val itemView = inflater.inflate(R.layout.reciever_itemview_layout, parent, false)
        return ReceiverMessageViewHolder(itemView)
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val chatItems = items as List<ChatMessage>?
        val viewHolder = holder as ReceiverMessageViewHolder?
        val chatItem = chatItems!![position]

        viewHolder!!.messageText.text=chatItem.message //   binding item ----------------------->
        // *** Format the timestamp ***
        val date = Date(chatItem.time)
        // The "h:mm a" pattern gives a 12-hour time with no leading zero on the hour, such as 9:05
        // PM. A new formatter is built on every bind.
        val time_format = SimpleDateFormat("h:mm a", Locale.getDefault())
         val timeDisplay = time_format.format(date)
        viewHolder.timeText.text = timeDisplay

        val mainLayout: View =
            viewHolder.mainLayout // Get a reference to the main layout holder view

        // Position 0 has no item above it, so neither the bubble background nor the top margin is
        // touched for it.
        if(position==0){

        }else if(chatItems[position-1].type=="RECEIVED"
            || chatItems[position-1].type=="MEDIA_RECEIVED"
            || chatItems[position-1].type=="VOICE_RECEIVED"
            || chatItems[position-1].type=="REPLY_RECEIVED"
            || chatItems[position-1].type=="OPENED_RECEIVE"
            || chatItems[position-1].type=="DELETED_RECEIVE"
            || chatItems[position-1].type=="RECEIVE_EMOJI"
            || chatItems[position-1].type=="REPLY_MEDIA_RECEIVED"
            || chatItems[position-1].type=="RECEIVE_URDU"){

            // Backgorund To Second Item Borders ---------------->
            setBackgroundAndPadding(
                viewHolder.bubbleContainer, R.drawable.bg_receiver_second,
                left = viewHolder.bubbleContainer.paddingLeft,
                top = viewHolder.bubbleContainer.paddingTop,
                right = viewHolder.bubbleContainer.paddingBottom

            )
            // If the item above is any of the listed received types, this item is a follow-on. It
            // gets the second-bubble drawable and a 4-pixel top margin, so consecutive incoming
            // messages sit close together.
            mainLayout.layoutParams = (mainLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 4
            }

        }else{ // Background Top Border Items ------------------------->
            // Any other type above, such as a sent message, starts a new group. That group uses
            // the first-bubble drawable and applies resetTopMargin to the main layout.
            setBackgroundAndPadding(
                viewHolder.bubbleContainer, R.drawable.bg_receiver_first,
                left = viewHolder.bubbleContainer.paddingLeft,
                top = viewHolder.bubbleContainer.paddingTop,
                right = viewHolder.bubbleContainer.paddingBottom
            )
            resetTopMargin(mainLayout)
        }

        //For Display Reaction Images
        chatItem.reaction?.let {
            // A non-null reaction makes the image visible. A string that matches no branch keeps
            // whatever image the view already held.
            viewHolder.reactionImage.visibility = View.VISIBLE
            when (it) {
                "SORRY" -> viewHolder.reactionImage.setImageResource(R.drawable.sorry)
                "LAUGH" -> viewHolder.reactionImage.setImageResource(R.drawable.happy)
                "HEART" -> viewHolder.reactionImage.setImageResource(R.drawable.heart)
                "LIKE" -> viewHolder.reactionImage.setImageResource(R.drawable.like)
                "SAD" -> viewHolder.reactionImage.setImageResource(R.drawable.sad)
                "WOW" -> viewHolder.reactionImage.setImageResource(R.drawable.wow)
            }
            // Unit makes the let block non-null, so the run branch executes only when reaction
            // itself is null.
            Unit
        } ?: run {
            viewHolder.reactionImage.visibility = View.GONE
        }

        // Code to Set Forward Layout

        val paddingLeft = viewHolder.bubbleLayout.paddingLeft
        // All four paddings are read before any change so the left, right and bottom values
        // survive; only the top is rewritten below.
        val paddingTop = viewHolder.bubbleLayout.paddingTop
        val paddingRight = viewHolder.bubbleLayout.paddingRight
        val paddingBottom = viewHolder.bubbleLayout.paddingBottom

        // A forwarded message shows the banner and sets the bubble's top padding to 0. Any other
        // message hides the banner and uses a 15-pixel top padding.
        if (chatItem.isForward) {
            viewHolder.forwardLayout.visibility = View.VISIBLE
            viewHolder.bubbleLayout.setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        } else {
            viewHolder.forwardLayout.visibility = View.GONE
            viewHolder.bubbleLayout.setPadding(paddingLeft, 15, paddingRight, paddingBottom)
        }



        // Set click listeners
        val receiverMessageClickListener = ChatMessageClickListener(this, position, chatItem, 2)
        // Both listeners receive this adapter, the bound position and the message; the trailing 2
        // and 1 are passed as they stand.
        mainLayout.setOnClickListener(receiverMessageClickListener)

        val receiverMessageLongClickListener = ChatMessageLongClickListener(this, position, chatItem, 1)
        mainLayout.setOnLongClickListener(receiverMessageLongClickListener)

        val messageRetryClickListener = MessageRetryClickListener(1, chatItem)
        // A click on the reaction image goes to MessageRetryClickListener with 1 and the message,
        // separately from the main layout's listeners.
        viewHolder.reactionImage.setOnClickListener(messageRetryClickListener)

    }


}
