/*
 * Drives the pick-and-edit flow end to end under Robolectric against a fresh database. setUp
 * stores one chat and a 40 by 30 PNG in the media store. pickFromChatScreen walks from the chat
 * screen's camera button through the picker to the editor's intent, and openEditor starts the
 * editor and waits for the photo to load. saveAs taps send, picks the sent or received button and
 * waits until the chat holds the expected number of messages, after which rowOf finds that
 * message's row on a chat screen. Other tests cover view-once and reply saves, a video pick, the
 * editor after recreation, and the picker opened without a chat.
 */
package app.photoedit;

import static com.galnorio.WhatsUp.database.TestDatabase.await;
import static com.galnorio.WhatsUp.database.TestDatabase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ReceiverMediaViewHolder;
import app.chat2.ReplyMediaViewHolder;
import app.chat2.SenderMediaViewHolder;
import app.chat2.SenderOpenedViewHolder;
import app.chat3.ChatViewModel;
import app.database.DatabaseManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.PhotoCaptionActivity;
import com.galnorio.WhatsUp.PickMediaActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import picker.PickMediaFragment;

/**
 * A photo put into Robolectric's MediaStore is picked from the chat screen's camera button and
 * edited in the caption editor, then saved into the chat as a message of the chosen kind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickAndCaptionTest {
    /**
     * The content URI of the test photo; the picker is expected to list exactly this one item.
     */
    private Uri photo;
    /**
     * Kept so the chat screen can be stopped while the picker and editor run, then brought back
     * with restart().resume() to check the new rows.
     */
    private ActivityController<ChatDetailsActivity> chatScreen;
    private ChatViewModel vm;
    /**
     * The chat as read back from the database, so it carries the stored phone that messages and
     * intents use.
     */
    private ChatRecord chat;

    @Before
    public void setUp() throws Exception {
        // A fresh database per test; closeDatabase closes it after each one.
        DatabaseManager.initialize(RuntimeEnvironment.getApplication());
        vm = DatabaseManager.getInstance();
        vm.insertChat(new ChatRecord(null, "Ann", "111", null, null, null, 0, true, false, 0L, null, null));
        // Waits until the inserted chat shows up in the observed list and reads it back rather
        // than reusing the constructed record.
        chat = await(vm.observeChats(), l -> l.size() == 1).get(0);
        photo = putPhotoInMediaStore();
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /** A small PNG put into Robolectric's MediaStore as a photo; returns its content URI. */
    static Uri putPhotoInMediaStore() throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // IS_PENDING 1 keeps the row hidden from other queries while its bytes are written;
        // setting it back to 0 below publishes it, so the picker sees a complete image.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A blank bitmap is enough: the tests check that an image loads and is saved, not what
            // it shows.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        return uri;
    }

    /**
     * Measures and lays out a view at a fixed 720 by 1280 pixels so a RecyclerView creates and
     * binds holders that findViewHolderForAdapterPosition can return.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Taps the camera on the chat screen and the photo in the picker; returns the editor's intent. */
    private Intent pickFromChatScreen() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class).putExtra("chat", chat);
        chatScreen = Robolectric.buildActivity(ChatDetailsActivity.class, open).setup();
        // The camera button is expected to start the picker as a new activity, which is read from
        // the shadow's started activities.
        chatScreen.get().bd.chatCamera.performClick();
        Intent pick = shadowOf(chatScreen.get()).getNextStartedActivity();
        // The picker covers the chat screen.
        chatScreen.pause().stop();
        assertEquals(PickMediaActivity.class.getName(), pick.getComponent().getClassName());

        PickMediaActivity picker = Robolectric.buildActivity(PickMediaActivity.class, pick).setup().get();
        // Drains the main looper so the fragment's media query result is delivered before its list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        PickMediaFragment fragment = (PickMediaFragment) picker.getSupportFragmentManager().findFragmentById(R.id.container);
        // Only the photo inserted in setUp exists, so the picker's list must be exactly that URI.
        assertEquals(List.of(photo), fragment.media);
        layOut(fragment.grid);
        // Tapping the first grid cell in a picker started from the chat screen starts the caption
        // editor and finishes the picker.
        fragment.grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent caption = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoCaptionActivity.class.getName(), caption.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        return caption;
    }

    /**
     * Builds the editor from the given intent, finds its fragment by the "captionPhotoFrag" tag,
     * lays it out and waits until the photo view has a drawable, because the image arrives after
     * setup rather than during it.
     */
    private static PhotoCaptionFragment openEditor(Intent intent) throws InterruptedException {
        PhotoCaptionActivity activity = Robolectric.buildActivity(PhotoCaptionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoCaptionFragment fragment = (PhotoCaptionFragment) activity.getSupportFragmentManager().findFragmentByTag("captionPhotoFrag");
        layOut(fragment.binding.getRoot());
        waitUntil(() -> fragment.binding.currentStreamImage.getSource().getDrawable() != null);
        return fragment;
    }

    /** The chat screen's row that shows the message, once the screen lists it. */
    private static RecyclerView.ViewHolder rowOf(ChatDetailsActivity screen, ChatMessage message) throws InterruptedException {
        // The screen's message list fills asynchronously, so it waits for the message by id before
        // scanning for its index.
        waitUntil(() -> screen.messages.stream().anyMatch(m -> message.id.equals(m.id)));
        int position = 0;
        while (!message.id.equals(screen.messages.get(position).id)) position++;
        RecyclerView list = screen.bd.chatRecyclerView;
        // A 20000-pixel-tall layout leaves room for every row of these short chats, so the holder
        // at any position is bound and not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The row's image view shows the saved photo: its controller loads that file. */
    private static void assertShowsFile(SimpleDraweeView image, String path) {
        assertNotNull(image.getController());
        assertTrue(image.getController().toString().contains("file://" + path));
    }

    /**
     * A snapshot of the group's direct children in index order; nested views are not included.
     */
    private static List<View> children(ViewGroup group) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            views.add(group.getChildAt(i));
        }
        return views;
    }

    /**
     * Sends one down, move and up gesture from (100,100) through (200,250) to (300,400), with
     * event times 10 ms apart, which the drawing view records as a single stroke.
     */
    private static void drag(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 300, 400, 0));
    }

    /**
     * Send reveals the two save buttons, which is asserted before one is tapped. count is the
     * total number of messages expected in the chat afterwards, so it includes messages stored
     * earlier in the test. Returns the stored list once it reaches that size, after the editor's
     * activity has finished.
     */
    private List<ChatMessage> saveAs(PhotoCaptionFragment fragment, View button, int count) throws InterruptedException {
        fragment.binding.sendCaption.performClick();
        assertEquals(View.VISIBLE, fragment.binding.senderCaptionImg.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.receiverCaptionImg.getVisibility());
        button.performClick();
        List<ChatMessage> stored = await(vm.observeMessages(chat.phone), l -> l.size() == count);
        waitUntil(() -> fragment.requireActivity().isFinishing());
        return stored;
    }

    @Test
    public void pickedPhotoGetsALineAnEmojiAndATextAndIsSavedAsSentAndAsReceived() throws Exception {
        Intent captionIntent = pickFromChatScreen();
        assertEquals(photo.toString(), captionIntent.getStringExtra("imgUri"));
        assertEquals("image", captionIntent.getStringExtra("type"));

        PhotoCaptionFragment editor = openEditor(captionIntent);
        assertEquals("Ann", editor.binding.frgPhotoEditChatName.getText().toString());
        ViewGroup canvas = editor.binding.currentStreamImage;
        // The drawing surface is found by type among the canvas's children; it stays null if there
        // is none, and the drag below would then fail.
        DrawingView drawing = null;
        for (View child : children(canvas)) {
            if (child instanceof DrawingView) drawing = (DrawingView) child;
        }

        // A line: the drawing sheet, its line shape, a drag over the photo.
        editor.binding.drawCaption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping draw opens the shapes sheet, which the editor keeps in shapesDialog.
        ShapesDialog shapes = editor.shapesDialog;
        assertTrue(shapes.isAdded());
        ((RadioButton) shapes.requireView().findViewById(R.id.lineRadioButton)).setChecked(true);
        // Checking the line radio button sets the editor's shape builder to the line shape's
        // singleton instance.
        assertSame(ShapeType.Line.INSTANCE, editor.shapeBuilder.getShapeType());
        shapes.dismiss();
        drag(drawing);
        // getDrawingPath().first holds one entry per finished stroke, so the single drag gives 1.
        assertEquals(1, drawing.getDrawingPath().first.size());

        // An emoji from the emoji sheet.
        int before = canvas.getChildCount();
        editor.binding.addEmoCaption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EmojiDialog emojiSheet = editor.emojiDialog;
        RecyclerView grid = emojiSheet.requireView().findViewById(R.id.rvEmoji);
        layOut(grid);
        // Position 1 is picked, so the added text must equal EmojiDialog.emojis.get(1); the sheet
        // closes itself after the pick.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(emojiSheet.isAdded());
        assertEquals(before + 1, canvas.getChildCount());
        // An emoji or text added to the canvas is a child view whose text lives in
        // tvPhotoEditorText.
        TextView emoji = canvas.getChildAt(canvas.getChildCount() - 1).findViewById(R.id.tvPhotoEditorText);
        assertEquals(EmojiDialog.emojis.get(1), emoji.getText().toString());

        // A text in the font chosen in the add-text dialog.
        editor.binding.addTextCaption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The add-text dialog is hosted by the activity's fragment manager, not the editor
        // fragment's child manager, and is found by its TAG.
        AddTextDialogFragment textDialog = (AddTextDialogFragment) editor.requireActivity().getSupportFragmentManager().findFragmentByTag(AddTextDialogFragment.TAG);
        textDialog.inputEditText.setText("Hello");
        RadioGroup fonts = textDialog.requireView().findViewById(R.id.add_text_fonts);
        ((RadioButton) fonts.findViewWithTag("norine")).setChecked(true);
        textDialog.requireView().findViewById(R.id.add_text_done_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = canvas.getChildAt(canvas.getChildCount() - 1).findViewById(R.id.tvPhotoEditorText);
        assertEquals("Hello", text.getText().toString());
        Typeface norine = ResourcesCompat.getFont(editor.requireContext(), R.font.norine_regular);
        // assertSame requires the text view to carry the very Typeface instance that the resource
        // lookup returns, not merely an equal font.
        assertSame(norine, text.getTypeface());

        // Saved as sent, with its caption.
        editor.binding.writeCaption.setText("Look");
        // This is the chat's first message, so count is 1 and the message is at index 0.
        ChatMessage sent = saveAs(editor, editor.binding.senderCaptionImg, 1).get(0);
        assertEquals("MEDIA_SENDER", sent.type);
        assertEquals("Look", sent.message);
        assertEquals("image", sent.media.extension);
        // A message saved from the editor is stored as already downloaded, with its extension
        // taken from the intent's "type" extra, "image" here.
        assertEquals("DOWNLOADED", sent.media.mediaStatus);
        // mediaUri is a file path; a non-empty file proves the edited image was written to disk.
        assertTrue(new File(sent.media.mediaUri).length() > 0);

        // The same pick saved as received.
        PhotoCaptionFragment second = openEditor(captionIntent);
        List<ChatMessage> both = saveAs(second, second.binding.receiverCaptionImg, 2);
        ChatMessage received = both.get(1);
        assertEquals("MEDIA_RECEIVED", received.type);
        assertTrue(new File(received.media.mediaUri).exists());
        // Back on the chat screen, both rows show the saved photos.
        chatScreen.restart().resume();
        // The chat screen was stopped during picking, so these rows prove it shows the stored
        // messages again when resumed; sent media is bound by the sender holder and received media
        // by the receiver holder.
        SenderMediaViewHolder sentRow = (SenderMediaViewHolder) rowOf(chatScreen.get(), sent);
        assertShowsFile(sentRow.mediaImage, sent.media.mediaUri);
        assertEquals("Look", sentRow.messageText.getText().toString());
        assertEquals(View.VISIBLE, sentRow.bubbleContainer.getVisibility());
        // videoSign is hidden for an "image" message; the video test checks that it is shown for
        // "video".
        assertEquals(View.GONE, sentRow.videoSign.getVisibility());
        ReceiverMediaViewHolder receivedRow = (ReceiverMediaViewHolder) rowOf(chatScreen.get(), received);
        assertShowsFile(receivedRow.mediaImage, received.media.mediaUri);
        assertEquals(View.VISIBLE, receivedRow.imageTimeLayout.getVisibility());
        // It is now the chat's last message.
        await(vm.observeChats(), l -> l.get(0).lastMessage != null && "MEDIA_RECEIVED".equals(l.get(0).lastMessage.type));
    }

    @Test
    public void viewOnceSaveStoresTheOpenedKindAndAReplyKeepsTheQuote() throws Exception {
        // A received text is stored first so the reply below has something to quote; it is the
        // chat's first message.
        vm.insertMessage(new ChatMessage(null, "Ann", chat.phone, "where are you now?", 1L, "READ", "RECEIVED", null, false, null, null, null, null));
        ChatMessage quoted = await(vm.observeMessages(chat.phone), l -> l.size() == 1).get(0);
        // Opens the editor directly, without the picker, with the same extras the picker sends:
        // the photo URI, the chat and the media type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCaptionActivity.class)
                .putExtra("imgUri", photo.toString()).putExtra("chat", chat).putExtra("type", "image");

        PhotoCaptionFragment editor = openEditor(intent);
        // Tapping the one-time button turns on view-once, so the save stores an OPENED_SEND
        // message whose media lives in opened rather than in media.
        editor.binding.frgPhotoEditOnetimeImg.performClick();
        assertTrue(editor.isViewOnce);
        ChatMessage once = saveAs(editor, editor.binding.senderCaptionImg, 2).get(1);
        assertEquals("OPENED_SEND", once.type);
        assertNull(once.media);
        assertEquals("image", once.opened.mediaType);
        assertFalse(once.opened.isOpened);
        // The view-once copy is still written to disk, under openedMediaUri.
        assertTrue(new File(once.opened.openedMediaUri).exists());
        // A new chat screen is built here because this test never creates chatScreen.
        ChatDetailsActivity screen = Robolectric.buildActivity(ChatDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class).putExtra("chat", chat)).setup().get();
        SenderOpenedViewHolder onceRow = (SenderOpenedViewHolder) rowOf(screen, once);
        // A view-once row shows the label "Photo" in place of the image.
        assertEquals("Photo", onceRow.messageText.getText().toString());

        // A copy of the same intent with attached_message turns this save into a reply; it is the
        // third message, at index 2.
        PhotoCaptionFragment reply = openEditor(new Intent(intent).putExtra("attached_message", quoted));
        ChatMessage answer = saveAs(reply, reply.binding.receiverCaptionImg, 3).get(2);
        assertEquals("REPLY_MEDIA_RECEIVED", answer.type);
        // The reply keeps the quoted message's id and its full text; the row shows only the start
        // of that text.
        assertEquals(quoted.id, answer.reply.rMsgID);
        assertEquals("where are you now?", answer.reply.rMsg);
        assertNotNull(answer.media.mediaUri);
        ReplyMediaViewHolder answerRow = (ReplyMediaViewHolder) rowOf(screen, answer);
        // The quoted text (its first ten characters) shows once the quoted message is read.
        waitUntil(() -> "where are ".equals(answerRow.typeText.getText().toString()) && answerRow.rightImage.getVisibility() == View.GONE);
        // The reply row still shows its own attached image.
        assertEquals(View.VISIBLE, answerRow.replyImage.getVisibility());
    }

    @Test
    public void aPickedVideoIsStoredAndShownAsAVideo() throws Exception {
        // What the picker hands the editor for a video (a "/video/" URI); its frame is the photo here.
        PhotoCaptionFragment editor = openEditor(new Intent(RuntimeEnvironment.getApplication(), PhotoCaptionActivity.class)
                .putExtra("imgUri", photo.toString()).putExtra("chat", chat).putExtra("type", "video"));
        // With "type" set to "video" the stored extension becomes "video", even though the file is
        // the test photo.
        ChatMessage sent = saveAs(editor, editor.binding.senderCaptionImg, 1).get(0);
        assertEquals("video", sent.media.extension);
        ChatDetailsActivity screen = Robolectric.buildActivity(ChatDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatDetailsActivity.class).putExtra("chat", chat)).setup().get();
        // The sender row marks video media with a visible videoSign.
        assertEquals(View.VISIBLE, ((SenderMediaViewHolder) rowOf(screen, sent)).videoSign.getVisibility());
    }

    @Test
    public void theEditorRestoredAfterARotationIsTheOnlyOneOnTheBackStack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCaptionActivity.class)
                .putExtra("imgUri", photo.toString()).putExtra("chat", chat).putExtra("type", "image");
        // setup() runs create, start and resume, which adds the editor fragment; recreate() then
        // destroys and rebuilds the activity the way a rotation does.
        ActivityController<PhotoCaptionActivity> editor = Robolectric.buildActivity(PhotoCaptionActivity.class, intent).setup();
        editor.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt activity must not add a second editor transaction on top of the restored
        // one, so the back stack holds exactly one entry and the tagged fragment still exists.
        assertEquals(1, editor.get().getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(editor.get().getSupportFragmentManager().findFragmentByTag("captionPhotoFrag"));
    }

    @Test
    public void pickWithoutAChatGoesBackToTheCallerAndTheShutterComesBackAfterASecond() {
        // Started with no "chat" extra, unlike the picker that the chat screen opens.
        PickMediaActivity picker = Robolectric.buildActivity(PickMediaActivity.class, new Intent(RuntimeEnvironment.getApplication(), PickMediaActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PickMediaFragment fragment = (PickMediaFragment) picker.getSupportFragmentManager().findFragmentById(R.id.container);

        // The shutter takes no photo (no camera), and is off for a second.
        fragment.shutter.performClick();
        assertFalse(fragment.shutter.isEnabled());
        // Advances the main looper's clock by 1000 ms and runs the delayed work due by then, after
        // which the shutter is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(fragment.shutter.isEnabled());

        layOut(fragment.grid);
        fragment.grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Without a chat, the picker returns the tapped URI in the "result" extra with RESULT_OK
        // and starts no editor.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(photo.toString(), shadowOf(picker).getResultIntent().getStringExtra("result"));
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertTrue(picker.isFinishing());
    }
}
