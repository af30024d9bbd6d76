// Stand-in for the image picker library's request builder (com.github.dhaval2404:imagepicker,
// ImagePicker.Builder), which is not served: start() hands its callback the system's "pick an
// image" Intent, whose result (RESULT_OK with the image's Uri as data) is what the library returns.
package app.media;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoRequestBuilder {
    /** The library's crop option; the system picker has none. */
    public boolean enabled;

    /**
     * The activity is dropped here; the library's builder keeps it to launch its own picker
     * screen.
     */
    public VideoRequestBuilder(Activity activity) {
    }

    public void start(Function1<? super Intent, Unit> onIntent) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        onIntent.invoke(intent);
    }
}
