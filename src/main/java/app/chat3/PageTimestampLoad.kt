package app.chat3

import app.records.ChatMessage
import com.facebook.imageutils.c_2

suspend fun ChatViewModel.pageTimestampLoad(
    timestamp: Long?,
    query: ChatMessage,
    limit: Int
) {
    val daos = repository.database.snapshot()
    // A null timestamp passes through unchanged; the trailing 0 contrasts with pageSearchLoad's 1.
    c_2.b(daos.database, PageSizeLoader(daos, timestamp, query, limit, 0))
}
