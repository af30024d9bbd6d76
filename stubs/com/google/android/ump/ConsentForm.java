// Stand-in for the UMP SDK's ConsentForm (com.google.android.ump): showing it dismisses it at once.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    ConsentForm() {
    }

    /**
     * Reports a dismissal with no error at once and shows nothing; the SDK shows the form and
     * waits for the user.
     */
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        onDismissed.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
