/*
 * Robolectric tests that store messages through the view model, open the chat screen on them and
 * inspect the row holders the list lays out. Each test puts its messages into the one chat made in
 * setUp, opens it with openChat, finds rows by message index with row, and sometimes rebinds a
 * holder to another message to check that nothing from the last message stays. Playback goes
 * through ShadowMediaPlayer, so every audio file needs its duration registered before a row plays
 * it.
 */
package app.chat2;

import static com.galnorio.WhatsUp.database.TestDatabase.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.click.MediaActionClickListener;
import app.chat3.ChatViewModel;
import app.database.DatabaseManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;

import java.io.File;
import java.nio.file.Files;

import delegate.DelegatingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Stored voice and video messages as the chat screen shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MediaRowsTest {
    /**
     * The view model that DatabaseManager hands out, used to insert each test's rows.
     */
    private ChatViewModel vm;
    private ChatRecord chat;

    @Before
    public void setUp() throws Exception {
        // DatabaseManager must be initialized before getInstance returns the view model.
        DatabaseManager.initialize(RuntimeEnvironment.getApplication());
        vm = DatabaseManager.getInstance();
        // The chat that every test's messages belong to, matched by phone.
        vm.insertChat(new ChatRecord(null, "Ann", "111", null, null, null, 0, true, false, 0L, null, null));
    }

    @After
    public void closeDatabase() {
        // Runs after every test, including a failed one.
        TestDatabase.close();
    }

    private static ChatMessage message(long time, String type, MediaInfo media, AttachmentRecord voice) {
        // Every helper message has the same sender and phone, is read, has empty text and has no
        // reply or view-once part; only the time, the type and the media or voice parts vary.
        return new ChatMessage(null, "Ann", "111", "", time, "READ", type, null, false, media, voice, null, null);
    }

    /** Opens the chat and lays out its rows once the messages are listed. */
    private ChatDetailsActivity openChat(int count) throws InterruptedException {
        // The screen receives the chat through the intent extra, and its phone matches the helper
        // messages.
        ChatRecord chat = new ChatRecord(1, "Ann", "111", null, null, null, 0, true, false, 0L, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class).putExtra("chat", chat);
        // setup takes the activity through create, start and resume before the rows are awaited.
        ChatDetailsActivity screen = Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();
        // The messages follow a date row and the encryption notice.
        waitUntil(() -> screen.messages.size() == count + 2);
        RecyclerView list = screen.bd.chatRecyclerView;
        // An exact 20000-pixel height makes the list lay out every row, so row finds a holder for
        // each message; findViewHolderForAdapterPosition gives null for a row that is not laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return screen;
    }

    private static RecyclerView.ViewHolder row(ChatDetailsActivity screen, int message) {
        // Adds 2 for the date row and the notice ahead of the messages, so message 0 is adapter
        // position 2.
        return screen.bd.chatRecyclerView.findViewHolderForAdapterPosition(message + 2);
    }

    @Test
    public void voiceRowsShowTheirWaveAndLengthAndATapPlaysThenPauses() throws Exception {
        File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.m4a");
        // 2048 bytes of i * 7, cast to byte so the values wrap; index 37 gives 259, which is
        // stored as 3.
        byte[] bytes = new byte[2048];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        Files.write(audio.toPath(), bytes);
        // The shadow player only knows the durations registered for each data source; 7000 ms
        // matches the stored 0:07.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(7000, 0));
        // Only the path is built, and no file is ever written there.
        String gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.m4a").getPath();
        vm.insertMessage(message(1000L, "VOICE_RECEIVED", null, new AttachmentRecord(audio.getPath(), "DOWNLOADED", "0:07", false)));
        // The sent note points at the missing file.
        vm.insertMessage(message(2000L, "VOICE_SEND", null, new AttachmentRecord(gone, "DOWNLOADED", "0:03", true)));
        File other = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.m4a");
        Files.write(other.toPath(), bytes);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(other.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // A third received note, with its own registered 5000 ms file, used to check that playback
        // moves from one player to another.
        vm.insertMessage(message(3000L, "VOICE_RECEIVED", null, new AttachmentRecord(other.getPath(), "DOWNLOADED", "0:05", true)));

        ChatDetailsActivity screen = openChat(3);
        ReceiverVoiceViewHolder received = (ReceiverVoiceViewHolder) row(screen, 0);
        assertEquals("0:07", received.durationText.getText().toString());
        // The wave view holds the file's bytes exactly as they were written.
        assertArrayEquals(bytes, received.waveView.getRawData());
        assertEquals(View.VISIBLE, received.playImage.getVisibility());

        // A tap plays the file, the next one pauses the same player.
        received.playImage.performClick();
        // The play button's listener keeps the adapter as its owner, and the adapter holds the
        // player it started.
        VoiceReceiverAdapter adapter = (VoiceReceiverAdapter) ((MediaActionClickListener) shadowOf(received.playImage).getOnClickListener()).owner;
        MediaPlayer player = adapter.mediaPlayer;
        assertTrue(player.isPlaying());
        received.playImage.performClick();
        // Pausing keeps the same player instance, and the third tap plays it again.
        assertSame(player, adapter.mediaPlayer);
        assertFalse(player.isPlaying());
        received.playImage.performClick();
        assertTrue(player.isPlaying());

        // Another note's tap frees that player and plays its own file.
        ((ReceiverVoiceViewHolder) row(screen, 2)).playImage.performClick();
        // adapter.mediaPlayer now refers to the new note's player.
        assertTrue(adapter.mediaPlayer.isPlaying());
        // Release puts a MediaPlayer in the END state, so the old player was released and not just
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // The sent note's file is gone: the row shows its length and an empty wave.
        SenderVoiceViewHolder sent = (SenderVoiceViewHolder) row(screen, 1);
        assertEquals("0:03", sent.durationText.getText().toString());
        // A missing file gives an empty wave rather than an error.
        assertEquals(0, sent.waveView.getRawData().length);
    }

    @Test
    public void videoRowShowsItsBadgeAndLengthAndAViewOnceVideoItsDownload() throws Exception {
        vm.insertMessage(message(1000L, "MEDIA_RECEIVED", new MediaInfo("", "/sdcard/clip.mp4", "video", "0:42", "DOWNLOADED"), null));
        vm.insertMessage(message(2000L, "MEDIA_SENDER", new MediaInfo("", "/sdcard/clip2.mp4", "video", null, "DOWNLOADED"), null));
        ChatMessage once = message(3000L, "OPENED_RECEIVE", null, null);
        // NOT_DOWN is what makes the download layout show at the end of the test.
        once.opened = new OpenedMediaInfo("video", "/sdcard/once.mp4", "2.1 MB", false, "NOT_DOWN");
        vm.insertMessage(once);

        ChatDetailsActivity screen = openChat(3);
        ReceiverMediaViewHolder received = (ReceiverMediaViewHolder) row(screen, 0);
        assertEquals(View.VISIBLE, received.videoSign.getVisibility());
        assertEquals(View.VISIBLE, received.playButton.getVisibility());
        assertEquals("0:42", received.videoDuration.getText().toString());
        SenderMediaViewHolder sent = (SenderMediaViewHolder) row(screen, 1);
        assertEquals(View.VISIBLE, sent.videoSign.getVisibility());
        // Without a stored length the row shows its fallback.
        assertEquals("1:12", sent.videoDuration.getText().toString());
        ReceivedOpenedViewHolder viewOnce = (ReceivedOpenedViewHolder) row(screen, 2);
        // The stored type video is shown capitalised.
        assertEquals("Video", viewOnce.typeText.getText().toString());
        assertEquals("2.1 MB", viewOnce.sizeText.getText().toString());
        assertEquals(View.VISIBLE, viewOnce.downloadLayout.getVisibility());
    }

    /** Binds the row's holder again, to the given message, as the list does when it recycles a row. */
    private static void rebind(ChatDetailsActivity screen, RecyclerView.ViewHolder holder, int message) {
        ((DelegatingAdapter) screen.bd.chatRecyclerView.getAdapter()).onBindViewHolder(holder, message + 2);
    }

    /** Whether the image view's request is for the file at the path (its controller names its request). */
    private static boolean shows(SimpleDraweeView image, String path) {
        // A null controller becomes the text null, so an image with no request never matches a
        // path.
        return String.valueOf(image.getController()).contains(path);
    }

    /** A reply with its own id that quotes the message with id quoted, a message of the given type. */
    private static ChatMessage reply(int id, long time, String type, int quoted, String quote, String quotedType) {
        // Every reply names the same sender and carries the same media path, so whether a
        // thumbnail shows has to depend on the quoted message and not on that path.
        return new ChatMessage(id, "Ann", "111", "re", time, "READ", type, null, false, null, null, new ReplyInfo(quoted, quote, quotedType, "Bob", "/sdcard/q.jpg", null), null);
    }

    @Test
    public void mediaWithoutATypeBindsAndARecycledRowKeepsNoStatusOrPictureOfItsLastMessage() throws Exception {
        // Not downloaded, so the received video shows its status overlay.
        vm.insertMessage(message(1000L, "MEDIA_RECEIVED", new MediaInfo("", "/sdcard/c.mp4", "video", "0:10", "NOT_DOWN"), null));
        // This media has a null type, which the row must bind without failing, and the rebind to
        // it hides the overlay.
        vm.insertMessage(message(2000L, "MEDIA_RECEIVED", new MediaInfo("", "/sdcard/d.jpg", null, null, "DOWNLOADED"), null));
        vm.insertMessage(message(3000L, "MEDIA_SENDER", new MediaInfo("", "/sdcard/a.jpg", "image", null, "DOWNLOADED"), null));
        // A sent message with no media at all.
        vm.insertMessage(message(4000L, "MEDIA_SENDER", null, null));

        ChatDetailsActivity screen = openChat(4);
        ReceiverMediaViewHolder received = (ReceiverMediaViewHolder) row(screen, 0);
        assertEquals(View.VISIBLE, received.videoStatus.getVisibility());
        // Reuses the video row's holder for the picture with no type, as recycling would.
        rebind(screen, received, 1);
        assertEquals(View.GONE, received.videoStatus.getVisibility());
        // A sent row with no media, bound where a picture was, drops that picture.
        SenderMediaViewHolder sent = (SenderMediaViewHolder) row(screen, 2);
        assertTrue(shows(sent.mediaImage, "/sdcard/a.jpg"));
        rebind(screen, sent, 3);
        assertEquals(View.GONE, sent.videoSign.getVisibility());
        assertFalse(shows(sent.mediaImage, "/sdcard/a.jpg"));
    }

    @Test
    public void aQuoteShowsShortTextWholeAndAQuotedPhotoThatIsGoneLeavesNoOldThumbnail() throws Exception {
        // Messages 11 and 12 belong to another phone, so they stay out of this chat but can still
        // be quoted by id.
        vm.insertMessage(new ChatMessage(11, "Bob", "222", "Hi there", 100L, "READ", "RECEIVED", null, false, null, null, null, null));
        vm.insertMessage(new ChatMessage(12, "Bob", "222", "", 200L, "READ", "MEDIA_RECEIVED", null, false, new MediaInfo("", "/sdcard/q.jpg", "image", null, "DOWNLOADED"), null, null, null));
        vm.insertMessage(reply(21, 1000L, "REPLY_MEDIA_RECEIVED", 11, "Hi there", "RECEIVED"));
        vm.insertMessage(reply(22, 2000L, "REPLY_RECEIVED", 12, "First photo", "MEDIA_RECEIVED"));
        // Quotes id 99, which was never inserted, while still carrying the same media path.
        vm.insertMessage(reply(23, 3000L, "REPLY_RECEIVED", 99, "Second photo", "MEDIA_RECEIVED"));

        ChatDetailsActivity screen = openChat(3);
        ReplyMediaViewHolder quotingText = (ReplyMediaViewHolder) row(screen, 0);
        // waitUntil polls because the quote text can be set after the bind returns; Hi there has 8
        // characters and shows whole.
        waitUntil(() -> "Hi there".equals(quotingText.typeText.getText().toString()));
        ReplyViewHolder quotingPhoto = (ReplyViewHolder) row(screen, 1);
        // A received reply shows at most 10 characters of the quote: First photo has 11, so it
        // shows as First phot.
        waitUntil(() -> "First phot".equals(quotingPhoto.typeText.getText().toString()));
        assertTrue(shows(quotingPhoto.rightImage, "/sdcard/q.jpg"));
        rebind(screen, quotingPhoto, 2);
        waitUntil(() -> "Second pho".equals(quotingPhoto.typeText.getText().toString()));
        // Message 99 does not exist, so the old thumbnail must go even though ReplyInfo still
        // names that path.
        assertFalse(shows(quotingPhoto.rightImage, "/sdcard/q.jpg"));
    }

    @Test
    public void aReplyRowReboundBeforeItsQuoteIsReadKeepsTheNewMessagesQuote() throws Exception {
        // The two quoted lines differ within their first 10 characters, so received rows can still
        // be told apart after the cut.
        vm.insertMessage(new ChatMessage(11, "Bob", "222", "Alpha quoted line", 100L, "READ", "RECEIVED", null, false, null, null, null, null));
        vm.insertMessage(new ChatMessage(12, "Bob", "222", "Bravo quoted line", 200L, "READ", "RECEIVED", null, false, null, null, null, null));
        vm.insertMessage(reply(21, 1000L, "REPLY_MEDIA_RECEIVED", 11, "Alpha quoted line", "RECEIVED"));
        vm.insertMessage(reply(22, 2000L, "REPLY_MEDIA_RECEIVED", 12, "Bravo quoted line", "RECEIVED"));
        vm.insertMessage(reply(23, 3000L, "REPLY_MEDIA_SEND", 11, "Alpha quoted line", "RECEIVED"));
        vm.insertMessage(reply(24, 4000L, "REPLY_MEDIA_SEND", 12, "Bravo quoted line", "RECEIVED"));
        // Four replies in this chat, two received and then two sent, and each pair quotes 11 and
        // then 12.
        ChatDetailsActivity screen = openChat(4);
        ReplyMediaViewHolder receivedRow = (ReplyMediaViewHolder) row(screen, 0);
        SenderMediaReplyHolder sentRow = (SenderMediaReplyHolder) row(screen, 2);
        TextView received = receivedRow.typeText;
        TextView sent = sentRow.typeText;
        // Received rows cut the quote to 10 characters, while sent rows show it whole.
        waitUntil(() -> "Alpha quot".equals(received.getText().toString()) && "Alpha quoted line".equals(sent.getText().toString()));

        // Binds each row to the first message of its pair and then, through readLate, to the
        // second while the first quote is still being read; the view must end with the second
        // message's quote.
        TestDatabase.readLate(() -> rebind(screen, receivedRow, 0), () -> rebind(screen, receivedRow, 1), received, "Bravo quot");
        TestDatabase.readLate(() -> rebind(screen, sentRow, 2), () -> rebind(screen, sentRow, 3), sent, "Bravo quoted line");
    }
}
