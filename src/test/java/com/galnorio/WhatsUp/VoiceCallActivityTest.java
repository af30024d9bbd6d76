/*
 * Drives the voice call screen under Robolectric, starting it with a ChatRecord in the "chat"
 * extra and advancing the paused main looper by hand. The tests cover the calling layout, which
 * gives way to the answered layout and its running timer. They also cover the refusal of Back, the
 * toggles, the switch to a video call, and the fallback from name to number.
 */
package com.galnorio.WhatsUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galnorio.WhatsUp.database.entities.ChatRecord;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class VoiceCallActivityTest {
    @Test
    public void showsTheContactThenTheAnsweredCallWithItsTimeRunning() {
        ChatRecord chat = new ChatRecord("Alice", "+1 555 0100", null, true, true, 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("chat", chat);
        ActivityController<VoiceCallActivity> controller = Robolectric.buildActivity(VoiceCallActivity.class, intent).setup();
        VoiceCallActivity activity = controller.get();

        assertEquals("Alice", activity.viewBinding.nameText.getText().toString());
        assertEquals(View.VISIBLE, activity.viewBinding.callingLayout.getVisibility());
        assertEquals(View.GONE, activity.viewBinding.attendLayout.getVisibility());

        // By 5 s the calling layout has given way to the answered one, whose timer starts at
        // 00:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.viewBinding.callingLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.viewBinding.attendLayout.getVisibility());
        assertEquals("Alice", activity.viewBinding.attendName.getText().toString());
        assertEquals("00:00", activity.viewBinding.attendCallTime.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500));
        // After 3.5 s more the timer reads 00:03: it counts whole seconds.
        assertEquals("00:03", activity.viewBinding.attendCallTime.getText().toString());

        // Back is refused during a call. The screen stays open and a toast points to the end
        // button.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Tap on End Call Button", ShadowToast.getTextOfLatestToast());

        activity.viewBinding.endCallView.performClick();
        // Only the end-call view finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMicSpeakerAndVideoButtons() {
        ChatRecord chat = new ChatRecord("Alice", "+1 555 0100", null, true, true, 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("chat", chat);
        VoiceCallActivity activity = Robolectric.buildActivity(VoiceCallActivity.class, intent).setup().get();
        activity.viewBinding.micButton.performClick();
        activity.viewBinding.speakerButton.performClick();
        // Each button flips its own field, and a second click on the mic turns mute off again.
        assertTrue(activity.micMuted && activity.speakerOn);
        activity.viewBinding.micButton.performClick();
        assertFalse(activity.micMuted);

        activity.viewBinding.videoButton.performClick();
        // Switching to video starts VideoCallActivity with the same chat, read back as a
        // Serializable extra, and finishes the voice screen.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("Alice", ((ChatRecord) video.getSerializableExtra("chat")).name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChatWithoutANameShowsItsNumber() {
        ChatRecord chat = new ChatRecord(null, "+1 555 0100", null, true, true, 0L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class).putExtra("chat", chat);
        VoiceCallActivity activity = Robolectric.buildActivity(VoiceCallActivity.class, intent).setup().get();
        // A chat with a null name shows its phone number in its place.
        assertEquals("+1 555 0100", activity.viewBinding.nameText.getText().toString());
    }
}
