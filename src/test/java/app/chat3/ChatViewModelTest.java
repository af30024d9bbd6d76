/*
 * Tests ChatViewModel's writes and live reads against a real Room database under Robolectric. Each
 * test opens the database and view model as openLikeMainActivity does, writes through the view
 * model or the suspend helpers, and checks results with await, which observes a LiveData until its
 * value passes a check. run drives the suspend helpers to completion on the test thread. The last
 * two tests close the database and open the same file again, checking that Room accepts the stored
 * schema both with and without its stored identity.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import app.database.DatabaseManager;

import com.galnorio.WhatsUp.database.MyDatabase;
import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data layer through ChatViewModel, on a Room database built the way MainActivity builds it.
 * Writes run on the IO dispatcher as in the app; reads are the live queries the screens observe.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {
    /**
     * Replaced by the two tests that reopen the database, so it always points at the latest opened
     * instance.
     */
    private ChatViewModel vm;

    @Before
    public void openDatabase() {
        vm = openLikeMainActivity();
    }

    @After
    public void closeDatabase() {
        // Runs after every test, so a failing test still releases the database.
        TestDatabase.close();
    }

    private static ChatViewModel openLikeMainActivity() {
        // Set on MyDatabase.instance, which the status test also builds its factory from; the
        // fixed file name means a later open in the same test reads what this one wrote.
        MyDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "FakeWhatsApp_Database.db").build();
        return new ChatViewModelFactory(new ChatRepository(MyDatabase.instance)).create(ChatViewModel.class);
    }

    /** Observes until the value passes the check, letting Room's executors and the main looper run. */
    private static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        // Room's LiveData runs its query only while it is observed, so an empty observer keeps it
        // active.
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        try {
            long end = System.currentTimeMillis() + 10_000;
            while (true) {
                // Idling the main looper delivers the values Room has posted from its executor.
                shadowOf(Looper.getMainLooper()).idle();
                T value = live.getValue();
                // A null value means nothing has arrived yet, so it is skipped rather than tested.
                if (value != null && done.test(value)) return value;
                // Gives up after 10 seconds and reports the last value seen.
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out, last value " + value);
                Thread.sleep(10);
            }
        } finally {
            // Removed in finally, so a timeout leaves no observer behind for the next await.
            live.removeObserver(observer);
        }
    }

    /** Runs a suspend call the way a launched coroutine does, and waits for it. */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws InterruptedException {
        // runBlocking runs the call on the test thread and returns its result once the suspend
        // call completes; c is the continuation that the helpers take.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private static ChatRecord chat(String name, String phone, Long lastMsgTime) {
        // Only the name, phone and last message time vary, and the id is null for a new row.
        return new ChatRecord(null, name, phone, null, null, null, 0, true, true, 0L, lastMsgTime, null);
    }

    private static ChatMessage text(String phone, String message, long time) {
        // A read, sent text message from the same sender, with no media, voice, reply or view-once
        // part.
        return new ChatMessage(null, "Ann", phone, message, time, "READ", "SEND", null, false, null, null, null, null);
    }

    @Test
    public void chatsNewestFirstReplacedAndDeletedWithTheirMessages() throws Exception {
        vm.insertChat(chat("Ann", "111", 100L));
        // The last message times are 100 and 200, so the list puts the 200 chat first.
        vm.insertChat(chat("Bob", "222", 200L));
        vm.insertMessage(text("111", "hi Ann", 1));
        vm.insertMessage(text("222", "hi Bob", 2));
        // Waiting for two rows also waits for both inserts, which run on another dispatcher.
        List<ChatRecord> chats = await(vm.observeChats(), l -> l.size() == 2);
        assertEquals("Bob", chats.get(0).name);
        ChatRecord ann = chats.get(1);
        assertEquals("111", ann.phone);

        ann.name = "Anna";
        // Inserting a row with an existing id replaces it: there are still two chats, the id is
        // the same and the name is new.
        vm.insertChat(ann);
        chats = await(vm.observeChats(), l -> l.size() == 2 && "Anna".equals(l.get(1).name));
        assertEquals(ann.chatsId, chats.get(1).chatsId);

        // ActionClickListener2's delete: the chat row, then the messages of its phone.
        await(vm.observeMessages("111"), l -> l.size() == 1);
        run((scope, c) -> DeleteChatKt.deleteChat(vm, ann.chatsId, c));
        run((scope, c) -> DeleteMessagesOfPhoneKt.deleteMessagesOfPhone(vm, "111", c));
        chats = await(vm.observeChats(), l -> l.size() == 1);
        assertEquals("Bob", chats.get(0).name);
        await(vm.observeMessages("111"), List::isEmpty);
        // Deleting by phone leaves the other phone's message.
        assertEquals(1, await(vm.observeMessages("222"), l -> true).size());
    }

    @Test
    public void messagesKeepEachGroupAndOneChatReadsInTimeOrder() throws Exception {
        // Every optional group is filled, and the time comes after the plain text's 100.
        ChatMessage full = new ChatMessage(null, "Ann", "111", "look", 300, "DELIVERED", "REPLY_MEDIA_SEND", "HEART", true,
                new MediaInfo("caption", "content://m/1", "image", "0:12", "DOWNLOADED"),
                new AttachmentRecord("content://v/1", "NOT_DOWN", "0:07", true),
                new ReplyInfo(5, "earlier", "MEDIA_RECEIVED", "Bob", "content://m/0", "0:03"),
                new OpenedMediaInfo("video", "content://o/1", "2 MB", true, "DOWNLOADED"));
        vm.insertMessage(full);
        vm.insertMessage(text("111", "first", 100));
        vm.insertMessage(text("222", "other chat", 200));
        // Only phone 111's two messages come back, in time order: first (100) before look (300),
        // even though look was inserted first.
        List<ChatMessage> messages = await(vm.observeMessages("111"), l -> l.size() == 2);
        assertEquals("first", messages.get(0).message);
        // Groups that were never set read back as null, not as empty objects.
        assertNull(messages.get(0).media);
        assertNull(messages.get(0).voice);
        assertNull(messages.get(0).reply);
        assertNull(messages.get(0).opened);

        int id = messages.get(1).id;
        // getMessageById is a suspend call, so it goes through run.
        ChatMessage read = run((scope, c) -> vm.getMessageById(id, c));
        assertEquals("look", read.message);
        assertEquals("HEART", read.reaction);
        assertTrue(read.isForward);
        // Each embedded group's fields survive the round trip, field for field.
        assertEquals(Arrays.asList("caption", "content://m/1", "image", "0:12", "DOWNLOADED"),
                Arrays.asList(read.media.mMsg, read.media.mediaUri, read.media.extension, read.media.videoLength, read.media.mediaStatus));
        assertEquals(Arrays.asList("content://v/1", "NOT_DOWN", "0:07", true),
                Arrays.asList(read.voice.voiceUri, read.voice.voiceStatus, read.voice.voiceDuration, read.voice.isListen));
        assertEquals(Arrays.asList(5, "earlier", "MEDIA_RECEIVED", "Bob", "content://m/0", "0:03"),
                Arrays.asList(read.reply.rMsgID, read.reply.rMsg, read.reply.rType, read.reply.name, read.reply.rMediaUri, read.reply.vDuration));
        assertEquals(Arrays.asList("video", "content://o/1", "2 MB", true, "DOWNLOADED"),
                Arrays.asList(read.opened.mediaType, read.opened.openedMediaUri, read.opened.mediaSize, read.opened.isOpened, read.opened.openedMediaStatus));
        // An id with no row reads as null.
        assertNull(run((scope, c) -> vm.getMessageById(id + 100, c)));

        run((scope, c) -> DeleteMessageKt.deleteMessage(vm, messages.get(0).id, c));
        // Deleting by id removes only that message.
        assertEquals("look", await(vm.observeMessages("111"), l -> l.size() == 1).get(0).message);
    }

    @Test
    public void callsNewestFirstAndOneDeleted() throws Exception {
        vm.insertCall(new CallRecord(null, "Ann", "111", "VOICE", null, 1000, true, 2, false));
        // The call times are 1000 and 3000, so the second call lists first.
        vm.insertCall(new CallRecord(null, "Bob", "222", "VIDEO", null, 3000, false, 1, true));
        List<CallRecord> calls = await(vm.observeCalls(), l -> l.size() == 2);
        assertEquals("Bob", calls.get(0).callName);
        CallRecord ann = calls.get(1);
        // Boxed values compare equal, so 1000L and 2 match the fields read back.
        assertEquals(Arrays.asList("111", "VOICE", 1000L, true, 2, false),
                Arrays.asList(ann.callPhone, ann.callType, ann.callTime, ann.isReceiveCall, ann.numberOfCall, ann.isCallPicked));

        // Deletes the newest call by id and leaves the other.
        run((scope, c) -> DeleteCallKt.deleteCall(vm, calls.get(0).callId, c));
        assertEquals("Ann", await(vm.observeCalls(), l -> l.size() == 1).get(0).callName);
    }

    @Test
    public void statusGroupSavedThroughDatabaseManagerReadWholeAndDeleted() throws Exception {
        // MainActivity stores its ChatViewModel, then DatabaseManager.initialize(this) hands out the same one.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Keyed to the activity, so later requests through a provider on that activity return this
        // instance.
        ChatViewModel mainViewModel = new ViewModelProvider(activity, new ChatViewModelFactory(new ChatRepository(MyDatabase.instance))).get(ChatViewModel.class);
        DatabaseManager.initialize(activity);
        // initialize must hand out the activity's view model rather than build another.
        assertSame(mainViewModel, DatabaseManager.getInstance());

        // A text status with background colour 7 and font 2; the media one has a URL and no colour
        // or font.
        UserStatus text = new UserStatus(0, "Ann", "111", "text", 10, false, null, "hello", 7, 2);
        UserStatus photo = new UserStatus(1, "Ann", "111", "media", 20, true, "content://s/1", "beach", null, null);
        // count is set after construction and must still be stored.
        photo.count = 4;
        DatabaseManager.getInstance().insertGroup(new StatusGroup(null, "Ann", "111", "content://dp", Arrays.asList(text, photo)));

        // Written through DatabaseManager's view model but read through vm, since both are built
        // on MyDatabase.instance.
        StatusGroup group = await(vm.observeStatus(), l -> l.size() == 1).get(0);
        assertEquals(Arrays.asList("Ann", "111", "content://dp"), Arrays.asList(group.statusName, group.statusPhone, group.statusDpUri));
        // The list comes back whole and in its original order.
        assertEquals(2, group.userStatusList.size());
        UserStatus first = group.userStatusList.get(0);
        assertEquals(Arrays.asList(0, "text", 10L, false, "hello", 7, 2),
                Arrays.asList(first.id, first.type, first.time, first.isSeen, first.caption, first.backgroundColor, first.fontId));
        UserStatus second = group.userStatusList.get(1);
        assertEquals(Arrays.asList(1, "media", true, "content://s/1", 4),
                Arrays.asList(second.id, second.type, second.isSeen, second.mediaUrl, second.count));
        // The query by phone returns the same group.
        assertEquals(group.statusId, await(vm.observeStatusByPhone("111"), l -> l.size() == 1).get(0).statusId);

        run((scope, c) -> DeleteStatusGroupKt.deleteStatusGroup(vm, group.statusId, c));
        // Deleting by the id read back empties the list.
        await(vm.observeStatus(), List::isEmpty);
    }

    @Test
    public void chatWallpaperAndLastMessageSet() throws Exception {
        // No last message time, and no last message either.
        vm.insertChat(chat("Ann", "111", null));
        ChatRecord ann = await(vm.observeChats(), l -> l.size() == 1).get(0);
        assertNull(ann.lastMessage);

        // Sets the time and the message object together on the chat with this id.
        vm.updateLastMessage(500L, text("111", "see you", 500), ann.chatsId);
        // Waits on the time, since the first list emitted may still hold the old row.
        ann = await(vm.observeChats(), l -> l.get(0).lastMsgTime != null).get(0);
        assertEquals(Long.valueOf(500), ann.lastMsgTime);
        assertEquals("see you", ann.lastMessage.message);

        int chatsId = ann.chatsId;
        // The wallpaper Uri, colour 12 and chat id go through a suspend helper.
        run((scope, c) -> SaveWallpaperKt.saveWallpaper(vm, "content://wall/1", 12, chatsId, c));
        ann = await(vm.observeChats(), l -> l.get(0).wallpaperUri != null).get(0);
        assertEquals("content://wall/1", ann.wallpaperUri);
        assertEquals(Integer.valueOf(12), ann.wallpaperColor);
        // Saving the wallpaper leaves the last message as it was.
        assertEquals("see you", ann.lastMessage.message);
    }

    @Test
    public void databaseWrittenHereOpensAgainPastTheIdentityCheck() throws Exception {
        vm.insertChat(chat("Ann", "111", 100L));
        await(vm.observeChats(), l -> l.size() == 1);
        // Closing releases the file, so the next open starts from what is on disk.
        MyDatabase.instance.close();

        vm = openLikeMainActivity();
        // Opening compares room_master_table with MyDatabase_Impl's identity hash; a mismatch throws.
        MyDatabase.instance.getOpenHelper().getWritableDatabase();
        // The reopened view model reads the row written before closing.
        assertEquals("Ann", await(vm.observeChats(), l -> l.size() == 1).get(0).name);
    }

    @Test
    public void tablesMatchTheHashedSchemaAndAreCheckedWithoutTheIdentity() throws Exception {
        vm.insertChat(chat("Ann", "111", 100L));
        await(vm.observeChats(), l -> l.size() == 1);
        MyDatabase.instance.close();
        // The same file Room wrote, opened directly so that none of Room's checks run.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("FakeWhatsApp_Database.db").getPath();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // The tables written here hash to MyDatabase_Impl's legacy hash (Room's rule: the CREATE
        // statements sorted by table name), so they are the schema both hashes were made from.
        StringBuilder tables = new StringBuilder();
        // Only the four entity tables, sorted by name, which is the order the hash needs.
        try (Cursor cursor = raw.rawQuery("SELECT sql FROM sqlite_master WHERE type = 'table' AND name IN ('CallModel', 'Chats', 'message', 'status') ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                // The separator goes only between statements, never before the first one.
                if (tables.length() > 0) tables.append("\u00af\\_(\u30c4)_/\u00af");
                // SQLite stores the CREATE text without IF NOT EXISTS, so it is put back to match
                // the form the hash was made from.
                tables.append(cursor.getString(0).replace("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS "));
            }
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(tables.toString().getBytes(StandardCharsets.UTF_8));
        // %032x keeps leading zeros, and BigInteger's sign 1 reads the digest as a positive
        // number.
        assertEquals("ce14395354b375b94f159e9a041e3803", String.format("%032x", new BigInteger(1, md5)));
        // Dropping this table removes Room's stored identity hash.
        raw.execSQL("DROP TABLE room_master_table");
        raw.close();

        vm = openLikeMainActivity();
        // With no identity to compare, Room checks every table against the entities; a mismatch throws.
        MyDatabase.instance.getOpenHelper().getWritableDatabase();
        assertEquals("Ann", await(vm.observeChats(), l -> l.size() == 1).get(0).name);
    }
}
