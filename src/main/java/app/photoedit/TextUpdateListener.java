package app.photoedit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.List;

import app.pix.PixHelper;
import editor.PhotoEditor;
import editor.TextProperties;
import editor.ViewProperty;

/**
 * Rewrites the text and colour of a text view already placed on the editor canvas.
 */
public final class TextUpdateListener implements TextEditListener {

    public final View view;
    public final PhotoCaptionFragment editor;

    public TextUpdateListener(View view, PhotoCaptionFragment editor) {
        this.view = view;
        this.editor = editor;
    }

    @Override
    public final void updateText(String str, int i, String str2) {
        // Only COLOR is set, so the view keeps its current font.
        TextProperties textProperties = new TextProperties();
        textProperties.values.put(ViewProperty.COLOR, Integer.valueOf(i));
        View view = this.view;
        if (view != null) {
            PhotoEditor photoEditor = this.editor.photoEditor;
            if (photoEditor == null) {
                aq0.z("photoEditor");
                throw null;
            }

            TextView textView = (TextView) view.findViewById(R.id.tvPhotoEditorText);
            if (textView != null) {
                PixHelper viewState = photoEditor.pixHelper;
                // Only views the editor already tracks are changed, and an empty new text leaves
                // the view untouched.
                if (((List) viewState.y).contains(view) && !TextUtils.isEmpty(str2)) {
                    textView.setText(str2);
                    textProperties.apply(textView);
                    PixHelper viewHelper = photoEditor.viewHelper;
                    ((PhotoEditorView) viewHelper.x).updateViewLayout(view, view.getLayoutParams());
                    PixHelper addedViews = (PixHelper) viewHelper.y;
                    // Stores the same view back at its index. An index of -1 means the view is not
                    // in the list, so nothing is written.
                    int indexOf = ((List) addedViews.y).indexOf(view);
                    if (indexOf > -1) {
                        ((List) addedViews.y).set(indexOf, view);
                    }
                }
            }
        }
    }
}
