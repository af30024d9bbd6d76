/*
 * Derives a value from the helper's name, with the kind of value chosen by mode. Mode 0 maps an ad
 * format name to a ub_2 constant. Mode 1 returns the lower-cased name. Any other mode returns a
 * one-element set holding that lower-cased name. helper.name is read again on every call, so the
 * result always follows the helper given at construction.
 */
package app.media;

import com.google.android.gms.internal.ads.cf1;
import com.google.android.gms.internal.ads.ub_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import util.DateFormatter;

public final class AdFormatSupplier implements cf1 {
    /**
     * Fixed at construction; b() treats 0 and 1 specially and every other value alike.
     */
    public final int mode;
    public final ImageHelper helper;

    public AdFormatSupplier(ImageHelper helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public final Object b() {
        String format;
        switch (this.mode) {
            case 0:
                format = helper.name;
                int i;
                // Matching is exact and case-sensitive, so "banner" gets -1; a null name would
                // make this String switch throw NullPointerException.
                switch (format) {
                    case "NATIVE":
                        i = 2;
                        break;
                    case "INTERSTITIAL":
                        i = 1;
                        break;
                    case "REWARDED":
                        i = 3;
                        break;
                    case "BANNER":
                        i = 0;
                        break;
                    default:
                        i = -1;
                }

                switch (i) {
                    case 0:
                        return ub_2.BANNER;
                    case 1:
                        return ub_2.INTERSTITIAL;
                    case 2:
                        return ub_2.AD_LOADER;
                    case 3:
                        return ub_2.REWARD_BASED_VIDEO_AD;
                    default:
                        // Reached by any name outside the four, including one that differs only in
                        // letter case.
                        return ub_2.AD_INITIATER_UNSPECIFIED;
                }
            case 1:
                format = helper.name;
                // Locale.ROOT keeps the result independent of the device locale, so "INTERSTITIAL"
                // becomes "interstitial" everywhere.
                format = format.toLowerCase(Locale.ROOT);
                DateFormatter.checkNotNull(format);
                return format;
            default:
                // A new mutable HashSet on each call; for a helper named "Helper" it holds only
                // "helper".
                return new HashSet(Collections.singletonList(helper.name.toLowerCase(Locale.ROOT)));
        }
    }
}
