/*
 * Holds the Room database that ChatViewModel reaches through to get its DAO.
 */
package app.chat3;

import com.galnorio.WhatsUp.database.MyDatabase;

public final class ChatRepository {

    public final MyDatabase database;

    public ChatRepository(MyDatabase database) {
        this.database = database;
    }
}
