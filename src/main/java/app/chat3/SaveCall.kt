/*
 * Runs a DaoOperation carrying this call record inside a Room transaction, so the caller resumes
 * only after it finishes or throws.
 */
package app.chat3

import com.galnorio.WhatsUp.database.entities.CallRecord
import androidx.room.CoroutinesRoom
import operations.DaoOperation

suspend fun ChatViewModel.saveCall(call: CallRecord) {
    val daos = repository.database.getMessageDao()
    // Uses constant 4; each DaoOperation caller passes its own number.
    CoroutinesRoom.execute(daos.database, true, DaoOperation(daos, 4, call))
}
