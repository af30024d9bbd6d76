/*
 * A Kotlin function of one argument. When invoked with the chat list, it builds a
 * StatusContactListAdapter over that list, puts it on the given RecyclerView with a vertical
 * LinearLayoutManager, and returns Unit. Each invocation replaces the list's layout manager and
 * adapter, so a new delivery of chats redraws the list from scratch.
 */
package app.status;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.aq0;
import app.chat2.StatusContactListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the add-status dialog's list with the chats: CallEditCallbackLambda's index 0, moved here.
 * first is the ChatTextHolder, second the RecyclerView, third the StatusSetupFragment.
 */
public final class StatusContactsCallback extends Lambda implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;

    public StatusContactsCallback(Object first, Object second, Object third) {
        super(1);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        List list = (List) obj;
        aq0.g(list, "it");
        // The adapter gets the delivered list and the ChatTextHolder from first; the
        // RecyclerView comes from second.
        StatusContactListAdapter contactListAdapter = new StatusContactListAdapter(list, (ChatTextHolder) this.first);
        RecyclerView recyclerView = (RecyclerView) this.second;
        // The layout manager uses the activity of the StatusSetupFragment in third, so that
        // fragment must be attached when the list arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(((StatusSetupFragment) this.third).requireActivity()));
        recyclerView.setAdapter(contactListAdapter);
        return unit;
    }
}
