/*
 * Pauses the fragment's video status while a finger is down on it and resumes playback when the
 * finger lifts, logging each under the fragment's logTag. It reaches the VideoView through the
 * fragment's bVideo binding, so the listener must only receive touches after onCreateView has set
 * that binding.
 */
package app.status;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.google.android.gms.internal.ads.aq0;

/**
 * Pauses a video status while it is pressed on StatusViewFragment: TouchListener's mode 0, moved
 * here.
 */
public final class StatusVideoTouchListener implements View.OnTouchListener {
    public final StatusViewFragment target;

    public StatusVideoTouchListener(StatusViewFragment target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // handled stays true; only actions other than down and up, such as a move, return false.
        boolean handled = true;
        StatusViewFragment fragment = (StatusViewFragment) this.target;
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
            if (fragment.bVideo == null) {
                aq0.z("bVideo");
                throw null;
            }
            ((VideoView) fragment.bVideo.mediaView).start();
        } else {
            if (fragment.bVideo == null) {
                aq0.z("bVideo");
                throw null;
            }
            ((VideoView) fragment.bVideo.mediaView).pause();
            str = "action down";
        }
        Log.d(fragment.logTag, str);
        // Returning true on down keeps the rest of the gesture coming to this listener.
        return handled;
    }
}
