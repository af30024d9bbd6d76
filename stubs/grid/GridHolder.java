// Stand-in for the Pix picker's screen binding (FragmentPixBinding), under the name the shutter's
// click handler (app.photoedit.CaptureClickListener) uses: it holds the grid's control row.
package grid;

public class GridHolder {
    public final Object layout;

    public GridHolder(Object layout) {
        this.layout = layout;
    }
}
