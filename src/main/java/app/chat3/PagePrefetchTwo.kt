package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.pagePrefetchTwo(pageIndex: Int) {
    val daos = repository.database.getMessageDao()
    // Only the trailing 2 separates this from the sibling prefetch functions.
    CoroutinesRoom.execute(daos.database, true, PageLoader(daos, pageIndex, 2))
}
