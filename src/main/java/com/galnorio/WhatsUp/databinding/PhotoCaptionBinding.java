/*
 * Groups the photo-caption screen's views: the photo editor view, the emoji, text, crop, draw and
 * close tools, the caption field and its layout, and the send controls with the chat name and the
 * sender and receiver pictures. The constructor is the only entry point, so the caller finds every
 * view itself and passes them in the constructor's order.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * The view binding of fragment_photo_caption (PhotoCaptionFragment); the fields are its views in
 * the layout's id order. The last constructor argument was the merge selector of the optimised
 * build and is not kept.
 */
public final class PhotoCaptionBinding {
    /**
     * Public, and also returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final ImageView addEmoCaption;
    public final ImageView addTextCaption;
    public final ImageView closeCaption;
    public final ImageView cropCaption;
    /**
     * The only field whose type comes from the photoeditor library rather than the Android
     * framework; the other views are plain widgets.
     */
    public final PhotoEditorView currentStreamImage;
    public final ImageView drawCaption;
    public final TextView frgPhotoEditChatName;
    public final ImageView frgPhotoEditOnetimeImg;
    public final ImageView photoCaption;
    public final ImageView receiverCaptionImg;
    public final ImageView sendCaption;
    public final RelativeLayout sendChatLay;
    public final ImageView senderCaptionImg;
    public final EditText writeCaption;
    /**
     * writeLayout is a ConstraintLayout, the same type as rootView, so the two can be swapped by
     * mistake in the constructor.
     */
    public final ConstraintLayout writeLayout;

    /**
     * Eleven of the arguments are ImageViews, so passing two of them in the wrong order still
     * compiles and only shows as wrong icons or handlers; the parameter order is the field order.
     */
    public PhotoCaptionBinding(ConstraintLayout rootView, ImageView addEmoCaption, ImageView addTextCaption,
            ImageView closeCaption, ImageView cropCaption, PhotoEditorView currentStreamImage, ImageView drawCaption,
            TextView frgPhotoEditChatName, ImageView frgPhotoEditOnetimeImg, ImageView photoCaption,
            ImageView receiverCaptionImg, ImageView sendCaption, RelativeLayout sendChatLay, ImageView senderCaptionImg,
            EditText writeCaption, ConstraintLayout writeLayout, int selector) {
        this.rootView = rootView;
        this.addEmoCaption = addEmoCaption;
        this.addTextCaption = addTextCaption;
        this.closeCaption = closeCaption;
        this.cropCaption = cropCaption;
        this.currentStreamImage = currentStreamImage;
        this.drawCaption = drawCaption;
        this.frgPhotoEditChatName = frgPhotoEditChatName;
        this.frgPhotoEditOnetimeImg = frgPhotoEditOnetimeImg;
        this.photoCaption = photoCaption;
        this.receiverCaptionImg = receiverCaptionImg;
        this.sendCaption = sendCaption;
        this.sendChatLay = sendChatLay;
        this.senderCaptionImg = senderCaptionImg;
        this.writeCaption = writeCaption;
        this.writeLayout = writeLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
