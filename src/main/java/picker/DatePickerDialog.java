/*
 * Builds the platform date dialog with this fragment as its listener and forwards each pick to the
 * callback given at construction.
 */
package picker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/** A date picker, opened at today's date, that hands the picked date to its callback. */
public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {
    private OnDateSetCallback callback;

    /**
     * The fragment system recreates fragments through this constructor, and an instance made this
     * way has a null callback, so onDateSet does nothing.
     */
    public DatePickerDialog() {
    }

    public DatePickerDialog(OnDateSetCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new android.app.DatePickerDialog(requireContext(), this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (callback != null) {
            // The order flips to day, month, year; a pick in the third month arrives as month 2.
            callback.onDateSet(dayOfMonth, month, year);
        }
    }
}
