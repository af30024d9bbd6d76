/*
 * Drives swipe gestures on the message list of the ChatDetailsActivity passed in, reading and
 * writing that activity's fields directly. getMovementFlags checks activity.messages so that only
 * message rows can be swiped, and only to the right; onMove refuses every move. onSwiped rebinds
 * the row through activity.mAdapter, styles the reply bar in activity.rView from the swiped
 * message's type, and finally stores that message in activity.replyMessage. Both methods index
 * activity.messages with the holder's adapter position, so that list must match the adapter item
 * for item. mAdapter and rView must be set before the first swipe.
 */
package app.chat.click;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.databinding.ChatDetailsBinding;
import app.chat2.ChatAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;
import com.google.android.gms.internal.ads.aq0;

import java.io.File;
import java.util.ArrayList;

/**
 * Swipe to reply on the chat screen it was built with: a message row swiped to the right comes back
 * into place and fills the reply bar above the text field.
 */
public final class SwipeToReplyCallback extends ItemTouchHelper.Callback {
    /**
     * The only state held. messages, mAdapter and rView are read through it at call time, so a
     * list or binding the activity replaces later is the one used.
     */
    public final ChatDetailsActivity activity;

    public SwipeToReplyCallback(ChatDetailsActivity chatDetailsActivity) {
        this.activity = chatDetailsActivity;
    }

