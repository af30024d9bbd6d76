package app.status;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.google.android.gms.internal.ads.aq0;

import app.gesture.TapDetector;

/**
 * Mode 0 expects a StatusViewFragment target; any other mode expects a TapDetector.
 */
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
                StatusViewFragment fragment = (StatusViewFragment) obj;
                int defaultIndex = StatusViewFragment.DEFAULT_INDEX;
                aq0.h(fragment, "this$0");
                int action = motionEvent.getAction();
                String str = "action up";
                // 0 is ACTION_DOWN and 1 is ACTION_UP. Down pauses the video and up resumes it.
                // Any other action returns false and is not consumed.
                if (action != 0) {
                    if (action != 1) {
                        return false;
                    }
                    if (fragment.videoBinding == null) {
                        aq0.z("bVideo");
                        throw null;
                    }
                    ((VideoView) fragment.videoBinding.videoView).start();
                } else {
                    if (fragment.videoBinding == null) {
                        aq0.z("bVideo");
                        throw null;
                    }
                    ((VideoView) fragment.videoBinding.videoView).pause();
                    str = "action down";
                }
                Log.d(fragment.logTag, str);
                // Returning true on down keeps the rest of the gesture coming to this listener.
                return handled;
            default:
                TapDetector detector = (TapDetector) obj;
                detector.getClass();
                if (motionEvent.getAction() == 1) {
                    // Time since the previous up. A negative gap or one over 300 ms disarms the
                    // detector before onTap. Taps 250 ms apart keep it armed.
                    long currentTimeMillis = System.currentTimeMillis() - detector.lastTapTime;
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        detector.armed = false;
                    }
                    detector.onTap();
                    detector.armed = true;
                    detector.lastTapTime = System.currentTimeMillis();
                }
                // Always false, so the view still gets its own handling.
                return false;
        }
    }
}
