/*
 * Static view helpers that each act only on the view they are given, with the rotation and the
 * fade both lasting 200 milliseconds.
 */
package util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.AddTextDialogFragment;

/**
 * The caption editor's view steps (animation.PulseAnimator's, made static): show and hide a
 * button, turn the send button, and open the add-text dialog.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** Turns the button a quarter round while on, and back when off. */
    public static void toggle(View view, boolean on) {
        // The rotation is absolute, so calling it twice with the same flag leaves the button where
        // it is.
        view.animate().rotation(on ? 90f : 0f).setDuration(200L).start();
    }

    /** Shows the view, fading it in. */
    public static void show(View view) {
        // Alpha is reset first so that the fade always starts from transparent, even on a view
        // that is already shown.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(200L).start();
    }

    /** Hides the view. */
    public static void hide(View view) {
        // Cancels a running fade-in first, so it does not go on animating the hidden view.
        view.animate().cancel();
        view.setVisibility(View.GONE);
    }

    /** Opens the add-text dialog with the text and colour to start from. */
    public static AddTextDialogFragment showAddTextDialog(AppCompatActivity activity, String text, int color) {
        return AddTextDialogFragment.show(activity, text, color);
    }
}
