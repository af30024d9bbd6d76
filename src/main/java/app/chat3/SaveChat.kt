/*
 * Runs a DaoOperation carrying this chat record in a Room transaction, and the caller suspends
 * until it has finished or thrown.
 */
package app.chat3

import com.galnorio.WhatsUp.database.entities.ChatRecord
import androidx.room.CoroutinesRoom
import operations.DaoOperation

suspend fun ChatViewModel.saveChat(chat: ChatRecord) {
    val daos = repository.database.getMessageDao()
    // The database passed first comes from the same snapshot as daos.
    CoroutinesRoom.execute(daos.database, true, DaoOperation(daos, 1, chat))
}
