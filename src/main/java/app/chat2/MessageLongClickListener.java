/*
 * Turns a long press on a row from SentMessageAdapter, SentEmojiMessageAdapter or
 * SenderUrduAdapter into a call on ChatDetailsActivity, passing the row's adapter position and its
 * message. One class serves all three adapters: $id picks the branch, and that branch casts owner
 * and holder to the matching pair of types and reads itemClickListener from that adapter. The
 * message is fixed when the listener is built, so a holder rebound to another message needs a new
 * listener to report it.
 */
package app.chat2;

import android.view.View;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;

import app.listener.ItemClickListener;

public final class MessageLongClickListener implements View.OnLongClickListener {

    /**
     * Selects the branch in onLongClick; the constructor's doc gives the values.
     */
    public final int $id;
    public final app.adapter.ChatItemAdapterBase owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    /**
     * Fixed at construction; a later change to the holder's item does not update it.
     */
    public final com.galnorio.WhatsUp.database.entities.ChatMessage message;

    /**
     * flag must match the adapter passed in: 0 for SentMessageAdapter, 1 for
     * SentEmojiMessageAdapter, any other value for SenderUrduAdapter. Otherwise the casts throw
     * ClassCastException.
     */
    public MessageLongClickListener(app.adapter.ChatItemAdapterBase adapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, com.galnorio.WhatsUp.database.entities.ChatMessage msg, int flag) {

        this.$id = flag;
        this.owner = adapter;
        this.holder = holder;
        this.message = msg;
    }

    /**
     * Every branch returns true, which consumes the long press, so the view does not go on to
     * other long-click handling.
     */
    @Override
    public final boolean onLongClick(View sourceView) {
        int toggle = $id;
        com.galnorio.WhatsUp.database.entities.ChatMessage msg = message;
        androidx.recyclerview.widget.RecyclerView.ViewHolder vh = holder;
        app.adapter.ChatItemAdapterBase adapter = owner;
        switch (toggle) {
            case 0: {
                SentMessageAdapter adapter2 = (SentMessageAdapter) adapter;
                SenderMessageViewHolder vh2 = (SenderMessageViewHolder) vh;

                com.galnorio.WhatsUp.database.entities.ChatMessage msg2 = msg;

                aq0.h(adapter2, "this$0");
                aq0.h(vh2, "$vh");
                aq0.h(msg2, "$msg");
                // Read at press time, not at construction, so it follows item moves. RecyclerView
                // returns NO_POSITION (-1) when the holder no longer maps to an item, and that -1
                // is passed on unchanged.
                int position = vh2.getAbsoluteAdapterPosition();
                // The adapter's listener must be a ChatDetailsActivity, or the cast below throws
                // ClassCastException.
                ItemClickListener itemClickListener = adapter2.itemClickListener;
                ((ChatDetailsActivity) itemClickListener).onMessageLongClick(position, msg2);
                return true;
            }
            case 1: {
                SentEmojiMessageAdapter adapter2 = (SentEmojiMessageAdapter) adapter;
                SenderEmojiViewHolder vh2 = (SenderEmojiViewHolder) vh;

                com.galnorio.WhatsUp.database.entities.ChatMessage msg2 = msg;

                aq0.h(adapter2, "this$0");
                aq0.h(vh2, "$vh");
                aq0.h(msg2, "$msg");
                int position = vh2.getAbsoluteAdapterPosition();
                ItemClickListener itemClickListener = adapter2.itemClickListener;
                ((ChatDetailsActivity) itemClickListener).onMessageLongClick(position, msg2);
                return true;
            }
            default: {
                SenderUrduAdapter adapter2 = (SenderUrduAdapter) adapter;
                SenderUrduViewHolder vh2 = (SenderUrduViewHolder) vh;

                com.galnorio.WhatsUp.database.entities.ChatMessage msg2 = msg;

                aq0.h(adapter2, "this$0");
                aq0.h(vh2, "$vh");
                aq0.h(msg2, "$msg");
                int position = vh2.getAbsoluteAdapterPosition();
                ItemClickListener itemClickListener = adapter2.itemClickListener;
                ((ChatDetailsActivity) itemClickListener).onMessageLongClick(position, msg2);
                return true;
            }
        }
    }
}
