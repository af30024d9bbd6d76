/*
 * Adapter for a media grid where each ImageItem in items becomes either a header row showing its
 * date or a square cell with its image, a video icon and a selection mark. The constructor sizes
 * cells from the static screen width and columnCount. It also builds one LoadOptions and one
 * LayoutParams that every media cell reuses. getItemViewType sorts items into header (1) or media
 * (2) by their uri, onCreateViewHolder inflates the matching layout into HeaderViewHolder or
 * MediaViewHolder, and onBindViewHolder fills it from items. items starts empty and listener null;
 * MediaViewHolder reads both when a cell is tapped.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e_2;

import com.galnorio.WhatsUp.R;
import com.bumptech.glide.j_2;
import com.bumptech.glide.s_2;
import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;

import app.cache.CacheStrategy;
import app.device.DeviceInfo;
import app.format.BitmapFormat;
import app.gif.AnimationKeys;
import app.header.RowBinding;
import app.list.StatusBaseAdapter;
import app.media.ImageItem;
import app.mediastore.MediaStoreUri;
import app.request.BaseOptions;
import app.request.LoadOptions;
import app.section.SectionedAdapter;
import app.size.FixedSize;
import app.sync.ItemClickListener;
import app.transform.CenterCropTransform;
import app.transform.DecodeKeys;
import app.transform.ScaleStrategies;
import app.transform.ScaleStrategy;

public final class GalleryAdapter extends StatusBaseAdapter implements SectionedAdapter, j_2  {

    /**
     * Read by position in every lookup here and in MediaViewHolder; it must hold ImageItem objects
     * or the casts fail.
     */
    public final ArrayList items;
    public final int columnCount;

    /**
     * One LayoutParams object shared by every media cell's preview view, so changing it changes
     * all of them.
     */
    public final FrameLayout.LayoutParams itemParams;
    public final LoadOptions requestOptions;

    public final s_2 glide;
    public final FixedSize itemSpacing;

    public ItemClickListener listener;

    public GalleryAdapter(Context context, int columnCount) {
        super();

        aq0.h(context, "context");

        this.columnCount = columnCount;

        items = new ArrayList();


        // Cell edge: the screen width split by columnCount, less 2. With a width of 1080 and 3
        // columns it is 1080 / 3 - 2 = 358. columnCount must not be 0, or the integer division
        // throws.
        int size = (MediaStoreUri.screenWidth / columnCount) - 2;

        itemParams = new FrameLayout.LayoutParams(size, size);

        itemParams.setMargins(4, 2, 4, 2);

        BaseOptions factory = new LoadOptions();
        // Images are requested 50 smaller than the cell, so 308 by 308 in the 358 example.
        int thumbnailSize = size - 50;
        BaseOptions options = (LoadOptions) factory.override(thumbnailSize, thumbnailSize);

        BitmapFormat bitmap = BitmapFormat.PREFER_RGB_565;

        // The same PREFER_RGB_565 format is stored under both DecodeKeys.FORMAT and
        // AnimationKeys.FORMAT.
        BaseOptions encodeFormatOptions = (LoadOptions)
                options
                 .set(DecodeKeys.FORMAT, bitmap)
                  .set(AnimationKeys.FORMAT, bitmap);

        // Read for class initialization
        ScaleStrategy diskCacheStrategy = ScaleStrategies.CROP;

        // A CenterCropTransform comes next, then CacheStrategy.RESOURCE; the result becomes
        // requestOptions for every media bind.
        LoadOptions placeholder = (LoadOptions)
                encodeFormatOptions.applyTransform(new CenterCropTransform());

        BaseOptions diskCache = placeholder.diskCacheStrategy(CacheStrategy.RESOURCE);

        aq0.g(
                diskCache,
                "RequestOptions().override(size - 50)\n" +
                        "            .format(DecodeFormat.PREFER_RGB_565)\n" +
                        "            .centerCrop()\n" +
                            "            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)"
        );

        requestOptions = (LoadOptions) diskCache;


        s_2 glide = com.bumptech.glide.b_2.c(context).f(context);


        aq0.g(glide, "with(context)");

        this.glide = glide;

        itemSpacing = new FixedSize(size, size);
    }

    /**
     * Ids come from the uri's hashCode, so two items with equal uris get the same id.
     */
    @Override
    public final long getItemId(int position) {
        return ((ImageItem) items.get(position)).uri.hashCode();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {

        // A position at or past the end of items yields 0 instead of throwing, and
        // onCreateViewHolder treats 0 like a media row.
        if (!(items.size() > position)) { return 0; }

        Object obj = items.get(position);
        aq0.g(obj, "itemList[position]");

        ImageItem galleryItem = (ImageItem) obj;

        Uri uri = galleryItem.uri;
        // A uri for which aq0.b(uri, Uri.EMPTY) is true marks a header row, type 1; any other uri
        // is a media row, type 2.
        boolean placeholder = aq0.b(uri, Uri.EMPTY);

        return placeholder ? 1 : 2;
    }

    @Override
    public final e_2 onCreateViewHolder(
            RecyclerView parent, int viewType
    ) {

        aq0.h(parent, "parent");


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {

            // The root of header_row must itself be a TextView; it serves as both root and label
            // of the RowBinding.
            View rootView = inflater.inflate(R.layout.header_row, parent, false);

            if (rootView == null) {
                throw new NullPointerException("rootView");
            }

            TextView headerText = (TextView) rootView;

            RowBinding binding = new RowBinding(headerText, headerText);

            return new HeaderViewHolder(this, binding);
        } else {

            View view = inflater.inflate(R.layout.main_image, parent, false);

            // n always holds the id being looked up, so when a lookup returns null the exception
            // names that view; a missing preview gives the preview resource name.
            int n = R.id.isVideo;
            ImageView videoItem = view.findViewById(R.id.isVideo);

            if (videoItem != null) {

                n = R.id.preview;
                ImageView previewItem = view.findViewById(R.id.preview);

                if (previewItem != null) {

                    n = R.id.selection;
                    ImageView selectionMark = view.findViewById(R.id.selection);

                    if (selectionMark != null) {

                        // main_image needs isVideo, preview and selection children and a
                        // FrameLayout root.
                        FrameLayout rootView = (FrameLayout) view;

                        DeviceInfo binding = new DeviceInfo(
                                rootView, videoItem,
                                previewItem, selectionMark, 19
                        );

                        return new MediaViewHolder(this, binding);
                    }
                }
            }

            String missingId = view.getResources().getResourceName(n);
            String concat = "Missing required view with ID: ".concat(missingId);

            throw new NullPointerException(concat);
        }
    }

    @Override
    public final void onBindViewHolder(
            e_2 holder, int position
    ) {

        Object obj = items.get(position);
        aq0.g(obj, "itemList[position]");
        ImageItem galleryItem = (ImageItem) obj;

        DeviceInfo binding;
        // The holder itself is set as click and long-click listener on the cell root at each bind;
        // it is not registered anywhere else.
        if (holder instanceof MediaViewHolder) {

            MediaViewHolder viewHolder = (MediaViewHolder) holder;

            binding = viewHolder.binding;

            ((FrameLayout) (binding.root)).setOnClickListener(viewHolder);
            ((FrameLayout) binding.root).setOnLongClickListener(viewHolder);

            View userImage = (ImageView) binding.preview;

            GalleryAdapter adapter = viewHolder.adapter;

            userImage.setLayoutParams(adapter.itemParams);

            s_2 glide = adapter.glide;
            // The chain starts from the shared s_2 with the item's uri and requestOptions and ends
            // on the preview ImageView.
            glide.i()
                    .x(galleryItem.uri)
                    .s(adapter.requestOptions)
                    .v(((ImageView) binding.preview));

            // Type 1 hides the video icon and type 3 shows it; any other type leaves the icon's
            // visibility as it was.
            if (galleryItem.type == 1) {
                ImageView videoItem = (ImageView) binding.videoIcon;

                aq0.g(videoItem, "mainImageBinding.isVideo");

                videoItem.setVisibility(View.GONE);
            } else if (galleryItem.type == 3) {

                ImageView videoItem = (ImageView) binding.videoIcon;

                aq0.g(videoItem, "mainImageBinding.isVideo");

                videoItem.setVisibility(View.VISIBLE); }


            View selectionMark = (ImageView) binding.selection;

            boolean visibility = galleryItem.selected;

            aq0.g(selectionMark, "");

            if (visibility) {
                selectionMark.setVisibility(View.VISIBLE);
            } else {
                selectionMark.setVisibility(View.GONE);
            }

        } else if (holder instanceof HeaderViewHolder) {

            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;

            // Header rows show the item's date string as the label text.
            String header = galleryItem.date;

            aq0.h(header, "headerDate");

            RowBinding headerBinding = viewHolder.binding;

            TextView headerText = (TextView) headerBinding.label;
            headerText.setText(header);
        }
    }
}
