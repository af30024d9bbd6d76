/*
 * run() defers a small step keyed by an int: it switches on kind and casts target to the type that
 * kind expects. A target of the wrong type throws ClassCastException, and an unknown kind does
 * nothing.
 */
package com.galnorio.WhatsUp;

import android.content.Intent;
import android.view.View;

/**
 * A Runnable that does one of several jobs, picked by its kind. Kind 24: the splash screen
 * (StartActivity) hands over to MainActivity and closes, so Back does not return to it. The
 * other kinds the files build (15 in app/support/TaggedWrapper) come with those files. Kind 29:
 * the picker's shutter, disabled on a tap, takes taps again.
 */
public final class DelayedAction implements Runnable {
    /**
     * Both fields are final, so what run() does is fixed at construction.
     */
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24:
                StartActivity start = (StartActivity) target;
                start.startActivity(new Intent(start, MainActivity.class));
                start.finish();
                return;
            case 29:
                // The picker's shutter (app.photoedit.CaptureClickListener) takes taps again.
                ((View) target).setEnabled(true);
                return;
            default:
                return;
        }
    }
}
