/*
 * Exposes the app's Room tables to the UI as LiveData and queues writes in the background. Each
 * read fetches the DAO from repository.database, builds a RoomSQLiteQuery with its arguments
 * bound, and wraps it in a QueryTask. The database's invalidation tracker reruns that task
 * whenever the named table changes, so observers get fresh rows without polling. getMessageById is
 * the one suspending read. Each insert or update launches a coroutine on Dispatchers.IO that hands
 * this view model to a save helper and returns at once.
 */
package app.chat3;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import java.util.List;

import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.StatusGroup;

public final class ChatViewModel extends ViewModel {
    /**
     * Every query reaches the DAO through this repository's database field, fetched anew on each
     * call.
     */
    public final ChatRepository repository;

    public ChatViewModel(ChatRepository repo) {
        // Rejects a null repo at construction rather than on the first query.
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
    }


    public final LiveData<List<CallRecord>> observeCalls() {
        DaoSet dao = repository.database.getMessageDao();
        // Newest call first; the second argument is the number of placeholders, none here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM callmodel ORDER BY callTime DESC", 0);
        // The table list tells the tracker which changes invalidate the LiveData; a write to
        // "callmodel" makes it run the QueryTask again.
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"callmodel"}, new QueryTask(dao, query, 5));
    }

    public final LiveData<List<ChatRecord>> observeChats() {
        DaoSet dao = repository.database.getMessageDao();
        // Chats are sorted by lastMsgTime descending, so a chat moves to the top when its last
        // message time is updated.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chats ORDER BY lastMsgTime DESC", 0);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"chats"}, new QueryTask(dao, query, 0));
    }

    public final LiveData<List<StatusGroup>> observeStatus() {
        DaoSet dao = repository.database.getMessageDao();
        // There is no ORDER BY, so groups come back in whatever order SQLite returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM status", 0);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"status"}, new QueryTask(dao, query, 3));
    }

    // One chat's messages, oldest first; a message belongs to the chat whose phone it carries.
    public final LiveData<List<ChatMessage>> observeMessages(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        DaoSet dao = repository.database.getMessageDao();
        // The acquire count of 1 must match the single "?" that bindString fills at index 1
        // (indexes are 1-based).
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE phone = ? ORDER BY time ASC", 1);
        query.bindString(1, phone);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"message"}, new QueryTask(dao, query, 1));
    }

    // Runs the query directly inside an open transaction, else on the database's query dispatcher.
    public final Object getMessageById(int id, Continuation<? super ChatMessage> continuation) {
        DaoSet dao = repository.database.getMessageDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE id = ? LIMIT 1", 1);
        query.bindLong(1, id);
        // The signal is used only on the executor path, where cancelling the caller's coroutine
        // cancels the running query.
        CancellationSignal signal = new CancellationSignal();
        RoomDatabase db = dao.database;
        QueryTask callable = new QueryTask(dao, query, 2);
        Object result;
        // Inside an open transaction the task runs synchronously on the calling thread, so the
        // read takes part in that same transaction.
        if (db.isOpen() && db.inTransaction()) {
            result = callable.call();
        } else {
            // Room runs the query on its query executor; cancelling the caller fires the signal.
            result = CoroutinesRoom.execute(db, false, signal, callable, continuation);
        }
        // Follows the suspend-function convention: the value is either the ChatMessage itself or
        // the coroutine suspension marker, and in the latter case the continuation receives the
        // row later.
        return result;
    }

    public final LiveData<List<StatusGroup>> observeStatusByPhone(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        DaoSet dao = repository.database.getMessageDao();
        // The filter is by statusPhone, but the whole "status" table is observed, so a change to
        // any phone's status reruns this query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT* FROM status WHERE statusPhone = ?", 1);
        query.bindString(1, phone);
        return dao.database.getInvalidationTracker().createLiveData(new String[]{"status"}, new QueryTask(dao, query, 4));
    }

    public final void insertCall(CallRecord call) {
        // Each call builds a new CoroutineScope that is not tied to this ViewModel, so clearing
        // the ViewModel does not cancel writes already launched; the caller cannot await
        // completion.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveCallKt.saveCall(this, call, c));
    }

    public final void insertChat(ChatRecord chat) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveChatKt.saveChat(this, chat, c));
    }

    public final void insertMessage(ChatMessage msg) {
        // A null message is rejected on the caller's thread before any coroutine is launched.
        Intrinsics.checkNotNullParameter(msg, "msg");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveMessageKt.saveMessage(this, msg, c));
    }

    //Group------------------------------------------------
    public final void insertGroup(StatusGroup group) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveStatusGroupKt.saveStatusGroup(this, group, c));

    }

//Last message--------------------------------------------

    public final void updateLastMessage(Long lastMsgTime,
                                        ChatMessage msg, int chatId) {
        // All three arguments go unchanged to saveLastMessage; it is the source of the lastMsgTime
        // that the chats query sorts by.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveLastMessageKt.saveLastMessage(this, lastMsgTime, msg, chatId, c));
    }
}
