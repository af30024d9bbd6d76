/*
 * A Fresco controller listener that resizes its SimpleDraweeView once the final image arrives. It
 * keeps the image's aspect ratio inside the bounds that helper.sizesForDensity gives for the
 * activity. Index 0 of that list is read as the maximum width and index 1 as the maximum height.
 */
package callbacks;

import android.app.Activity;
import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

import app.media.ImageHelper;

/**
 * Sizes a media bubble's image view (ImageHelper.loadImage, mode 0, and loadImageIfNotNull, mode
 * 1) once its image is known: the image's shape, as wide as the screen's density allows for a
 * landscape image, as tall as it allows for a portrait one (ImageHelper.sizesForDensity).
 */
public final class ImageCallback extends BaseControllerListener<ImageInfo> {
    public final SimpleDraweeView view;
    public final ImageHelper helper;
    public final Activity activity;
    public final int mode;

    public ImageCallback(SimpleDraweeView view, ImageHelper helper, Activity activity, int mode) {
        this.view = view;
        this.helper = helper;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Missing info or a zero side returns early, which also keeps the divisions below from
        // dividing by zero.
        if (imageInfo == null || imageInfo.getWidth() <= 0 || imageInfo.getHeight() <= 0) {
            return;
        }
        List sizes = helper.sizesForDensity(activity);
        int maxWidth = ((Number) sizes.get(0)).intValue();
        int maxHeight = ((Number) sizes.get(1)).intValue();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A square image counts as landscape and takes the full maximum width.
        if (imageInfo.getWidth() >= imageInfo.getHeight()) {
            params.width = maxWidth;
            // Integer math multiplies before it divides: a 1200 by 800 image with maxWidth 600
            // gets a height of 600*800/1200 = 400.
            params.height = maxWidth * imageInfo.getHeight() / imageInfo.getWidth();
        } else {
            params.height = maxHeight;
            params.width = maxHeight * imageInfo.getWidth() / imageInfo.getHeight();
        }
        view.setLayoutParams(params);
    }
}
