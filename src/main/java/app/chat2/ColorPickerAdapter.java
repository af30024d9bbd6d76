/*
 * Shows a fixed palette of twelve colour swatches in a RecyclerView, one swatch per row. The
 * constructor resolves each colour resource once through ColorResolver and stores the resulting
 * ints in order. onBindViewHolder paints the swatch at a position with the matching int, and
 * onCreateViewHolder inflates a color_picker_item_list row. Every holder it creates receives this
 * adapter, and the holder uses it to attach a MediaActionClickListener to the row, so taps are
 * handled per holder and not in this class.
 */
package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import color.ColorResolver;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;
import java.util.List;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of boxed colour ints in the order they are added below. Position i shows the i-th
     * entry, so position 5 is black and position 9 is white, and its size of twelve is the row
     * count.
     */
    public final List colors;
    public LayoutInflater inflater;
    /**
     * Public and not assigned anywhere in this class.
     */
    public ColorPickerListener listener;

    public ColorPickerAdapter(FragmentActivity context) {
        List<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.blue_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.brown_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.green_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.orange_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.red_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.black)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.red_orange_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.sky_blue_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.violet_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.white)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.yellow_color_picker)));
        arrayList.add(Integer.valueOf(ColorResolver.getColor(context, R.color.yellow_green_color_picker)));

        LayoutInflater from = LayoutInflater.from(context);
        aq0.g(from, "from(context)");
        this.inflater = from;

        this.colors = arrayList;

        LayoutInflater from2 = LayoutInflater.from(context);
        aq0.g(from2, "from(context)");
        this.inflater = from2;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorPickerViewHolder holder = (ColorPickerViewHolder) viewHolder;

        // The element is read as a Number because the list is raw, then unboxed to the colour int.
        int i2 = ((Number) this.colors.get(i)).intValue();
        holder.colorView.setBackgroundColor(i2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        aq0.h(parent, "parent");
        // Uses the inflater cached at construction. The row is not attached here, since
        // RecyclerView attaches it.
        View inflate = this.inflater.inflate(R.layout.color_picker_item_list, parent, false);
        aq0.g(inflate, "view");
        return new ColorPickerViewHolder(this, inflate);
    }
}
