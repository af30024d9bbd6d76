package app.status;

import android.view.View;

import com.google.android.gms.internal.ads.aq0;

import adconfig.AdsConfig;
import ads.AdHelper;
import adsettings.AdsSettings;
import picker.DatePickerDialog;
import picker.TimePickerDialog;

/**
 * Handles clicks in {@link CallEditFragment}.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int index;
    public final CallEditFragment fragment;

    public PickerClickListener(CallEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * index chooses the action. Indexes 0 and 1 open the time and date pickers with the fragment
     * as the callback target. Index 2 and every other value show an interstitial first, then run a
     * follow-up built with code 5 or 6.
     */
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CallEditFragment fragment = this.fragment;
                int defaultValue = CallEditFragment.DEFAULT_VALUE;
                aq0.h(fragment, "this$0");
                new TimePickerDialog(fragment).r0(fragment.e0().x(), "timepicker");
                return;
            case 1:
                CallEditFragment fragment2 = this.fragment;
                int defaultValue2 = CallEditFragment.DEFAULT_VALUE;
                aq0.h(fragment2, "this$0");
                new DatePickerDialog(fragment2).r0(fragment2.e0().x(), "datepicker");
                return;
            case 2:
                CallEditFragment fragment3 = this.fragment;
                int defaultValue3 = CallEditFragment.DEFAULT_VALUE;
                aq0.h(fragment3, "this$0");
                AdsSettings adSettings = AdsConfig.settings;
                AdHelper.showInterstitial(fragment3.e0(), new androidx.activity.y_2(5, fragment3));
                return;
            // An unknown index falls through to this branch and still shows an ad. It is not
            // ignored.
            default:
                CallEditFragment fragment4 = this.fragment;
                int defaultValue4 = CallEditFragment.DEFAULT_VALUE;
                aq0.h(fragment4, "this$0");
                AdsSettings adSettings2 = AdsConfig.settings;
                AdHelper.showInterstitial(fragment4.e0(), new androidx.activity.y_2(6, fragment4));
        }
    }
}
