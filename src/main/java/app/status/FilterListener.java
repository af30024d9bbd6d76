/*
 * Filters the Calls page's list for the search hook kept in MainActivity.helper. applyFilter
 * rebuilds CallsFragment.filteredCalls from the calls whose name or phone contains the filter
 * text, ignoring case, and shows those in the adapter; a null filter shows the full calls list
 * instead. resetFilter puts the full list back and empties filteredCalls.
 */
package app.status;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.aq0;

import java.util.ArrayList;
import java.util.List;

import app.chat2.CallListAdapter;
import app.chat2.ChatListAdapter;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import kotlin.Unit;
import kotlin.text.StringsKt;
import search.SearchListener;

/**
 * Search callback of the Calls page (the Chats page's is ChatFilterListener). Mode 0 expects a
 * CallsFragment owner, and the wrong type fails at the cast; any other mode does nothing.
 */
public final class FilterListener implements SearchListener {
    public final int mode;
    public final Fragment owner;

    public FilterListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void applyFilter(String filter) {
        // reaction acts as a flag: it stays Unit for a non-null filter and is set to null only for
        // a null filter, which the check below answers with the full list.
        Unit reaction = Unit.INSTANCE;
        int mode = this.mode;
        Fragment owner = this.owner;
        switch (mode) {
            case 0:
                CallsFragment callsFragment = (CallsFragment) owner;
                ArrayList arrayList = callsFragment.filteredCalls;
                // Cleared before the null check, so a null filter also leaves filteredCalls empty.
                arrayList.clear();
                if (filter != null) {
                    // The true argument makes contains ignore case: filter "ann" matches a call
                    // named "Joanna", and "55" matches callPhone "+1 555 0100" even when callName
                    // is null.
                    for (CallRecord callRecord : (List<CallRecord>) callsFragment.calls) {
                        String str = callRecord.callName;
                        // A call without a name matches by its number alone.
                        if ((str != null && StringsKt.contains(str, filter, true)) || StringsKt.contains(callRecord.callPhone, filter, true)) {
                            arrayList.add(callRecord);
                        }
                    }
                    CallListAdapter callListAdapter = callsFragment.callAdapter;
                    if (callListAdapter == null) {
                        aq0.z("mAdopter");
                        throw null;
                    }
                    aq0.h(arrayList, "l");
                    // The adapter gets filteredCalls itself, so the next search clears the list on
                    // screen before refilling it and notifying the adapter.
                    callListAdapter.items = arrayList;
                    callListAdapter.notifyDataSetChanged();
                } else {
                    reaction = null;
                }
                if (reaction == null) {
                    CallListAdapter callListAdapter2 = callsFragment.callAdapter;
                    if (callListAdapter2 == null) {
                        aq0.z("mAdopter");
                        throw null;
                    }
                    List calls = callsFragment.calls;
                    aq0.h(calls, "calls");
                    callListAdapter2.items = calls;
                    callListAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void resetFilter() {
        int mode = this.mode;
        Fragment owner = this.owner;
        switch (mode) {
            case 0:
                CallsFragment callsFragment = (CallsFragment) owner;
                CallListAdapter adapter = callsFragment.callAdapter;
                if (adapter == null) {
                    aq0.z("mAdopter");
                    throw null;
                }
                List calls = callsFragment.calls;
                aq0.h(calls, "calls");
                adapter.items = calls;
                adapter.notifyDataSetChanged();
                // Cleared only after the adapter has switched to calls, so the adapter no longer
                // shows this buffer.
                callsFragment.filteredCalls.clear();
                return;
        }
    }
}
