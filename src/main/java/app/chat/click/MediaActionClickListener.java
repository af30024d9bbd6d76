/*
 * Routes taps from the photo editor and the voice rows by actionType: 4 applies a palette colour
 * to whichever editor sheet owns the palette, 5 and 6 play or pause a voice message in the
 * received or sent list, and 13 places a chosen emoji on the photo. owner and payload are fixed at
 * construction and cast per branch, so a mismatched pair throws ClassCastException on the first
 * tap; any other actionType does nothing. The voice branches keep one MediaPlayer per adapter in
 * its mediaPlayer and mediaPath fields, which every tap in that list reads and replaces.
 */
package app.chat.click;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.ads.aq0;

import app.chat2.ColorPickerAdapter;
import app.chat2.ColorPickerListener;
import app.chat2.ColorPickerViewHolder;
import app.chat2.SenderVoiceAdapter;
import app.chat2.VoiceReceiverAdapter;
import app.photoedit.AddTextDialogFragment;
import app.photoedit.CaptionActionListener;
import app.photoedit.CaptionMediaListener;
import app.photoedit.CaptionSaveListener;
import app.photoedit.ColorSelectListener;
import app.photoedit.EmojiDialog;
import app.photoedit.EmojiViewHolder;
import app.photoedit.PhotoCaptionFragment;
import app.photoedit.PropertiesDialog;
import app.photoedit.ShapesDialog;

import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

import java.io.IOException;

/**
 * The photo editor's and the voice rows' cases of ActionClickListener2, moved here: 4 a colour
 * swatch, 5 and 6 the play button of a received and a sent voice message, 13 an emoji. owner and
 * payload are cast to the types the case expects.
 */
