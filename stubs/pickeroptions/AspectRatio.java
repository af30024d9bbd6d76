// Stand-in for the Pix picker's camera ratio (io.ak1.pix.models.Ratio), under the name
// PickMediaActivity uses. The picker stand-in has no camera, so it is only carried along.
package pickeroptions;

public enum AspectRatio {
    RATIO_AUTO
}
