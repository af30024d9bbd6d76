/*
 * Sets the wallpaper URI and colour of the chat with this id through UpdateChatTask, suspending
 * until the transaction ends.
 */
package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.saveWallpaper(
    wallpaperUri: String?,
    wallpaperColor: Int?,
    chatsId: Int
) {
    val daos = repository.database.getMessageDao()
    // A null colour passes through as is; the trailing 1 differs from saveLastMessage's 0.
    CoroutinesRoom.execute(daos.database, true, UpdateChatTask(daos, wallpaperUri, wallpaperColor, chatsId, 1))
}
