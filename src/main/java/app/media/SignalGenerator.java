/*
 * Produces the signal-generation result with a time limit. It reads an ir0 from signalsSource and
 * builds a SignalFuture from fs.a, 1 and the oc0 held by the SignalSource. It calls b on the ir0
 * with the clock binding's task and the GENERATE_SIGNALS stage, then s with that SignalFuture. It
 * then calls y with the flag timeout in seconds, and finally g.
 */
package app.media;

import com.google.android.gms.internal.ads.cf1;
import com.google.android.gms.internal.ads.cn0;
import com.google.android.gms.internal.ads.er0;
import com.google.android.gms.internal.ads.es;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.gr0;
import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.if1;
import com.google.android.gms.internal.ads.ir0;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.oc0;
import com.google.android.gms.internal.ads.qj0;
import com.google.android.gms.internal.ads.v00;

import java.util.concurrent.TimeUnit;

import util.DateFormatter;
import signals.SignalFuture;
import binding.FragmentStatusSetupBinding;
import client.AdsSettings;

public final class SignalGenerator implements cf1 {
    public final if1 signalsSource;
    public final if1 helperSupplier;
    /**
     * Only the constructor sets it, always with a v00, which is why b() can cast it back to v00.
     */
    public final if1 clock;

    public SignalGenerator(if1 signalsSource, if1 helperSupplier, v00 clock) {
        this.signalsSource = signalsSource;
        this.helperSupplier = helperSupplier;
        this.clock = clock;
    }

    @Override
    public final Object b() {
        es signal;
        er0 signals = (ir0) this.signalsSource.b();
        // helperSupplier must really be a SignalSource or this cast throws; its helperSource is
        // then used directly rather than through b().
        SignalSource source = (SignalSource) this.helperSupplier;
        signal = fs.a;
        DateFormatter.checkNotNull(signal);
        cn0 adapter = ((oc0) source.helperSource).b();
        // Same construction as SignalSource.b(): the fs.a constant, 1 and the oc0's b() result.
        SignalFuture helper = new SignalFuture(signal, 1, adapter);


        FragmentStatusSetupBinding binding = ((v00) this.clock).b();
        gr0 stage = gr0.GENERATE_SIGNALS;
        qj0 futureCall = signals.b(binding.task(), stage).s(helper);
        // request timeout in seconds, read from the runtime flags
        he timeoutFlag = le.F4;
        // The flag value must be an Integer; a value of 60 gives a 60-second limit.
        Object timeout = AdsSettings.instance.flags.getValue(timeoutFlag);

        return futureCall.y
                (((Integer) timeout).intValue(), TimeUnit.SECONDS).g();
    }
}
