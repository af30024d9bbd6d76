// Stand-in for the Pix picker's photo-taken callback, under the name the shutter's click handler
// (app.photoedit.CaptureClickListener) uses: hands a saved photo's URI to the picker's callback.
package camera;

import android.net.Uri;

import kotlin.jvm.functions.Function2;

public class ImageCallback {
    private final int kind;
    private final Function2 callback;

    public ImageCallback(int kind, Function2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void saved(Uri uri) {
        callback.invoke(kind, uri);
    }
}
