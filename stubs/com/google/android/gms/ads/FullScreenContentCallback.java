// Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads); no
// full-screen ad is ever shown, so it is never called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
