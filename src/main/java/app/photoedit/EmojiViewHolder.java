/*
 * Holds one emoji row's text view and, at construction, sets a click listener on the whole row
 * that carries the adapter's EmojiDialog, mode 13 and this holder.
 */
package app.photoedit;

import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.click.MediaActionClickListener;

public final class EmojiViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;

    public final TextView emojiText;

    public EmojiViewHolder(EmojiAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.txtEmoji);
        aq0.g(findViewById, "itemView.findViewById(R.id.txtEmoji)");
        // The view is looked up once here, so binding a row only sets its text.
        this.emojiText = (TextView) findViewById;
        EmojiDialog emojiDialog = adapter.emojiDialog;
        itemView.setOnClickListener(new MediaActionClickListener(emojiDialog, 13, this));
    }
}
