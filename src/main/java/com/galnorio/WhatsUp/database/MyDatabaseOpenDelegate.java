/*
 * Room's RoomOpenHelper calls this delegate's methods at each stage of the database's life. It
 * calls createAllTables on a new database, and dropAllTables then createAllTables when it rebuilds
 * one destructively. onPreMigrate and onPostMigrate run around migrations, onValidateSchema checks
 * the existing tables, and onOpen runs once the database is ready. The only state kept is the
 * MyDatabase_Impl that opens are reported to. Each of the four tables is described twice, as a
 * CREATE statement and as the expected TableInfo. The two must agree on columns, types,
 * nullability and keys, or validation fails.
 */
package com.galnorio.WhatsUp.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The open-helper delegate of MyDatabase_Impl (Room's generated RoomOpenHelper.Delegate): creates
 * and drops the four tables, writes the identity hash, and checks an existing schema against the
 * entities. The CREATE statements are the schema both hashes in MyDatabase_Impl were made from,
 * so they must not change.
 */
public final class MyDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Used only to pass opened connections on to MyDatabase_Impl in onOpen.
     */
    private final MyDatabase_Impl database;

    /**
     * version goes to the Room base class, which exposes it to RoomOpenHelper as the schema
     * version this delegate describes.
     */
    public MyDatabaseOpenDelegate(MyDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing when a table is already there. chatsId is INTEGER
        // PRIMARY KEY, so it aliases the SQLite rowid, and AUTOINCREMENT stops the ids of deleted
        // rows from being handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Chats` (`chatsId` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT NOT NULL, `imgUri` TEXT, `wallpaperUri` TEXT, `wallpaperColor` INTEGER, `unReadCount` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `isLastSeenVisible` INTEGER NOT NULL, `lastSeenTime` INTEGER NOT NULL, `lastMsgTime` INTEGER, `lastMessage` TEXT)");
        // The message table has 29 columns, matching the 29 entries expected in onValidateSchema.
        // A column added here must be added there with the same type and NOT NULL flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `chatName` TEXT, `phone` TEXT NOT NULL, `message` TEXT, `time` INTEGER NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `reaction` TEXT, `isForward` INTEGER NOT NULL, `mMsg` TEXT, `mediaUri` TEXT, `extension` TEXT, `videoLength` TEXT, `mediaStatus` TEXT, `voiceUri` TEXT, `voiceStatus` TEXT, `isListen` INTEGER, `voiceDuration` TEXT, `rMsgID` INTEGER, `rMsg` TEXT, `rType` TEXT, `name` TEXT, `rMediaUri` TEXT, `vDuration` TEXT, `mediaType` TEXT, `openedMediaUri` TEXT, `mediaSize` TEXT, `isOpened` INTEGER, `openedMediaStatus` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `status` (`statusId` INTEGER PRIMARY KEY AUTOINCREMENT, `statusName` TEXT, `statusPhone` TEXT NOT NULL, `statusDpUri` TEXT, `userStatusList` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CallModel` (`callId` INTEGER PRIMARY KEY AUTOINCREMENT, `callName` TEXT, `callPhone` TEXT NOT NULL, `callType` TEXT NOT NULL, `dpUri` TEXT, `callTime` INTEGER NOT NULL, `isReceiveCall` INTEGER NOT NULL, `numberOfCall` INTEGER NOT NULL, `isCallPicked` INTEGER NOT NULL)");
        // room_master_table is not among the tables dropped in dropAllTables, so it survives a
        // rebuild, and this line leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row. On later opens, RoomOpenHelper
        // compares the stored hash with the ones it was built with and throws if none matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6083760988188d9541805affacbe7f7')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // No table has foreign keys (every expected ForeignKey set below is empty), so the drop
        // order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `Chats`");
        db.execSQL("DROP TABLE IF EXISTS `message`");
        db.execSQL("DROP TABLE IF EXISTS `status`");
        db.execSQL("DROP TABLE IF EXISTS `CallModel`");
    }

    /**
     * Nothing extra is done after the tables are first created.
     */
    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        // Called on every open, after any creation or migration; the connection is handed to
        // MyDatabase_Impl.
        database.onDatabaseOpen(db);
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's helper drops the FTS content-sync triggers it created, so migrations run without
        // them.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing runs here after migrations.
     */
    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    /**
     * Builds the expected TableInfo for each table, reads the live one and returns a failed result
     * naming the first table that differs, so later tables are not checked. Only when all four
     * match does it return success.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The initial capacity equals the column count, 12. It is a sizing hint, not a limit.
        final HashMap<String, TableInfo.Column> _columnsChats = new HashMap<String, TableInfo.Column>(12);
        // The arguments are name, type, notNull, primaryKeyPosition, default value and origin.
        // chatsId has key position 1 and notNull false, matching its CREATE line, where INTEGER
        // PRIMARY KEY carries no NOT NULL. Every other column has position 0, meaning it is not
        // part of the key.
        _columnsChats.put("chatsId", new TableInfo.Column("chatsId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true must match a NOT NULL in the CREATE line, as it does for phone. A mismatch
        // on either side fails validation even when the stored data is fine.
        _columnsChats.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("imgUri", new TableInfo.Column("imgUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("wallpaperUri", new TableInfo.Column("wallpaperUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("wallpaperColor", new TableInfo.Column("wallpaperColor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("unReadCount", new TableInfo.Column("unReadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("isLastSeenVisible", new TableInfo.Column("isLastSeenVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("lastSeenTime", new TableInfo.Column("lastSeenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("lastMsgTime", new TableInfo.Column("lastMsgTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChats.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so a live table with an added index or foreign
        // key would not match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChats = new TableInfo("Chats", _columnsChats, _foreignKeysChats, _indicesChats);
        final TableInfo _existingChats = TableInfo.read(db, "Chats");
        if (!_infoChats.equals(_existingChats)) {
            // The message names the table and its entity class and prints both definitions, so a
            // table left in a different shape after a migration shows both sides.
            return new RoomOpenHelper.ValidationResult(false, "Chats(com.galnorio.WhatsUp.database.entities.ChatRecord).\n"
                    + " Expected:\n" + _infoChats + "\n"
                    + " Found:\n" + _existingChats);
        }
        // 29 entries, one per column in the message CREATE line.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(29);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("chatName", new TableInfo.Column("chatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // time is notNull, so every message row must carry a timestamp.
        _columnsMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("reaction", new TableInfo.Column("reaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isForward", new TableInfo.Column("isForward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("mMsg", new TableInfo.Column("mMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("mediaUri", new TableInfo.Column("mediaUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("videoLength", new TableInfo.Column("videoLength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("mediaStatus", new TableInfo.Column("mediaStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("voiceUri", new TableInfo.Column("voiceUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("voiceStatus", new TableInfo.Column("voiceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isListen and isOpened are nullable INTEGER columns, unlike isForward, so rows may hold
        // null there.
        _columnsMessage.put("isListen", new TableInfo.Column("isListen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("voiceDuration", new TableInfo.Column("voiceDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("rMsgID", new TableInfo.Column("rMsgID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("rMsg", new TableInfo.Column("rMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("rType", new TableInfo.Column("rType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("rMediaUri", new TableInfo.Column("rMediaUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("vDuration", new TableInfo.Column("vDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("openedMediaUri", new TableInfo.Column("openedMediaUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("mediaSize", new TableInfo.Column("mediaSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("isOpened", new TableInfo.Column("isOpened", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("openedMediaStatus", new TableInfo.Column("openedMediaStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // Same check for message; a difference in any of the 29 columns fails here.
        final TableInfo _existingMessage = TableInfo.read(db, "message");
        if (!_infoMessage.equals(_existingMessage)) {
            return new RoomOpenHelper.ValidationResult(false, "message(com.galnorio.WhatsUp.database.entities.ChatMessage).\n"
                    + " Expected:\n" + _infoMessage + "\n"
                    + " Found:\n" + _existingMessage);
        }
        // The status table expects 5 columns, two of them notNull: statusPhone and userStatusList.
        final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(5);
        // statusId follows the same key pattern as chatsId: position 1 and not notNull.
        _columnsStatus.put("statusId", new TableInfo.Column("statusId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("statusName", new TableInfo.Column("statusName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("statusPhone", new TableInfo.Column("statusPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("statusDpUri", new TableInfo.Column("statusDpUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("userStatusList", new TableInfo.Column("userStatusList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatus = new TableInfo("status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final TableInfo _existingStatus = TableInfo.read(db, "status");
        if (!_infoStatus.equals(_existingStatus)) {
            return new RoomOpenHelper.ValidationResult(false, "status(com.galnorio.WhatsUp.database.entities.StatusGroup).\n"
                    + " Expected:\n" + _infoStatus + "\n"
                    + " Found:\n" + _existingStatus);
        }
        // The CallModel table expects 9 columns, six of them notNull: callPhone, callType,
        // callTime, isReceiveCall, numberOfCall and isCallPicked.
        final HashMap<String, TableInfo.Column> _columnsCallModel = new HashMap<String, TableInfo.Column>(9);
        _columnsCallModel.put("callId", new TableInfo.Column("callId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("callName", new TableInfo.Column("callName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("callPhone", new TableInfo.Column("callPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("callType", new TableInfo.Column("callType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("dpUri", new TableInfo.Column("dpUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("callTime", new TableInfo.Column("callTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("isReceiveCall", new TableInfo.Column("isReceiveCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("numberOfCall", new TableInfo.Column("numberOfCall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallModel.put("isCallPicked", new TableInfo.Column("isCallPicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallModel = new TableInfo("CallModel", _columnsCallModel, _foreignKeysCallModel, _indicesCallModel);
        final TableInfo _existingCallModel = TableInfo.read(db, "CallModel");
        if (!_infoCallModel.equals(_existingCallModel)) {
            return new RoomOpenHelper.ValidationResult(false, "CallModel(com.galnorio.WhatsUp.database.entities.CallRecord).\n"
                    + " Expected:\n" + _infoCallModel + "\n"
                    + " Found:\n" + _existingCallModel);
        }
        // Reached only when all four live tables equal their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
