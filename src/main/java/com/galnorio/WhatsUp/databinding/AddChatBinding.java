/*
 * Binds the fragment_add_chat_layout views into public final fields, either by inflating the
 * layout or from an existing root. bind resolves all eighteen child ids into an array, stops at
 * the first missing one, then casts each slot by index into the constructor, so the id list and
 * the argument list must stay in the same order. Callers read the fields directly, and the root is
 * also reachable through getRoot.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import views.ViewFinder;

/** View binding of fragment_add_chat_layout: the views AddChatFragment and its listeners use. */
public final class AddChatBinding {
    /**
     * Public as well as returned by getRoot; bind casts it from the given root, so that root must
     * be a ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AdView adViewAdChat;
    public final RelativeLayout addChatBuyPro;
    public final RelativeLayout addChatDateRelative;
    public final TextView addChatDateTv;
    public final RelativeLayout addChatImportContact;
    public final SwitchMaterial addChatIsOnlineSwitchBtn;
    public final SwitchMaterial addChatLastSeenSwitchBtn;
    public final ProgressBar importProgress;
    public final RelativeLayout addChatTimeRelative;
    public final TextView addChatTimeTv;
    public final RelativeLayout addChatTypingRelative;
    public final SwitchMaterial addChatTypingSwitchBtn;
    public final Button chatCancel;
    public final SimpleDraweeView chatDialogDp;
    public final EditText chatNameEditTxt;
    public final EditText chatNumberEditTxt;
    public final Button chatSave;
    public final EditText chatUnreadEditTxt;

    /**
     * Public, so it can also be built from views found elsewhere; the arguments are stored as
     * given, in the order bind passes them.
     */
    public AddChatBinding(ConstraintLayout root, AdView adViewAdChat, RelativeLayout addChatBuyPro,
                          RelativeLayout addChatDateRelative, TextView addChatDateTv,
                          RelativeLayout addChatImportContact, SwitchMaterial addChatIsOnlineSwitchBtn,
                          SwitchMaterial addChatLastSeenSwitchBtn, ProgressBar importProgress,
                          RelativeLayout addChatTimeRelative, TextView addChatTimeTv,
                          RelativeLayout addChatTypingRelative, SwitchMaterial addChatTypingSwitchBtn,
                          Button chatCancel, SimpleDraweeView chatDialogDp, EditText chatNameEditTxt,
                          EditText chatNumberEditTxt, Button chatSave, EditText chatUnreadEditTxt) {
        this.root = root;
        this.adViewAdChat = adViewAdChat;
        this.addChatBuyPro = addChatBuyPro;
        this.addChatDateRelative = addChatDateRelative;
        this.addChatDateTv = addChatDateTv;
        this.addChatImportContact = addChatImportContact;
        this.addChatIsOnlineSwitchBtn = addChatIsOnlineSwitchBtn;
        this.addChatLastSeenSwitchBtn = addChatLastSeenSwitchBtn;
        this.importProgress = importProgress;
        this.addChatTimeRelative = addChatTimeRelative;
        this.addChatTimeTv = addChatTimeTv;
        this.addChatTypingRelative = addChatTypingRelative;
        this.addChatTypingSwitchBtn = addChatTypingSwitchBtn;
        this.chatCancel = chatCancel;
        this.chatDialogDp = chatDialogDp;
        this.chatNameEditTxt = chatNameEditTxt;
        this.chatNumberEditTxt = chatNumberEditTxt;
        this.chatSave = chatSave;
        this.chatUnreadEditTxt = chatUnreadEditTxt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and then adds the root itself when attachToParent is true, so
     * parent may be null only when that flag is false.
     */
    public static AddChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when one of the bound views is missing. */
    public static AddChatBinding bind(View root) {
        // Index i here must match slot i of the constructor call below; for example index 7 is
        // add_Chat_progress, which becomes importProgress, so inserting an id without shifting the
        // casts binds views to the wrong fields.
        int[] ids = {R.id.adView_ad_chat, R.id.add_chat_buyPro, R.id.addChat_date_relative, R.id.addChat_date_tv,
                R.id.add_chat_importContact, R.id.addChat_isOnline_switch_btn, R.id.addChat_lastSeen_switch_btn,
                R.id.add_Chat_progress, R.id.addChat_time_relative, R.id.addChat_time_tv, R.id.addChat_typing_relative,
                R.id.addChat_typing_switch_btn, R.id.chat_cancel, R.id.chat_dialog_dp, R.id.chat_name_editTxt,
                R.id.chat_number_editTxt, R.id.chat_save, R.id.chat_unread_editTxt};
        View[] views = new View[ids.length];
        // Stops at the first id not found, so later ids are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/entry name of the id, so the message
                // names the layout id rather than the field.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast checks the found view's class; a view of a different class in the layout
        // throws ClassCastException here even though every id was found.
        return new AddChatBinding((ConstraintLayout) root, (AdView) views[0], (RelativeLayout) views[1],
                (RelativeLayout) views[2], (TextView) views[3], (RelativeLayout) views[4], (SwitchMaterial) views[5],
                (SwitchMaterial) views[6], (ProgressBar) views[7], (RelativeLayout) views[8], (TextView) views[9],
                (RelativeLayout) views[10], (SwitchMaterial) views[11], (Button) views[12], (SimpleDraweeView) views[13],
                (EditText) views[14], (EditText) views[15], (Button) views[16], (EditText) views[17]);
    }
}
