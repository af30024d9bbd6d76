/*
 * Sets a chat's last message time and last message through UpdateChatTask, which stores the
 * message as JSON. The caller suspends until the transaction ends.
 */
package app.chat3

import com.galnorio.WhatsUp.database.entities.ChatMessage
import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.saveLastMessage(
    lastMsgTime: Long?,
    lastMessage: ChatMessage,
    chatsId: Int
) {
    val daos = repository.database.getMessageDao()
    // A null time passes through unchanged; the trailing 0 contrasts with saveWallpaper's 1.
    CoroutinesRoom.execute(daos.database, true, UpdateChatTask(daos, lastMsgTime, lastMessage, chatsId, 0))
}