    /** Message rows swipe to the right; the date and encryption-notice rows do not move. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the
        // holder has no adapter position; the position < 0 test turns that into no movement.
        int position = viewHolder.getAbsoluteAdapterPosition();
        ArrayList<ChatMessage> messages = activity.messages;
        // No list yet, or a position past its end, gives 0 flags. With 5 messages, position 5
        // cannot be swiped, and onSwiped is never reached for such a row.
        if (position < 0 || messages == null || position >= messages.size()) {
            return 0;
        }
        // A null type is neither DATE nor ENCRYPTED, so that row stays swipeable.
        String type = messages.get(position).type;
        if ("DATE".equals(type) || "ENCRYPTED".equals(type)) {
            return 0;
        }
        // No drag directions and only RIGHT for swipe: a left swipe is ignored and rows cannot be
        // dragged.
        return makeMovementFlags(0, ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false reports that no move happened, so the messages list is never rearranged
        // from here.
        return false;
    }

    /**
     * Puts the row back, shows the reply bar filled by the swiped message's type and keeps that
     * message as the one the next message replies to.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        aq0.h(viewHolder, "viewHolder");
        ChatAdapter adapter = activity.mAdapter;
        // A null mAdapter goes to aq0.z. If that call returns, throw null raises a
        // NullPointerException, so the code below never runs without an adapter. The same pattern
        // guards messages and every read of rView.
        if (adapter == null) {
            aq0.z("mAdapter");
            throw null;
        }
        // notifyItemChanged makes the adapter rebind this position, which brings back the view
        // ItemTouchHelper slid aside. The two later lookups call getAbsoluteAdapterPosition again
        // instead of reusing this value.
        int position = viewHolder.getAbsoluteAdapterPosition();
        // Redraws the swiped row at its current position.
        adapter.notifyItemChanged(position);
        // A position of -1, or one past the end of a shorter list, throws
        // IndexOutOfBoundsException at the get below.
        ArrayList messages = activity.messages;
        if (messages == null) {
            aq0.z("messages");
            throw null;
        }
        // The reply source is read at the same position as the row, so
        // messages must stay index-aligned with the adapter.
        Object item = messages.get(viewHolder.getAbsoluteAdapterPosition());
        aq0.g(item, "messages[viewHolder.absoluteAdapterPosition]");
        // The raw ArrayList accepts any element, so an element of another type throws
        // ClassCastException at this cast.
        ChatMessage chatMessage = (ChatMessage) item;
        // rView is re-read and null-checked before every view it touches, never kept across steps.
        // A null found partway through stops the swipe with the reply bar already partly set.
        ChatDetailsBinding binding = activity.rView;
        if (binding == null) {
            aq0.z("rView");
            throw null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. The reply bar is
        // shown before its contents are set.
        binding.replyLayout.setVisibility(0);
        binding = activity.rView;
        if (binding == null) {
            aq0.z("rView");
            throw null;
        }
        // The message card background changes on every swipe, whichever branch runs below,
        // including the default.
        binding.messageCard.setBackgroundResource(R.drawable.bg_card_bottom_corner_reduce);
        // type must be non-null: type.hashCode() throws NullPointerException before any branch
        // runs, after the reply bar has already been shown.
        String type = chatMessage.type;
        // This is a string switch on hash codes, and each arm rechecks
        // equals, so another string with the same hash changes
        // nothing.
        int hashCode = type.hashCode();
        // The message's fields are read once before the switch. Each branch uses only some of
        // them, and the media branches overwrite the local text, never chatMessage.message.
        AttachmentRecord voiceNote = chatMessage.voice;
        OpenedMediaInfo oneTimeMedia = chatMessage.opened;
        // Sent kinds (SEND, REPLY_SEND, VOICE_SEND, MEDIA_SENDER,
        // OPENED_SEND) label the preview "You" in app_color. Received
        // kinds show senderName, or sender when senderName is null, in
        // wa_reply_received_color.
        String sender = chatMessage.phone;
        String senderName = chatMessage.chatName;
        MediaInfo media = chatMessage.media;
        // message may be null. Text branches pass it straight to setText, while photo previews
        // substitute Photo and video previews build Video with a duration.
        String text = chatMessage.message;
        switch (hashCode) {
            case -2146027922:
            {
                if (!type.equals("VOICE_RECEIVED")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText(senderName == null ? sender : senderName);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // The received line drawable and the received name color mark the quoted message
                // as someone else's; sent branches use bg_reply_send_line instead.
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // The color is resolved against the activity's theme, so theme-dependent color
                // values follow it.
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // Voice previews keep replyIcon visible for the mic and hide replyRightImg.
                binding.replyIcon.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setImageResource(R.drawable.mic_ic);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // voiceNote must be non-null with a path, since new
                // File(null) throws NullPointerException.
                binding.replyText.setText("Voice message(" + ChatDetailsActivity.formatDuration(new File(voiceNote != null ? voiceNote.voiceUri : null)) + ')');
                break;
            }
            case -1576198754:
            {
                if (!type.equals("OPENED_SEND")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText("You");
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // This branch makes replyRightImg visible without setting its image, so its
                // content is whatever the view already holds.
                binding.replyRightImg.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // setImageResource replaces any mic, photo or video icon an earlier preview put on
                // replyIcon.
                binding.replyIcon.setImageResource(R.drawable.ic_one_time_img);
                // The caption is shown only for one-time images.
                // Anything else, including a null oneTimeMedia, is
                // labelled "Video".
                if (aq0.b(oneTimeMedia != null ? oneTimeMedia.mediaType : null, "image")) {
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyText.setText(text != null ? text : "Photo");
                } else {
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    // Video is a fixed label: a one-time video's caption is never shown, and
                    // neither is a duration.
                    binding.replyText.setText("Video");
                }
                break;
            }
            case -1008070660:
            {
                if (!type.equals("MEDIA_RECEIVED")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText(senderName == null ? sender : senderName);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // The thumbnail is loaded from the local file for both photo and video media,
                // before the type check.
                SimpleDraweeView simpleDraweeView = binding.replyRightImg;
                aq0.g(simpleDraweeView, "rView.replyRightImg");
                simpleDraweeView.setImageURI(Uri.parse("file://" + (media != null ? media.mediaUri : null)).toString());
                // aq0.b compares media.extension with image. A null media, or any other value such
                // as mp4, takes the video path.
                if (aq0.b(media != null ? media.extension : null, "image")) {
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    // Photo media set ic_photo on replyIcon, while the video path below sets
                    // ic_video_cam.
                    binding.replyIcon.setImageResource(R.drawable.ic_photo);
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyText.setText(text != null ? text : "Photo");
                } else {
                    String duration;
                    // A missing duration falls back to the fixed string
                    // shown. Text "Look" with duration "0:12" becomes
                    // "Look (0:12)", and with no text the label reads
                    // "Video (0:12)".
                    if (media == null || (duration = media.videoLength) == null) {
                        duration = "1:33";
                    }
                    if (text != null) {
                        // Only the local text changes; the stored ChatMessage keeps its message as
                        // it was.
                        text = text + " (" + duration + ")";
                    }
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyIcon.setImageResource(R.drawable.ic_video_cam);
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    // A non-null text already carries the duration at this point, so only a null
                    // message builds the Video label.
                    binding.replyText.setText(text != null ? text : "Video (" + duration + ')');
                }
                break;
            }
            case -1000246635:
            {
                if (!type.equals("VOICE_SEND")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // Sent voice notes differ from received ones only in the You label, send line and
                // app_color. The mic icon and duration text are built the same way.
                binding.replyName.setText("You");
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setImageResource(R.drawable.mic_ic);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // voiceNote must be non-null with a path here too, or
                // new File(null) throws NullPointerException.
                binding.replyText.setText("Voice message(" + ChatDetailsActivity.formatDuration(new File(voiceNote != null ? voiceNote.voiceUri : null)) + ')');
                break;
            }
            case -557192979:
            {
                if (!type.equals("OPENED_RECEIVE")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText(senderName == null ? sender : senderName);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // The thumbnail is shown here too, with no image set by this branch.
                binding.replyRightImg.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // Received one-time media use the not_opened icon instead of ic_one_time_img.
                binding.replyIcon.setImageResource(R.drawable.not_opened);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                ImageView imageView = binding.replyIcon;
                // SRC_IN tints the icon's drawn pixels with
                // wa_icon_color.
                imageView.setColorFilter(ContextCompat.getColor(activity, R.color.wa_icon_color), PorterDuff.Mode.SRC_IN);
                // Same caption rule as sent one-time media: image shows the caption or Photo,
                // anything else shows Video.
                if (aq0.b(oneTimeMedia != null ? oneTimeMedia.mediaType : null, "image")) {
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyText.setText(text != null ? text : "Photo");
                } else {
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyText.setText("Video");
                }
                break;
            }
            case -34565155:
            {
                if (!type.equals("REPLY_SEND")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText("You");
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // Text replies hide both the icon and the thumbnail, leaving only the name and the
                // text.
                binding.replyIcon.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // message is shown unchanged; no fallback label applies when it is null.
                binding.replyText.setText(text);
                break;
            }
            // Emoji and Urdu messages are text: quoted as RECEIVED and SEND are.
            case 1573096362:
            // The three labels share one body, so its equals test names all three types; any other
            // string with a matching hash falls through to break.
            case 1575246826:
            case -26093087:
            {
                if (!type.equals("RECEIVED") && !type.equals("RECEIVE_EMOJI") && !type.equals("RECEIVE_URDU")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText(senderName == null ? sender : senderName);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyText.setText(text);
                break;
            }
            case -2079200081:
            case -1452063163:
            case 2541448:
            {
                // Sent text, emoji and Urdu messages get the You styling with no icon and no
                // thumbnail.
                if (!type.equals("SEND") && !type.equals("SEND_EMOJI") && !type.equals("SEND_URDU")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setText("You");
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyText.setText(text);
                break;
            }
            case 790852534:
            {
                if (!type.equals("REPLY_RECEIVED")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // A received reply is quoted like RECEIVED: it shows its own message text, not the
                // text of the message it answered.
                binding.replyName.setText(senderName == null ? sender : senderName);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_received_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.wa_reply_received_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(8);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyText.setText(text);
                break;
            }
            case 810028816:
            {
                if (!type.equals("MEDIA_SENDER")) {
                    break;
                }
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                // Handled like MEDIA_RECEIVED except for the You label, the send line and
                // app_color.
                binding.replyName.setText("You");
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyLine.setBackgroundResource(R.drawable.bg_reply_send_line);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyName.setTextColor(activity.getResources().getColor(R.color.app_color, activity.getTheme()));
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyIcon.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                binding.replyRightImg.setVisibility(0);
                binding = activity.rView;
                if (binding == null) {
                    aq0.z("rView");
                    throw null;
                }
                SimpleDraweeView simpleDraweeView2 = binding.replyRightImg;
                aq0.g(simpleDraweeView2, "rView.replyRightImg");
                simpleDraweeView2.setImageURI(Uri.parse("file://" + (media != null ? media.mediaUri : null)).toString());
                if (aq0.b(media != null ? media.extension : null, "image")) {
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyIcon.setImageResource(R.drawable.ic_photo);
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyText.setText(text != null ? text : "Photo");
                } else {
                    String duration;
                    // Same fallback as for received media: text "Look"
                    // with duration "0:12" becomes "Look (0:12)", and no
                    // text gives "Video (0:12)".
                    if (media == null || (duration = media.videoLength) == null) {
                        duration = "1:33";
                    }
                    if (text != null) {
                        text = text + " (" + duration + ")";
                    }
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyIcon.setImageResource(R.drawable.ic_video_cam);
                    binding = activity.rView;
                    if (binding == null) {
                        aq0.z("rView");
                        throw null;
                    }
                    binding.replyText.setText(text != null ? text : "Video (" + duration + ')');
                }
                break;
            }
            // An unknown type leaves the reply views as an earlier
            // preview set them, but replyMessage is still assigned
            // below.
            default:
                break;
        }
        // messages is fetched and null-checked again instead of reusing the earlier local. Both
        // lookups agree only while the adapter and the list stay aligned.
        ArrayList currentMessages = activity.messages;
        if (currentMessages == null) {
            aq0.z("messages");
            throw null;
        }
        // This message is read again from activity.messages at the
        // current position and stored as the one being replied to.
        Object selected = currentMessages.get(viewHolder.getAbsoluteAdapterPosition());
        aq0.g(selected, "messages[viewHolder.absoluteAdapterPosition]");
        // Last step: it runs only if every rView read and the switch finished without throwing. A
        // failure above leaves the previous replyMessage in place.
        activity.replyMessage = (ChatMessage) selected;
    }
}
