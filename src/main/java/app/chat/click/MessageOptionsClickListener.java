/*
 * Handles the buttons of a message options dialog on the chat details screen, with the action code
 * choosing between deleting and reacting. Deleting rewrites the message type to a deleted form,
 * stores the message through the activity's view model, refreshes the chat's last message when a
 * chat is open, switches the toolbar back from selection mode and closes the dialog. Codes 1 to 5
 * add the reactions LIKE, HEART, LAUGH, WOW and SAD, and any other code adds SORRY, each through
 * the activity's static addReaction before closing the dialog.
 */
package app.chat.click;

import android.view.View;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;

import androidx.appcompat.app.AlertDialog;

import com.galnorio.WhatsUp.databinding.ChatDetailsBinding;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import app.chat3.ChatViewModel;

public final class MessageOptionsClickListener implements View.OnClickListener {
    public final ChatDetailsActivity activity;
    public final ChatMessage message;
    public final AlertDialog dialog;
    /**
     * 0 deletes, 1 to 5 pick a named reaction and any other value falls into the SORRY branch.
     */
    public final int action;

    public MessageOptionsClickListener(ChatDetailsActivity activity, ChatMessage message, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.message = message;
        this.dialog = dialog;
    }

    /**
     * Same fields in a different argument order, always with action 0, so listeners built this way
     * only ever delete.
     */
    public MessageOptionsClickListener(ChatMessage message, ChatDetailsActivity activity, AlertDialog dialog) {
        this.action = 0;
        this.message = message;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        final ChatMessage message = this.message;
        AlertDialog dialog = this.dialog;
        ChatDetailsActivity activity = this.activity;

        switch (action) {

            case 0:

                // Mark the message as deleted
                int deleteFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(dialog, "$dialog");
                // With a null message nothing is changed and the dialog stays open, since the
                // dismiss call sits inside this check.
                if (message != null) {
                    // Sent-side types and OPENED_SEND become DELETED_SEND, received-side types and
                    // OPENED_RECEIVE become DELETED_RECEIVE; for example VOICE_SEND turns into
                    // DELETED_SEND. A type not listed, such as one already deleted, is kept as it
                    // is but still stored below.
                    switch (message.type) {
                        case "RECEIVED":
                        case "MEDIA_RECEIVED":
                        case "VOICE_RECEIVED":
                        case "REPLY_RECEIVED":
                        case "RECEIVE_EMOJI":
                        case "RECEIVE_URDU":
                        case "REPLY_MEDIA_RECEIVED":
                            message.type = "DELETED_RECEIVE";
                            break;
                        case "OPENED_SEND":
                            message.type = "DELETED_SEND";
                            break;
                        case "SEND":
                        case "MEDIA_SENDER":
                        case "VOICE_SEND":
                        case "REPLY_SEND":
                        case "SEND_EMOJI":
                        case "SEND_URDU":
                        case "REPLY_MEDIA_SEND":
                            message.type = "DELETED_SEND";
                            break;
                        case "OPENED_RECEIVE":
                            message.type = "DELETED_RECEIVE";
                            break;

                    }
                    ChatViewModel chatViewModel = activity.vm;
                    if (chatViewModel == null) {
                        aq0.z("vm");
                        throw null;
                    }

                    // The message is stored after its type change, so the stored copy carries the
                    // deleted type.
                    chatViewModel.insertMessage(message);

                    ChatRecord chatRecord = activity.currentChat;
                    // The last-message update needs the open chat's id, so with no current chat
                    // only the message itself is stored.
                    if (chatRecord != null) {
                        ChatViewModel chatViewModel2 = activity.vm;
                        if (chatViewModel2 == null) {
                            aq0.z("vm");
                            throw null;
                        }
                        // The message's own time is passed along, so the chat keeps that message's
                        // timestamp rather than the time of deletion.
                        Long l = message.time;
                        Integer chatId = chatRecord.chatsId;
                        aq0.e(chatId);
                        chatViewModel2.updateLastMessage(l, message, chatId);
                    }
                    ChatDetailsBinding chatDetailsBinding = activity.bd;
                    if (chatDetailsBinding == null) {
                        aq0.z("bd");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE: the default bar returns and the
                    // selection bar goes, leaving selection mode after the delete.
                    chatDetailsBinding.defaultBar.setVisibility(0);
                    ChatDetailsBinding chatDetailsBinding2 = activity.bd;
                    if (chatDetailsBinding2 == null) {
                        aq0.z("bd");
                        throw null;
                    }
                    chatDetailsBinding2.selectionBar.setVisibility(8);
                    dialog.dismiss();
                }
                return;
            case 1:
                //like
                int likeFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(message, "$m");
                aq0.h(dialog, "$d");
                // addReaction is static and takes only the message and a reaction name, so the
                // activity itself is not used to apply it.
                ChatDetailsActivity.addReaction(message, "LIKE");
                dialog.dismiss();
                return;
            case 2:
                //heart
                int heartFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(message, "$m");
                aq0.h(dialog, "$d");
                ChatDetailsActivity.addReaction(message, "HEART");
                dialog.dismiss();
                return;
            case 3:
                //Laugh
                int laughFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(message, "$m");
                aq0.h(dialog, "$d");
                ChatDetailsActivity.addReaction(message, "LAUGH");
                dialog.dismiss();
                return;
            case 4:
                //WOW
                int wowFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(message, "$m");
                aq0.h(dialog, "$d");
                ChatDetailsActivity.addReaction(message, "WOW");
                dialog.dismiss();
                return;
            case 5:
                //SAD
                int sadFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(message, "$m");
                aq0.h(dialog, "$d");
                ChatDetailsActivity.addReaction(message, "SAD");
                dialog.dismiss();
                return;
            // Covers action 6 and any other value, including negative ones, all of which add
            // SORRY.
            default:
                //Sorry
                int sorryFlag = ChatDetailsActivity.DEFAULT_FLAG;
                aq0.h(activity, "this$0");
                aq0.h(message, "$m");
                aq0.h(dialog, "$d");
                ChatDetailsActivity.addReaction(message, "SORRY");
                dialog.dismiss();
                return;
        }
    }
}
