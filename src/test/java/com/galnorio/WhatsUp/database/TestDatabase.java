package com.galnorio.WhatsUp.database;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import java.util.concurrent.atomic.AtomicInteger;

/** The tests' side of the app's Room database: waiting for its background work, and closing it. */
public final class TestDatabase {
    private static final AtomicInteger running = new AtomicInteger();
    private static final DefaultTaskExecutor counting = new DefaultTaskExecutor() {
        @Override
        public void executeOnDiskIO(Runnable task) {
            running.incrementAndGet();
            super.executeOnDiskIO(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        }
    };

    /** Counts the tasks Room runs on its background threads from now until close(). */
    public static void countRoomTasks() {
        ArchTaskExecutor.getInstance().setDelegate(counting);
    }

    /** True once no counted Room task is left and the main looper has run what they posted. */
    public static boolean settled() {
        return running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Opens the database before closing it: Room may still be opening it on a background thread,
     * and that open waits for the lock close() takes while close() waits for the open to end.
     */
    public static void close() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        if (MyDatabase.instance != null) {
            MyDatabase.instance.getOpenHelper().getWritableDatabase();
            MyDatabase.instance.close();
            MyDatabase.instance = null;
        }
    }
}
