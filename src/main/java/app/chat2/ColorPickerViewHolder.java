/*
 * Holds one swatch view of the colour picker row and makes the whole row clickable by attaching a
 * MediaActionClickListener built from the owning adapter, mode 4 and this holder. The swatch is
 * looked up once, when the holder is created.
 */
package app.chat2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import app.chat.click.MediaActionClickListener;

public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_ITEM = 0;

    /**
     * The adapter paints this view's background with the swatch colour on bind.
     */
    public final View colorView;

    public ColorPickerViewHolder(ColorPickerAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.color_picker_view);
        aq0.g(findViewById, "itemView.findViewById(R.id.color_picker_view)");
        this.colorView = findViewById;

        itemView.setOnClickListener(new MediaActionClickListener(adapter, 4, this));
    }
}
