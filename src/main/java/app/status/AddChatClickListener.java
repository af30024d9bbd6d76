/*
 * Dispatches clicks for seven views of the add-chat form through one class: index, fixed when the
 * listener is made, picks the action. Cancel, Save and Import are wrapped in lambdas for
 * AdHelper.showAdThen. Each lambda returns Unit.INSTANCE to fit that helper's Kotlin function
 * type, so the fragment method runs when the helper calls it rather than at the click.
 */
package app.status;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.aq0;

import ads.AdsConfig;
import consent.AdHelper;
import kotlin.Unit;
import picker.DatePickerDialog;
import picker.TimePickerDialog;

/**
 * Handles clicks in {@link AddChatFragment}: 0 the photo, 1 Cancel, 2 Save, 3 the date row, 4 the
 * time row, 5 Import contacts, 6 Buy Pro. Cancel, Save and Import run after the interstitial, as
 * the Call edit form's buttons do (PickerClickListener).
 */
public final class AddChatClickListener implements View.OnClickListener {
    public final AddChatFragment fragment;
    public final int index;

    public AddChatClickListener(AddChatFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        AddChatFragment fragment = this.fragment;
        aq0.h(fragment, "this$0");
        AdsConfig adSettings = AdsConfig.INSTANCE;
        // Every index outside 0 to 5 falls to default, so 6 and any unknown value open the Buy Pro
        // page.
        switch (this.index) {
            case 0:
                // A picture from the device; AddChatResultCallback 0 keeps it.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                // With no launcher registered, the click does nothing.
                if (fragment.photoLauncher != null) {
                    fragment.photoLauncher.launch(intent);
                }
                return;
            case 1:
                AdHelper.showAdThen(fragment.requireActivity(), () -> {
                    fragment.close();
                    return Unit.INSTANCE;
                });
                return;
            case 2:
                AdHelper.showAdThen(fragment.requireActivity(), () -> {
                    fragment.saveChat();
                    return Unit.INSTANCE;
                });
                return;
            case 3:
                // Both pickers are shown in the activity's fragment manager and are given the
                // fragment itself.
                new DatePickerDialog(fragment).show(fragment.requireActivity().getSupportFragmentManager(), "datepicker");
                return;
            case 4:
                new TimePickerDialog(fragment).show(fragment.requireActivity().getSupportFragmentManager(), "timepicker");
                return;
            case 5:
                AdHelper.showAdThen(fragment.requireActivity(), () -> {
                    fragment.importContacts();
                    return Unit.INSTANCE;
                });
                return;
            default:
                // Opens the page with ACTION_VIEW; startActivity throws ActivityNotFoundException
                // if no app can handle it.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.upgrade")));
        }
    }
}
