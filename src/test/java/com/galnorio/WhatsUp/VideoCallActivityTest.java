/*
 * Exercises the video call screen under Robolectric. Each test starts the screen with Alice's
 * ChatRecord in the "chat" extra and moves the paused main looper forward by hand to step through
 * ringing and connecting. Some tests start MainActivity first; one of them later reads its static
 * viewModel. The assertions pin the timing: the call still rings at 5 s and has connected by 8 s.
 * The @After hook closes the database, so each test begins without the instance the previous one
 * opened.
 */
package com.galnorio.WhatsUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.LiveData;

import app.status.ProfileSettingFragment;

import com.galnorio.WhatsUp.database.TestDatabase;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class VideoCallActivityTest {
    /**
     * Shared by every test and passed whole as the "chat" extra.
     */
    private static final ChatRecord ALICE = new ChatRecord("Alice", "+1 555 0100", null, true, true, 0L);

    @After
    public void closeDatabase() {
        // Runs after every test, whether it passed or failed.
        TestDatabase.close();
    }

    private static VideoCallActivity startCall() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class).putExtra("chat", ALICE);
        return Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second lets the start-up work MainActivity posted to the main looper run.
        idle(1_000);
        return main;
    }

    @Test
    public void ringsThenConnectsPlayingTheVideoSavedInTheProfileScreen() {
        MainActivity main = startMain();
        ShadowActivity shadowMain = shadowOf(main);
        assertTrue(shadowMain.clickMenuItem(R.id.menu_profile));
        // idle(0) runs only what is already due, such as the pending fragment transaction from the
        // menu click, without moving the clock.
        idle(0);
        // The profile screen sits directly in android.R.id.content, so it is looked up there. The
        // null check after saving shows that saving removes it.
        ProfileSettingFragment profile = (ProfileSettingFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        profile.binding.profileNameEd.setText("Me");
        profile.binding.profileVideoTv.performClick();
        Uri video = Uri.parse("content://media/external/video/media/7");
        // The picker started for a result is answered by hand with RESULT_OK and a content URI, as
        // a gallery would reply.
        shadowMain.receiveResult(shadowMain.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(video));
        profile.binding.profileSave.performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentById(android.R.id.content));

        VideoCallActivity call = startCall();
        // The name saved on the profile screen reaches the call's settings.
        assertEquals("Me", call.getSettings().name);
        assertEquals("Alice", call.binding.vcNameTv.getText().toString());
        // At 5 s the status still reads Ringing and no video is shown.
        idle(5_000);
        assertEquals("Ringing", call.binding.callStatusText.getText().toString());
        assertEquals(View.GONE, call.binding.videoLayout.getVisibility());

        // Three seconds more, 8 s in all, and the call has connected: the video shows and the
        // status, name and camera-off texts are hidden.
        idle(3_000);
        assertEquals(View.VISIBLE, call.binding.videoLayout.getVisibility());
        assertEquals(View.GONE, call.binding.callStatusText.getVisibility());
        assertEquals(View.GONE, call.binding.vcNameTv.getVisibility());
        assertEquals(View.GONE, call.binding.cameraOffText.getVisibility());
        // The remote side plays the video saved in the profile; the shadow reports it as a path
        // equal to the URI string.
        assertEquals(video.toString(), shadowOf(call.binding.vcVideoVew).getVideoPath());
        // It plays in a loop: at its end it starts again.
        call.binding.vcVideoVew.stopPlayback();
        // The shadow keeps the completion listener. Calling it after stopPlayback shows that the
        // listener itself restarts the video.
        shadowOf(call.binding.vcVideoVew).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadowOf(call.binding.vcVideoVew).getCurrentVideoState());
        // The height is compared in pixels, the unit that LayoutParams hold.
        assertEquals(370, call.binding.vcCameraView.getLayoutParams().height);
        idle(2_500);
        // The timer shows elapsed whole seconds as mm:ss.
        assertEquals("00:02", call.binding.vcCallTimeTv.getText().toString());
    }

    @Test
    public void endingTheCallStoresAVideoCall() throws InterruptedException {
        startMain();
        VideoCallActivity call = startCall();
        idle(8_000);
        // vcBtmCam is the end-call button: a click finishes the screen and stores the call.
        call.binding.vcBtmCam.performClick();
        assertTrue(call.isFinishing());

        LiveData<List<CallRecord>> calls = MainActivity.viewModel.observeCalls();
        // Room's LiveData runs its query only while it has an active observer, so an observer that
        // does nothing is attached.
        calls.observeForever(list -> { });
        // The insert runs on a background thread. The loop polls up to 100 times, 50 ms apart
        // (about 5 s), and runs the main looper each time so the new value can be delivered.
        for (int i = 0; i < 100 && (calls.getValue() == null || calls.getValue().isEmpty()); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertEquals(1, calls.getValue().size());
        CallRecord stored = calls.getValue().get(0);
        assertEquals("Alice", stored.callName);
        assertEquals("+1 555 0100", stored.callPhone);
        assertEquals("VIDEO", stored.callType);
        // The call counts as picked because it ended after connecting.
        assertTrue(stored.isCallPicked);
    }

    @Test
    public void aTapOnEndWhileTheCallRingsClosesTheScreen() {
        VideoCallActivity call = startCall();
        idle(1_000);
        View end = call.binding.vcBtmCam;
        int[] at = new int[2];
        // Window coordinates match the decor view's, because the decor is the window's root, so
        // the point can be dispatched to it directly.
        end.getLocationInWindow(at);
        float x = at[0] + end.getWidth() / 2f;
        float y = at[1] + end.getHeight() / 2f;
        View screen = call.getWindow().getDecorView();
        // A real DOWN and UP through the decor, rather than performClick, checks that the tap
        // reaches the button through the view tree while the call rings.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
        assertTrue(call.isFinishing());
    }

    @Test
    public void aCallEndedWhileItRingsNeverConnects() {
        startMain();
        ActivityController<VideoCallActivity> controller = Robolectric.buildActivity(VideoCallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class).putExtra("chat", ALICE)).setup();
        VideoCallActivity call = controller.get();
        idle(1_000);
        call.binding.vcBtmCam.performClick();
        // The activity is torn down as the system would after it finishes. The 8 s that follow
        // pass the connect time, yet the call must stay unconnected.
        controller.pause().stop().destroy();
        idle(8_000);
        assertFalse(call.isRunning());
        assertEquals(View.GONE, call.binding.videoLayout.getVisibility());
    }

    @Test
    public void theCallLengthDialogSetsTheTimeTheCallHasRun() {
        VideoCallActivity call = startCall();
        idle(8_000);
        call.binding.vcCallTimeTv.performClick();
        idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.video_length_minutes)).setText("2");
        ((EditText) dialog.findViewById(R.id.video_length_seconds)).setText("5");
        // The entered 2 minutes and 5 seconds replace the running time, and the display reads
        // 02:05 one second later.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1_000);
        assertEquals("02:05", call.binding.vcCallTimeTv.getText().toString());
    }

    @Test
    public void withoutAProfileVideoTheContactTurnedTheCameraOff() {
        VideoCallActivity call = startCall();
        idle(8_000);
        assertEquals(View.VISIBLE, call.binding.cameraOffText.getVisibility());
        // The text is compared exactly as the screen writes it.
        assertEquals("Alice,s turned camera off", call.binding.cameraOffText.getText().toString());
    }

    @Test
    public void theMicButtonRecoloursItsOwnIcon() {
        VideoCallActivity call = startCall();
        call.binding.vcBtmMic.performClick();
        // Only the mic's own icon gets a colour filter; the camera button's filter stays null.
        assertNotNull(call.binding.vcBtmMic.getColorFilter());
        assertNull(call.binding.vcBtmVCam.getColorFilter());
    }

    @Test
    public void thePreviewFollowsTheFinger() {
        VideoCallActivity call = startCall();
        View preview = call.binding.vcCameraView;
        // onTouch is called directly, bypassing dispatch. A move from (100, 100) to (150, 180) is
        // a travel of (50, 80), and those are the margins the preview ends with.
        call.onTouch(preview, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        call.onTouch(preview, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 180, 0));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) preview.getLayoutParams();
        assertEquals(50, params.leftMargin);
        assertEquals(80, params.topMargin);
    }
}
