/*
 * An immutable pair of two Strings that writes itself into a Parcel. writeToParcel calls c_2.o0
 * first, passes first to c_2.g0 with 1 and second to c_2.g0 with 2, then calls c_2.z0 with the
 * value o0 returned. CREATOR is a ParcelCreator built with 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.safeparcel.ParcelableBase;

public final class TextPair extends ParcelableBase {

    public static final Parcelable.Creator<TextPair> CREATOR = new ParcelCreator(1);

    public final String first;

    public final String second;

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.bumptech.glide.c_2.o0(parcel, 20293);
        com.bumptech.glide.c_2.g0(parcel, 1, this.first);
        com.bumptech.glide.c_2.g0(parcel, 2, this.second);
        com.bumptech.glide.c_2.z0(parcel, start);
    }
}
