package app.chat3

import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.pagePrefetchOne(pageIndex: Int) {
    val daos = repository.database.getMessageDao()
    // Differs from pagePrefetchZero only in the trailing constant 1.
    CoroutinesRoom.execute(daos.database, true, PageLoader(daos, pageIndex, 1))
}
