/*
 * Handles clicks on the message editor screen, with each kind bound to one control of
 * MessageEditFragment. The controls are a custom time dialog, a date picker, saving behind an ad,
 * switching the message text between display and edit modes, and two length dialogs, one for video
 * and one for voice. Every branch works on the owner fragment's state (binding, messageText, TAG)
 * and calls requireContext or requireActivity, so the fragment must be attached when a click
 * arrives. The edit toggle copies text between msgEdText and msgEdEdit, in one direction or the
 * other depending on which of the two is visible.
 */
package app.status;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentManager;

import picker.DatePickerDialog;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import ads.AdsConfig;
import app.dialog.VideoLengthDialog;
import consent.AdHelper;
import com.galnorio.WhatsUp.databinding.MessageEditBinding;

import kotlin.Unit;

public final class MessageEditClickListener implements View.OnClickListener {
    /**
     * kind selects the branch: 0 is the time dialog, 1 the date picker, 2 the save, 3 the edit
     * toggle and 4 the video length. Any other value opens the voice length dialog.
     */
    public final int kind;

    /**
     * The fragment whose views and fields every branch reads and writes.
     */
    public final MessageEditFragment owner;

    public MessageEditClickListener(MessageEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Starts at 1 and is cleared only when the edited text is empty; only the edit toggle uses
        // it.
        int nonEmpty = 1;
        MessageEditFragment messageEditFragment = this.owner;
        // kind tells which view of the message editor was clicked
        switch (kind) {
            // Kind 0 opens a time dialog with a separate seconds field. Its OK button gets
            // MessageTimeClickListener with the picker, the seconds field, this fragment and the
            // dialog, in the order that branch casts them.
            case 0: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                Context context = messageEditFragment.requireContext();
                String tag = messageEditFragment.TAG;
                // The whole dialog build is wrapped so that any failure, such as a view missing
                // from custom_time, is logged and the click is ignored instead of crashing the
                // app.
                try {
                    Log.d(tag, "showTimePicker2: called top");
                    Dialog dialog = new Dialog(context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView for the request to be accepted.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.custom_time);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The white background is applied only when the dialog has a window;
                        // getColor(int) resolves the colour without a theme.
                        window.setBackgroundDrawable(new ColorDrawable(messageEditFragment.getResources().getColor(R.color.white)));
                    }

                    TimePicker timePicker = (TimePicker) dialog.findViewById(R.id.customTime_picker);
                    View secondsView = dialog.findViewById(R.id.customSecond_picker);
                    aq0.g(secondsView, "dialog.findViewById(R.id.customSecond_picker)");
                    EditText editText = (EditText) secondsView;
                    ((Button) dialog.findViewById(R.id.ok_btn)).setOnClickListener(new MessageTimeClickListener(timePicker, editText, messageEditFragment, dialog, 0));
                    dialog.show();
                    return;
                } catch (Throwable error) {
                    error.printStackTrace();
                    Log.d(tag, "showTimePicker2: got error: " + error.getStackTrace());
                    return;
                }
            }
            case 1: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                // The picker is built around this fragment and shown on the activity's fragment
                // manager, not the child manager, under the tag datepicker.
                new DatePickerDialog(messageEditFragment).show(messageEditFragment.requireActivity().getSupportFragmentManager(), "datepicker");
                return;
            }
            case 2: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                AdsConfig adsSettings = AdsConfig.INSTANCE;
                // saveEdit runs inside the callback passed to AdHelper.showAdThen, so the save
                // happens only when that helper invokes it. The lambda returns Unit.INSTANCE to
                // satisfy the Kotlin function type.
                AdHelper.showAdThen(messageEditFragment.requireActivity(), () -> {
                    messageEditFragment.saveEdit();
                    return Unit.INSTANCE;
                });
                return;
            }
            case 3: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                // binding is read again before each view access, and each read is checked. When
                // the view is gone, every path ends in throw null before any view is touched.
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                } else if (binding.msgEdText.getVisibility() == 0) {
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // 8 is View.GONE, so the text view gives up its layout space to the edit
                    // field.
                    binding.msgEdText.setVisibility(8);
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    binding.msgEdEdit.setVisibility(0);
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // The icon now shows save. The next click commits, because by then msgEdText
                    // is no longer visible.
                    binding.editButton.setImageResource(R.drawable.ic_save);
                    binding = messageEditFragment.binding;
                    if (binding != null) {
                        // Seeds the edit field with the text currently displayed, as an editable
                        // buffer; for example, a shown "Hi" becomes an editable "Hi".
                        binding.msgEdEdit.setText(binding.msgEdText.getText().toString(), TextView.BufferType.EDITABLE);
                    } else {
                        aq0.z("b");
                        throw null;
                    }
                } else {
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // Back to display mode: the text view is visible, the edit field is gone and
                    // the edit icon is restored.
                    binding.msgEdText.setVisibility(0);
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    binding.msgEdEdit.setVisibility(8);
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    binding.editButton.setImageResource(R.drawable.ic_edit);
                    // editedText stays null unless the edit field holds at least one character.
                    String editedText = null;
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    CharSequence text = binding.msgEdEdit.getText();
                    aq0.g(text, "b.msgEdEdit.text");
                    // An empty field clears nonEmpty. For example, erasing all the text stores
                    // null in messageText rather than an empty string.
                    if (text.length() <= 0) {
                        nonEmpty = 0;
                    }
                    if (nonEmpty != 0) {
                        binding = messageEditFragment.binding;
                        if (binding != null) {
                            editedText = binding.msgEdEdit.getText().toString();
                        } else {
                            aq0.z("b");
                            throw null;
                        }
                    }
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // The same value, possibly null, goes to both the display view and
                    // messageText, so the two stay equal after every commit.
                    binding.msgEdText.setText(editedText);
                    messageEditFragment.messageText = editedText;
                }
                return;
            }
            case 4: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                // VideoLengthDialog receives its target TextView directly, which lets one dialog
                // class serve both the video and the voice length fields.
                TextView textView = binding.videoLengthTimeTv;
                aq0.g(textView, "b.videoLengthTimeTv");
                FragmentManager fragmentManager = messageEditFragment.requireActivity().getSupportFragmentManager();
                aq0.g(fragmentManager, "requireActivity().supportFragmentManager");
                VideoLengthDialog videoLengthDialog = new VideoLengthDialog(textView);
                videoLengthDialog.show(fragmentManager, "videoLengthDialog");
                return;
            }
            default: {
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                // Same dialog and same tag videoLengthDialog as the video branch, but bound to
                // voiceLengthTimeTv.
                TextView textView = binding.voiceLengthTimeTv;
                aq0.g(textView, "b.voiceLengthTimeTv");
                FragmentManager fragmentManager = messageEditFragment.requireActivity().getSupportFragmentManager();
                aq0.g(fragmentManager, "requireActivity().supportFragmentManager");
                VideoLengthDialog videoLengthDialog = new VideoLengthDialog(textView);
                videoLengthDialog.show(fragmentManager, "videoLengthDialog");
                return;
            }
        }
    }
}
