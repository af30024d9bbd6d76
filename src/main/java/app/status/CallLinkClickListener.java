/*
 * Click handler for the calls screen, chosen by index: 0 shows a short "This is Call Link" toast,
 * and any other index opens a new SelectContactFragment.
 */
package app.status;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.ads.aq0;

public final class CallLinkClickListener implements View.OnClickListener {
    public final int index;
    public final CallsFragment fragment;

    public CallLinkClickListener(CallsFragment callsFragment, int index) {
        this.index = index;
        this.fragment = callsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.index;
        Fragment callsFragment = this.fragment;
        switch (action) {
            case 0:
                int flag = CallsFragment.DEFAULT_FLAG;
                aq0.h(callsFragment, "this$0");
                Toast.makeText(callsFragment.requireContext(), "This is Call Link", Toast.LENGTH_SHORT).show();
                return;
            default:
                int defaultFlag = CallsFragment.DEFAULT_FLAG;
                aq0.h(callsFragment, "this$0");
                SelectContactFragment selectContactFragment = new SelectContactFragment();
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // the click must come while it is attached.
                FragmentManager fragmentManager = callsFragment.requireActivity().getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack("SelectContactFragment");
                // add, not replace, places the new fragment on android.R.id.content above the
                // current views. The back stack entry named "SelectContactFragment" lets back or
                // popBackStack remove it again.
                transaction.add(android.R.id.content, selectContactFragment);
                transaction.commit();
                return;
        }
    }
}
