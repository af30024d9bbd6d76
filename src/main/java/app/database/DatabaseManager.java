/*
 * Hands out one shared ChatViewModel to code that has no ViewModel of its own. initialize finds or
 * lazily builds the Room database under MyDatabase.lock, wraps it in a ChatRepository and factory,
 * and stores the resulting view model in a static field that getInstance returns. So initialize
 * must run before any getInstance call, and each later call replaces the stored view model.
 */
package app.database;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.Room;

import app.chat3.ChatRepository;
import app.chat3.ChatViewModel;
import app.chat3.ChatViewModelFactory;

import com.galnorio.WhatsUp.database.MyDatabase;

/**
 * The one way into the app's data from places that hold no ViewModel: a singleton over the same
 * Room database as MainActivity (MyDatabase.instance), since two Room instances on one file would
 * not see each other's writes. Everything it hands out is the ChatViewModel MainActivity builds.
 */
public final class DatabaseManager {
    /**
     * volatile so a view model stored by initialize on one thread is seen by getInstance on
     * another.
     */
    private static volatile ChatViewModel viewModel;

    private DatabaseManager() {
    }

    /**
     * Reuses MyDatabase.instance (building it the way MainActivity does if it is not there yet).
     * Given MainActivity (a ViewModelStoreOwner) after it has built its ChatViewModel, the
     * ViewModelProvider returns that same ChatViewModel; any other context gets one on the same
     * database.
     */
    public static void initialize(Context context) {
        MyDatabase database = MyDatabase.instance;
        // Double-checked: the outer read skips the lock once the instance exists, and the inner
        // check stops two threads that both saw null from building two databases.
        if (database == null) {
            synchronized (MyDatabase.lock) {
                if (MyDatabase.instance == null) {
                    MyDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "FakeWhatsApp_Database.db").build();
                }
                database = MyDatabase.instance;
            }
        }
        ChatViewModelFactory factory = new ChatViewModelFactory(new ChatRepository(database));
        if (context instanceof ViewModelStoreOwner) {
            viewModel = new ViewModelProvider((ViewModelStoreOwner) context, factory).get(ChatViewModel.class);
        } else {
            viewModel = factory.create(ChatViewModel.class);
        }
    }

    /** The ChatViewModel set by initialize; null before it. */
    public static ChatViewModel getInstance() {
        return viewModel;
    }
}
