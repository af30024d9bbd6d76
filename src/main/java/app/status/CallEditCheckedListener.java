/*
 * Handles the three switches on the call edit form, chosen by index as CallEditFragment attaches
 * them: 0 is the status switch, 1 the picked switch and any other value the type switch. Each
 * branch copies the new state into a fragment field that saveEditCall later writes into the
 * record, then updates the matching label or icon through fragment.binding. If the binding is
 * null, aq0.z("b") is called and throw null raises a NullPointerException, so the listener only
 * works while the fragment's view is bound.
 */
package app.status;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import com.galnorio.WhatsUp.databinding.CallEditBinding;

public final class CallEditCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final CallEditFragment fragment;

    public CallEditCheckedListener(CallEditFragment callEditFragment, int index) {
        this.index = index;
        this.fragment = callEditFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.index;
        CallEditFragment callEditFragment = this.fragment;
        switch (action) {
            case 0:
                int statusMode = CallEditFragment.DEFAULT_MODE;
                aq0.h(callEditFragment, "this$0");
                // received takes the switch state as is: checked shows "Received Call" and
                // unchecked shows "Dialed Call", the same texts onViewCreated uses for a loaded
                // record.
                callEditFragment.received = isChecked;
                CallEditBinding callEditBinding = callEditFragment.binding;
                TextView textView = null;
                // In every branch the field is written before the binding is checked, so it
                // changes even when the label update then throws.
                if (isChecked) {
                    if (callEditBinding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    textView = callEditBinding.callEditStatusTxt;
                    textView.setText("Received Call");
                    return;
                }
                if (callEditBinding != null) {
                    textView = callEditBinding.callEditStatusTxt;
                    textView.setText("Dialed Call");
                    return;
                } else {
                    aq0.z("b");
                    throw null;
                }
            case 1:
                int pickedMode = CallEditFragment.DEFAULT_MODE;
                aq0.h(callEditFragment, "this$0");
                // picked mirrors the switch. The icon turns to 100 degrees for "Picked" and 132
                // for "Ignored", the same values onViewCreated sets, so loaded and toggled states
                // look alike.
                callEditFragment.picked = isChecked;
                CallEditBinding callEditBinding2 = callEditFragment.binding;
                if (isChecked) {
                    if (callEditBinding2 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    callEditBinding2.callEditPickedTxt.setText("Picked");
                    CallEditBinding callEditBinding3 = callEditFragment.binding;
                    if (callEditBinding3 != null) {
                        callEditBinding3.callEditPickedImg.setRotation(100.0f);
                        return;
                    } else {
                        aq0.z("b");
                        throw null;
                    }
                }
                if (callEditBinding2 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding2.callEditPickedImg.setRotation(132.0f);
                CallEditBinding callEditBinding4 = callEditFragment.binding;
                if (callEditBinding4 != null) {
                    callEditBinding4.callEditPickedTxt.setText("Ignored");
                    return;
                } else {
                    aq0.z("b");
                    throw null;
                }
            default:
                int typeMode = CallEditFragment.DEFAULT_MODE;
                aq0.h(callEditFragment, "this$0");
                // The sense is inverted here: checked means a video call, so voiceCall becomes
                // false and saveEditCall stores "VIDEO". Unchecked sets voiceCall true, which is
                // stored as "VOICE".
                if (isChecked) {
                    callEditFragment.voiceCall = false;
                    CallEditBinding callEditBinding5 = callEditFragment.binding;
                    if (callEditBinding5 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    callEditBinding5.callEditTypeTxt.setText("Video Call");
                    CallEditBinding callEditBinding6 = callEditFragment.binding;
                    if (callEditBinding6 != null) {
                        callEditBinding6.callEditTypeImg.setImageResource(R.drawable.ic_video_cam);
                        return;
                    } else {
                        aq0.z("b");
                        throw null;
                    }
                }
                callEditFragment.voiceCall = true;
                CallEditBinding callEditBinding7 = callEditFragment.binding;
                if (callEditBinding7 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding7.callEditTypeImg.setImageResource(R.drawable.ic_phone);
                CallEditBinding callEditBinding8 = callEditFragment.binding;
                if (callEditBinding8 != null) {
                    callEditBinding8.callEditTypeTxt.setText("Voice Call");
                    return;
                } else {
                    aq0.z("b");
                    throw null;
                }
        }
    }
}
