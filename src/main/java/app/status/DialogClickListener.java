/*
 * Click handler that keeps four untyped constructor slots and reads them according to kind. The
 * branch for every kind except 1 casts them by position to a ViewGroup, ImageView, CameraOptions
 * and Callback. It then slides the image view down by the group's current height over 100 ms, with
 * a FlashAnimatorListener built from the same objects attached to the animation. Callers must pass
 * the objects in exactly that order, because each one is cast by position.
 */
package app.status;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.chat3.ChatViewModel;
import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;

import camera.CameraOptions;
import data.DatabaseManager;
import com.galnorio.WhatsUp.databinding.MessageEditBinding;
import com.galnorio.WhatsUp.databinding.StatusViewBinding;
import flash.FlashAnimatorListener;
import functions.Callback;
import model.StatusGroup;
import model.UserStatus;
import app.story.StoryView;
import util.MutableRef;

import java.util.Calendar;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is the last parameter even though it selects the branch. The four objects must match
     * the casts of the chosen branch, or the click throws ClassCastException.
     */
    public DialogClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int value = 0;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Kind 0 (the message editor's time dialog) is MessageTimeClickListener.
            case 1: {
                // Moved to SeenCountClickListener.
                return;
            }
            default: {
                ViewGroup viewGroup = (ViewGroup) first;
                ImageView imageView = (ImageView) second;
                CameraOptions options = (CameraOptions) third;
                Callback callback = (Callback) fourth;
                aq0.h(viewGroup, "$this_setOnClickForFLash");
                aq0.h(imageView, "$iv");
                aq0.h(options, "$options");
                aq0.h(callback, "$callback");
                // The height is read at click time, not at construction, so the slide matches the
                // group's current laid-out size. Before layout it is 0, and the image does not
                // move.
                int height = viewGroup.getHeight();
                // The translation equals the parent's height, so the icon ends one full container
                // height below its resting place; for example, a 120 px tall group moves it 120 px
                // down. The same height goes to FlashAnimatorListener together with the icon,
                // options and callback.
                imageView.animate().translationY(height).setDuration(100L)
                        .setListener(new FlashAnimatorListener(imageView, height, options, callback)).start();
                return;
            }
        }
    }
}
