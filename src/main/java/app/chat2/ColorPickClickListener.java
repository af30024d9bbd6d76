package app.chat2;

import android.content.res.Resources;
import android.view.View;

import app.status.WallpaperFragment;
import com.galnorio.WhatsUp.databinding.WallpaperBinding;
import com.google.android.gms.internal.ads.aq0;

/**
 * Click on a color swatch. It paints the preview view and records the chosen color on the
 * fragment.
 */
public final class ColorPickClickListener implements View.OnClickListener {

    public final WallpaperColorAdapter owner;
    public final int colorRes;

    public ColorPickClickListener(WallpaperColorAdapter adapter, int colorRes) {
        this.owner = adapter;
        this.colorRes = colorRes;
    }

    @Override
    public final void onClick(View view) {
        WallpaperColorAdapter owner = this.owner;
        aq0.h(owner, "this$0");
        // owner.listener must be a WallpaperFragment; any other listener fails this cast.
        WallpaperFragment fragment = (WallpaperFragment) owner.listener;
        WallpaperBinding binding = fragment.binding;
        // The binding is set late; fail the same way when it is still missing.
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        View colorView = (View) binding.currentSolidView;
        Resources resources = fragment.requireActivity().getResources();
        Resources.Theme theme = fragment.requireActivity().getTheme();
        int colorRes = this.colorRes;
        // getColor with a Theme argument needs API level 23 or higher.
        colorView.setBackgroundColor(resources.getColor(colorRes, theme));
        fragment.colorRes = colorRes;
        // Picking a color clears wallpaperUri, so after this click the fragment holds the color and not
        // a chat id.
        fragment.wallpaperUri = null;
    }
}
