/*
 * Handles clicks for two unrelated screens, chosen by the type given at construction, with the
 * owner and five object slots holding that branch's inputs by position. Type 0 takes a caption
 * fragment and five typefaces, opens an empty add-text dialog in white, and routes its result to a
 * TypefaceTextListener built from the same six objects. Any other type takes picker options, the
 * selection model, a grid holder, an image source, a button and a callback. That branch either
 * shows a toast when the selection is full, or saves a photo to a timestamped file and disables
 * the button.
 */
package app.photoedit;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import binding.GridLayoutBinding;
import camera.ImageCallback;
import camera.ImageSource;
import camera.SaveCallback;
import capture.ImageModel;
import kotlin.jvm.functions.Function2;
import pickeroptions.PickerConfig;
import grid.GridHolder;
import util.UiUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CaptureClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the caption text dialog, and every other value, not
     * just 1, takes the capture branch.
     */
    public final int type;
    /**
     * These slots are untyped, and their runtime types depend on type as cast in onClick, so a
     * mismatch throws ClassCastException only when the view is clicked.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public CaptureClickListener(Object owner, Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                PhotoCaptionFragment fragment = (PhotoCaptionFragment) this.owner;
                Typeface baryndanTypeface = (Typeface) this.first;
                Typeface manoTypeface = (Typeface) this.second;
                Typeface norineTypeface = (Typeface) this.third;
                Typeface oswaldTypeface = (Typeface) this.fourth;
                Typeface robotTypeface = (Typeface) this.fifth;
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                String tag = AddTextDialogFragment.TAG;
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                // Assigning colorListener on the returned dialog sends its result to
                // TypefaceTextListener.updateText, which needs all five typefaces to resolve a
                // font name.
                UiUtils.showAddTextDialog(activity, "", ContextCompat.getColor(activity, R.color.white)).colorListener = new TypefaceTextListener(fragment, baryndanTypeface, manoTypeface, norineTypeface, oswaldTypeface, robotTypeface);
                return;
            }
            default: {
                PickerConfig options = (PickerConfig) this.owner;
                ImageModel model = (ImageModel) this.first;
                GridHolder holder = (GridHolder) this.second;
                ImageSource source = (ImageSource) this.third;
                View button = (ImageView) this.fourth;
                Function2 callback = (Function2) this.fifth;
                aq0.h(options, "$options");
                aq0.h(model, "$model");
                aq0.h(holder, "$this_setupClickControls");
                aq0.h(button, "$this_apply");
                aq0.h(callback, "$callback");
                // Once the model size has reached options.maxSelect, no capture is made. The capture
                // branch runs only while the size is below that maximum.
                if (options.maxSelect <= model.getSize()) {
                    // The toast takes its context from the grid's send button, so holder.layout
                    // must be a GridLayoutBinding.
                    Context context = ((GridLayoutBinding) holder.layout).sendButton.getContext();
                    aq0.g(context, "gridLayout.sendButton.context");
                    Toast.makeText(context, "You can pick up to " + model.getSize() + " items", Toast.LENGTH_SHORT).show();
                } else {
                    // A null source or a null loader skips the capture without any message, but
                    // the button below is still disabled.
                    if (source != null) {
                        // The caller's Function2 is wrapped in an ImageCallback and handed,
                        // together with the target file, to the SaveCallback below.
                        ImageCallback imageCallback = new ImageCallback(0, callback);
                        ImageCapture loader = source.loader;
                        if (loader != null) {
                            // The file name is the current time down to milliseconds, formatted
                            // with Locale.US digits and followed by .jpg, inside the source's
                            // directory.
                            File file = new File(source.getDirectory(),
                                    new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                                    .format(Long.valueOf(System.currentTimeMillis())) + ".jpg");
                            // CameraX delivers the save result on the given executor, here the
                            // main executor of the source's context, so the callbacks run on the
                            // UI thread.
                            loader.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(source.context),
                                    new SaveCallback(file, imageCallback));
                        }
                    }
                    // Disabling stops further clicks right away, and an action holding the button
                    // is posted to the main looper to run one second later.
                    button.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new com.galnorio.WhatsUp.DelayedAction(29, button), 1000L);
                }
                return;
            }
        }
    }
}
