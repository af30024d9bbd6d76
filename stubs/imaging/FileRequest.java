// Stand-in for CameraX's ImageCapture.OutputFileOptions, under the name the shutter's click
// handler (app.photoedit.CaptureClickListener) uses: the file a photo is saved to.
package imaging;

import java.io.File;

public class FileRequest {
    public final File file;

    public FileRequest(File file, Object contentResolver, Object saveCollection, Object contentValues, Object outputStream, Object metadata) {
        this.file = file;
    }
}
