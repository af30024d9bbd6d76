package app.chat;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * The date picker a form opens: it starts on today and hands the picked date to the form, which
 * implements android.app.DatePickerDialog.OnDateSetListener.
 */
public final class DatePickerDialog extends DialogFragment {
    private final Fragment form;

    public DatePickerDialog() {
        this(null);
    }

    public DatePickerDialog(Fragment form) {
        this.form = form;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        return new android.app.DatePickerDialog(requireContext(), (android.app.DatePickerDialog.OnDateSetListener) form,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
