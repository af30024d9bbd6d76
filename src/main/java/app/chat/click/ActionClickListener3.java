/*
 * Handles a click in one of two ways, chosen by the variant given at construction. Variant 0 saves
 * the name typed into an EditText to MainActivity's shared preferences, shows it on screen, clears
 * the first-open flag on a first run and dismisses the dialog. Variant 4 does nothing. The default
 * branch flips the camera lens: it shrinks and regrows the lens-facing icon, toggles
 * CameraOptions.lensFlipped and tells the CameraListener. The three Object fields hold different
 * types per variant and are cast inside onClick.
 */
package app.chat.click;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.m4_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.t0;

import app.chat3.ChatViewModel;
import app.model.CallRecord;
import app.model.ChatMessage;
import app.model.ChatRecord;
import app.status.AddChatFragment;
import app.status.CallEditFragment;
import app.status.CallsFragment;
import app.status.ChatsFragment;
import app.support.AlertDialog2;
import app.support.SupportDialog;

import camera.anim.LensFlipListener;
import camera.callback.CameraListener;
import camera.config.CameraOptions;
import camera.controls.CameraControls;
import camera.layout.GridLayoutBinding;

import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch of onClick, and with it which types receiver, argument and extra must
     * hold; a mismatch makes the casts there fail.
     */
    public final int variant;
    /**
     * Variant 0: the name EditText; default branch: the CameraControls.
     */
    public final Object receiver;
    /**
     * Variant 0: the MainActivity; default branch: the CameraOptions.
     */
    public final Object argument;
    /**
     * Variant 0: the AlertDialog to dismiss; default branch: the CameraListener, which may be
     * null.
     */
    public final Object extra;

    /**
     * Arguments come in the order receiver, argument, extra, then the variant; onClick reads
     * argument as obj3 and extra as obj2.
     */
    public ActionClickListener3(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        Object obj = this.receiver;
        Object obj2 = this.extra;
        Object obj3 = this.argument;
        switch (i) {
            case 0:
                ChatViewModel chatViewModel = MainActivity.viewModel;
                aq0.h((MainActivity) obj3, "this$0");
                EditText editText = (EditText) obj;
                CharSequence text = editText.getText();
                aq0.g(text, "ed.text");
                // An empty field stores null instead of an empty string, and SharedPreferences
                // treats putString with null as removing the key, so clearing the box removes the
                // saved name.
                int i4 = text.length() > 0 ? 1 : 0;
                String str = null;
                if (i4 != 0) {
                    str = editText.getText().toString();
                }
                String str2 = str;
                SharedPreferences sharedPref = ((MainActivity) obj3).sharedPref;
                // A missing sharedPref or binding ends the branch in a throw before the dialog is
                // dismissed; once sharedPref is present the name is already written, even if
                // binding then turns out to be missing.
                if (sharedPref != null) {
                    sharedPref.edit().putString("name", str2).apply();
                    m4_2 binding = ((MainActivity) obj3).binding;
                    if (binding != null) {
                        ((TextView) binding.x).setText(str2);
                        // isFirstOpen is only written on a first run, so later renames leave it
                        // alone.
                        if (((MainActivity) obj3).firstOpen) {
                            SharedPreferences sharedPref2 = ((MainActivity) obj3).sharedPref;
                            if (sharedPref2 != null) {
                                sharedPref2.edit().putBoolean("isFirstOpen", false).apply();
                            } else {
                                aq0.z("sharedPref");
                                throw null;
                            }
                        }
                        ((AlertDialog) obj2).dismiss();
                        return;
                    }
                    aq0.z("binding");
                    throw null;
                }
                aq0.z("sharedPref");
                throw null;
            // Variants 1 to 3 (a tap on a sent text, emoji or Urdu row) are in SentMessageClickListener.
            case 4:
                // Moved to EditCallClickListener.
                return;
            default:
                CameraControls controls = (CameraControls) obj;
                CameraOptions options = (CameraOptions) obj3;
                CameraListener listener = (CameraListener) obj2;
                aq0.h(controls, "$this_setupClickControls");
                aq0.h(options, "$options");
                // Two 150 ms animations on the same icon: the first squeezes scaleX from 1 to 0,
                // the second grows it from 0 back to 1. Only the first is started here; the second
                // is handed to LensFlipListener along with the controls.
                ObjectAnimator duration = ObjectAnimator.ofFloat((ImageView) ((GridLayoutBinding) controls.gridLayout).controlsLayout.lensFacing, "scaleX", new float[]{1.0f, 0.0f}).setDuration(150L);
                aq0.g(duration, "ofFloat(\n            gridLayout.controlsLayout.lensFacing,\n            \"scaleX\",\n            1f,\n            0f\n        ).setDuration(150)");
                ObjectAnimator duration2 = ObjectAnimator.ofFloat((ImageView) ((GridLayoutBinding) controls.gridLayout).controlsLayout.lensFacing, "scaleX", new float[]{0.0f, 1.0f}).setDuration(150L);
                aq0.g(duration2, "ofFloat(\n            gridLayout.controlsLayout.lensFacing,\n            \"scaleX\",\n            0f,\n            1f\n        ).setDuration(150)");
                duration.addListener(new LensFlipListener(controls, duration2));
                duration.start();
                // The flag is toggled at click time, while the animation is still running, so a
                // tap with lensFlipped false leaves it true before the icon has regrown.
                options.lensFlipped = !options.lensFlipped;
                // A null listener just skips the notification; the flip itself has already
                // happened.
                if (listener != null) {
                    listener.onLensFacingChanged(controls);
                    return;
                }
                return;
        }
    }
}
