/*
 * Binds chat rows for received voice notes. isForViewType accepts positions whose message type is
 * VOICE_RECEIVED, createViewHolder inflates the receiver voice layout, and bindViewHolder fills
 * that layout from the whole message list. Binding shows the time, duration, waveform, download
 * and played state, reaction and forward marker. It also picks a first or continuation bubble by
 * looking at the previous message. Click and long-click listeners receive the adapter and the
 * message, and the adapter holds one nullable MediaPlayer with its file path for the whole list.
 */
package app.chat2

import android.app.Activity
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChatItemAdapterBase
import app.chat.ChatMessageClickListener
import app.chat.resetTopMargin
import app.chat.ChatMessageLongClickListener
import app.chat.MessageRetryClickListener
import app.chat.click.MediaActionClickListener
import com.galnorio.WhatsUp.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.listener.ItemClickListener
import com.galnorio.WhatsUp.database.entities.ChatMessage
import rm.com.audiowave.AudioWaveView

/**
 * activity is used only for its layoutInflater, and the same avatarUrl is applied to every row
 * this adapter binds.
 */
class VoiceReceiverAdapter(
    activity: Activity,
    val avatarUrl: String?,
    @JvmField val itemClickListener: ItemClickListener
) : ChatItemAdapterBase<Any>() {

    val layoutInflater = activity.layoutInflater
    @JvmField var mediaPlayer: MediaPlayer? = null
    /** The voice file mediaPlayer plays. */
    @JvmField var mediaPath: String? = null

    /**
     * The untyped list is cast to List<ChatMessage>; only the exact type VOICE_RECEIVED matches.
     */
    override fun isForViewType(position: Int, arrayList: Any?): Boolean {
        return (arrayList as List<ChatMessage>)[position].type == "VOICE_RECEIVED"
    }

    override fun bindViewHolder(
        arrayList: Any?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The whole list is needed, not just the item, because the bubble style below depends on
        // the previous message.
        val messagesList = arrayList as List<ChatMessage>
        val viewHolder = holder as ReceiverVoiceViewHolder

        val chatMessage = messagesList[position]

        // Time formatting
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // Date takes the stored time as epoch milliseconds, and the format produces zero-padded
        // 12-hour text such as 09:05 PM.
        val date = Date(chatMessage.time)

        viewHolder.timeText.text = simpleDateFormat.format(date)

        // Click listener for the play button
        val playButton = viewHolder.playImage
        val listener = MediaActionClickListener(this, 5, chatMessage)
        playButton.setOnClickListener(listener)

        val durationText = viewHolder.durationText
        val micImage = viewHolder.micImage
        val voiceAttachment = chatMessage.voice
        // Shows 0:00 when there is no voice attachment or no stored duration.
        val duration = voiceAttachment?.voiceDuration ?: "0:00"
        durationText.text = duration

        // Without an attachment, none of the wave, download or played state below is touched, so
        // those views keep whatever a recycled row last showed.
        if (voiceAttachment != null) {
            // Draw the waveform from the local file
            voiceAttachment.voiceUri?.let {
                val file = File(it)
                // The whole file is read into memory on the binding thread; a missing or
                // unreadable file gives an empty wave.
                val bytes = if (file.canRead()) file.readBytes() else ByteArray(0)
                viewHolder.waveView.setRawData(bytes)
            }
            val status = voiceAttachment.voiceStatus
            val notDownImage = viewHolder.notDownImage

            // Only NOT_DOWN and DOWNLOADED change the icons; any other status keeps the current
            // visibility of both.
            if (status == "NOT_DOWN") {
                notDownImage.visibility = View.VISIBLE
                playButton.visibility = View.GONE
            } else if (status == "DOWNLOADED") {
                notDownImage.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }

            // Played notes get the blue mic and the plain seek-bar background; unplayed notes get
            // the green pair.
            val locallyPlayed = voiceAttachment.isListen // Whether the audio has been played
            val seekBar = viewHolder.seekBar

            // Set mic image and background based on whether the audio has been played
            if (locallyPlayed) {
                seekBar.setBackgroundResource(R.drawable.bg_circle_seekbar)
                micImage.setImageResource(R.drawable.what_mic_blue)
            } else {
                micImage.setImageResource(R.drawable.ic_mic_with_strok_green)
                seekBar.setBackgroundResource(R.drawable.bg_circle_seekbar_green)
            }
        }
        // Adjust layout for chat bubble styling
        val mainLayout = viewHolder.mainLayout
        // A recycled row first gets back the layout's 6dp top margin.
        resetTopMargin(mainLayout)
        // Position 0 has no earlier message, so its background stays as inflated or as last bound.
        if (position != 0) {
            val prevMessageType = messagesList[position - 1].type
            val voiceMsgPaddingLay = viewHolder.voiceLayout

            // When the previous message is any received type, this bubble becomes a continuation:
            // it gets the second-style background and a 3-pixel top margin, tighter than the reset
            // margin.
            when (prevMessageType) {
                "RECEIVED",
                "MEDIA_RECEIVED",
                "VOICE_RECEIVED",
                "REPLY_RECEIVED",
                "OPENED_RECEIVE",
                "DELETED_RECEIVE" -> {
                    // Padding is saved first because setting a background resource can replace the
                    // view's padding with the drawable's own; it is reapplied right after.
                    val top = voiceMsgPaddingLay.paddingTop
                    val bot = voiceMsgPaddingLay.paddingBottom
                    val lef = voiceMsgPaddingLay.paddingLeft
                    val rig = voiceMsgPaddingLay.paddingRight
                    voiceMsgPaddingLay.setBackgroundResource(R.drawable.bg_receiver_second)
                    voiceMsgPaddingLay.setPadding(lef, top, rig, bot)
                    val outLay = mainLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // Raw pixels, not dp, because layout params hold pixel values.
                    outLay.topMargin = 3
                    mainLayout.layoutParams = outLay
                }
                else -> {
                    // The top margin is the 6dp set above.
                    val top = voiceMsgPaddingLay.paddingTop
                    val bot = voiceMsgPaddingLay.paddingBottom
                    val lef = voiceMsgPaddingLay.paddingLeft
                    val rig = voiceMsgPaddingLay.paddingRight
                    // First-in-run bubble background, with the same save and restore of padding.
                    voiceMsgPaddingLay.setBackgroundResource(R.drawable.bg_receiver_first)
                    voiceMsgPaddingLay.setPadding(lef, top, rig, bot)
                }
            }
        }

        // Set reaction image based on the reaction type
        val reaction = chatMessage.reaction
        val reactionImage = viewHolder.reactionImage

        if (reaction != null) {
            reactionImage.visibility = View.VISIBLE
            // An unrecognised reaction name maps to null, which leaves the image visible with
            // whatever drawable it last had.
            val reactionResId = when (reaction) {
                "HEART" -> R.drawable.heart
                "LIKE" -> R.drawable.like
                "LAUGH" -> R.drawable.happy
                "SAD" -> R.drawable.sad
                "SORRY" -> R.drawable.sorry
                "WOW" -> R.drawable.wow
                else -> null
            }
            reactionResId?.let {
                reactionImage.setImageResource(it)
            }
        } else {
            reactionImage.visibility = View.GONE
        }

        // Set avatar URL
        val receiverAvatar = viewHolder.avatar
        // When avatarUrl is null, the image is not set at all.
        avatarUrl?.let {
            receiverAvatar.setImageURI(it)
        }

        // Handle forward state
        val forwardState = chatMessage.isForward
        val forwardImage = viewHolder.forwardImage
        val forwardLayout = viewHolder.forwardLayout
        // Forwarded notes hide the avatar and mic and show the forward marker. The else branch
        // restores all four views, so a recycled row never keeps the other state.
        if (forwardState) {
            receiverAvatar.visibility = View.GONE
            micImage.visibility = View.GONE
            forwardImage.visibility = View.VISIBLE
            forwardLayout.visibility = View.VISIBLE
        } else {
            forwardLayout.visibility = View.GONE
            forwardImage.visibility = View.GONE
            receiverAvatar.visibility = View.VISIBLE
            micImage.visibility = View.VISIBLE
        }

        // Click listeners for message interactions
        mainLayout.setOnClickListener(ChatMessageClickListener(this, position, chatMessage, 9))
        // Both listeners capture the position at bind time, so a row moved without a rebind still
        // carries its old position.
        mainLayout.setOnLongClickListener(ChatMessageLongClickListener(this, position, chatMessage, 8))

        reactionImage.setOnClickListener(MessageRetryClickListener(7, chatMessage))
    }


    /**
     * Uses the activity's inflater instead of the parent's context. The parent is still passed so
     * its layout params apply, with attachToRoot false.
     */
    override fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        val layout = R.layout.receiver_voice_itemview
        val view = layoutInflater.inflate(layout, parent, false)
        return ReceiverVoiceViewHolder(view)
    }

}
