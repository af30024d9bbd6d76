/*
 * Applies an edited text and color to an existing text item on the caption fragment's photo
 * editor. The view it was built with is the item being edited, and the new style holds only the
 * color.
 */
package app.photoedit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

public final class TextUpdateListener implements TextEditListener {

    public final View view;
    public final PhotoCaptionFragment editor;

    public TextUpdateListener(View view, PhotoCaptionFragment editor) {
        this.view = view;
        this.editor = editor;
    }

    @Override
    public final void updateText(String str, int i, String str2) {
        TextStyleBuilder textProperties = new TextStyleBuilder();
        textProperties.getValues().put(TextStyleBuilder.TextStyle.COLOR, Integer.valueOf(i));
        View view = this.view;
        if (view != null) {
            // A photoEditor must exist whenever a view is present; only a null view skips this
            // lookup.
            PhotoEditor photoEditor = this.editor.photoEditor;
            if (photoEditor == null) {
                aq0.z("photoEditor");
                throw null;
            }

            TextView textView = (TextView) view.findViewById(R.id.tvPhotoEditorText);
            // Only views that contain the editor's text child are edited, and an empty or null new
            // text leaves the item unchanged, color included.
            if (textView != null) {
                if (!TextUtils.isEmpty(str2)) {
                    photoEditor.editText(view, str2, textProperties);
                }
            }
        }
    }
}
