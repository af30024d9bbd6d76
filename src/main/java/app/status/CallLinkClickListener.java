package app.status;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.t0;

import com.google.android.gms.internal.ads.aq0;

/**
 * Click handler for CallsFragment. Index 0 shows a "This is Call Link" toast, and any other value
 * opens SelectContactFragment.
 */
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
        androidx.fragment.app.u_2 callsFragment = this.fragment;
        switch (action) {
            case 0:
                int flag = CallsFragment.DEFAULT_FLAG;
                aq0.h(callsFragment, "this$0");
                Toast.makeText(callsFragment.g0(), "This is Call Link", Toast.LENGTH_SHORT).show();
                return;
            default:
                int defaultFlag = CallsFragment.DEFAULT_FLAG;
                aq0.h(callsFragment, "this$0");
                SelectContactFragment selectContactFragment = new SelectContactFragment();
                t0 fragmentManager = callsFragment.e0().x();
                fragmentManager.getClass();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.c("SelectContactFragment");
                // The contact picker is placed in android.R.id.content, the activity's root
                // content container, not inside this fragment's own layout.
                transaction.f(android.R.id.content, selectContactFragment, null, 1);
                transaction.e(false);
                return;
        }
    }
}
