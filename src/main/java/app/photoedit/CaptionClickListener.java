/*
 * Runs one of several caption-screen actions, chosen by the type fixed at construction. Type 0
 * arms brush drawing and opens the shapes dialog, 1 opens the emoji dialog, and 2 flips the
 * sending side and the caption images. Types 3 and 4 save the edited photo under a tag, and any
 * other type toggles view-once. Every case works on the PhotoCaptionFragment passed in, reading
 * its binding, editor and flags, and throws if a required one is null. Cases 3 and 4 depend on the
 * flag the default case sets.
 */
package app.photoedit;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import com.galnorio.WhatsUp.databinding.PhotoCaptionBinding;

import androidx.core.content.ContextCompat;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;
import util.UiUtils;

/**
 * One click handler shared by several caption-screen buttons. The type given to the constructor
 * picks the case, so each view must be built with the number of the action it should run.
 */
public final class CaptionClickListener implements View.OnClickListener {
    /**
     * Final and read on each click, so one instance always runs the same case.
     */
    public final int type;
    /**
     * The fragment every case reads and changes, held for the listener's lifetime.
     */
    public final PhotoCaptionFragment fragment;

    /**
     * type is not checked here; an unlisted value just runs the default case on click.
     */
    public CaptionClickListener(PhotoCaptionFragment caption, int type) {
        this.type = type;
        this.fragment = caption;
    }

