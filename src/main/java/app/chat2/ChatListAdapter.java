/*
 * Fills each row of a chat list from a ChatRecord: the name (or the phone number when the name is
 * null), the avatar, an unread badge, and a preview of the last message with a relative time, a
 * delivery tick and a type icon. onCreateViewHolder inflates a chats_list_item row, and
 * onBindViewHolder fills it from the chats list at that position. chats is a public, mutable
 * field, and getItemCount reads its size, so the row count follows whatever list is currently
 * assigned. setIconTint is the shared helper that recolours the tick and type icons from colour
 * resource ids.
 */
package app.chat2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import app.chat.click.OpenChatClickListener;
import com.galnorio.WhatsUp.database.entities.AttachmentRecord;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.MediaInfo;
import com.galnorio.WhatsUp.database.entities.OpenedMediaInfo;
import com.google.android.gms.internal.ads.aq0;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<ChatRecord> chats;
    /**
     * Receives the row interactions. Each bind passes it along with this adapter to the click and
     * long-press listeners.
     */
    public final ChatListListener listener;

    public ChatListAdapter(FragmentActivity context, ChatListListener chatListener) {
        aq0.h(chatListener, "chatListener");
        this.context = context;
        this.listener = chatListener;
        // Starting from an empty list makes getItemCount return 0 until a real list is assigned,
        // so the RecyclerView draws no rows instead of failing on null.
        chats = Collections.emptyList();
    }

    @Override
    public final int getItemCount() {
        return chats.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatListViewHolder viewHolder = (ChatListViewHolder) holder;

        ChatRecord item = chats.get(position);

        // New listeners are built on every bind so each one captures this position's current
        // record; a recycled row would otherwise act on the record it showed before.
        viewHolder.getRootLayout().setOnClickListener(new OpenChatClickListener(this, 3, item));
        viewHolder.getRootLayout().setOnLongClickListener(new ChatLongPressListener(this, item));

        // If both name and phone are null, the name view is given null and shows no text.
        String name = item.name;
        if (name == null) {
            name = item.phone;
        }
        viewHolder.getNameText().setText(name);

        viewHolder.getAvatar().setImageURI(item.imgUri);

        // Any non-zero count, negative included, shows the badge and the highlight colour on the
        // time; only exactly 0 hides the badge and restores the default time colour.
        if (item.unReadCount != 0) {
            viewHolder.getUnreadCountText().setVisibility(View.VISIBLE);
            viewHolder.getUnreadCountText().setText(String.valueOf(item.unReadCount));
            int col = context.getResources().getColor(R.color.wa_status_recent_color, context.getTheme());
            viewHolder.getTimeText().setTextColor(col);
        } else {
            viewHolder.getUnreadCountText().setVisibility(View.GONE);
            int col = context.getResources().getColor(android.R.color.tab_indicator_text, context.getTheme());
            viewHolder.getTimeText().setTextColor(col);
        }

        ChatMessage messageItm = item.lastMessage;
        // Loaded on every bind even though only the DELETED_SEND branch uses it.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.roboto_italic);
        if (messageItm != null) {
            Calendar calendar = Calendar.getInstance();
            long msgTimeMillis = messageItm.time;
            calendar.setTimeInMillis(msgTimeMillis);

            // calendar2 is the current moment and yesterday is the same moment one day earlier.
            // Calendar.add rolls the month and year, so on the first of a month yesterday lands on
            // the last day of the previous month and the three-field comparison still matches.
            Calendar calendar2 = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DATE, -1);

            // Same calendar day shows only the time, e.g. "9:05 PM". The calendar day before
            // shows "Yesterday". Anything else shows the full dd/MM/yyyy date.
            if (calendar2.get(Calendar.DATE) == calendar.get(Calendar.DATE) &&
                    calendar2.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    calendar2.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                // A long passed to java.text.DateFormat.format is boxed to a Number, which the
                // formatter treats as epoch milliseconds.
                String time = simpleDateFormat.format(msgTimeMillis);
                viewHolder.getTimeText().setText(time);
            } else if (yesterday.get(Calendar.DATE) == calendar.get(Calendar.DATE) &&
                    yesterday.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    yesterday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                viewHolder.getTimeText().setText("Yesterday");
            } else {
                // android.text.format.DateFormat.format returns a CharSequence, and the
                // empty-string concatenation turns it into a String.
                viewHolder.getTimeText().setText("" + DateFormat.format("dd/MM/yyyy", calendar));
            }
            // Rows are recycled, and the branches below may hide these views. Without this reset,
            // a view hidden by an earlier bind would stay hidden for a message type whose branch
            // never sets it visible again, such as the text on the default branch.
            viewHolder.getTimeText().setVisibility(View.VISIBLE);
            viewHolder.getStatusImage().setVisibility(View.VISIBLE);
            viewHolder.getTypeImage().setVisibility(View.VISIBLE);
            viewHolder.getMessageText().setVisibility(View.VISIBLE);

            // A switch on a String throws NullPointerException when status is null. A status
            // outside the four cases keeps the tick image and tint left from the previous bind of
            // this row.
            switch (messageItm.status) {
                case "NOT_DELIVERED":
                    viewHolder.getStatusImage().setImageResource(R.drawable.single_tick_newewewewewe);
                    setIconTint(viewHolder.getStatusImage(), R.color.wa_icon_color);
                    break;
                case "DELIVERED":
                    viewHolder.getStatusImage().setImageResource(R.drawable.double_tick_newweweewewe);
                    setIconTint(viewHolder.getStatusImage(), R.color.wa_icon_color);
                    break;
                case "READ":
                    // READ uses the same double-tick drawable as DELIVERED and differs only in its
                    // tint.
                    viewHolder.getStatusImage().setImageResource(R.drawable.double_tick_newweweewewe);

                    setIconTint(viewHolder.getStatusImage(), R.color.tick_read_color);

                    break;
                case "WAITING":
                    viewHolder.getStatusImage().setImageResource(R.drawable.msg_not_send);
                    setIconTint(viewHolder.getStatusImage(), R.color.wa_icon_color);                    break;
                default:
                    break;
            }

            // This switch also throws on a null type. Each case decides which of the status tick,
            // type icon and text stay visible and what the preview says, overriding the visibility
            // reset above.
            switch (messageItm.type) {
                case "SEND":
                case "REPLY_SEND":
                case "SEND_URDU":
                case "SEND_EMOJI":
                    viewHolder.getStatusImage().setVisibility(View.VISIBLE);
                    viewHolder.getTypeImage().setVisibility(View.GONE);
                    viewHolder.getMessageText().setVisibility(View.VISIBLE);
                    viewHolder.getMessageText().setText(messageItm.message);
                    viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    break;

                case "OPENED_SEND":
                case "OPENED_RECEIVE":
                    // Both opened types share this branch, and only the receive variant hides the
                    // delivery tick.
                    if (messageItm.type.equals("OPENED_RECEIVE")) {
                        viewHolder.getStatusImage().setVisibility(View.GONE);
                    } else {
                        viewHolder.getStatusImage().setVisibility(View.VISIBLE);
                    }
                    viewHolder.getTypeImage().setVisibility(View.VISIBLE);
                    setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);
                    viewHolder.getTypeImage().setPadding(4, 4, 4, 4);
                    viewHolder.getTypeImage().setRotation(0);

                    OpenedMediaInfo openedMediaInfo = messageItm.opened;
                    // The branch assumes every opened-type message carries an OpenedMediaInfo,
                    // since isOpened is read from it right after.
                    aq0.e(openedMediaInfo);

                    boolean isOpened = openedMediaInfo.isOpened;

                    if (isOpened) {
                        viewHolder.getTypeImage().setImageResource(R.drawable.opened);
                        viewHolder.getMessageText().setText("Opened");
                        // The italic style is applied on top of the view's current typeface, not
                        // on Typeface.DEFAULT.
                        viewHolder.getMessageText().setTypeface(viewHolder.getMessageText().getTypeface(), Typeface.ITALIC);
                    } else {
                        viewHolder.getTypeImage().setImageResource(R.drawable.not_opened);

                        setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);
                        viewHolder.getMessageText().setText("Photo");
                        viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    }
                    break;

                case "REPLY_MEDIA_SEND":
                case "MEDIA_SENDER":
                    viewHolder.getStatusImage().setVisibility(View.VISIBLE);
                    viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    viewHolder.getTypeImage().setVisibility(View.VISIBLE);

                    setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);

                    viewHolder.getTypeImage().setPadding(0, 0, 0, 0);
                    viewHolder.getTypeImage().setRotation(0);
                    MediaInfo mediaInfo = messageItm.media;
                    if (mediaInfo != null) {
                        // When aq0.b(extension, "video") holds, the row gets the camera icon and
                        // the "Video" fallback; otherwise it gets the photo icon and "Photo". A
                        // non-null mMsg caption replaces either fallback text.
                        boolean isVideo = aq0.b(mediaInfo.extension, "video");
                        if (!isVideo) {
                            viewHolder.getTypeImage().setImageResource(R.drawable.ic_photo);
                            viewHolder.getMessageText().setText(mediaInfo.mMsg != null ? mediaInfo.mMsg : "Photo");
                        } else {
                            viewHolder.getTypeImage().setImageResource(R.drawable.video_cam);
                            viewHolder.getMessageText().setText(mediaInfo.mMsg != null ? mediaInfo.mMsg : "Video");
                        }
                    } else {
                        // a media message without media info leaves the row without preview and time
                        viewHolder.getStatusImage().setVisibility(View.GONE);
                        viewHolder.getTypeImage().setVisibility(View.GONE);
                        viewHolder.getMessageText().setVisibility(View.GONE);
                        viewHolder.getTimeText().setVisibility(View.GONE);
                    }
                    break;

                case "VOICE_SEND":
                case "VOICE_RECEIVED":
                    if (messageItm.type.equals("VOICE_RECEIVED")) {
                        viewHolder.getStatusImage().setVisibility(View.GONE);
                    } else {
                        viewHolder.getStatusImage().setVisibility(View.VISIBLE);
                    }

                    viewHolder.getTypeImage().setVisibility(View.VISIBLE);
                    viewHolder.getTypeImage().setImageResource(R.drawable.ic_mic);
                    viewHolder.getTypeImage().setPadding(0, 0, 0, 0);
                    viewHolder.getTypeImage().setRotation(0);
                    AttachmentRecord attachment2 = messageItm.voice;

                    // The preview text is the recorded duration string; it is null when voice is
                    // null.
                    viewHolder.getMessageText().setText(attachment2 != null ? attachment2.voiceDuration : null);
                    viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

                    // played voice notes get a blue icon
                    aq0.e(attachment2);
                    // A played note takes the blue tint whether it was sent or received. Only an
                    // unplayed received note gets the chat button colour, and an unplayed sent
                    // note gets the plain icon colour.
                    if (attachment2.isListen) {
                        setIconTint(viewHolder.getTypeImage(), R.color.blue_g400);
                    } else if (messageItm.type.equals("VOICE_RECEIVED")) {
                        setIconTint(viewHolder.getTypeImage(), R.color.wa_chat_btn_color);
                    } else {
                        setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);
                    }
                    break;

                case "RECEIVED":
                case "REPLY_RECEIVED":
                case "RECEIVE_URDU":
                case "RECEIVE_EMOJI":
                    viewHolder.getStatusImage().setVisibility(View.GONE);
                    viewHolder.getTypeImage().setVisibility(View.GONE);
                    viewHolder.getMessageText().setText(messageItm.message);
                    viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    break;

                case "DELETED_SEND":
                    viewHolder.getStatusImage().setVisibility(View.GONE);
                    // The type icon's visibility is not set in this branch, so it relies on the
                    // VISIBLE reset made before the switch.
                    setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);

                    viewHolder.getTypeImage().setImageResource(R.drawable.ic_block);
                    viewHolder.getTypeImage().setPadding(3, 3, 3, 3);
                    // Rotating the block icon by 90 degrees, with 3-pixel padding, matches what
                    // the DELETED_RECEIVE branch applies.
                    viewHolder.getTypeImage().setRotation(90);
                    viewHolder.getMessageText().setText("You deleted this message");
                    // Sent deletions use the preloaded Roboto italic font, while received
                    // deletions italicise the current typeface instead.
                    viewHolder.getMessageText().setTypeface(typeface);
                    break;

                case "DELETED_RECEIVE":
                    viewHolder.getStatusImage().setVisibility(View.GONE);
                    viewHolder.getTypeImage().setVisibility(View.VISIBLE);

                    setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);

                    viewHolder.getTypeImage().setImageResource(R.drawable.ic_block);
                    viewHolder.getTypeImage().setPadding(3, 3, 3, 3);
                    viewHolder.getTypeImage().setRotation(90);
                    viewHolder.getMessageText().setText("This message was deleted");
                    viewHolder.getMessageText().setTypeface(viewHolder.getMessageText().getTypeface(), Typeface.ITALIC);
                    break;

                case "BLOCK":
                    viewHolder.getStatusImage().setVisibility(View.GONE);
                    viewHolder.getTypeImage().setVisibility(View.GONE);
                    viewHolder.getMessageText().setVisibility(View.VISIBLE);
                    viewHolder.getMessageText().setText("You blocked this contact");
                    viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    break;

                case "MEDIA_RECEIVED":
                case "REPLY_MEDIA_RECEIVED":
                    viewHolder.getStatusImage().setVisibility(View.GONE);
                    viewHolder.getMessageText().setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                    viewHolder.getTypeImage().setVisibility(View.VISIBLE);

                    setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);
                    viewHolder.getTypeImage().setPadding(0, 0, 0, 0);
                    viewHolder.getTypeImage().setRotation(0);
                    MediaInfo mediaInfo2 = messageItm.media;
                    if (mediaInfo2 != null) {
                        boolean isVideo = aq0.b(mediaInfo2.extension, "video");
                        if (!isVideo) {
                            viewHolder.getTypeImage().setImageResource(R.drawable.ic_photo);
                            viewHolder.getMessageText().setText(mediaInfo2.mMsg != null ? mediaInfo2.mMsg : "Photo");
                        } else {
                            viewHolder.getTypeImage().setImageResource(R.drawable.video_cam);

                            // Only the video branch re-applies the tint here; the tint was already
                            // set before the if, so both icons end up the same colour.
                            setIconTint(viewHolder.getTypeImage(), R.color.wa_icon_color);

                            viewHolder.getMessageText().setText(mediaInfo2.mMsg != null ? mediaInfo2.mMsg : "Video");
                        }
                    } else {
                        // a media message without media info leaves the row without preview and time
                        viewHolder.getStatusImage().setVisibility(View.GONE);
                        viewHolder.getTypeImage().setVisibility(View.GONE);
                        viewHolder.getMessageText().setVisibility(View.GONE);
                        viewHolder.getTimeText().setVisibility(View.GONE);
                    }
                    break;

                default:
                    // Only the two icons are hidden; the message text is neither set nor hidden,
                    // so it keeps the text from the row's last bind.
                    viewHolder.getStatusImage().setVisibility(View.GONE);
                    viewHolder.getTypeImage().setVisibility(View.GONE);
                    break;
            }
        } else {
            // With no last message the row keeps only the name, avatar and unread badge, and the
            // time is hidden too.
            viewHolder.getStatusImage().setVisibility(View.GONE);
            viewHolder.getTypeImage().setVisibility(View.GONE);
            viewHolder.getMessageText().setVisibility(View.GONE);
            viewHolder.getTimeText().setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        aq0.h(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are built against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chats_list_item, parent, false);
        aq0.g(v, "view");
        return new ChatListViewHolder(v);
    }

    public final void setIconTint(ImageView view, int color) {
        // color is a colour resource id and is resolved against the adapter's context. SRC_IN then
        // repaints every opaque pixel of the drawable in that colour while keeping its alpha
        // shape.
        int c = ContextCompat.getColor(this.context, color);
        view.setColorFilter(c, PorterDuff.Mode.SRC_IN);
    }
}
