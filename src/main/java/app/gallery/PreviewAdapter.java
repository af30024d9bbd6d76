/*
 * Adapter for a list of thumbnails, where each ImageItem in items becomes either an empty
 * placeholder or an image cell with a video icon and a selection mark. Unlike in GalleryAdapter, a
 * type-1 item is bound as a hidden zero-sized view, not a header. The constructor fixes one
 * LoadOptions, the thumbnail edge and the selection padding. onBindViewHolder applies them to each
 * ItemViewHolder, and ItemViewHolder reads items and listener on taps.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e_2;

import com.bumptech.glide.s_2;
import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;

import app.list.StatusBaseAdapter;
import app.media.ImageItem;
import app.preview.InitialImageBinding;
import app.request.BaseOptions;
import app.request.LoadOptions;
import app.sync.ItemClickListener;
import app.transform.CenterCropTransform;
import app.transform.FitCenterTransform;

public final class PreviewAdapter extends StatusBaseAdapter {

    public final s_2 glide;
    public final LoadOptions requestOptions;
    public final float thumbnailSize;
    public final int spanCount;
    public final int padding;

    public final ArrayList items = new ArrayList();

    public ItemClickListener listener;

    public PreviewAdapter(Context context) {

        super();

        aq0.h(context, "context");

        s_2 glide = com.bumptech.glide.b_2.c(context).f(context);
        aq0.g(glide, "with(context)");
        this.glide = glide;

        // Options request 256 by 256, then add a CenterCropTransform and a FitCenterTransform,
        // each passed true.
        BaseOptions options =
                ((LoadOptions) ((LoadOptions)
                new LoadOptions()
                .override(256, 256))
                .transform(new CenterCropTransform(), true))
                .transform(new FitCenterTransform(), true);

        aq0.g(
                options, "RequestOptions()" +
                     ".override(256)" +
                    ".transform(CenterCrop())" +
                        ".transform(FitCenter())"
        );

        requestOptions = (LoadOptions) options;

        // The edge is what c_2.S gives for 72 and the context, minus 2, kept as a float and
        // truncated to int when bound.
        thumbnailSize = com.bumptech.glide.c_2.S(72.0F, context) - 2;

        spanCount = 3;

        // The edge divided by 3.5, truncated; an edge of 187 gives 53.
        padding = (int) (thumbnailSize / 3.5);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Unlike in GalleryAdapter there is no range check, so position must lie inside items.
        // Type 1 goes to PlaceholderViewHolder and type 2 to ItemViewHolder.
        return aq0.b(((ImageItem) items.get(position)).uri, Uri.EMPTY) ? 1 : 2;
    }

    @Override
    public final e_2 onCreateViewHolder(
            RecyclerView parent, int viewType
    ) {

        aq0.h(parent, "parent");

        return (viewType == 1)
            ? new PlaceholderViewHolder(
                this, InitialImageBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent)
              )

            : new ItemViewHolder(
                this, InitialImageBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent)
              );
    }

    @Override
    public final void onBindViewHolder(e_2 holder, int position) {

        if (holder instanceof ItemViewHolder) {

            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            PreviewAdapter adapter = viewHolder.adapter;

            // The item is looked up by the holder's d() value, not by the position argument, and
            // that same value picks the margins below.
            Object obj = adapter.items.get(viewHolder.d());
            aq0.g(obj, "itemList[adapterPosition]");

            ImageItem galleryItem = (ImageItem) obj;

            int size = (int) adapter.thumbnailSize;

            ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(size, size);

            int adapterPosition = viewHolder.d();

            // spanCount, fixed at 3, doubles as the margin in pixels.
            int spacing = adapter.spanCount;

            // The first cell gets a left margin of 3 / -2, which Java truncates to -1; every other
            // cell has 3 on all sides.
            if (adapterPosition == 0) {

                lp.setMargins(spacing / -2,
                               spacing, spacing, spacing
                );

            } else {
                lp.setMargins(spacing,
                              spacing, spacing, spacing
                );
            }

            // The same LayoutParams object goes on the item view and on the preview, so both share
            // one size and one set of margins.
            viewHolder.x.setLayoutParams(lp);

            InitialImageBinding binding = viewHolder.binding;

            ((ImageView) (binding.selection)).setPadding(
                    adapter.padding, adapter.padding,
                    adapter.padding, adapter.padding);

            ((ImageView) (binding.preview)).setLayoutParams(lp);

            s_2 glide = adapter.glide;

            glide.i()
                 .x(galleryItem.uri)
                 .s(adapter.requestOptions)
                 .v(((ImageView) (binding.preview)));

            // Type 1 hides the video icon and type 3 shows it; other types keep its earlier
            // visibility.
            if (galleryItem.type == 1) {

                ImageView videoPlay = (ImageView) binding.videoIcon;

                aq0.g(videoPlay, "initialImageBinding.isVideo");

                videoPlay.setVisibility(View.GONE);

            } else if (galleryItem.type == 3) {

                ImageView videoPlay = (ImageView) binding.videoIcon;

                aq0.g(videoPlay, "initialImageBinding.isVideo");

                videoPlay.setVisibility(View.VISIBLE);
            }

            ImageView check = (ImageView) binding.selection;

            check.setVisibility(
                    galleryItem.selected
                    ? View.VISIBLE
                    : View.GONE);

        } else {
            // Any holder that is not an ItemViewHolder is cast as a placeholder;
            // onCreateViewHolder makes only these two kinds.
            PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;

            View placeholder = (FrameLayout) (viewHolder.binding.root);

            // A 0 by 0 size plus GONE keeps the placeholder from taking space in the list.
            placeholder.setLayoutParams(
                    new FrameLayout.LayoutParams(0, 0));

            placeholder.setVisibility(View.GONE);
        }
    }
}
