/*
 * Opens StatusSetupFragment's add-status dialog with the status kind chosen by index, and returns
 * Unit as Kotlin callers expect of a Function0.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that starts a new status. Index 0 starts a "media" status and any other
 * index a "text" status. Both switch levels test the same index, so the result depends on it
 * alone; the shared unit value is always returned.
 */
public final class StatusSetupAction extends Lambda implements Function0 {
    /**
     * Only 0 is special: index 0 opens the dialog for "media", while 1, 2 or -1 all open it for
     * "text".
     */
    public final int index;
    public final StatusSetupFragment fragment;

    /**
     * super(0) gives the Lambda its arity of zero arguments, matching Function0.
     */
    public StatusSetupAction(StatusSetupFragment statusSetupFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = statusSetupFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StatusSetupFragment statusSetupFragment = this.fragment;
        int action = this.index;
        switch (action) {
            case 0:
                switch (action) {
                    case 0:
                        // showAddStatusDialog is static and takes the fragment as its first
                        // argument, so the fragment stored at construction is passed in
                        // explicitly.
                        StatusSetupFragment.showAddStatusDialog(statusSetupFragment, "media");
                        break;
                    default:
                        StatusSetupFragment.showAddStatusDialog(statusSetupFragment, "text");
                        break;
                }
                return unit;
            default:
                switch (action) {
                    case 0:
                        StatusSetupFragment.showAddStatusDialog(statusSetupFragment, "media");
                        break;
                    default:
                        StatusSetupFragment.showAddStatusDialog(statusSetupFragment, "text");
                        break;
                }
                return unit;
        }
    }
}
