/*
 * DatePickerDialog passes the day first and the year last.
 */
package picker;

/** Receives the date picked in {@link DatePickerDialog}; month counts from 0, as Calendar's does. */
public interface OnDateSetCallback {
    void onDateSet(int dayOfMonth, int month, int year);
}
