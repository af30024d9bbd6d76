package app.chat3

import app.records.ChatRecord
import com.facebook.imageutils.c_2
import operations.DaoOperation

suspend fun ChatViewModel.pageFilterLoad(filter: ChatRecord) {
    val daos = repository.database.snapshot()
    // The database passed first comes from the same snapshot as daos.
    c_2.b(daos.database, DaoOperation(daos, 1, filter))
}
