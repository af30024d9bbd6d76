/*
 * Forwards a long press on a chat message row to the chat screen, together with the row position
 * captured when the listener was built. As in the tap listener, kind picks the concrete adapter
 * class that owner is cast to. That adapter's itemClickListener, cast to ChatDetailsActivity,
 * receives onMessageLongClick(position, message). Every branch reports the press as handled.
 */
package app.chat;

import android.view.View;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;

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

public final class ChatMessageLongClickListener implements View.OnLongClickListener {
    // Selects which adapter created this listener.
    public final int kind;
    public final ChatItemAdapterBase owner;
    /**
     * Stored as given at construction and passed through unchanged. It is not looked up again when
     * the long press happens.
     */
    public final int position;
    public final ChatMessage message;

    /**
     * Same parameter order as the tap listener's constructor. Here position is kept because the
     * long-click callback needs it.
     */
    public ChatMessageLongClickListener(ChatItemAdapterBase owner, int position, ChatMessage message, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View it) {
        int k = this.kind;
        int pos = this.position;
        ChatMessage msg = this.message;
        ChatItemAdapterBase o = this.owner;
        // This numbering differs from the tap listener. Kind 1 here means ReceivedMessageAdapter,
        // and there is no CallItemAdapter case. Kinds 2 and 9 both expect DeletedMessageAdapter.
        // Default expects SenderVoiceAdapter, so kind 14 and any unlisted value need a
        // SenderVoiceAdapter owner or the cast throws ClassCastException.
        switch (k) {
            case 0: {
                ReceivedUrduAdapter this$0 = (ReceivedUrduAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                // Returning true marks the long press as consumed. Android then does not also
                // deliver a plain click to the view when the finger lifts.
                return true;
            }
            case 1: {
                ReceivedMessageAdapter this$0 = (ReceivedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 2: {
                DeletedMessageAdapter this$0 = (DeletedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 3: {
                ReceiverEmojiAdapter this$0 = (ReceiverEmojiAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 4: {
                ReceivedMediaMessageAdapter this$0 = (ReceivedMediaMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 5: {
                ReceivedOpenedAdapter this$0 = (ReceivedOpenedAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 6: {
                ReplyReceiverAdapter this$0 = (ReplyReceiverAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 7: {
                ReplyMediaReceiverAdapter this$0 = (ReplyMediaReceiverAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 8: {
                VoiceReceiverAdapter this$0 = (VoiceReceiverAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 9: {
                DeletedMessageAdapter this$0 = (DeletedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 10: {
                SenderMediaAdapter this$0 = (SenderMediaAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 11: {
                SentOpenedMessageAdapter this$0 = (SentOpenedMessageAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 12: {
                ReplySenderAdapter this$0 = (ReplySenderAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            case 13: {
                ReplySenderMediaAdapter this$0 = (ReplySenderMediaAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
            // Any kind not matched above, including 14, is treated as a SenderVoiceAdapter owner.
            default: {
                SenderVoiceAdapter this$0 = (SenderVoiceAdapter) o;
                aq0.h(this$0, "this$0");
                aq0.h(msg, "$msg");
                ((ChatDetailsActivity) this$0.itemClickListener).onMessageLongClick(pos, msg);
                return true;
            }
        }
    }
}
