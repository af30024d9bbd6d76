/*
 * Binds the activity_chat_details layout. The constructor looks up the normal header, the
 * selection header, the wallpaper and message list, the reply strip, the input row and the overlay
 * menu from the root, and keeps them as public fields. Both inflate methods funnel into bind, and
 * bind only casts the root and calls the constructor, so no lookup is checked for null and a view
 * the layout lacks leaves its field null.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.R;

/** View binding of activity_chat_details (the chat screen). */
public final class ChatDetailsBinding {
    /**
     * Private and exposed through getRoot; bind requires it to be a FrameLayout.
     */
    private final FrameLayout rootView;
    public final LinearLayout defaultBar;
    public final ImageView chatBack;
    public final SimpleDraweeView chatAvatar;
    public final LinearLayout chatTitleLayout;
    public final TextView chatName;
    public final TextView chatStatus;
    public final ImageView chatMenu;
    public final LinearLayout selectionBar;
    public final ImageView selectionClose;
    public final ImageView selectionCopy;
    public final ImageView selectionDelete;
    public final ImageView selectionOptions;
    public final ImageView chatWallpaper;
    public final RecyclerView chatRecyclerView;
    public final LinearLayout defaultLayout;
    public final LinearLayout replyLayout;
    public final View replyLine;
    public final TextView replyName;
    public final ImageView replyIcon;
    public final TextView replyText;
    public final SimpleDraweeView replyRightImg;
    public final ImageView replyClose;
    public final LinearLayout messageCard;
    public final EditText messageEdit;
    public final ImageView chatCamera;
    public final TextView sendAsYou;
    public final TextView sendAsContact;
    public final FrameLayout overlayLayout;
    public final TextView menuWallpaper;
    public final TextView menuBlock;
    public final TextView menuMissedVoice;
    public final TextView menuMissedVideo;

    /**
     * Each findViewById result is checked against its field type on assignment, so a view of the
     * wrong class throws ClassCastException, while an absent view just gives null, which surfaces
     * only when a caller touches that field.
     */
    private ChatDetailsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        defaultBar = rootView.findViewById(R.id.default_bar);
        chatBack = rootView.findViewById(R.id.chat_back);
        chatAvatar = rootView.findViewById(R.id.chat_avatar);
        chatTitleLayout = rootView.findViewById(R.id.chat_title_layout);
        chatName = rootView.findViewById(R.id.chat_name);
        chatStatus = rootView.findViewById(R.id.chat_status);
        chatMenu = rootView.findViewById(R.id.chat_menu);
        selectionBar = rootView.findViewById(R.id.selection_bar);
        selectionClose = rootView.findViewById(R.id.selection_close);
        selectionCopy = rootView.findViewById(R.id.selection_copy);
        selectionDelete = rootView.findViewById(R.id.selection_delete);
        selectionOptions = rootView.findViewById(R.id.selection_options);
        chatWallpaper = rootView.findViewById(R.id.chat_wallpaper);
        chatRecyclerView = rootView.findViewById(R.id.chat_recycler_view);
        defaultLayout = rootView.findViewById(R.id.default_layout);
        replyLayout = rootView.findViewById(R.id.reply_layout);
        replyLine = rootView.findViewById(R.id.reply_line);
        replyName = rootView.findViewById(R.id.reply_name);
        replyIcon = rootView.findViewById(R.id.reply_icon);
        replyText = rootView.findViewById(R.id.reply_text);
        replyRightImg = rootView.findViewById(R.id.reply_right_img);
        replyClose = rootView.findViewById(R.id.reply_close);
        messageCard = rootView.findViewById(R.id.message_card);
        messageEdit = rootView.findViewById(R.id.message_edit);
        chatCamera = rootView.findViewById(R.id.chat_camera);
        sendAsYou = rootView.findViewById(R.id.send_as_you);
        sendAsContact = rootView.findViewById(R.id.send_as_contact);
        overlayLayout = rootView.findViewById(R.id.overlay_layout);
        menuWallpaper = rootView.findViewById(R.id.menu_wallpaper);
        menuBlock = rootView.findViewById(R.id.menu_block);
        menuMissedVoice = rootView.findViewById(R.id.menu_missed_voice);
        menuMissedVideo = rootView.findViewById(R.id.menu_missed_video);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and attachToParent false, so the root is returned
     * detached.
     */
    public static ChatDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached; when attachToParent is true the root is added to
     * parent here, so parent must then be non-null.
     */
    public static ChatDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only casts the root and builds the binding; unlike the bindings that check each id, this
     * path never throws for a missing child.
     */
    public static ChatDetailsBinding bind(View rootView) {
        return new ChatDetailsBinding((FrameLayout) rootView);
    }
}
