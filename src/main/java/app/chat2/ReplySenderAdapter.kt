/*
 * Binds one chat row for a reply the user sent: the message text, a 12-hour time stamp, a grouped
 * or first-in-group bubble background, the status tick, the reaction icon and click listeners.
 * isForViewType claims a row by its exact type, and onCreateViewHolder inflates
 * reply_s_itemview_layout into a ReplySenderViewHolder. The quoted message is looked up by id on
 * an IO coroutine and handed to the holder's bindReplyState on the main thread. The item view's
 * tag is set to the bound message before the lookup starts, so a result that arrives after the row
 * was rebound is dropped.
 */
package app.chat2

import android.app.Activity
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatItemAdapterBase
import app.chat.ChatMessageClickListener
import app.chat.ChatMessageLongClickListener
import app.chat.MessageRetryClickListener
import app.chat.resetTopMargin
import app.chat.setBackgroundAndPadding
import app.database.DatabaseManager
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import com.galnorio.WhatsUp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Renders list items whose state is "REPLY_SEND". The reply preview is filled in asynchronously
 * after the rest of the row is bound.
 */
class ReplySenderAdapter(@JvmField val activity: Activity, @JvmField val itemClickListener: ItemClickListener) :
    ChatItemAdapterBase<Any>() {

    /**
     * Taken once from the activity at construction and reused for every inflate.
     */
    val inflater: LayoutInflater = activity.layoutInflater
    /**
     * items must be a List<ChatMessage>; the unchecked cast throws ClassCastException otherwise,
     * and a position outside the list throws IndexOutOfBoundsException. Only an exact,
     * case-sensitive REPLY_SEND type matches.
     */
    override fun isForViewType(position: Int, item: Any?): Boolean {
        return (item as List<ChatMessage>)[position].type == "REPLY_SEND"
    }

    override fun bindViewHolder(
        items: Any?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val msgList = items as List<ChatMessage>  // Get the list of messages
        // The cast also smart-casts holder, which is why holder.messageText and the other holder
        // fields below compile; any other holder type throws ClassCastException here.
        val sentReplyHolder = holder as ReplySenderViewHolder  // Cast the holder

        val msg = msgList[position]  // Get the current message
        // This is declared outside the coroutine so the IO block can fill it and the Main block
        // can read it. It stays null when the message has no reply or rMsgID.
        var repliedMessage: ChatMessage? = null  // The replied message, once loaded

        val status = msg.status  // Message status (delivered, read, etc.)
        holder.messageText.text = msg.message  // Set the message text

        // Format timestamp
        val formattedTime =
            SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(msg.time))
        // Date takes msg.time as epoch milliseconds, and h:mm a gives a 12-hour clock with no
        // leading zero, e.g. 14:05 local time shows 2:05 PM in an English locale.
        holder.timeText.text = formattedTime

        // Set sender name
        holder.senderNameText.text = "You"

        // Adjust background and margins based on whether the previous message was also sent by this user
        val mainLayout = sentReplyHolder.mainLayout
        // The first row has no predecessor, so its background and margin are left as the view
        // already has them.
        if (position != 0) {
            // Only the previous row's type is read; the row after this one has no effect on this
            // row's grouping.
            val afterSend = msgList[position - 1].type == "SEND"
            val afterMediaSend = msgList[position - 1].type == "MEDIA_SENDER"
            val afterVoiceSend = msgList[position - 1].type == "VOICE_SEND"
            val afterReplySend = msgList[position - 1].type == "REPLY_SEND"
            val afterOpenedSend = msgList[position - 1].type == "OPENED_SEND"
            val afterDeletedSend = msgList[position - 1].type == "DELETED_SEND"
            // A previous REPLY_SEND counts as well, so consecutive sent replies chain with the
            // second-message drawable.
            val afterOtherSent = msgList[position - 1].type == "SEND_EMOJI" || msgList[position - 1].type == "REPLY_MEDIA_SEND" || msgList[position - 1].type == "SEND_URDU"

            // A previous message in any sent-type state groups this one under it, using the
            // "second" drawable and a 2px top margin. Otherwise the "first" drawable is used. For
            // example, a previous "RECEIVED" gives first.
            if (afterSend || afterMediaSend || afterVoiceSend || afterReplySend || afterOpenedSend || afterDeletedSend || afterOtherSent) {
                val bubbleLayout = holder.bubbleLayout
                val newPaddingLeft = bubbleLayout.paddingLeft
                val newPaddingTop = bubbleLayout.paddingTop
                val newPaddingBottom = bubbleLayout.paddingBottom
                // The current left, top and bottom paddings are read first and passed back in, so
                // swapping the background keeps them.
                setBackgroundAndPadding(
                    bubbleLayout,
                    R.drawable.bg_sender_second_msg,
                    newPaddingLeft,
                    newPaddingTop,
                    newPaddingBottom
                )

                // The cast needs the parent's params to be MarginLayoutParams; assigning them back
                // makes the view lay out again with the 2 pixel margin.
                val params = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 2
                mainLayout.layoutParams = params
            } else {
                val bubbleLayout = holder.bubbleLayout
                val newPaddingLeft = bubbleLayout.paddingLeft
                val newPaddingTop = bubbleLayout.paddingTop
                val newPaddingBottom = bubbleLayout.paddingBottom
                setBackgroundAndPadding(
                    bubbleLayout,
                    R.drawable.bg_sender_first_msg,
                    newPaddingLeft,
                    newPaddingTop,
                    newPaddingBottom
                )
                // With no sent predecessor, resetTopMargin replaces the 2 pixel grouping margin on
                // mainLayout.
                resetTopMargin(mainLayout)
            }
        }
        val tickImage = sentReplyHolder.tickImage

        // SRC_IN tints only the drawable's opaque pixels with the given colour, so "READ" differs
        // from "DELIVERED" only by colour. A status outside these four leaves the tick image and
        // filter unchanged.
        when (status) {
            "WAITING" -> {
                tickImage.setImageResource(R.drawable.msg_not_send)
                tickImage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.wa_icon_color
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            "DELIVERED" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tickImage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.wa_icon_color
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            "READ" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tickImage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.tick_read_color
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            "NOT_DELIVERED" -> {
                tickImage.setImageResource(R.drawable.single_tick_newewewewewe)
                tickImage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.wa_icon_color
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
        // A reaction string not listed below keeps the view visible with its previous image.
        val reaction = msg.reaction
        val reactionImage = sentReplyHolder.reactionImage
        // Set reaction image
        if (reaction != null) {
            reactionImage.visibility = View.VISIBLE
            when (reaction) {
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
                "SAD" -> reactionImage.setImageResource(R.drawable.sad)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
            }
        } else {
            reactionImage.visibility = View.GONE
        }

        // Load the replied message off the main thread
        // The row keeps its message, so a lookup that ends after the row is rebound binds nothing.
        sentReplyHolder.itemView.tag = msg
        // repliedMessage is a local var written inside this lambda, so Kotlin keeps it in a shared
        // Ref.ObjectRef; the Main block reads it only after the IO part has finished, since both
        // run in order within the same coroutine. A fresh scope is made on every bind, so nothing
        // here cancels an earlier lookup; the tag check below is what discards it.
        CoroutineScope(Dispatchers.IO).launch {
            // Check if this message refers to a replied message
            msg.reply?.rMsgID?.let { repliedId ->
                val messageId = repliedId.toInt()
                val viewModel = DatabaseManager.getInstance()
                // Fetch the replied message by its ID
                repliedMessage = viewModel.getMessageById(messageId)
            }

            // Switch to the Main thread to update UI
            withContext(Dispatchers.Main) {
                // The check uses reference identity, so even an equal copy of msg bound later
                // counts as a different row and the result is dropped.
                if (sentReplyHolder.itemView.tag !== msg) return@withContext
                // This is called even when the replied message is null, so bindReplyState must
                // handle a missing reply.
                sentReplyHolder.bindReplyState(
                    sentReplyHolder,
                    this@ReplySenderAdapter,
                    msg,
                    repliedMessage
                )
            }
        }
        // Listeners are set on every bind, replacing the previous ones, and carry position and msg
        // as they were at this bind.
        mainLayout.setOnClickListener(
            ChatMessageClickListener(
                this@ReplySenderAdapter,
                position,
                msg,
                13
            )
        )
        mainLayout.setOnLongClickListener(
            ChatMessageLongClickListener(
                this@ReplySenderAdapter,
                position,
                msg,
                12
            )
        )
        // A GONE reaction image cannot be clicked, so this listener only takes effect when msg has
        // a reaction.
        reactionImage.setOnClickListener(MessageRetryClickListener(12, msg))
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // Passing parent lets the inflater build layout params for the RecyclerView even though
        // the view is not attached here.
        val view = inflater.inflate(
            R.layout.reply_s_itemview_layout,
            parent,
            false
        )
        return ReplySenderViewHolder(
            view
        )
    }

    /**
     * Returns the first 10 characters only when the text is longer than 10. Null or shorter text
     * returns null, not the text. For example, "Hello world!" (12 chars) gives "Hello worl", and
     * "Hi" gives null.
     */
    fun shortenPreview(text: String?): String? {
        // The check is strictly greater than 10, so a text of exactly 10 characters also returns
        // null; TextUtils.substring copies characters 0 to 9.
        return if (text != null && text.length > 10) TextUtils.substring(text, 0, 10) else null
    }
}
