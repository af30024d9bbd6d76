/*
 * Turns a long press on a chat row into a custom-styled AlertDialog that offers Edit and Delete.
 * The adapter's listener is cast to ChatsFragment, which supplies the inflater and the context, so
 * any other listener fails with a ClassCastException. The dialog is created first and handed to
 * both option listeners, then given the inflated view and shown. Edit also gets the fragment,
 * while Delete gets only the record and the dialog.
 */
package app.chat2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.google.android.gms.internal.ads.aq0;

import app.chat.click.DeleteChatClickListener;
import app.chat.click.EditChatClickListener;
import app.status.ChatsFragment;

/**
 * Long press on a chat row: the Edit / Delete dialog. This is LongPressListener's mode 0, moved
 * here; the status rows keep LongPressListener.
 */
public final class ChatLongPressListener implements View.OnLongClickListener {
    public final ChatListAdapter owner;
    public final ChatRecord payload;

    public ChatLongPressListener(ChatListAdapter owner, ChatRecord payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Always true, so the long press is reported as handled.
        return handleLongPress(owner, payload);
    }

    private static boolean handleLongPress(final ChatListAdapter adapter, final ChatRecord itemChat) {
        aq0.h(adapter, "this$0");
        aq0.h(itemChat, "$itemChat");
        ChatsFragment chatsFragment = (ChatsFragment) adapter.listener;

        // Inflated with no parent, so the dialog view gets no parent layout params.
        View view = chatsFragment.getLayoutInflater().inflate(R.layout.status_long_press_dialog, null);
        // create() builds the dialog without showing it, which leaves room to wire the rows and
        // set the view before show().
        final AlertDialog create = new AlertDialog.Builder(chatsFragment.requireContext(), R.style.Style_Custom_Dialog).create();

        View view2 = view.findViewById(R.id.status_long_press_edit);
        aq0.g(view2, "view.findViewById(R.id.status_long_press_edit)");
        // The casts require both option ids to be LinearLayouts in status_long_press_dialog.
        LinearLayout linearLayout = (LinearLayout) view2;

        View view3 = view.findViewById(R.id.status_long_press_delete);
        aq0.g(view3, "view.findViewById(R.id.status_long_press_delete)");
        LinearLayout linearLayout2 = (LinearLayout) view3;

        // Both actions get the dialog instance along with the chat record.
        EditChatClickListener actionClickListener = new EditChatClickListener(chatsFragment, itemChat, create);
        linearLayout.setOnClickListener(actionClickListener);
        linearLayout2.setOnClickListener(new DeleteChatClickListener(itemChat, create));

        // The view must be set before show() for it to appear in the dialog.
        create.setView(view);
        create.show();
        return true;
    }
}
