/*
 * Deletes one row by primary key, as the Callable that the delete functions hand to
 * CoroutinesRoom. call picks the shared delete statement for its kind from daos and binds the id
 * as parameter 1. It then passes the statement to executeUpdateDelete, which the chat update task
 * also uses to run and release its statements.
 */
package app.chat3;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The body of one generated DAO delete by primary key, run by Room in a transaction: kind 0 a
 * chat, 1 a message, 2 a status group, 3 a call.
 */
public final class DeleteByIdTask implements Callable<Unit> {
    public final DaoSet daos;
    public final int id;
    public final int kind;

    public DeleteByIdTask(DaoSet daos, int id, int kind) {
        this.daos = daos;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        final SharedSQLiteStatement statement;
        switch (kind) {
            case 0:
                statement = daos.deleteChatStatement;
                break;
            case 1:
                statement = daos.deleteMessageStatement;
                break;
            case 2:
                statement = daos.deleteStatusGroupStatement;
                break;
            // Kind 3, and any other value outside 0-2, uses the call delete.
            default:
                statement = daos.deleteCallStatement;
                break;
        }
        final SupportSQLiteStatement _stmt = statement.acquire();
        _stmt.bindLong(1, id);
        return executeUpdateDelete(daos, statement, _stmt);
    }

    /**
     * Runs a bound shared statement (a delete or update) in a transaction and releases it, as
     * Room's generated DAO methods do.
     */
    public static Unit executeUpdateDelete(DaoSet daos, SharedSQLiteStatement statement, SupportSQLiteStatement _stmt) {
        try {
            // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back. The outer finally releases the statement even when beginTransaction
            // itself fails, so the shared statement is never left held.
            daos.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                daos.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                daos.database.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
    }
}
