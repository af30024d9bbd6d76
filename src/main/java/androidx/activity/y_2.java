package androidx.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import bb.Reaction;
import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.google.android.gms.internal.ads.aq0;
import d5.DatabaseManager;
import lb.Function0;
import mb.FunctionReferenceBase;
import r3.AttachmentRecord;
import r3.CallRecord;
import r3.ChatMessage;
import r3.ChatRecord;
import r3.MediaInfo;
import r3.MediaInfo2;
import r3.OpenedMediaInfo;
import s3.AddChatBinding;
import s3.CallEditBinding;
import s3.MessageEditBinding;
import app.status.AddChatFragment;
import app.status.CallEditFragment;
import app.status.MessageEditFragment;
import app.status.ProfileSettingFragment;
import w3.ChatDetailsHost;

import java.util.Calendar;

/**
 * No-argument function reference shared by several callbacks; {@link #d0} selects the target method.
 */
public final class y_2 extends FunctionReferenceBase implements Function0 {
    public final int d0;

    /**
     * d0 is expected in the range 0 to 8, and o must be an instance of the class that ownerOf
     * gives for that number, because i() casts the receiver by the same number.
     */
    public y_2(final int i, final Object o) {
        super(o, ownerOf(i), nameOf(i), signatureOf(i));
        this.d0 = i;
    }

    /**
     * Kinds 0 and 1 reach the default branch here and in nameOf and signatureOf. Keep these three
     * switches in step with the cases in i().
     */
    private static Class<?> ownerOf(int n) {
        switch (n) {
            default: {
                return OnBackPressedDispatcher.class;
            }
            case 8: {
                return ProfileSettingFragment.class;
            }
            case 7: {
                return MessageEditFragment.class;
            }
            case 5:
            case 6: {
                return CallEditFragment.class;
            }
            case 3:
            case 4: {
                return AddChatFragment.class;
            }
            case 2: {
                return AddChatFragment.class;
            }
        }
    }

    private static String nameOf(int n) {
        switch (n) {
            default: {
                return "updateEnabledCallbacks";
            }
            case 8: {
                return "saveProfile";
            }
            case 7: {
                return "saveEdit";
            }
            case 6: {
                return "addFrgBackStack";
            }
            case 5: {
                return "saveEditCall";
            }
            case 4: {
                return "importContact";
            }
            case 3: {
                return "saveChat";
            }
            case 2: {
                return "addFragmentBackstack";
            }
        }
    }

    private static String signatureOf(int n) {
        switch (n) {
            default: {
                return "updateEnabledCallbacks()V";
            }
            case 8: {
                return "saveProfile()V";
            }
            case 7: {
                return "saveEdit()V";
            }
            case 6: {
                return "addFrgBackStack()V";
            }
            case 5: {
                return "saveEditCall()V";
            }
            case 4: {
                return "importContact()V";
            }
            case 3: {
                return "saveChat()V";
            }
            case 2: {
                return "addFragmentBackstack()V";
            }
        }
    }

    @Override
    public final Object invoke() {
        // Each branch runs i() and returns the shared Reaction instance, so callers get the same
        // value whatever d0 is.
        final Reaction inst = Reaction.INSTANCE;
        switch (this.d0) {
            default: {
                this.i();
                return inst;
            }
            case 8: {
                this.i();
                return inst;
            }
            case 7: {
                this.i();
                return inst;
            }
            case 6: {
                this.i();
                return inst;
            }
            case 5: {
                this.i();
                return inst;
            }
            case 4: {
                this.i();
                return inst;
            }
            case 3: {
                this.i();
                return inst;
            }
            case 2: {
                this.i();
                return inst;
            }
            case 1: {
                this.i();
                return inst;
            }
            case 0: {
                this.i();
                return inst;
            }
        }
    }

