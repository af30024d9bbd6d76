/*
 * Holds an editable copy of one ChatMessage. onViewCreated reads the arguments, copies the
 * message's values into the fragment's fields and the form, and then attaches listeners
 * (MessageEditClickListener, MessageEditCheckedListener, ToggleListener) that write back into
 * those fields as the user edits. onDateSet changes the date part of calendar. saveEdit reads the
 * fields and text views, builds a new ChatMessage with the stored id, and passes it to
 * insertMessage. The fields are state shared between the listeners and the save, so onViewCreated
 * must fill them before any of these run.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import app.database.DatabaseManager;

import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;
import com.google.android.gms.internal.ads.aq0;

import com.galnorio.WhatsUp.databinding.MessageEditBinding;
import picker.OnDateSetCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The message editor, opened by a tap on a message of the chat screen (arguments "message",
 * "lastMessageId", the id of the chat's last message, and "chatId"): its text, date and time with
 * seconds, status and forwarded flag, and for photo, video or voice messages their download
 * state, length and listened flag. Save stores the message and, when it is the chat's last one,
 * the chat's last message.
 */
public final class MessageEditFragment extends Fragment implements OnDateSetCallback {
    public static final int DEFAULT_INDEX = 0;
    public final String TAG = "MessageEditFragment";

    /**
     * Set in onCreateView; the listeners and saveEdit read it and end in a throw if it is null.
     */
    public MessageEditBinding binding;
    public ChatMessage message;
    /**
     * Both ids are null when their argument was absent; without chatId, saveEdit leaves the chat's
     * last message alone.
     */
    public Integer lastMessageId;
    public Integer chatId;
    /** The message's date and time as edited, seeded with its stored time. */
    public Calendar calendar;
    /**
     * Copies of calendar's parts, with month 0-based as Calendar.MONTH gives it; saveEdit takes
     * the time from calendar, not from these.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    public int hourOfDay;
    public int minute;
    public String messageText;
    public String sendStatus;
    public boolean forwarded;
    /** The photo or video download state (also the view-once media's). */
    public String mediaStatus;
    /**
     * Set only for voice messages; otherwise it stays null.
     */
    public String voiceStatus;
    public boolean listened;
    /** Whether view-once media was opened. */
    public boolean viewed;

