/*
 * Turns the checked button of the shape picker into a ShapeType and applies it to the caption
 * fragment's photo editor. The ShapesDialog in fragment supplies its callback, which is cast to
 * PhotoCaptionFragment. That fragment's shapeBuilder gets the new type and is then handed back to
 * its photoEditor through setShape. If shapeBuilder is null, the check changes nothing.
 */
package app.status;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.photoedit.CaptionActionListener;
import app.photoedit.PhotoCaptionFragment;
import app.photoedit.ShapesDialog;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import ja.burhanrashid52.photoeditor.shape.ShapeType;

/**
 * Serves the shape picker's radio group (the message editor's groups are
 * MessageEditCheckedListener). fragment is cast to ShapesDialog, so any other fragment fails with
 * ClassCastException on the first check.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Every value of kind takes the default branch below, so any integer leads to the shape
     * handling.
     */
    public final int kind;
    public final Fragment fragment;

    public CheckedChangeListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        String state = "STILL_DOWN";
        Fragment fragment = this.fragment;
        // kind tells which radio group this listener belongs to
        switch (kind) {
            // Kinds 0 to 3 (the message editor's radio groups) are MessageEditCheckedListener.
            default: {
                ShapesDialog shapesDialog = (ShapesDialog) fragment;
                int defaultIndex = ShapesDialog.DEFAULT_INDEX;
                aq0.h(shapesDialog, "this$0");
                CaptionActionListener callback = shapesDialog.callback;
                aq0.e(callback);
                // Any id other than line, oval or rect falls through to Brush, so the brush button
                // and any unknown id both select Brush. For example, checking R.id.ovalRadioButton
                // yields ShapeType.Oval.INSTANCE.
                ShapeType shapeType = checkedId != R.id.lineRadioButton ? checkedId != R.id.ovalRadioButton ? checkedId != R.id.rectRadioButton ? ShapeType.Brush.INSTANCE : ShapeType.Rectangle.INSTANCE : ShapeType.Oval.INSTANCE : ShapeType.Line.INSTANCE;
                // callback must be a PhotoCaptionFragment; any other CaptionActionListener throws
                // ClassCastException here.
                PhotoCaptionFragment captionFragment = (PhotoCaptionFragment) callback;
                ShapeBuilder shapeBuilder = captionFragment.shapeBuilder;
                // With no shapeBuilder yet, the selection is dropped: the radio button shows as
                // checked but the editor keeps its old shape.
                if (shapeBuilder != null) {
                    shapeBuilder.withShapeType(shapeType);
                    PhotoEditor photoEditor = captionFragment.photoEditor;
                    if (photoEditor != null) {
                        // The type is set on the builder before setShape, so the editor receives a
                        // builder that already carries the new type. The same builder object is
                        // reused, so any other settings already on it carry over.
                        photoEditor.setShape(shapeBuilder);
                        return;
                    }
                    // Reached when the caption fragment has a shapeBuilder but no photoEditor;
                    // this path never returns normally, because throw null raises
                    // NullPointerException.
                    aq0.z("photoEditor");
                    throw null;
                }
                return;
            }
        }
    }


}
