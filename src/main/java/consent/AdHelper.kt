/*
 * Keeps at most one loaded interstitial in shared state: loadAd fills it from the load callback,
 * showAdThen takes it and clears it before showing, and the dismissal callback runs the caller's
 * action and then loads the next one. With nothing loaded, showAdThen runs the action straight
 * away, so callers never wait for an ad. The consent form works separately: it is loaded, shown
 * only while the consent status is REQUIRED, and loaded again each time it is dismissed.
 */
package consent

import ads.AdsConfig
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent form, banners and the interstitial shown before an action. The files name it consent.,
 * ads., app.ads. and e6.AdHelper: all are this object. The ads SDK here is a stand-in (stubs/) in
 * which no ad ever loads, so every action given to showAdThen runs at once.
 */
object AdHelper {
    /** Google's sample interstitial unit. */
    private const val INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"

    /**
     * Written from the load callback and cleared by showAdThen; null means nothing is ready to
     * show.
     */
    private var interstitial: InterstitialAd? = null

    /** Loads the consent form and shows it while consent is required; a dismissed form loads again. */
    @JvmStatic
    fun loadConsentForm(activity: Activity) {
        UserMessagingPlatform.loadConsentForm(activity, { form ->
            if (AdsConfig.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                // The dismissal loads the form again, so it comes back until the status is no
                // longer REQUIRED; an error while loading the form is ignored.
                form.show(activity) { loadConsentForm(activity) }
            }
        }, { })
    }

    @JvmStatic
    fun loadBanner(adView: AdView) {
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Requests an interstitial for the next showAdThen. */
    @JvmStatic
    fun loadAd(activity: Activity) {
        InterstitialAd.load(activity, INTERSTITIAL_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load drops any earlier ad, so isAdLoaded then reports false.
                    interstitial = null
                }
            })
    }

    @JvmStatic
    fun isAdLoaded(): Boolean = interstitial != null

    /** Shows the loaded interstitial and runs the action when it closes; with none loaded, at once. */
    @JvmStatic
    fun showAdThen(activity: Activity, action: Function0<*>) {
        val ad = interstitial
        if (ad == null) {
            action.invoke()
            return
        }
        // Cleared before show, so a second call made while this ad is up runs its action at once
        // instead of showing the same ad.
        interstitial = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                action.invoke()
                loadAd(activity)
            }
        })
        ad.show(activity)
    }
}
