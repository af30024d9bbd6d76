/*
 * Opens the call editor from a call's long-press dialog, with receiver as the CallsFragment,
 * argument as the call and extra as the dialog, the order CallActionClickListener passes them. A
 * tap adds a new CallEditFragment on top of the activity's content, puts it on the back stack and
 * then closes the dialog.
 */
package app.chat.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.google.android.gms.internal.ads.aq0;

import app.status.CallEditFragment;
import app.status.CallsFragment;

/**
 * Edit row of a call's dialog: opens CallEditFragment with the call. This is ActionClickListener3's
 * variant 4 (the BackCallback(..., 4) of ActionClickListener2's case 2), moved here.
 */
public final class EditCallClickListener implements View.OnClickListener {
    public final Object receiver;
    public final Object argument;
    public final Object extra;

    public EditCallClickListener(Object obj, Object obj2, Object obj3) {
        this.receiver = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.receiver;
        // The locals swap names: obj2 holds extra, the dialog, and obj3 holds argument, the call,
        // matching the casts below.
        Object obj2 = this.extra;
        Object obj3 = this.argument;
        CallsFragment callsFragment = (CallsFragment) obj;
        CallRecord callRecord = (CallRecord) obj3;
        Dialog callDialog = (AlertDialog) obj2;
        int i5 = CallsFragment.DEFAULT_FLAG;
        aq0.h(callsFragment, "this$0");
        aq0.h(callRecord, "$call");
        aq0.h(callDialog, "$dialog");
        // The call record travels to the edit fragment as a Serializable under the key
        // "call".
        CallEditFragment callEditFragment = new CallEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("call", callRecord);
        callEditFragment.setArguments(bundle);
        // requireActivity throws if the fragment is no longer attached to an activity.
        FragmentManager x = callsFragment.requireActivity().getSupportFragmentManager();
        x.getClass();
        FragmentTransaction transaction = x.beginTransaction();
        transaction.addToBackStack("CallEditFragment");
        // The fragment goes into android.R.id.content, the activity's root content view,
        // so it covers the whole screen.
        transaction.add(android.R.id.content, callEditFragment);
        // commit only schedules the transaction; the fragment is added on a later pass of the main
        // thread.
        transaction.commit();
        // The calls dialog is dismissed only after the transaction has been set up.
        callDialog.dismiss();
    }
}
