/*
 * Runs one chat screen around a ChatRecord and reads and writes messages through the ChatViewModel
 * singleton from DatabaseManager. Typed text, menu notices and reactions become ChatMessage rows,
 * and each stored row also updates the chat's last message, both in the database and in
 * currentChat. A long press fills the selection fields that the copy, delete and options buttons
 * read, and clearSelection empties them. The chat form, the message editor and the wallpaper
 * screen are added over android.R.id.content on the back stack, which the back handler pops.
 */
package com.galnorio.WhatsUp;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnorio.WhatsUp.databinding.ChatDetailsBinding;
import app.chat.click.SwipeToReplyCallback;
import app.chat.click.DeferredClickAction;
import app.chat.click.DeleteMessageListener;
import app.chat.click.MessageOptionsClickListener;
import app.chat.click.MessageSpacingDecoration;
import app.chat2.ChatAdapter;
import app.chat3.ChatViewModel;
import app.chat3.DeleteMessageKt;
import app.database.DatabaseManager;
import app.listener.ItemClickListener;
import app.status.AddChatFragment;
import app.status.MessageEditFragment;
import app.status.WallpaperFragment;

import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.google.android.gms.internal.ads.aq0;

import chatdetails.ChatDetailsHost;
import consent.AdHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The chat screen: one chat (the Intent extra "chat", a ChatRecord) with its contact in the bar,
 * its messages in the list, and a text field whose two buttons store the text as sent by you or
 * as received from the contact. Tapping the contact in the bar opens the chat form
 * (AddChatFragment) with this screen as its host, so saving the form refreshes the bar.
 */
public class ChatDetailsActivity extends AppCompatActivity implements ItemClickListener, ChatDetailsHost {
    public static int DEFAULT_FLAG;

    /** The screen's views; rView is the same binding under the name the swipe code uses. */
    public ChatDetailsBinding bd;
    public ChatDetailsBinding rView;
    public ChatAdapter mAdapter;
    /** The rows shown, the same list the adapter holds: this chat's messages with date rows. */
    public ArrayList<ChatMessage> messages;
    public Long firstMessageTime;
    /** The long-pressed message, its row and its text, while the selection bar shows. */
    public ChatMessage selectedMessage;
    public Integer selectedPosition;
    /**
     * Holds at most the one long-pressed message; it is never null because it is set here.
     */
    public ArrayList<ChatMessage> selectedItems = new ArrayList<>();
    public String messageText;
    /** The message the next one replies to, set by a swipe. */
    public ChatMessage replyMessage;
    public ChatViewModel vm;
    public ChatRecord currentChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bd = ChatDetailsBinding.inflate(getLayoutInflater());
        rView = bd;
        setContentView(bd.getRoot());
        // The screen needs this extra: currentChat is dereferenced below without a check, so
        // starting without "chat" fails in onCreate.
        currentChat = (ChatRecord) getIntent().getSerializableExtra("chat");
        if (DatabaseManager.getInstance() == null) {
            // Started without MainActivity (a restored task): the same database, unscoped.
            DatabaseManager.initialize(getApplicationContext());
        }
        // vm is the same object that addReaction reaches directly through
        // DatabaseManager.getInstance().
        vm = DatabaseManager.getInstance();
        messages = new ArrayList<>();

        mAdapter = new ChatAdapter(this, currentChat.imgUri, null, this);
        bd.chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bd.chatRecyclerView.setAdapter(mAdapter);
        bd.chatRecyclerView.addItemDecoration(new MessageSpacingDecoration());
        // Swipes on rows go to SwipeToReplyCallback with this activity. Within this class only
        // clearReply writes replyMessage, and it sets it to null.
        new ItemTouchHelper(new SwipeToReplyCallback(this)).attachToRecyclerView(bd.chatRecyclerView);

        // The bar is filled before any message arrives, from the chat as it was passed in. With
        // typing false, the status shows online, last seen or nothing.
        refreshChat(false);
        // Messages are observed by the chat's phone, while last-message updates go by chatsId.
        // Each emitted list goes to submitData together with the list view.
        vm.observeMessages(currentChat.phone).observe(this, list -> ChatDetailsDataKt.submitData(this, list, bd.chatRecyclerView));

