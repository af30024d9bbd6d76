package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.pageSearchLoad(
    name: String?,
    size: Int?,
    index: Int
) {
    val daos = repository.database.getMessageDao()
    // A null size passes through as is; the trailing 1 differs from pageTimestampLoad's 0.
    CoroutinesRoom.execute(daos.database, true, PageSizeLoader(daos, name, size, index, 1))
}
