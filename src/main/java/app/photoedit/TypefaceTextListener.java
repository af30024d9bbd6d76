/*
 * Adds a new text item to the caption fragment's photo editor, styled with the chosen color and,
 * when the given name matches, one of five preloaded typefaces. The type 0 branch of
 * CaptureClickListener creates it with the fragment and typefaces and assigns it as the add-text
 * dialog's colorListener, so that dialog's result reaches updateText.
 */
package app.photoedit;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.gms.internal.ads.aq0;

import java.util.LinkedHashMap;
import java.util.Map;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

public final class TypefaceTextListener implements TextEditListener {
    /**
     * Typefaces are fixed at construction, in the argument order baryndan, mano, norine, oswald,
     * robot, which differs from the order of the switch below.
     */
    public final PhotoCaptionFragment editor;
    public final Typeface baryndanTypeface;
    public final Typeface manoTypeface;
    public final Typeface norineTypeface;
    public final Typeface oswaldTypeface;
    public final Typeface robotTypeface;

    public TypefaceTextListener(PhotoCaptionFragment editor, Typeface baryndanTypeface, Typeface manoTypeface, Typeface norineTypeface, Typeface oswaldTypeface, Typeface robotTypeface) {
        this.editor = editor;
        this.baryndanTypeface = baryndanTypeface;
        this.manoTypeface = manoTypeface;
        this.norineTypeface = norineTypeface;
        this.oswaldTypeface = oswaldTypeface;
        this.robotTypeface = robotTypeface;
    }

    @Override
    public final void updateText(String str, int color, String text) {
        Map properties = new LinkedHashMap<>();
        Integer colorValue = Integer.valueOf(color);
        TextStyleBuilder.TextStyle colorProperty = TextStyleBuilder.TextStyle.COLOR;
        properties.put(colorProperty, colorValue);

        Typeface font;
        // Font names match exactly and are case-sensitive, so "Oswald", an unknown name or null
        // all leave font null, and then only the color is styled.
        if (str != null) {
            switch (str) {
                case "baryndan":
                    font = this.baryndanTypeface;
                    break;
                case "norine":
                    font = this.norineTypeface;
                    break;
                case "oswald":
                    font = this.oswaldTypeface;
                    break;
                case "mano":
                    font = this.manoTypeface;
                    break;
                case "robot":
                    font = this.robotTypeface;
                    break;
                default:
                    font = null;
                    break;
            }
        } else {
            font = null;
        }

        // The fragment's photoEditor must be set by now, and this is checked before the style is
        // built.
        PhotoEditor targetEditor = this.editor.photoEditor;
        if (targetEditor == null) {
            aq0.z("photoEditor");
            throw null;
        }

        TextStyleBuilder textProperties = new TextStyleBuilder();
        Map values = textProperties.getValues();
        values.put(colorProperty, Integer.valueOf(color));
        // Skipping a null font keeps FONT_FAMILY out of the style instead of storing null.
        if (font != null) {
            values.put(TextStyleBuilder.TextStyle.FONT_FAMILY, font);
        }

        // Drawing is turned off before the text is added, and the text enters the editor already
        // styled. Case 0 of CaptionClickListener turns drawing back on.
        targetEditor.addText(text, textProperties);
    }
}
