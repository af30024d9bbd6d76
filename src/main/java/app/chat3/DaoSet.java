package app.chat3;

import com.galnorio.WhatsUp.database.MyDatabase;

/**
 * Holds the database and eleven untyped slots: the four entity adapters and the seven shared
 * statements of the generated DAO.
 */
public final class DaoSet {

    public MyDatabase database;
    public Object callDao;
    public Object chatDao;
    public Object statusDao;
    public Object messageDao;
    public Object contactDao;
    public Object groupDao;
    public Object blockDao;
    public Object pinDao;
    public Object archiveDao;
    public Object mediaDao;
    public Object draftDao;

    /**
     * All adapters share one database. The int argument is the only difference between two
     * adapters of the same class, so swapping two numbers swaps what those fields serve.
     */
    public DaoSet(MyDatabase database) {
        this.database = database;
        this.callDao = new EntityAdapter(database, 0);
        this.chatDao = new EntityAdapter(database, 1);
        this.statusDao = new EntityAdapter(database, 2);
        this.messageDao = new EntityAdapter(database, 3);

        this.contactDao = new DatabaseStatement(database, 2);
        this.groupDao = new DatabaseStatement(database, 3);
        this.blockDao = new DatabaseStatement(database, 4);
        this.pinDao = new DatabaseStatement(database, 5);
        this.archiveDao = new DatabaseStatement(database, 6);
        this.mediaDao = new DatabaseStatement(database, 0);
        this.draftDao = new DatabaseStatement(database, 1);
    }
}
