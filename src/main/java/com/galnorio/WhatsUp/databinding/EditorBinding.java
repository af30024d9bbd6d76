/*
 * Holds the views of a status editor screen as public final fields that the caller finds and
 * passes in. The class has no inflate or bind of its own, so whoever builds it must supply every
 * view, already checked and correctly typed, in constructor order.
 */
package com.galnorio.WhatsUp.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The view binding of fragment_status_edit_layout (StatusEditFragment). */
public final class EditorBinding {
    /**
     * Also returned by getRoot; the constructor stores whatever it is given.
     */
    public final ConstraintLayout root;
    public final TextView addChatOnlineStatusFrg;
    public final RelativeLayout addMediaButton;
    public final ImageView colorButton;
    public final RelativeLayout cancelButton;
    /** frg_status_edit_editTv, the text of a text status. */
    public final EditText statusText;
    /** frg_status_edit_font, the next-font button that previews the font. */
    public final TextView fontText;
    public final ImageView contentImg;
    public final ConstraintLayout mediaLayout;
    public final ImageView photoCaptionIcon;
    /** frg_status_edit_play_btn, the play mark over a video. */
    public final ImageView playButton;
    public final RelativeLayout saveButton;
    public final ImageView seenIcon;
    public final RelativeLayout seenButton;
    public final ConstraintLayout textLayout;
    public final RelativeLayout timeButton;
    public final TextView timeText;
    /** frg_status_edit_write_caption, the caption of a media status. */
    public final EditText captionText;
    public final ConstraintLayout writeLayout;
    public final ImageView mnbv;
    public final RelativeLayout poiu;
    public final ImageView sendCaption;
    public final ImageView tyru;

    /**
     * Twenty-three positional parameters, many sharing a type such as ImageView or RelativeLayout,
     * so swapping two neighbours still compiles and binds a view to the wrong field; the order
     * matches the field declarations.
     */
    public EditorBinding(ConstraintLayout root, TextView addChatOnlineStatusFrg, RelativeLayout addMediaButton,
            ImageView colorButton, RelativeLayout cancelButton, EditText statusText, TextView fontText,
            ImageView contentImg, ConstraintLayout mediaLayout, ImageView photoCaptionIcon, ImageView playButton,
            RelativeLayout saveButton, ImageView seenIcon, RelativeLayout seenButton, ConstraintLayout textLayout,
            RelativeLayout timeButton, TextView timeText, EditText captionText, ConstraintLayout writeLayout,
            ImageView mnbv, RelativeLayout poiu, ImageView sendCaption, ImageView tyru) {
        this.root = root;
        this.addChatOnlineStatusFrg = addChatOnlineStatusFrg;
        this.addMediaButton = addMediaButton;
        this.colorButton = colorButton;
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.fontText = fontText;
        this.contentImg = contentImg;
        this.mediaLayout = mediaLayout;
        this.photoCaptionIcon = photoCaptionIcon;
        this.playButton = playButton;
        this.saveButton = saveButton;
        this.seenIcon = seenIcon;
        this.seenButton = seenButton;
        this.textLayout = textLayout;
        this.timeButton = timeButton;
        this.timeText = timeText;
        this.captionText = captionText;
        this.writeLayout = writeLayout;
        this.mnbv = mnbv;
        this.poiu = poiu;
        this.sendCaption = sendCaption;
        this.tyru = tyru;
    }

    /**
     * Returns the same root passed to the constructor, with no lookup.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
