/*
 * Stores the completer that will finish a capture session's release. Under the session lock, it
 * checks that no release completer is stored yet, then stores the new one and returns a label
 * naming the session.
 */
package app.camera.capture;

import util.CoroutineLauncher;

public final class SessionReleaseResolver implements concurrent.FutureResolver {

    public final CaptureSession session;

    public SessionReleaseResolver(CaptureSession session) {
        this.session = session;
    }

    @Override
    public final Object startAsyncOperation(concurrent.FutureCompleter completer) {
        CaptureSession session = this.session;
        synchronized (session.lock) {
            CoroutineLauncher.checkState("Release completer expected to be null", session.releaseCompleter == null);
            session.releaseCompleter = completer;
            return "Release[session=" + session + "]";
        }
    }
}
