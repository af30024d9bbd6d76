/*
 * Holds a GalleryAdapter header row; the RowBinding root becomes the item view, and GalleryAdapter
 * sets the item's date on the binding's label.
 */
package app.gallery;

import android.widget.TextView;

import androidx.recyclerview.widget.e_2;

import com.google.android.gms.internal.ads.aq0;

import app.header.RowBinding;

public final class HeaderViewHolder extends e_2 {

    public final RowBinding binding;

    public HeaderViewHolder(GalleryAdapter parentAdapter, RowBinding binding) {
        super((TextView) binding.root);

        aq0.h(parentAdapter, "this$0");

        this.binding = binding;
    }
}
