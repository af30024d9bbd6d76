/*
 * Collects the Calls page's views into public final fields so callers can use them without looking
 * each one up. inflate builds the layout without attaching it, adds it to the parent if asked, and
 * passes it to bind. bind looks up the seven child ids, stops at the first one that is missing,
 * and hands the views to the constructor, which only stores them.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import views.ViewFinder;

/** View binding of fragment_call (the Calls page), in the order CallsFragment builds it. */
public final class FragmentCallBinding {
    /**
     * This is the inflated layout's own root view; bind casts it to ConstraintLayout, so a layout
     * with a different root type fails there with a ClassCastException.
     */
    public final ConstraintLayout root;
    public final FloatingActionButton callFab;
    public final RelativeLayout linkLayout;
    public final TextView recentTxt;
    public final RecyclerView callRecycler;
    public final RelativeLayout statusAddDpLayout;
    public final TextView statusMyStatus;
    public final SimpleDraweeView statusMyStatusDpPic;

    public FragmentCallBinding(ConstraintLayout root, FloatingActionButton callFab, RelativeLayout linkLayout,
                               TextView recentTxt, RecyclerView callRecycler, RelativeLayout statusAddDpLayout,
                               TextView statusMyStatus, SimpleDraweeView statusMyStatusDpPic) {
        this.root = root;
        this.callFab = callFab;
        this.linkLayout = linkLayout;
        this.recentTxt = recentTxt;
        this.callRecycler = callRecycler;
        this.statusAddDpLayout = statusAddDpLayout;
        this.statusMyStatus = statusMyStatus;
        this.statusMyStatusDpPic = statusMyStatusDpPic;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards keeps the returned view the layout's
        // root rather than the parent, which is what bind casts and searches; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when one of the bound views is missing. */
    public static FragmentCallBinding bind(View root) {
        // The ids' order must match the constructor's parameter order after root (views[0] becomes
        // callFab, views[6] statusMyStatusDpPic), so reordering one without the other swaps fields
        // or fails a cast.
        int[] ids = {R.id.call_fab_frg, R.id.link_layout, R.id.recent_txt, R.id.recyclerView_call_frg,
                R.id.status_add_dp_layout, R.id.status_myStatus, R.id.status_myStatusDp_pic_};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result counts as a missing view.
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id, so only that one is named even if later
                // ones are absent too; getResourceName gives its readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast checks the found view's type here, so a layout view of the wrong class fails
        // immediately rather than where the field is first used.
        return new FragmentCallBinding((ConstraintLayout) root, (FloatingActionButton) views[0], (RelativeLayout) views[1],
                (TextView) views[2], (RecyclerView) views[3], (RelativeLayout) views[4], (TextView) views[5],
                (SimpleDraweeView) views[6]);
    }
}