        // The back arrow goes through the dispatcher rather than finish(), so it closes a
        // selection, the overlay or the top fragment first, just like the system back.
        bd.chatBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // chatMenu's id is not menu_wallpaper, so onViewTapped takes its second branch and opens
        // the overlay.
        bd.chatMenu.setOnClickListener(this::onViewTapped);
        bd.chatTitleLayout.setOnClickListener(v -> openChatForm());
        // A tap on the overlay acts as back, and the handler below turns that into closing the
        // overlay.
        bd.overlayLayout.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The wallpaper item waits for AdHelper.showAdThen before DeferredClickAction runs with
        // this activity, kind 0 and the tapped view.
        bd.menuWallpaper.setOnClickListener(v -> AdHelper.showAdThen(this, new DeferredClickAction(this, 0, v)));
        bd.menuBlock.setOnClickListener(v -> addNotice("BLOCK"));
        bd.menuMissedVoice.setOnClickListener(v -> addNotice("VOICE_CALL"));
        bd.menuMissedVideo.setOnClickListener(v -> addNotice("VIDEO_CALL"));
        // Both send buttons share sendMessage; only the sender flag differs, and it picks the sent
        // or received family of types.
        bd.sendAsYou.setOnClickListener(v -> sendMessage(true));
        bd.sendAsContact.setOnClickListener(v -> sendMessage(false));
        // The camera picks a photo or video for the caption editor, replying to the pending reply if any.
        bd.chatCamera.setOnClickListener(v -> startActivity(new android.content.Intent(this, PickMediaActivity.class).putExtra("chat", currentChat).putExtra("attached_message", replyMessage)));
        bd.replyClose.setOnClickListener(v -> clearReply());
        bd.selectionClose.setOnClickListener(v -> clearSelection());
        bd.selectionCopy.setOnClickListener(v -> ChatDetailsDataKt.copyMessageText(this));
        bd.selectionDelete.setOnClickListener(v -> confirmDeleteSelected());
        // The options button only acts while a message is selected; with none, a click does
        // nothing.
        bd.selectionOptions.setOnClickListener(v -> {
            if (selectedMessage != null) {
                showMessageOptions(selectedMessage);
            }
        });

