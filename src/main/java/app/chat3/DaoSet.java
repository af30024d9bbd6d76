package app.chat3;

import base.Corner;

import com.galnorio.WhatsUp.database.MyDatabase;

import shape.CutCorner;
import shape.FixedSize;
import shape.RoundedCorner;
import shape.ShapeModel;

import util.Utils;

/**
 * Holds twelve untyped slots. Depending on the constructor they carry placeholder shape values,
 * database-backed adapters, or whatever a ShapeModel snapshot holds.
 */
public final class DaoSet {

    public Object database;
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
     * Fills every slot with a fresh placeholder, so no field is null right after this constructor.
     */
    public DaoSet() {
        database = new RoundedCorner();
        callDao = new RoundedCorner();
        chatDao = new RoundedCorner();
        statusDao = new RoundedCorner();
        messageDao = new FixedSize(0.0f);
        contactDao = new FixedSize(0.0f);
        groupDao = new FixedSize(0.0f);
        blockDao = new FixedSize(0.0f);
        pinDao = Utils.createDefault();
        archiveDao = Utils.createDefault();
        mediaDao = Utils.createDefault();
        draftDao = Utils.createDefault();
    }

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

    // Only checks whether the corner is rounded or cut; nothing else is done with it.
    public static void clearTarget(Corner target) {
        Corner dao =
                target instanceof RoundedCorner ? (RoundedCorner) target :
                        target instanceof CutCorner ? (CutCorner) target : null;
        // A null target also lands here, because instanceof is false for null.
        if (dao == null) return;

        dao.getClass();
    }

    public final ShapeModel snapshot() {
        // The snapshot is built from this instance and its current field values.
        return new ShapeModel(this);
    }

    public DaoSet(ShapeModel snapshot) {

        // These defaults are all overwritten below, so the fields end up exactly as in the
        // snapshot.
        this.database = new RoundedCorner();
        callDao = new RoundedCorner();
        chatDao = new RoundedCorner();
        statusDao = new RoundedCorner();
        messageDao = new FixedSize(0.0f);
        contactDao = new FixedSize(0.0f);
        groupDao = new FixedSize(0.0f);
        blockDao = new FixedSize(0.0f);
        pinDao = Utils.createDefault();
        archiveDao = Utils.createDefault();
        mediaDao = Utils.createDefault();
        draftDao = Utils.createDefault();

        // A null field in the snapshot replaces the default with null.
        this.database = snapshot.database;
        this.callDao = snapshot.callDao;
        this.chatDao = snapshot.chatDao;
        this.statusDao = snapshot.statusDao;
        this.messageDao = snapshot.messageDao;
        this.contactDao = snapshot.contactDao;
        this.groupDao = snapshot.groupDao;
        this.blockDao = snapshot.blockDao;
        this.pinDao = snapshot.pinDao;
        this.archiveDao = snapshot.archiveDao;
        this.mediaDao = snapshot.mediaDao;
        this.draftDao = snapshot.draftDao;
    }
}
