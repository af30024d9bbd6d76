/*
 * Renders one of three system rows in a chat list, chosen by a fixed kind value: a blocked-contact
 * notice, a missed video call or a missed voice call. The list delegate calls isForViewType to
 * claim rows whose ChatMessage type string matches the kind, then createViewHolder to inflate the
 * matching layout, then bindViewHolder to fill the text and attach a click listener carrying a
 * per-kind action code. The kind is final, so one instance handles one row type and covering all
 * three takes three instances.
 */
package app.chat2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.chat.ChatMessageClickListener;
import app.adapter.ChatItemAdapterBase;
import app.listener.ItemClickListener;
import com.galnorio.WhatsUp.database.entities.ChatMessage;

public final class CallItemAdapter extends ChatItemAdapterBase {
    // 0 = blocked notice, 1 = missed video call, other = missed voice call
    public final int kind;
    public final ItemClickListener itemClickListener;
    public final LayoutInflater inflater;

    /**
     * Every branch stores the same listener and the activity's inflater, so the kind only changes
     * later behaviour; any int is accepted, and values other than 0 and 1 fall through to
     * voice-call handling.
     */
    public CallItemAdapter(Activity activity, ItemClickListener itemClickListener, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.itemClickListener = itemClickListener;
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                this.inflater = layoutInflater;
                return;
            }
            this.itemClickListener = itemClickListener;
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            this.inflater = layoutInflater;
            return;
        }
        this.itemClickListener = itemClickListener;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        this.inflater = layoutInflater;
    }

    /**
     * Claims position i when its ChatMessage type matches the kind; items must be a List of
     * ChatMessage or the cast in isForType throws.
     */
    @Override
    public final boolean isForViewType(int i, Object items) {
        switch (this.kind) {
            case 0:
                return isForType(i, (List) items);
            case 1:
                return isForType(i, (List) items);
            default:
                return isForType(i, (List) items);
        }
    }

    /**
     * Holder must be the class createViewHolder made for this same kind, or the cast in bind
     * throws.
     */
    @Override
    public final void bindViewHolder(Object items, int i, RecyclerView.ViewHolder holder, List payloads) {
        switch (this.kind) {
            case 0:
                bind((List) items, i, holder, payloads);
                return;
            case 1:
                bind((List) items, i, holder, payloads);
                return;
            default:
                bind((List) items, i, holder, payloads);
                return;
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself, while
     * passing recyclerView still lets the layout resolve its parent layout params.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(RecyclerView recyclerView) {
        int kind = this.kind;
        LayoutInflater inflater = this.inflater;
        switch (kind) {
            case 0: {
                View viewInflate = inflater.inflate(R.layout.block_itemview_layout, recyclerView, false);
                return new BlockTextHolder(viewInflate);
            }
            case 1: {
                View viewInflate2 = inflater.inflate(R.layout.videocall_itemview_layout, recyclerView, false);
                return new VideoCallViewHolder(viewInflate2);
            }
            default: {
                View viewInflate3 = inflater.inflate(R.layout.voicecall_itemview_layout, recyclerView, false);
                return new VoiceCallViewHolder(viewInflate3);
            }
        }
    }

    public final boolean isForType(int i, List list) {
        switch (this.kind) {
            case 0:
                // Objects.equals gives false for a null type instead of throwing, so untyped
                // messages are not claimed; the match is case-sensitive.
                return Objects.equals(((ChatMessage) list.get(i)).type, "BLOCK");
            case 1:
                return Objects.equals(((ChatMessage) list.get(i)).type, "VIDEO_CALL");
            default:
                return Objects.equals(((ChatMessage) list.get(i)).type, "VOICE_CALL");
        }
    }

    /**
     * Sets fixed English text and replaces the row's click listener on every bind, so a recycled
     * view points at its new position and message.
     */
    public final void bind(List list, int i, RecyclerView.ViewHolder holder, List payloads) {
        View itemView = holder.itemView;
        switch (this.kind) {
            case 0: {
                BlockTextHolder blockTextHolder = (BlockTextHolder) holder;
                ChatMessage chatMessage = (ChatMessage) list.get(i);
                blockTextHolder.blockText.setText("You blocked this contact. Tap to unblock.");
                // The last argument is the action code handed to ChatMessageClickListener: 1 here,
                // 16 for video and 17 for voice.
                itemView.setOnClickListener(new ChatMessageClickListener(this, i, chatMessage, 1));
                return;
            }
            case 1: {
                VideoCallViewHolder videoCallViewHolder = (VideoCallViewHolder) holder;
                ChatMessage chatMessage2 = (ChatMessage) list.get(i);
                // Date reads time as epoch milliseconds; a message at 14:05 local time shows
                // Missed video call at 2:05 PM in an English locale.
                videoCallViewHolder.callText.setText("Missed video call at " + formatTime(chatMessage2.time));
                itemView.setOnClickListener(new ChatMessageClickListener(this, i, chatMessage2, 16));
                return;
            }
            default: {
                VoiceCallViewHolder voiceCallViewHolder = (VoiceCallViewHolder) holder;
                ChatMessage chatMessage3 = (ChatMessage) list.get(i);
                voiceCallViewHolder.callText.setText("Missed voice call at " + formatTime(chatMessage3.time));
                itemView.setOnClickListener(new ChatMessageClickListener(this, i, chatMessage3, 17));
                return;
            }
        }
    }

    /**
     * Both branches use the same 12-hour pattern in the default locale and time zone, with a new
     * formatter built on each call.
     */
    public final String formatTime(long j) {
        switch (this.kind) {
            case 1:
                return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(j));
            default:
                return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(j));
        }
    }
}