    /**
     * The message travels as a Serializable argument. A null id is left out rather than stored, so
     * onViewCreated can tell it apart from 0.
     */
    public static MessageEditFragment newInstance(ChatMessage message, Integer lastMessageId, Integer chatId) {
        MessageEditFragment fragment = new MessageEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        if (lastMessageId != null) {
            args.putInt("lastMessageId", lastMessageId);
        }
        if (chatId != null) {
            args.putInt("chatId", chatId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        message = (ChatMessage) args.getSerializable("message");
        // getInt returns 0 for a missing key, so containsKey keeps an absent id null instead of 0.
        lastMessageId = args.containsKey("lastMessageId") ? args.getInt("lastMessageId") : null;
        chatId = args.containsKey("chatId") ? args.getInt("chatId") : null;
        MessageEditBinding b = binding;

        // Both views get the stored text, but saveEdit reads only msgEdEdit.
        messageText = message.message;
        b.msgEdText.setText(messageText);
        b.msgEdEdit.setText(messageText);
        calendar = Calendar.getInstance();
        // Uses the default time zone, so the parts read below are local date and time.
        calendar.setTimeInMillis(message.time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        b.dateTv.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime()));
        // 24-hour time with seconds: 9:05:07 pm shows as "21:05:07".
        b.timeTv.setText(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.getTime()));

        sendStatus = message.status;
        // Only a matching status checks a button; an unknown or null status checks none and leaves
        // sendStatus as stored.
        check(b.readRadio, "READ".equals(sendStatus));
        check(b.deliveredRadio, "DELIVERED".equals(sendStatus));
        check(b.notDeliveredRadio, "NOT_DELIVERED".equals(sendStatus));
        check(b.waitingRadio, "WAITING".equals(sendStatus));
        forwarded = message.isForward;
        b.forwardSwitch.setChecked(forwarded);

        // The media, view-once and voice parts are handled independently; when a message has both
        // media and a view-once part, the second block overwrites mediaStatus.
        if (message.media != null) {
            mediaStatus = message.media.mediaStatus;
            b.mediaLayout.setVisibility(View.VISIBLE);
            // The length is shown for images too, and saveEdit writes back whatever this view
            // holds.
            b.videoLengthTimeTv.setText(message.media.videoLength);
            // "video" picks the video group; any other extension, including null, uses the image
            // group.
            boolean video = "video".equals(message.media.extension);
            check(video ? b.videoDownloadedRadio : b.imageDownloadedRadio, "DOWNLOADED".equals(mediaStatus));
            check(video ? b.videoNotDownRadio : b.imageNotDownRadio, "NOT_DOWN".equals(mediaStatus));
            check(video ? b.videoStillDownRadio : b.imageStillDownRadio, "STILL_DOWN".equals(mediaStatus));
        }
        if (message.opened != null) {
            // No download group is shown for view-once media, so its status changes only through
            // the image or video group, which is visible only when a media part exists.
            mediaStatus = message.opened.openedMediaStatus;
            viewed = message.opened.isOpened;
            b.openedLayout.setVisibility(View.VISIBLE);
            b.viewedSwitch.setChecked(viewed);
        }
        if (message.voice != null) {
            voiceStatus = message.voice.voiceStatus;
            listened = message.voice.isListen;
            b.voiceLayout.setVisibility(View.VISIBLE);
            b.voiceLengthTimeTv.setText(message.voice.voiceDuration);
            check(b.voiceDownloadedRadio, "DOWNLOADED".equals(voiceStatus));
            check(b.voiceNotDownRadio, "NOT_DOWN".equals(voiceStatus));
            check(b.voiceStillDownRadio, "STILL_DOWN".equals(voiceStatus));
            b.listenSwitch.setChecked(listened);
            b.listenStateTv.setText(listened ? "Listened" : "Not Listen");
        }

        // Back pops the editor without saving, so every edit in the fields is dropped.
        b.backButton.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        b.timeTv.setOnClickListener(new MessageEditClickListener(this, 0));
        b.dateTv.setOnClickListener(new MessageEditClickListener(this, 1));
        b.saveButton.setOnClickListener(new MessageEditClickListener(this, 2));
        b.editButton.setOnClickListener(new MessageEditClickListener(this, 3));
        b.videoLengthTimeTv.setOnClickListener(new MessageEditClickListener(this, 4));
        b.voiceLengthTimeTv.setOnClickListener(new MessageEditClickListener(this, 5));
        // All listeners are attached after the seeding check and setChecked calls, so seeding
        // fires none of them and the fields keep the stored values.
        b.statusGroup.setOnCheckedChangeListener(new MessageEditCheckedListener(0, this));
        b.imageDownloadGroup.setOnCheckedChangeListener(new MessageEditCheckedListener(1, this));
        b.videoDownloadGroup.setOnCheckedChangeListener(new MessageEditCheckedListener(2, this));
        b.voiceDownloadGroup.setOnCheckedChangeListener(new MessageEditCheckedListener(3, this));
        b.listenSwitch.setOnCheckedChangeListener(new ToggleListener(this, 0));
        b.forwardSwitch.setOnCheckedChangeListener(new ToggleListener(this, 1));
        b.viewedSwitch.setOnCheckedChangeListener(new ToggleListener(this, 2));
    }

    /**
     * Only ever checks a button: in a RadioGroup, checking one button unchecks the others, so a
     * false needs no action.
     */
    private static void check(RadioButton button, boolean checked) {
        if (checked) {
            button.setChecked(true);
        }
    }

