/*
 * Creates or edits a chat record through a form. onCreateView inflates the layout, checks that
 * every expected view exists and builds the binding. onViewCreated reads an optional serialized
 * chat argument, attaches click and switch listeners, and calls fillForm to put the chat's values
 * and last-seen time into the views. The date and time pickers report through onDateSet and
 * onTimeSet, which update the year, month, day, hour and minute fields and the Calendar that
 * fillForm creates. saveChat reads the form into a ChatRecord that keeps the existing chat's id,
 * last message and wallpaper, inserts it through DatabaseManager, refreshes the host and pops the
 * back stack. handleContact turns a contacts row into a chat and either fills the form with it or
 * stores it directly.
 */
package app.status;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ads.AdsConfig;
import consent.AdHelper;
import chatdetails.ChatDetailsHost;
import com.galnorio.WhatsUp.ChatDetailsActivity;
import com.galnorio.WhatsUp.MainActivity;
import com.galnorio.WhatsUp.R;
import com.galnorio.WhatsUp.database.entities.ChatMessage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.switchmaterial.SwitchMaterial;
import app.database.DatabaseManager;
import com.galnorio.WhatsUp.databinding.AddChatBinding;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import picker.OnDateSetCallback;
import picker.OnTimeSetCallback;
import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements both picker callbacks, so any time or date picker handed this fragment reports its
 * result through onTimeSet and onDateSet.
 */
public final class AddChatFragment extends Fragment implements OnTimeSetCallback, OnDateSetCallback {

    public static final int ZERO = 0;
    /**
     * Set only by onCreateView. Every method here that reads a view ends in throw null while it is
     * still null, so none of them may run before the view exists.
     */
    public AddChatBinding binding;
    /**
     * Optional link back to a chat screen. saveChat casts it to ChatDetailsActivity, so it must be
     * that class. While it is null, saving only stores the record and closes the form.
     */
    public ChatDetailsHost chatHost;
    public final String TAG = "AddChatFragment";
    /**
     * The chat being edited, read from the "chat" argument in onViewCreated, and null when the
     * form creates a new chat. Its id, last message time, last message and wallpaper carry over
     * into the saved record, and its last-seen time seeds the calendar and the labels.
     */
    public ChatRecord chat;
    /**
     * Image URI that is stored with the chat. It is seeded from the argument chat, replaced
     * whenever fillForm shows a chat or contact, and written unchanged by saveChat.
     */
    public String photoUri;
    /**
     * Holds the chosen last-seen moment. fillForm replaces it with a fresh instance on every call,
     * so date or time picks made before a later fillForm call are lost. saveChat reads its
     * millisecond value.
     */
    public Calendar calendar;
    /**
     * The date and time parts are kept beside the calendar so that a time pick can be combined
     * with the last date pick, and a date pick with the last time pick. month counts from 0, like
     * Calendar.
     */
    public int year;
    public int hour;
    public int minute;
    public int month;
    public int day;
    /**
     * Switch states, all true by default. isOnline and showLastSeen go into the saved record.
     * isTyping only goes to the host's refreshChat and is not part of ChatRecord.
     */
    public boolean isOnline = true;
    public boolean isTyping = true;
    public boolean showLastSeen = true;
    /**
     * These stay null until the end of onViewCreated. importContacts does nothing while
     * permissionLauncher is still null.
     */
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<Intent> photoLauncher;
    public ActivityResultLauncher<Intent> contactPickLauncher;

