/*
 * Holds the dialog that owns a color picker together with a type tag: PropertiesDialog passes 0
 * and ShapesDialog passes 1.
 */
package app.photoedit;

import app.chat2.ColorPickerListener;

public final class ColorSelectListener implements ColorPickerListener {

    public final int type;

    public final androidx.fragment.app.DialogFragment fragment;

    public ColorSelectListener(androidx.fragment.app.DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

}
