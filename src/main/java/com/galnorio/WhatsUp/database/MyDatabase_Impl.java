/*
 * Concrete Room database over four tables: Chats, message, status and CallModel. It builds an open
 * helper from the supplied configuration and records the database when it is opened. That open
 * event also starts the invalidation tracker. It lazily creates a single DaoSet per database
 * object, declares no auto-migrations or required type converters, and can wipe all four tables in
 * one transaction.
 */
package com.galnorio.WhatsUp.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat3.DaoSet;

public final class MyDatabase_Impl extends MyDatabase {
    public static final int DEFAULT_VALUE = 0;
    public volatile DaoSet _messageDao;
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The invalidation tracker watches these four table names. Writes to them notify
        // observers, and there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"Chats", "message", "status", "CallModel"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The two strings are schema identity hashes. RoomOpenHelper compares them with the hash
        // stored in the database file when it opens, so they must match the current schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new MyDatabaseOpenDelegate(this, 1), "c6083760988188d9541805affacbe7f7", "ce14395354b375b94f159e9a041e3803");
        final Context context = configuration.context;
        final String name = configuration.name;
        // The configuration's factory builds the actual SQLite helper around the Room callback. A
        // null configuration name gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false));
    }

    @Override
    public final List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The empty list means that Room runs no auto-migrations for this schema.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so no auto-migration specs are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
        // DaoSet is listed with an empty list, so Room has no type converters to supply to it.
        _daoMap.put(DaoSet.class, Collections.emptyList());
        return _daoMap;
    }

    @Override
    public final void clearAllTables() {
        // This throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Chats`");
            _db.execSQL("DELETE FROM `message`");
            _db.execSQL("DELETE FROM `status`");
            _db.execSQL("DELETE FROM `CallModel`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction ends even if a delete throws. A full WAL checkpoint then flushes the
            // deletions into the main database file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the open-helper delegate (MyDatabaseOpenDelegate) each time the database is opened:
     * keeps the open database and starts the invalidation tracker on it, so live queries see later
     * writes.
     */
    public final void onDatabaseOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final DaoSet getMessageDao() {
        // Double-checked locking: the volatile field lets callers read an already-built DAO
        // without locking. The second null check under the lock stops two threads from each
        // creating a DaoSet. It locks on this instance, not on MyDatabase.lock.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new DaoSet(this);
                }
                return _messageDao;
            }
        }
    }
}
