/*
 * Abstract Room database that exposes one DaoSet accessor and keeps static fields for a shared
 * instance and a lock object.
 */
package com.galnorio.WhatsUp.database;

import androidx.room.RoomDatabase;

import app.chat3.DaoSet;

public abstract class MyDatabase extends RoomDatabase {
    public static volatile MyDatabase instance;
    public static final Object lock = new Object();
    public abstract DaoSet getMessageDao();
}
