package app.photoedit;

import android.view.View;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import app.chat.click.ActionClickListener2;

/**
 * Row holder for one emoji. Its click listener is set once per holder, not on each bind, so a
 * reused row never collects extra listeners.
 */
public final class EmojiViewHolder extends androidx.recyclerview.widget.e_2 {
    public static final int DEFAULT_INDEX = 0;

    public final TextView emojiText;

    public EmojiViewHolder(EmojiAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.txtEmoji);
        aq0.g(findViewById, "itemView.findViewById(R.id.txtEmoji)");
        this.emojiText = (TextView) findViewById;
        EmojiDialog emojiDialog = adapter.emojiDialog;
        // The listener receives the dialog and this holder, not a fixed position.
        itemView.setOnClickListener(new ActionClickListener2(emojiDialog, 13, this));
    }
}
