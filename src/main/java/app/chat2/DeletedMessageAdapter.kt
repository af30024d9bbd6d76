/*
 * Renders chat rows for deleted messages from a list of ChatMessage records, with one adapter
 * instance per direction chosen by the constructor's viewType. isForViewType claims a row only
 * when its type is the deleted type for that direction. onCreateViewHolder inflates the matching
 * layout, and bindViewHolder hands every bind to bindDeletedItem. Binding writes the formatted
 * time and picks a first or second bubble background from the previous row's type, so consecutive
 * messages from one side read as a group. It then tightens or resets the top margin and attaches
 * click and long-click listeners that carry this adapter, the position and the message.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.ChatMessageLongClickListener
import app.chat.resetTopMargin
import com.galnorio.WhatsUp.R
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// viewType 0 shows received deleted messages, any other value sent deleted messages
class DeletedMessageAdapter(
   activity: Activity,
   @JvmField val itemClickListener: ItemClickListener,
   private val viewType: Int
): ChatItemAdapterBase<List<ChatMessage>>() {

    /**
     * Taken from the activity once at construction and reused for every row this adapter inflates.
     */
    private  val inflater = activity.layoutInflater
    /**
     * True only for DELETED_RECEIVE when viewType is 0 and only for DELETED_SEND otherwise, so a
     * receive instance and a send instance never claim the same row; position must be a valid
     * index into items.
     */
    override fun isForViewType(position: Int, items: List<ChatMessage>): Boolean {
        return isDeletedReceive(position, items)
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the row itself; the holder
     * class chosen here must match the cast in bindDeletedItem for the same viewType.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when(viewType) {

            0 -> {
                val view = inflater.inflate(R.layout.reciever_deleted_itemview_layout,
                    parent, false)
                ReceiverDeletedViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.sender_deleted_itemview_layout,
                    parent, false)
                SenderDeletedViewHolder(view)
            }
        }
    }

    override fun bindViewHolder(items: List<ChatMessage>, position: Int,
                                holder: RecyclerView.ViewHolder, payloads: List<Any>) {

        bindDeletedItem(items, position, holder, payloads)
    }

    private fun isDeletedReceive(position: Int, messages: List<ChatMessage>): Boolean {
        return when(viewType) {
            0 -> {
                val message = messages[position]
                message.type == "DELETED_RECEIVE"
            }

            else -> {
                val message = messages[position]
                message.type == "DELETED_SEND"
            }
        }
    }

    /**
     * Both branches run the same steps and differ only in holder class, the previous-row types
     * that continue a group, the drawables and the listener constants. The holder cast throws
     * ClassCastException if the holder was not created by this adapter's onCreateViewHolder.
     */
    private fun bindDeletedItem(chatList: List<ChatMessage>, i: Int,
                                holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        when(viewType) {

            0 -> {
                holder as ReceiverDeletedViewHolder
                val message = chatList[i]

                holder.timeText.text = formatTime(message.time)
                val mainLayout = holder.mainLayout

                // The first row has no predecessor, so the grouping check is skipped and this
                // method leaves its background and margin as the view already has them.
                if (i != 0) {
                    // A row joins the group above when the previous row has the same type or any
                    // listed received type. Example: after a RECEIVED row this deleted row gets
                    // bg_receiver_second and a 2 px top margin; after a SEND row it gets
                    // bg_receiver_first and resetTopMargin.
                    if (chatList[i].type == chatList[i - 1].type || chatList[i -1].type == "RECEIVED"
                        || chatList[i - 1].type == "MEDIA_RECEIVED" || chatList[i - 1].type == "VOICE_RECEIVED"
                        || chatList[i - 1].type == "REPLY_RECEIVED" || chatList[i - 1].type == "OPENED_RECEIVE"
                        || chatList[i - 1].type == "RECEIVE_EMOJI" || chatList[i - 1].type == "REPLY_MEDIA_RECEIVED" || chatList[i - 1].type == "RECEIVE_URDU"
                    ) {
                        val bubbleContainer = holder.bubbleContainer
                        // Padding is captured before the background change and written back after
                        // it, because setting a drawable background can replace the view's padding
                        // with the drawable's own padding.
                        val paddingTop = bubbleContainer.paddingTop
                        val paddingBottom = bubbleContainer.paddingBottom
                        val paddingLeft = bubbleContainer.paddingLeft
                        val paddingRight = bubbleContainer.paddingRight

                        bubbleContainer.setBackgroundResource(R.drawable.bg_receiver_second) // 2nd drawable
                        bubbleContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

                        // The cast requires the parent to give margin-aware params; assigning
                        // layoutParams back is what makes the new margin apply on the next layout
                        // pass.
                        val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = 2  // 2 px tight
                        mainLayout.layoutParams = params

                    } else {
                        val bubbleContainer = holder.bubbleContainer
                        val paddingTop = bubbleContainer.paddingTop
                        val paddingBottom = bubbleContainer.paddingBottom
                        val paddingLeft = bubbleContainer.paddingLeft
                        val paddingRight = bubbleContainer.paddingRight

                        bubbleContainer.setBackgroundResource(R.drawable.bg_receiver_first) // 1st drawable
                        bubbleContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                        // Paired with the 2 px margin of the grouped branch; a recycled holder
                        // would otherwise keep whatever margin its previous binding set.
                        resetTopMargin(mainLayout)
                    }
                }


                // The listeners capture i and message at bind time. The trailing constants (3 for
                // click, 2 for long click) are passed through unchanged and differ from the ones
                // in the sent branch.
                mainLayout.setOnClickListener(ChatMessageClickListener(this, i, message, 3))

                mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, i, message, 2))
            }

            else -> {
                holder as SenderDeletedViewHolder

                val message = chatList[i]
                holder.timeText.text = formatTime(message.time)

                val mainLayout = holder.mainLayout

                if (i != 0) {
                    // Same rule on the sent side: DELETED_SEND after MEDIA_SENDER gets
                    // bg_sender_second_msg and a 2 px margin, while after RECEIVED it gets
                    // bg_sender_first_msg.
                    if (chatList[i].type == chatList[i - 1].type || chatList[i - 1].type == "SEND"
                        || chatList[i - 1].type == "MEDIA_SENDER" || chatList[i - 1].type == "VOICE_SEND"
                        || chatList[i - 1].type == "REPLY_SEND" || chatList[i - 1].type == "OPENED_SEND"
                        || chatList[i - 1].type == "SEND_EMOJI" || chatList[i - 1].type == "REPLY_MEDIA_SEND" || chatList[i - 1].type == "SEND_URDU"
                    ) {
                        val bubbleContainer = holder.bubbleContainer
                        val paddingTop = bubbleContainer.paddingTop
                        val paddingBottom = bubbleContainer.paddingBottom
                        val paddingLeft = bubbleContainer.paddingLeft
                        val paddingRight = bubbleContainer.paddingRight

                        bubbleContainer.setBackgroundResource(R.drawable.bg_sender_second_msg) // 2nd drawable
                        bubbleContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

                        val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = 2  // 2 px tight
                        mainLayout.layoutParams = params

                    } else {
                        val bubbleContainer = holder.bubbleContainer
                        val paddingTop = bubbleContainer.paddingTop
                        val paddingBottom = bubbleContainer.paddingBottom
                        val paddingLeft = bubbleContainer.paddingLeft
                        val paddingRight = bubbleContainer.paddingRight

                        bubbleContainer.setBackgroundResource(R.drawable.bg_sender_first_msg) // 1st drawable
                        bubbleContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                        resetTopMargin(mainLayout)
                    }
                }

                //################################################################################

                mainLayout.setOnClickListener(ChatMessageClickListener(this, i, message, 10))

                // Sent rows pass 10 and 9 where received rows pass 3 and 2, so the listeners can
                // tell the two directions apart by these values.
                mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, i, message, 9))
            }

        }
    }

    /**
     * Converts epoch milliseconds using the device's default time zone and locale. The h:mm a
     * pattern is a 12-hour clock, so 15:05 local time reads 3:05 PM and 00:30 reads 12:30 AM in an
     * English locale; a new formatter is built on each call.
     */
    private fun formatTime(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat("h:mm a", Locale.getDefault())
        return format.format(date)
    }
}
