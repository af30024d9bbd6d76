package app.chat3

import com.facebook.imageutils.c_2

suspend fun ChatViewModel.pagePrefetchThree(pageIndex: Int) {
    // Taken once, so both arguments below come from the same snapshot.
    val daos = repository.database.snapshot()
    c_2.b(daos.database, PageLoader(daos, pageIndex, 3))
}
