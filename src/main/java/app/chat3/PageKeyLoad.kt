package app.chat3

import com.facebook.imageutils.c_2
import operations.DaoOperation

suspend fun ChatViewModel.pageKeyLoad(key: String) {
    val daos = repository.database.snapshot()
    // Constant 5 differs from those in the other DaoOperation calls, which use 1 through 4.
    c_2.b(daos.database, DaoOperation(daos, 5, key))
}
