package com.google.android.gms.internal.ads;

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
 * The view binding of fragment_status (StatusFragment), under the name the code builds it by; the
 * fields are its views in the layout's id order. The last constructor argument was the merge
 * selector of the optimised build and is not kept.
 */
public final class z30 {
    /** The root. */
    public final ConstraintLayout a;
    /** status_add_dp_layout */
    public final RelativeLayout b;
    /** status_add_myStatus_layout */
    public final RelativeLayout c;
    /** status_fab_cam */
    public final FloatingActionButton d;
    /** status_green_plus */
    public final ImageView e;
    /** status_img_pencil */
    public final ImageView f;
    /** status_myStatusDp_pic_ */
    public final SimpleDraweeView g;
    /** status_myStatus_three_dot */
    public final ImageView h;
    /** status_myStatus_timeTv */
    public final TextView i;
    /** status_nyStatus_count */
    public final CircularStatusView j;
    /** status_recentUpdate_tv */
    public final TextView k;
    /** status_recyclerview_recentUpdate */
    public final RecyclerView l;
    /** status_recyclerview_viewedUpdate */
    public final RecyclerView m;
    /** status_share_to_fb */
    public final RelativeLayout n;
    /** status_txtStatusTv_ */
    public final TextView o;
    /** status_viewedUpdate_tv */
    public final TextView p;

    public z30(ConstraintLayout a, RelativeLayout b, RelativeLayout c, FloatingActionButton d, ImageView e,
            ImageView f, SimpleDraweeView g, ImageView h, TextView i, CircularStatusView j, TextView k,
            RecyclerView l, RecyclerView m, RelativeLayout n, TextView o, TextView p, int selector) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    public View getRoot() {
        return a;
    }
}
