// Stand-in for the Pix picker's options (io.ak1.pix.models.Options), under the name
// PickMediaActivity uses: how the picker stand-in (picker.PickMediaFragment) lists and picks
// media. It travels in the fragment's arguments under "param_pix".
package pickeroptions;

import android.os.Parcel;
import android.os.Parcelable;

public class PickerConfig implements Parcelable {
    /** Several items may be picked; otherwise a tap picks one item at once. */
    public boolean allowMultiple;
    public AspectRatio ratio = AspectRatio.RATIO_AUTO;
    public FlashMode flashMode = FlashMode.Auto;
    /** Which media are listed. */
    public MediaMode mediaMode = MediaMode.All;
    public VideoOptions videoOptions = new VideoOptions();
    /** The most items that may be picked. */
    public int maxSelect = 1;
    /** Columns of the grid. */
    public int spanCount = 4;

    public PickerConfig() {
    }

    protected PickerConfig(Parcel in) {
        allowMultiple = in.readInt() != 0;
        ratio = AspectRatio.values()[in.readInt()];
        flashMode = FlashMode.values()[in.readInt()];
        mediaMode = MediaMode.values()[in.readInt()];
        videoOptions = new VideoOptions();
        videoOptions.timeLimit = in.readInt();
        maxSelect = in.readInt();
        spanCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(allowMultiple ? 1 : 0);
        dest.writeInt(ratio.ordinal());
        dest.writeInt(flashMode.ordinal());
        dest.writeInt(mediaMode.ordinal());
        dest.writeInt(videoOptions.timeLimit);
        dest.writeInt(maxSelect);
        dest.writeInt(spanCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel in) {
            return new PickerConfig(in);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
