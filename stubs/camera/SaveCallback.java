// Stand-in for CameraX's ImageCapture.OnImageSavedCallback as the Pix picker implements it, under
// the name the shutter's click handler (app.photoedit.CaptureClickListener) uses: a saved photo
// goes on to the photo-taken callback.
package camera;

import android.net.Uri;

import androidx.camera.core.ImageCapture;

import java.io.File;

public class SaveCallback implements ImageCapture.OnImageSavedCallback {
    private final File file;
    private final ImageCallback callback;

    public SaveCallback(File file, ImageCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        callback.saved(Uri.fromFile(file));
    }
}
