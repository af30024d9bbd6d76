/*
 * Binds outgoing reply rows of type "REPLY_MEDIA_SEND", which carry an attached image.
 * bindViewHolder sets the text, time and the fixed "You" label, chooses the bubble shape from the
 * previous item's type, and picks the tick icon from the delivery status. It also sets the
 * reaction icon and loads the image from its file path. It then looks up the replied-to message on
 * the IO dispatcher. Back on the main thread, ReplySenderMediaQuoteBinder runs only if the row's
 * tag is still this bind's message. The tag is set before the coroutine starts, so that check
 * always compares against the latest bind.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.graphics.PorterDuff
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.setBackgroundAndPadding
import app.chat.MessageRetryClickListener
import app.database.DatabaseManager
import com.galnorio.WhatsUp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReplySenderMediaAdapter(
    @JvmField val activity: Activity, @JvmField val itemClickListener: ItemClickListener
): ChatItemAdapterBase<Any>(){
    val inflater: LayoutInflater = activity.layoutInflater

    override fun isForViewType(position: Int, items: Any): Boolean {
        // The match is on the exact type string, so any other value is left to another adapter.
        return (items as List<ChatMessage>)[position].type ==  "REPLY_MEDIA_SEND"
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return SenderMediaReplyHolder(inflater.inflate(R.layout.reply_s_media_itemview_layout, parent, false))
    }

    override fun bindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val list = items as List<ChatMessage>
        val typedHolder = (holder as SenderMediaReplyHolder)
        val senderMessage = list[position]
        val messageRef = Ref.ObjectRef<ChatMessage?>()

        typedHolder.messageText.text = senderMessage.message
        typedHolder.timeText.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(senderMessage.time))
        // The label is fixed for every row this adapter binds, whatever the message holds.
        typedHolder.senderName.text = "You"

        val mainLayout = typedHolder.mainLayout
        // A recycled row first gets back the layout's first bubble and 6dp top margin.
        setBackgroundAndPadding(typedHolder.bubbleLayout, R.drawable.bg_sender_first_msg, typedHolder.bubbleLayout.paddingLeft, typedHolder.bubbleLayout.paddingTop, typedHolder.bubbleLayout.paddingBottom)
        resetTopMargin(mainLayout)
        // Row 0 has no predecessor, so it keeps the first bubble and the reset margin set just
        // above.
        if (position != 0){
            // Messages following one from the same side use the continuation bubble
            val isPreviousSameSender = list[position - 1].type == "SEND" ||
                    list[position - 1].type == "MEDIA_SENDER" ||
                    list[position - 1].type == "VOICE_SEND" ||
                    list[position - 1].type == "REPLY_SEND" ||
                    list[position - 1].type == "OPENED_SEND" ||
                    list[position - 1].type == "DELETED_SEND" ||
                    list[position - 1].type == "REPLY_MEDIA_SEND"

            val bubble = typedHolder.bubbleLayout
            if (!isPreviousSameSender){
                setBackgroundAndPadding(bubble, R.drawable.bg_sender_first_msg, bubble.paddingLeft,  bubble.paddingTop,  bubble.paddingBottom)

            }else{
                setBackgroundAndPadding(bubble, R.drawable.bg_sender_second_msg, bubble.paddingLeft,  bubble.paddingTop,  bubble.paddingBottom)
                val lp = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is set in raw pixels, so 2 means 2px.
                lp.topMargin = 2
                mainLayout.layoutParams = lp
            }
        }



        val statusString = senderMessage.status
        val tickImage = typedHolder.tickImage
        // DELIVERED and READ share the double-tick drawable and differ only in tint. SRC_IN
        // recolors the drawable's opaque pixels. Any status outside these four leaves the recycled
        // view's previous icon and tint in place.
        when (statusString) {
            "WAITING" -> {
                tickImage.setImageResource(R.drawable.msg_not_send)
                tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)

            }
            "DELIVERED" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
            }
            "NOT_DELIVERED" -> {
                tickImage.setImageResource(R.drawable.single_tick_newewewewewe)
                tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
            }
            "READ" -> {
                tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.tick_read_color), PorterDuff.Mode.SRC_IN)
            }
        }

        val reactionImage = typedHolder.reactionImage
        val liked = senderMessage.reaction

        // A null reaction hides the icon. A value outside the six listed ones keeps the icon
        // visible with its previous image.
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

        val replyImage = typedHolder.replyImage
        val mediaUri = senderMessage.media
        val uri =  Uri.parse("file://${mediaUri?.mediaUri}")
        replyImage.visibility = View.VISIBLE
        // setImageURI decodes the file on the calling thread, which here is the main thread during
        // bind.
        replyImage.setImageURI(uri)


        // The linked message is fetched off the main thread. With no reply or rMsgID,
        // messageRef.element stays null.
        // The row keeps its message, so a lookup that ends after the row is rebound binds nothing.
        typedHolder.itemView.tag = senderMessage
        // A new scope is created for each bind, and the job is not cancelled when the row scrolls
        // off. messageRef is a new holder for this bind, so each coroutine writes only to its own
        // holder.
        CoroutineScope(Dispatchers.IO).launch {
            // With no rMsgID, no lookup is done, yet the binder below still runs with a null
            // element.
            senderMessage.reply?.rMsgID?.toInt()?.let { id ->
                messageRef.element = DatabaseManager.getInstance().getMessageById(id)
            }

            withContext(Dispatchers.Main){
                // The check uses identity (!==), not equality. A rebind with an equal but distinct
                // message object from a new list also counts as changed, and the stale result is
                // dropped.
                if (typedHolder.itemView.tag !== senderMessage) return@withContext
                // The binder runs synchronously inside the main-thread context through
                // invokeSuspend(Unit). The null argument is passed as it stands.
                ReplySenderMediaQuoteBinder(
                    typedHolder,
                    this@ReplySenderMediaAdapter,
                    senderMessage,
                    null, messageRef
                ).invokeSuspend(Unit)
            }
        }

        // The position is captured at bind time. If items shift without a rebind, the listener
        // keeps the old index.
        mainLayout.setOnClickListener(
            ChatMessageClickListener(
                this,
                position,
                senderMessage, 14
            )
        )
        mainLayout.setOnLongClickListener(
            ChatMessageLongClickListener(
                this,
                position,
                senderMessage, 13
            )
        )
        reactionImage.setOnClickListener(
            MessageRetryClickListener(
                13, senderMessage
            )
        )
    }



    /**
     * Returns the first 10 characters only when the string is longer than 10. Strings of 10 or
     * fewer characters, and null, are returned as they are.
     */
    fun truncate(str: String?): String?{
        return if (str != null && str.length > 10) TextUtils.substring(str, 0, 10) else str
    }
}
