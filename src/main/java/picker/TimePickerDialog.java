/*
 * Creates the platform time dialog with this fragment as its listener and passes each result on to
 * the callback given at construction.
 */
package picker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/** A time picker, opened at the current time, that hands the picked time to its callback. */
public class TimePickerDialog extends DialogFragment implements android.app.TimePickerDialog.OnTimeSetListener {
    private OnTimeSetCallback callback;

    /**
     * An instance made through this constructor, as fragment recreation makes it, has a null
     * callback, so onTimeSet does nothing.
     */
    public TimePickerDialog() {
    }

    public TimePickerDialog(OnTimeSetCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        // The clock follows the device's 24-hour setting, but hourOfDay reaches the callback as 0
        // to 23 either way; 3 PM arrives as 15.
        return new android.app.TimePickerDialog(requireContext(), this, now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        if (callback != null) {
            callback.onTimeSet(hourOfDay, minute);
        }
    }
}
