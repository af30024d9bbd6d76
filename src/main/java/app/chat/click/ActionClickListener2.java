/*
 * Dispatches taps from many views through one View.OnClickListener whose behaviour is chosen by
 * the action code given at construction, with owner and payload held as plain objects and cast to
 * the types each branch expects. Codes 1, 2, 4 to 10, 12 and 13 return at once. Code 14 closes an
 * open attachment menu and shows a short toast naming the chosen attachment kind. Every other
 * code, including 0, 3 and 11, takes the default branch, which hides a selection check view and
 * hands the value 2 with an empty Uri to the payload's d method.
 */
package app.chat.click;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.gms.internal.ads.km0;

import app.support.h_2;
import app.support.i_2;
import app.support.l0_2;

import app.photoedit.AddTextDialogFragment;
import app.photoedit.CaptionActionListener;
import app.photoedit.CaptionMediaListener;
import app.photoedit.CaptionSaveListener;
import app.photoedit.ColorSelectListener;
import app.photoedit.EditorEventListener;
import app.photoedit.EmojiDialog;
import app.photoedit.EmojiViewHolder;
import app.photoedit.PhotoCaptionFragment;
import app.photoedit.PropertiesDialog;
import app.photoedit.ShapesDialog;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.IOException;
import java.util.ArrayList;

import app.chat2.ContactListAdapter;
import app.chat2.CallListAdapter;
import app.chat2.CallsView;
import app.chat2.ChatListAdapter;
import app.chat2.ColorPickerAdapter;
import app.chat2.ColorPickerListener;
import app.chat2.ColorPickerViewHolder;
import app.chat2.SenderVoiceAdapter;
import app.chat2.StatusAdapter;
import app.chat2.StatusItemListener;
import app.chat2.StatusListener;
import app.chat2.StatusSelectionListener;
import app.chat2.VoiceReceiverAdapter;

import app.status.CallsFragment;
import app.status.ChatsFragment;
import app.status.ChatTextHolder;
import app.status.DialogActionListener;
import app.status.StatusFragment;
import app.status.StatusSetupFragment;

import app.attach.AttachItem;
import app.attach.AttachMenuHolder;

import com.galnorio.WhatsUp.databinding.ChatDetailsBinding;

import app.database.DatabaseManager;

import app.model.AttachmentRecord;
import app.model.CallRecord;
import app.model.ChatMessage;
import app.model.ChatRecord;
import app.model.StatusGroup;
import app.model.UserStatus;

import app.profile.ProfileData;

import app.chat3.ChatViewModel;
import app.chat3.PageKeyLoad;
import app.chat3.PagePrefetchOne;
import app.chat3.PagePrefetchThree;
import app.chat3.PagePrefetchZero;

import ub.b0_2;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * The object the click acts on; its required type depends on actionType, and a mismatch fails
     * at the cast in onClick.
     */
    public final Object owner;
    public final Object payload;
    /**
     * Picks the branch in onClick; codes with no case of their own fall into the default branch,
     * so they too need owner and payload of that branch's types.
     */
    public final int actionType;

    public ActionClickListener2(Object owner, int actionType, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        int actionType = this.actionType;
        Object payload = this.payload;
        Object owner = this.owner;
        String source = null;

        switch (actionType) {

            // Case 0 (delete the selected message) is ChatDetailsActivity.deleteSelectedMessage.
            // Choosing a contact opens the status editor with the holder's label for that chat.
            // The status dialog is closed only if one exists.
            case 1:
                // Moved to StatusActionClickListener.
                return;
            case 2:
                // Moved to CallActionClickListener.
                return;
            // Case 3 (a tap on a chat row opens the chat screen) is OpenChatClickListener.
            case 4:
                // Moved to MediaActionClickListener.
                return;
            // A tap pauses the current player if it is playing, or starts it if it is not. A new
            // player is created only for another message's path and takes its place, so the
            // next tap acts on the new one.
            case 5:
                // Moved to MediaActionClickListener.
                return;
            case 6:
                // Moved to MediaActionClickListener.
                return;
            case 7:
                // Moved to StatusActionClickListener.
                return;
            case 8:
                // Moved to StatusActionClickListener.
                return;
            case 9:
                // Moved to StatusActionClickListener.
                return;
            case 10:
                // Moved to CallActionClickListener.
                return;
            case 12:
                // Moved to StatusActionClickListener.
                return;
            case 13:
                // Moved to MediaActionClickListener.
                return;
            case 14:
                AttachMenuHolder attachMenuHolder = (AttachMenuHolder) owner;
                AttachItem attachItem = (AttachItem) payload;
                // When the menu panel is showing, the toggle button's own click is replayed so the
                // menu closes through the same path as a user tap before the chosen item is
                // handled.
                if (attachMenuHolder.menuPanel.getVisibility() == View.VISIBLE) {
                    attachMenuHolder.toggleButton.performClick();
                }
                ChatActionHandler chatActionHandler = attachMenuHolder.handler;
                chatActionHandler.getClass();
                int staticId = ChatDetailsActivity.DEFAULT_FLAG;
                ChatDetailsActivity activity2 = chatActionHandler.activity;
                aq0.h(activity2, "this$0");
                String toastText;
                // Maps the item id to its toast text, for example id 103 gives "Gallery Clicked";
                // any id outside 101 to 106 returns with no toast, though the menu has already
                // been closed above.
                switch (attachItem.id) {
                    case 101:
                        toastText = "Document Clicked";
                        break;
                    case 102:
                        toastText = "Camera Clicked";
                        break;
                    case 103:
                        toastText = "Gallery Clicked";
                        break;
                    case 104:
                        toastText = "Audio Clicked";
                        break;
                    case 105:
                        toastText = "Location Clicked";
                        break;
                    case 106:
                        toastText = "Contact Clicked";
                        break;
                    default:
                        return;
                }
                // The toast is shown on the handler's chat activity, so it appears over the chat
                // screen.
                Toast.makeText(activity2, toastText, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Reached by code 0, 3, 11 and any code without a case, so owner must be an o.d_2
                // and payload an lb.p_2 or these casts throw ClassCastException.
                o.d_2 clickControlsHolder = (o.d_2) owner;
                lb.p_2 callback = (lb.p_2) payload;
                aq0.h(clickControlsHolder, "$this_setupClickControls");
                aq0.h(callback, "$callback");
                View view3 = ((ua.a_2) clickControlsHolder.c).o;
                aq0.g(view3, "gridLayout.selectionCheck");
                // 8 is View.GONE, so the selection check view is removed from layout, not just
                // made invisible.
                view3.setVisibility(8);
                Integer valueOf = 2;
                Uri uri = Uri.EMPTY;
                aq0.g(uri, "EMPTY");
                // The same fixed pair, 2 and Uri.EMPTY, reaches the callback on every tap,
                // whatever view was clicked.
                callback.d(valueOf, uri);
                return;
        }
    }
}
