/*
 * A single-use pre-draw hook for an ExpandableBehavior. On its first pre-draw it unregisters
 * itself. Then, only when behavior.a equals expandedComponentIdHint, it calls behavior.w with
 * child, view, the m0.a value read from child as a FloatingActionButton, and false. It returns
 * false, which tells Android to cancel the current draw pass.
 */
package app.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import app.expandable.ExpandableView;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expandedComponentIdHint;
    public final View view;
    public final ExpandableView child;

    public ExpandPreDrawListener(
            ExpandableBehavior expandableBehavior,
            View view,
            int expandedComponentIdHint,
            ExpandableView child) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expandedComponentIdHint = expandedComponentIdHint;
        this.child = child;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = this.view;
        // Removing itself first means later pre-draws never reach this method, whichever branch
        // runs.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.a == this.expandedComponentIdHint) {
            ExpandableView widget = this.child;
            // child must be a FloatingActionButton as well as an ExpandableView, or this cast
            // fails.
            this.behavior.w((View) widget, view, ((FloatingActionButton) widget).m0.a, false);
        }
        return false;
    }
}
