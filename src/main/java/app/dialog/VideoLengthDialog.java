package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Edits a length shown as m:ss (a video's or a voice note's) in the TextView it was given. */
public final class VideoLengthDialog extends DialogFragment {
    private final TextView lengthText;

    public VideoLengthDialog() {
        this(null);
    }

    public VideoLengthDialog(TextView lengthText) {
        this.lengthText = lengthText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME);
        input.setHint("0:00");
        if (lengthText != null) {
            input.setText(lengthText.getText());
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("Length")
                .setView(input)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (lengthText != null) {
                        lengthText.setText(input.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
