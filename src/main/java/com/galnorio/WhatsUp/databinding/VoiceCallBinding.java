/*
 * Binds the voice-call screen: the calling layout with the contact's picture, name and time, the
 * attend layout for an answered call, an encryption row, and the bottom sheet with its arrow and
 * buttons. inflate takes no parent, and bind looks up sixteen ids and passes them to the
 * constructor by position. Some fields are renamed from their parameters on the way.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.R;

/**
 * View binding of activity_voice_call, built by VoiceCallActivity from its 16 views in id order.
 * The calling layout shows the contact's photo (avatar) and name (nameText); the attend layout
 * is the answered call with its running time; the bottom sheet holds the buttons.
 */
public final class VoiceCallBinding {
    public final ConstraintLayout root;
    public final TextView attendCallTime;
    public final SimpleDraweeView attendDpImg;
    public final RelativeLayout attendLayout;
    public final TextView attendName;
    public final ConstraintLayout bottomSheet;
    public final ImageView btmArrow;
    public final ImageView micButton;
    public final ImageView endCallView;
    public final ImageView speakerButton;
    public final ImageView videoButton;
    public final RelativeLayout callingLayout;
    public final SimpleDraweeView avatar;
    public final RelativeLayout encryptionLayout;
    public final ImageView llll;
    public final TextView nameText;
    public final TextView timeText;

    /**
     * Parameters and fields differ in name: btmMic becomes micButton, btmPickUp becomes
     * endCallView, btmSpeaker speakerButton, btmVCam videoButton, dpImg avatar, nameTv nameText
     * and timeTv timeText; only position links them.
     */
    public VoiceCallBinding(ConstraintLayout root, TextView attendCallTime, SimpleDraweeView attendDpImg,
            RelativeLayout attendLayout, TextView attendName, ConstraintLayout bottomSheet, ImageView btmArrow,
            ImageView btmMic, ImageView btmPickUp, ImageView btmSpeaker, ImageView btmVCam,
            RelativeLayout callingLayout, SimpleDraweeView dpImg, RelativeLayout encryptionLayout,
            ImageView llll, TextView nameTv, TextView timeTv) {
        this.root = root;
        this.attendCallTime = attendCallTime;
        this.attendDpImg = attendDpImg;
        this.attendLayout = attendLayout;
        this.attendName = attendName;
        this.bottomSheet = bottomSheet;
        this.btmArrow = btmArrow;
        this.micButton = btmMic;
        this.endCallView = btmPickUp;
        this.speakerButton = btmSpeaker;
        this.videoButton = btmVCam;
        this.callingLayout = callingLayout;
        this.avatar = dpImg;
        this.encryptionLayout = encryptionLayout;
        this.llll = llll;
        this.nameText = nameTv;
        this.timeText = timeTv;
    }

    public static VoiceCallBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root's layout_ attributes, and the
        // view is left unattached for the caller to place.
        return bind(inflater.inflate(R.layout.activity_voice_call, null, false));
    }

    public static VoiceCallBinding bind(View root) {
        // The generic findViewById result is cast to each parameter's type, so a wrong view class
        // fails here; a missing id passes null. The id order must match the parameter order,
        // since, for example, vCall_btm_pickUp is stored as endCallView.
        return new VoiceCallBinding((ConstraintLayout) root,
                root.findViewById(R.id.vCall_attend_callTime), root.findViewById(R.id.vCall_attend_dp_img),
                root.findViewById(R.id.vCall_attend_layout), root.findViewById(R.id.vCall_attend_name),
                root.findViewById(R.id.vCall__bottom_sheet), root.findViewById(R.id.vCall_btm_arrow),
                root.findViewById(R.id.vCall_btm_mic), root.findViewById(R.id.vCall_btm_pickUp),
                root.findViewById(R.id.vCall_btm_speaker), root.findViewById(R.id.vCall_btm_vCam),
                root.findViewById(R.id.vCall_calling_layout), root.findViewById(R.id.vCall_dp_img),
                root.findViewById(R.id.vCall_encryption_layout), root.findViewById(R.id.vCall_llll),
                root.findViewById(R.id.vCall_name_tv), root.findViewById(R.id.vCall_time_tv));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