    /** The picked date, keeping the time of day. */
    @Override
    public void onDateSet(int dayOfMonth, int month, int year) {
        // The parameters come day first. month goes to Calendar.set unchanged, so it must be
        // 0-based, with January as 0.
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        // set(year, month, day) leaves hour, minute and second as they were, so a time picked
        // earlier survives.
        calendar.set(year, month, dayOfMonth);
        binding.dateTv.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime()));
    }

    /**
     * Stores the message as the form has it, and as the chat's last message when it is that one;
     * then closes the editor.
     */
    public final void saveEdit() {
        final MessageEditFragment messageEditFragment = this;
        final Calendar calendar2 = messageEditFragment.calendar;
        // With no picked date the message keeps its stored time, both in the message and
        // in the chat's last-message time.
        Long value;
        // calendar is null only if onViewCreated never ran.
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
        final CharSequence text = binding.msgEdEdit.getText();
        aq0.g(text, "b.msgTvEdit.text");
        String messageText;
        // An emptied text field stores null text rather than an empty string.
        if (text.length() > 0) {
            final MessageEditBinding binding2 = messageEditFragment.binding;
            if (binding2 == null) {
                aq0.z("b");
                throw null;
            }
            // Reads the field again; its text is the one just checked.
            messageText = binding2.msgEdEdit.getText().toString();
        }
        else {
            messageText = null;
        }
        // Set before the media part is built, since the new media caption is taken from this
        // field.
        messageEditFragment.messageText = messageText;
        final ChatMessage message = messageEditFragment.message;
        if (message != null) {
            // Id, chat name, phone, type, reaction and reply are carried over from the stored
            // message unchanged.
            final Integer messageId = message.id;
            final String messageType = message.chatName;
            final String sender = message.phone;
            final long messageTime = message.time;
            long longValue;
            // calendar was seeded with message.time, so with no edits the stored time is saved
            // unchanged.
            if (value != null) {
                longValue = value;
            }
            else {
                longValue = messageTime;
            }
            final String sendStatus = messageEditFragment.sendStatus;
            aq0.e(sendStatus);
            final String note = message.type;
            final boolean forwarded = messageEditFragment.forwarded;
            final MessageEditBinding binding3 = messageEditFragment.binding;
            if (binding3 == null) {
                aq0.z("b");
                throw null;
            }
            // Read from the view for every message, but used only when a media part exists.
            final String string = binding3.videoLengthTimeTv.getText().toString();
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
                // Keeps the stored URI and extension; caption, length and status come from the
                // form.
                mediaInfo = new MediaInfo(currentText, media.mediaUri, media.extension, string, mediaStatus);
            }
            else {
                mediaInfo = null;
            }
            final MessageEditBinding binding4 = messageEditFragment.binding;
            if (binding4 == null) {
                aq0.z("b");
                throw null;
            }
            final String string2 = binding4.voiceLengthTimeTv.getText().toString();
            final ChatMessage message3 = messageEditFragment.message;
            AttachmentRecord attachment;
            AttachmentRecord attachmentRecord;
            if (message3 != null && (attachment = message3.voice) != null) {
                final String voiceStatus = messageEditFragment.voiceStatus;
                aq0.e(voiceStatus);
                final boolean listened = messageEditFragment.listened;
                // Keeps the stored voice URI; status, length text and listened flag come from the
                // form.
                attachmentRecord = new AttachmentRecord(attachment.voiceUri, voiceStatus, string2, listened);
            }
            else {
                attachmentRecord = null;
            }
            final ReplyInfo openedMedia = message.reply;
            final ChatMessage message4 = messageEditFragment.message;
            OpenedMediaInfo media2;
            OpenedMediaInfo mediaInfo2;
            if (message4 != null && (media2 = message4.opened) != null) {
                final boolean viewed = messageEditFragment.viewed;
                String mediaStatus;
                if ((mediaStatus = messageEditFragment.mediaStatus) == null) {
                    mediaStatus = "DOWNLOADED";
                }
                // Keeps the stored type, URI and size; the viewed flag and status come from the
                // form.
                mediaInfo2 = new OpenedMediaInfo(media2.mediaType, media2.openedMediaUri, media2.mediaSize, viewed, mediaStatus);
            }
            else {
                mediaInfo2 = null;
            }
            // The edited text serves as both the message text and, for media, its caption.
            final ChatMessage chatMessage = new ChatMessage(messageId, messageType, sender, messageText, longValue, sendStatus, note, message.reaction, forwarded, mediaInfo, attachmentRecord, openedMedia, mediaInfo2);
            DatabaseManager.getInstance().insertMessage(chatMessage);
            final Integer lastMessageId = messageEditFragment.lastMessageId;
            // The edited message is the chat's last one, so the chat entry is updated too.
            if (aq0.b(message.id, lastMessageId)) {
                // Without a chat id the chat's last-message entry is not touched.
                final Number chatId = messageEditFragment.chatId;
                if (chatId != null) {
                    final int intValue = chatId.intValue();
                    // The time passed here equals the saved message's time, so the chat entry and
                    // the message agree.
                    DatabaseManager.getInstance().updateLastMessage(value != null ? value.longValue() : messageTime, chatMessage, intValue);
                }
            }
        }
        // This runs whether or not message was null.
        messageEditFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