public final class MediaActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    /**
     * owner and payload hold different types per branch, e.g. for 5 the receiver adapter and the
     * tapped message.
     */
    public final int actionType;

    public MediaActionClickListener(Object owner, int actionType, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        int actionType = this.actionType;
        Object payload = this.payload;
        Object owner = this.owner;
        // source is only filled in by branches 5 and 6, from the message's voice attachment.
        String source = null;

        switch (actionType) {
            case 4:
                // The color comes from colors at the holder's current adapter position. Without a
                // listener the tap does nothing.
                ColorPickerAdapter colorPickerAdapter = (ColorPickerAdapter) owner;
                ColorPickerViewHolder colorPickerViewHolder = (ColorPickerViewHolder) payload;
                int itemType = ColorPickerViewHolder.TYPE_ITEM;
                aq0.h(colorPickerAdapter, "this$0");
                aq0.h(colorPickerViewHolder, "this$1");
                ColorPickerListener colorPickerListener = colorPickerAdapter.listener;
                if (colorPickerListener != null) {
                    // The position is read at tap time, so a holder now at position 3 takes
                    // colors.get(3) even if it was bound elsewhere before.
                    int adapterPosition = colorPickerViewHolder.getAdapterPosition();
                    // colors holds boxed Numbers; intValue unboxes the colour int that all three
                    // targets receive.
                    int color = ((Number) colorPickerAdapter.colors.get(adapterPosition)).intValue();
                    // The adapter's listener must be a ColorSelectListener; its type and fragment
                    // say which sheet the colour is for.
                    ColorSelectListener colorSelectListener = (ColorSelectListener) colorPickerListener;
                    int index = colorSelectListener.type;
                    Object fragment = colorSelectListener.fragment;
                    // index picks the target: 0 for PropertiesDialog, 1 for ShapesDialog, and
                    // anything else for AddTextDialogFragment.
                    switch (index) {
                        case 0:
                            PropertiesDialog propertiesDialog = (PropertiesDialog) fragment;
                            // Without a callback the tap is ignored and the sheet stays open.
                            if (propertiesDialog.callback != null) {
                                // The sheet is dismissed before the colour reaches the editor, so
                                // it closes even when no shapeBuilder exists yet.
                                propertiesDialog.dismiss();
                                CaptionMediaListener captionMediaListener = propertiesDialog.callback;
                                if (captionMediaListener != null) {
                                    // The callback must be the PhotoCaptionFragment, whose
                                    // shapeBuilder and photoEditor take the colour.
                                    PhotoCaptionFragment photoCaptionFragment = (PhotoCaptionFragment) captionMediaListener;
                                    ShapeBuilder shapeBuilder = photoCaptionFragment.shapeBuilder;
                                    // With no shapeBuilder yet, the colour is dropped and nothing
                                    // else changes.
                                    if (shapeBuilder != null) {
                                        // After its color changes, the builder is handed to the
                                        // drawing view again. With no drawing view, only the
                                        // builder holds the new color.
                                        shapeBuilder.withShapeColor(color);
                                        PhotoEditor photoEditor = photoCaptionFragment.photoEditor;
                                        if (photoEditor == null) {
                                            aq0.z("photoEditor");
                                            throw null;
                                        }
                                        photoEditor.setShape(shapeBuilder);
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        case 1:
                            // Same steps as case 0 for the shapes sheet, with the callback typed
                            // as CaptionActionListener.
                            ShapesDialog shapesDialog = (ShapesDialog) fragment;
                            if (shapesDialog.callback != null) {
                                shapesDialog.dismiss();
                                CaptionActionListener captionActionListener = shapesDialog.callback;
                                aq0.e(captionActionListener);
                                PhotoCaptionFragment photoCaptionFragment2 = (PhotoCaptionFragment) captionActionListener;
                                ShapeBuilder shapeBuilder2 = photoCaptionFragment2.shapeBuilder;
                                // As in case 0, a missing shapeBuilder means the closed sheet
                                // leaves the colour unused.
                                if (shapeBuilder2 != null) {
                                    shapeBuilder2.withShapeColor(color);
                                    PhotoEditor photoEditor2 = photoCaptionFragment2.photoEditor;
                                    if (photoEditor2 == null) {
                                        aq0.z("photoEditor");
                                        throw null;
                                    }
                                    photoEditor2.setShape(shapeBuilder2);
                                    return;
                                }
                                return;
                            }
                            return;
                        default:
                            // This sheet is not dismissed, unlike cases 0 and 1, so it stays open
                            // after each colour tap.
                            AddTextDialogFragment addTextDialogFragment = (AddTextDialogFragment) fragment;
                            // The text branch stores the color in colorCode and also tints the
                            // input text at once.
                            addTextDialogFragment.colorCode = color;
                            // inputEditText must be set by the time a colour is tapped, since
                            // setTextColor is called on it.
                            TextView textView = addTextDialogFragment.inputEditText;
                            aq0.e(textView);
                            textView.setTextColor(color);
                            return;
                    }
                } else {
                    return;
                }
            // A tap on the message the adapter's player holds pauses it if it is playing, or starts
            // it if it is not. A tap on another message frees that player, and a new one is created
            // for the attachment path and takes its place, so the next tap acts on the new one.
            case 5:
                //Voice Receive Case
                VoiceReceiverAdapter voiceReceiverAdapter = (VoiceReceiverAdapter) owner;
                ChatMessage chatMessage3 = (ChatMessage) payload;
                aq0.h(voiceReceiverAdapter, "this$0");
                aq0.h(chatMessage3, "$msg");
                // source is the attachment's voiceUri, or null when the message has no voice
                // attachment.
                AttachmentRecord attachmentRecord = chatMessage3.voice;
                if (attachmentRecord != null) {
                    source = attachmentRecord.voiceUri;
                } else {
                    source = null;
                }
                aq0.e(source);
                MediaPlayer mediaPlayer = voiceReceiverAdapter.mediaPlayer;
                if (mediaPlayer != null) {
                    // Paths are compared as strings. Trace: with "a" loaded, a tap on a pauses or
                    // resumes it; a tap on "b" releases the player and plays b from the start; a
                    // later tap on a then starts a again from its beginning, not where it paused.
                    if (source.equals(voiceReceiverAdapter.mediaPath)) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                        return;
                    }
                    // The old player is released before its replacement is made, so only one
                    // player per adapter holds audio resources.
                    mediaPlayer.release();
                }
                // A new player is made whenever there was none or the path changed, e.g. the first
                // tap in a freshly bound list.
                MediaPlayer mediaPlayer2 = new MediaPlayer();
                try {
                    // If the path cannot be set or prepared, the error is only printed. The new
                    // player still gets the completion listener and is still stored.
                    mediaPlayer2.setDataSource(source);
                    // prepare() is synchronous, so the main thread waits here until the file is
                    // ready to play.
                    mediaPlayer2.prepare();
                    mediaPlayer2.start();
                } catch (IOException e) {
                    // When this fails the player never started, yet the fields below still point
                    // at it and its path, so a later tap on the same message takes the
                    // pause-or-start path with this player rather than building another.
                    e.printStackTrace();
                }
                // Mode 1 ties completion to the receiver adapter, while branch 6 uses mode 2 for
                // the sender adapter.
                mediaPlayer2.setOnCompletionListener(new MediaCompletionListener(1, voiceReceiverAdapter));

                // Player and path are stored together, so the next tap compares against the path
                // this player was built from.
                voiceReceiverAdapter.mediaPlayer = mediaPlayer2;
                voiceReceiverAdapter.mediaPath = source;
                return;
            // Follows the same steps as branch 5, but for sent voice messages and their adapter.
            case 6:
                //Sender Voice Message
                SenderVoiceAdapter senderVoiceAdapter = (SenderVoiceAdapter) owner;
                ChatMessage chatMessage4 = (ChatMessage) payload;

                aq0.h(senderVoiceAdapter, "this$0");
                aq0.h(chatMessage4, "$msg");

                AttachmentRecord attachmentRecord2 = chatMessage4.voice;
                if (attachmentRecord2 != null) {
                    source = attachmentRecord2.voiceUri;
                } else {
                    source = null;
                }
                aq0.e(source);
                // The sent list has its own player in senderVoiceAdapter, separate from the
                // received list's, so a sent and a received message can play at the same time.
                MediaPlayer mediaPlayer3 = senderVoiceAdapter.mediaPlayer;
                if (mediaPlayer3 != null) {
                    if (source.equals(senderVoiceAdapter.mediaPath)) {
                        if (mediaPlayer3.isPlaying()) {
                            mediaPlayer3.pause();
                        } else {
                            mediaPlayer3.start();
                        }
                        return;
                    }
                    mediaPlayer3.release();
                }
                MediaPlayer mediaPlayer4 = new MediaPlayer();
                try {
                    mediaPlayer4.setDataSource(source);
                    mediaPlayer4.prepare();
                    mediaPlayer4.start();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                mediaPlayer4.setOnCompletionListener(new MediaCompletionListener(2, senderVoiceAdapter));

                senderVoiceAdapter.mediaPlayer = mediaPlayer4;
                senderVoiceAdapter.mediaPath = source;
                return;
            case 13:
                //Emoji Selection from Emoji Panel
                EmojiDialog emojiDialog = (EmojiDialog) owner;
                EmojiViewHolder emojiViewHolder2 = (EmojiViewHolder) payload;
                int emojiIndex = EmojiViewHolder.DEFAULT_INDEX;
                aq0.h(emojiDialog, "this$0");
                aq0.h(emojiViewHolder2, "this$1");
                // The emoji is placed only when the dialog has a callback, which must be the
                // PhotoCaptionFragment.
                CaptionSaveListener captionSaveListener = emojiDialog.callback;
                if (captionSaveListener != null) {
                    // The emoji is looked up by the holder's position in the static emojis list
                    // shared by all dialogs.
                    String emoji = (String) EmojiDialog.emojis.get(emojiViewHolder2.getLayoutPosition());

                    PhotoEditor photoEditor3 = ((PhotoCaptionFragment) captionSaveListener).photoEditor;
                    if (photoEditor3 == null) {
                        aq0.z("photoEditor");
                        throw null;
                    }
                    // Drawing stops and the emoji goes on the photo at 56sp, as a movable view.
                    photoEditor3.addEmoji(emoji);

                }
                // dismiss runs even when no callback is set, so a tap with no editor attached still
                // reaches it.
                emojiDialog.dismiss();
                return;
        }
    }
}
