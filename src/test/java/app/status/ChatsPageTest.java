/*
 * Robolectric tests that drive MainActivity's Chats page and check what reaches the page's adapter
 * and rows. Each test builds a fresh activity, finds the ChatsFragment, and feeds chats in one of
 * two ways: through the add-chat form it opens, or straight through MainActivity.viewModel.
 * Database work finishes off the main thread, so tests poll with TestDatabase.waitUntil, and the
 * helpers idle the main looper after every click and lookup so that posted work and LiveData
 * updates land before each assertion. A nested ContentProvider answers contacts queries for the
 * import tests, and the database is closed after every test.
 */
package app.status;

import static com.galnorio.WhatsUp.database.TestDatabase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ChatListAdapter;
import app.chat2.ChatListViewHolder;
import app.database.DatabaseManager;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Chats page inside MainActivity: the list, the long-press dialog and the chat form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatsPageTest {
    private MainActivity activity;
    private ChatsFragment page;

    @Before
    public void openMainScreen() {
        // Runs before the activity is built, ahead of any database work the screen may start.
        TestDatabase.countRoomTasks();
        // setup() takes the activity through create, start and resume, so the pager's first page
        // fragments exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragment() idles the looper first, so the pending fragment transactions are committed
        // before the search.
        page = fragment(ChatsFragment.class);
        assertNotNull(page);
    }

    @After
    public void closeDatabase() {
        // JUnit runs this after every test, whether it passed or failed.
        TestDatabase.close();
    }

    @Test
    public void chatsMadeWithTheFormAreListedWithNameAndNumber() {
        saveNewChat("Ann", "111");
        saveNewChat("Bob", "222");
        // The form's saves are not applied at once, so the test polls until both rows are in the
        // adapter.
        waitUntil(() -> page.chatsAdapter.getItemCount() == 2);

        List<ChatRecord> chats = page.chatsAdapter.chats;
        assertEquals(2, chats.size());
        for (int i = 0; i < 2; i++) {
            ChatRecord chat = chats.get(i);
            // The list order is not checked; the expected number is picked by name, so either
            // order passes.
            String number = "Ann".equals(chat.name) ? "111" : "222";
            assertEquals(number, chat.phone);
            // Made without a photo: no photo, not the text "null".
            assertNull(chat.imgUri);
            // row() idles and then looks up the laid-out holder, so this compares the list data
            // with the text actually bound on screen.
            assertEquals(chat.name, row(i).nameText.getText().toString());
        }
    }

    @Test
    public void typingInTheSearchBoxLeavesTheMatchingChatsAfterOtherPagesWereVisited() {
        // Inserted through the view model, bypassing the form, so the nameless chat can be stored
        // as well.
        MainActivity.viewModel.insertChat(new ChatRecord("Ann", "111", null, true, true, 0L));
        // Saved by the form with its Name field empty.
        MainActivity.viewModel.insertChat(new ChatRecord(null, "222", null, true, true, 0L));
        waitUntil(() -> page.chatsAdapter.getItemCount() == 2);
        // Ends on tab 1 after visiting 3 and 2, so the page is left and then returned to; false
        // switches tabs at once, without a smooth scroll.
        for (int tab : new int[]{3, 2, 1}) {
            activity.binding.viewPager.setCurrentItem(tab, false);
            idle();
        }
        // The page's list, queried again as it came back, is on screen before anything is typed.
        waitUntil(TestDatabase::settled);
        SearchView search = activity.binding.chatSearchView;
        search.setIconified(false);

        // With submit false, filtering must follow the text as typed. "an" matches "Ann" only if
        // case is ignored ("ann" contains "an"). The nameless chat also has to be skipped without
        // failing on its null name.
        search.setQuery("an", false);
        idle();
        assertEquals(1, page.chatsAdapter.getItemCount());
        assertEquals("Ann", page.chatsAdapter.chats.get(0).name);
        // "22" appears in no name, only in the number "222", so the filter must look at phone
        // numbers too.
        search.setQuery("22", false);
        idle();
        assertEquals("222", page.chatsAdapter.chats.get(0).phone);
        // Clearing the query and closing the box must bring back the full list of two.
        search.setQuery("", false);
        search.setIconified(true);
        idle();
        assertEquals(2, page.chatsAdapter.getItemCount());
    }

    @Test
    public void savingWithoutANumberShowsTheToastAndStoresNothing() {
        AddChatFragment form = openNewForm();
        form.binding.chatNameEditTxt.setText("Ann");
        // The name is filled in and the number left empty.
        click(form.binding.chatSave);

        assertEquals("Please Enter Chat Phone number", ShadowToast.getTextOfLatestToast());
        // The refused save keeps the form on screen.
        assertTrue(form.isAdded());
        // await() keeps the query live until a first list arrives; an empty list shows nothing was
        // written.
        assertTrue(await(MainActivity.viewModel.observeChats()).isEmpty());
    }

    @Test
    public void editingAChatChangesItInPlaceAndKeepsItsWallpaper() {
        // Every field the edit form does not show is set here: photo, wallpaper and colour 7, two
        // unread, last message time 5000. The asserts after the save check that each one survives.
        MainActivity.viewModel.insertChat(new ChatRecord(null, "Ann", "111", "content://photo", "content://wall", 7, 2, true, true, 1000L, 5000L, null));
        waitUntil(() -> page.chatsAdapter.getItemCount() == 1);
        // The id is kept so the test can show the edit updated this row and did not add a new one.
        int id = page.chatsAdapter.chats.get(0).chatsId;

        longPressRowAndPick(R.id.status_long_press_edit);
        AddChatFragment form = fragment(AddChatFragment.class);
        assertEquals("111", form.binding.chatNumberEditTxt.getText().toString());
        // The Typing switch shows its flag, which starts on.
        assertTrue(form.binding.addChatTypingSwitchBtn.isChecked());
        form.binding.chatNameEditTxt.setText("Anna");
        click(form.binding.chatSave);

        // A count of 1 alone holds even before the save lands, so the wait also needs the new
        // name.
        waitUntil(() -> page.chatsAdapter.getItemCount() == 1 && "Anna".equals(page.chatsAdapter.chats.get(0).name));
        ChatRecord chat = page.chatsAdapter.chats.get(0);
        assertEquals(id, (int) chat.chatsId);
        assertEquals("content://wall", chat.wallpaperUri);
        assertEquals(7, (int) chat.wallpaperColor);
        assertEquals("content://photo", chat.imgUri);
        assertEquals(2, chat.unReadCount);
        assertEquals(5000L, (long) chat.lastMsgTime);
    }

    @Test
    public void deletingAChatRemovesItAndItsMessages() {
        MainActivity.viewModel.insertChat(new ChatRecord("Ann", "111", null, true, true, 0L));
        MainActivity.viewModel.insertMessage(new ChatMessage(null, "Ann", "111", "hi", 1L, "READ", "SEND", null, false, null, null, null, null));
        waitUntil(() -> page.chatsAdapter.getItemCount() == 1);
        // Messages are looked up by the chat's number. await() attaches an observer, which keeps
        // this LiveData updating after the delete for the check below.
        LiveData<List<ChatMessage>> messages = MainActivity.viewModel.observeMessages("111");
        assertEquals(1, await(messages).size());

        longPressRowAndPick(R.id.status_long_press_delete);

        waitUntil(() -> page.chatsAdapter.getItemCount() == 0);
        // Only the chat is deleted; its messages with the same number must go too.
        waitUntil(() -> messages.getValue().isEmpty());
    }

    @Test
    public void allContactsStoresEveryContactOfTheDevice() {
        // Contacts requests sent to the contacts authority now reach the nested Contacts provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Granted up front, so the import does not stop at a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddChatFragment form = openNewForm();
        click(form.binding.addChatImportContact);
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is the import-everything choice; the provider's general query
        // returns both Ann and Bob.
        click(choice.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("Successfully imported", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> page.chatsAdapter.getItemCount() == 2);
        for (ChatRecord chat : page.chatsAdapter.chats) {
            assertEquals("Ann".equals(chat.name) ? "111" : "222", chat.phone);
        }
        // After a bulk import the form closes itself.
        assertNull(fragment(AddChatFragment.class));
    }

    @Test
    public void singleContactFillsTheForm() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddChatFragment form = openNewForm();
        click(form.binding.addChatImportContact);
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button picks one contact instead, by starting an ACTION_PICK activity for a
        // result.
        click(choice.getButton(DialogInterface.BUTTON_NEGATIVE));

        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned URI ends in "/7", which the provider answers with Bob's row only.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/7")));
        idle();

        assertEquals("Bob", form.binding.chatNameEditTxt.getText().toString());
        assertEquals("222", form.binding.chatNumberEditTxt.getText().toString());
    }

    @Test
    public void thePickersSetTheLastSeenDateAndTime() {
        AddChatFragment form = openNewForm();
        click(form.binding.addChatDateRelative);
        // dialog() finds the DialogFragment by its tag and returns its dialog.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) dialog("datepicker");
        // Calendar months count from 0, so JULY is 6 here yet shows as "07" in the text below.
        date.updateDate(2023, Calendar.JULY, 3);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.binding.addChatTimeRelative);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) dialog("timepicker");
        time.updateTime(9, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));

        // The date shows as day/month/year and the time as zero-padded 24-hour: 3 July 2023 gives
        // "03/07/2023", and 9:05 gives "09:05".
        assertEquals("03/07/2023", form.binding.addChatDateTv.getText().toString());
        assertEquals("09:05", form.binding.addChatTimeTv.getText().toString());
        // A number is required, or the save is refused as in the toast test.
        form.binding.chatNumberEditTxt.setText("111");
        click(form.binding.chatSave);

        waitUntil(() -> page.chatsAdapter.getItemCount() == 1);
        // The stored millis are read back as local calendar fields and compared down to the
        // minute.
        Calendar seen = Calendar.getInstance();
        seen.setTimeInMillis(page.chatsAdapter.chats.get(0).lastSeenTime);
        assertEquals(2023, seen.get(Calendar.YEAR));
        assertEquals(Calendar.JULY, seen.get(Calendar.MONTH));
        assertEquals(3, seen.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, seen.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, seen.get(Calendar.MINUTE));
    }

    @Test
    public void aRowThatShowedADeletedMessageShowsTheNextTextUpright() {
        // A separate adapter and holder, bound by hand, so the test decides exactly what the row
        // is bound to and when.
        ChatListAdapter adapter = new ChatListAdapter(activity, page);
        ChatListViewHolder row = (ChatListViewHolder) adapter.onCreateViewHolder((RecyclerView) page.binding.chatsRecyclerView, 0);
        // The last message has type "DELETED_RECEIVE", which the row shows in italics.
        ChatRecord chat = new ChatRecord(null, "Ann", "111", null, null, null, 0, true, true, 0L, 1L, new ChatMessage(null, "111", 1L, "DELETED_RECEIVE"));
        adapter.chats = List.of(chat);
        adapter.onBindViewHolder(row, 0);
        assertEquals(Typeface.ITALIC, row.messageText.getTypeface().getStyle());
        // The same row, bound again as a recycled row is, to a plain text.
        chat.lastMessage = new ChatMessage(null, "Ann", "111", "hi", 1L, "READ", "SEND", null, false, null, null, null, null);
        adapter.onBindViewHolder(row, 0);
        // Binding has to reset the typeface itself; otherwise a reused row keeps the italics from
        // its previous chat.
        assertEquals(Typeface.NORMAL, row.messageText.getTypeface().getStyle());
    }

    /** Two phone rows, as the device's contacts provider gives them; "data/7" is Bob's row. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // display_name, data1 and photo_uri are the contacts provider's columns for name,
            // phone number and photo.
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1", "photo_uri"});
            // A single-row URI ending in "/7" yields only Bob; any other query yields Ann and then
            // Bob.
            if (!uri.getPath().endsWith("/7")) {
                cursor.addRow(new Object[]{"Ann", "111", null});
            }
            cursor.addRow(new Object[]{"Bob", "222", null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type or writes are supported; the tests only read from this provider.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void saveNewChat(String name, String number) {
        AddChatFragment form = openNewForm();
        form.binding.chatNameEditTxt.setText(name);
        form.binding.chatNumberEditTxt.setText(number);
        click(form.binding.chatSave);
        // The form closing after Save shows the chat was accepted.
        assertNull(fragment(AddChatFragment.class));
    }

    private AddChatFragment openNewForm() {
        // The page's floating button opens the new-chat form.
        click(page.binding.fabChatFrg);
        AddChatFragment form = fragment(AddChatFragment.class);
        assertNotNull(form);
        return form;
    }

    private void longPressRowAndPick(int item) {
        // A long press on the first row opens an alert dialog. Its items are views found by id in
        // that dialog's layout.
        row(0).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.findViewById(item));
    }

    private ChatListViewHolder row(int position) {
        RecyclerView list = (RecyclerView) page.binding.chatsRecyclerView;
        // Pending layout runs first; findViewHolderForAdapterPosition returns null for a row that
        // is not laid out yet.
        idle();
        return (ChatListViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private android.app.Dialog dialog(String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Returns the first attached fragment of the given class, or null. The null result is what
     * proves the form has closed.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T> T await(LiveData<T> live) {
        // The empty observer makes the LiveData active, so its value gets loaded; an unobserved
        // LiveData can leave getValue() null.
        live.observeForever(value -> { });
        waitUntil(() -> live.getValue() != null);
        return live.getValue();
    }
}