    @Override
    public final void onClick(View view) {
        PhotoCaptionFragment fragment = this.fragment;
        // Any type outside 0 to 4, including negatives, runs the view-once toggle in default.
        switch (this.type) {
            case 4: {
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                // Receive-side save. The tag is chosen by isViewOnce first, then by whether a
                // message is attached, so isViewOnce wins even when a reply is attached.
                fragment.saveEditedPhoto(fragment.isViewOnce ? "OPENED_RECEIVE" : ((fragment.attachedMessage != null) ? "REPLY_MEDIA_RECEIVED" : "MEDIA_RECEIVED"));
                return;
            }
            case 3: {
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                // Send-side counterpart of case 4 with the same order: isViewOnce, then
                // attachedMessage, then the plain media tag.
                fragment.saveEditedPhoto(fragment.isViewOnce ? "OPENED_SEND" : ((fragment.attachedMessage != null) ? "REPLY_MEDIA_SEND" : "MEDIA_SENDER"));
                return;
            }
            case 2: {
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                // Each null check on binding, anim or photoEditor ends in a throw, so a cleared
                // field stops the click partway, after any changes already made.
                PhotoCaptionBinding b = fragment.binding;
                if (b == null) {
                    aq0.z("b");
                    throw null;
                }
                // sendCaption is fetched before the anim check, but nothing changes until after
                // it.
                ImageView sendCaption = b.sendCaption;
                aq0.g(sendCaption, "b.sendCaption");
                // The anim check runs before the toggle, so a missing anim throws before isSending
                // or the send button changes.
                if (fragment.anim == null) {
                    aq0.z("mAnim");
                    throw null;
                }
                // The new value is computed once and stored. The button and both caption images
                // then follow it: the images are shown when isSending turns true and hidden when
                // it turns false.
                boolean value = !fragment.isSending;
                // UiUtils.toggle receives the new value before isSending is stored. From false,
                // one click makes value true and shows both caption images.
                UiUtils.toggle(sendCaption, value);
                fragment.isSending = value;
                // Both images follow value together; this case never sets them to different
                // states.
                if (value) {
                    if (fragment.anim == null) {
                        aq0.z("mAnim");
                        throw null;
                    }
                    PhotoCaptionBinding b2 = fragment.binding;
                    if (b2 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    ImageView senderCaptionImg = b2.senderCaptionImg;
                    aq0.g(senderCaptionImg, "b.senderCaptionImg");
                    UiUtils.show(senderCaptionImg);
                    if (fragment.anim == null) {
                        aq0.z("mAnim");
                        throw null;
                    }
                    PhotoCaptionBinding b3 = fragment.binding;
                    if (b3 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    ImageView receiverCaptionImg = b3.receiverCaptionImg;
                    aq0.g(receiverCaptionImg, "b.receiverCaptionImg");
                    UiUtils.show(receiverCaptionImg);
                } else {
                    if (fragment.anim == null) {
                        aq0.z("mAnim");
                        throw null;
                    }
                    PhotoCaptionBinding b2 = fragment.binding;
                    if (b2 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    ImageView senderCaptionImg = b2.senderCaptionImg;
                    aq0.g(senderCaptionImg, "b.senderCaptionImg");
                    UiUtils.hide(senderCaptionImg);
                    if (fragment.anim == null) {
                        aq0.z("mAnim");
                        throw null;
                    }
                    PhotoCaptionBinding b3 = fragment.binding;
                    if (b3 == null) {
                        aq0.z("b");
                        throw null;
                    }
                    ImageView receiverCaptionImg = b3.receiverCaptionImg;
                    aq0.g(receiverCaptionImg, "b.receiverCaptionImg");
                    UiUtils.hide(receiverCaptionImg);
                }
                return;
            }
            case 1: {
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                // Skipped when the dialog is null or already added; otherwise it is shown under
                // its own tag.
                EmojiDialog emojiDialog = fragment.emojiDialog;
                if (emojiDialog != null && !emojiDialog.isAdded()) {
                    // requireActivity throws if the fragment is detached; the activity's
                    // supportFragmentManager hosts the dialog.
                    emojiDialog.show(fragment.requireActivity().getSupportFragmentManager(), emojiDialog.getTag());
                }
                return;
            }
            case 0: {
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                // photoEditor is checked before any change, so a null editor leaves shapeBuilder
                // untouched.
                PhotoEditor photoEditor = fragment.photoEditor;
                if (photoEditor == null) {
                    aq0.z("photoEditor");
                    throw null;
                }
                // Switches the canvas to drawing: drawing on, erasing off, view visible.
                photoEditor.setBrushDrawingMode(true);
                // Every click replaces shapeBuilder with a fresh ShapeBuilder, so opacity and
                // size set earlier by the sliders are lost. The same instance goes to the drawing
                // view so later slider changes reach it.
                ShapeBuilder builder = fragment.shapeBuilder = new ShapeBuilder();
                PhotoEditor photoEditor2 = fragment.photoEditor;
                if (photoEditor2 == null) {
                    aq0.z("photoEditor");
                    throw null;
                }
                photoEditor2.setShape(builder);
                // Same guard as the emoji case: the shapes dialog opens only when it exists and is
                // not yet added.
                ShapesDialog shapesDialog = fragment.shapesDialog;
                if (shapesDialog != null && !shapesDialog.isAdded()) {
                    shapesDialog.show(fragment.requireActivity().getSupportFragmentManager(), shapesDialog.getTag());
                }
                return;
            }
            default: {
                int defaultCode = PhotoCaptionFragment.DEFAULT_CODE;
                aq0.h(fragment, "this$0");
                ImageView viewOnceButton;
                // Declared unassigned so each branch fills in the button, context and colour,
                // leaving one setColorFilter call.
                Context context;
                int colorRes;
                // Flips isViewOnce, which also decides the save tags in cases 3 and 4. The toast
                // shows only when the flag turns on. The button takes the chat button colour when
                // on and the icon colour when off.
                if (!fragment.isViewOnce) {
                    fragment.isViewOnce = true;
                    Toast.makeText(fragment.requireContext(), "Photo set to view once", Toast.LENGTH_SHORT).show();
                    PhotoCaptionBinding b = fragment.binding;
                    if (b == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // Both branches pick the same button; only the colour resource differs, and it
                    // is applied once below.
                    viewOnceButton = b.frgPhotoEditOnetimeImg;
                    context = fragment.requireContext();
                    colorRes = R.color.wa_chat_btn_color;
                } else {
                    fragment.isViewOnce = false;
                    PhotoCaptionBinding b = fragment.binding;
                    if (b == null) {
                        aq0.z("b");
                        throw null;
                    }
                    viewOnceButton = b.frgPhotoEditOnetimeImg;
                    // requireContext throws if the fragment is detached, and by then isViewOnce
                    // has already flipped.
                    context = fragment.requireContext();
                    colorRes = R.color.wa_icon_color;
                }
                // SRC_IN keeps the icon's shape and alpha and replaces its colour with the
                // resolved one.
                viewOnceButton.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
                return;
            }
        }
    }
}
