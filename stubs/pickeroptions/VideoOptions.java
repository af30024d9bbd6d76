// Stand-in for the Pix picker's video options (io.ak1.pix.models.VideoOptions), under the name
// PickMediaActivity uses. The picker stand-in records no video, so it is only carried along.
package pickeroptions;

public class VideoOptions {
    /** The longest video, in seconds. */
    public int timeLimit;
}
