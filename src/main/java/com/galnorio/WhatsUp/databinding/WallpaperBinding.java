/*
 * Holds the wallpaper screen's views: toolbar, ad banner, the wallpaper recycler list, a save
 * button, texts for default and solid-colour choices, and cards that preview the current
 * background as a colour or a stored image. There is only a constructor, so the caller finds each
 * view and passes it in parameter order.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;

/**
 * View binding of fragment_wallpaper (WallpaperFragment, which looks its views up itself). The
 * first commit calls it StatusViewBinding, the name the status viewer's binding has here.
 */
public final class WallpaperBinding {
    public final ConstraintLayout root;
    public final AdView adViewWallpaper;
    /**
     * Typed as plain View, so any widget can be passed here, as with currentSolidView.
     */
    public final View lineOfView;
    public final ImageView saveWallpaperButton;
    public final TextView setDefaultWallpaperText;
    public final TextView solidColorText;
    public final RecyclerView wallpaperRecyclerView;
    public final Toolbar wallpaperToolbar;
    /**
     * currentBgCard and storageCard are both CardViews and can be swapped in the constructor
     * without a compile error.
     */
    public final CardView currentBgCard;
    public final TextView currentBgText;
    /** The preview of the picked colour (wl_current_Solid). */
    public final View currentSolidView;
    public final TextView solidText;
    public final CardView storageCard;
    /** The preview of the picked image (wl_storage_img). */
    public final SimpleDraweeView storageImage;

    /**
     * Every argument is stored as given, with no null or type checks beyond the parameter types.
     */
    public WallpaperBinding(ConstraintLayout root, AdView adViewWallpaper, View lineOfView, ImageView saveWallpaperButton,
            TextView setDefaultWallpaperText, TextView solidColorText, RecyclerView wallpaperRecyclerView, Toolbar wallpaperToolbar,
            CardView currentBgCard, TextView currentBgText, View currentSolidView, TextView solidText, CardView storageCard,
            SimpleDraweeView storageImage) {
        this.root = root;
        this.adViewWallpaper = adViewWallpaper;
        this.lineOfView = lineOfView;
        this.saveWallpaperButton = saveWallpaperButton;
        this.setDefaultWallpaperText = setDefaultWallpaperText;
        this.solidColorText = solidColorText;
        this.wallpaperRecyclerView = wallpaperRecyclerView;
        this.wallpaperToolbar = wallpaperToolbar;
        this.currentBgCard = currentBgCard;
        this.currentBgText = currentBgText;
        this.currentSolidView = currentSolidView;
        this.solidText = solidText;
        this.storageCard = storageCard;
        this.storageImage = storageImage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
