/*
 * Deletes the status group row with this id in a Room transaction, suspending until it completes.
 */
package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.deleteStatusGroup(statusId: Int) {
    val daos = repository.database.getMessageDao()
    // Only the trailing 2 separates this from the sibling delete-by-id functions.
    CoroutinesRoom.execute(daos.database, true, DeleteByIdTask(daos, statusId, 2))
}
