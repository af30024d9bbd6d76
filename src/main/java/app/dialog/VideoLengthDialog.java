/*
 * Collects minutes and seconds from two fields and folds them into one total in seconds when Set
 * is pressed. The total goes into the TextView given to the constructor, as minutes and two-digit
 * seconds, or, when that is null, to the host activity as a TimerListener. The no-argument and
 * VideoCallActivity constructors both leave the TextView null.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.VideoCallActivity;

import java.util.Locale;

import timer.TimerListener;

/**
 * A length in minutes and seconds. The video call's "call length" dialog, opened by tapping the
 * call time, hands it to the call screen (a TimerListener) on Set; the message editor's (for a
 * video's or a voice note's length) writes it as m:ss into the TextView it was given.
 */
public final class VideoLengthDialog extends DialogFragment {
    private final TextView lengthText;

    public VideoLengthDialog() {
        this.lengthText = null;
    }

    public VideoLengthDialog(VideoCallActivity activity) {
        this.lengthText = null;
    }

    public VideoLengthDialog(TextView lengthText) {
        this.lengthText = lengthText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_video_length, null, false);
        EditText minutes = view.findViewById(R.id.video_length_minutes);
        EditText seconds = view.findViewById(R.id.video_length_seconds);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.calls_call_length)
                .setView(view)
                .setPositiveButton(R.string.calls_set, (dialog, which) -> {
                    // Seconds are not capped at 59: minutes 1 and seconds 75 give 135, shown as
                    // 2:15. Blank or non-numeric fields count as 0.
                    long length = 60L * number(minutes) + number(seconds);
                    if (lengthText != null) {
                        lengthText.setText(String.format(Locale.US, "%d:%02d", length / 60, length % 60));
                        return;
                    }
                    ((TimerListener) requireActivity()).setElapsedSeconds(length);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static long number(EditText field) {
        String text = field.getText().toString().trim();
        try {
            // Empty text gives 0 without parsing, and anything parseLong rejects, such as letters
            // or a value past the long range, also becomes 0.
            return text.isEmpty() ? 0 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
