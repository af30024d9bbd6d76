package app.chat.click;

import android.view.View;
import android.widget.Toast;

import app.function.Action;
import app.function.internal.BaseLambda;
import app.model.ChatRecord;
import app.result.Reaction;
import app.status.WallpaperFragment;
import app.sync.SyncFragment;

import com.galnorio.WhatsUp.ChatDetailsActivity;

/**
 * Zero-argument action whose variant picks one of three deferred jobs. Target and argument are
 * cast per variant, so each construction must pass the types its variant expects.
 */
public final class DeferredClickAction extends BaseLambda implements Action {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DeferredClickAction(Object obj, int i, Object obj2) {
        super(0);
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Reaction reaction = Reaction.INSTANCE;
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
                // Variant 1: the target is a ChatRecord that may be null. A null record or a null
                // id shows a toast instead of saving.
                ChatRecord chatRecord = (ChatRecord) obj2;
                Number number = chatRecord != null ? chatRecord.id : null;
                if (number != null) {
                    WallpaperFragment wallpaperFragment = (WallpaperFragment) obj;
                    int intValue = number.intValue();
                    int i3 = WallpaperFragment.DEFAULT_FLAG;
                    wallpaperFragment.saveWallpaper(intValue);
                    // The wallpaper is saved first, then the host, which must be a
                    // ChatDetailsActivity or the cast fails, applies it using the fragment's
                    // chatId and colorRes.
                    wallpaperFragment.e0().x().P();
                    ((ChatDetailsActivity) wallpaperFragment.e0()).applyWallpaper(wallpaperFragment.chatId, wallpaperFragment.colorRes);
                    return;
                }
                Toast.makeText(((WallpaperFragment) obj).e0(), "Something geos wrong", 1).show();
                return;
            default:
                // Any other variant: the target is a SyncFragment and the argument is the y_2 it
                // is attached to.
                int i4 = SyncFragment.DEFAULT_FLAG;
                ((SyncFragment) obj2).attachTo((androidx.fragment.app.y_2) obj);
                return;
        }
    }
}
