/*
 * Built from one database, it gives every adapter and statement that same database plus an integer
 * tag. All eleven fields are public and non-final, so callers read them directly and could replace
 * them. ChatViewModel uses only the database field, for its invalidation tracker, its transaction
 * check and its query executor.
 */
package app.chat3;

import androidx.room.SharedSQLiteStatement;

import com.galnorio.WhatsUp.database.MyDatabase;

/**
 * Holds the database, the four entity adapters (untyped) and the seven shared statements of the
 * generated DAO.
 */
public final class DaoSet {

    /**
     * The same instance the adapters and statements below were built with; replacing it afterwards
     * would leave them bound to the old one.
     */
    public MyDatabase database;
    public Object callAdapter;
    public Object chatAdapter;
    public Object statusAdapter;
    public Object messageAdapter;
    public SharedSQLiteStatement deleteStatusGroupStatement;
    public SharedSQLiteStatement deleteCallStatement;
    public SharedSQLiteStatement deleteMessagesOfPhoneStatement;
    public SharedSQLiteStatement updateLastMessageStatement;
    public SharedSQLiteStatement updateWallpaperStatement;
    public SharedSQLiteStatement deleteChatStatement;
    public SharedSQLiteStatement deleteMessageStatement;

    public DaoSet(MyDatabase database) {
        this.database = database;
        // Adapter tags 0 to 3 each appear once, matching the order of the four adapter fields.
        this.callAdapter = new EntityAdapter(database, 0);
        this.chatAdapter = new EntityAdapter(database, 1);
        this.statusAdapter = new EntityAdapter(database, 2);
        this.messageAdapter = new EntityAdapter(database, 3);

        // Statement tags 0 to 6 each appear once; the chat and single-message deletes take 0 and 1
        // even though they are assigned last.
        this.deleteStatusGroupStatement = new DatabaseStatement(database, 2);
        this.deleteCallStatement = new DatabaseStatement(database, 3);
        this.deleteMessagesOfPhoneStatement = new DatabaseStatement(database, 4);
        this.updateLastMessageStatement = new DatabaseStatement(database, 5);
        this.updateWallpaperStatement = new DatabaseStatement(database, 6);
        this.deleteChatStatement = new DatabaseStatement(database, 0);
        this.deleteMessageStatement = new DatabaseStatement(database, 1);
    }
}
