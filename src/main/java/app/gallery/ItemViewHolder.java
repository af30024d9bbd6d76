/*
 * Holds one PreviewAdapter thumbnail cell and passes taps and long presses on it to that adapter's
 * listener. The constructor registers the holder for both events, so it listens from creation on.
 * Each handler looks up the ImageItem at the position returned by e() in the adapter's items and
 * hands item and position to listener. It does nothing while listener is null. onLongClick returns
 * true, so the long press counts as consumed.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.e_2;

import com.google.android.gms.internal.ads.aq0;

import app.media.ImageItem;
import app.preview.InitialImageBinding;
import app.sync.ItemClickListener;

public final class ItemViewHolder extends e_2
        implements View.OnClickListener,
                   View.OnLongClickListener {

    public final InitialImageBinding binding;
    public final PreviewAdapter adapter;

    public ItemViewHolder(PreviewAdapter parentAdapter, InitialImageBinding binding) {

        super(binding.getRoot());

        aq0.h(parentAdapter, "this$0");

        adapter = parentAdapter;
        this.binding = binding;

        View view = x;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {

        aq0.h(view, "view");

        int position = e();

        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick((ImageItem) adapter.items.get(position), position);
        }
    }

    @Override
    public final boolean onLongClick(View view) {

        aq0.h(view, "view");

        int position = e();

        ItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemLongClick((ImageItem) adapter.items.get(position), position);
        }

        return true;
    }
}
