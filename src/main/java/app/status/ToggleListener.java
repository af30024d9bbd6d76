/*
 * Copies switch states from the message editor into fields of MessageEditFragment. One class
 * serves three switches, chosen by kind. The listened switch also relabels listenStateTv, the
 * forwarded switch only sets forwarded, and the viewed switch sets viewed and logs the new state
 * under the fragment's TAG. The fields are written on each change, so they follow the last checked
 * state.
 */
package app.status;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.internal.ads.aq0;

import com.galnorio.WhatsUp.databinding.MessageEditBinding;

/**
 * kind 0 tracks the voice listened state, kind 1 sets forwarded, and any other kind sets
 * viewed. Each switch needs its own instance.
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final MessageEditFragment owner;

    public ToggleListener(MessageEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        MessageEditFragment owner = this.owner;
        switch (kind) {
            case 0: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(owner, "this$0");
                MessageEditBinding binding = owner.binding;
                TextView textView;
                String text;
                // The label follows checked: true shows Listened and false shows Not Listen.
                if (checked) {
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    textView = binding.listenStateTv;
                    text = "Listened";
                } else {
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    textView = binding.listenStateTv;
                    text = "Not Listen";
                }
                textView.setText(text);
                // Written after the label, so a null binding ends the branch before the field
                // changes.
                owner.listened = checked;
                return;
            }
            case 1: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(owner, "this$0");
                owner.forwarded = checked;
                return;
            }
            default: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(owner, "this$0");
                // Any kind other than 0 or 1 lands here, so an unexpected kind toggles viewed.
                owner.viewed = checked;
                String message = "viewListener: checked ; " + checked;
                Log.d(owner.TAG, message);
                return;
            }
        }
    }

}
