/*
 * Binds the profile-setting form: a photo, a name field, a text view, and cancel and save buttons.
 * Unlike the bindings that check their views, bind only casts the root, and the private
 * constructor looks up each child itself with findViewById. inflate passes attachToParent straight
 * through to LayoutInflater.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.R;

/** View binding of fragment_profile_setting (ProfileSettingFragment). */
public final class FragmentProfileSettingBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final SimpleDraweeView profilePhoto;
    public final EditText profileNameEd;
    public final TextView profileVideoTv;
    public final Button profileCancel;
    public final Button profileSave;

    private FragmentProfileSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id absent from the tree, so a missing view leaves its
        // field null here with no error, and the failure appears where a caller first uses that
        // field.
        this.profilePhoto = rootView.findViewById(R.id.profile_photo);
        this.profileNameEd = rootView.findViewById(R.id.profile_name_ed);
        this.profileVideoTv = rootView.findViewById(R.id.profile_video_tv);
        this.profileCancel = rootView.findViewById(R.id.profile_cancel);
        this.profileSave = rootView.findViewById(R.id.profile_save);
    }

    public static FragmentProfileSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent rather than the layout
        // root, so the cast to LinearLayout and the lookups then run on the parent.
        return bind(inflater.inflate(R.layout.fragment_profile_setting, parent, attachToParent));
    }

    public static FragmentProfileSettingBinding bind(View rootView) {
        return new FragmentProfileSettingBinding((LinearLayout) rootView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
