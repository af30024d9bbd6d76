/*
 * Binds the fragment_call_edit views into public final fields, from a fresh inflation or an
 * existing root. bind looks up sixteen child ids into an array, throws on the first missing one,
 * then hands the slots to the constructor by index with a cast each, so the id list, the cast list
 * and the constructor's parameter order must stay aligned.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import views.ViewFinder;

/**
 * View binding of fragment_call_edit: the views CallEditFragment, its listeners and its save use,
 * in the order CallEditFragment builds it.
 */
public final class CallEditBinding {
    /**
     * Also returned by getRoot; bind casts the given root to ConstraintLayout, so a different root
     * type fails there.
     */
    public final ConstraintLayout root;
    public final AdView adViewCallEdit;
    public final Button callEditCancel;
    public final RelativeLayout callEditDateRelative;
    public final TextView callEditDateTv;
    public final EditText callEditEd;
    public final ImageView callEditPickedImg;
    public final SwitchMaterial callEditPickedSwitch;
    public final TextView callEditPickedTxt;
    public final Button callEditSave;
    public final SwitchMaterial callEditStatusSwitch;
    public final TextView callEditStatusTxt;
    public final RelativeLayout callEditTimeRelative;
    public final TextView callEditTimeTv;
    public final ImageView callEditTypeImg;
    public final SwitchMaterial callEditTypeSwitch;
    public final TextView callEditTypeTxt;

    /**
     * Stores every argument as given with no checks, so a caller building it directly is
     * responsible for the null and type checks bind would do.
     */
    public CallEditBinding(ConstraintLayout root, AdView adViewCallEdit, Button callEditCancel,
                           RelativeLayout callEditDateRelative, TextView callEditDateTv, EditText callEditEd,
                           ImageView callEditPickedImg, SwitchMaterial callEditPickedSwitch, TextView callEditPickedTxt,
                           Button callEditSave, SwitchMaterial callEditStatusSwitch, TextView callEditStatusTxt,
                           RelativeLayout callEditTimeRelative, TextView callEditTimeTv, ImageView callEditTypeImg,
                           SwitchMaterial callEditTypeSwitch, TextView callEditTypeTxt) {
        this.root = root;
        this.adViewCallEdit = adViewCallEdit;
        this.callEditCancel = callEditCancel;
        this.callEditDateRelative = callEditDateRelative;
        this.callEditDateTv = callEditDateTv;
        this.callEditEd = callEditEd;
        this.callEditPickedImg = callEditPickedImg;
        this.callEditPickedSwitch = callEditPickedSwitch;
        this.callEditPickedTxt = callEditPickedTxt;
        this.callEditSave = callEditSave;
        this.callEditStatusSwitch = callEditStatusSwitch;
        this.callEditStatusTxt = callEditStatusTxt;
        this.callEditTimeRelative = callEditTimeRelative;
        this.callEditTimeTv = callEditTimeTv;
        this.callEditTypeImg = callEditTypeImg;
        this.callEditTypeSwitch = callEditTypeSwitch;
        this.callEditTypeTxt = callEditTypeTxt;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, then adds the root to parent only when attachToParent is true, so parent
     * must be non-null in that case.
     */
    public static CallEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_call_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws, naming the view, when one of the bound views is missing. */
    public static CallEditBinding bind(View root) {
        // Slot i of this array becomes the constructor argument at the same position after root;
        // for example index 9, callEdit_Status_switch, becomes callEditStatusSwitch, and index 4,
        // callEdit_ed, becomes callEditEd.
        int[] ids = {R.id.adView_call_edit, R.id.call_edit_cancel, R.id.call_edit_date_relative, R.id.call_edit_date_tv,
                R.id.callEdit_ed, R.id.callEdit_picked_img, R.id.callEdit_picked_switch, R.id.callEdit_picked_txt,
                R.id.call_edit_save, R.id.callEdit_Status_switch, R.id.callEdit_Status_txt, R.id.call_edit_time_relative,
                R.id.call_edit_time_tv, R.id.callEdit_type_img, R.id.callEdit_type_switch, R.id.callEdit_type_txt};
        View[] views = new View[ids.length];
        // The loop throws at the first id not found, so a partly filled binding is never returned.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // getResourceName yields the package:type/entry form of the id, so the message
                // shows the layout id, such as one ending in call_edit_save, not the field name.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Every cast is checked at run time, so a view whose class differs from the field type
        // throws ClassCastException after all ids were found.
        return new CallEditBinding((ConstraintLayout) root, (AdView) views[0], (Button) views[1],
                (RelativeLayout) views[2], (TextView) views[3], (EditText) views[4], (ImageView) views[5],
                (SwitchMaterial) views[6], (TextView) views[7], (Button) views[8], (SwitchMaterial) views[9],
                (TextView) views[10], (RelativeLayout) views[11], (TextView) views[12], (ImageView) views[13],
                (SwitchMaterial) views[14], (TextView) views[15]);
    }
}
