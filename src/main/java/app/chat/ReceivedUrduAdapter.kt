/*
 * Binds received chat messages of type RECEIVE_URDU into their own row layout inside a multi-type
 * chat list. isForViewType claims those rows and onCreateViewHolder inflates the layout for them.
 * bindViewHolder fills in the text and time, picks the bubble shape from the previous message's
 * type, shows the reaction icon, toggles the forwarded header, and attaches the click, long-click
 * and reaction listeners.
 */
package app.chat

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnorio.WhatsUp.R
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReceivedUrduAdapter(
    activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<List<ChatMessage>>() {

    val inflater: LayoutInflater = activity.layoutInflater

    /**
     * The type string must match exactly, so any other spelling or case is not claimed here.
     */
    override fun isForViewType(position: Int, items: List<ChatMessage>): Boolean {
        return items[position].type == "RECEIVE_URDU"
    }

    override fun bindViewHolder(
        items: List<ChatMessage>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>

    ) {
        val viewHolder = (holder as ReceiverUrduViewHolder)
        val message = items[position]
        viewHolder.messageText.setText(message.message)

        val date = Date(message.time)
        // message.time is read as epoch milliseconds; with an English default locale, 14:05 prints
        // as 2:05 PM.
        val formattedTime = SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)
        viewHolder.timeText.setText(formattedTime)

        // Setting alignment and background bubble for each side
        val mainLayout = viewHolder.mainLayout

        // A message right after another received-side message gets the follow-on bubble and a
        // 4-pixel top margin. After any other type it gets the first-in-group bubble. The position
        // != 0 check guards the read of items[position - 1].
        if (position != 0 && (items[position - 1].type == "RECEIVED" || items[position - 1].type == "MEDIA_RECEIVED"
                    || items[position - 1].type == "RECEIVE_URDU" || items[position - 1].type == "RECEIVE_EMOJI" || items[position - 1].type == "REPLY_MEDIA_RECEIVED"
                    || items[position - 1].type == "VOICE_RECEIVED" || items[position - 1].type == "REPLY_RECEIVED" || items[position - 1].type == "OPENED_RECEIVE" || items[position - 1].type == "DELETED_RECEIVE")) {

            // The container's current left, top and bottom padding are passed along with the
            // drawable.
            setBackgroundAndPadding(viewHolder.bubbleContainer, R.drawable.bg_receiver_second, viewHolder.bubbleContainer.paddingLeft, viewHolder.bubbleContainer.paddingTop, viewHolder.bubbleContainer.paddingBottom)
            val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 4
            mainLayout.layoutParams = params
        } else if (position != 0) {
            setBackgroundAndPadding(viewHolder.bubbleContainer, R.drawable.bg_receiver_first, viewHolder.bubbleContainer.paddingLeft, viewHolder.bubbleContainer.paddingTop, viewHolder.bubbleContainer.paddingBottom)
            resetTopMargin(mainLayout)
        }

        // Reaction image view for all sides
        val reaction = message.reaction

        // A reaction maps to its icon and a null reaction hides the view. The hide step matters
        // because recycled rows may still show an earlier message's reaction.
        if (reaction != null) {
            val imageView = viewHolder.reactionView
            imageView.visibility = View.VISIBLE
            when (reaction) {
                "LIKE" -> imageView.setImageResource(R.drawable.like)
                "HEART" -> imageView.setImageResource(R.drawable.heart)
                "LAUGH" -> imageView.setImageResource(R.drawable.happy)
                "SORRY" -> imageView.setImageResource(R.drawable.sorry)
                "SAD" -> imageView.setImageResource(R.drawable.sad)
                "WOW" -> imageView.setImageResource(R.drawable.wow)
            }
        }
        if (reaction == null) {
            viewHolder.reactionView.visibility = View.GONE
        }

        // Setting forwarded layout for each item
        val bubbleLayout = viewHolder.chatBubbleLayout
        // Left, right and bottom padding are read first so that only the top changes. Forwarded
        // messages get 0 top padding below the visible forward header, and others get 15 pixels.
        val paddingTop = bubbleLayout.paddingTop
        val paddingBottom = bubbleLayout.paddingBottom
        val paddingLeft = bubbleLayout.paddingLeft
        val paddingRight = bubbleLayout.paddingRight

        val forwardContainer = viewHolder.forwardLayout
        if(message.isForward){
            forwardContainer.visibility = View.VISIBLE
            bubbleLayout.setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }else{
            forwardContainer.visibility = View.GONE
            bubbleLayout.setPadding(paddingLeft, 15, paddingRight, paddingBottom)
        }

        // The listeners are recreated on each bind so they carry this row's position and message
        // rather than those of a recycled row's earlier item.
        mainLayout.setOnClickListener(ChatMessageClickListener(this, position, message, 0))
        mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, position, message, 0))
        viewHolder.reactionView.setOnClickListener(MessageRetryClickListener(0, message))

    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.reciever_urdu_itemview_layout, parent, false)
        return ReceiverUrduViewHolder(view)
    }
}
