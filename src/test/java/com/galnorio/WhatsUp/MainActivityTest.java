/*
 * Checks MainActivity on its own under Robolectric. The tests cover the editable title kept across
 * recreation, the first-start hint, the warning shown at low density, the menu toast, tabs and
 * pages kept in step, and the search box passing its queries to MainActivity.helper. Most tests
 * use launch, which builds the activity and then lets the main looper run for a second so that
 * delayed start-up work, such as the hint, has run before any check. The database is closed after
 * every test.
 */
package com.galnorio.WhatsUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnorio.WhatsUp.database.TestDatabase;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import search.SearchListener;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MainActivityTest {
    @After
    public void closeDatabase() {
        TestDatabase.close();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by one second after setup, so work posted with a delay during
        // start-up is done before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Depth-first search of the view tree for the first TapTargetView. Returns null when none is
     * attached.
     */
    private static TapTargetView findHint(View view) {
        if (view instanceof TapTargetView) {
            return (TapTargetView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TapTargetView hint = findHint(((ViewGroup) view).getChildAt(i));
                if (hint != null) {
                    return hint;
                }
            }
        }
        return null;
    }

    @Test
    public void newNameIsSavedShownAndKeptWhenTheScreenIsMadeAgain() {
        // Kept as a controller so recreate can rebuild the activity and show that the name
        // survives.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("PrankUp", activity.binding.title.getText().toString());
        // No low-density warning at xhdpi.
        assertNull(ShadowDialog.getLatestDialog());

        activity.binding.title.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.change_name_ed)).setText("Ali");
        dialog.findViewById(R.id.change_name_save).performClick();
        assertEquals("Ali", activity.binding.title.getText().toString());
        assertFalse(dialog.isShowing());

        controller.recreate();
        assertEquals("Ali", controller.get().binding.title.getText().toString());

        // An empty name still leaves a title to tap, also when the screen is made again.
        controller.get().binding.title.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.change_name_ed)).setText("");
        dialog.findViewById(R.id.change_name_save).performClick();
        controller.recreate();
        // After recreation with an empty name, the title must still be laid out with a non-zero
        // width so it can be tapped. The idle lets layout finish first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", controller.get().binding.title.getText().toString());
        assertTrue(controller.get().binding.title.getWidth() > 0);
    }

    @Test
    public void hintShowsOnFirstStartAndNotAfterItIsTapped() {
        MainActivity first = launch();
        TapTargetView hint = findHint(first.getWindow().getDecorView());
        assertNotNull(hint);
        int[] title = new int[2];
        int[] overlay = new int[2];
        first.binding.title.getLocationOnScreen(title);
        hint.getLocationOnScreen(overlay);
        // Turns the title's centre into coordinates inside the hint view by subtracting the hint's
        // screen offset. For example, a title at x=40 with width 200 under a hint at x=0 gives
        // x=140.
        float x = title[0] - overlay[0] + first.binding.title.getWidth() / 2f;
        float y = title[1] - overlay[1] + first.binding.title.getHeight() / 2f;
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down event at the target followed by performClick dismisses the hint as a tap on it
        // would.
        hint.performClick();

        // A second launch in the same test finds no hint, so the tap is remembered across
        // launches.
        assertNull(findHint(launch().getWindow().getDecorView()));
    }

    @Test
    @Config(qualifiers = "mdpi")
    public void lowDensityWarningShowsAndItsExitAsksToUninstall() {
        MainActivity activity = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The negative button requests an uninstall of the app's own package and finishes the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.galnorio.WhatsUp", intent.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemShowsItsToast() {
        MainActivity activity = launch();
        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_insta));
        assertEquals("Thank you for choosing us...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensOnChatsAndKeepsTabsAndPagesInStep() {
        MainActivity activity = launch();
        TabLayout tabs = activity.binding.tabs;
        ViewPager2 pager = activity.binding.viewPager;
        assertEquals(4, tabs.getTabCount());
        // Index 1 is the Chats page, selected at start in both the tab strip and the pager.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, pager.getCurrentItem());

        // Checked in both directions: selecting a tab moves the pager, and moving the pager
        // selects the tab.
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
        }
        for (int i = 3; i >= 0; i--) {
            pager.setCurrentItem(i);
            assertEquals(i, tabs.getSelectedTabPosition());
        }
    }

    @Test
    public void searchBoxFiltersTheRegisteredPageAndShowsAllOnClose() {
        MainActivity activity = launch();
        List<String> calls = new ArrayList<>();
        // Replaces the static MainActivity.helper with a recorder so the search box's calls can be
        // checked in order.
        MainActivity.helper = new SearchListener() {
            @Override
            public void applyFilter(String filter) {
                calls.add("filter " + filter);
            }

            @Override
            public void resetFilter() {
                calls.add("reset");
            }
        };
        SearchView search = activity.binding.chatSearchView;
        search.setIconified(false);
        // Opening the search box hides the title; closing it shows the title again.
        assertEquals(View.GONE, activity.binding.title.getVisibility());
        search.setQuery("Ali", false);
        // Clearing the query still filters with an empty string; only closing the box calls
        // resetFilter.
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(View.VISIBLE, activity.binding.title.getVisibility());
        assertEquals(Arrays.asList("filter Ali", "filter ", "reset"), calls);
    }
}
