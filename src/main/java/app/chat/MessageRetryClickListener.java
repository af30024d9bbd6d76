/*
 * Handles a tap by clearing the captured message's reaction and writing the whole message back
 * through the DatabaseManager singleton. The switch on kind does not change the outcome. Every
 * case, and the default for unlisted values, runs the same null check, clear and insert. No state
 * is shared between instances. The message object is changed in place, so every other holder of
 * the same ChatMessage reference sees the cleared reaction.
 */
package app.chat;

import android.view.View;

import com.google.android.gms.internal.ads.aq0;

import app.database.DatabaseManager;
import com.galnorio.WhatsUp.database.entities.ChatMessage;

public final class MessageRetryClickListener implements View.OnClickListener {
    public final int kind;
    public final ChatMessage message;

    /**
     * Takes kind as the first argument, unlike the chat click listeners, which take it last.
     */
    public MessageRetryClickListener(int kind, ChatMessage message) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void onClick(View it) {
        int k = this.kind;
        ChatMessage msg = this.message;
        switch (k) {
            // Default shares case 0's body, so a negative kind or one above 13 behaves exactly
            // like the listed ones.
            default:
            case 0: {
                aq0.h(msg, "$msg");
                // Cleared in memory before the write, so the change remains on the object even if
                // insertMessage throws.
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 1: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 2: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 3: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 4: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 5: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 6: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 7: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 8: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 9: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 10: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 11: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 12: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
            case 13: {
                aq0.h(msg, "$msg");
                msg.reaction = null;
                DatabaseManager.getInstance().insertMessage(msg);
                return;
            }
        }
    }
}
