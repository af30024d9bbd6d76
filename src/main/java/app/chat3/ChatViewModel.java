package app.chat3;

import android.os.CancellationSignal;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.ads.aq0;

import async.CoroutineLauncher;
import async.DetachedScope;
import async.Dispatcher;
import async.DispatcherSet;
import async.SuspendedCall;
import async.Task;

import coroutine.SuspendHandle;

import db.ExecuteTask;
import db.LiveQuery;
import db.SqlQuery;
import db.SupportDb;
import db.Transaction;

import handler.CancelAction;

import model.CallRecord;
import model.ChatMessage;
import model.ChatRecord;
import model.StatusGroup;

import support.ValueSink;

import util.Utils;

/**
 * The observe methods return live queries bound to a table. The insert and update methods launch
 * on the IO dispatcher and return at once, with no result or error for the caller.
 */
public final class ChatViewModel extends ViewModel {
    public final ChatRepository repository;

    public ChatViewModel(ChatRepository repo) {
        aq0.h(repo, "repo");
        this.repository = repo;
    }


    public final LiveQuery observeCalls() {
        DaoSet dao = repository.database.getMessageDao();
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM callmodel ORDER BY callTime DESC");
        // The tracked table name must match the table the SQL reads. Otherwise changes to that
        // table won't re-run the query.
        return ((SupportDb) dao.database).tracker.createLiveData(new String[]{"callmodel"}, new QueryCallable(dao, query, 5));
    }

    public final LiveQuery observeChats() {
        DaoSet dao = repository.database.getMessageDao();
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM chats ORDER BY lastMsgTime DESC");
        return ((SupportDb) dao.database).tracker.createLiveData(new String[]{"chats"}, new QueryCallable(dao, query, 0));
    }

    public final LiveQuery observeStatus() {
        DaoSet dao = repository.database.getMessageDao();
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM status");
        return ((SupportDb) dao.database).tracker.createLiveData(new String[]{"status"}, new QueryCallable(dao, query, 3));
    }

    // Runs the query directly inside an open transaction, else on the database's query dispatcher.
    public final Object getMessageById(int id, SuspendHandle continuation) {
        DaoSet dao = repository.database.getMessageDao();
        // The 1 is the number of bind arguments and matches the single "?". Binding is 1-based, so
        // the id goes to index 1.
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM message WHERE id = ? LIMIT 1");
        query.bindLong(1, id);
        CancellationSignal signal = new CancellationSignal();
        SupportDb db = (SupportDb) dao.database;
        QueryCallable callable = new QueryCallable(dao, query, 2);
        Object result;
        if (db.isOpen() && db.inTransaction()) {
            // The query runs on the caller's thread so it stays inside the open transaction.
            result = callable.call();
        } else {
            ValueSink.consume(continuation.getContext().get(Transaction.KEY));
            Dispatcher dispatcher = com.bumptech.glide.e_2.f(db);
            SuspendedCall call = new SuspendedCall(1, Utils.intercepted(continuation));
            call.initCancellability();
            Task task = CoroutineLauncher.launch(DetachedScope.INSTANCE, dispatcher, 0, new ExecuteTask(callable, call, null), 2);
            // Cancelling the suspended call fires the signal and the launched task through
            // CancelAction.
            call.invokeOnCancellation(new CancelAction(signal, 3, task));
            result = call.getResult();
        }
        return result;
    }

    public final LiveQuery observeStatusByPhone(String phone) {
        aq0.h(phone, "phone");
        DaoSet dao = repository.database.getMessageDao();
        SqlQuery query = SqlQuery.acquire(1, "SELECT* FROM status WHERE statusPhone = ?");
        query.bindString(1, phone);
        // The query re-runs on any change to "status", not only on rows with this phone.
        return ((SupportDb) dao.database).tracker.createLiveData(new String[]{"status"}, new QueryCallable(dao, query, 4));
    }

    public final void insertCall(CallRecord call) {
        // Fire-and-forget: any failure stays inside the launched coroutine.
        CoroutineLauncher.launch(aq0.a(DispatcherSet.io), null, 0, new PageRequestLoad(this, call, null), 3);
    }

    public final void insertStatus(ChatRecord status) {
        CoroutineLauncher.launch(aq0.a(DispatcherSet.io), null, 0, new PageFilterLoad(this, status, null), 3);
    }

    public final void insertMessage(ChatMessage msg) {
        aq0.h(msg, "msg");
        CoroutineLauncher.launch(aq0.a(DispatcherSet.io), null, 0, new PageQueryLoad(this, msg, null), 3);
    }

    //Group------------------------------------------------
    public final void insertGroup(StatusGroup group) {
        CoroutineLauncher.launch(aq0.a(DispatcherSet.io), null, 0, new PageOptionsLoad(this, group, null), 3);

    }

//Message Status------------------------------------------

    public final void updateMessageStatus(Long serverId,
                                          ChatMessage msg, int status) {
        CoroutineLauncher.launch(aq0.a(DispatcherSet.io), null, 0, new PageTimestampLoad(this, serverId, msg, status, null), 3);
    }
}
