package app.chat3

import com.facebook.imageutils.c_2

suspend fun ChatViewModel.pagePrefetchZero(pageIndex: Int) {
    val daos = repository.database.snapshot()
    // The trailing 0 is the only difference from the other prefetch functions.
    c_2.b(daos.database, PageLoader(daos, pageIndex, 0))
}
