/*
 * Binds rows of type "VOICE_SEND", the sent voice messages, in a chat list split across per-type
 * adapters. bindViewHolder fills a SenderVoiceViewHolder with the send time, duration, delivery
 * tick and reaction. It also builds a waveform from the voice file, shows the listened and
 * forwarded states, and picks the bubble shape from the previous row's type. The play button's
 * MediaActionClickListener receives this adapter itself, and the mediaPlayer and mediaPath fields
 * exist once per adapter, shared by all rows rather than kept per holder.
 */
package app.chat2

import app.adapter.ChatItemAdapterBase
import android.app.Activity
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.MessageRetryClickListener
import app.chat.click.MediaActionClickListener
import com.galnorio.WhatsUp.R
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import rm.com.audiowave.AudioWaveView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * audioUri is one value for the whole adapter; it is set as every row's avatar image and logged on
 * each bind.
 */
class SenderVoiceAdapter(
    private val activity: Activity,
    private val audioUri: String?,
    @JvmField val itemClickListener: ItemClickListener,
) : ChatItemAdapterBase<Any>() {

    private val inflater: LayoutInflater = activity.layoutInflater
    private val logTag = "SenderVoiceAdaptor"
    @JvmField var mediaPlayer: MediaPlayer? = null
    /** The voice file mediaPlayer plays. */
    @JvmField var mediaPath: String? = null

    override fun isForViewType(i: Int, list: Any?): Boolean {
        return (list as List<ChatMessage>)[i].type == "VOICE_SEND"
    }

    override fun bindViewHolder(
        list: Any?,
        i: Int,
        viewHolder: RecyclerView.ViewHolder,
        list2: MutableList<Any>
    ) {
        // Items are typed as nullable, but the bound item and the one before it are dereferenced
        // with !!, so a null at either position throws NullPointerException.
        val items = list as List<ChatMessage?>
        val holder = viewHolder as SenderVoiceViewHolder
        val item = items[i]
        Log.d(logTag, "uri : $audioUri")
        holder.avatar.setImageURI(audioUri)
        val timeStamp = item!!.time
        val date = Date(timeStamp)
        val dateFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        // Same "h:mm a" format in the device locale, rebuilt per bind; 15:05 shows as "3:05 PM"
        // under an English locale.
        holder.timeText.text = dateFormat.format(date)
        holder.playImage.setOnClickListener(MediaActionClickListener(this, 6, item))
        val voiceInfo = item.voice
        val duration = voiceInfo?.voiceDuration
        // With no voice info the duration text is set to null, which a TextView shows as empty.
        holder.durationText.text = duration

        // A recycled row first gets back the layout's 6dp top margin.
        resetTopMargin(holder.voiceLayout)
        // A message following one from the same side gets the continuation bubble
        if (i != 0) {
            // Example: after "VOICE_SEND" or "DELETED_SEND" the row takes the continuation bubble
            // and a 2-pixel top margin; after "RECEIVED" or "SEND_EMOJI" it gets the first bubble.
            // At i == 0 only the margin reset above runs, so the bubble keeps its inflated or
            // last-bound background.
            val lastMessageType = items[i - 1]!!.type
            if (lastMessageType != "SEND" && lastMessageType != "MEDIA_SENDER" && lastMessageType != "VOICE_SEND" && lastMessageType != "REPLY_SEND" && lastMessageType != "OPENED_SEND" && lastMessageType != "DELETED_SEND") {
                // Each padding side is read before the background change and written back after
                // it, since setBackgroundResource can replace padding with the drawable's own.
                val paddingTop = holder.bubble.paddingTop
                val paddingBottom = holder.bubble.paddingBottom
                val paddingStart = holder.bubble.paddingLeft
                val paddingEnd = holder.bubble.paddingRight
                holder.bubble.setBackgroundResource(R.drawable.bg_sender_first_msg)
                holder.bubble.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            } else {
                val paddingTop = holder.bubble.paddingTop
                val paddingBottom = holder.bubble.paddingBottom
                val paddingStart = holder.bubble.paddingLeft
                val paddingEnd = holder.bubble.paddingRight
                holder.bubble.setBackgroundResource(R.drawable.bg_sender_second_msg)
                holder.bubble.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)

                val params = holder.voiceLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The 2 is in pixels, because MarginLayoutParams hold pixels; reassigning
                // layoutParams makes the view lay out again.
                params.topMargin = 2
                holder.voiceLayout.layoutParams = params

            }
        }

        // Statuses other than these four, or null, keep the tick from the previous bind; "READ"
        // differs from "DELIVERED" only in its tint colour.
        when (item.status) {
            "WAITING" -> {
                holder.tickImage.setImageResource(R.drawable.msg_not_send)
                holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
            }
            "NOT_DELIVERED" -> {
                holder.tickImage.setImageResource(R.drawable.single_tick_newewewewewe)
                holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
            }
            "DELIVERED" -> {
                holder.tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN)
            }
            "READ" -> {
                holder.tickImage.setImageResource(R.drawable.double_tick_newweweewewe)
                holder.tickImage.setColorFilter(ContextCompat.getColor(activity, R.color.tick_read_color), PorterDuff.Mode.SRC_IN)
            }
        }

        val emoji = items[i]!!.reaction
        // A reaction name outside the six leaves the icon shown with its previous image.
        if (emoji != null) {
            holder.reactionImage.visibility = View.VISIBLE
            when (emoji) {
                "LIKE" -> holder.reactionImage.setImageResource(R.drawable.like)
                "WOW" -> holder.reactionImage.setImageResource(R.drawable.wow)
                "SORRY" -> holder.reactionImage.setImageResource(R.drawable.sorry)
                "HEART" -> holder.reactionImage.setImageResource(R.drawable.heart)
                "LAUGH" -> holder.reactionImage.setImageResource(R.drawable.happy)
                "SAD" -> holder.reactionImage.setImageResource(R.drawable.sad)
            }
        } else {
            holder.reactionImage.visibility = View.GONE
        }

        // With no voice info, the wave, mic and seek bar keep their state from the previous bind.
        if (voiceInfo != null) {
            // The waveform bytes are read from the file at voiceUri on every bind; a file that is
            // gone gives an empty wave. With no path, the wave view keeps whatever it showed before.
            if (voiceInfo.voiceUri != null) {
                // The raw bytes of the whole file, not decoded audio samples, go to the wave view,
                // and they are read during the bind itself.
                val byteArray = voiceInfo.voiceUri?.let { File(it).takeIf { file -> file.canRead() }?.readBytes() }
                holder.waveView.setRawData(byteArray ?: ByteArray(0))
            }

            // When isListen is set, the row uses the blue mic with the plain seek bar background.
            // Otherwise it uses the grey mic with the green background.
            if (voiceInfo.isListen) {
                holder.seekBar.setBackgroundResource(R.drawable.bg_circle_seekbar)
                holder.micImage.setImageResource(R.drawable.what_mic_blue)
            } else {
                holder.micImage.setImageResource(R.drawable.ic_mic_with_strok_grey)
                holder.seekBar.setBackgroundResource(R.drawable.bg_circle_seekbar_green)
            }
        }

        // A forwarded message swaps the mic and avatar for the forward image and label. Both
        // branches set all four views, so a recycled row never keeps the other state.
        if (item.isForward) {
            holder.forwardImage.visibility = View.VISIBLE
            holder.micImage.visibility = View.GONE
            holder.avatar.visibility = View.GONE
            holder.forwardLayout.visibility = View.VISIBLE

        } else {
            holder.forwardLayout.visibility = View.GONE
            holder.forwardImage.visibility = View.GONE
            holder.micImage.visibility = View.VISIBLE
            holder.avatar.visibility = View.VISIBLE
        }
        // The click and long-click listeners get the position, the message and fixed numbers as
        // given; the reaction icon's listener below gets only a number and the message.
        holder.voiceLayout.setOnClickListener(
            ChatMessageClickListener(
                this,
                i,
                item,
                15
            )
        )
        holder.voiceLayout.setOnLongClickListener(
            ChatMessageLongClickListener(
                this, i, item, 14)
        )

        holder.reactionImage.setOnClickListener(
            MessageRetryClickListener(
                15,
                item
            )
        )
    }

    override fun createViewHolder(viewGroup: RecyclerView): RecyclerView.ViewHolder {
        return SenderVoiceViewHolder(
            inflater.inflate(
                R.layout.sender_voice_itemview,
                viewGroup,
                false
            )
        )
    }
}
