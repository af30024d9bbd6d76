/*
 * Deletes the call row with this id, suspending until Room's transaction finishes.
 */
package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.deleteCall(callId: Int) {
    // Taken once, so both arguments below come from the same snapshot.
    val daos = repository.database.getMessageDao()
    CoroutinesRoom.execute(daos.database, true, DeleteByIdTask(daos, callId, 3))
}
