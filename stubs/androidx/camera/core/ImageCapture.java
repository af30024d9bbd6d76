package androidx.camera.core;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's ImageCapture use case (androidx.camera:camera-core, not served): the
 * still capture of the Pix picker's camera (camera.ImageSource), whose shutter is
 * app.photoedit.CaptureClickListener. A camera is a device and there is none here: no photo is
 * ever taken, so the callback is never called.
 */
public final class ImageCapture extends UseCase {
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
    }

    /** Where a photo is saved: here, a file. */
    public static final class OutputFileOptions {
        public final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** Hears that a photo was saved. */
    public interface OnImageSavedCallback {
        /**
         * CameraX's callback also has onError for a failed capture. This stub offers only the
         * success method.
         */
        void onImageSaved(OutputFileResults outputFileResults);
    }

    /** What a saved photo's callback is told; the saved file is the one it was given. */
    public static final class OutputFileResults {
    }
}
