// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads): every ad request
// ends with one.
package com.google.android.gms.ads;

public final class LoadAdError {
    public LoadAdError() {
    }
}
