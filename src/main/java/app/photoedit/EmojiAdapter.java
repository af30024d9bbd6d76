/*
 * Feeds the static EmojiDialog.emojis list into a RecyclerView, one row_emoji row per entry, with
 * the emoji string as that row's text. Each holder is built with this adapter so it can reach the
 * owning dialog for clicks.
 */
package app.photoedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

public final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EmojiDialog emojiDialog;

    public EmojiAdapter(EmojiDialog emojiDialog) {
        this.emojiDialog = emojiDialog;
    }

    @Override
    public final int getItemCount() {
        // Reads the static list on every call rather than a copy.
        return EmojiDialog.emojis.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) holder;
        CharSequence emojiString = (CharSequence) EmojiDialog.emojis.get(index);
        emojiViewHolder.emojiText.setText(emojiString);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        aq0.h(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_emoji, recyclerView, false);
        aq0.g(view, "view");
        return new EmojiViewHolder(this, view);
    }
}
