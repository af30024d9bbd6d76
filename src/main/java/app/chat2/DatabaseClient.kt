/*
 * Gives reply rows one shared object for reading quoted messages. chatInstance and messageDao()
 * both return the same instance, so the chained call ends where it started, and the Context passed
 * to getInstance is never used. getReplyMessage loads the message through DatabaseManager and
 * reduces it to a ReplyMessage.
 */
package app.chat2

import android.content.Context
import app.database.DatabaseManager

/**
 * The chat database as ReplyMediaReceiverAdapter reaches it
 * (`getInstance(context).chatInstance.messageDao()`): the app's one database, through
 * DatabaseManager, read for the message a reply quotes.
 */
class DatabaseClient private constructor() {
    /** The database itself. */
    val chatInstance: DatabaseClient get() = this

    /** Its message queries. */
    fun messageDao(): DatabaseClient = this

    /** The quoted message with the given id, or null when there is none. */
    suspend fun getReplyMessage(id: Int): ReplyMessage? {
        val message = DatabaseManager.getInstance().getMessageById(id) ?: return null
        // The media URI wins over the opened one, and isMedia is true when either exists.
        val path = message.media?.mediaUri ?: message.opened?.openedMediaUri
        return ReplyMessage(message.message, path != null, path)
    }

    companion object {
        private val instance = DatabaseClient()

        @JvmStatic
        fun getInstance(context: Context): DatabaseClient = instance
    }
}

/** A quoted message as a reply row shows it: its text, whether it is media, and the media's path. */
class ReplyMessage(val replyMessage: String?, val isMedia: Boolean?, val mediaPath: String?)
