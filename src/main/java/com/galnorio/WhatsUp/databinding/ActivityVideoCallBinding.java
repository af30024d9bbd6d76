/*
 * Binds the activity_video_call layout and exposes its call views as fields. The constructor does
 * the lookups itself without null checks, so a view the layout lacks leaves its field null rather
 * than throwing.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.camera.view.PreviewView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnorio.WhatsUp.R;

/** View binding of activity_video_call (VideoCallActivity and its helpers). */
public final class ActivityVideoCallBinding {
    /**
     * Same object as vcVideoCallLayout, which the constructor sets to the root rather than looking
     * up by id.
     */
    private final RelativeLayout rootView;
    public final RelativeLayout vcVideoCallLayout;
    public final RelativeLayout remoteVideoLayout;
    public final RelativeLayout videoLayout;
    public final VideoView vcVideoVew;
    public final TextView cameraOffText;
    public final SimpleDraweeView vcDpImg;
    public final TextView vcNameTv;
    public final TextView callStatusText;
    public final TextView vcCallTimeTv;
    public final ImageView vcBtmVCam;
    public final ImageView vcBtmMic;
    public final ImageView vcBtmCam;
    public final PreviewView vcCameraView;

    /**
     * Each findViewById result is assigned straight to a typed field, so a view of another type
     * fails here with ClassCastException.
     */
    private ActivityVideoCallBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.vcVideoCallLayout = rootView;
        this.remoteVideoLayout = rootView.findViewById(R.id.remote_video_layout);
        this.videoLayout = rootView.findViewById(R.id.video_layout);
        this.vcVideoVew = rootView.findViewById(R.id.vc_video_vew);
        this.cameraOffText = rootView.findViewById(R.id.camera_off_text);
        this.vcDpImg = rootView.findViewById(R.id.vc_dp_img);
        this.vcNameTv = rootView.findViewById(R.id.vc_name_tv);
        this.callStatusText = rootView.findViewById(R.id.call_status_text);
        this.vcCallTimeTv = rootView.findViewById(R.id.vc_call_time_tv);
        this.vcBtmVCam = rootView.findViewById(R.id.vc_btm_vCam);
        this.vcBtmMic = rootView.findViewById(R.id.vc_btm_mic);
        this.vcBtmCam = rootView.findViewById(R.id.vc_btm_cam);
        this.vcCameraView = rootView.findViewById(R.id.vc_camera_view);
    }

    /**
     * Always inflates with no parent and does not attach, so the caller must add getRoot to its
     * own container or window.
     */
    public static ActivityVideoCallBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_video_call, null, false));
    }

    /**
     * Requires a RelativeLayout root; any other view type throws ClassCastException.
     */
    public static ActivityVideoCallBinding bind(View rootView) {
        return new ActivityVideoCallBinding((RelativeLayout) rootView);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
