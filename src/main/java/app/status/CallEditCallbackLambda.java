/*
 * One-argument callback whose index picks the work: index 0 returns bb.i_2.a at once, and any
 * other index handles an incoming xa.g_2 value. That path first passes the value with first to
 * va.k_2.a. Then, if second is a non-null va.d_2 with a non-null f, it writes a mode derived from
 * third into that f.
 */
package app.status;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.aq0;
import app.chat2.ContactListAdapter;

import java.util.List;

public final class CallEditCallbackLambda extends mb.h_2 implements lb.l_2 {
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallEditCallbackLambda(Object first, Object second, Object third, int index) {
        super(1);
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object c(Object obj) {
        bb.i_2 unit = bb.i_2.a;
        switch (this.index) {
            case 0:
                // Moved to StatusContactsCallback.
                return unit;
            default:
                xa.g_2 flashState = (xa.g_2) obj;
                aq0.h(flashState, "it");
                va.k_2.a((o.d_2) this.first, flashState);
                va.d_2 cameraState = (va.d_2) this.second;
                // A null second, or one whose f is null, skips the mode update but still returns
                // bb.i_2.a.
                x.h0_2 imageCapture = cameraState == null ? null : cameraState.f;
                if (imageCapture != null) {
                    // The mode comes from the ordinal of third's a0, not from the incoming value:
                    // ordinal 1 gives 1, ordinal 2 gives 2, and 0 or any other ordinal gives 0.
                    int ordinal = ((xa.g_2) this.third).a0.ordinal();
                    int flashMode;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            flashMode = 0;
                        } else {
                            flashMode = 2;
                        }
                    } else {
                        flashMode = 1;
                    }
                    if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                        throw new IllegalArgumentException("Invalid flash mode: " + flashMode);
                    }
                    // p is written and H() is called inside one block synchronized on
                    // imageCapture.n.
                    synchronized (imageCapture.n) {
                        imageCapture.p = flashMode;
                        imageCapture.H();
                    }
                }
                return unit;
        }
    }
}
