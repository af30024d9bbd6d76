/*
 * TimePickerDialog forwards the platform picker's values unchanged and in the same order.
 */
package picker;

/** Receives the time picked in {@link TimePickerDialog}; hour of day from 0 to 23. */
public interface OnTimeSetCallback {
    void onTimeSet(int hourOfDay, int minute);
}
