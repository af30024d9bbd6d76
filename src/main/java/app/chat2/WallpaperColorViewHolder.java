/*
 * Holds the wl_itemView child of a wallpaper row, found once when the holder is built so that
 * later binds need no further lookup.
 */
package app.chat2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

/**
 * Keeps a single view, wl_itemView, from the row. It is stored as a plain View with no cast, so
 * any widget type fits.
 */
public final class WallpaperColorViewHolder extends RecyclerView.ViewHolder {
    public final View wlItemView;

    public WallpaperColorViewHolder(View view) {
        super(view);
        View itemContentView = view.findViewById(R.id.wl_itemView);
        aq0.g(itemContentView, "itemView.findViewById(R.id.wl_itemView)");
        this.wlItemView = itemContentView;
    }
}
