/*
 * Runs a DaoOperation for this phone number inside a Room transaction, suspending until it
 * finishes or throws.
 */
package app.chat3

import androidx.room.CoroutinesRoom
import operations.DaoOperation

suspend fun ChatViewModel.deleteMessagesOfPhone(phone: String) {
    val daos = repository.database.getMessageDao()
    // Constant 5 differs from those in the other DaoOperation calls, which use 1 through 4.
    CoroutinesRoom.execute(daos.database, true, DaoOperation(daos, 5, phone))
}
