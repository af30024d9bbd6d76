package app.chat3

import com.facebook.imageutils.c_2

suspend fun ChatViewModel.pagePrefetchTwo(pageIndex: Int) {
    val daos = repository.database.snapshot()
    // Only the trailing 2 separates this from the sibling prefetch functions.
    c_2.b(daos.database, PageLoader(daos, pageIndex, 2))
}
