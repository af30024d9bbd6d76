/*
 * Gives Room the SQL for one reusable write statement, chosen by the kind fixed at construction.
 * SharedSQLiteStatement asks createQuery for this text and compiles it once, so one instance
 * serves every delete or update of its kind.
 */
package app.chat3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The generated DAO's shared write statements, one kind each. Kinds 0-3 delete one row by its
 * primary key (chat, message, status group, call), 4 deletes a chat's messages by phone, 5 sets a
 * chat's last message and its time, 6 sets a chat's wallpaper. Every value is a bound parameter.
 */
public final class DatabaseStatement extends SharedSQLiteStatement {
    public final int kind;

    public DatabaseStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM Chats WHERE chatsId = ?";
            case 1:
                return "DELETE FROM message WHERE id = ?";
            case 2:
                return "DELETE FROM status WHERE statusId = ?";
            case 3:
                return "DELETE FROM CallModel WHERE callId = ?";
            case 4:
                return "DELETE FROM message WHERE phone = ?";
            case 5:
                // The parameters come in the order time, message, chat id, and UpdateChatTask
                // binds indexes 1, 2 and 3 in that order.
                return "UPDATE Chats SET lastMsgTime = ?, lastMessage = ? WHERE chatsId = ?";
            // Kind 6, and any other value outside 0-5, lands here.
            default:
                return "UPDATE Chats SET wallpaperUri = ?, wallpaperColor = ? WHERE chatsId = ?";
        }
    }
}
