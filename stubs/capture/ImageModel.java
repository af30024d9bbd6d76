// Stand-in for the Pix picker's view model (io.ak1.pix.models.PixViewModel), under the name the
// shutter's click handler (app.photoedit.CaptureClickListener) uses: how many items are selected.
// The picker stand-in (picker.PickMediaFragment) picks one item at once, so none stay selected.
package capture;

public class ImageModel {
    public int getSize() {
        return 0;
    }
}
