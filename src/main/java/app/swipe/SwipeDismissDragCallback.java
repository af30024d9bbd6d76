/*
 * Drag rules for a view held by a SwipeDismissBehavior, letting it be pulled sideways and then
 * either dismissed or sent back. C records the pointer and the child's starting left edge. a
 * clamps each horizontal move to the side or sides behavior.d allows, b pins the top, and E fades
 * the child as it moves away from startX. F decides from velocity or distance whether to dismiss,
 * then picks a target left edge. After that it posts or runs a ReplyReceiverLoadJob with the
 * outcome. activePointerId and startX carry state between these calls.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import com.bumptech.glide.c_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.camera.capture.ReplyReceiverLoadJob;
import app.viewsupport.ReceiverBindContext;
import app.viewsupport.ReceiverLoadJob;
import app.viewsupport.ViewHelper;

public final class SwipeDismissDragCallback extends c_2 {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer is held; C sets it and F resets it.
     */
    public int activePointerId = -1;
    /**
     * The child's left edge when captured; every distance and bound below is measured from it.
     */
    public int startX;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean U(View child, int pointerId) {
        // If we have an active pointer id, only allow capture for the same pointer
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.w(child);
    }

    @Override
    public final void C(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        startX = capturedChild.getLeft();

        // Disallow the parent to intercept touch events, flagging the behavior meanwhile
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // behavior.c is true only for the span of the requestDisallowInterceptTouchEvent call.
            behavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.c = false;
        }
    }

    @Override
    public final void D(int state) {
        // Drag state changes need no handling here
    }

    @Override
    public final void E(View child, int left, int top) {
        float width = child.getWidth();
        // Below width times f the child stays opaque, and past width times g it is transparent.
        // With width 100, f 0.1 and g 0.6, a drag of 35 gives 1 - (35 - 10) / 50 = 0.5.
        float startAlphaDistance = width * behavior.f;
        float endAlphaDistance = child.getWidth() * behavior.g;
        float distance = Math.abs(left - startX);
        if (distance <= startAlphaDistance) {
            child.setAlpha(1.0F);
        } else if (distance >= endAlphaDistance) {
            child.setAlpha(0.0F);
        } else {
            // Fade out linearly between the two distances
            child.setAlpha(Math.min(Math.max(0.0F,
                    1.0F - (distance - startAlphaDistance) / (endAlphaDistance - startAlphaDistance)), 1.0F));
        }
    }

    @Override
    public final void F(View child, float xvel, float yvel) {
        activePointerId = -1;

        int childWidth = child.getWidth();
        boolean shouldDismiss;
        // A nonzero horizontal velocity decides by direction alone, however short the drag; only a
        // zero velocity falls back to distance.
        if (xvel != 0f) {
            // Read for class initialization
            WeakHashMap viewMap = ViewHelper.viewMap;
            boolean isRtl = ReceiverLoadJob.getLayoutDirection(child) == 1;
            int direction = behavior.d;
            if (direction == 2) {
                // We always allow any swipe to dismiss
                shouldDismiss = true;
            } else if (direction == 0) {
                // We only allow start-to-end swipe
                shouldDismiss = isRtl ? xvel < 0f : xvel > 0f;
            } else if (direction == 1) {
                // We only allow end-to-start swipe
                shouldDismiss = isRtl ? xvel > 0f : xvel < 0f;
            } else {
                shouldDismiss = false;
            }
        } else {
            int distance = child.getLeft() - startX;
            // With width 200 and e 0.5, the drag must cover at least 100 either way.
            int thresholdDistance = Math.round(child.getWidth() * behavior.e);
            // We reached far enough to dismiss
            shouldDismiss = Math.abs(distance) >= thresholdDistance;
        }

        int targetLeft;
        boolean isDismissed = false;
        if (shouldDismiss) {
            // The target is one full width left of startX when the velocity is negative or the
            // child sits left of startX; otherwise it is one full width right.
            if (xvel < 0f || child.getLeft() < startX) {
                targetLeft = startX - childWidth;
            } else {
                targetLeft = startX + childWidth;
            }
            isDismissed = true;
        } else {
            // Default to reset position
            targetLeft = startX;
        }

        // When behavior.a_3.q returns true, a ReplyReceiverLoadJob with the outcome is posted on
        // the child through ReceiverBindContext.postOnAnimation. When it returns false and no
        // dismissal was chosen, nothing more happens.
        if (behavior.a_3.q(targetLeft, child.getTop())) {
            // Read for class initialization
            WeakHashMap viewMap = ViewHelper.viewMap;
            ReceiverBindContext.postOnAnimation(
                    child,
                    new ReplyReceiverLoadJob(behavior, child, isDismissed));
        } else if (isDismissed) {
            // Already at the target, nothing settles: the job runs at once to report the dismissal.
            new ReplyReceiverLoadJob(behavior, child, true).run();
        }
    }

    @Override
    public final int b(View child, int top) {
        // Returning the current top keeps the child from moving vertically.
        return child.getTop();
    }

    @Override
    public final int a(View child, int left) {
        // Read for class initialization
        WeakHashMap viewMap = ViewHelper.viewMap;
        // Direction 0 allows only the start-to-end range, direction 1 the opposite, and any other
        // value both; layout direction 1 flips which screen side counts as start.
        boolean rtl = ReceiverLoadJob.getLayoutDirection(child) == 1;

        int min;
        int max;
        switch (behavior.d) {
            case 0:
                // start to end
                if (rtl) {
                    min = startX - child.getWidth();
                    max = startX;
                } else {
                    min = startX;
                    max = startX + child.getWidth();
                }
                break;
            case 1:
                // end to start
                if (rtl) {
                    min = startX;
                    max = startX + child.getWidth();
                } else {
                    min = startX - child.getWidth();
                    max = startX;
                }
                break;
            default:
                // any direction
                min = startX - child.getWidth();
                max = startX + child.getWidth();
                break;
        }

        // With startX 0, width 200 and direction 0 in a left-to-right layout, a requested left of
        // -30 becomes 0 and one of 250 becomes 200.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int t(View child) {
        return child.getWidth();
    }
}
