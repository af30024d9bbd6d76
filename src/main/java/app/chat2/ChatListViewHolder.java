/*
 * Keeps direct references to the eight views of one chat-list row, found once by id in the
 * constructor from the inflated item view. RecyclerView reuses a holder for many rows, so these
 * references stay valid across every rebind and binding code never searches the view tree again.
 * The getters return the same final fields, so reading a field or calling its getter gives the
 * same object.
 */
package app.chat2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.ads.aq0;

/**
 * Every field is final and assigned exactly once in the constructor, so the set of views never
 * changes for the life of the holder.
 */
public final class ChatListViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView avatar;
    public final TextView nameText;
    public final TextView messageText;
    public final TextView timeText;
    public final ImageView statusImage;
    public final ImageView typeImage;
    public final ConstraintLayout mainLayout;
    public final TextView unreadCountText;

    public ChatListViewHolder(View itemView) {
        super(itemView);

        // Each lookup is cast to the type its field declares. If the inflated layout holds a view
        // of another type under that id, the cast throws ClassCastException and the holder is
        // never built.
        View view = itemView.findViewById(R.id.chats_imageV);
        aq0.g(view, "itemView.findViewById(R.id.chats_imageV)");
        this.avatar = (SimpleDraweeView) view;

        View view2 = itemView.findViewById(R.id.chats_nameTV);
        aq0.g(view2, "itemView.findViewById(R.id.chats_nameTV)");
        this.nameText = (TextView) view2;

        View view3 = itemView.findViewById(R.id.chats_msgTV);
        aq0.g(view3, "itemView.findViewById(R.id.chats_msgTV)");
        this.messageText = (TextView) view3;

        View view4 = itemView.findViewById(R.id.chats_timeTV);
        aq0.g(view4, "itemView.findViewById(R.id.chats_timeTV)");
        this.timeText = (TextView) view4;

        View view5 = itemView.findViewById(R.id.chat_lastMsg_status);
        aq0.g(view5, "itemView.findViewById(R.id.chat_lastMsg_status)");
        this.statusImage = (ImageView) view5;

        View view6 = itemView.findViewById(R.id.chat_lastMsg_type);
        aq0.g(view6, "itemView.findViewById(R.id.chat_lastMsg_type)");
        this.typeImage = (ImageView) view6;

        // findViewById also matches itemView itself, so this root layout may be the row view or
        // any view below it.
        View view7 = itemView.findViewById(R.id.chat_itemView_main);
        aq0.g(view7, "itemView.findViewById(R.id.chat_itemView_main)");
        this.mainLayout = (ConstraintLayout) view7;

        View view8 = itemView.findViewById(R.id.chat_unread_count);
        aq0.g(view8, "itemView.findViewById(R.id.chat_unread_count)");
        this.unreadCountText = (TextView) view8;
    }

    // The adapter reads the views through these.
    public final ConstraintLayout getRootLayout() {
        return mainLayout;
    }

    public final TextView getNameText() {
        return nameText;
    }

    public final SimpleDraweeView getAvatar() {
        return avatar;
    }

    public final TextView getUnreadCountText() {
        return unreadCountText;
    }

    public final TextView getTimeText() {
        return timeText;
    }

    public final ImageView getStatusImage() {
        return statusImage;
    }

    public final ImageView getTypeImage() {
        return typeImage;
    }

    public final TextView getMessageText() {
        return messageText;
    }
}
