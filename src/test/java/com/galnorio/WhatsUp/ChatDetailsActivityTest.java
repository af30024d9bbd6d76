/*
 * Drives the chat screen end to end under Robolectric. Each test inserts one contact, opens that
 * contact's chat from MainActivity's Chats page as a tap would, and then works the screen through
 * its binding views. Results are checked in three places: activity.messages, the laid-out view
 * holders, and the chats stream from the view model. Writes reach the database asynchronously, so
 * every check after a write polls with waitUntil or await instead of reading once. In these tests
 * the list starts with a date row and an encryption notice, so the first message is always at
 * position 2.
 */
package com.galnorio.WhatsUp;

import static com.galnorio.WhatsUp.database.TestDatabase.await;
import static com.galnorio.WhatsUp.database.TestDatabase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ReceiverUrduViewHolder;
import app.chat.click.SwipeToReplyCallback;
import app.chat2.BlockTextHolder;
import app.chat2.ReceiverDeletedViewHolder;
import app.chat2.ReceiverEmojiViewHolder;
import app.chat2.ReceiverMessageViewHolder;
import app.chat2.SenderMessageViewHolder;
import app.chat2.SenderUrduViewHolder;
import app.chat2.ReplySenderViewHolder;
import app.chat2.ReplyViewHolder;
import app.chat2.VideoCallViewHolder;
import app.chat2.VoiceCallViewHolder;
import app.chat3.ChatViewModel;
import app.database.DatabaseManager;
import app.status.AddChatFragment;
import app.status.ChatsFragment;
import app.status.MessageEditFragment;
import app.status.WallpaperFragment;

