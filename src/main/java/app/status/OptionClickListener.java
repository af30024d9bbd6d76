/*
 * Routes a click on a StatusSetupFragment view by the index fixed at construction. Index 0 hands a
 * StatusSetupAction built with 0 to AdHelper.showAdThen, and every index other than 0 and 1 does
 * the same with a StatusSetupAction built with 1. Index 1 opens a store page through an
 * ACTION_VIEW intent.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.aq0;

import ads.AdsConfig;
import consent.AdHelper;

/**
 * Handles clicks in {@link StatusSetupFragment}.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes.
     */
    public final int index;
    public final StatusSetupFragment fragment;

    public OptionClickListener(StatusSetupFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                StatusSetupFragment fragment = this.fragment;
                int defaultValue = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(fragment, "this$0");
                AdsConfig adSettings = AdsConfig.INSTANCE;
                AdHelper.showAdThen(fragment.requireActivity(), new StatusSetupAction(fragment, 0));
                return;
            case 1:
                StatusSetupFragment fragment2 = this.fragment;
                int defaultValue2 = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(fragment2, "this$0");
                // Runs without going through AdHelper. startActivity throws
                // ActivityNotFoundException when no app handles the view intent.
                fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.upgrade")));
                return;
            default:
                StatusSetupFragment fragment3 = this.fragment;
                int defaultValue3 = StatusSetupFragment.DEFAULT_FLAG;
                aq0.h(fragment3, "this$0");
                AdsConfig adSettings2 = AdsConfig.INSTANCE;
                AdHelper.showAdThen(fragment3.requireActivity(), new StatusSetupAction(fragment3, 1));
        }
    }
}
