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
}
