/*
 * Wraps a click action as a no-argument Kotlin function: invoke runs runAction and returns Unit
 * for every variant. Variant 0 passes a tapped View to ChatDetailsActivity.onViewTapped, variant 1
 * saves and applies a chat's wallpaper from a WallpaperFragment, and other variants do nothing.
 */
package app.chat.click;

import android.view.View;
import android.widget.Toast;

import app.status.WallpaperFragment;

import com.galnorio.WhatsUp.database.entities.ChatRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.galnorio.WhatsUp.ChatDetailsActivity;

public final class DeferredClickAction extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    /**
     * Variant 0: the ChatDetailsActivity; variant 1: the ChatRecord, possibly null.
     */
    public final Object target;
    /**
     * Variant 0: the tapped View; variant 1: the WallpaperFragment.
     */
    public final Object argument;

    public DeferredClickAction(Object obj, int i, Object obj2) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit reaction = Unit.INSTANCE;
        switch (i) {
            case 0:
                runAction();
                return reaction;
            case 1:
                runAction();
                return reaction;
            default:
                runAction();
                return reaction;
        }
    }

    public final void runAction() {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                int i2 = ChatDetailsActivity.DEFAULT_FLAG;
                ((ChatDetailsActivity) obj2).onViewTapped((View) obj);
                return;
            case 1:
                ChatRecord chatRecord = (ChatRecord) obj2;
                // A null record and a null chatsId both lead to the error toast, so nothing is
                // saved without a chat id.
                Number number = chatRecord != null ? chatRecord.chatsId : null;
                if (number != null) {
                    WallpaperFragment wallpaperFragment = (WallpaperFragment) obj;
                    int intValue = number.intValue();
                    int i3 = WallpaperFragment.DEFAULT_ARG;
                    wallpaperFragment.saveWallpaper(intValue);
                    // The wallpaper is saved first, then the host, which must be a
                    // ChatDetailsActivity or the cast fails, applies it using the fragment's
                    // wallpaperUri and colorRes.
                    wallpaperFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    ((ChatDetailsActivity) wallpaperFragment.requireActivity()).applyWallpaper(wallpaperFragment.wallpaperUri, wallpaperFragment.colorRes);
                    return;
                }
                // The duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(((WallpaperFragment) obj).requireActivity(), "Something geos wrong", 1).show();
                return;
            default:
                // Any other variant is the media picker's own (its fragment attaching to the
                // activity), which the picker library does itself.
                return;
        }
    }
}
