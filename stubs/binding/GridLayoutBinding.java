// Stand-in for the Pix picker's control-row binding (GridLayoutBinding), under the name the
// shutter's click handler (app.photoedit.CaptureClickListener) uses: its send button.
package binding;

import android.view.View;

public class GridLayoutBinding {
    public final View sendButton;

    public GridLayoutBinding(View sendButton) {
        this.sendButton = sendButton;
    }
}
