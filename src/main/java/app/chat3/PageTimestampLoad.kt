package app.chat3

import com.galnorio.WhatsUp.database.entities.ChatMessage
import androidx.room.CoroutinesRoom

suspend fun ChatViewModel.pageTimestampLoad(
    timestamp: Long?,
    query: ChatMessage,
    limit: Int
) {
    val daos = repository.database.getMessageDao()
    // A null timestamp passes through unchanged; the trailing 0 contrasts with pageSearchLoad's 1.
    CoroutinesRoom.execute(daos.database, true, PageSizeLoader(daos, timestamp, query, limit, 0))
}
