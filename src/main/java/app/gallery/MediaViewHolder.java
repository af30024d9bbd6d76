/*
 * Holds one GalleryAdapter media cell and passes clicks and long clicks to the adapter's listener,
 * together with the ImageItem at the position from e(). It registers nothing itself;
 * GalleryAdapter.onBindViewHolder attaches it to the cell root on each bind. listener is called
 * without a null test, so it must be set before any cell is tapped. onLongClick returns true,
 * consuming the long press.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.e_2;

import com.google.android.gms.internal.ads.aq0;

import app.device.DeviceInfo;
import app.media.ImageItem;
import app.sync.ItemClickListener;

public final class MediaViewHolder extends e_2 implements View.OnClickListener, View.OnLongClickListener {

    public final DeviceInfo binding;
    public final GalleryAdapter adapter;

    public MediaViewHolder(GalleryAdapter parentAdapter, DeviceInfo binding) {
        super((FrameLayout) binding.root);

        aq0.h(parentAdapter, "this$0");

        adapter = parentAdapter;

        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {

        aq0.h(view, "view");

        int position = e();

        ItemClickListener listener = adapter.listener;
        aq0.e(listener);
        listener.onItemClick((ImageItem) adapter.items.get(position), position);
    }

    @Override
    public final boolean onLongClick(View view) {

        aq0.h(view, "view");

        int position = e();

        ItemClickListener listener = adapter.listener;
        aq0.e(listener);
        listener.onItemLongClick(((ImageItem) adapter.items.get(position)), position);

        return (true);
    }
}
