/*
 * Handles a long press on a row by sending the status adapter's listener to its add-status screen.
 * The constructor fixes the adapter, payload and mode. onLongClick casts the adapter and payload
 * and passes them to openAddStatus, which does the work.
 */
package app.chat2;

import android.view.View;

import com.google.android.gms.internal.ads.aq0;

import java.io.Serializable;

import androidx.recyclerview.widget.RecyclerView;

import app.status.StatusFragment;
import com.galnorio.WhatsUp.database.entities.StatusGroup;

/**
 * Long press on a status row: every mode expects a StatusAdapter with a StatusGroup (the chat
 * rows' long press is ChatLongPressListener). A mismatched pair throws
 * ClassCastException on the click.
 */
public final class LongPressListener implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.Adapter owner;
    public final Serializable payload;

    public LongPressListener(RecyclerView.Adapter owner, Serializable payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean v;
        int mode = this.mode;
        Serializable payload = this.payload;
        RecyclerView.Adapter rawAdapter = this.owner;
        // Both branches make the same call, so any mode value, including ones other than 1, opens
        // the add-status screen.
        switch (mode) {
            case 1:
                v = openAddStatus((StatusAdapter) rawAdapter, (StatusGroup) payload);
                break;
            default:
                v = openAddStatus((StatusAdapter) rawAdapter, (StatusGroup) payload);
                break;
        }
        return v;
    }

    /**
     * Returning true tells Android the long press was consumed, so no further long-click handling
     * runs for that view. The adapter's listener must be a StatusFragment, or the cast throws
     * ClassCastException.
     */
    private static boolean openAddStatus(final StatusAdapter adapter, final StatusGroup statusGroup) {
        aq0.h(adapter, "this$0");
        aq0.h(statusGroup, "$status");
        StatusFragment statusFragment = (StatusFragment) adapter.listener;
        statusFragment.openAddStatusFragment();
        return true;
    }
}
