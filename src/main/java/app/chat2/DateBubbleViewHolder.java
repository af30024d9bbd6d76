/*
 * Caches the TextView of a date bubble row, so an adapter can set its text on each bind without
 * searching the layout again. The cast fails at creation if the id is not a TextView.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class DateBubbleViewHolder extends RecyclerView.ViewHolder {

    public final TextView dateText;

    public DateBubbleViewHolder(View view) {
        super(view);
        View tv = view.findViewById(R.id.date_bubble_tv);
        aq0.g(tv, "itemView.findViewById(R.id.date_bubble_tv)");
        this.dateText = (TextView) tv;
    }
}
