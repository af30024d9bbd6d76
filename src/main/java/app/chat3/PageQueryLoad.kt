package app.chat3

import app.records.ChatMessage
import com.facebook.imageutils.c_2
import operations.DaoOperation

suspend fun ChatViewModel.pageQueryLoad(query: ChatMessage) {
    val daos = repository.database.snapshot()
    // Constant 2 here; the DaoOperation callers use 1 through 5.
    c_2.b(daos.database, DaoOperation(daos, 2, query))
}
