/*
 * Backs a dialog button for a deleted chat message: it turns a message whose type is DELETED_SEND
 * or DELETED_RECEIVE back into a live type and stores it through the ChatDetailsActivity's view
 * model. The new type depends on which attachment field is set, checked in the order media, voice,
 * reply, opened, with a plain type when none is set. Messages of any other type are left
 * untouched, and the dialog is dismissed whenever no throw occurs.
 */
package app.chat.click;

import android.content.DialogInterface;

import app.chat3.ChatViewModel;
import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;

public final class DeleteMessageListener implements DialogInterface.OnClickListener {
    /**
     * Changed in place: its type field is overwritten before it is passed to insertMessage.
     */
    public final ChatMessage message;
    /**
     * Supplies the view model vm; a null vm makes every restoring branch throw.
     */
    public final ChatDetailsActivity activity;

    public DeleteMessageListener(ChatDetailsActivity chatDetailsActivity, ChatMessage chatMessage) {
        this.message = chatMessage;
        this.activity = chatDetailsActivity;
    }

    // Restores a deleted message to the status that matches its content.
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // str ends up as the matched deleted type and z records whether either matched; any other
        // type keeps z false and goes straight to dismiss.
        String str = null;
        boolean z = false;
        int i2 = ChatDetailsActivity.DEFAULT_FLAG;
        aq0.h(this.message, "$msg");
        aq0.h(this.activity, "this$0");
        ChatMessage chatMessage = this.message;
        String status = chatMessage.type;
        if (aq0.b(status, "DELETED_RECEIVE")) {
            str = "DELETED_RECEIVE";
            z = true;
        } else if (aq0.b(status, "DELETED_SEND")) {
            str = "DELETED_SEND";
            z = true;
        }
        if (z) {
            boolean b2 = aq0.b(str, "DELETED_SEND");
            // The four attachment fields are read once and decide the new type on both the sent
            // and the received side.
            MediaInfo mediaInfo = chatMessage.media;
            AttachmentRecord attachmentRecord = chatMessage.voice;
            ReplyInfo mediaInfo2 = chatMessage.reply;
            OpenedMediaInfo openedMediaInfo = chatMessage.opened;
            // Sent side: media gives MEDIA_SENDER, voice VOICE_SEND, reply REPLY_SEND, opened
            // OPENED_SEND, none SEND. For example, a DELETED_SEND message with both media and
            // voice set becomes MEDIA_SENDER, because media is checked first.
            if (b2) {
                ChatMessage chatMessage2 = this.message;
                // In each branch the type is set before vm is checked, so if vm is missing the
                // message object still carries its new type when the branch throws.
                if (mediaInfo != null) {
                    chatMessage.type = "MEDIA_SENDER";
                    ChatViewModel chatViewModel = this.activity.vm;
                    if (chatViewModel == null) {
                        aq0.z("vm");
                        throw null;
                    }
                    // The same message object is passed back, so insertMessage receives it with
                    // only its type changed by this listener.
                    chatViewModel.insertMessage(chatMessage2);
                } else if (attachmentRecord != null) {
                    chatMessage.type = "VOICE_SEND";
                    ChatViewModel chatViewModel2 = this.activity.vm;
                    if (chatViewModel2 != null) {
                        chatViewModel2.insertMessage(chatMessage2);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else if (mediaInfo2 != null) {
                    chatMessage.type = "REPLY_SEND";
                    ChatViewModel chatViewModel3 = this.activity.vm;
                    if (chatViewModel3 != null) {
                        chatViewModel3.insertMessage(chatMessage2);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else if (openedMediaInfo != null) {
                    chatMessage.type = "OPENED_SEND";
                    ChatViewModel chatViewModel4 = this.activity.vm;
                    if (chatViewModel4 != null) {
                        chatViewModel4.insertMessage(chatMessage2);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else {
                    chatMessage.type = "SEND";
                    ChatViewModel chatViewModel5 = this.activity.vm;
                    if (chatViewModel5 != null) {
                        chatViewModel5.insertMessage(chatMessage2);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                }
            } else if (aq0.b(str, "DELETED_RECEIVE")) {
                ChatMessage chatMessage3 = this.message;
                if (mediaInfo != null) {
                    chatMessage.type = "MEDIA_RECEIVED";
                    ChatViewModel chatViewModel6 = this.activity.vm;
                    if (chatViewModel6 != null) {
                        chatViewModel6.insertMessage(chatMessage3);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else if (attachmentRecord != null) {
                    chatMessage.type = "VOICE_RECEIVED";
                    ChatViewModel chatViewModel7 = this.activity.vm;
                    if (chatViewModel7 != null) {
                        chatViewModel7.insertMessage(chatMessage3);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else if (mediaInfo2 != null) {
                    chatMessage.type = "REPLY_RECEIVED";
                    ChatViewModel chatViewModel8 = this.activity.vm;
                    if (chatViewModel8 != null) {
                        chatViewModel8.insertMessage(chatMessage3);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else if (openedMediaInfo != null) {
                    chatMessage.type = "OPENED_RECEIVE";
                    ChatViewModel chatViewModel9 = this.activity.vm;
                    if (chatViewModel9 != null) {
                        chatViewModel9.insertMessage(chatMessage3);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                } else {
                    chatMessage.type = "RECEIVED";
                    ChatViewModel chatViewModel10 = this.activity.vm;
                    if (chatViewModel10 != null) {
                        chatViewModel10.insertMessage(chatMessage3);
                    } else {
                        aq0.z("vm");
                        throw null;
                    }
                }
            }
        }
        // Runs after a restore and also when the message was not a deleted one.
        dialogInterface.dismiss();
    }
}
