/*
 * Handles clicks for a WallpaperFragment in one of two ways, fixed by the int mode that each
 * constructor sets. Mode 0 passes the owner's activity and a DeferredClickAction, built from the
 * contact and the owner, to AdHelper.showAdThen. Mode 1 resets the owner's wallpaper fields to the
 * default colour and calls saveWallpaper with the contact's chatsId. It then pops the activity's
 * back stack and sends the same values to ChatDetailsActivity.updateBackground.
 */
package app.status;

import android.view.View;
import android.widget.Toast;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import ads.AdsConfig;
import app.chat.click.DeferredClickAction;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import consent.AdHelper;

import kotlin.Unit;

/**
 * The argument order picks the mode. (ChatRecord, WallpaperFragment) gives 1 and
 * (WallpaperFragment, ChatRecord) gives 0.
 */
public final class WallpaperSaveListener implements View.OnClickListener {
    public final int mode;
    public final ChatRecord contact;
    public final WallpaperFragment owner;

    public WallpaperSaveListener(ChatRecord chatRecord, WallpaperFragment wallpaperFragment) {
        this.mode = 1;
        this.contact = chatRecord;
        this.owner = wallpaperFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ChatRecord contact = this.contact;
        WallpaperFragment owner = this.owner;
        // Every mode other than 0 takes the save path; the two constructors only ever set 0 or 1.
        switch (mode) {
            case 0:
                int defaultArg = WallpaperFragment.DEFAULT_ARG;
                aq0.h(owner, "this$0");
                AdsConfig adsSettings = AdsConfig.INSTANCE;
                // Mode 0 runs DeferredClickAction through AdHelper.showAdThen.
                AdHelper.showAdThen(owner.requireActivity(), new DeferredClickAction(contact, 1, owner));
                return;
            default:
                int defaultArgument = WallpaperFragment.DEFAULT_ARG;
                aq0.h(owner, "this$0");
                Unit reaction = null;
                // A null contact or a null id skips saving and shows the toast instead.
                Number id = contact != null ? contact.chatsId : null;
                if (id != null) {
                    // The id is unboxed only after the null check above, so a missing id never
                    // reaches saveWallpaper.
                    int intValue = id.intValue();
                    // colorRes is set before saveWallpaper and before updateBackground reads it.
                    owner.colorRes = R.color.default_bg_color;
                    // The default colour replaces a picked image too.
                    owner.wallpaperUri = null;
                    owner.saveWallpaper(intValue);
                    // owner.requireActivity() must be a ChatDetailsActivity, or the cast fails.
                    owner.requireActivity().getSupportFragmentManager().popBackStack();
                    ((ChatDetailsActivity) owner.requireActivity()).updateBackground(owner.wallpaperUri, owner.colorRes);
                    // reaction records that the save path ran; it stays null only when the contact
                    // or id was missing, and that is what the check below tests.
                    reaction = Unit.INSTANCE;
                }
                if (reaction == null) {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(owner.requireActivity(), "Something geos wrong", 1).show();
                    return;
                }
                return;
        }
    }

    public WallpaperSaveListener(WallpaperFragment wallpaperFragment, ChatRecord chatRecord) {
        this.mode = 0;
        this.owner = wallpaperFragment;
        this.contact = chatRecord;
    }
}
