package app.status;

import android.view.View;

import com.galnorio.WhatsUp.database.entities.StatusGroup;

import kotlin.Unit;

import com.google.android.gms.internal.ads.aq0;

public final class StatusClickListener implements View.OnClickListener {

    /**
     * The number of the action to perform.
     * - 0: Open the Add Status fragment
     * - 1: Open the Add Status fragment
     * - 2: Open the Status View fragment or the Add Status fragment
     */
    public final int action;
    public final StatusFragment fragment;

    public StatusClickListener(StatusFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Unit reaction;
        int action = this.action;
        StatusFragment statusFragment = this.fragment;
        // Any action other than 0 or 1 takes the default branch, so values above 2 also try to
        // open the selected status.
        switch (action) {
            case 0:
                int i = StatusFragment.DEFAULT_INDEX;
                aq0.h(statusFragment, "this$0");
                statusFragment.openAddStatusFragment();
                return;
            case 1:
                int i2 = StatusFragment.DEFAULT_INDEX;
                aq0.h(statusFragment, "this$0");
                statusFragment.openAddStatusFragment();
                return;
            default:
                int i3 = StatusFragment.DEFAULT_INDEX;
                aq0.h(statusFragment, "this$0");
                StatusGroup status = statusFragment.selectedStatus;
                if (status != null) {
                    statusFragment.openStatusViewFragment(status);
                    // Unit.INSTANCE only marks that the status view opened. reaction stays
                    // null exactly when no status is selected, and that is what sends the click to
                    // the add screen below.
                    reaction = Unit.INSTANCE;
                } else {
                    reaction = null;
                }
                if (reaction == null) {
                    statusFragment.openAddStatusFragment();
                    return;
                }
                return;
        }
    }
}
