/*
 * Routes a click on a CallEditFragment view by the index fixed at construction. Indexes 0 and 1
 * show a time picker or a date picker built on the fragment. Index 2 passes a lambda that calls
 * saveEditCall to AdHelper.showAdThen, and every other index passes one that calls close.
 */
package app.status;

import android.view.View;

import com.google.android.gms.internal.ads.aq0;

import ads.AdsConfig;
import consent.AdHelper;
import kotlin.Unit;
import picker.DatePickerDialog;
import picker.TimePickerDialog;

/**
 * Handles clicks in {@link CallEditFragment}.
 */
public final class PickerClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes.
     */
    public final int index;
    public final CallEditFragment fragment;

    public PickerClickListener(CallEditFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CallEditFragment fragment = this.fragment;
                int defaultValue = CallEditFragment.DEFAULT_MODE;
                aq0.h(fragment, "this$0");
                // Shown in the activity's fragment manager under the tag timepicker. The date
                // picker below uses the tag datepicker.
                new TimePickerDialog(fragment).show(fragment.requireActivity().getSupportFragmentManager(), "timepicker");
                return;
            case 1:
                CallEditFragment fragment2 = this.fragment;
                int defaultValue2 = CallEditFragment.DEFAULT_MODE;
                aq0.h(fragment2, "this$0");
                new DatePickerDialog(fragment2).show(fragment2.requireActivity().getSupportFragmentManager(), "datepicker");
                return;
            case 2:
                CallEditFragment fragment3 = this.fragment;
                int defaultValue3 = CallEditFragment.DEFAULT_MODE;
                aq0.h(fragment3, "this$0");
                AdsConfig adSettings = AdsConfig.INSTANCE;
                // y_2 kind 5: CallEditFragment.saveEditCall.
                AdHelper.showAdThen(fragment3.requireActivity(), () -> {
                    fragment3.saveEditCall();
                    return Unit.INSTANCE;
                });
                return;
            default:
                CallEditFragment fragment4 = this.fragment;
                int defaultValue4 = CallEditFragment.DEFAULT_MODE;
                aq0.h(fragment4, "this$0");
                AdsConfig adSettings2 = AdsConfig.INSTANCE;
                // y_2 kind 6: CallEditFragment.close.
                AdHelper.showAdThen(fragment4.requireActivity(), () -> {
                    fragment4.close();
                    return Unit.INSTANCE;
                });
        }
    }
}
