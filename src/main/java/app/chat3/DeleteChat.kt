/*
 * Deletes the chat row with this id inside a Room transaction, suspending the caller until it is
 * done.
 */
package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.deleteChat(chatsId: Int) {
    val daos = repository.database.getMessageDao()
    // The trailing 0 is the only difference from the other delete-by-id functions.
    CoroutinesRoom.execute(daos.database, true, DeleteByIdTask(daos, chatsId, 0))
}
