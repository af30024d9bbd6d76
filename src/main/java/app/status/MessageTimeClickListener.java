/*
 * Applies the time chosen in the message editor's time dialog. The picker's hour and minute and
 * the typed seconds go into MessageEditFragment's hourOfDay, minute and calendar, the editor's
 * time label shows the time as HH:MM, and the dialog closes. The four objects arrive untyped and
 * are cast in onClick, so callers must pass them in the order the class comment gives. A wrong
 * type fails with ClassCastException at the click, not at construction. Only kind 0 does anything.
 */
package app.status;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.android.gms.internal.ads.aq0;

import com.galnorio.WhatsUp.databinding.MessageEditBinding;

import java.util.Calendar;

/**
 * OK in the message editor's time dialog (kind 0, as it was in DialogClickListener): first is the
 * time picker, second the seconds field, third the editor, fourth the dialog.
 */
public final class MessageTimeClickListener implements View.OnClickListener {

    /**
     * Chooses the action in onClick; any value but 0 makes a click do nothing at all.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MessageTimeClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int value = 0;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                TimePicker timePicker = (TimePicker) first;
                EditText editText = (EditText) second;
                MessageEditFragment messageEditFragment = (MessageEditFragment) third;
                Dialog dialog = (Dialog) fourth;
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(editText, "$sec");
                aq0.h(messageEditFragment, "this$0");
                aq0.h(dialog, "$dialog");
                // getHour returns 0 to 23 whatever the picker's 12- or 24-hour display, so the
                // label and the calendar always get a 24-hour value.
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();
                CharSequence text = editText.getText();
                aq0.g(text, "sec.text");
                // value first works as a flag: 1 means the seconds field has text, and 0 leaves
                // zero seconds.
                if (!(text.length() <= 0)) {
                    value = 1;
                }
                // value now holds the seconds typed by the user
                if (value != 0) {
                    value = Integer.parseInt(editText.getText().toString());
                }
                StringBuilder builder = new StringBuilder();
                // Pads to two digits: hour 9 and minute 5 give "09:05", while 14 and 30 give
                // "14:30". Seconds are never shown in the label.
                if (hour < 10) {
                    builder.append("0");
                }
                builder.append(hour);
                if (minute < 10) {
                    builder.append(":0");
                } else {
                    builder.append(":");
                }
                builder.append(minute);
                // The fragment's own hour and minute are written even when its calendar is null,
                // so they hold the choice either way. The date parts come from the fragment's
                // year, month and dayOfMonth, not from the dialog.
                messageEditFragment.hourOfDay = hour;
                messageEditFragment.minute = minute;
                Calendar calendar = messageEditFragment.calendar;
                if (calendar != null) {
                    // This set leaves the calendar's seconds field unchanged.
                    calendar.set(messageEditFragment.year, messageEditFragment.month, messageEditFragment.dayOfMonth, hour, minute);
                }
                Calendar secondsCalendar = messageEditFragment.calendar;
                if (secondsCalendar != null) {
                    // Field 13 is Calendar.SECOND: the typed seconds are the message's seconds,
                    // 0 when the field is empty.
                    secondsCalendar.set(13, value);
                }
                // With no binding the label is not set and the dialog stays open; the click ends
                // in an exception below.
                MessageEditBinding messageEditBinding = messageEditFragment.binding;
                if (messageEditBinding != null) {
                    messageEditBinding.timeTv.setText(builder.toString());
                    dialog.dismiss();
                    return;
                }
                aq0.z("b");
                throw null;
            }
            default:
                return;
        }
    }
}
