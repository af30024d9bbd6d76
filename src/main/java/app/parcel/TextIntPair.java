/*
 * An immutable pair of a String and an int that writes itself into a Parcel. writeToParcel calls
 * c_2.o0 first, passes text to c_2.g0 with 1 and value to c_2.d0 with 2, then calls c_2.z0 with
 * the value o0 returned. CREATOR is a ParcelCreator built with 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.safeparcel.ParcelableBase;

public final class TextIntPair extends ParcelableBase {

    public static final Parcelable.Creator<TextIntPair> CREATOR = new ParcelCreator(2);

    public final String text;

    public final int value;

    public TextIntPair(String text, int value) {
        this.text = text;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.bumptech.glide.c_2.o0(parcel, 20293);
        com.bumptech.glide.c_2.g0(parcel, 1, this.text);
        com.bumptech.glide.c_2.d0(parcel, 2, this.value);
        com.bumptech.glide.c_2.z0(parcel, start);
    }
}
