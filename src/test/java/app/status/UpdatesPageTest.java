/*
 * Robolectric tests for MainActivity's Updates page and the status screens it opens: setup, editor
 * and viewer, all on the app's database. Statuses go in either through those screens or through
 * ChatViewModel's insertGroup. groups() reads the stored groups back from observeStatus(), and
 * waitFor polls, idling the looper and sleeping, while Room's threads finish. Playback tests pause
 * the Choreographer and move the clock in 50 ms steps, so the story bars advance only when the
 * test says. The helpers open screens from the page's add button, and shown() picks the screen
 * added last above the pager.
 */
package app.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.AddStatusViewHolder;
import app.chat2.StatusAdapter;
import app.chat2.StatusListener;
import app.chat3.ChatViewModel;

import com.devlomi.circularstatusview.CircularStatusView;
import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Updates page of MainActivity and the status screens it opens, on the app's database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class UpdatesPageTest {
    private MainActivity activity;
    private ChatViewModel vm;
    private StatusFragment page;

    @Before
    public void openPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the clock a second ahead so that delayed startup work has run before the tab
        // switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        vm = MainActivity.viewModel;
        // Switches straight to position 2 without animation. ViewPager2's state adapter tags pages
        // "f" plus their item id, which is what the lookup below relies on.
        activity.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        page = (StatusFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
    }

    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    /** Runs the main looper, and waits for Room's threads, until the condition holds. */
    private static void waitFor(BooleanSupplier done) {
        // At most 200 rounds with a 20 ms sleep each, so about four seconds before the test gives
        // up.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check, so a condition met during the final sleep still passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private List<StatusGroup> groups() {
        LiveData<List<StatusGroup>> live = vm.observeStatus();
        // A one-slot array, because the lambda can only capture a variable that is never
        // reassigned.
        List<StatusGroup>[] value = new List[1];
        live.observeForever(list -> value[0] = list);
        waitFor(() -> value[0] != null);
        return value[0];
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View top() {
        return activity.findViewById(android.R.id.content);
    }

    private void saveGroup(String name, String phone, UserStatus... statuses) {
        // The count before the insert is taken so the wait checks for exactly one more group.
        int before = groups().size();
        vm.insertGroup(new StatusGroup(null, name, phone, null, new ArrayList<>(Arrays.asList(statuses))));
        waitFor(() -> groups().size() == before + 1);
    }

    private static UserStatus text(int id, String name, String phone, String caption) {
        // A text status stamped with the current time, with colour R.color.one; the editing test
        // expects a colour change from one to two.
        return new UserStatus(id, name, phone, "text", System.currentTimeMillis(), false, null, caption, R.color.one, R.font.roboto);
    }

    /** From the page's add button to the editor of a new status of this kind for the row picked. */
    private StatusEditFragment openEditor(int addButton, int whoseRow) {
        // The page button opens the set-up screen; addButton then picks the kind: pencil for text,
        // camera for media.
        click(top(), R.id.status_fab_cam);
        click(top(), addButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's own layout is the user's own row; any other value (0 in the tests) takes
        // the first chat in the dialog's list.
        if (whoseRow == R.id.addStatus_dialog_layout) {
            dialog.findViewById(whoseRow).performClick();
        } else {
            RecyclerView chats = dialog.findViewById(R.id.addStatus_dialog_recyclerview);
            // The chat list fills from the database, so its adapter may be missing or empty at
            // first.
            waitFor(() -> chats.getAdapter() != null && chats.getAdapter().getItemCount() > 0);
            chats.measure(0, 0);
            // Nothing lays out views inside a dialog here, so without this measure and layout
            // getChildAt(0) would find no child.
            chats.layout(0, 0, 500, 500);
            chats.getChildAt(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return (StatusEditFragment) shown();
    }

    /** The screen added last over the main screen (the pager's pages have tags). */
    private androidx.fragment.app.Fragment shown() {
        List<androidx.fragment.app.Fragment> all = activity.getSupportFragmentManager().getFragments();
        // Walks back from the newest fragment, stopping before index 0. For example, [f0, f1, f2,
        // setup, editor] yields the editor. If every later fragment is tagged, index 0 is
        // returned.
        for (int i = all.size() - 1; i > 0; i--) {
            if (all.get(i).getTag() == null) {
                return all.get(i);
            }
        }
        return all.get(0);
    }

    private void backToPage() {
        // Pops the whole back stack, so only the pager's pages remain.
        activity.getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock frame by frame, so the story bars fill as they would on a screen. */
    private static void playFor(int seconds) {
        // 20 steps of 50 ms for each second: playFor(6) makes 120 frame-sized steps.
        for (int i = 0; i < seconds * 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private int ringCount(View root) {
        return ((CircularStatusView) root).getPortionsCount();
    }

    @Test
    public void statusesMadeForMyStatusAndForAChatShowInTheirRows() {
        // The activity's shared helper has to be a StatusFilterListener.
        assertTrue(MainActivity.helper instanceof StatusFilterListener);
        vm.insertChat(new ChatRecord("Ann", "123", null, false, false, 0L));
        // Granted so that adding media goes straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES");

        StatusEditFragment editor = openEditor(R.id.addStatus_img_pencil, R.id.addStatus_dialog_layout);
        ((EditText) editor.getView().findViewById(R.id.frg_status_edit_editTv)).setText("Hello");
        click(editor.getView(), R.id.frg_status_edit_save);
        waitFor(() -> groups().size() == 1);

        // The camera button with the user's own row opens the media editor for the same group as
        // the text status.
        editor = openEditor(R.id.addStatus_fab_cam, R.id.addStatus_dialog_layout);
        click(editor.getView(), R.id.frg_status_edit_add_media);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // The returned content URI is stored unchanged as the status's mediaUrl.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://app.test.documents/image/7")));
        shadowOf(Looper.getMainLooper()).idle();
        click(editor.getView(), R.id.frg_status_edit_save);
        // The media status joins group 0 rather than starting a group of its own.
        waitFor(() -> groups().get(0).userStatusList.size() == 2);

        // 0 means the first chat in the dialog, Ann with 123, which starts a second group.
        editor = openEditor(R.id.addStatus_img_pencil, 0);
        ((EditText) editor.getView().findViewById(R.id.frg_status_edit_editTv)).setText("Hi from Ann");
        click(editor.getView(), R.id.frg_status_edit_save);
        waitFor(() -> groups().size() == 2);
        backToPage();

        List<StatusGroup> saved = groups();
        StatusGroup mine = saved.get(0);
        assertEquals("My Status", mine.statusName);
        assertEquals("Hello", mine.userStatusList.get(0).caption);
        assertEquals("media", mine.userStatusList.get(1).type);
        assertEquals("content://app.test.documents/image/7", mine.userStatusList.get(1).mediaUrl);
        // Two statuses in one group must not share an id.
        assertNotEquals(mine.userStatusList.get(0).id, mine.userStatusList.get(1).id);
        assertEquals("123", saved.get(1).statusPhone);

        waitFor(() -> page.recentAdopter.getItemCount() == 1);
        // The user's own group is not in the recent list. It shows in its own row, with one ring
        // portion per status: 2 here.
        assertEquals(2, ringCount(page.b.statusNyStatusCount));
        assertEquals(View.VISIBLE, page.b.statusMyStatusDpPic.getVisibility());
        assertEquals(View.VISIBLE, page.b.statusRecentUpdateTv.getVisibility());
        // Nothing has been seen yet, so the viewed header stays hidden.
        assertEquals(View.GONE, page.b.statusViewedUpdateTv.getVisibility());
        RecyclerView recent = page.b.statusRecyclerviewRecentUpdate;
        recent.measure(0, 0);
        recent.layout(0, 0, 500, 500);
        View row = recent.getChildAt(0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.status_recent_name_itemView)).getText().toString());
        // Ann's row in the recent list has a ring of one portion for her single status.
        assertEquals(1, ringCount(row.findViewById(R.id.status_recent_count)));
    }

    @Test
    public void openingAGroupPlaysItsStatusesMarksThemViewedAndMovesItToViewed() {
        saveGroup("Ann", "123", text(0, "Ann", "123", "one"), text(1, "Ann", "123", "two"));
        waitFor(() -> page.recentAdopter.getItemCount() == 1);
        RecyclerView recent = page.b.statusRecyclerviewRecentUpdate;
        recent.measure(0, 0);
        recent.layout(0, 0, 500, 500);
        // From here frames (and so the story bars) run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        recent.getChildAt(0).performClick();
        // 100 ms lets the click's transaction run and the viewer start on story 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StatusViewFragment viewer = (StatusViewFragment) shown();
        assertEquals("one", viewer.bText.statusViewCustomViewTextView.getText().toString());
        assertEquals(0, viewer.lastIndex);

        // Six seconds of frames carry playback past the first story to the second.
        playFor(6);
        assertEquals(1, viewer.lastIndex);
        assertEquals("two", viewer.bText.statusViewCustomViewTextView.getText().toString());
        playFor(6);
        // After the last story both statuses are stored as seen and the viewer has closed itself.
        waitFor(() -> groups().get(0).userStatusList.get(1).isSeen);
        assertTrue(groups().get(0).userStatusList.get(0).isSeen);
        assertFalse(viewer.isAdded());
        // The fully seen group leaves the recent list and appears in the viewed list, with the
        // headers switched to match.
        waitFor(() -> page.recentAdopter.getItemCount() == 0 && page.b.statusRecyclerviewViewedUpdate.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, page.b.statusRecentUpdateTv.getVisibility());
        assertEquals(View.VISIBLE, page.b.statusViewedUpdateTv.getVisibility());
    }
    @Test
    public void aSetupRowThatShowedASeenStatusShowsAnUnseenOneWithTheRecentRing() {
        // An anonymous StatusListener with no bodies compiles only because all of the interface's
        // methods have defaults.
        StatusAdapter adapter = new StatusAdapter((Context) activity, new StatusListener() { });
        AddStatusViewHolder row = (AddStatusViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        UserStatus status = text(0, "Ann", "123", "one");
        // The row is bound to a seen status first, then rebound after the flag is cleared.
        status.isSeen = true;
        adapter.setStatuses(List.of(status));
        adapter.onBindViewHolder(row, 0);
        // The same row, bound again as a recycled row is, to a status not seen yet.
        status.isSeen = false;
        adapter.onBindViewHolder(row, 0);
        // Rebinding must set the recent colour again, not keep the ring colour left from the seen
        // binding.
        assertEquals(activity.getColor(R.color.wa_status_recent_color), row.statusRing.getPortionsColor());
    }

    /** The set-up list's first row, laid out. */
    private View firstSetupRow() {
        click(top(), R.id.status_fab_cam);
        // The screen shown after the page button is the set-up screen with the list of all
        // statuses.
        RecyclerView list = shown().getView().findViewById(R.id.addStatus_recyclerview_allStatus);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // A tall frame, so the first row is surely laid out before getChildAt(0).
        list.layout(0, 0, 500, 1000);
        return list.getChildAt(0);
    }

    /** Edit or Delete in the dialog a set-up row opens. */
    private void chooseForFirstStatus(int action) {
        firstSetupRow().performClick();
        // Clicking a set-up row opens a dialog holding the Edit and Delete actions.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editingAStatusChangesItsTextAndColour() {
        saveGroup("My Status", "000000", text(0, "My Status", "000000", "old"));
        chooseForFirstStatus(R.id.status_long_press_edit);
        StatusEditFragment editor = (StatusEditFragment) shown();
        EditText field = editor.getView().findViewById(R.id.frg_status_edit_editTv);
        assertEquals("old", field.getText().toString());
        // The editor loads its group from the database; saving before that could not target the
        // existing group.
        waitFor(() -> editor.statusGroup != null);
        field.setText("new");
        // One press of the colour button moves the background from R.color.one to R.color.two.
        click(editor.getView(), R.id.frg_status_edit_bg_color);
        click(editor.getView(), R.id.frg_status_edit_save);
        waitFor(() -> "new".equals(groups().get(0).userStatusList.get(0).caption));

        List<UserStatus> statuses = groups().get(0).userStatusList;
        assertEquals(1, statuses.size());
        // The id stays 0: the status was changed in place, not replaced.
        assertEquals(0, statuses.get(0).id);
        assertEquals(R.color.two, (int) statuses.get(0).backgroundColor);
    }

    @Test
    public void deletingAGroupsLastStatusRemovesTheGroup() {
        saveGroup("Ann", "123", text(0, "Ann", "123", "only"));
        chooseForFirstStatus(R.id.status_long_press_delete);
        waitFor(() -> groups().isEmpty());
        View setup = shown().getView();
        // The set-up screen stays open after its last status goes, showing the empty layout and
        // hiding the list.
        assertEquals(View.VISIBLE, setup.getVisibility());
        assertEquals(View.VISIBLE, setup.findViewById(R.id.addStatus_empty_Layout).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.addStatus_recyclerview_allStatus).getVisibility());
    }

    @Test
    public void myStatusShowsItsTitleAndTimeAndAfterItsLastDeleteIsEmptyAgain() {
        saveGroup("My Status", "000000", text(0, "My Status", "000000", "mine"));
        waitFor(() -> page.selectedStatus != null);
        // The row's title is "My status" with a small s, while the group's stored name is "My
        // Status".
        assertEquals("My status", ((TextView) page.getView().findViewById(R.id.status_myStatus_title)).getText().toString());
        // The time text must match the recent adapter's relative formatting of the status's own
        // time.
        assertEquals(page.recentAdopter.formatRelativeTime(page.selectedStatus.userStatusList.get(0).time), page.b.statusMyStatusTimeTv.getText().toString());
        assertEquals(View.VISIBLE, page.b.statusNyStatusCount.getVisibility());

        chooseForFirstStatus(R.id.status_long_press_delete);
        waitFor(() -> groups().isEmpty());
        backToPage();
        // Once the group is gone, the page drops its selected group and resets the row.
        waitFor(() -> page.selectedStatus == null);
        assertEquals(View.GONE, page.b.statusNyStatusCount.getVisibility());
        assertEquals(View.VISIBLE, page.b.statusGreenPlus.getVisibility());
        assertEquals("", page.b.statusMyStatusTimeTv.getText().toString());
        // With no status of its own, tapping the row opens set-up; with one, it opens the viewer,
        // as the seen-count test shows.
        click(top(), R.id.status_add_myStatus_layout);
        assertTrue(shown() instanceof StatusSetupFragment);
    }

    @Test
    public void aStatusAddedAfterADeleteTakesANewId() {
        vm.insertChat(new ChatRecord("Ann", "123", null, false, false, 0L));
        saveGroup("Ann", "123", text(0, "Ann", "123", "a"), text(1, "Ann", "123", "b"));
        chooseForFirstStatus(R.id.status_long_press_delete);
        // Ids were 0 and 1; deleting the first leaves only id 1.
        waitFor(() -> groups().get(0).userStatusList.size() == 1);
        backToPage();

        StatusEditFragment editor = openEditor(R.id.addStatus_img_pencil, 0);
        waitFor(() -> editor.statusGroup != null);
        ((EditText) editor.getView().findViewById(R.id.frg_status_edit_editTv)).setText("c");
        click(editor.getView(), R.id.frg_status_edit_save);
        waitFor(() -> groups().get(0).userStatusList.size() == 2);
        List<UserStatus> statuses = groups().get(0).userStatusList;
        // One status is left, so an id taken from the list size would be 1 and clash with it. The
        // new status must get 2.
        assertEquals(1, statuses.get(0).id);
        assertEquals(2, statuses.get(1).id);
    }

    @Test
    public void aSeenCountOfDigitsIsStoredAndOneWithLettersRefused() {
        saveGroup("My Status", "000000", text(0, "My Status", "000000", "mine"));
        waitFor(() -> page.selectedStatus != null);
        ShadowChoreographer.setPaused(true);
        click(top(), R.id.status_add_myStatus_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StatusViewFragment viewer = (StatusViewFragment) shown();
        // The viewer of the user's own status offers the seen-count layout.
        assertEquals(View.VISIBLE, viewer.b.myStatusLayout.getVisibility());

        viewer.b.myStatusLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText count = dialog.findViewById(R.id.status_seenCount_ed);
        // Typed, as a user does: the dialog keeps reading the field's own text.
        count.getText().append("1a");
        dialog.findViewById(R.id.status_seen_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "1a" is refused with a toast, and the dialog stays open for another try.
        assertEquals("Please Enter valid number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Characters 0 to 2, "1a", are replaced with "12" in the same field.
        count.getText().replace(0, 2, "12");
        dialog.findViewById(R.id.status_seen_save).performClick();
        // The count is stored as the Integer 12 and shown on the viewer; the dialog then closes.
        waitFor(() -> Integer.valueOf(12).equals(groups().get(0).userStatusList.get(0).count));
        assertEquals("12", viewer.b.viewCountText.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
