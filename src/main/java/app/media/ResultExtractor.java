/*
 * Shared stateless step that returns c.b() of its input as a SignalResult; the input must be a qw
 * and the value a SignalResult.
 */
package app.media;

import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.qw;

import futures.SignalResult;

public final class ResultExtractor implements m01 {
   public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override
    public final SignalResult e(Object input) {
        return (SignalResult) ((qw) input).c.b();
    }
}
