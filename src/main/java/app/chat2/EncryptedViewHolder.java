/*
 * Holder for the encryption notice row that SystemMessageAdapter inflates from
 * encryption_item_layout; it keeps no view field besides itemView, so the row shows the layout as
 * inflated.
 */
package app.chat2;

import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class EncryptedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public EncryptedViewHolder(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.encrypted_emoji);
        aq0.g(view, "itemView.findViewById(R.id.encrypted_emoji)");
        // Looked up and cast, but not kept.
        TextView encryptedText = (TextView) view;
    }
}