    // Builds a chat from a contacts row and either shows it in the form or saves it directly.
    public final void handleContact(Cursor cursor, boolean showInForm) {
        // The column names come from the contacts provider: display_name, data1 for the number and
        // photo_uri. getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks any
        // of them, so the cursor must include all three.
        String displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
        String phone = cursor.getString(cursor.getColumnIndexOrThrow("data1"));
        String photo = cursor.getString(cursor.getColumnIndexOrThrow("photo_uri"));
        aq0.g(phone, "phone");
        // Both flags are passed as true and the time is taken now, so an imported contact starts
        // with that state whatever the switches show.
        ChatRecord contactChat = new ChatRecord(displayName, phone, photo, true, true, System.currentTimeMillis());
        // In form mode nothing is stored until the user saves, and the values can still be edited
        // first. Otherwise the record goes straight to the database, and the form's views and
        // fields stay as they were.
        if (showInForm) {
            fillForm(contactChat);
        } else {
            MainActivity.Companion companion = MainActivity.Companion;
            DatabaseManager.getInstance().insertChat(contactChat);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        aq0.h(layoutInflater, "inflater");
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_add_chat_layout, viewGroup, false);
        // missingId always holds the ID of the lookup in progress. When any lookup returns null,
        // the chain falls through to the throw with the ID of the view that failed.
        int missingId = R.id.adView_ad_chat;
        // All of these views must be present, but only some are passed to AddChatBinding. The rest
        // are checked for presence only, so removing one from the layout still makes inflation
        // fail.
        AdView adView = (AdView) ViewFinder.findChildViewById(inflate, R.id.adView_ad_chat);
        if (adView != null) {
            missingId = R.id.add_chat_buyPro;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.add_chat_buyPro);
            if (relativeLayout != null) {
                missingId = R.id.addChat_date_relative;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.addChat_date_relative);
                if (relativeLayout2 != null) {
                    missingId = R.id.addChat_date_tv;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.addChat_date_tv);
                    if (textView != null) {
                        missingId = R.id.add_chat_importContact;
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.add_chat_importContact);
                        if (relativeLayout3 != null) {
                            missingId = R.id.addChat_isOnline_relative;
                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.addChat_isOnline_relative);
                            if (relativeLayout4 != null) {
                                missingId = R.id.addChat_isOnline_switch_btn;
                                SwitchMaterial switchMaterial = (SwitchMaterial) ViewFinder.findChildViewById(inflate, R.id.addChat_isOnline_switch_btn);
                                if (switchMaterial != null) {
                                    missingId = R.id.addChat_lastSeen;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.addChat_lastSeen);
                                    if (textView2 != null) {
                                        missingId = R.id.addChat_lastSeen_relative;
                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.addChat_lastSeen_relative);
                                        if (relativeLayout5 != null) {
                                            missingId = R.id.addChat_lastSeen_switch_btn;
                                            SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewFinder.findChildViewById(inflate, R.id.addChat_lastSeen_switch_btn);
                                            if (switchMaterial2 != null) {
                                                missingId = R.id.addChat_nameEdit;
                                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.addChat_nameEdit);
                                                if (imageView != null) {
                                                    missingId = R.id.addChat_onlineStatus;
                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.addChat_onlineStatus);
                                                    if (textView3 != null) {
                                                        missingId = R.id.add_Chat_progress;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.add_Chat_progress);
                                                        if (progressBar != null) {
                                                            missingId = R.id.addChat_time_relative;
                                                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.addChat_time_relative);
                                                            if (relativeLayout6 != null) {
                                                                missingId = R.id.addChat_time_tv;
                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.addChat_time_tv);
                                                                if (textView4 != null) {
                                                                    missingId = R.id.addChat_typing_relative;
                                                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.addChat_typing_relative);
                                                                    if (relativeLayout7 != null) {
                                                                        missingId = R.id.addChat_typingStatus;
                                                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.addChat_typingStatus);
                                                                        if (textView5 != null) {
                                                                            missingId = R.id.addChat_typing_switch_btn;
                                                                            SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewFinder.findChildViewById(inflate, R.id.addChat_typing_switch_btn);
                                                                            if (switchMaterial3 != null) {
                                                                                missingId = R.id.chat_cancel;
                                                                                Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.chat_cancel);
                                                                                if (button != null) {
                                                                                    missingId = R.id.chat_dialog_cam;
                                                                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.chat_dialog_cam);
                                                                                    if (imageView2 != null) {
                                                                                        missingId = R.id.chat_dialog_dp;
                                                                                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewFinder.findChildViewById(inflate, R.id.chat_dialog_dp);
                                                                                        if (simpleDraweeView != null) {
                                                                                            missingId = R.id.chat_name_editTxt;
                                                                                            EditText editText = (EditText) ViewFinder.findChildViewById(inflate, R.id.chat_name_editTxt);
                                                                                            if (editText != null) {
                                                                                                missingId = R.id.chat_name_tv;
                                                                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.chat_name_tv);
                                                                                                if (textView6 != null) {
                                                                                                    missingId = R.id.chat_name_view;
                                                                                                    RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.chat_name_view);
                                                                                                    if (relativeLayout8 != null) {
                                                                                                        missingId = R.id.chat_number_editTxt;
                                                                                                        EditText editText2 = (EditText) ViewFinder.findChildViewById(inflate, R.id.chat_number_editTxt);
                                                                                                        if (editText2 != null) {
                                                                                                            missingId = R.id.chat_number_tv;
                                                                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.chat_number_tv);
                                                                                                            if (textView7 != null) {
                                                                                                                missingId = R.id.chat_number_view;
                                                                                                                RelativeLayout relativeLayout9 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.chat_number_view);
                                                                                                                if (relativeLayout9 != null) {
                                                                                                                    missingId = R.id.chat_save;
                                                                                                                    Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.chat_save);
                                                                                                                    if (button2 != null) {
                                                                                                                        missingId = R.id.chat_unRead_view;
                                                                                                                        RelativeLayout relativeLayout10 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.chat_unRead_view);
                                                                                                                        if (relativeLayout10 != null) {
                                                                                                                            missingId = R.id.chat_unread_editTxt;
                                                                                                                            EditText editText3 = (EditText) ViewFinder.findChildViewById(inflate, R.id.chat_unread_editTxt);
                                                                                                                            if (editText3 != null) {
                                                                                                                                missingId = R.id.d;
                                                                                                                                TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.d);
                                                                                                                                if (textView8 != null) {
                                                                                                                                    missingId = R.id.dd;
                                                                                                                                    TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, R.id.dd);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        missingId = R.id.eede;
                                                                                                                                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.eede);
                                                                                                                                        if (imageView3 != null) {
                                                                                                                                            missingId = R.id.eee;
                                                                                                                                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.eee);
                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                missingId = R.id.last_seen_img;
                                                                                                                                                ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.last_seen_img);
                                                                                                                                                if (imageView5 != null) {
                                                                                                                                                    missingId = R.id.online_status_img;
                                                                                                                                                    ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.online_status_img);
                                                                                                                                                    if (imageView6 != null) {
                                                                                                                                                        missingId = R.id.pic;
                                                                                                                                                        ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.pic);
                                                                                                                                                        if (imageView7 != null) {
                                                                                                                                                            missingId = R.id.picmn;
                                                                                                                                                            ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.picmn);
                                                                                                                                                            if (imageView8 != null) {
                                                                                                                                                                missingId = R.id.picn;
                                                                                                                                                                ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.picn);
                                                                                                                                                                if (imageView9 != null) {
                                                                                                                                                                    missingId = R.id.t;
                                                                                                                                                                    TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, R.id.t);
                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                        missingId = R.id.tgt;
                                                                                                                                                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tgt);
                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                            missingId = R.id.tt;
                                                                                                                                                                            TextView textView12 = (TextView) ViewFinder.findChildViewById(inflate, R.id.tt);
                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                missingId = R.id.typing_status_img;
                                                                                                                                                                                ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.typing_status_img);
                                                                                                                                                                                if (imageView10 != null) {
                                                                                                                                                                                    // Argument order must match the AddChatBinding
                                                                                                                                                                                    // constructor, which receives the root and eighteen
                                                                                                                                                                                    // views.
                                                                                                                                                                                    this.binding = new AddChatBinding((ConstraintLayout) inflate, adView, relativeLayout, relativeLayout2, textView, relativeLayout3, switchMaterial, switchMaterial2, progressBar, relativeLayout6, textView4, relativeLayout7, switchMaterial3, button, simpleDraweeView, editText, editText2, button2, editText3);
                                                                                                                                                                                    // The root of the layout must be a ConstraintLayout,
                                                                                                                                                                                    // or this cast throws ClassCastException.
                                                                                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                                                                                    aq0.g(constraintLayout, "b.root");
                                                                                                                                                                                    return constraintLayout;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName returns the package:type/entry
        // form, so a missing addChat_date_tv gives a message ending in id/addChat_date_tv.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // picker.OnTimeSetCallback
    public final void onTimeSet(int hour, int minute) {
        // Values arrive as a 24-hour clock and are shown that way with zero padding: hour 9 and
        // minute 5 become 09:05, and hour 14 and minute 30 stay 14:30. fillForm instead writes
        // 12-hour text with an AM/PM marker, so the label's format changes after a pick.
        String hourText = String.valueOf(hour);
        String minuteText = String.valueOf(minute);
        if (hour < 10) {
            hourText = "0" + hour;
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        }
        // The fields are stored first so they agree with the calendar. The date part comes from
        // the last onDateSet or fillForm call.
        this.hour = hour;
        this.minute = minute;
        Calendar calendar = this.calendar;
        // calendar is null only if fillForm has not run yet. In that case the pick lives in the
        // fields alone.
        if (calendar != null) {
            calendar.set(this.year, this.month, this.day, hour, minute);
        }
        AddChatBinding addChatBinding = this.binding;
        if (addChatBinding != null) {
            // The label is written last, after the state has changed. A missing binding therefore
            // throws only once hour, minute and calendar are already updated.
            addChatBinding.addChatTimeTv.setText(hourText + ":" + minuteText);
            return;
        }
        aq0.z("b");
        throw null;
    }

    /**
     * Called by the date picker with day first, then month, then year. Day and month below 10 are
     * zero padded, so day 3 and month 6 (July, as Calendar counts months from 0) print as "03/07/"
     * followed by the year. The month is passed to Calendar.set unchanged.
     */
    @Override // picker.OnDateSetCallback
    public final void onDateSet(int day, int month, int year) {
        // The stored month stays 0-based for Calendar, and only the label adds 1. The padding test
        // runs on the shown value, so month 8 shows as 09 while month 9 shows as 10.
        String dayText = String.valueOf(day);
        String monthText = String.valueOf(month + 1);
        if (day < 10) {
            dayText = "0" + day;
        }
        if (month + 1 < 10) {
            monthText = "0" + (month + 1);
        }
        AddChatBinding addChatBinding = this.binding;
        if (addChatBinding == null) {
            aq0.z("b");
            throw null;
        }
        // Unlike onTimeSet, the label is written before any field changes, so a missing binding
        // throws with the date fields and calendar untouched.
        addChatBinding.addChatDateTv.setText(dayText + "/" + monthText + "/" + year);
        this.year = year;
        this.day = day;
        this.month = month;
        Calendar calendar = this.calendar;
        // Hour and minute come from the last time pick or from fillForm, so a later date pick
        // keeps the chosen time of day.
        if (calendar != null) {
            calendar.set(year, month, day, this.hour, this.minute);
        }
    }

    public final void fillForm(ChatRecord formChat) {
        // A fresh Calendar starts at the current moment. It moves to the stored last-seen time
        // only when this.chat is set, so a contact shown without a chat argument keeps the current
        // time.
        this.calendar = Calendar.getInstance();
        ChatRecord currentChat = this.chat;
        if (!(currentChat == null || this.calendar == null)) {
            this.calendar.setTimeInMillis(currentChat.lastSeenTime);
        }
        Calendar calendar2 = this.calendar;
        aq0.e(calendar2);
        // The year, month (0-based), day of month, hour of day and minute are copied into the
        // fields. onDateSet and onTimeSet can then rebuild the calendar when only one of them
        // changes.
        this.year = calendar2.get(1);
        Calendar calendar3 = this.calendar;
        aq0.e(calendar3);
        this.month = calendar3.get(2);
        Calendar calendar4 = this.calendar;
        aq0.e(calendar4);
        this.day = calendar4.get(5);
        Calendar calendar5 = this.calendar;
        aq0.e(calendar5);
        this.hour = calendar5.get(11);
        Calendar calendar6 = this.calendar;
        aq0.e(calendar6);
        int minute = calendar6.get(12);
        this.minute = minute;
        Calendar calendar7 = this.calendar;
        if (calendar7 != null) {
            // Writing the same parts back leaves the seconds and milliseconds of the fresh or
            // stored time in place. A saved last-seen time can therefore carry seconds that no
            // label shows.
            calendar7.set(this.year, this.month, this.day, this.hour, minute);
        }
        ChatRecord currentChat2 = this.chat;
        // The labels follow this.chat, not formChat. With a chat, its stored last-seen time is
        // shown. Otherwise the current time is shown, even when formChat is an imported contact.
        if (currentChat2 != null) {
            Date date = new Date(currentChat2.lastSeenTime);
            // 12-hour text with an AM/PM marker: 14:05 shows as 02:05 PM in an English locale,
            // with the marker following Locale.getDefault(). The date uses day, month and
            // four-digit year separated by slashes.
            String timeText = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            String dateText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
            AddChatBinding addChatBinding = this.binding;
            if (addChatBinding == null) {
                aq0.z("b");
                throw null;
            }
            addChatBinding.addChatTimeTv.setText(timeText);
            AddChatBinding addChatBinding2 = this.binding;
            if (addChatBinding2 == null) {
                aq0.z("b");
                throw null;
            }
            addChatBinding2.addChatDateTv.setText(dateText);
        } else {
            AddChatBinding addChatBinding3 = this.binding;
            if (addChatBinding3 == null) {
                aq0.z("b");
                throw null;
            }
            // Formatted from a new reading of the clock rather than from calendar. The two differ
            // only if a minute boundary falls between them.
            String timeText = new SimpleDateFormat("hh:mm a", Locale.getDefault())
                    .format(Long.valueOf(System.currentTimeMillis()));
            addChatBinding3.addChatTimeTv.setText(timeText);
            AddChatBinding addChatBinding4 = this.binding;
            if (addChatBinding4 == null) {
                aq0.z("b");
                throw null;
            }
            String dateText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    .format(Long.valueOf(System.currentTimeMillis()));
            addChatBinding4.addChatDateTv.setText(dateText);
        }
        // When formChat is null, the name, number, unread and photo views keep what they hold, and
        // only the switches and label states below are refreshed.
        if (formChat != null) {
            AddChatBinding addChatBinding5 = this.binding;
            if (addChatBinding5 == null) {
                aq0.z("b");
                throw null;
            }
            // The typing row is made visible only when a chat or contact is shown. This method
            // never hides it.
            addChatBinding5.addChatTypingRelative.setVisibility(View.VISIBLE);
            String str = formChat.imgUri;
            // Replaces photoUri even when the value is null, so showing a contact without a photo
            // clears a photo URI taken from the argument chat.
            this.photoUri = str;
            AddChatBinding addChatBinding6 = this.binding;
            if (addChatBinding6 == null) {
                aq0.z("b");
                throw null;
            }
            addChatBinding6.chatDialogDp.setImageURI(str);
            // The switch fields are updated here and applied to the switches below, so the
            // switches, the fields and the saved record agree.
            this.isOnline = formChat.isOnline;
            this.showLastSeen = formChat.isLastSeenVisible;
            AddChatBinding addChatBinding7 = this.binding;
            if (addChatBinding7 == null) {
                aq0.z("b");
                throw null;
            }
            // The unread count is shown as its decimal string, so saveChat can parse it back from
            // the same field.
            addChatBinding7.chatNameEditTxt.setText(formChat.name, TextView.BufferType.EDITABLE);
            AddChatBinding addChatBinding8 = this.binding;
            if (addChatBinding8 == null) {
                aq0.z("b");
                throw null;
            }
            addChatBinding8.chatNumberEditTxt.setText(formChat.phone, TextView.BufferType.EDITABLE);
            AddChatBinding addChatBinding9 = this.binding;
            if (addChatBinding9 == null) {
                aq0.z("b");
                throw null;
            }
            addChatBinding9.chatUnreadEditTxt.setText(String.valueOf(formChat.unReadCount), TextView.BufferType.EDITABLE);
        }
        AddChatBinding addChatBinding10 = this.binding;
        if (addChatBinding10 == null) {
            aq0.z("b");
            throw null;
        }
        // setChecked fires the listeners onViewCreated attaches before it calls fillForm, but only
        // when the new state differs from the current one.
        addChatBinding10.addChatIsOnlineSwitchBtn.setChecked(this.isOnline);
        AddChatBinding addChatBinding11 = this.binding;
        if (addChatBinding11 == null) {
            aq0.z("b");
            throw null;
        }
        // formChat never sets isTyping, so the typing switch is checked from whatever value
        // isTyping holds.
        addChatBinding11.addChatLastSeenSwitchBtn.setChecked(this.showLastSeen);
        addChatBinding11.addChatTypingSwitchBtn.setChecked(this.isTyping);
        AddChatBinding addChatBinding12 = this.binding;
        if (addChatBinding12 == null) {
            aq0.z("b");
            throw null;
        }
        // Only the time and date labels are enabled or disabled here. The rows carrying the click
        // listeners are not changed by this method.
        addChatBinding12.addChatTimeTv.setEnabled(this.showLastSeen);
        AddChatBinding addChatBinding13 = this.binding;
        if (addChatBinding13 != null) {
            addChatBinding13.addChatDateTv.setEnabled(this.showLastSeen);
        } else {
            aq0.z("b");
            throw null;
        }
    }

    /** Save (y_2 kind 3): stores the form as a chat, or keeps it open with a toast when no number is given. */
    public final void saveChat() {
        final AddChatFragment addChatFragment = this;
        final String logTag = addChatFragment.TAG;
        // chatId is null for a form opened without a chat. Otherwise the stored id is passed to
        // the new record unchanged.
        final ChatRecord chatItem = addChatFragment.chat;
        Integer chatId;
        if (chatItem != null) {
            chatId = chatItem.chatsId;
        }
        else {
            chatId = null;
        }
        final AddChatBinding binding = addChatFragment.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        final EditText nameEditText = binding.chatNameEditTxt;
        aq0.g(nameEditText, "b.chatNameEditTxt");
        final AddChatBinding binding2 = addChatFragment.binding;
        if (binding2 == null) {
            aq0.z("b");
            throw null;
        }
        final EditText phoneEditText = binding2.chatNumberEditTxt;
        aq0.g(phoneEditText, "b.chatNumberEditTxt");
        // The last-seen time comes from calendar, which fillForm always sets during onViewCreated.
        // The stored chat time is only a fallback. The unboxing further down needs value3 to be
        // non-null.
        final Calendar calendar4 = addChatFragment.calendar;
        Long value3;
        if (calendar4 != null) {
            value3 = calendar4.getTimeInMillis();
        }
        else {
            final ChatRecord chatItem2 = addChatFragment.chat;
            if (chatItem2 == null) {
                value3 = null;
            }
            else {
                value3 = chatItem2.lastSeenTime;
            }
        }
        final AddChatBinding binding3 = addChatFragment.binding;
        if (binding3 == null) {
            aq0.z("b");
            throw null;
        }
        // The unread count starts at 0 and changes only after a successful parse.
        final String unreadText = binding3.chatUnreadEditTxt.getText().toString();
        int unreadCount = 0;
        // Only a non-empty run of digits is parsed. An empty field or -3 leaves the count at 0. A
        // long run such as 99999999999 passes isDigitsOnly but overflows int, so parseInt throws,
        // a toast is shown, and saving continues with 0.
        if (unreadText.length() > 0 && TextUtils.isDigitsOnly(unreadText) && !unreadText.equals(0)) {
            try {
                unreadCount = Integer.parseInt(unreadText);
                Log.d(logTag, "saveChat: parse int successful  ");
            }
            catch (final NumberFormatException ex2) {
                Log.d(logTag, "saveChat: Error: " + ex2.getMessage());
                Toast.makeText(addChatFragment.getContext(), "Error in UnRead Message Number. try again", 0).show();
            }
        }
        final CharSequence text3 = nameEditText.getText();
        aq0.g(text3, "name.text");
        String name;
        // An empty name is stored as null rather than as an empty string. The name is optional.
        if (text3.length() > 0) {
            name = nameEditText.getText().toString();
        }
        else {
            name = null;
        }
        final CharSequence text4 = phoneEditText.getText();
        aq0.g(text4, "phone.text");
        String phone = null;
        // The phone is the only required field. When it is empty, phone stays null, nothing is
        // stored, and the toast at the end is shown.
        if (text4.length() > 0) {
            final CharSequence text5 = phoneEditText.getText();
            aq0.g(text5, "phone.text");
            if (text5.length() > 0) {
                phone = phoneEditText.getText().toString();
            }
        }
        if (phone != null) {
            final String photo = addChatFragment.photoUri;
            final boolean online = addChatFragment.isOnline;
            final boolean scheduleEnabled = addChatFragment.showLastSeen;
            aq0.e(value3);
            // Unboxed only after the phone check, so the time is needed only when a save actually
            // happens.
            final long longValue3 = value3;
            // The last-message and wallpaper fields are copied from the existing chat so
            // that saving these details does not drop them. Without a chatItem they stay null.
            final ChatRecord chatItem3 = addChatFragment.chat;
            Long lastMessageTime;
            if (chatItem3 != null) {
                lastMessageTime = chatItem3.lastMsgTime;
            }
            else {
                lastMessageTime = null;
            }
            ChatMessage lastMessage;
            if (chatItem3 != null) {
                lastMessage = chatItem3.lastMessage;
            }
            else {
                lastMessage = null;
            }
            final String wallpaperUri = chatItem3 != null ? chatItem3.wallpaperUri : null;
            final Integer wallpaperColor = chatItem3 != null ? chatItem3.wallpaperColor : null;
            // Combines chatId, the form text, photoUri, the carried-over wallpaper, the parsed
            // unread count, the online and last-seen flags, the chosen time and the carried-over
            // last message fields.
            final ChatRecord chatRecord = new ChatRecord(chatId, name, phone, photo, wallpaperUri, wallpaperColor, unreadCount, online, scheduleEnabled, longValue3, lastMessageTime, lastMessage);
            // Stored before the host is touched, so the host receives the same object that was
            // inserted.
            DatabaseManager.getInstance().insertChat(chatRecord);
            final ChatDetailsHost extraState = addChatFragment.chatHost;
            if (extraState != null) {
                final boolean typingEnabled = addChatFragment.isTyping;
                // The host must be a ChatDetailsActivity. Its current chat becomes the new record,
                // and refreshChat gets the typing switch state, which the record itself does not
                // hold.
                final ChatDetailsActivity activity = (ChatDetailsActivity) extraState;
                activity.currentChat = chatRecord;
                activity.refreshChat(typingEnabled);
            }
            // The form closes only after a successful save. An empty phone leaves it open.
            addChatFragment.requireActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        // Reached only when the phone field is empty. Nothing is stored, and the form stays so the
        // user can add a number.
        Toast.makeText(addChatFragment.getContext(), "Please Enter Chat Phone number", 0).show();
        return;
    }

    /** Cancel (y_2 kind 2): closes the form. */
    public final void close() {
        // Pops the top back-stack entry without saving, so edits in the form are dropped.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public final void importContacts() {
        // Without the contacts read permission, the request goes through permissionLauncher, whose
        // result reaches the callback registered with index 1. No dialog is shown on this call, so
        // the user must tap import again once permission is granted, unless that callback
        // continues the import.
        if (!(ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_CONTACTS") == 0)) {
            ActivityResultLauncher<String> launcher = this.permissionLauncher;
            // If onViewCreated has not registered the launcher yet, the method does nothing.
            if (launcher != null) {
                launcher.launch("android.permission.READ_CONTACTS");
                return;
            }
            return;
        }
        // With permission granted, the user picks between the negative button, handled by
        // ContactImportDialogListener with index 0, and the positive button, handled with index 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage("Select to get Contacts");
        builder.setNegativeButton("Single Contact", new ContactImportDialogListener(this, 0));
        builder.setPositiveButton("All Contacts", new ContactImportDialogListener(this, 1));
        builder.show();
    }

    /**
     * Reads the "chat" argument, attaches listeners, fills the form, starts the ads and registers
     * the three result launchers. Every step needs the binding from onCreateView. If the binding is
     * null, no listener is attached and the method ends in the throw at the bottom.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        Bundle bundle = getArguments();
        // getSerializable returns null when the key is absent, so a form opened without arguments,
        // or without "chat", creates a new chat. A value of another type makes the cast throw
        // ClassCastException.
        this.chat = bundle != null ? (ChatRecord) bundle.getSerializable("chat") : null;
        ChatRecord argChat = this.chat;
        // photoUri is seeded here and again by fillForm, so saving without picking a new photo
        // keeps the chat's image.
        this.photoUri = argChat != null ? argChat.imgUri : null;
        AddChatBinding addChatBinding = this.binding;
        if (addChatBinding != null) {
            // Each click listener is an AddChatClickListener told apart by its index, from 0 on
            // the photo view to 6 on the buy-pro row. The index is passed after the fragment.
            addChatBinding.chatDialogDp.setOnClickListener(new AddChatClickListener(this, 0));
            AddChatBinding addChatBinding2 = this.binding;
            if (addChatBinding2 != null) {
                addChatBinding2.chatCancel.setOnClickListener(new AddChatClickListener(this, 1));
                AddChatBinding addChatBinding3 = this.binding;
                if (addChatBinding3 != null) {
                    addChatBinding3.chatSave.setOnClickListener(new AddChatClickListener(this, 2));
                    AddChatBinding addChatBinding4 = this.binding;
                    if (addChatBinding4 != null) {
                        // Switch listeners use index 0 for online, 1 for last seen and 2 for
                        // typing. Their constructor takes the index before the fragment.
                        addChatBinding4.addChatIsOnlineSwitchBtn.setOnCheckedChangeListener(new AddChatSwitchListener(0, this));
                        AddChatBinding addChatBinding5 = this.binding;
                        if (addChatBinding5 != null) {
                            addChatBinding5.addChatLastSeenSwitchBtn.setOnCheckedChangeListener(new AddChatSwitchListener(1, this));
                            AddChatBinding addChatBinding6 = this.binding;
                            if (addChatBinding6 != null) {
                                addChatBinding6.addChatDateRelative.setOnClickListener(new AddChatClickListener(this, 3));
                                AddChatBinding addChatBinding7 = this.binding;
                                if (addChatBinding7 != null) {
                                    addChatBinding7.addChatTimeRelative.setOnClickListener(new AddChatClickListener(this, 4));
                                    AddChatBinding addChatBinding8 = this.binding;
                                    if (addChatBinding8 != null) {
                                        addChatBinding8.addChatImportContact.setOnClickListener(new AddChatClickListener(this, 5));
                                        AddChatBinding addChatBinding9 = this.binding;
                                        if (addChatBinding9 != null) {
                                            addChatBinding9.addChatBuyPro.setOnClickListener(new AddChatClickListener(this, 6));
                                            AddChatBinding addChatBinding10 = this.binding;
                                            if (addChatBinding10 != null) {
                                                addChatBinding10.addChatTypingSwitchBtn.setOnCheckedChangeListener(new AddChatSwitchListener(2, this));
                                                // Runs after this.chat is read, since fillForm takes
                                                // its time labels from this.chat. It also runs after
                                                // every switch listener is attached.
                                                fillForm(this.chat);
                                                AdsConfig adSettings = AdsConfig.INSTANCE;
                                                AddChatBinding addChatBinding11 = this.binding;
                                                if (addChatBinding11 == null) {
                                                    aq0.z("b");
                                                    throw null;
                                                }
                                                AdView adView = addChatBinding11.adViewAdChat;
                                                aq0.g(adView, "b.adViewAdChat");
                                                // The banner is requested on every view creation. A
                                                // full ad is requested only when AdHelper reports
                                                // that none is loaded.
                                                AdHelper.loadBanner(adView);
                                                if (!AdHelper.isAdLoaded()) {
                                                    AdHelper.loadAd(requireActivity());
                                                }
                                                // photoLauncher and contactPickLauncher share the
                                                // StartActivityForResult contract and differ only in
                                                // the index of their AddChatResultCallback.
                                                this.photoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddChatResultCallback<>(this, 0));
                                                this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new AddChatResultCallback<>(this, 1));
                                                this.contactPickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddChatResultCallback<>(this, 2));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when the binding was null at one of the checks above. In that case no
        // listener or launcher is set and fillForm has not run.
        aq0.z("b");
        throw null;
    }
}
