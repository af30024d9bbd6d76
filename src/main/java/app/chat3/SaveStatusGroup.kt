/*
 * Runs a DaoOperation carrying this status group inside a Room transaction, and the caller
 * suspends until it completes or throws.
 */
package app.chat3

import com.galnorio.WhatsUp.database.entities.StatusGroup
import androidx.room.CoroutinesRoom
import operations.DaoOperation

suspend fun ChatViewModel.saveStatusGroup(group: StatusGroup) {
    val daos = repository.database.getMessageDao()
    // Constant 3 marks this StatusGroup call among the DaoOperation callers.
    CoroutinesRoom.execute(daos.database, true, DaoOperation(daos, 3, group))
}
