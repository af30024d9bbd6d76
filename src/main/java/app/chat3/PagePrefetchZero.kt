package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.pagePrefetchZero(pageIndex: Int) {
    val daos = repository.database.getMessageDao()
    // The trailing 0 is the only difference from the other prefetch functions.
    CoroutinesRoom.execute(daos.database, true, PageLoader(daos, pageIndex, 0))
}