    /**
     * Each kind from 0 to 8 maps to one method of its receiver. Kind 8 has no case of its own, so
     * it reaches the default branch, which calls saveProfile.
     */
    public final void i() {
        final int kind = this.d0;
        final Object target = this.receiver;
        switch (kind) {
            case 7: {
                final MessageEditFragment messageEditFragment = (MessageEditFragment) target;
                final Calendar calendar2 = messageEditFragment.calendar;
                // With no picked date the message keeps its stored time, both in the message and
                // in the chat's last-message time.
                Long value;
                if (calendar2 != null) {
                    value = calendar2.getTimeInMillis();
                }
                else {
                    value = null;
                }
                final MessageEditBinding binding = messageEditFragment.binding;
                // A null binding ends in a throw before anything is saved.
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                final CharSequence text = binding.msgTvEdit.getText();
                aq0.g(text, "b.msgTvEdit.text");
                String messageText;
                // An emptied text field stores null text rather than an empty string.
                if (text.length() > 0) {
                    final MessageEditBinding binding2 = messageEditFragment.binding;
                    if (binding2 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    messageText = binding2.msgTvEdit.getText().toString();
                }
                else {
                    messageText = null;
                }
                messageEditFragment.messageText = messageText;
                final ChatMessage message = messageEditFragment.message;
                if (message != null) {
                    final Integer messageId = message.id;
                    final String messageType = message.type;
                    final String sender = message.sender;
                    final long messageTime = message.time;
                    long longValue;
                    if (value != null) {
                        longValue = value;
                    }
                    else {
                        longValue = messageTime;
                    }
                    final String sendStatus = messageEditFragment.sendStatus;
                    aq0.e(sendStatus);
                    final String note = message.note;
                    final boolean forwarded = messageEditFragment.forwarded;
                    final MessageEditBinding binding3 = messageEditFragment.binding;
                    if (binding3 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    final String string = binding3.mediaTextEdit.getText().toString();
                    final ChatMessage message2 = messageEditFragment.message;
                    MediaInfo media;
                    MediaInfo mediaInfo;
                    // Media and attachment parts are rebuilt only when the original message had
                    // them; otherwise they stay null.
                    if (message2 != null && (media = message2.media) != null) {
                        final String currentText = messageEditFragment.messageText;
                        String mediaStatus;
                        // A missing media status defaults to "DOWNLOADED". The second media block
                        // below uses the same default.
                        if ((mediaStatus = messageEditFragment.mediaStatus) == null) {
                            mediaStatus = "DOWNLOADED";
                        }
                        mediaInfo = new MediaInfo(currentText, media.uri, media.mediaType, string, mediaStatus);
                    }
                    else {
                        mediaInfo = null;
                    }
                    final MessageEditBinding binding4 = messageEditFragment.binding;
                    if (binding4 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    final String string2 = binding4.voiceTextEdit.getText().toString();
                    final ChatMessage message3 = messageEditFragment.message;
                    AttachmentRecord attachment;
                    AttachmentRecord attachmentRecord;
                    if (message3 != null && (attachment = message3.attachment) != null) {
                        final String voiceStatus = messageEditFragment.voiceStatus;
                        aq0.e(voiceStatus);
                        final boolean listenEnabled = messageEditFragment.listenEnabled;
                        attachmentRecord = new AttachmentRecord(attachment.uri, voiceStatus, string2, listenEnabled);
                    }
                    else {
                        attachmentRecord = null;
                    }
                    final OpenedMediaInfo openedMedia = message.openedMedia;
                    final ChatMessage message4 = messageEditFragment.message;
                    MediaInfo2 media2;
                    MediaInfo2 mediaInfo2;
                    if (message4 != null && (media2 = message4.mediaInfo2) != null) {
                        final boolean mediaFlag = messageEditFragment.mediaFlag;
                        String mediaStatus;
                        if ((mediaStatus = messageEditFragment.mediaStatus) == null) {
                            mediaStatus = "DOWNLOADED";
                        }
                        mediaInfo2 = new MediaInfo2(media2.uri, media2.name, media2.mediaType, mediaFlag, mediaStatus);
                    }
                    else {
                        mediaInfo2 = null;
                    }
                    final ChatMessage chatMessage = new ChatMessage(messageId, messageType, sender, messageText, longValue, sendStatus, note, null, forwarded, mediaInfo, attachmentRecord, openedMedia, mediaInfo2);
                    DatabaseManager.getInstance().updateMessage(chatMessage);
                    final Integer lastMessageId = messageEditFragment.lastMessageId;
                    // The edited message is the chat's last one, so the chat entry is updated too.
                    if (aq0.b(message.id, lastMessageId)) {
                        // Without a chat id the chat's last-message entry is not touched.
                        final Number chatId = messageEditFragment.chatId;
                        if (chatId != null) {
                            final int intValue = chatId.intValue();
                            DatabaseManager.getInstance().updateLastMessage(value != null ? value.longValue() : messageTime, chatMessage, intValue);
                        }
                    }
                }
                // This runs whether or not message was null.
                messageEditFragment.e0().x().P();
                return;
            }
            case 6: {
                // Moved to CallEditFragment.addFrgBackStack.
                return;
            }
            case 5: {
                // Moved to CallEditFragment.saveEditCall.
                return;
            }
            case 3: {
                final AddChatFragment addChatFragment = (AddChatFragment) target;
                    // The host is cast to ChatDetailsActivity. Its current chat is replaced before
                    // refreshChat, so the refresh sees the saved values.
                    final ChatDetailsHost extraState = addChatFragment.extraState;
                    if (extraState != null) {
                        final boolean typingEnabled = addChatFragment.isTypingEnabled;
                        final ChatDetailsActivity activity = (ChatDetailsActivity) extraState;
                        activity.currentChat = chatRecord;
                        activity.refreshChat(typingEnabled);
                    }
                return;
            }
            case 1: {
                ((OnBackPressedDispatcher) target).updateEnabledCallbacks();
                return;
            }
            case 0: {
                ((OnBackPressedDispatcher) target).updateEnabledCallbacks();
                return;
            }
            default: {
                ((ProfileSettingFragment) target).saveProfile();
            }
        }
    }
}
