/*
 * Only request failures are overridden, and every other pipeline event keeps the base class's
 * empty handling.
 */
package listener;

import android.util.Log;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

/** Logs a media bubble's image that could not be loaded (ImageHelper.loadImage). */
public final class ImageRequestListener extends BaseRequestListener {
    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        // Logs the source Uri together with the throwable, and prefetch failures are logged too.
        Log.w("ImageRequestListener", "Could not load " + request.getSourceUri(), throwable);
    }
}
