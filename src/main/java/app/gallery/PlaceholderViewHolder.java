package app.gallery;

import androidx.recyclerview.widget.e_2;

import com.google.android.gms.internal.ads.aq0;

import app.preview.InitialImageBinding;

// Holds an item without content; it is bound as a hidden, zero-sized view.

public final class PlaceholderViewHolder extends e_2 {

    public final InitialImageBinding binding;

    /**
     * The adapter is checked but not kept, and no click listeners are registered.
     */
    public PlaceholderViewHolder(PreviewAdapter parentAdapter, InitialImageBinding binding) {

        // The root view is resized and hidden at bind time, not here.
        super(binding.getRoot());

        aq0.h(parentAdapter, "this$0");

        this.binding = binding;
    }
}
