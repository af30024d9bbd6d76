/*
 * Checks that the application class prepares Fresco. A SimpleDraweeView is built and given a PNG,
 * then the same file is decoded through Fresco's image pipeline on the JVM. The test polls until
 * the data source finishes and expects a result with no failure.
 */
package com.galnorio.WhatsUp.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    @Test
    public void appSetsUpFrescoForDraweeViewsAndDecoding() throws Exception {
        // Robolectric builds the application class the manifest names, so this checks that App is
        // the one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // A SimpleDraweeView throws on creation unless Fresco was set up first.
        SimpleDraweeView view = new SimpleDraweeView(RuntimeEnvironment.getApplication());
        // An 8×4 ARGB PNG in a temp file gives both the view and the pipeline a real image to
        // load.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view.setImageURI(Uri.fromFile(file));
        assertNotNull(view.getController());

        // Decoding must not need Fresco's native libraries, which do not load on the JVM.
        DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(Uri.fromFile(file)), null);
        // Decoding runs on Fresco's executors. The loop polls up to 200 times, 25 ms apart (about
        // 5 s), and idles the main looper each time for callbacks posted there.
        for (int i = 0; i < 200 && !source.isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A source that timed out would leave both values null. Requiring a result as well tells a
        // success apart from a timeout.
        assertNull(source.getFailureCause());
        assertNotNull(source.getResult());
    }
}
