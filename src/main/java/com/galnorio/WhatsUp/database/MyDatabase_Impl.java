package com.galnorio.WhatsUp.database;

import android.content.Context;

import b3.j_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.BackCallback;
import persistence.DatabaseConfiguration;
import persistence.ReplyReceiverLoadJob;

import migration.SchemaMigration;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfiguration;

import app.chat3.DaoSet;

public final class MyDatabase_Impl extends MyDatabase {
    public static final int DEFAULT_VALUE = 0;
    public volatile DaoSet _messageDao;
    @Override
    public final BackCallback createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The four listed tables are the ones handed to the tracker. Both maps are empty, so no
        // shadow tables or views are mapped.
        return new BackCallback(this, _shadowTablesMap, _viewTables, new String[]{"Chats", "message", "status", "CallModel"});
    }

    @Override
    public final OpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final ReplyReceiverLoadJob _openCallback = new ReplyReceiverLoadJob(configuration, new j_2(this, 1, 1), "c6083760988188d9541805affacbe7f7", "ce14395354b375b94f159e9a041e3803");
        final Context context = configuration.context;
        final String name = configuration.name;
        return configuration.openHelperFactory.create(new OpenHelperConfiguration(context, name, _openCallback, false));
    }

    @Override
    public final List<? extends SchemaMigration> getAutoMigrations(
            final LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations, so the given spec map is never read.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<Object>> getRequiredTypeConverters() {
        // Empty, so no type converters are required.
        final HashSet<Class<Object>> _typeConvertersSet = new HashSet<Class<Object>>();
        return _typeConvertersSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getDaoDependencies() {
        final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
        // DaoSet is registered with no dependencies.
        _daoMap.put(DaoSet.class, Collections.emptyList());
        return _daoMap;
    }

    @Override
    public final DaoSet getMessageDao() {
        // Fast path reads the volatile field without locking. The second check under the lock
        // means two threads racing here still create only one DaoSet.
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
