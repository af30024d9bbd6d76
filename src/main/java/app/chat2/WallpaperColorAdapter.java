/*
 * Shows one colour tile per colour resource id held in items and reports the tapped id.
 * onCreateViewHolder inflates wallpaper_frg_itemview into a WallpaperColorViewHolder.
 * onBindViewHolder resolves the id at that position to a colour, paints the whole row with it and
 * attaches a ColorPickClickListener built from this adapter and the raw id. The item count and
 * each bind both read items at call time.
 */
package app.chat2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper screen's colour swatches (CallListAdapter's mode 1): one tile per colour resource
 * id in items, painted with it; a tap picks it (ColorPickClickListener).
 */
public final class WallpaperColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    public final Context context;
    public final Object listener;
    /**
     * Not final, and read on every count and bind, so replacing or editing the list changes what
     * the next layout pass shows.
     */
    public List items;


    /**
     * Swatch mode. The given list itself becomes items, so later changes to it show on the next
     * bind. Each entry must be a Number holding a colour resource id.
     */
    public WallpaperColorAdapter(Context context, ArrayList arrayList, WallpaperActions wallpaperActions) {
        mode=1;
        aq0.h(wallpaperActions, "listener");
        this.context = context;
        items = arrayList;
        listener = wallpaperActions;

    }


    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        aq0.h(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_frg_itemview, parent, false);
        aq0.g(view, "view");
        return new WallpaperColorViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperColorViewHolder h = (WallpaperColorViewHolder) holder;
        // Number covers Integer and Long entries alike, and intValue narrows either to the int
        // resource id. An entry that is not a Number throws ClassCastException.
        int color = ((Number) items.get(position)).intValue();
        // The entry is a colour resource id, resolved against the context's theme. An id
        // that does not exist throws Resources.NotFoundException.
        int i = context.getResources().getColor(color, context.getTheme());

        h.itemView.setBackgroundColor(i);
        // The listener gets the resource id, not the resolved colour value i.
        ColorPickClickListener colorPickClickListener = new ColorPickClickListener(this, color);

        h.itemView.setOnClickListener(colorPickClickListener);
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }
}
