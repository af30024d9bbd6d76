/*
 * Holds one write, chosen by kind, and performs it when call is invoked. Kind 5 binds the phone to
 * the shared delete statement and hands the statement and its binding to
 * DeleteByIdTask.executeUpdateDelete. Every other kind picks an insertion adapter from the DaoSet
 * and inserts the value inside its own begin, success and end transaction.
 */
package operations;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat3.DaoSet;
import app.chat3.DeleteByIdTask;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The body of one generated DAO write, run by Room in a transaction: kinds 1-4 insert (or
 * replace) a chat, a message, a status group or a call; kind 5 deletes every message of the
 * phone it is given.
 */
public final class DaoOperation implements Callable<Unit> {
    public final DaoSet daos;
    public final int kind;
    /**
     * A chat, message, status group or call for an insert; the phone string for kind 5.
     */
    public final Object value;

    public DaoOperation(DaoSet daos, int kind, Object value) {
        this.daos = daos;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Unit call() {
        if (kind == 5) {
            final SharedSQLiteStatement statement = daos.deleteMessagesOfPhoneStatement;
            final SupportSQLiteStatement _stmt = statement.acquire();
            // Index 1 is the statement's first placeholder; value must be a String here, or the
            // cast throws.
            _stmt.bindString(1, (String) value);
            return DeleteByIdTask.executeUpdateDelete(daos, statement, _stmt);
        }
        final Object adapter;
        switch (kind) {
            case 1:
                adapter = daos.chatAdapter;
                break;
            case 2:
                adapter = daos.messageAdapter;
                break;
            case 3:
                adapter = daos.statusAdapter;
                break;
            // Any kind other than 1, 2, 3 or 5 falls through to the call adapter, for example 0 or
            // 6.
            default:
                adapter = daos.callAdapter;
                break;
        }
        daos.database.beginTransaction();
        try {
            ((EntityInsertionAdapter<Object>) adapter).insert(value);
            daos.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so an insert that
            // throws is rolled back.
            daos.database.endTransaction();
        }
    }
}
