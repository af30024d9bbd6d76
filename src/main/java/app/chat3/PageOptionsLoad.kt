package app.chat3

import app.records.StatusGroup
import com.facebook.imageutils.c_2
import operations.DaoOperation

suspend fun ChatViewModel.pageOptionsLoad(options: StatusGroup) {
    val daos = repository.database.snapshot()
    // Constant 3 marks this StatusGroup call among the DaoOperation callers.
    c_2.b(daos.database, DaoOperation(daos, 3, options))
}
