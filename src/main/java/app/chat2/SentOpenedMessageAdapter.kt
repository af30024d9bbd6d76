/*
 * Binds chat rows of type "OPENED_SEND", with isForViewType selecting them and onCreateViewHolder
 * inflating a SenderOpenedViewHolder for onBindViewHolder to fill. Binding sets the time and picks
 * the bubble shape and top margin from the type of the previous message. It then shows a delivery
 * tick whose icon and tint follow the status, and the reaction icon. An "Opened" label or a
 * "Video"/"Photo" label is shown with a matching icon, and the click listeners are attached. The
 * data must be a List<ChatMessage>, because both overridden methods cast it.
 */
package app.chat2

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatItemAdapterBase
import app.chat.ChatMessageClickListener
import app.chat.ChatMessageLongClickListener
import app.chat.resetTopMargin
import app.chat.MessageRetryClickListener
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import com.galnorio.WhatsUp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SentOpenedMessageAdapter(
    val activity: Activity,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {

    val inflater: LayoutInflater = activity.getLayoutInflater()

    /**
     * The cast is unchecked: another element type fails on access, and an out-of-range pos throws.
     */
    override fun isForViewType(pos: Int, items: Any?): Boolean {
        val chatMessages = items as List<ChatMessage>
        return chatMessages[pos].type == "OPENED_SEND"
    }

    override fun onBindViewHolder(dataList: Any?, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val chatMessages = dataList as List<ChatMessage>
        val viewHolder = holder as SenderOpenedViewHolder
        val chatMessage = chatMessages[position]

        // "h:mm a" formats the epoch-millisecond time in 12-hour form, e.g. "9:30 AM".
        val diffTime = Date(chatMessage.time)
        val format = "h:mm a"
        val localeTime = SimpleDateFormat(
            format,
            Locale.getDefault()
        )
        val actualTime = localeTime.format(diffTime)
        viewHolder.timeText.setText(actualTime)

        val mainLayout = viewHolder.mainLayout

        // The first test holds when the previous row is also "OPENED_SEND", because the bound row
        // always has that type. For example, a previous "VOICE_SEND" gives the second bubble and a
        // 2px margin, while a previous "RECEIVED" gives the first bubble and a reset margin.
        if (position != 0) {
            // A message following another sent message gets the compact bubble and a small top margin.
            if (chatMessages[position].type == chatMessages[position - 1].type || (chatMessages[position - 1].type == "SEND" || chatMessages[position - 1].type == "MEDIA_SENDER" || chatMessages[position - 1].type == "VOICE_SEND" || chatMessages[position - 1].type == "REPLY_SEND" || chatMessages[position - 1].type == "DELETED_SEND" || chatMessages[position - 1].type == "SEND_EMOJI" || chatMessages[position - 1].type == "REPLY_MEDIA_SEND" || chatMessages[position - 1].type == "SEND_URDU")) {
                // The paddings are saved first because setBackgroundResource can replace the
                // view's padding with the drawable's own padding, and setPadding then restores
                // them.
                val topMargin = viewHolder.bubbleContainer.paddingTop
                val bottomMargin = viewHolder.bubbleContainer.paddingBottom
                val startMargin = viewHolder.bubbleContainer.paddingLeft
                val endMargin = viewHolder.bubbleContainer.paddingRight
                viewHolder.bubbleContainer.setBackgroundResource(R.drawable.bg_sender_second_msg)
                viewHolder.bubbleContainer.setPadding(
                    startMargin,
                    topMargin,
                    endMargin,
                    bottomMargin
                )
                val mainLp = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Margins in layout params are pixels.
                mainLp.topMargin = 2
                mainLayout.setLayoutParams(mainLp)
            } else {
                val topMargin = viewHolder.bubbleContainer.paddingTop
                val bottomMargin = viewHolder.bubbleContainer.paddingBottom
                val startMargin = viewHolder.bubbleContainer.paddingLeft
                val endMargin = viewHolder.bubbleContainer.paddingRight
                viewHolder.bubbleContainer.setBackgroundResource(R.drawable.bg_sender_first_msg)
                viewHolder.bubbleContainer.setPadding(
                    startMargin,
                    topMargin,
                    endMargin,
                    bottomMargin
                )
                // This undoes the 2px margin that a recycled row may still have from an earlier
                // binding.
                resetTopMargin(mainLayout)
            }
        }

        // Tick icon reflects the delivery state.
        val status = chatMessage.status
        val imageView = viewHolder.tickImage
        // "DELIVERED" and "READ" share the double tick and differ only in tint. Null or any other
        // status keeps the previous icon and tint.
        when (status) {
            "NOT_DELIVERED" -> {
                imageView.setImageResource(R.drawable.single_tick_newewewewewe)
                val colorFilter = ContextCompat.getColor(activity, R.color.wa_icon_color)
                // SRC_IN paints the icon's opaque pixels in the given colour.
                imageView.setColorFilter(colorFilter, android.graphics.PorterDuff.Mode.SRC_IN)
            }

            "DELIVERED" -> {
                imageView.setImageResource(R.drawable.double_tick_newweweewewe)
                val colorFilter = ContextCompat.getColor(activity, R.color.wa_icon_color)
                imageView.setColorFilter(colorFilter, android.graphics.PorterDuff.Mode.SRC_IN)
            }

            "READ" -> {
                imageView.setImageResource(R.drawable.double_tick_newweweewewe)
                val colorFilter = ContextCompat.getColor(activity, R.color.tick_read_color)
                imageView.setColorFilter(colorFilter, android.graphics.PorterDuff.Mode.SRC_IN)
            }

            "WAITING" -> {
                imageView.setImageResource(R.drawable.msg_not_send)
                val colorFilter = ContextCompat.getColor(activity, R.color.wa_icon_color)
                imageView.setColorFilter(colorFilter, android.graphics.PorterDuff.Mode.SRC_IN)
            }
        }

        val receivedReaction = chatMessage.reaction
        val reactionImage = viewHolder.reactionImage
        // An unlisted reaction name leaves the icon visible with its previous image.
        if (receivedReaction != null) {
            reactionImage.setVisibility(View.VISIBLE)
            when (receivedReaction) {
                "HEART" -> reactionImage.setImageResource(R.drawable.heart)
                "LIKE" -> reactionImage.setImageResource(R.drawable.like)
                "LAUGH" -> reactionImage.setImageResource(R.drawable.happy)
                "SAD" -> reactionImage.setImageResource(R.drawable.sad)
                "SORRY" -> reactionImage.setImageResource(R.drawable.sorry)
                "WOW" -> reactionImage.setImageResource(R.drawable.wow)
            }
        } else {
            reactionImage.setVisibility(View.GONE)
        }

        val openedMediaInfo = chatMessage.opened
        // Without an opened group, the text and icon keep their previous content.
        if (openedMediaInfo != null) {
            val isOpened = openedMediaInfo.isOpened
            val editText = viewHolder.messageText
            // The if expression sets the label and returns the icon to show. Style 2 is
            // Typeface.ITALIC and style 0 is Typeface.NORMAL, applied to the text's current
            // typeface.
            val resourceId = if (isOpened) {
                editText.setText("Opened")
                editText.setTypeface(editText.typeface, 2)
                R.drawable.opened
            } else {
                val baseType = openedMediaInfo.mediaType
                // The false argument makes the match case-sensitive, so "video" shows "Video" but
                // "VIDEO" shows "Photo".
                if (baseType.equals("video", false)) {
                    editText.setText("Video")
                } else {
                    editText.setText("Photo")
                }
                editText.setTypeface(editText.typeface, 0)
                R.drawable.not_opened
            }
            val imageView2 = viewHolder.messageImage
            imageView2.setImageResource(resourceId)
            // The opened and not-opened icons share one tint, set after each icon is assigned.
            val colorFilter2 = ContextCompat.getColor(activity, R.color.wa_icon_color)
            imageView2.setColorFilter(colorFilter2, android.graphics.PorterDuff.Mode.SRC_IN)
        }

        // New listeners on each bind hold this binding's position and message.
        mainLayout.setOnClickListener(ChatMessageClickListener(this, position, chatMessage, 12))
        mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, position, chatMessage, 11))
        reactionImage.setOnClickListener(MessageRetryClickListener(11, chatMessage))
    }

    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val inflate =
            inflater.inflate(R.layout.sender_opened_itemview, parent, false)
        return SenderOpenedViewHolder(inflate)
    }
}
