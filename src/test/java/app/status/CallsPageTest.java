/*
 * Exercises the Calls page of MainActivity under Robolectric against the app database. Each test
 * builds the activity, switches to the fourth page and keeps a permanent observer on the call log
 * so its stored value stays current. Records are added through the view model or by ending a video
 * call. The tests then compare the stored log, the page adapter's items and the bound
 * CallViewHolder rows. Helpers open the edit form from a row's option dialog and drive its date
 * and time pickers, and they drain or advance the main looper after every click, because list
 * updates, fragments and dialogs only appear once posted work has run.
 */
package app.status;

import static com.galnorio.WhatsUp.database.TestDatabase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.click.ForwardingObserver;
import app.chat2.CallViewHolder;
import app.chat2.SelectContactViewHolder;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.VideoCallActivity;
import com.galnorio.WhatsUp.VoiceCallActivity;
import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Calls page inside MainActivity: the call log, the call editor and the contact picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CallsPageTest {
    private MainActivity activity;
    /**
     * The Calls page fragment; its adapter's items are what the list shows, which can differ from
     * the stored log while a search filter is on.
     */
    private CallsFragment page;
    /** The call log as the database holds it (the editor changes the listed record in place). */
    private LiveData<List<CallRecord>> stored;

    @Before
    public void openCallsPage() {
        TestDatabase.countRoomTasks();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page index 3 is the Calls page; false skips the smooth scroll so the page is current at
        // once.
        activity.binding.viewPager.setCurrentItem(3, false);
        page = fragment(CallsFragment.class);
        assertNotNull(page);
        stored = MainActivity.viewModel.observeCalls();
        // A do-nothing observer keeps the log's LiveData active, since LiveData only delivers
        // values while it has an active observer; without it stored() could return null or a stale
        // list.
        stored.observeForever(list -> { });
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    @Test
    public void callsFromAVideoCallAndFromTheEditorAreListedNewestFirstWithTheirIcons() {
        // Dated three days ago so that the video call added next, dated now, sorts above it.
        MainActivity.viewModel.insertCall(new CallRecord(null, "Bob", "222", "VIDEO", null, daysAgo(3), false, 1, false));
        waitUntil(() -> items().size() == 1);
        ChatRecord alice = new ChatRecord("Alice", "111", null, true, true, 0L);
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class,
                new Intent(activity, VideoCallActivity.class).putExtra("chat", alice)).setup().get();
        // Ending the video call with the chat logs it in the call log, which gives two entries.
        call.binding.vcBtmCam.performClick();
        waitUntil(() -> items().size() == 2);

        // Newest first, so today's video call is row 0 and the older inserted call is row 1, the
        // one edited here.
        CallEditFragment editor = openEditor(1);
        // Type off makes it a voice call, status on makes it received and picked on marks it
        // answered, as the row 1 assertions below confirm.
        editor.binding.callEditTypeSwitch.setChecked(false);
        editor.binding.callEditStatusSwitch.setChecked(true);
        editor.binding.callEditPickedSwitch.setChecked(true);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        pickDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        click(editor.binding.callEditSave);
        // The save is asynchronous, so this waits until the stored record is picked and the row's
        // time text has been bound again with the new date.
        waitUntil(() -> stored().get(1).isCallPicked && row(1).timeText.getText().toString().startsWith("Yesterday"));

        // The ended video call: dialled (arrow turned), not picked (red), video icon.
        CallViewHolder video = row(0);
        assertEquals("Alice", video.nameText.getText().toString());
        // 0xFFFF0000 is opaque red in ARGB; the picked call's name below is 0xFF000000, opaque
        // black.
        assertEquals(0xFFFF0000, video.nameText.getCurrentTextColor());
        assertEquals(180f, video.statusIcon.getRotation(), 0f);
        // tint builds the expected filter, which is compared by its color and mode.
        assertEquals(tint(R.color.red_color_picker), video.statusIcon.getColorFilter());
        assertTrue(shows(video.callTypeIcon, R.drawable.video_cam));
        assertTrue(video.timeText.getText().toString().startsWith("Today, "));
        // The edited call: received, picked, voice, yesterday.
        CallViewHolder voice = row(1);
        assertEquals("Bob", voice.nameText.getText().toString());
        assertEquals(0xFF000000, voice.nameText.getCurrentTextColor());
        assertEquals(0f, voice.statusIcon.getRotation(), 0f);
        assertEquals(tint(R.color.app_color), voice.statusIcon.getColorFilter());
        assertTrue(shows(voice.callTypeIcon, R.drawable.ic_phone));
        assertTrue(voice.timeText.getText().toString().startsWith("Yesterday, "));
        // The count stays hidden for a single call; the editor test shows "(3)" for three.
        assertEquals(View.GONE, voice.countText.getVisibility());
    }

    @Test
    public void anotherAdaptedObserverOfTheCallLogIsAddedBesideOneLikeThePages() {
        // A hand-written observer that also implements the adapter interface used for converted
        // function types, with a ListUpdater for page 0 as its delegate.
        final class Other implements Observer<Object>, FunctionAdapter {
            Object seen;
            @Override public void onChanged(Object list) { seen = list; }
            @Override public Function<?> getFunctionDelegate() { return new ListUpdater(page, 0); }
        }
        // A ForwardingObserver wrapping a ListUpdater for page 1 is registered first, in the same
        // way as the pages' own observers.
        stored.observeForever(new ForwardingObserver(new ListUpdater(page, 1), 1));
        Other other = new Other();
        stored.observeForever(other);
        // Registering the second adapted observer must not throw, and it must receive the log once
        // the log has loaded.
        waitUntil(() -> other.seen != null);
    }

    @Test
    public void theEditorSavesItsSwitchesCountAndPickedDateAndTime() {
        // Calendar months are zero-based, so this is 10 February 2024 at 14:30; the editor shows
        // these flags as a dialled, ignored voice call.
        MainActivity.viewModel.insertCall(new CallRecord(null, "Bob", "222", "VOICE", null, at(2024, Calendar.FEBRUARY, 10, 14, 30), false, 1, false));
        waitUntil(() -> items().size() == 1);

        CallEditFragment editor = openEditor(0);
        assertEquals("Dialed Call", editor.binding.callEditStatusTxt.getText().toString());
        assertEquals("Ignored", editor.binding.callEditPickedTxt.getText().toString());
        assertEquals("Voice Call", editor.binding.callEditTypeTxt.getText().toString());
        // Dates are shown day first, with a two-digit day and month.
        assertEquals("10/02/2024", editor.binding.callEditDateTv.getText().toString());
        editor.binding.callEditStatusSwitch.setChecked(true);
        editor.binding.callEditPickedSwitch.setChecked(true);
        editor.binding.callEditTypeSwitch.setChecked(true);
        assertEquals("Video Call", editor.binding.callEditTypeTxt.getText().toString());
        // The count field sets numberOfCall, which the row then shows in brackets.
        editor.binding.callEditEd.setText("3");
        pickDate(2023, Calendar.JULY, 3);
        pickTime(9, 5);
        assertEquals("03/07/2023", editor.binding.callEditDateTv.getText().toString());
        assertEquals("09:05", editor.binding.callEditTimeTv.getText().toString());
        click(editor.binding.callEditSave);
        // Saving removes the edit form from the fragment manager.
        assertNull(fragment(CallEditFragment.class));

        waitUntil(() -> stored().get(0).numberOfCall == 3 && row(0).countText.getVisibility() == View.VISIBLE);
        CallRecord saved = stored().get(0);
        assertTrue(saved.isReceiveCall);
        assertTrue(saved.isCallPicked);
        assertEquals("VIDEO", saved.callType);
        assertEquals(at(2023, Calendar.JULY, 3, 9, 5), saved.callTime);
        assertEquals("(3)", row(0).countText.getText().toString());
    }

    @Test
    public void aPickedTimeKeepsTheDateAndAPickedDateKeepsTheTime() {
        MainActivity.viewModel.insertCall(new CallRecord(null, "Bob", "222", "VOICE", null, at(2024, Calendar.FEBRUARY, 10, 14, 30), false, 1, false));
        waitUntil(() -> items().size() == 1);

        CallEditFragment editor = openEditor(0);
        pickTime(9, 5);
        click(editor.binding.callEditSave);
        // A time pick alone keeps the stored date, so 10 February 2024 at 14:30 becomes 10
        // February 2024 at 09:05; the date pick that follows keeps 09:05 and moves the date to 3
        // July 2023.
        waitUntil(() -> stored().get(0).callTime == at(2024, Calendar.FEBRUARY, 10, 9, 5));

        editor = openEditor(0);
        pickDate(2023, Calendar.JULY, 3);
        click(editor.binding.callEditSave);
        waitUntil(() -> stored().get(0).callTime == at(2023, Calendar.JULY, 3, 9, 5));

        // Cancel closes the form and stores nothing.
        editor = openEditor(0);
        editor.binding.callEditTypeSwitch.setChecked(true);
        click(editor.binding.callEditCancel);
        assertNull(fragment(CallEditFragment.class));
        // The type change was never saved, so the stored call is still a voice call.
        assertEquals("VOICE", stored().get(0).callType);
    }

    @Test
    public void deletingACallRemovesIt() {
        MainActivity.viewModel.insertCall(new CallRecord(null, "Bob", "222", "VOICE", null, daysAgo(1), true, 1, true));
        waitUntil(() -> items().size() == 1);

        // Tapping a row opens an option dialog with edit and delete entries.
        row(0).rootLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.findViewById(R.id.status_long_press_delete));

        // Waits until both the stored log and the adapter are empty; choosing delete also closes
        // the dialog.
        waitUntil(() -> stored().isEmpty() && items().isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSearchBoxLeavesTheMatchingCallsAndTheLinkRowShowsItsToast() {
        // A call to a chat saved without a name has none either.
        MainActivity.viewModel.insertCall(new CallRecord(null, null, "111", "VOICE", null, daysAgo(1), true, 1, true));
        MainActivity.viewModel.insertCall(new CallRecord(null, "Bob", "222", "VIDEO", null, daysAgo(2), true, 1, true));
        waitUntil(() -> items().size() == 2);
        // Each insert queries the log again: the last list is on screen before anything is typed.
        waitUntil(TestDatabase::settled);
        SearchView search = activity.binding.chatSearchView;
        // The search box has to be expanded before typed queries filter the page.
        search.setIconified(false);

        // With submit false the list filters as the text changes; lowercase "bo" still matches the
        // name "Bob".
        search.setQuery("bo", false);
        idle();
        assertEquals(1, items().size());
        assertEquals("Bob", items().get(0).callName);
        // "11" matches the nameless call through its phone number 111.
        search.setQuery("11", false);
        idle();
        assertEquals("111", items().get(0).callPhone);
        // Clearing the query and collapsing the box restores the full list.
        search.setQuery("", false);
        search.setIconified(true);
        idle();
        assertEquals(2, items().size());

        // The call link row only shows a toast.
        click(page.binding.linkLayout);
        assertEquals("This is Call Link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddButtonListsTheChatsAndStartsTheChosenCallWithThatChat() {
        MainActivity.viewModel.insertChat(new ChatRecord("Ann", "111", null, true, true, 0L));
        // A chat with no name, which the picker lists under its phone number.
        MainActivity.viewModel.insertChat(new ChatRecord(null, "222", null, true, true, 0L));
        // The add button opens the contact picker fragment, which lists every chat.
        click(page.binding.callFab);
        SelectContactFragment picker = fragment(SelectContactFragment.class);
        assertNotNull(picker);
        waitUntil(() -> picker.contactsAdapter != null && picker.contactsAdapter.getItemCount() == 2);

        SelectContactViewHolder ann = contact(picker, "Ann");
        assertNotNull(ann);
        assertNotNull(contact(picker, "222"));
        click(ann.videoCallButton);
        // Each contact row has video and voice buttons, and the started activity's "chat" extra is
        // that contact's chat record.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("111", ((ChatRecord) video.getSerializableExtra("chat")).phone);
        click(contact(picker, "222").voiceCallButton);
        Intent voice = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals("222", ((ChatRecord) voice.getSerializableExtra("chat")).phone);
    }

    /**
     * Opens the edit form for the row at position by tapping the row and choosing edit in its
     * option dialog; the test fails if no form appears.
     */
    private CallEditFragment openEditor(int position) {
        row(position).rootLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.findViewById(R.id.status_long_press_edit));
        CallEditFragment editor = fragment(CallEditFragment.class);
        assertNotNull(editor);
        return editor;
    }

    /**
     * Opens the date picker, a DialogFragment tagged "datepicker", sets the date with a zero-based
     * month and confirms with the positive button, so the form takes the date as it would from a
     * user's tap.
     */
    private void pickDate(int year, int month, int day) {
        click(fragment(CallEditFragment.class).binding.callEditDateRelative);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) dialog("datepicker");
        date.updateDate(year, month, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Works the same way for the time, taking a 24-hour hour and a minute; pickTime(9, 5) is shown
     * as 09:05.
     */
    private void pickTime(int hour, int minute) {
        click(fragment(CallEditFragment.class).binding.callEditTimeRelative);
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) dialog("timepicker");
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Drains the main looper first so the adapter has received any posted list update.
     */
    private List<CallRecord> items() {
        idle();
        return page.callAdapter.items;
    }

    /**
     * Reads the log's LiveData after draining the looper; these are the stored records that the
     * editor changes.
     */
    private List<CallRecord> stored() {
        idle();
        return stored.getValue();
    }

    /**
     * Advances the clock by 100 ms instead of a plain idle, so briefly delayed work has also run;
     * it can return null for a position that is not laid out.
     */
    private CallViewHolder row(int position) {
        RecyclerView list = page.binding.callRecycler;
        idleFor(100);
        return (CallViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Finds a contact row by its shown name, where an unnamed chat shows its phone number; returns
     * null when nothing matches.
     */
    private SelectContactViewHolder contact(SelectContactFragment picker, String name) {
        idleFor(100);
        for (int i = 0; i < picker.contactsAdapter.getItemCount(); i++) {
            SelectContactViewHolder holder = (SelectContactViewHolder) picker.contactsList.findViewHolderForAdapterPosition(i);
            if (name.equals(holder.nameView.getText().toString())) {
                return holder;
            }
        }
        return null;
    }

    /**
     * The filter a status icon is expected to carry: the color resource in SRC_IN mode.
     * PorterDuffColorFilter instances compare equal by color and mode.
     */
    private PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Compares the drawable's source resource id as recorded by Robolectric's shadow.
     */
    private boolean shows(ImageView view, int drawable) {
        return shadowOf(view.getDrawable()).getCreatedFromResId() == drawable;
    }

    /**
     * The picker dialogs are DialogFragments in the activity's manager; this returns the platform
     * Dialog inside one so its buttons can be clicked.
     */
    private android.app.Dialog dialog(String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Returns the first fragment of the given type among the activity manager's fragments, or
     * null, which the tests use to check that a form has closed.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        idleFor(100);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Local-time millis for one minute with seconds and milliseconds zeroed, so values built
     * separately for the same minute are equal; the month is zero-based, so Calendar.JULY means
     * July.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long daysAgo(int days) {
        // The L suffix makes the multiplication long: daysAgo(3) is now minus 259,200,000 ms,
        // while an int product for 25 days (2,160,000,000) would overflow.
        return System.currentTimeMillis() - days * 86_400_000L;
    }

    /**
     * Drains the main looper after each click so any dialogs, fragments and list updates the click
     * posts exist before the next step.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
