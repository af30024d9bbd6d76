// Stand-in for the Pix picker's camera (io.ak1.pix.helpers.CameraXManager), under the name the
// shutter's click handler (app.photoedit.CaptureClickListener) uses. A camera is a device: the
// picker stand-in (picker.PickMediaFragment) has none, so it never builds one.
package camera;

import android.content.Context;

import java.io.File;

import androidx.camera.core.ImageCapture;

public class ImageSource {
    /** The camera's still capture. */
    public ImageCapture loader;
    public Context context;

    /** Where captured photos go. */
    public File getDirectory() {
        return context.getCacheDir();
    }
}
