// Stand-in for the Pix picker's camera flash mode (io.ak1.pix.models.Flash), under the name
// PickMediaActivity uses. The picker stand-in has no camera, so it is only carried along.
package pickeroptions;

public enum FlashMode {
    Auto
}
