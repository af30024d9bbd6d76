/*
 * Observer callback that puts an emitted call list into a CallsFragment's CallListAdapter and
 * refreshes it. invoke passes every argument to updateList and returns Unit. Mode 0 also stores
 * the list in the fragment's calls field, which the call search reads; any other mode only updates
 * the adapter. Both modes need callAdapter already set; otherwise they call aq0.z("mAdopter") and
 * throw.
 */
package app.status;

import com.google.android.gms.internal.ads.aq0;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.chat2.CallListAdapter;

public final class ListUpdater extends Lambda implements Function1 {
    public final int mode;
    public final CallsFragment owner;

    public ListUpdater(CallsFragment callsFragment, int mode) {
        // super(1) gives this Lambda an arity of one, matching Function1.
        super(1);
        this.mode = mode;
        this.owner = callsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return Unit. The two modes differ only inside updateList.
        Unit reaction = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                updateList((List) obj);
                return reaction;
            default:
                updateList((List) obj);
                return reaction;
        }
    }

    public final void updateList(List list) {
        int mode = this.mode;
        CallsFragment callsFragment = this.owner;
        switch (mode) {
            case 0:
                CallListAdapter callListAdapter = callsFragment.callAdapter;
                if (callListAdapter == null) {
                    aq0.z("mAdopter");
                    throw null;
                }
                aq0.g(list, "it");
                callListAdapter.items = list;
                callListAdapter.notifyDataSetChanged();
                // Stored after the refresh; the adapter and calls now hold the same list, so a
                // later search filters exactly what is shown.
                callsFragment.calls = list;
                return;
            default:
                CallListAdapter callListAdapter2 = callsFragment.callAdapter;
                if (callListAdapter2 == null) {
                    aq0.z("mAdopter");
                    throw null;
                }
                aq0.g(list, "l");
                callListAdapter2.items = list;
                callListAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
