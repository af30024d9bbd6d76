/*
 * Keeps the single text view of a block-text row, found by id when the holder is built, so binds
 * can set its text directly.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class BlockTextHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView blockText;
    public BlockTextHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.block_txt);
        aq0.g(findViewById, "itemView.findViewById(R.id.block_txt)");
        this.blockText = (TextView) findViewById;
    }
}
