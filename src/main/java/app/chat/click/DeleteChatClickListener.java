/*
 * Deletes a chat from its long-press dialog: owner is the chat record and payload the dialog to
 * close. The chat and the messages under its phone number are removed by two coroutines on the IO
 * dispatcher, and the dialog closes without waiting for either.
 */
package app.chat.click;

import android.app.AlertDialog;
import android.view.View;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.google.android.gms.internal.ads.aq0;

import app.chat3.ChatViewModel;
import app.chat3.DeleteMessagesOfPhoneKt;
import app.chat3.DeleteChatKt;
import app.database.DatabaseManager;
import app.status.ChatsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Delete row of a chat's long-press dialog: deletes the chat and its messages. This is
 * ActionClickListener2's case 11, moved here.
 */
public final class DeleteChatClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;

    public DeleteChatClickListener(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        // payload must be an android.app.AlertDialog here, unlike the dialogs in other
        // branches. Two jobs are started on the same dispatcher: deleteChat with the
        // chat id, then deleteMessagesOfPhone with the chat's phone.
        ChatRecord chatRecord2 = (ChatRecord) owner;
        AlertDialog chatDialog = (AlertDialog) payload;
        int chatsFlag = ChatsFragment.DEFAULT_FLAG;
        aq0.h(chatRecord2, "$chat");
        ChatViewModel chatViewModel3 = MainActivity.viewModel;
        // Both launches run against the ChatViewModel from DatabaseManager.getInstance().
        ChatViewModel instance2 = DatabaseManager.getInstance();
        Integer chatRecordId = chatRecord2.chatsId;
        aq0.e(chatRecordId);
        // A chat without an id stops here, so neither job is started.
        int chatIdValue = chatRecordId.intValue();
        // Each launch gets its own new scope, so the two jobs are not ordered:
        // deleteMessagesOfPhone can finish before deleteChat.
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteChatKt.deleteChat(instance2, chatIdValue, c));
        ChatViewModel instance3 = DatabaseManager.getInstance();
        String phone = chatRecord2.phone;
        aq0.h(phone, "phone");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteMessagesOfPhoneKt.deleteMessagesOfPhone(instance3, phone, c));
        // The dialog closes right after both launches return, while the deletes may still be
        // running.
        chatDialog.dismiss();
    }
}
