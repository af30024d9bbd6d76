package app.status;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import app.chat3.ChatViewModel;
import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;

import camera.CameraOptions;
import data.DatabaseManager;
import databinding.MessageEditBinding;
import databinding.StatusViewBinding;
import flash.FlashAnimatorListener;
import functions.Callback;
import model.StatusGroup;
import model.UserStatus;
import app.story.StoryView;
import util.MutableRef;

import java.util.Calendar;

/**
 * Click handler shared by several dialogs. The four Object slots carry whatever each kind needs
 * and are cast per branch, so callers must pass them in the order that branch casts them.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogClickListener(Object first, Object second, Object third, Object fourth, int kind) {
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
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();
                CharSequence text = editText.getText();
                aq0.g(text, "sec.text");
                // value first works as a flag: 1 means the seconds field has text, and 0 leaves
                // zero extra seconds.
                if (!(text.length() <= 0)) {
                    value = 1;
                }
                // value now holds the extra seconds typed by the user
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
                messageEditFragment.hourOfDay = hour;
                messageEditFragment.minute = minute;
                Calendar calendar = messageEditFragment.calendar;
                if (calendar != null) {
                    // This set leaves the calendar's seconds field unchanged.
                    calendar.set(messageEditFragment.year, messageEditFragment.month, messageEditFragment.dayOfMonth, hour, minute);
                }
                Calendar secondsCalendar = messageEditFragment.calendar;
                if (secondsCalendar != null) {
                    // Field 13 is Calendar.SECOND. Adding instead of setting carries overflow into
                    // the minutes: 09:05 plus 90 seconds becomes 09:06:30 when the seconds were
                    // zero.
                    secondsCalendar.add(13, value);
                }
                MessageEditBinding messageEditBinding = messageEditFragment.binding;
                if (messageEditBinding != null) {
                    messageEditBinding.timeTv.setText(builder.toString());
                    dialog.dismiss();
                    return;
                }
                aq0.z("b");
                throw null;
            }
            case 1: {
                // Moved to SeenCountClickListener.
                return;
            }
            default: {
                ViewGroup viewGroup = (ViewGroup) first;
                ImageView imageView = (ImageView) second;
                CameraOptions options = (CameraOptions) third;
                Callback callback = (Callback) fourth;
                aq0.h(viewGroup, "$this_setOnClickForFLash");
                aq0.h(imageView, "$iv");
                aq0.h(options, "$options");
                aq0.h(callback, "$callback");
                int height = viewGroup.getHeight();
                // Slides the image down by the container's height over 100 ms. The listener
                // receives that same height along with the options and the callback.
                imageView.animate().translationY(height).setDuration(100L)
                        .setListener(new FlashAnimatorListener(imageView, height, options, callback)).start();
                return;
            }
        }
    }
}
