/*
 * Completes a future when the capture result for one expected frame arrives. matchesResult checks
 * each result against the stored frame number; on a match it sets the completer to null and
 * returns true.
 */
package app.camera.capture;

import android.hardware.camera2.TotalCaptureResult;

public final class FrameCaptureMatcher implements BackCallback {

    public final long frameNumber;
    public final concurrent.FutureCompleter completer;

    public FrameCaptureMatcher(long frameNumber, concurrent.FutureCompleter completer) {
        this.frameNumber = frameNumber;
        this.completer = completer;
    }

    @Override
    public final boolean matchesResult(TotalCaptureResult result) {
        if (!OnBackInvokedCallbackAdapter.matchesFrame(result, frameNumber)) {
            return false;
        }
        completer.set(null);
        return true;
    }
}
