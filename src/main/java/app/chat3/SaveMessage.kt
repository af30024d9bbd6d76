/*
 * Runs a DaoOperation carrying this message in a Room transaction, suspending the caller until it
 * finishes or throws.
 */
package app.chat3

import com.galnorio.WhatsUp.database.entities.ChatMessage
import androidx.room.CoroutinesRoom
import operations.DaoOperation

suspend fun ChatViewModel.saveMessage(message: ChatMessage) {
    val daos = repository.database.getMessageDao()
    // Constant 2 here; the DaoOperation callers use 1 through 5.
    CoroutinesRoom.execute(daos.database, true, DaoOperation(daos, 2, message))
}
