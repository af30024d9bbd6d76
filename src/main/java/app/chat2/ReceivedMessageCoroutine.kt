/*
 * Looks up the message that a received reply points to, then binds the reply on the main thread.
 * With no reply or reply ID, the holder is bound with a null replied message.
 */
package app.chat2

import app.database.DatabaseManager
import com.galnorio.WhatsUp.database.entities.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun receivedMessageCoroutine( holder: ReplyViewHolder,
                                      receiverAdapter: ReplyReceiverAdapter,
                                      msg: ChatMessage
)
{
    var repliedMessage: ChatMessage? = null
    msg.reply?.rMsgID?.let { repliedId ->
        val messageId = repliedId.toInt()
        val viewModel = DatabaseManager.getInstance()

        // Fetch the replied message by its ID
        repliedMessage = viewModel.getMessageById(messageId)
    }
    withContext(Dispatchers.Main) {
        // Identity check: binding is skipped if the holder now carries a different message object.
        if (holder.itemView.tag !== msg) return@withContext
        holder.bindReceivedReply(holder, receiverAdapter, msg, repliedMessage)
    }
}
