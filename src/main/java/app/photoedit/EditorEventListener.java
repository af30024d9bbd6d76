/*
 * Forwards one photo-editor event and ignores the rest: when text on the photo is tapped,
 * onEditTextChangeListener opens the add-text dialog filled with that text and colour, then ties
 * the dialog's result to the tapped view through a TextUpdateListener.
 */
package app.photoedit;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.ViewType;

import util.UiUtils;

/**
 * Only wraps the caption fragment. The field is final and set once.
 *
 * <p>It hears the photo editor's events (PhotoCaptionFragment sets it on its PhotoEditor): a tap on
 * text on the photo opens the add-text dialog on that text, whose result rewrites it
 * (TextUpdateListener).
 */
public final class EditorEventListener implements OnPhotoEditorListener {
    public final PhotoCaptionFragment editor;

    public EditorEventListener(PhotoCaptionFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        // requireActivity throws IllegalStateException if the fragment is detached, and the cast
        // throws ClassCastException unless the host is an AppCompatActivity.
        AddTextDialogFragment dialog = UiUtils.showAddTextDialog((AppCompatActivity) editor.requireActivity(), text, colorCode);
        dialog.colorListener = new TextUpdateListener(rootView, editor);
    }

    /**
     * The remaining callbacks are empty, so adding, removing, moving or touching views needs
     * nothing here.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onTouchSourceImage(MotionEvent event) {
    }
}