        // The callback is bound to this activity's lifecycle and always enabled, so it replaces
        // the default finish on back.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The selection is checked first, so when one is open a back press only leaves the
                // selection and keeps any overlay or fragment.
                if (bd.selectionBar.getVisibility() == View.VISIBLE) {
                    clearSelection();
                    return;
                }
            ChatDetailsActivity chatDetailsActivity = ChatDetailsActivity.this;
            ChatDetailsBinding chatDetailsBinding = chatDetailsActivity.bd;
            if (chatDetailsBinding == null) {
                aq0.z("bd");
                throw null;
            }
            // An open overlay is closed first; otherwise the back stack is popped or the activity ends.
            if (chatDetailsBinding.overlayLayout.getVisibility() != 0) {
                int backStackCount = chatDetailsActivity.getSupportFragmentManager().getBackStackEntryCount();
                // With nothing on the back stack the activity finishes.
                if (backStackCount > 0) {
                    chatDetailsActivity.getSupportFragmentManager().popBackStack();
                    return;
                } else {
                    chatDetailsActivity.finish();
                    return;
                }
            } else {
                ChatDetailsBinding chatDetailsBinding2 = chatDetailsActivity.bd;
                if (chatDetailsBinding2 == null) {
                    aq0.z("bd");
                    throw null;
                }
                // 8 and 0 are View.GONE and View.VISIBLE: the overlay hides and the chat's default
                // layout returns.
                chatDetailsBinding2.overlayLayout.setVisibility(8);
                ChatDetailsBinding chatDetailsBinding3 = chatDetailsActivity.bd;
                if (chatDetailsBinding3 == null) {
                    aq0.z("bd");
                    throw null;
                }
                chatDetailsBinding3.defaultLayout.setVisibility(0);
            }
            }
        });
    }

    /**
     * Shows the chat in the bar: photo, name (the number when it has none) and "typing...",
     * "online", the last-seen time or nothing; and its wallpaper behind the list.
     */
    public void refreshChat(boolean typing) {
        ChatRecord chat = currentChat;
        // A null name falls back to the phone number, the same fallback quoteOf uses for senders.
        bd.chatName.setText(chat.name != null ? chat.name : chat.phone);
        if (chat.imgUri != null) {
            bd.chatAvatar.setImageURI(chat.imgUri);
        }
        // Precedence runs typing, then online, then last seen. An online chat with a visible last
        // seen still shows "online", and with neither flag set the status line is hidden.
        String status;
        if (typing) {
            status = "typing...";
        } else if (chat.isOnline) {
            status = "online";
        } else if (chat.isLastSeenVisible) {
            status = "last seen " + lastSeenText(chat.lastSeenTime);
        } else {
            status = null;
        }
        bd.chatStatus.setText(status);
        bd.chatStatus.setVisibility(status == null ? View.GONE : View.VISIBLE);
        // applyWallpaper writes the chat's own values back into currentChat, so here it changes
        // only the view.
        applyWallpaper(chat.wallpaperUri, chat.wallpaperColor);
    }

    /** Opens the chat form for this chat over the screen; saving it calls refreshChat. */
    public void openChatForm() {
        AddChatFragment form = new AddChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("chat", currentChat);
        form.setArguments(args);
        // This is set before commit, which runs the transaction later, so chatHost is in place
        // before the form is created.
        form.chatHost = this;
        // add, not replace, keeps this screen's views under the form, and addToBackStack lets back
        // or popBackStack remove it.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("add_chat_dialog")
                .add(android.R.id.content, form)
                .commit();
    }

    /** "today at 3:05 PM", "yesterday at 3:05 PM", else the date. */
    private static String lastSeenText(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar day = Calendar.getInstance();
        // clock uses the device locale with a 12-hour pattern, for example "3:05 PM", and the same
        // text follows "today at" or "yesterday at".
        String clock = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(time));
        if (sameDay(day, then)) {
            return "today at " + clock;
        }
        // day starts as now, and stepping it back one day lets the same sameDay test catch
        // yesterday. Calendar.add also rolls the year, so on the first day of a year the last day
        // of the year before still counts as yesterday.
        day.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(day, then)) {
            return "yesterday at " + clock;
        }
        // Anything older, or a time after today, gets only the date as day/month/year.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(time));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both fields are needed, because DAY_OF_YEAR alone would match the same day in different
        // years.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Stores the field's text as a message of this chat, sent by you (mine) or received from the
     * contact, and makes it the chat's last message. Emoji-only text gets the emoji rows, text in
     * Arabic script (Urdu) the Urdu rows, and text written while a reply is pending a reply row
     * that quotes the replied message. Empty text stores nothing.
     */
    public void sendMessage(boolean mine) {
        String text = bd.messageEdit.getText().toString();
        // Blank text, including spaces only, returns before anything is stored and leaves the
        // field as it is.
        if (text.trim().isEmpty()) {
            return;
        }
        String type;
        ReplyInfo reply = null;
        // The order sets precedence: a pending reply wins over emoji and Urdu, so an emoji-only
        // reply is stored as REPLY_SEND or REPLY_RECEIVED, not as an emoji type.
        if (replyMessage != null) {
            type = mine ? "REPLY_SEND" : "REPLY_RECEIVED";
            reply = quoteOf(replyMessage);
        } else if (isEmojiOnly(text)) {
            // Emoji is tested before Urdu. Both can never hold at once, because an Arabic letter
            // makes isEmojiOnly return false.
            type = mine ? "SEND_EMOJI" : "RECEIVE_EMOJI";
        } else if (isUrdu(text)) {
            type = mine ? "SEND_URDU" : "RECEIVE_URDU";
        } else {
            type = mine ? "SEND" : "RECEIVED";
        }
        // The untrimmed text is stored; trimming served only the blank check.
        storeMessage(text, type, reply);
        bd.messageEdit.setText("");
        // Sending ends the reply. The next message is a plain one unless replyMessage is set
        // again.
        clearReply();
    }

    /**
     * A menu item's row (BLOCK, VOICE_CALL or VIDEO_CALL): the overlay closes and the message is
     * stored in this chat at the current time.
     */
    public void addNotice(String type) {
        // Notices are chosen from the overlay menu, so the overlay is closed before the row is
        // stored.
        bd.overlayLayout.setVisibility(View.GONE);
        bd.defaultLayout.setVisibility(View.VISIBLE);
        // A notice carries no text; its type, for example BLOCK, alone says what the row is, and
        // it becomes the chat's last message like any sent text.
        storeMessage(null, type, null);
    }

    /** Stores a message of this type now in this chat, which it becomes the last message of. */
    private void storeMessage(String text, String type, ReplyInfo reply) {
        // One timestamp serves the message, the database's last-message update and currentChat, so
        // all three agree.
        long time = System.currentTimeMillis();
        ChatMessage message = new ChatMessage(null, currentChat.name, currentChat.phone, text, time, "READ", type, null, false, null, null, reply, null);
        // This method writes only through vm and to currentChat; messages and the adapter are not
        // touched.
        vm.insertMessage(message);
        vm.updateLastMessage(time, message, currentChat.chatsId);
        // currentChat is updated in memory too, so the chat passed later to the form, the
        // wallpaper screen or the camera carries the new last message.
        currentChat.lastMessage = message;
        currentChat.lastMsgTime = time;
    }

    /** The reply group of a message that quotes quoted: its id, text, type, sender, media and length. */
    public static ReplyInfo quoteOf(ChatMessage quoted) {
        String mediaUri = null;
        String duration = null;
        // Media wins over an opened item, and voice, checked last, overrides both: a message with
        // media and voice quotes the voice URI and the voice duration.
        if (quoted.media != null) {
            mediaUri = quoted.media.mediaUri;
            duration = quoted.media.videoLength;
        } else if (quoted.opened != null) {
            // An opened item supplies only a URI, so its duration stays null.
            mediaUri = quoted.opened.openedMediaUri;
        }
        if (quoted.voice != null) {
            mediaUri = quoted.voice.voiceUri;
            duration = quoted.voice.voiceDuration;
        }
        // A quote from a chat without a name shows the phone number.
        String name = quoted.chatName != null ? quoted.chatName : quoted.phone;
        return new ReplyInfo(quoted.id, quoted.message, quoted.type, name, mediaUri, duration);
    }

    /** True when the text, white space aside, is made of emoji only. */
    static boolean isEmojiOnly(String text) {
        // found records whether any emoji was seen, so an empty or whitespace-only string returns
        // false.
        boolean found = false;
        // The loop steps by code point, not by char, so a character stored as a surrogate pair is
        // tested once as a whole.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp)) {
                continue;
            }
            // These code points are skipped without setting found, so text made of them alone is
            // not emoji-only.
            boolean joiner = cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x20E3
                    || (cp >= 0x1F3FB && cp <= 0x1F3FF) || (cp >= 0xE0020 && cp <= 0xE007F);
            if (joiner) {
                continue;
            }
            // A code point passes if Java types it OTHER_SYMBOL or it lies in either listed range.
            // The first one that fails ends the loop with false, so an emoji followed by a Latin
            // letter fails at the letter.
            boolean emoji = Character.getType(cp) == Character.OTHER_SYMBOL
                    || (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF);
            if (!emoji) {
                return false;
            }
            found = true;
        }
        return found;
    }

    /** True when the text has letters of the Arabic script, which Urdu is written in. */
    static boolean isUrdu(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            // One Arabic-script letter is enough, so a Latin sentence with a single Arabic word
            // counts. Digits and marks are ignored because they are not letters.
            if (Character.isLetter(cp) && Character.UnicodeScript.of(cp) == Character.UnicodeScript.ARABIC) {
                return true;
            }
        }
        return false;
    }

    /** Hides the reply bar and forgets the message being replied to. */
    public void clearReply() {
        replyMessage = null;
        bd.replyLayout.setVisibility(View.GONE);
        // The card's background is reset as part of leaving the reply state, which every send also
        // goes through.
        bd.messageCard.setBackgroundResource(R.drawable.bg_chat_message_card);
    }

    /**
     * A tap on a row: a deleted message offers to restore it, any other opens the message editor
     * over the screen.
     */
    public void onMessageClick(ChatMessage message) {
        if ("BLOCK".equals(message.type)) {
            // The block row's tap unblocks: the BLOCK message is deleted as a selected one is.
            selectedMessage = message;
            selectedPosition = messages.indexOf(message);
            // deleteSelectedMessage dismisses whatever dialog it is given, so a new dialog that
            // was never shown is passed. The row is removed like a confirmed delete, without
            // asking.
            deleteSelectedMessage(new AlertDialog.Builder(this).create());
            return;
        }
        // Deleted rows in either direction offer a restore instead of the editor.
        // DeleteMessageListener receives the message for the Restore button, and Cancel only
        // closes the dialog.
        if ("DELETED_SEND".equals(message.type) || "DELETED_RECEIVE".equals(message.type)) {
            new AlertDialog.Builder(this)
                    .setMessage("Restore this message?")
                    .setPositiveButton("Restore", new DeleteMessageListener(this, message))
                    .setNegativeButton("Cancel", null)
                    .show();
            return;
        }
        // The editor gets the clicked message, the newest message's id and the chat id, and it is
        // added over the screen on the back stack.
        MessageEditFragment editor = MessageEditFragment.newInstance(message, lastMessageId(), currentChat.chatsId);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("MessageEditFragment")
                .add(android.R.id.content, editor)
                .commit();
    }

    /** The id of the chat's newest message (the last row that is not a date or the notice). */
    private Integer lastMessageId() {
        // Scans from the end and skips DATE and ENCRYPTED rows: rows ENCRYPTED, DATE, message 5,
        // DATE, message 9 give 9, and a list of only such rows gives null.
        for (int i = messages.size() - 1; i >= 0; i--) {
            String type = messages.get(i).type;
            if (!"DATE".equals(type) && !"ENCRYPTED".equals(type)) {
                return messages.get(i).id;
            }
        }
        return null;
    }

    /** The name the sent text, emoji and Urdu rows report a tap under. */
    public void onMessageClicked(ChatMessage message) {
        onMessageClick(message);
    }

    /**
     * A long press selects the message (the selection bar with copy and delete replaces the
     * chat's bar) and shows its options: the six reactions and delete.
     */
    public void onMessageLongClick(int position, ChatMessage message) {
        selectedMessage = message;
        selectedPosition = position;
        // Clearing before adding keeps exactly one message selected, so a second long press
        // replaces the selection instead of extending it.
        selectedItems.clear();
        selectedItems.add(message);
        // For a notice row, which is stored without text, messageText is null.
        messageText = message.message;
        // The chat's bar is swapped for the selection bar; clearSelection, the delete path and the
        // back handler swap them back.
        bd.defaultBar.setVisibility(View.GONE);
        bd.selectionBar.setVisibility(View.VISIBLE);
        showMessageOptions(message);
    }

    /** The options dialog of a message: reactions (1 to 5, and SORRY) and delete (0). */
    public void showMessageOptions(ChatMessage message) {
        View view = getLayoutInflater().inflate(R.layout.message_options_dialog, null);
        // All seven listeners get the same message and dialog; only the trailing number differs,
        // following the row order delete, like, heart, laugh, wow, sad, sorry.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.options_delete).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 0));
        view.findViewById(R.id.options_like).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 1));
        view.findViewById(R.id.options_heart).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 2));
        view.findViewById(R.id.options_laugh).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 3));
        view.findViewById(R.id.options_wow).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 4));
        view.findViewById(R.id.options_sad).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 5));
        view.findViewById(R.id.options_sorry).setOnClickListener(new MessageOptionsClickListener(this, message, dialog, 6));
        dialog.show();
    }

    /** Gives the message the reaction (LIKE, HEART, LAUGH, WOW, SAD or SORRY) and stores it. */
    public static void addReaction(ChatMessage message, String reaction) {
        // The new reaction replaces any earlier one. It is written through the DatabaseManager
        // singleton, so this static method needs no activity.
        message.reaction = reaction;
        DatabaseManager.getInstance().insertMessage(message);
    }

    /** Leaves the selection: the chat's bar comes back. */
    public void clearSelection() {
        // All four selection fields are reset together, so afterwards the options button, which
        // checks selectedMessage, does nothing.
        selectedMessage = null;
        selectedPosition = null;
        selectedItems.clear();
        messageText = null;
        bd.selectionBar.setVisibility(View.GONE);
        bd.defaultBar.setVisibility(View.VISIBLE);
    }

    /** Asks before deleting the selected message for good. */
    public void confirmDeleteSelected() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Delete this message?")
                .setPositiveButton("Delete", null)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.show();
        // getButton works only once the dialog is shown, so the listener is attached after show.
        // Replacing the button's listener also stops its automatic dismiss, which
        // deleteSelectedMessage does itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> deleteSelectedMessage(dialog));
    }

    /**
     * Removes the selected message from the list and the database, updates the chat's last
     * message, resets the bars and closes the dialog (payload).
     */
    public final void deleteSelectedMessage(Object payload) {
        // Delete the selected message
        ChatDetailsActivity chatDetailsActivity = this;
        // payload must be an AlertDialog or this cast throws; both the confirm dialog and the one
        // onMessageClick creates are.
        AppCompatDialog alertDialog2 = (AlertDialog) payload;
        int detailsFlag = ChatDetailsActivity.DEFAULT_FLAG;
        aq0.h(chatDetailsActivity, "this$0");
        aq0.h(alertDialog2, "$dialog");
        ChatMessage chatMessage = chatDetailsActivity.selectedMessage;
        // Without a selected message this block is skipped, but the dialog is still
        // dismissed and the toolbars are still reset below.
        if (chatMessage != null) {

            ArrayList messages = chatDetailsActivity.messages;
            if (messages == null) {
                aq0.z("messages");
                throw null;
            }
            // The item leaves the list before the adapter is told, so selectedPosition
            // must still hold the index the item had before removal.
            messages.remove(chatMessage);
            ChatAdapter adapter = chatDetailsActivity.mAdapter;
            if (adapter == null) {
                aq0.z("mAdapter");
                throw null;
            }
            Integer position = chatDetailsActivity.selectedPosition;
            aq0.e(position);
            adapter.notifyItemRemoved(position.intValue());

            try {

                ChatViewModel chatViewModel = chatDetailsActivity.vm;
                if (chatViewModel == null) {
                    aq0.z("vm");
                    throw null;
                }
                // The work below is keyed by the message's own id, so it does not depend
                // on where the item sat in the list.
                Integer messageId = chatMessage.id;
                aq0.e(messageId);
                int intValue = messageId.intValue();

                // The delete is launched on the IO dispatcher in a new scope and is not awaited.
                // The toast and the last-message update below therefore run without waiting for
                // the database.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteMessageKt.deleteMessage(chatViewModel, intValue, c));

                // This toast follows as soon as the call above returns. The catch sees
                // only exceptions thrown inside this block.
                Toast.makeText(chatDetailsActivity, "Successfully Deleted", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(chatDetailsActivity, "Failed to Delete, Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            // The chat's preview is recomputed from the in-memory list after the removal, not read
            // back from the database.
            ChatRecord chatRecord = chatDetailsActivity.currentChat;
            if (chatRecord != null) {
                ArrayList messages2 = chatDetailsActivity.messages;
                if (messages2 == null) {
                    aq0.z("messages");
                    throw null;
                }
                // Exactly 2 remaining entries clear the preview text and time and save the
                // record through insertChat. For example, 3 entries before the removal
                // lead here. Other counts take their preview from the message read in the
                // else branch.
                if (messages2.size() == 2) {
                    chatRecord.lastMessage = null;
                    chatRecord.lastMsgTime = null;
                    ChatViewModel chatViewModel2 = chatDetailsActivity.vm;
                    if (chatViewModel2 == null) {
                        aq0.z("vm");
                        throw null;
                    }
                    chatViewModel2.insertChat(chatRecord);
                } else {
                    ArrayList messages3 = chatDetailsActivity.messages;
                    if (messages3 == null) {
                        aq0.z("messages");
                        throw null;
                    }
                    // The message read here becomes the chat preview. It is passed with
                    // its own time and the open chat's id.
                    Object lastItem = messages3.get(messages3.size() - 1);
                    aq0.g(lastItem, "messages[messages.lastIndex]");
                    ChatMessage chatMessage2 = (ChatMessage) lastItem;
                    ChatViewModel chatViewModel3 = chatDetailsActivity.vm;
                    if (chatViewModel3 == null) {
                        aq0.z("vm");
                        throw null;
                    }
                    Long l = chatMessage2.time;
                    // The chat id is read again from currentChat, which the check above has
                    // already found to be non-null.
                    ChatRecord chatRecord2 = chatDetailsActivity.currentChat;
                    Integer chatId = null;
                    if (chatRecord2 != null) {
                        chatId = chatRecord2.chatsId;
                    }
                    aq0.e(chatId);
                    chatViewModel3.updateLastMessage(l, chatMessage2, chatId);
                }
            }
            ChatDetailsBinding chatDetailsBinding = chatDetailsActivity.bd;
            if (chatDetailsBinding == null) {
                aq0.z("bd");
                throw null;
            }
            chatDetailsBinding.defaultBar.setVisibility(0);
            ChatDetailsBinding chatDetailsBinding2 = chatDetailsActivity.bd;
            if (chatDetailsBinding2 == null) {
                aq0.z("bd");
                throw null;
            }
            chatDetailsBinding2.selectionBar.setVisibility(8);
            // Clearing the selection and the position means the next long press starts
            // with nothing selected.
            ArrayList selectedItems = chatDetailsActivity.selectedItems;
            if (selectedItems != null) {
                selectedItems.clear();
            }
            chatDetailsActivity.selectedPosition = null;
        }
        // This runs even when no message was selected, so the dialog always closes and the
        // default toolbar always comes back.
        alertDialog2.dismiss();
        ChatDetailsBinding chatDetailsBinding3 = chatDetailsActivity.bd;
        if (chatDetailsBinding3 == null) {
            aq0.z("bd");
            throw null;
        }
        chatDetailsBinding3.defaultBar.setVisibility(0);
        ChatDetailsBinding chatDetailsBinding4 = chatDetailsActivity.bd;
        if (chatDetailsBinding4 == null) {
            aq0.z("bd");
            throw null;
        }
        chatDetailsBinding4.selectionBar.setVisibility(8);
    }

    /**
     * The bar's menu button opens the screen's menu over the chat; its Wallpaper item closes it
     * and opens the wallpaper screen for this chat (Block and the missed calls: addNotice).
     */
    public void onViewTapped(View view) {
        // Only a view with the menu_wallpaper id takes this branch; the bar's chatMenu button
        // reaches the second branch and just shows the overlay.
        if (view.getId() == R.id.menu_wallpaper) {
            // The overlay closes before the wallpaper screen is added, so back from that screen
            // returns to the plain chat.
            bd.overlayLayout.setVisibility(View.GONE);
            bd.defaultLayout.setVisibility(View.VISIBLE);
            WallpaperFragment wallpaper = new WallpaperFragment();
            Bundle args = new Bundle();
            // The wallpaper screen receives currentChat, which already holds the wallpaper last
            // applied here.
            args.putSerializable("chat", currentChat);
            wallpaper.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack("WallpaperFragment")
                    .add(android.R.id.content, wallpaper)
                    .commit();
            return;
        }
        bd.overlayLayout.setVisibility(View.VISIBLE);
        bd.defaultLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the chat's wallpaper behind the list: the image at uri, else the colour resource,
     * else the default colour.
     */
    public void applyWallpaper(String uri, Integer colorRes) {
        // currentChat is updated before the view, so later screens given this chat see the
        // wallpaper that is showing.
        currentChat.wallpaperUri = uri;
        currentChat.wallpaperColor = colorRes;
        // Any non-null uri wins, even when colorRes is set too.
        if (uri != null) {
            bd.chatWallpaper.setImageURI(Uri.parse(uri));
        } else {
            // colorRes is a colour resource id resolved through ContextCompat. With both values
            // null, as for a chat never given a wallpaper, default_bg_color is shown.
            bd.chatWallpaper.setImageDrawable(new ColorDrawable(ContextCompat.getColor(this, colorRes != null ? colorRes : R.color.default_bg_color)));
        }
    }

    /** Same as applyWallpaper, under the name the wallpaper screen's "Set default" uses. */
    public void updateBackground(String uri, Integer colorRes) {
        applyWallpaper(uri, colorRes);
    }

    /** The length of a voice note as m:ss ("0:00" when the file can't be read). */
    public static String formatDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata is a count of milliseconds, so "65432" gives 65 seconds and "1:05". A
            // missing value gives "0:00", and text that is not a number throws and is caught
            // below.
            long seconds = value == null ? 0 : Long.parseLong(value) / 1000;
            // Minutes are not wrapped into hours: 3725 seconds shows "62:05".
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        } catch (RuntimeException e) {
            return "0:00";
        } finally {
            try {
                // release can throw, so it is wrapped; a failure there does not replace the text
                // already returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
