/*
 * Binds every control of the message editor: the text shown and its edit box, date and time, the
 * delivery-state radio buttons, a forward switch, download-state radio groups for image, video and
 * voice with their length labels, and the listen and viewed switches with their layouts. inflate
 * builds the layout detached, adds it when asked, and calls bind. bind casts the root and the
 * private constructor looks up each field. Nothing checks that a view was found.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galnorio.WhatsUp.R;

/** View binding of fragment_message_edit (MessageEditFragment, the message editor). */
public final class MessageEditBinding {
    /**
     * Private; getRoot is the only way to reach the ScrollView.
     */
    private final ScrollView root;
    public final ImageView backButton;
    public final ImageView saveButton;
    public final TextView msgEdText;
    public final EditText msgEdEdit;
    public final ImageView editButton;
    public final TextView dateTv;
    public final TextView timeTv;
    public final RadioGroup statusGroup;
    public final RadioButton readRadio;
    public final RadioButton deliveredRadio;
    public final RadioButton notDeliveredRadio;
    public final RadioButton waitingRadio;
    public final SwitchCompat forwardSwitch;
    public final LinearLayout mediaLayout;
    public final RadioGroup imageDownloadGroup;
    public final RadioButton imageDownloadedRadio;
    public final RadioButton imageNotDownRadio;
    public final RadioButton imageStillDownRadio;
    public final RadioGroup videoDownloadGroup;
    public final RadioButton videoDownloadedRadio;
    public final RadioButton videoNotDownRadio;
    public final RadioButton videoStillDownRadio;
    public final TextView videoLengthTimeTv;
    public final LinearLayout voiceLayout;
    public final RadioGroup voiceDownloadGroup;
    public final RadioButton voiceDownloadedRadio;
    public final RadioButton voiceNotDownRadio;
    public final RadioButton voiceStillDownRadio;
    public final TextView voiceLengthTimeTv;
    public final SwitchCompat listenSwitch;
    public final TextView listenStateTv;
    public final LinearLayout openedLayout;
    public final SwitchCompat viewedSwitch;

    /**
     * findViewById's generic result is cast to each field's declared type as it is assigned, so a
     * view of the wrong class throws ClassCastException in this constructor, while an id missing
     * from the layout just leaves that field null.
     */
    private MessageEditBinding(ScrollView root) {
        this.root = root;
        backButton = root.findViewById(R.id.msg_edit_back);
        saveButton = root.findViewById(R.id.msg_edit_save);
        msgEdText = root.findViewById(R.id.msg_ed_text);
        msgEdEdit = root.findViewById(R.id.msg_ed_edit);
        editButton = root.findViewById(R.id.msg_edit_button);
        dateTv = root.findViewById(R.id.msg_date_tv);
        timeTv = root.findViewById(R.id.msg_time_tv);
        // The status radio buttons are looked up one by one from root, not from statusGroup, so
        // finding them does not depend on how the layout nests them.
        statusGroup = root.findViewById(R.id.msg_status_group);
        readRadio = root.findViewById(R.id.read_radio);
        deliveredRadio = root.findViewById(R.id.delivered_radio);
        notDeliveredRadio = root.findViewById(R.id.not_delivered_radio);
        waitingRadio = root.findViewById(R.id.waiting_radio);
        forwardSwitch = root.findViewById(R.id.msg_forward_switch);
        mediaLayout = root.findViewById(R.id.msg_media_layout);
        // The image, video and voice sections each follow the same pattern: a group, then
        // downloaded, not-downloaded and still-downloading buttons.
        imageDownloadGroup = root.findViewById(R.id.image_download_group);
        imageDownloadedRadio = root.findViewById(R.id.image_downloaded_radio);
        imageNotDownRadio = root.findViewById(R.id.image_not_down_radio);
        imageStillDownRadio = root.findViewById(R.id.image_still_down_radio);
        videoDownloadGroup = root.findViewById(R.id.video_download_group);
        videoDownloadedRadio = root.findViewById(R.id.video_downloaded_radio);
        videoNotDownRadio = root.findViewById(R.id.video_not_down_radio);
        videoStillDownRadio = root.findViewById(R.id.video_still_down_radio);
        videoLengthTimeTv = root.findViewById(R.id.video_length_time_tv);
        voiceLayout = root.findViewById(R.id.msg_voice_layout);
        voiceDownloadGroup = root.findViewById(R.id.voice_download_group);
        voiceDownloadedRadio = root.findViewById(R.id.voice_downloaded_radio);
        voiceNotDownRadio = root.findViewById(R.id.voice_not_down_radio);
        voiceStillDownRadio = root.findViewById(R.id.voice_still_down_radio);
        voiceLengthTimeTv = root.findViewById(R.id.voice_length_time_tv);
        listenSwitch = root.findViewById(R.id.msg_listen_switch);
        listenStateTv = root.findViewById(R.id.listen_state_tv);
        openedLayout = root.findViewById(R.id.msg_opened_layout);
        viewedSwitch = root.findViewById(R.id.msg_viewed_switch);
    }

    public ScrollView getRoot() {
        return root;
    }

    public static MessageEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout's root, which bind needs as a
        // ScrollView; a true attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.fragment_message_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MessageEditBinding bind(View view) {
        // Throws ClassCastException when the layout's root is not a ScrollView.
        return new MessageEditBinding((ScrollView) view);
    }
}
