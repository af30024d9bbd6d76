package androidx.camera.core;

/**
 * Stand-in for CameraX's Preview use case (androidx.camera:camera-core, not served). The stand-in
 * camera delivers no frames, so the surface it is given stays empty.
 */
public final class Preview extends UseCase {
    /**
     * The provider is dropped here, whereas CameraX calls onSurfaceRequested on it.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    /** Where the preview's frames would go (a PreviewView's). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
