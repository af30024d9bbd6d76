/*
 * Binds chat rows whose type is "REPLY_RECEIVED": isForViewType picks the rows, onCreateViewHolder
 * inflates the reply layout into a ReplyViewHolder, and bindViewHolder fills that holder for one
 * position. bindViewHolder sets the text and time, and chooses the bubble shape from the previous
 * item's type. It then shows or hides the reaction icon, starts a background lookup for the quoted
 * message, and attaches the click listeners. Each method casts the untyped items object to
 * List<ChatMessage>.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import com.galnorio.WhatsUp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReplyReceiverAdapter (
    @JvmField val activity: Activity, @JvmField val itemClickListener: ItemClickListener
): ChatItemAdapterBase<Any>(){
    val inflater: LayoutInflater = activity.layoutInflater

    override fun isForViewType(position: Int, items: Any): Boolean {
        // The match is on the exact type string, so any other spelling or letter case is left to
        // another adapter.
        return (items as List<ChatMessage>)[position].type ==  "REPLY_RECEIVED"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        return ReplyViewHolder(inflater.inflate(R.layout.reply_r_itemview_layout, parent, false))
    }

    override fun bindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val list = items as List<ChatMessage>
        val typedHolder = (holder as ReplyViewHolder)
        val receivedMessage = list[position]
        val messageRef = Ref.ObjectRef<ChatMessage?>()

        typedHolder.messageText.text = receivedMessage.message
        // Date treats time as milliseconds since the epoch, and "h:mm a" gives 12-hour form: 14:05
        // shows as "2:05 PM" in an English locale.
        typedHolder.timeText.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(receivedMessage.time))

        val mainLayout = typedHolder.mainLayout
        // A recycled row first gets back the layout's first bubble and 6dp top margin.
        setBackgroundAndPadding(typedHolder.bubbleLayout, R.drawable.bg_receiver_first, typedHolder.bubbleLayout.paddingLeft, typedHolder.bubbleLayout.paddingTop, typedHolder.bubbleLayout.paddingBottom)
        resetTopMargin(mainLayout)
        // Row 0 has no predecessor, so it keeps the first-bubble state set just above.
        if (position != 0){
            // Messages following one from the same side use the continuation bubble
            val isPreviousSameSender = list[position - 1].type == "RECEIVED" ||
                    list[position - 1].type == "MEDIA_RECEIVED" ||
                    list[position - 1].type == "VOICE_RECEIVED" ||
                    list[position - 1].type == "REPLY_RECEIVED" ||
                    list[position - 1].type == "OPENED_RECEIVE" ||
                    list[position - 1].type == "DELETED_RECEIVE"

            val bubble = typedHolder.bubbleLayout
            if (!isPreviousSameSender){
                setBackgroundAndPadding(bubble, R.drawable.bg_receiver_first, bubble.paddingLeft,  bubble.paddingTop,  bubble.paddingBottom)
            }else{
                setBackgroundAndPadding(bubble, R.drawable.bg_receiver_second, bubble.paddingLeft,  bubble.paddingTop,  bubble.paddingBottom)
                val lp = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is set in raw pixels, so 2 here is 2px and not 2dp, which places
                // continuation bubbles close to the one above.
                lp.topMargin = 2
                mainLayout.layoutParams = lp
            }
        }



        val reactionImage = typedHolder.reactionView
        val liked = receivedMessage.reaction
        // A null reaction hides the icon. A non-null value outside the six listed ones leaves the
        // icon visible with whatever image the recycled view last had.
        liked?.let {
            reactionImage.visibility = View.VISIBLE
            when (liked) {
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
                "SAD" -> reactionImage.setImageResource(R.drawable.sad)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
            }
        }?: run{
            reactionImage.visibility = View.GONE
        }

        // This runs on the IO dispatcher, not the main thread. messageRef starts with a null
        // element for each bind.
        // The row keeps its message, so a lookup that ends after the row is rebound binds nothing.
        typedHolder.itemView.tag = receivedMessage
        // A new scope is created for each bind and is not tied to the view or Activity, so
        // scrolling the row away does not cancel the job.
        CoroutineScope(Dispatchers.IO).launch {
            receivedMessageCoroutine(typedHolder, this@ReplyReceiverAdapter, receivedMessage)
        }

        // The position is captured at bind time, so the listener keeps that index until the row is
        // bound again.
        mainLayout.setOnClickListener(
            ChatMessageClickListener(
                this,
                position,
                receivedMessage,
                7
            )
        )
        mainLayout.setOnLongClickListener(
            ChatMessageLongClickListener(
                this,
                position,
                receivedMessage,
                6
            )
        )
        reactionImage.setOnClickListener(
            MessageRetryClickListener(
                7,
                receivedMessage
            )
        )
    }



    /**
     * Returns the first 10 characters only when the string is longer than 10. "abcdefghijkl" gives
     * "abcdefghij", while "short" or null is returned as it is.
     */
    fun truncate(str: String?): String?{
        return if (str != null && str.length > 10) TextUtils.substring(str, 0, 10) else str
    }
}
