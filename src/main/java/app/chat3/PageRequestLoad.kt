package app.chat3

import app.records.CallRecord
import com.facebook.imageutils.c_2
import operations.DaoOperation

suspend fun ChatViewModel.pageRequestLoad(request: CallRecord) {
    val daos = repository.database.snapshot()
    // Uses constant 4; each DaoOperation caller passes its own number.
    c_2.b(daos.database, DaoOperation(daos, 4, request))
}
