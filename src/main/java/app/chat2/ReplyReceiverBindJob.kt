/*
 * Looks up the message that a reply's linked media refers to and stores it in messageRef, then
 * runs the quote binder on the main thread.
 */
package app.chat2

import com.galnorio.WhatsUp.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import model.ChatMessage

suspend fun replyReceiverBindJob(holder: ReplyMediaViewHolder, adapter: ReplyMediaReceiverAdapter, senderMessage: ChatMessage, messageRef: Ref.ObjectRef<ChatMessage?>) {
    // When linkedMedia or its messageId is null, no lookup is done and messageRef keeps its
    // earlier element.
    senderMessage.linkedMedia?.messageId?.toInt()?.let { id ->
        messageRef.element = MainActivity.chatViewModel.getMessageById(id)
    }

    withContext(Dispatchers.Main){
        ReplyMediaReceiverQuoteBinder(holder, adapter, senderMessage, messageRef).run()
    }
}
