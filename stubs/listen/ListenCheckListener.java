// Stand-in for the Pix picker's event bus (io.ak1.pix.helpers.PixBus), under the name
// PickMediaActivity uses: it hands a Back press on to the open picker (picker.PickMediaFragment),
// which has no sheet to collapse, so nothing listens.
package listen;

public final class ListenCheckListener {
    public static final ListenCheckListener INSTANCE = new ListenCheckListener();

    private ListenCheckListener() {
    }

    public void onBackPressedEvent() {
    }
}
