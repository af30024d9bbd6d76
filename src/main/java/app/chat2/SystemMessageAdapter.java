/*
 * One delegate class serves two kinds of system row, chosen by the flag given at construction. $id
 * 0 pairs the "DATE" type string with the date bubble layout, and any other value pairs
 * "ENCRYPTED" with the encryption notice. isForViewType and bindViewHolder pass through to match
 * and bind, which branch on $id just as createViewHolder does, so an instance claims, creates and
 * binds only its own row kind. Items are cast to ChatMessage, so the list must hold a ChatMessage
 * at each position asked about.
 */
package app.chat2;

import android.app.Activity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;

import java.util.Calendar;
import java.util.List;

public final class SystemMessageAdapter extends app.adapter.ChatItemAdapterBase {

    /**
     * Set once in the constructor; only 0 is tested explicitly, so 1, 2 or -5 all act as the
     * encryption variant.
     */
    public final int $id;
    /**
     * Taken from the activity at construction so each createViewHolder call reuses it; activity is
     * kept for the screen density read in bind.
     */
    public final LayoutInflater inflater;
    public final Activity activity;

    public SystemMessageAdapter(Activity activity, int flag) {
        super();
        // The switch stores the flag and then branches on it; both branches store the activity and
        // its inflater, so construction is the same for every flag.
        switch (this.$id = flag) {
            default: {
                aq0.h(activity, "activity");
                this.activity = activity;
                LayoutInflater lInflater = activity.getLayoutInflater();
                aq0.g(lInflater, "activity.layoutInflater");
                this.inflater = lInflater;

                return;
            }
            case 1: {
                aq0.h(activity, "activity");
                this.activity = activity;
                LayoutInflater lInflater = activity.getLayoutInflater();
                aq0.g(lInflater, "activity.layoutInflater");
                this.inflater = lInflater;
                return;
            }
        }
    }

    /**
     * Both branches delegate to match, which does the real split on $id; items must be a List and
     * position within its bounds, or the cast or get throws.
     */
    @Override
    public final boolean isForViewType(int position, Object items) {
        switch (this.$id) {
            default:
                return (match(position, (List<?>) items));
            case 1:
                return (match(position, (List<?>) items));
        }
    }

    @Override
    public final void bindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        switch (this.$id) {
            default:
                bind((List<? extends Object>) items, position, holder, payloads);
                return;
            case 1:
                bind((List<? extends Object>) items, position, holder, payloads);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(RecyclerView parent) {
        LayoutInflater inflater = this.inflater;
        switch (this.$id) {
            case 0: {
                aq0.h(parent, "parent");
                // attachToRoot is false, so the row gets parent's layout params but is not added
                // to it; RecyclerView attaches the view itself and rejects one that is already
                // attached.
                View itemView = inflater.inflate(R.layout.date_bubble_itemview_layout, parent, false);
                aq0.g(itemView, "inflater.inflate(R.layou\u2026ew_layout, parent, false)");
                return (new DateBubbleViewHolder(itemView));
            }
            default: {
                aq0.h(parent, "parent");
                View itemView = inflater.inflate(R.layout.encryption_item_layout, parent, false);
                aq0.g(itemView, "inflater.inflate(R.layou\u2026em_layout, parent, false)");
                return (new EncryptedViewHolder(itemView));
            }
        }
    }

    /**
     * Casts the element at position to ChatMessage, so any other element type throws
     * ClassCastException here, even when the caller only asks whether this delegate applies. It
     * returns aq0.b's result for the message type with "DATE" when $id is 0 and with "ENCRYPTED"
     * otherwise.
     */
    public final boolean match(int position, List<?> items) {
        switch (this.$id) {
            case 0:
                return (aq0.b(((com.galnorio.WhatsUp.database.entities.ChatMessage) items.get(position)).type, "DATE"));
            default:
                return (aq0.b(((com.galnorio.WhatsUp.database.entities.ChatMessage) items.get(position)).type, "ENCRYPTED"));
        }
    }

    /**
     * The holder must be the type that createViewHolder made for the same $id, or the cast in the
     * chosen branch throws ClassCastException.
     */
    public final void bind(List<? extends Object> items, int position, RecyclerView.ViewHolder holder,
            List payloads) {
        aq0.h(items, "items");
        aq0.h(payloads, "payloads");
        int toggle = $id;
        switch (toggle) {
            case 0: {
                DateBubbleViewHolder vh1 = (DateBubbleViewHolder) holder;
                com.galnorio.WhatsUp.database.entities.ChatMessage msg1 = (com.galnorio.WhatsUp.database.entities.ChatMessage) items.get(position);
                int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
                TextView vText1 = vh1.dateText;
                // Slightly smaller date text on 420 dpi screens.
                if (densityDpi == 420) {
                    vText1.setTextSize(13.5f);
                } else {
                    Log.d("TAG", "restrictSmallScreenDevices: else");
                }

                // setTimeInMillis treats msg1.time as milliseconds since the epoch, and the fields
                // are then read in the default time zone, so the label depends on the device's
                // zone near midnight.
                long date1 = msg1.time;
                Calendar tmpCalendar1 = Calendar.getInstance();
                tmpCalendar1.setTimeInMillis(date1);
                Calendar today1 = Calendar.getInstance();
                // One day back, so month and year changes are handled too.
                Calendar yesterday1 = Calendar.getInstance();
                yesterday1.add(5, -1);
                String date2;
                // Fields 5, 2 and 1 are day of month, month and year.
                if (today1.get(5) == tmpCalendar1.get(5) && today1.get(2) == tmpCalendar1.get(2) && today1.get(1) == tmpCalendar1.get(1)) {
                    // Only a time on the current calendar day gets Today; one from the last minute
                    // of the day before gets Yesterday even when it is a minute old.
                    date2 = "Today";
                } else if (yesterday1.get(5) == tmpCalendar1.get(5) && yesterday1.get(2) == tmpCalendar1.get(2) && yesterday1.get(1) == tmpCalendar1.get(1)) {
                    date2 = "Yesterday";
                } else {
                    // Any other time, older than yesterday or in the future, becomes full month
                    // name, unpadded day, comma and four-digit year; the "" concatenation turns
                    // the CharSequence into a String.
                    date2 = "" + DateFormat.format("MMMM d, yyyy", tmpCalendar1);
                }
                vText1.setText(date2);
                return;
            }
            default: {
                EncryptedViewHolder vh2 = (EncryptedViewHolder) holder;
                com.galnorio.WhatsUp.database.entities.ChatMessage msg2 = (com.galnorio.WhatsUp.database.entities.ChatMessage) items.get(position);
                return;
            }
        }
    }
}
