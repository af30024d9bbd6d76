/*
 * Builds a new SignalFuture on each call from the fs.a constant, 1 and the result of b() on the
 * held oc0. SignalGenerator repeats this construction itself.
 */
package app.media;

import com.google.android.gms.internal.ads.cf1;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.oc0;

import util.DateFormatter;
import signals.SignalFuture;

public final class SignalSource implements cf1 {
    public final if1 helperSource;

    /**
     * Held as if1, but only an oc0 can be passed in, so the cast in b() holds.
     */
    public SignalSource(oc0 source) {
        this.helperSource = source;
    }

    @Override
    public final Object b() {
        es signal = fs.a;
        DateFormatter.checkNotNull(signal);
        return new SignalFuture(
                signal
                , 1, ((oc0) this.helperSource).b());
    }
}