import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat screen opened from its row on the Chats page, on the database the app uses;
 * messages are written through its text field and read back from its list and the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ChatDetailsActivityTest {
    /**
     * These fields are filled in setup and used by every test: the view model from
     * DatabaseManager, the chat record carried by the starting intent, and the chat screen built
     * from that intent.
     */
    private ChatViewModel vm;
    private ChatRecord chat;
    private ChatDetailsActivity activity;

    /** Opens the chat the way a user does: a tap on its row on the Chats page of MainActivity. */
    @Before
    public void openChatFromItsRow() throws Exception {
        // MainActivity is built first so that its Chats page starts the chat screen. The intent it
        // fires is then reused to build ChatDetailsActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        vm = DatabaseManager.getInstance();
        // A single contact gives the Chats list exactly one row at position 0. It also lets every
        // observeChats check in the tests read index 0.
        vm.insertChat(new ChatRecord(null, "Ann", "111", null, null, null, 0, true, false, 0L, null, null));
        ChatsFragment page = null;
        // Finds the Chats page by its type among the fragments MainActivity holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatsFragment) page = (ChatsFragment) f;
        }
        // Copied into an effectively final local so the lambda below may capture it.
        ChatsFragment chats = page;
        // The insert lands asynchronously, so the row exists only once the adapter reports one
        // item.
        waitUntil(() -> chats.chatsAdapter.getItemCount() == 1);
        RecyclerView list = (RecyclerView) chats.binding.chatsRecyclerView;
        // Clicking the row makes MainActivity start the chat screen. Robolectric records the
        // intent instead of launching it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailsActivity.class.getName(), intent.getComponent().getClassName());
        chat = (ChatRecord) intent.getSerializableExtra("chat");
        // Building from the captured intent gives the screen the same extras a real launch would,
        // including the chat record read above.
        activity = Robolectric.buildActivity(ChatDetailsActivity.class, intent).setup().get();
    }

    /**
     * Runs after each test, failed ones included, so the test database is closed whatever the
     * outcome.
     */
    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /** Types the text and taps the button that stores it as sent by you or by the contact. */
    private void send(String text, boolean mine) {
        // Setting the field's text stands in for typing. The chosen button then takes the text
        // from the field.
        activity.bd.messageEdit.setText(text);
        (mine ? activity.bd.sendAsYou : activity.bd.sendAsContact).performClick();
    }

    /**
     * Waits until the list has grown past its earlier size and its last entry carries the text, so
     * the next step sees the message in place. A text the screen refuses would never meet this
     * condition, which is why the blank case below uses send alone.
     */
    private void sendAndWait(String text, boolean mine) throws InterruptedException {
        int before = activity.messages.size();
        send(text, mine);
        waitUntil(() -> activity.messages.size() > before && text.equals(last(activity.messages).message));
    }

    /**
     * The list must be non-empty, or get(-1) throws. The chat list in these tests always holds at
     * least the two fixed rows.
     */
    private static ChatMessage last(List<ChatMessage> rows) {
        return rows.get(rows.size() - 1);
    }

    /** The row's view holder, after laying the list out. */
    private RecyclerView.ViewHolder row(int position) {
        RecyclerView list = activity.bd.chatRecyclerView;
        // A RecyclerView only has holders for positions it has laid out. Measuring and laying out
        // at 720 by 20000 pixels makes the list tall enough that every row in these tests is
        // bound, so findViewHolderForAdapterPosition does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String clock(long time) {
        // Uses the same pattern the rows' time labels are compared against, for example 18:45
        // becomes 6:45 PM in an English locale. Because it follows the default locale, the checks
        // hold on any machine.
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(time));
    }

    @Test
    public void opensWithTheContactAndStoresTextAsSentOrReceivedInOrder() throws Exception {
        assertEquals("Ann", activity.bd.chatName.getText().toString());
        assertEquals("online", activity.bd.chatStatus.getText().toString());

        // The boolean picks the button: true is sendAsYou, false is sendAsContact.
        sendAndWait("hello", true);
        sendAndWait("hi", false);

        // The date row and the encryption notice, then the two messages in the order written.
        List<ChatMessage> rows = activity.messages;
        assertEquals(4, rows.size());
        assertEquals("DATE", rows.get(0).type);
        assertEquals("ENCRYPTED", rows.get(1).type);
        SenderMessageViewHolder sent = (SenderMessageViewHolder) row(2);
        assertEquals("hello", sent.messageText.getText().toString());
        // The time label is derived from the stored time, so the check formats rows.get(2).time
        // the same way rather than fixing a string.
        assertEquals(clock(rows.get(2).time), sent.timeText.getText().toString());
        ReceiverMessageViewHolder received = (ReceiverMessageViewHolder) row(3);
        assertEquals("hi", received.messageText.getText().toString());
        assertEquals(clock(rows.get(3).time), received.timeText.getText().toString());
        // The date row reads Today because both messages were written during the test.
        assertEquals("Today", ((TextView) row(0).itemView.findViewById(R.id.date_bubble_tv)).getText().toString());

        // The chat's last message follows the newest write. await keeps polling the stream until
        // it reports hi, and that message must then have the received type.
        ChatRecord saved = await(vm.observeChats(), l -> l.get(0).lastMessage != null && "hi".equals(l.get(0).lastMessage.message)).get(0);
        assertEquals("RECEIVED", saved.lastMessage.type);
    }

    @Test
    public void tappingTheContactOpensItsFormAndSavingRefreshesTheBar() throws Exception {
        // Tapping the title bar opens the contact form as a fragment. Idling the main looper lets
        // the transaction commit before the form is looked up at index 0.
        activity.bd.chatTitleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddChatFragment form = (AddChatFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The form opens already filled with the contact's number.
        assertEquals("111", form.binding.chatNumberEditTxt.getText().toString());
        form.binding.chatNameEditTxt.setText("Anna");
        form.binding.chatSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Anna", activity.bd.chatName.getText().toString());
        // After saving, the status reads typing... instead of online.
        assertEquals("typing...", activity.bd.chatStatus.getText().toString());
        // The rename must also reach the stored chat, not only the bar.
        await(vm.observeChats(), l -> "Anna".equals(l.get(0).name));
    }

    @Test
    public void emojiAndUrduGetTheirOwnRowsAndEmptyTextIsNotStored() throws Exception {
        // Emoji-only text from the contact and Urdu script from either side each get their own
        // type and view holder.
        sendAndWait("😀😂", false);
        sendAndWait("سلام", true);
        sendAndWait("آپ کیسے ہیں؟", false);
        // Whitespace only, so there is no wait: nothing is stored. The next sendAndWait and the
        // count of six show that it was dropped.
        send("   ", true);
        // Text mixed with an emoji is stored as a plain SEND, not as an emoji row.
        sendAndWait("ok 👍", true);

        List<ChatMessage> rows = activity.messages;
        // Six rows are the two fixed rows plus four stored messages; the blank one is absent.
        assertEquals(6, rows.size());
        assertTrue(row(2) instanceof ReceiverEmojiViewHolder);
        assertEquals("RECEIVE_EMOJI", rows.get(2).type);
        assertTrue(row(3) instanceof SenderUrduViewHolder);
        assertEquals("SEND_URDU", rows.get(3).type);
        assertTrue(row(4) instanceof ReceiverUrduViewHolder);
        assertEquals("RECEIVE_URDU", rows.get(4).type);
        assertEquals("SEND", rows.get(5).type);
    }

    @Test
    public void aSwipeFillsTheReplyBarAndTheNextMessageQuotesIt() throws Exception {
        sendAndWait("hello", false);
        ChatMessage hello = activity.messages.get(2);
        // The callback is built directly and onSwiped is called instead of dragging the row. A
        // right swipe fills the reply bar and sets activity.replyMessage.
        new SwipeToReplyCallback(activity).onSwiped(row(2), ItemTouchHelper.RIGHT);
        assertEquals(View.VISIBLE, activity.bd.replyLayout.getVisibility());
        // For a message the contact sent, the bar names the contact.
        assertEquals("Ann", activity.bd.replyName.getText().toString());
        assertEquals("hello", activity.bd.replyText.getText().toString());
        assertEquals(hello.id, activity.replyMessage.id);

        // Sending while the bar is open turns the message into a reply. Its type becomes
        // REPLY_SEND, reply.rMsgID holds the quoted id, and the bar closes.
        sendAndWait("yes", true);
        ChatMessage reply = activity.messages.get(3);
        assertEquals("REPLY_SEND", reply.type);
        assertEquals(hello.id, reply.reply.rMsgID);
        assertEquals(View.GONE, activity.bd.replyLayout.getVisibility());
        // The quoted text in the reply row appears after binding, so the check polls until it
        // shows.
        waitUntil(() -> "hello".equals(((ReplySenderViewHolder) row(3)).typeText.getText().toString()));
        ReplySenderViewHolder quote = (ReplySenderViewHolder) row(3);
        assertEquals("yes", quote.messageText.getText().toString());
        assertEquals("Ann", quote.senderNameText.getText().toString());

        // Position 2 still holds hello. Swiping it again and sending as the contact gives the
        // REPLY_RECEIVED kind at position 4.
        new SwipeToReplyCallback(activity).onSwiped(row(2), ItemTouchHelper.RIGHT);
        sendAndWait("no", false);
        assertEquals("REPLY_RECEIVED", activity.messages.get(4).type);
        waitUntil(() -> "hello".equals(((ReplyViewHolder) row(4)).typeText.getText().toString()));
        assertEquals("Ann", ((ReplyViewHolder) row(4)).senderName.getText().toString());
    }

    @Test
    public void emojiAndUrduMessagesAreQuotedAsTextInTheBarAndInTheReplyRow() throws Exception {
        // Positions after these writes: 2 holds the English text, 3 the emoji, 4 the Urdu text.
        sendAndWait("Where did you park?", true);
        sendAndWait("😀", false);
        sendAndWait("ٹکٹ مل گیا", true);
        new SwipeToReplyCallback(activity).onSwiped(row(2), ItemTouchHelper.RIGHT);
        // The second swipe replaces the first, so the bar quotes the emoji, not the earlier
        // message.
        new SwipeToReplyCallback(activity).onSwiped(row(3), ItemTouchHelper.RIGHT);
        assertEquals("Ann", activity.bd.replyName.getText().toString());
        assertEquals("😀", activity.bd.replyText.getText().toString());
        sendAndWait("nice", true);
        // The reply lands at position 5, and its quote shows the emoji as text.
        waitUntil(() -> "😀".equals(((ReplySenderViewHolder) row(5)).typeText.getText().toString()));

        new SwipeToReplyCallback(activity).onSwiped(row(4), ItemTouchHelper.RIGHT);
        // A message you sent is credited to You, both in the bar and in the received reply row at
        // position 6.
        assertEquals("You", activity.bd.replyName.getText().toString());
        assertEquals("ٹکٹ مل گیا", activity.bd.replyText.getText().toString());
        sendAndWait("great", false);
        waitUntil(() -> "ٹکٹ مل گیا".equals(((ReplyViewHolder) row(6)).typeText.getText().toString()));
        assertEquals("You", ((ReplyViewHolder) row(6)).senderName.getText().toString());
    }

    @Test
    public void aReplyRowReboundBeforeItsQuoteLoadsKeepsTheNewMessagesQuote() throws Exception {
        // Called before any message is written, ahead of the TestDatabase.settled check further
        // down.
        TestDatabase.countRoomTasks();
        sendAndWait("hello", false);
        new SwipeToReplyCallback(activity).onSwiped(row(2), ItemTouchHelper.RIGHT);
        sendAndWait("yes", true);
        sendAndWait("bye", false);
        // Builds two reply rows that quote different messages: yes at position 3 quotes hello, and
        // ok at position 5 quotes bye.
        new SwipeToReplyCallback(activity).onSwiped(row(4), ItemTouchHelper.RIGHT);
        sendAndWait("ok", true);
        await(vm.observeChats(), l -> l.get(0).lastMessage != null && "ok".equals(l.get(0).lastMessage.message));
        ReplySenderViewHolder holder = (ReplySenderViewHolder) row(3);
        // The holder belongs to position 3. The wait makes sure its quote has loaded and the
        // database has settled before the holder is reused below.
        waitUntil(() -> TestDatabase.settled() && "hello".equals(holder.typeText.getText().toString()));

        // The holder is bound to position 3 and then rebound to position 5 while the first lookup
        // is still out. Its text view must end on bye, the quote for position 5, and must not be
        // overwritten by hello.
        TestDatabase.readLate(() -> activity.mAdapter.onBindViewHolder(holder, 3), () -> activity.mAdapter.onBindViewHolder(holder, 5), holder.typeText, "bye");
    }

    @Test
    public void theMenuAddsMissedCallAndBlockRowsAndATapOnTheBlockRowUnblocks() throws Exception {
        TextView[] items = {activity.bd.menuMissedVoice, activity.bd.menuMissedVideo, activity.bd.menuBlock};
        for (int i = 0; i < items.length; i++) {
            // Each menu item adds one row, so after item i the list holds 3 + i rows: 3 after the
            // missed voice call, 4 after video, 5 after block.
            int rows = 3 + i;
            // The menu is reopened for every item; after the loop the overlay is checked to be
            // hidden.
            activity.bd.chatMenu.performClick();
            items[i].performClick();
            waitUntil(() -> activity.messages.size() == rows);
        }
        assertEquals(View.GONE, activity.bd.overlayLayout.getVisibility());
        // Call rows show the call kind together with the clock time of the stored message.
        assertEquals("Missed voice call at " + clock(activity.messages.get(2).time), ((VoiceCallViewHolder) row(2)).callText.getText().toString());
        assertEquals("Missed video call at " + clock(activity.messages.get(3).time), ((VideoCallViewHolder) row(3)).callText.getText().toString());
        assertEquals("You blocked this contact. Tap to unblock.", ((BlockTextHolder) row(4)).blockText.getText().toString());
        await(vm.observeChats(), l -> l.get(0).lastMessage != null && "BLOCK".equals(l.get(0).lastMessage.type));

        // Tapping the block row removes it. Four rows remain, and the video call becomes the last
        // message again, both in the list and in the stored chat.
        row(4).itemView.performClick();
        waitUntil(() -> activity.messages.size() == 4);
        assertEquals("VIDEO_CALL", last(activity.messages).type);
        await(vm.observeChats(), l -> l.get(0).lastMessage != null && "VIDEO_CALL".equals(l.get(0).lastMessage.type));
    }

    @Test
    public void theLongPressCopiesAndReactsTheBadgeShowsAndTappingItClearsIt() throws Exception {
        sendAndWait("hey", true);
        ((SenderMessageViewHolder) row(2)).mainLayout.performLongClick();
        // The long press starts selection, and its options dialog opens alongside it. Copy on the
        // selection bar still works while the dialog is open.
        assertEquals(View.VISIBLE, activity.bd.selectionBar.getVisibility());
        activity.bd.selectionCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hey", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Heart in the options dialog stores HEART as the reaction and makes the badge visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.options_heart).performClick();
        waitUntil(() -> ((SenderMessageViewHolder) row(2)).reactionImage.getVisibility() == View.VISIBLE);
        assertEquals("HEART", activity.messages.get(2).reaction);

        ((SenderMessageViewHolder) row(2)).reactionImage.performClick();
        // Tapping the badge hides it and clears the reaction to null.
        waitUntil(() -> ((SenderMessageViewHolder) row(2)).reactionImage.getVisibility() == View.GONE);
        assertNull(activity.messages.get(2).reaction);
    }

    @Test
    public void deleteShowsTheDeletedRowRestoreBringsItBackAndTheSelectionBarDeletesForGood() throws Exception {
        sendAndWait("bye", false);
        ((ReceiverMessageViewHolder) row(2)).mainLayout.performLongClick();
        // Delete from the options dialog keeps the row but turns it into a DELETED_RECEIVE row,
        // and it ends the selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.options_delete).performClick();
        waitUntil(() -> row(2) instanceof ReceiverDeletedViewHolder);
        assertEquals("DELETED_RECEIVE", activity.messages.get(2).type);
        assertEquals(View.GONE, activity.bd.selectionBar.getVisibility());

        // Tapping the deleted row asks for confirmation. The positive button restores the row with
        // its original text.
        row(2).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> row(2) instanceof ReceiverMessageViewHolder);
        assertEquals("bye", ((ReceiverMessageViewHolder) row(2)).messageText.getText().toString());

        sendAndWait("see you", true);
        ((SenderMessageViewHolder) row(3)).mainLayout.performLongClick();
        // The options dialog is dismissed so the selection bar's delete is used instead. After its
        // confirmation the row is removed for good.
        ShadowDialog.getLatestDialog().dismiss();
        activity.bd.selectionDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Three rows remain: the two fixed ones and bye. The stored last message falls back to
        // bye.
        waitUntil(() -> activity.messages.size() == 3);
        assertEquals("bye", last(activity.messages).message);
        ChatRecord saved = await(vm.observeChats(), l -> l.get(0).lastMessage != null && "bye".equals(l.get(0).lastMessage.message)).get(0);
        assertEquals("bye", saved.lastMessage.message);
    }

    @Test
    public void theEditorChangesTextStatusAndTimeAndKeepsTheReaction() throws Exception {
        sendAndWait("hello", true);
        // The reaction is set first so the test can show that the edit keeps it.
        ChatDetailsActivity.addReaction(activity.messages.get(2), "LIKE");
        waitUntil(() -> "LIKE".equals(activity.messages.get(2).reaction));

        ((SenderMessageViewHolder) row(2)).mainLayout.performClick();
        // Tapping a sent message opens the editor fragment; idling lets it attach so it can be
        // found at index 0.
        shadowOf(Looper.getMainLooper()).idle();
        MessageEditFragment editor = (MessageEditFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The edit button is pressed both before and after the text is changed.
        editor.binding.editButton.performClick();
        editor.binding.msgEdEdit.setText("hello there");
        editor.binding.editButton.performClick();
        editor.binding.deliveredRadio.performClick();
        // The date is set through the listener callback directly, without opening a date dialog.
        editor.onDateSet(1, 0, 2024);
        editor.binding.timeTv.performClick();
        android.app.Dialog timeDialog = ShadowDialog.getLatestDialog();
        android.widget.TimePicker picker = timeDialog.findViewById(R.id.customTime_picker);
        picker.setHour(18);
        picker.setMinute(45);
        ((android.widget.EditText) timeDialog.findViewById(R.id.customSecond_picker)).setText("20");
        timeDialog.findViewById(R.id.ok_btn).performClick();
        Calendar expected = Calendar.getInstance();
        // Starting from the stored time means the fields that set() leaves alone, such as
        // milliseconds, still match the message.
        expected.setTimeInMillis(activity.messages.get(2).time);
        // The typed seconds are the message's seconds: 18:45:20.
        expected.set(2024, 0, 1, 18, 45, 20);
        // Save applies the new text, status and time together, closes the editor, and leaves the
        // reaction untouched.
        editor.binding.saveButton.performClick();

        waitUntil(() -> "hello there".equals(activity.messages.get(2).message));
        ChatMessage edited = activity.messages.get(2);
        assertEquals("DELIVERED", edited.status);
        assertEquals(expected.getTimeInMillis(), edited.time);
        assertEquals("LIKE", edited.reaction);
        assertEquals("hello there", ((SenderMessageViewHolder) row(2)).messageText.getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        await(vm.observeChats(), l -> l.get(0).lastMessage != null && "hello there".equals(l.get(0).lastMessage.message));
    }

    /**
     * Opens the wallpaper screen from the chat menu and returns it. The looper idle commits the
     * fragment so it sits at index 0.
     */
    private WallpaperFragment openWallpaper() {
        activity.bd.chatMenu.performClick();
        activity.bd.menuWallpaper.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (WallpaperFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aWallpaperColourIsSavedAndShownSaveAloneKeepsItAndSetDefaultDropsAPickedImage() throws Exception {
        WallpaperFragment wallpaper = openWallpaper();
        RecyclerView colours = wallpaper.binding.wallpaperRecyclerView;
        // The colour grid is laid out by hand so position 0 has a holder to click.
        colours.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 720, 2000);
        colours.findViewHolderForAdapterPosition(0).itemView.performClick();
        wallpaper.binding.saveWallpaperButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is R.color.one. The background shows the resolved colour value, while the
        // chat stores the resource id.
        int one = activity.getColor(R.color.one);
        assertEquals(one, ((ColorDrawable) activity.bd.chatWallpaper.getDrawable()).getColor());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        await(vm.observeChats(), l -> Objects.equals(l.get(0).wallpaperColor, R.color.one));

        // Save with nothing picked keeps the chat's wallpaper.
        openWallpaper().binding.saveWallpaperButton.performClick();
        // Saving without a pick leaves both the shown colour and currentChat.wallpaperColor as
        // they were.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(one, ((ColorDrawable) activity.bd.chatWallpaper.getDrawable()).getColor());
        assertEquals(Integer.valueOf(R.color.one), activity.currentChat.wallpaperColor);

        // Set default after picking an image leaves no image behind.
        wallpaper = openWallpaper();
        // Feeds a picker result straight in, as if an image had been chosen. The fragment keeps
        // the uri as a string.
        wallpaper.onPickerResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7"))));
        assertEquals("content://media/external/images/7", wallpaper.wallpaperUri);
        // Set default stores the default background colour and clears the uri, both in the
        // database and on currentChat.
        wallpaper.binding.setDefaultWallpaperText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatRecord saved = await(vm.observeChats(), l -> Objects.equals(l.get(0).wallpaperColor, R.color.default_bg_color)).get(0);
        assertNull(saved.wallpaperUri);
        assertNull(activity.currentChat.wallpaperUri);
    }

    @Test
    public void backClosesTheOverlayBeforeTheScreen() {
        // Opening the menu shows the overlay. The first back hides it and restores the normal
        // layout without finishing; only the second back finishes the screen.
        activity.bd.chatMenu.performClick();
        assertEquals(View.VISIBLE, activity.bd.overlayLayout.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.bd.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.bd.defaultLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
