package androidx.camera.core;

/** Stand-in for CameraX's ImageAnalysis use case (androidx.camera:camera-core, not served); it analyses nothing. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public static final class Builder {
        /**
         * The strategy is ignored here; CameraX applies it to queued frames.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
