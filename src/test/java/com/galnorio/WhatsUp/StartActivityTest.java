/*
 * Checks the splash's timing on Robolectric's paused main looper, where time moves only when the
 * test idles it. After 2400 ms nothing has been started, and 100 ms later MainActivity has been
 * launched and the splash is finishing, so the handover falls after 2400 ms and no later than 2500
 * ms.
 */
package com.galnorio.WhatsUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galnorio.WhatsUp.database.MyDatabase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class StartActivityTest {
    @Test
    public void splashHandsOverToMainScreenAfterTwoAndAHalfSeconds() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling to just short of the delay proves that the splash does not hand over early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
