package androidx.camera.core;

/** Stand-in for CameraX's CameraSelector (androidx.camera:camera-core, not served): which lens to use. */
public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;

    public static final class Builder {
        /**
         * The argument is ignored in this stub; CameraX's selector keeps only cameras facing that
         * way.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
