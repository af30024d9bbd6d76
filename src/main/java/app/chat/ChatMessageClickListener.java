/*
 * Forwards a tap on a chat message row to the chat screen. Each adapter builds this listener with
 * its own instance as owner, the message for the row, and an int kind. On a click, kind chooses
 * which concrete adapter class owner is cast to. That adapter's itemClickListener is then cast to
 * ChatDetailsActivity and given the captured message through onMessageClick. No state is shared
 * between listeners. All data is fixed when the listener is built, so a listener always reports
 * the message it was created with.
 */
package app.chat;

import android.view.View;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;

import app.chat2.CallItemAdapter;
import app.chat2.DeletedMessageAdapter;
import app.chat2.ReceiverEmojiAdapter;
import app.chat2.ReceivedMediaMessageAdapter;
import app.chat2.ReceivedMessageAdapter;
import app.chat2.ReceivedOpenedAdapter;
import app.chat2.ReplyMediaReceiverAdapter;
import app.chat2.ReplyReceiverAdapter;
import app.chat2.ReplySenderMediaAdapter;
import app.chat2.SenderMediaAdapter;
import app.chat2.SenderVoiceAdapter;
import app.chat2.ReplySenderAdapter;
import app.chat2.SentOpenedMessageAdapter;
import app.chat2.VoiceReceiverAdapter;
import app.adapter.ChatItemAdapterBase;
import com.galnorio.WhatsUp.database.entities.ChatMessage;

/**
 * One instance serves every listed adapter type. The switch in onClick decides how to read owner,
 * so no separate listener class is needed per row type.
 */
public final class ChatMessageClickListener implements View.OnClickListener {
    // Selects which adapter created this listener.
    public final int kind;
    /**
     * Declared as the base class and downcast in onClick. Its runtime class must match the type
     * listed for kind, or the cast throws ClassCastException before any callback runs.
     */
    public final ChatItemAdapterBase owner;
    public final ChatMessage message;

    /**
     * Takes the same argument order as the long-click listener's constructor (owner, position,
     * message, kind), so both can be built from the same values. Only kind, owner and message are
     * stored.
     */
    public ChatMessageClickListener(ChatItemAdapterBase owner, int position, ChatMessage message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onClick(View it) {
        int k = this.kind;
        ChatMessage msg = this.message;
        ChatItemAdapterBase o = this.owner;
        // Mapping of kind to owner type: 1, 16 and any unlisted value (negative, or above 16)
        // expect CallItemAdapter, and 3 and 10 both expect DeletedMessageAdapter. Example: kind 9
        // with a VoiceReceiverAdapter owner casts cleanly and calls onMessageClick(msg). Kind 9
        // with a SenderVoiceAdapter owner throws ClassCastException.
        switch (k) {
            case 0: {
                ReceivedUrduAdapter this$0 = (ReceivedUrduAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                // Each branch returns on its own, so no case falls through into the next adapter's
                // cast.
                return;
            }
            case 1: {
                CallItemAdapter this$0 = (CallItemAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 2: {
                ReceivedMessageAdapter this$0 = (ReceivedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 3: {
                DeletedMessageAdapter this$0 = (DeletedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 4: {
                ReceiverEmojiAdapter this$0 = (ReceiverEmojiAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 5: {
                ReceivedMediaMessageAdapter this$0 = (ReceivedMediaMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 6: {
                ReceivedOpenedAdapter this$0 = (ReceivedOpenedAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 7: {
                ReplyReceiverAdapter this$0 = (ReplyReceiverAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 8: {
                ReplyMediaReceiverAdapter this$0 = (ReplyMediaReceiverAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 9: {
                VoiceReceiverAdapter this$0 = (VoiceReceiverAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 10: {
                DeletedMessageAdapter this$0 = (DeletedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 11: {
                SenderMediaAdapter this$0 = (SenderMediaAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 12: {
                SentOpenedMessageAdapter this$0 = (SentOpenedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            // ReplySenderAdapter uses 13 here and 12 in the long-click listener.
            case 13: {
                ReplySenderAdapter this$0 = (ReplySenderAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 14: {
                ReplySenderMediaAdapter this$0 = (ReplySenderMediaAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 15: {
                SenderVoiceAdapter this$0 = (SenderVoiceAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            case 16: {
                CallItemAdapter this$0 = (CallItemAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
            // Catches every kind not matched above and treats the owner as a CallItemAdapter, the
            // same as kind 16.
            default: {
                CallItemAdapter this$0 = (CallItemAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageClick(msg);
                return;
            }
        }
    }
}
