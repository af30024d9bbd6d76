/*
 * Handles two kinds of tap on the Calls page, chosen by actionType: type 2 opens a dialog for one
 * call, and type 10 deletes that call and closes the dialog. Type 2 creates the type 10 listener
 * itself, passing the call as owner and the dialog as payload, so the casts in both branches line
 * up. The delete runs on an IO coroutine while the dialog closes at once; any other actionType
 * makes a tap do nothing.
 */
package app.chat.click;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.google.android.gms.internal.ads.aq0;

import app.chat2.CallListAdapter;
import app.chat2.CallsView;
import app.chat3.ChatViewModel;
import app.chat3.DeleteCallKt;
import app.database.DatabaseManager;
import app.status.CallsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The Calls page's clicks: ActionClickListener2's cases 2 and 10, moved here with their numbers.
 * actionType selects the branch, and owner and payload are cast to the types that branch expects.
 * Branch 2 builds an instance for branch 10 and relies on that pairing.
 */
public final class CallActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    /**
     * All three fields are set once in the constructor and never change, so one instance always
     * takes the same branch.
     */
    public final int actionType;

    public CallActionClickListener(Object owner, int actionType, Object payload) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        int actionType = this.actionType;
        Object payload = this.payload;
        Object owner = this.owner;

        switch (actionType) {
            // A long press on a call entry builds a dialog from the status long press layout. Its
            // delete row gets branch 10 with the call as owner and this dialog as payload, which
            // matches the casts made there.
            case 2:
                CallListAdapter callListAdapter = (CallListAdapter) owner;
                CallRecord callRecord = (CallRecord) payload;
                aq0.h(callListAdapter, "this$0");
                aq0.h(callRecord, "$call");
                // The adapter's listener must be the CallsFragment; the context, layout inflater
                // and dialog all come from that fragment.
                CallsFragment callsFragment = (CallsFragment) ((CallsView) callListAdapter.listener);
                callsFragment.getClass();
                Context context = callsFragment.requireContext();
                AlertDialog create = new AlertDialog.Builder(context, R.style.Style_Custom_Dialog).create();
                // Inflated with no parent, so the layout's root layout_ attributes are not
                // applied; setView then places the view inside the dialog.
                View inflate = callsFragment.getLayoutInflater().inflate(R.layout.status_long_press_dialog, null);
                create.setView(inflate);
                View findViewById = inflate.findViewById(R.id.status_long_press_edit);
                aq0.g(findViewById, "view.findViewById(R.id.status_long_press_edit)");
                LinearLayout linearLayout = (LinearLayout) findViewById;
                View findViewById2 = inflate.findViewById(R.id.status_long_press_delete);
                aq0.g(findViewById2, "view.findViewById(R.id.status_long_press_delete)");
                LinearLayout linearLayout2 = (LinearLayout) findViewById2;
                // The edit row goes to BackCallback with mode 4 and receives the same call and
                // dialog.
                linearLayout.setOnClickListener(new EditCallClickListener(callsFragment, callRecord, create));
                linearLayout2.setOnClickListener(new CallActionClickListener(callRecord, 10, create));
                create.show();
                return;
            // Reached from the delete row built in branch 2. The work goes through
            // DatabaseManager.getInstance(), and the dialog is dismissed once deleteCall
            // has been passed on with the call id.
            case 10:
                CallRecord callRecord1 = (CallRecord) owner;
                AlertDialog alertDialog22 = (AlertDialog) payload;
                int callsFlag = CallsFragment.DEFAULT_FLAG;
                aq0.h(callRecord1, "$call");
                aq0.h(alertDialog22, "$dialog");
                ChatViewModel chatViewModel4 = MainActivity.viewModel;
                // DatabaseManager.getInstance() returns the ChatViewModel that deleteCall runs
                // against.
                ChatViewModel instance = DatabaseManager.getInstance();
                Integer callId = callRecord1.callId;
                aq0.e(callId);
                // A call without an id stops here, before any job starts.
                int callIdValue = callId.intValue();
                // The scope is made for this one launch and held nowhere, so the delete is not
                // cancelled when the fragment or dialog goes away.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> DeleteCallKt.deleteCall(instance, callIdValue, c));
                // launch returns without waiting, so the dialog closes before the delete has run.
                alertDialog22.dismiss();
                return;
        }
    }
}
