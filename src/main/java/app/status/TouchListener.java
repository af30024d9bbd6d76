/*
 * Touch listener with two modes: mode 0 consumes every event and does nothing else. Any other mode
 * treats target as a TapDetector, reports each finger release to it, and returns false so the view
 * still handles the event.
 */
package app.status;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.google.android.gms.internal.ads.aq0;

import app.gesture.TapDetector;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        boolean handled = true;
        Object obj = this.target;
        switch (mode) {
            case 0:
                // Moved to StatusVideoTouchListener.
                return handled;
            default:
                TapDetector detector = (TapDetector) obj;
                detector.getClass();
                // Action 1 is MotionEvent.ACTION_UP.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - detector.lastTapTime;
                    // Gap since the previous release: releases at 1000 and 1250 ms give 250 and
                    // leave armed alone; a release at 1600 gives 350 and clears armed before
                    // onTap, as does a negative gap after a clock change.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        detector.armed = false;
                    }
                    detector.onTap();
                    detector.armed = true;
                    detector.lastTapTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
