/*
 * Groups the Status page's views: the row for one's own status with its picture, time and count
 * ring, the camera button, a share row, and two recycler lists for recent and viewed updates with
 * their headings. There is no inflate or bind here, so the code that creates this object must find
 * every view itself and pass them in parameter order.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.circularstatusview.CircularStatusView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The view binding of fragment_status (StatusFragment); the fields are its views in the layout's id
 * order, named after their ids. The last constructor argument was the merge selector of the
 * optimised build and is not kept.
 */
public final class FragmentStatusBinding {
    /**
     * Public here, unlike some other bindings; getRoot returns the same object typed only as View.
     */
    public final ConstraintLayout rootView;
    public final RelativeLayout statusAddDpLayout;
    public final RelativeLayout statusAddMyStatusLayout;
    public final FloatingActionButton statusFabCam;
    public final ImageView statusGreenPlus;
    public final ImageView statusImgPencil;
    public final SimpleDraweeView statusMyStatusDpPic;
    public final ImageView statusMyStatusThreeDot;
    public final TextView statusMyStatusTimeTv;
    public final CircularStatusView statusNyStatusCount;
    public final TextView statusRecentUpdateTv;
    /**
     * The two lists share a type, as do several layouts and text views, so swapping same-typed
     * constructor arguments compiles and only shows up on screen.
     */
    public final RecyclerView statusRecyclerviewRecentUpdate;
    public final RecyclerView statusRecyclerviewViewedUpdate;
    public final RelativeLayout statusShareToFb;
    public final TextView statusTxtStatusTv;
    public final TextView statusViewedUpdateTv;

    /**
     * Every view argument is stored unchanged, with no null checks.
     */
    public FragmentStatusBinding(ConstraintLayout rootView, RelativeLayout statusAddDpLayout,
            RelativeLayout statusAddMyStatusLayout, FloatingActionButton statusFabCam,
            ImageView statusGreenPlus, ImageView statusImgPencil, SimpleDraweeView statusMyStatusDpPic,
            ImageView statusMyStatusThreeDot, TextView statusMyStatusTimeTv,
            CircularStatusView statusNyStatusCount, TextView statusRecentUpdateTv,
            RecyclerView statusRecyclerviewRecentUpdate, RecyclerView statusRecyclerviewViewedUpdate,
            RelativeLayout statusShareToFb, TextView statusTxtStatusTv, TextView statusViewedUpdateTv,
            int selector) {
        this.rootView = rootView;
        this.statusAddDpLayout = statusAddDpLayout;
        this.statusAddMyStatusLayout = statusAddMyStatusLayout;
        this.statusFabCam = statusFabCam;
        this.statusGreenPlus = statusGreenPlus;
        this.statusImgPencil = statusImgPencil;
        this.statusMyStatusDpPic = statusMyStatusDpPic;
        this.statusMyStatusThreeDot = statusMyStatusThreeDot;
        this.statusMyStatusTimeTv = statusMyStatusTimeTv;
        this.statusNyStatusCount = statusNyStatusCount;
        this.statusRecentUpdateTv = statusRecentUpdateTv;
        this.statusRecyclerviewRecentUpdate = statusRecyclerviewRecentUpdate;
        this.statusRecyclerviewViewedUpdate = statusRecyclerviewViewedUpdate;
        this.statusShareToFb = statusShareToFb;
        this.statusTxtStatusTv = statusTxtStatusTv;
        this.statusViewedUpdateTv = statusViewedUpdateTv;
    }

    /**
     * Callers that need ConstraintLayout methods must use rootView, since this returns a plain
     * View.
     */
    public View getRoot() {
        return rootView;
    }
}
