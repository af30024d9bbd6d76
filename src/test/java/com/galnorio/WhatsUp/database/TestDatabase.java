/*
 * Gives tests control over the background work of Room and LiveData by swapping ArchTaskExecutor's
 * process-wide delegate. One delegate counts disk-IO tasks so a test can wait until none is left.
 * Another holds tasks so the test can run them in an order it chooses. waitUntil and await
 * alternate idling the main looper with checks against a 10 s deadline. close() must run last,
 * because it resets the delegate and drops the shared database instance.
 */
package com.galnorio.WhatsUp.database;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The tests' side of the app's Room database: waiting for its background work, and closing it. */
public final class TestDatabase {
    /**
     * Counts the disk-IO tasks that were handed over and have not yet ended. It rises before a
     * task is queued, so settled() never sees 0 between hand-off and start.
     */
    private static final AtomicInteger running = new AtomicInteger();
    /**
     * Each task is wrapped so the count falls in a finally block, even if the task throws.
     */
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
        // ArchTaskExecutor is a singleton, so this affects every Room query and LiveData in the
        // process until the delegate is reset.
        ArchTaskExecutor.getInstance().setDelegate(counting);
    }

    /** True once no counted Room task is left and the main looper has run what they posted. */
    public static boolean settled() {
        // Both checks are needed: a finished task may have posted results that the looper has not
        // yet run.
        return running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Lets Room's executors and the main looper run until the condition holds. */
    public static void waitUntil(BooleanSupplier done) {
        // The 10 s deadline is wall-clock time. The looper is idled before each check so that
        // posted results are seen.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The condition is checked before the deadline, so a condition met on the final pass
            // still returns rather than failing.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Observes until the value passes the check, letting Room's executors and the main looper run. */
    public static <T> T await(LiveData<T> live, Predicate<T> done) {
        // An observer that does nothing keeps the LiveData active, which Room's LiveData needs
        // before it runs its query.
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        try {
            waitUntil(() -> live.getValue() != null && done.test(live.getValue()));
            return live.getValue();
        } finally {
            // The observer is removed even when waitUntil times out.
            live.removeObserver(observer);
        }
    }

    /**
     * Binds a reply row to its message, then to the next one, while Room's reads wait; lets the
     * second read end first and the first one last: the row keeps the next message's quote.
     */
    public static void readLate(Runnable bind, Runnable bindNext, TextView quote, String next) throws Exception {
        List<Runnable> reads = new CopyOnWriteArrayList<>();
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable task) {
                // Tasks are held, not run, so the test decides the order in which the reads
                // finish.
                reads.add(task);
            }
        });
        bind.run();
        // Each bind queues one read. Waiting for the count makes sure the first read is queued
        // before the second bind starts.
        waitUntil(() -> reads.size() == 1);
        bindNext.run();
        waitUntil(() -> reads.size() == 2);
        // The later read runs first, on its own thread, and must put next into the quote.
        Thread second = new Thread(reads.get(1));
        second.start();
        second.join();
        waitUntil(() -> next.equals(quote.getText().toString()));
        Thread first = new Thread(reads.get(0));
        first.start();
        first.join();
        // For up to 1 s the loop keeps idling while the quote still shows next. A result from the
        // older read that overwrote it would end the loop early and fail the check below.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end && next.equals(quote.getText().toString()); Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!next.equals(quote.getText().toString())) throw new AssertionError("expected " + next + " but was " + quote.getText());
    }

    /**
     * Opens the database before closing it: Room may still be opening it on a background thread,
     * and that open waits for the lock close() takes while close() waits for the open to end.
     */
    public static void close() {
        // Setting the delegate to null restores ArchTaskExecutor's default executor, which undoes
        // both the counting and the holding delegates.
        ArchTaskExecutor.getInstance().setDelegate(null);
        if (MyDatabase.instance != null) {
            MyDatabase.instance.getOpenHelper().getWritableDatabase();
            MyDatabase.instance.close();
            // Clearing the field drops the closed instance, and a null field makes a repeated
            // close() skip this block.
            MyDatabase.instance = null;
        }
    }
}
