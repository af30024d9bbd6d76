/*
 * Updates two columns of one chat row, as the Callable that saveLastMessage and saveWallpaper hand
 * to CoroutinesRoom. call picks the shared statement for its kind, binds first and second as
 * parameters 1 and 2 and the chat id as parameter 3. It then runs the statement through
 * DeleteByIdTask.executeUpdateDelete, which commits it and releases it.
 */
package app.chat3;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The body of one generated DAO update of a chat row, run by Room in a transaction. Kind 0 sets
 * the last message time (a Long) and the last message (a ChatMessage, stored as JSON); kind 1
 * sets the wallpaper URI (a String) and colour resource (an Integer). Either value may be null.
 */
public final class UpdateChatTask implements Callable<Unit> {
    public final DaoSet daos;
    public final Object first;
    public final Object second;
    public final int chatId;
    public final int kind;

    public UpdateChatTask(DaoSet daos, Object first, Object second, int chatId, int kind) {
        this.daos = daos;
        this.first = first;
        this.second = second;
        this.chatId = chatId;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        // Any kind other than 0 takes the wallpaper path.
        final SharedSQLiteStatement statement = kind == 0 ? daos.updateLastMessageStatement : daos.updateWallpaperStatement;
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (kind == 0) {
            bind(_stmt, 1, first);
            bind(_stmt, 2, second == null ? null : new Gson().toJson(second));
        } else {
            bind(_stmt, 1, first);
            bind(_stmt, 2, second);
        }
        _stmt.bindLong(3, chatId);
        return DeleteByIdTask.executeUpdateDelete(daos, statement, _stmt);
    }

    /**
     * Null binds NULL, a String binds text, and anything else must be a Number: a Long time of 42
     * binds 42, and an Integer colour is widened to long. Any other type throws
     * ClassCastException.
     */
    private static void bind(SupportSQLiteStatement stmt, int index, Object value) {
        if (value == null) {
            stmt.bindNull(index);
        } else if (value instanceof String) {
            stmt.bindString(index, (String) value);
        } else {
            stmt.bindLong(index, ((Number) value).longValue());
        }
    }
}
