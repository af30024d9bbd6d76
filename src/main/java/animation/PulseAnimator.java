/*
 * Starts a scale pulse on one view with an ObjectAnimator that moves X and Y scale together; the
 * animator is not kept, so each call starts another one.
 */
package animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * The caption editor's animation helper (PhotoCaptionFragment's "mAnim"); its show, hide and
 * toggle steps are the static util.UiUtils.
 */
public final class PulseAnimator {

    /** Makes the view beat gently, for as long as it lives, to draw the eye to it. */
    public final void pulse(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f));
        animator.setDuration(600L);
        // With REVERSE, each repeat runs 1 → 1.1 over 600 ms and then 1.1 → 1 over another 600 ms,
        // so one full beat lasts 1.2 s.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
