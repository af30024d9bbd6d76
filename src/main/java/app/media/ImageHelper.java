/*
 * Both load methods build a Fresco request for the URI, attach an ImageCallback as controller
 * listener, install the built controller on the view and clip the view to its outline. loadImage
 * passes the flag 0, adds an ImageRequestListener and reuses the view's old controller.
 * loadImageIfNotNull passes the flag 1, skips a null URI, sets default decode options and
 * autoplays animations. sizesForDensity is independent of these and reads only the display metrics
 * of the context it is given.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import callbacks.ImageCallback;
import kotlin.collections.CollectionsKt;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import listener.ImageRequestListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

/**
 * Loads images into Drawee views and picks image sizes by screen density. The
 * name field is the log tag.
 */
public final class ImageHelper {

    /**
     * Set once by a constructor, "Helper" by default; AdFormatSupplier also reads it as an ad
     * format name.
     */
    public final String name;

    public ImageHelper() {
        this.name = "Helper";
    }

    /**
     * The URI is not checked for null here, unlike in loadImageIfNotNull; the callback gets this
     * helper, the activity and flag 0.
     */
    public final void loadImage(Activity ctx, Uri uri, SimpleDraweeView sdv) {


        ImageRequestBuilder requestBuilder;
        DraweeController controller;
        ImageCallback ctr;

        ctr = new ImageCallback(sdv, this, ctx, 0);
        requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
        requestBuilder.setRequestListener(new ImageRequestListener());


        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(requestBuilder.build());

        builder.setControllerListener(ctr);
        // Handing Fresco the view's current controller lets the builder reuse it instead of always
        // creating a fresh one.
        builder.setOldController(sdv.getController());
        controller = builder.build();

        sdv.setController(controller);
        // The drawn image then follows the view's outline, such as rounded corners set by its
        // background.
        sdv.setClipToOutline(true);

    }

    public final void loadImageIfNotNull(Activity ctx, Uri uri, SimpleDraweeView img) {

        ImageCallback ctr;

        // A null URI leaves the view untouched, so whatever image it already shows stays.
        if (uri != null) {
            ctr = new ImageCallback(img, this, ctx, 1);

            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            requestBuilder.setImageDecodeOptions(ImageDecodeOptions.defaults());
            builder.setImageRequest(requestBuilder.build());

            builder.setControllerListener(ctr);
            // Animated images start playing as soon as they load, without a separate start call.
            builder.setAutoPlayAnimations(true);
            DraweeController controller = builder.build();

            img.setController(controller);
            img.setClipToOutline(true);
        }


    }

    /**
     * Returns two sizes chosen by exact densityDpi, so only the bucket values 120, 160, 240, 320,
     * 480 and 640 match; a 420 dpi device takes the default [680, 750] and logs nothing.
     */
    public final List sizesForDensity(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int density = displayMetrics.densityDpi;
        List sizes;

        // Example: a 320 dpi screen logs "2.0  xhdpi" under the name tag and returns [490, 560].
        switch (density) {

            // density size for medium screen density
            case 160:
                Log.d(this.name, "1.0  mdpi");
                sizes = CollectionsKt.listOf(new Integer[]{380, 460});

                break;

            // density size for low screen density
            case 120:
                Log.d(this.name, "0.75 ldpi");
                sizes = CollectionsKt.listOf(new Integer[]{320, 120});

                break;

            // density size for high screen density
            case 240:
                Log.d(this.name, "1.5 hdpi");
                sizes = CollectionsKt.listOf(new Integer[]{480, 550});

                break;

            // density size for extra high screen density
            case 320:
                Log.d(this.name, "2.0  xhdpi");
                sizes = CollectionsKt.listOf(new Integer[]{490, 560});

                break;

            // density size for extra extra high screen density
            case 480:
                Log.d(this.name, "3.0 xxhdpi");
                sizes = CollectionsKt.listOf(new Integer[]{680, 750});

                break;

            // density size for extra extra extra high screen density
            case 640:
                Log.d(this.name, "4.0 xxxhdpi");
                // xxxhdpi returns the same pair as xxhdpi and the default branch.
                sizes = CollectionsKt.listOf(new Integer[]{680, 750});

                break;
            default:
                sizes = CollectionsKt.listOf(new Integer[]{680, 750});

                break;
        }

        return sizes;

    }

    /**
     * Lets callers pick the name; because AdFormatSupplier maps this same string, passing "BANNER"
     * or another format name drives its mode 0.
     */
    public ImageHelper(String name) {
        this.name = name;
    }





}
