package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.VideoCallActivity;

import timer.TimerListener;

/**
 * The video call's "call length" dialog, opened by tapping the call time: the minutes and
 * seconds the call has run, handed to the call screen (a TimerListener) on Set.
 */
public final class VideoLengthDialog extends DialogFragment {

    public VideoLengthDialog() {
    }

    public VideoLengthDialog(VideoCallActivity activity) {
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
                    long length = 60L * number(minutes) + number(seconds);
                    ((TimerListener) requireActivity()).setElapsedSeconds(length);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static long number(EditText field) {
        String text = field.getText().toString().trim();
        try {
            return text.isEmpty() ? 0 : Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
