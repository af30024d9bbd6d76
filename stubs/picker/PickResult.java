// Stand-in for the Pix picker's result (io.ak1.pix.helpers.PixEventCallback.Results): the
// content URIs of the picked images and videos.
package picker;

import android.net.Uri;

import java.util.List;

public class PickResult {
    public final List<Uri> data;

    public PickResult(List<Uri> data) {
        this.data = data;
    }
}
