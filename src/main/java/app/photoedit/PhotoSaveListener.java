/*
 * Turns a finished photo save into a stored chat message. onSuccess reads the fragment's
 * chatModel, caption field, media type and attached message at that moment and picks the message
 * parts from the prefix of text. It then inserts the message, sets it as the chat's last message
 * through the ChatViewModel from DatabaseManager.getInstance, and closes the activity. onFailure
 * stores nothing and leaves the editor open.
 */
package app.photoedit;

import android.text.format.Formatter;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.chat3.ChatViewModel;
import app.database.DatabaseManager;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.ReplyInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;

/**
 * Pairs the caption fragment with one text value. Both fields are final.
 *
 * <p>It hears how saving the edited photo went (PhotoCaptionFragment.saveEditedPhoto): the
 * text is the type of message to store, "MEDIA_SENDER"/"MEDIA_RECEIVED",
 * "REPLY_MEDIA_SEND"/"REPLY_MEDIA_RECEIVED" or "OPENED_SEND"/"OPENED_RECEIVE". Once the JPEG is
 * written, the message is stored in the chat with the photo and the caption, as the kind picked
 * (the editor's mediaType, "image" or "video"; view-once media in
 * its opened group, a reply with the quoted message), becomes the chat's last message, and the
 * editor closes onto the chat.
 */
public final class PhotoSaveListener implements PhotoEditor.OnSaveListener {
    public final PhotoCaptionFragment editor;
    public final String text;

    public PhotoSaveListener(PhotoCaptionFragment editor, String text) {
        this.editor = editor;
        this.text = text;
    }

    @Override
    public void onSuccess(String imagePath) {
        FragmentActivity activity = editor.requireActivity();
        ChatRecord chat = editor.chatModel;
        // Read when saving ends, so whatever was typed until then is kept; it becomes the message
        // text and, for non-opened media, the media caption too.
        String caption = editor.binding.writeCaption.getText().toString();
        MediaInfo media = null;
        OpenedMediaInfo opened = null;
        ReplyInfo reply = null;
        // Exactly one of media and opened is built: OPENED types get only the opened part, and
        // every other type gets only the media part.
        if (text.startsWith("OPENED")) {
            // File.length gives 0 for a missing file, so the size text then shows zero bytes.
            String size = Formatter.formatShortFileSize(activity, new File(imagePath).length());
            opened = new OpenedMediaInfo(editor.getMediaType(), imagePath, size, false, "DOWNLOADED");
        } else {
            media = new MediaInfo(caption, imagePath, editor.getMediaType(), null, "DOWNLOADED");
        }
        // A REPLY type without an attached message is stored with no quote.
        if (text.startsWith("REPLY") && editor.attachedMessage != null) {
            reply = ChatDetailsActivity.quoteOf(editor.attachedMessage);
        }
        // One timestamp serves both the message and the chat's last-message time, so the two
        // match.
        long time = System.currentTimeMillis();
        ChatMessage message = new ChatMessage(null, chat.name, chat.phone, caption, time, "READ", text, null, false,
                media, null, reply, opened);
        ChatViewModel vm = DatabaseManager.getInstance();
        vm.insertMessage(message);
        vm.updateLastMessage(time, message, chat.chatsId);
        // The whole activity finishes, not only the fragment, and this happens only on success.
        activity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(editor.requireContext(), "Failed to save the photo", Toast.LENGTH_SHORT).show();
    }
}
