/*
 * Opens AddChatFragment for an existing chat from the chat's long-press dialog; receiver is the
 * ChatsFragment, argument the chat and extra the dialog, and as with calls the new fragment covers
 * the activity's content and can be removed with back.
 */
package app.chat.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.google.android.gms.internal.ads.aq0;

import app.status.AddChatFragment;
import app.status.ChatsFragment;

/**
 * Edit row of a chat's long-press dialog: opens AddChatFragment with the chat. This is
 * ActionClickListener3's variant 5, moved here.
 */
public final class EditChatClickListener implements View.OnClickListener {
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public EditChatClickListener(Object obj, Object obj2, Object obj3) {
        this.receiver = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.receiver;
        // As in EditCallClickListener, obj2 holds extra, the dialog, and obj3 holds argument, the
        // chat.
        Object obj2 = this.extra;
        Object obj3 = this.argument;
        // Same flow for a chat record, stored under "chat" with the tag "add_chat_dialog".
        ChatsFragment chatsFragment = (ChatsFragment) obj;
        ChatRecord chatRecord = (ChatRecord) obj3;
        Dialog dialog = (AlertDialog) obj2;
        int i6 = ChatsFragment.DEFAULT_FLAG;
        aq0.h(chatsFragment, "this$0");
        aq0.h(chatRecord, "$chat");
        AddChatFragment addChatFragment = new AddChatFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("chat", chatRecord);
        addChatFragment.setArguments(bundle2);
        FragmentManager x2 = chatsFragment.requireActivity().getSupportFragmentManager();
        x2.getClass();
        FragmentTransaction transaction2 = x2.beginTransaction();
        // This is the same back stack name NewChatClickListener uses, so an edit form and a
        // new-chat form both appear under "add_chat_dialog".
        transaction2.addToBackStack("add_chat_dialog");
        transaction2.add(android.R.id.content, addChatFragment);
        transaction2.commit();
        // The dialog closes after the transaction has been committed.
        dialog.dismiss();
    }
}
