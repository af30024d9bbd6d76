// Stand-in for the Pix picker's media mode (io.ak1.pix.models.Mode), under the name
// PickMediaActivity uses: All lists images and videos.
package pickeroptions;

public enum MediaMode {
    All
}
