/*
 * Forwards a tap on one of the user's own message rows to the chat screen: variant picks which
 * adapter and view holder types the fields hold, and every branch ends by handing the row's
 * message to ChatDetailsActivity.onMessageClicked.
 */
package app.chat.click;

import android.view.View;

import app.chat2.SenderEmojiViewHolder;
import app.chat2.SenderMessageViewHolder;
import app.chat2.SenderUrduAdapter;
import app.chat2.SenderUrduViewHolder;
import app.chat2.SentEmojiMessageAdapter;
import app.chat2.SentMessageAdapter;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.google.android.gms.internal.ads.aq0;

/**
 * A tap on a sent text, emoji or Urdu row (variants 1 to 3, as they were in ActionClickListener3):
 * receiver is the row's adapter, argument its view holder, extra the message.
 */
public final class SentMessageClickListener implements View.OnClickListener {
    public final int variant;
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    /**
     * The variant comes last here, after the adapter, the view holder and the message, unlike the
     * listeners that take it second.
     */
    public SentMessageClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.receiver;
        // The locals swap names: obj2 holds extra, the message, and obj3 holds argument, the view
        // holder.
        Object obj2 = this.extra;
        Object obj3 = this.argument;
        switch (i) {
            case 1:
                // Variants 1 to 3 follow the same steps for three adapters. Each calls c() on the
                // view holder, then reports the message to the adapter's click listener, which
                // must be a ChatDetailsActivity.
                SentMessageAdapter sentMessageAdapter = (SentMessageAdapter) obj;
                // A mismatched pair, such as a SentEmojiMessageAdapter with variant 1, fails at
                // these casts.
                SenderMessageViewHolder senderMessageViewHolder = (SenderMessageViewHolder) obj3;
                ChatMessage chatMessage = (ChatMessage) obj2;
                aq0.h(sentMessageAdapter, "this$0");
                aq0.h(senderMessageViewHolder, "$vh");
                aq0.h(chatMessage, "$msg");
                // The message handed on is the one captured in extra when the listener was made,
                // not one looked up by this position.
                senderMessageViewHolder.getAbsoluteAdapterPosition();
                ((ChatDetailsActivity) sentMessageAdapter.itemClickListener).onMessageClicked(chatMessage);
                return;
            case 2:
                SentEmojiMessageAdapter sentEmojiMessageAdapter = (SentEmojiMessageAdapter) obj;
                SenderEmojiViewHolder senderEmojiViewHolder = (SenderEmojiViewHolder) obj3;
                ChatMessage chatMessage2 = (ChatMessage) obj2;
                aq0.h(sentEmojiMessageAdapter, "this$0");
                aq0.h(senderEmojiViewHolder, "$vh");
                aq0.h(chatMessage2, "$msg");
                senderEmojiViewHolder.getAbsoluteAdapterPosition();
                ((ChatDetailsActivity) sentEmojiMessageAdapter.itemClickListener).onMessageClicked(chatMessage2);
                return;
            // Every variant other than 1 and 2 lands here, e.g. 3 or 0, and is treated as an Urdu
            // row.
            default:
                SenderUrduAdapter senderUrduAdapter = (SenderUrduAdapter) obj;
                SenderUrduViewHolder senderUrduViewHolder = (SenderUrduViewHolder) obj3;
                ChatMessage chatMessage3 = (ChatMessage) obj2;
                aq0.h(senderUrduAdapter, "this$0");
                aq0.h(senderUrduViewHolder, "$vh");
                aq0.h(chatMessage3, "$msg");
                senderUrduViewHolder.getAbsoluteAdapterPosition();
                ((ChatDetailsActivity) senderUrduAdapter.itemClickListener).onMessageClicked(chatMessage3);
                return;
        }
    }
}
