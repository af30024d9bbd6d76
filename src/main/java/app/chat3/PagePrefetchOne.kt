package app.chat3

import com.facebook.imageutils.c_2

suspend fun ChatViewModel.pagePrefetchOne(pageIndex: Int) {
    val daos = repository.database.snapshot()
    // Differs from pagePrefetchZero only in the trailing constant 1.
    c_2.b(daos.database, PageLoader(daos, pageIndex, 1))
}
