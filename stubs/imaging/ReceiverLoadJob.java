// Stand-in for CameraX's ImageCapture, under the name the shutter's click handler
// (app.photoedit.CaptureClickListener) uses. A camera is a device and there is none here: no
// photo is ever taken, so the callback is never called.
package imaging;

import java.util.concurrent.Executor;

import camera.SaveCallback;

public class ReceiverLoadJob {
    public void load(FileRequest request, Executor executor, SaveCallback callback) {
    }
}
