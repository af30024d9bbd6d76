/*
 * Deletes the single message row with this id, suspending until the transaction completes.
 */
package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.deleteMessage(id: Int) {
    val daos = repository.database.getMessageDao()
    // Differs from deleteChat only in the trailing constant 1.
    CoroutinesRoom.execute(daos.database, true, DeleteByIdTask(daos, id, 1))
}
