/*
 * Holds the status-setup screen's views: a toolbar, an ad banner, an empty-state layout and a list
 * layout with its recycler, and the add button and icons. It has only a constructor, so whoever
 * builds it looks up the views and passes them in parameter order.
 */
package com.galnorio.WhatsUp.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The view binding of fragment_status_setup (StatusSetupFragment). */
public final class FragmentStatusSetupBinding {
    public final ConstraintLayout root;
    public final AdView adViewStatusSetup;
    /**
     * addStatusEmptyLayout and addStatusListLayout are both ConstraintLayouts, like root, so the
     * constructor cannot catch these three being passed in the wrong order.
     */
    public final ConstraintLayout addStatusEmptyLayout;
    public final FloatingActionButton addStatusFab;
    public final ImageView addStatusPencil;
    public final ConstraintLayout addStatusListLayout;
    public final RecyclerView addStatusRecycler;
    public final ImageView buyProIcon;
    /**
     * imageView and textView have generic names that do not say which widget they are.
     */
    public final ImageView imageView;
    public final Toolbar statusSetupToolbar;
    public final TextView textView;

    /**
     * Fields are assigned in parameter order with no checks; a null argument stays null in its
     * field.
     */
    public FragmentStatusSetupBinding(ConstraintLayout root, AdView adViewStatusSetup, ConstraintLayout addStatusEmptyLayout,
            FloatingActionButton addStatusFab, ImageView addStatusPencil, ConstraintLayout addStatusListLayout,
            RecyclerView addStatusRecycler, ImageView buyProIcon, ImageView imageView, Toolbar statusSetupToolbar,
            TextView textView) {
        this.root = root;
        this.adViewStatusSetup = adViewStatusSetup;
        this.addStatusEmptyLayout = addStatusEmptyLayout;
        this.addStatusFab = addStatusFab;
        this.addStatusPencil = addStatusPencil;
        this.addStatusListLayout = addStatusListLayout;
        this.addStatusRecycler = addStatusRecycler;
        this.buyProIcon = buyProIcon;
        this.imageView = imageView;
        this.statusSetupToolbar = statusSetupToolbar;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
