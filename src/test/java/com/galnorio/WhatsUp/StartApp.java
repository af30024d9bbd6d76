/*
 * Takes the path of a real launch, but by hand. Robolectric records the splash's startActivity
 * rather than running it, so the Intent it started is read back, its class is loaded by name, and
 * that activity is built with the same Intent. Each capture draws the decor view into a bitmap
 * under native graphics mode. The hint is found by walking the view tree.
 */
package com.galnorio.WhatsUp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.getkeepsafe.taptargetview.TapTargetView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B -q test -Pstart), not part of the tests: starts the app from
 * its launcher activity in Robolectric, lets the splash hand over, and saves a PNG of the screen
 * it reaches as target/start-screen.png. On a first start that screen carries a hint over its
 * title (a TapTargetView); the hint is then tapped as a user would and the screen saved again as
 * target/start-screen-after-hint.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Three seconds covers the splash's delay. If the splash started nothing, next is null and
        // getComponent throws on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        // Two more seconds let the work the screen posted at start run before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        save(activity, "start-screen.png");
        View hint = findHint(activity.getWindow().getDecorView());
        if (hint != null) {
            View title = activity.findViewById(R.id.title);
            int[] at = new int[2];
            int[] origin = new int[2];
            title.getLocationOnScreen(at);
            hint.getLocationOnScreen(origin);
            // The tap point is the title's centre in the hint view's own coordinates, found by
            // subtracting the two on-screen positions. For example, a title at (32, 100) sized
            // 200×40 inside a hint at (0, 0) gives (132, 120).
            hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                    at[0] - origin[0] + title.getWidth() / 2f, at[1] - origin[1] + title.getHeight() / 2f, 0));
            // Only ACTION_DOWN is dispatched, with no ACTION_UP, so the click itself comes from
            // performClick and not from the touch sequence.
            hint.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(activity, "start-screen-after-hint.png");
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Under w360dp-h640dp-xhdpi a full-screen decor is 720×1280 px. A decor that has not been
        // laid out has width 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target folder must already exist,
        // because FileOutputStream does not create it.
        File png = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen of " + activity.getClass().getSimpleName() + " is saved in " + png);
    }

    /**
     * Searches depth-first, children in index order, and returns the first TapTargetView it
     * reaches, or null if the tree holds none.
     */
    private static View findHint(View view) {
        if (view instanceof TapTargetView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hint = findHint(((ViewGroup) view).getChildAt(i));
                if (hint != null) {
                    return hint;
                }
            }
        }
        return null;
    }
}
