/*
 * Turns a list of CallRecord items into call-history rows for a RecyclerView. onCreateViewHolder
 * inflates call_item_view into a CallViewHolder, and onBindViewHolder fills it from the record at
 * that position: name or phone, a relative or calendar-based time label, avatar, repeat count,
 * picked or unpicked colouring, direction arrow, call-type icon and a click listener. The mode
 * field steers all three adapter callbacks, and the only constructor fixes it at 0.
 */
package app.chat2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import app.chat.click.CallActionClickListener;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves the call list: mode 0 shows CallRecord rows (the colour swatches of mode 1 are
 * WallpaperColorAdapter). The mode picks the layout, the holder and the binding.
 */
public final class CallListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 0 by the constructor; every callback switches on it.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds the CallsView passed in, typed as Object, so nothing in this class calls it directly.
     */
    public final Object listener;
    /**
     * Raw list read by position; in mode 0 each element must be a CallRecord or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public List items;


    /**
     * Call-list mode. items starts empty until it is reassigned from outside.
     */
    public CallListAdapter(Context context, CallsView callsView) {
        mode = 0;
        aq0.h(callsView, "callListener");
        this.context = context;
        listener = callsView;
        // An immutable empty list, so getItemCount reports 0 rows until items is replaced.
        items = Collections.emptyList();

    }

    // The swatch mode (mode 1, the wallpaper colours) is WallpaperColorAdapter.

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any mode other than 0 has no row kind.
        switch (mode) {
            case 0:{
                aq0.h(parent, "parent");
                // attachToRoot is false because RecyclerView attaches the row itself; passing the
                // parent still lets the XML layout params apply.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_item_view, parent, false);
                aq0.g(view, "view");
                return new CallViewHolder(view);
            }
        }
        throw new IllegalStateException("No row kind for mode " + mode);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:{
                CallViewHolder h = (CallViewHolder) holder;
                CallRecord call = (CallRecord) items.get(position);
                String name = call.callName;
                // Callers without a name fall back to their phone number.
                if (name == null) {
                    name = call.callPhone;
                }
                h.nameText.setText(name);
                long timestamp = call.callTime;
                Calendar calendar1 = Calendar.getInstance();
                // calendar1 holds the call time, calendar2 the current time and yesterday the same
                // clock time one day earlier; they are compared field by field below.
                calendar1.setTimeInMillis(timestamp);

                Calendar calendar2 = Calendar.getInstance();
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DATE, -1);

                // DateUtils gives a label relative to now, such as "45 minutes ago" or "3 hours
                // ago".
                String relativeTime = DateUtils.getRelativeTimeSpanString(timestamp).toString();
                int i = 0;
                boolean hasDigit = false;
                // Only checks whether any digit exists; with none, number stays 0.
                while (true) {
                    if (i >= relativeTime.length()) {
                        break;
                    }
                    char charAt = relativeTime.charAt(i);
                    if (Character.isDigit(charAt)) {
                        hasDigit = true;
                        break;
                    }
                    i++;
                }
                int number = 0;
                if (hasDigit) {
                    StringBuilder sb = new StringBuilder();
                    int length = relativeTime.length();
                    // All digits are joined, so "45 minutes ago" yields 45.
                    for (int k = 0; k < length; k++) {
                        char digit = relativeTime.charAt(k);
                        if (Character.isDigit(digit)) {
                            sb.append(digit);
                        }
                    }
                    String digits = sb.toString();
                    aq0.g(digits, "filterTo(StringBuilder(), predicate).toString()");
                    number = Integer.parseInt(digits);
                }
                String time = relativeTime;
                // Under two minutes, e.g. "1 minute ago", the label becomes Just now.
                if (number < 2 && (StringsKt.contains(relativeTime, "minute", false) || StringsKt.contains(relativeTime, "minutes", false))) {
                    time = "Just now";
                } else if (number >= 60 || (!StringsKt.contains(relativeTime, "minute", false) && !StringsKt.contains(relativeTime, "minutes", false))) {
                    // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; all three must match for
                    // Today, so a call three hours ago on the same date shows as "Today, 3:15 PM".
                    if (calendar2.get(5) == calendar1.get(5) && calendar2.get(2) == calendar1.get(2) && calendar2.get(1) == calendar1.get(1)) {
                        time = "Today, " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(timestamp));
                    } else if (yesterday.get(5) == calendar1.get(5) && yesterday.get(2) == calendar1.get(2) && yesterday.get(1) == calendar1.get(1)) {
                        time = "Yesterday, " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(timestamp));
                    } else if (calendar2.get(1) == calendar1.get(1)) {
                        time = DateFormat.format("d MMMM", calendar1).toString() + ", " + new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(timestamp));
                    } else {
                        time = DateFormat.format("dd/MM/yyyy", calendar1).toString();
                    }
                }

                h.timeText.setText(time);
                h.avatar.setImageURI(call.dpUri);
                // Counts of 0 or 1 hide the badge; 3 grouped calls show "(3)".
                if (call.numberOfCall < 2) {
                    h.countText.setVisibility(View.GONE);
                } else {
                    h.countText.setVisibility(View.VISIBLE);

                    h.countText.setText("(" + call.numberOfCall + ")");

                }
                int textColor;
                if (call.isCallPicked) {
                    // opaque black
                    textColor = -16777216;
                    h.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.app_color), PorterDuff.Mode.SRC_IN);
                } else {
                    // opaque red
                    textColor = -65536;
                    h.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.red_color_picker), PorterDuff.Mode.SRC_IN);
                }
                h.nameText.setTextColor(textColor);
                // Received calls keep the arrow as drawn; other calls turn it 180 degrees.
                h.statusIcon.setRotation(call.isReceiveCall ? 0.0F : 180.0F);
                h.callTypeIcon.setImageResource(aq0.b(call.callType, "VIDEO") ? R.drawable.video_cam : R.drawable.ic_phone);

                // A new listener holding this adapter and the record is set on every bind,
                // replacing the one left on a recycled row.
                CallActionClickListener callListener = new CallActionClickListener(this,2,call);
                h.rootLayout.setOnClickListener(callListener);
                break;
            }
        }


    }


    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:{return items.size();}
            // Both branches count items, so the row count does not depend on mode.
            default: {return items.size();}
        }
    }
}
