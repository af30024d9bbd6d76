package ads

import com.google.android.ump.ConsentInformation

/**
 * The app's ads and consent settings. The files name it ads., adconfig., app.config., config. and
 * b4.AdsConfig, and its own type AdsSettings; all of them are this object.
 */
object AdsConfig {
    /** Set by MainActivity from UserMessagingPlatform; AdHelper reads the consent status from it. */
    lateinit var consentInformation: ConsentInformation
}
