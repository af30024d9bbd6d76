package app.chat2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import java.io.Serializable;

import app.chat.click.ActionClickListener2;
import app.chat.click.ActionClickListener3;
import app.status.ChatsFragment;
import app.status.StatusFragment;
import base.StatusBaseAdapter;
import model.ChatRecord;
import model.StatusGroup;

/**
 * One long-click handler for two adapters. mode 0 expects a ChatListAdapter with a ChatRecord; any
 * other mode expects a StatusAdapter with a StatusGroup. A mismatched pair throws
 * ClassCastException on the click.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final int mode;
    public final StatusBaseAdapter owner;
    public final Serializable payload;

    public LongPressListener(StatusBaseAdapter owner, Serializable payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean v;
        int mode = this.mode;
        Serializable payload = this.payload;
        StatusBaseAdapter rawAdapter = this.owner;
        switch (mode) {
            case 0:
                v = handleLongPress((ChatListAdapter) rawAdapter, (ChatRecord) payload);
                break;
            case 1:
                v = handleLongPress2((StatusAdapter) rawAdapter, (StatusGroup) payload);
                break;
            // Unknown modes are treated like mode 1.
            default:
                v = handleLongPress2((StatusAdapter) rawAdapter, (StatusGroup) payload);
                break;
        }
        return v;
    }

    /**
     * Returns true so the long click counts as consumed. The status group is only passed to the
     * check and not used afterwards.
     */
    private static boolean handleLongPress2(final StatusAdapter adapter, final StatusGroup statusGroup) {
        aq0.h(adapter, "this$0");
        aq0.h(statusGroup, "$status");
        StatusFragment statusFragment = (StatusFragment) adapter.listener;
        statusFragment.openAddStatusFragment();
        return true;
    }

    private static boolean handleLongPress(final ChatListAdapter adapter, final ChatRecord itemChat) {
        aq0.h(adapter, "this$0");
        aq0.h(itemChat, "$itemChat");
        ChatsFragment chatsFragment = (ChatsFragment) adapter.listener;

        // Inflated with no parent, so the dialog view gets no parent layout params.
        View view = chatsFragment.x().inflate(R.layout.status_long_press_dialog, null);
        final AlertDialog create = new AlertDialog.Builder(chatsFragment.g0(), R.style.Style_Custom_Dialog).create();

        View view2 = view.findViewById(R.id.status_long_press_edit);
        aq0.g(view2, "view.findViewById(R.id.status_long_press_edit)");
        LinearLayout linearLayout = (LinearLayout) view2;

        View view3 = view.findViewById(R.id.status_long_press_delete);
        aq0.g(view3, "view.findViewById(R.id.status_long_press_delete)");
        LinearLayout linearLayout2 = (LinearLayout) view3;

        // Both actions get the dialog instance along with the chat record.
        ActionClickListener3 actionClickListener = new ActionClickListener3(chatsFragment, itemChat, create, 5);
        linearLayout.setOnClickListener(actionClickListener);
        linearLayout2.setOnClickListener(new ActionClickListener2(itemChat, 11, create));

        // The view must be set before show() for it to appear in the dialog.
        create.setView(view);
        create.show();
        return true;
    }
}
