/*
 * Form for editing one stored call record. onCreateView inflates the layout, finds every required
 * view and builds the binding, or throws naming the first view it could not find. onViewCreated
 * fills the switches, labels, count and time from the "call" argument, sets up the calendar, then
 * attaches the switch and click listeners and the banner ad. The switch listeners, onTimeSet and
 * onDateSet keep received, picked, voiceCall and calendar current. saveEditCall copies these into
 * the record, passes it to insertCall and pops the back stack, while close only pops.
 */
package app.status;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import picker.OnDateSetCallback;
import picker.OnTimeSetCallback;
import ads.AdsConfig;
import app.database.DatabaseManager;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.aq0;
import com.google.android.material.switchmaterial.SwitchMaterial;
import views.ViewFinder;
import consent.AdHelper;
import com.galnorio.WhatsUp.database.entities.CallRecord;
import com.galnorio.WhatsUp.databinding.CallEditBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements both picker callback interfaces, so onTimeSet and onDateSet are where picked values
 * enter the form.
 */
public final class CallEditFragment extends Fragment implements OnDateSetCallback, OnTimeSetCallback {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set only in onCreateView. Every later use checks it for null and throws a
     * NullPointerException through throw null, so no method here may run before onCreateView has
     * returned a view.
     */
    public CallEditBinding binding;
    /**
     * Created in onViewCreated. onTimeSet and onDateSet update it only when it is non-null, and
     * saveEditCall reads its millis as the new call time.
     */
    public Calendar calendar;
    /**
     * Date and time parts behind the calendar. Each picker callback passes the other picker's
     * stored parts back to calendar.set, so picking one part never resets the other.
     */
    public int day;
    /**
     * Counts from 0 as Calendar.MONTH does, so April is held as 3.
     */
    public int month;
    public int year;
    public int hour;
    public int minute;
    /**
     * Form state that the switch listeners write and saveEditCall copies into the record. received
     * starts false, while picked and voiceCall start true from the constructor.
     */
    public boolean received;
    public boolean picked;
    public boolean voiceCall;
    /**
     * Record read from the "call" argument. When it is null the form keeps its defaults and
     * saveEditCall writes nothing.
     */
    public CallRecord callRecord;
    /**
     * Log tag used by saveEditCall.
     */
    public final String fragmentTag = "CallEditFragment";

    /**
     * A form with no loaded record starts as a dialed, picked voice call.
     */
    public CallEditFragment() {
        picked = true;
        voiceCall = true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        int missingViewId;
        aq0.h(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_call_edit, viewGroup, false);
        // viewId starts as the ad view's id, so a missing ad view is the one named in the
        // exception. In every other failure it is replaced by missingViewId before the throw.
        int viewId = R.id.adView_call_edit;
        AdView adView = (AdView) ViewFinder.find(inflate, R.id.adView_call_edit);
        if (adView != null) {
            // Views are checked in a fixed order and the first missing one is reported. Some of
            // them, such as call_edit_CallStatus_layout, call_edit_frg_toolbar and
            // callEdit_noOfCall_txt, are only checked for presence and are not kept in the
            // binding.
            if (((RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_CallStatus_layout)) == null) {
                missingViewId = R.id.call_edit_CallStatus_layout;
            } else if (((RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_CallType_layout)) == null) {
                missingViewId = R.id.call_edit_CallType_layout;
            } else {
                Button button = (Button) ViewFinder.find(inflate, R.id.call_edit_cancel);
                if (button == null) {
                    missingViewId = R.id.call_edit_cancel;
                } else {
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_date_relative);
                    if (relativeLayout == null) {
                        missingViewId = R.id.call_edit_date_relative;
                    } else {
                        TextView textView = (TextView) ViewFinder.find(inflate, R.id.call_edit_date_tv);
                        if (textView == null) {
                            missingViewId = R.id.call_edit_date_tv;
                        } else {
                            EditText editText = (EditText) ViewFinder.find(inflate, R.id.callEdit_ed);
                            if (editText == null) {
                                missingViewId = R.id.callEdit_ed;
                            } else if (((TextView) ViewFinder.find(inflate, R.id.call_edit_frg_time_title)) == null) {
                                missingViewId = R.id.call_edit_frg_time_title;
                            } else if (((Toolbar) ViewFinder.find(inflate, R.id.call_edit_frg_toolbar)) == null) {
                                missingViewId = R.id.call_edit_frg_toolbar;
                            } else if (((ImageView) ViewFinder.find(inflate, R.id.callEdit_noOfCall_img)) == null) {
                                missingViewId = R.id.callEdit_noOfCall_img;
                            } else if (((RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_noOfCall_layout)) == null) {
                                missingViewId = R.id.call_edit_noOfCall_layout;
                            } else if (((TextView) ViewFinder.find(inflate, R.id.callEdit_noOfCall_txt)) == null) {
                                missingViewId = R.id.callEdit_noOfCall_txt;
                            } else {
                                ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.callEdit_picked_img);
                                if (imageView == null) {
                                    missingViewId = R.id.callEdit_picked_img;
                                } else if (((RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_picked_layout)) == null) {
                                    missingViewId = R.id.call_edit_picked_layout;
                                } else {
                                    SwitchMaterial switchMaterial = (SwitchMaterial) ViewFinder.find(inflate, R.id.callEdit_picked_switch);
                                    if (switchMaterial == null) {
                                        missingViewId = R.id.callEdit_picked_switch;
                                    } else {
                                        TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.callEdit_picked_txt);
                                        if (textView2 == null) {
                                            missingViewId = R.id.callEdit_picked_txt;
                                        } else {
                                            Button button2 = (Button) ViewFinder.find(inflate, R.id.call_edit_save);
                                            if (button2 == null) {
                                                missingViewId = R.id.call_edit_save;
                                            } else if (((ImageView) ViewFinder.find(inflate, R.id.callEdit_Status_img)) == null) {
                                                missingViewId = R.id.callEdit_Status_img;
                                            } else {
                                                SwitchMaterial switchMaterial2 = (SwitchMaterial) ViewFinder.find(inflate, R.id.callEdit_Status_switch);
                                                if (switchMaterial2 == null) {
                                                    missingViewId = R.id.callEdit_Status_switch;
                                                } else {
                                                    TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.callEdit_Status_txt);
                                                    if (textView3 == null) {
                                                        missingViewId = R.id.callEdit_Status_txt;
                                                    } else if (((RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_time_date_relative)) == null) {
                                                        missingViewId = R.id.call_edit_time_date_relative;
                                                    } else {
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.find(inflate, R.id.call_edit_time_relative);
                                                        if (relativeLayout2 == null) {
                                                            missingViewId = R.id.call_edit_time_relative;
                                                        } else {
                                                            TextView textView4 = (TextView) ViewFinder.find(inflate, R.id.call_edit_time_tv);
                                                            if (textView4 == null) {
                                                                missingViewId = R.id.call_edit_time_tv;
                                                            } else {
                                                                ImageView imageView2 = (ImageView) ViewFinder.find(inflate, R.id.callEdit_type_img);
                                                                if (imageView2 == null) {
                                                                    missingViewId = R.id.callEdit_type_img;
                                                                } else {
                                                                    SwitchMaterial switchMaterial3 = (SwitchMaterial) ViewFinder.find(inflate, R.id.callEdit_type_switch);
                                                                    if (switchMaterial3 == null) {
                                                                        missingViewId = R.id.callEdit_type_switch;
                                                                    } else {
                                                                        TextView textView5 = (TextView) ViewFinder.find(inflate, R.id.callEdit_type_txt);
                                                                        if (textView5 != null) {
                                                                            // The root view is cast to ConstraintLayout, so the
                                                                            // layout's root must be one or this throws
                                                                            // ClassCastException.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            // The arguments must follow CallEditBinding's
                                                                            // constructor order. Swapping two views of the same
                                                                            // type would still compile but would bind the wrong
                                                                            // view.
                                                                            this.binding = new CallEditBinding(constraintLayout, adView, button, relativeLayout, textView, editText, imageView, switchMaterial, textView2, button2, switchMaterial2, textView3, relativeLayout2, textView4, imageView2, switchMaterial3, textView5);
                                                                            aq0.g(constraintLayout, "b.root");
                                                                            return constraintLayout;
                                                                        }
                                                                        missingViewId = R.id.callEdit_type_txt;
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
            viewId = missingViewId;
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * Runs after onCreateView, so the binding should be set. The form is filled from the record
     * when one is present, then the calendar, listeners and ads are set up.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        Bundle arguments = getArguments();
        // With no arguments or no "call" entry this is null, the whole fill below is skipped and
        // the calendar stays at the current time.
        this.callRecord = arguments != null ? (CallRecord) arguments.getSerializable("call") : null;
        CallRecord this_apply = callRecord;
        if (this_apply != null) {
            CallEditBinding callEditBinding = binding;
            if (callEditBinding == null) {
                aq0.z("b");
                throw null;
            }
            // setChecked runs before any listener is attached at the end of this method, so it
            // does not trigger CallEditCheckedListener. That is why the fields and labels are also
            // set by hand below.
            callEditBinding.callEditStatusSwitch.setChecked(this_apply.isReceiveCall);
            CallEditBinding callEditBinding2 = binding;
            if (callEditBinding2 == null) {
                aq0.z("b");
                throw null;
            }
            callEditBinding2.callEditPickedSwitch.setChecked(this_apply.isCallPicked);
            // Copying the flags now means a save without touching the switches keeps the stored
            // values.
            received = this_apply.isReceiveCall;
            picked = this_apply.isCallPicked;
            if (this_apply.isReceiveCall) {
                CallEditBinding callEditBinding3 = binding;
                if (callEditBinding3 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding3.callEditStatusTxt.setText("Received Call");
            } else {
                CallEditBinding callEditBinding4 = binding;
                if (callEditBinding4 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding4.callEditStatusTxt.setText("Dialed Call");
            }
            if (this_apply.isCallPicked) {
                CallEditBinding callEditBinding5 = binding;
                if (callEditBinding5 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding5.callEditPickedTxt.setText("Picked");
                CallEditBinding callEditBinding6 = binding;
                if (callEditBinding6 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding6.callEditPickedImg.setRotation(100.0f);
            } else {
                picked = false;
                CallEditBinding callEditBinding7 = binding;
                if (callEditBinding7 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding7.callEditPickedTxt.setText("Ignored");
                CallEditBinding callEditBinding8 = binding;
                if (callEditBinding8 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding8.callEditPickedImg.setRotation(132.0f);
            }
            // Only a callType equal to "VIDEO" counts as video. Any other value is shown as a
            // voice call and later saved as "VOICE".
            if (aq0.b(this_apply.callType, "VIDEO")) {
                voiceCall = false;
                CallEditBinding callEditBinding9 = binding;
                if (callEditBinding9 == null) {
                    aq0.z("b");
                    throw null;
                }
                // The type switch is checked for video, the same sense CallEditCheckedListener
                // uses for index 2.
                callEditBinding9.callEditTypeSwitch.setChecked(true);
                CallEditBinding callEditBinding10 = binding;
                if (callEditBinding10 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding10.callEditTypeTxt.setText("Video Call");
                CallEditBinding callEditBinding11 = binding;
                if (callEditBinding11 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding11.callEditTypeImg.setImageResource(R.drawable.ic_video_cam);
            } else {
                voiceCall = true;
                CallEditBinding callEditBinding12 = binding;
                if (callEditBinding12 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding12.callEditTypeSwitch.setChecked(false);
                CallEditBinding callEditBinding13 = binding;
                if (callEditBinding13 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding13.callEditTypeImg.setImageResource(R.drawable.ic_phone);
                CallEditBinding callEditBinding14 = binding;
                if (callEditBinding14 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding14.callEditTypeTxt.setText("Voice Call");
            }
            CallEditBinding callEditBinding15 = binding;
            if (callEditBinding15 == null) {
                aq0.z("b");
                throw null;
            }
            // The count goes in as editable text. saveEditCall parses it back and falls back to 0
            // when it cannot.
            callEditBinding15.callEditEd.setText(String.valueOf(this_apply.numberOfCall), TextView.BufferType.EDITABLE);
            CallRecord callRecord = this.callRecord;
            if (callRecord != null) {
                // callTime is read as epoch milliseconds. Both labels use the default locale. The
                // time uses a 12-hour clock with a marker, so 14:05 shows as 02:05 PM in an
                // English locale, and the date shows as dd/MM/yyyy.
                Date date = new Date(callRecord.callTime);
                String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
                String date2 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
                CallEditBinding callEditBinding16 = binding;
                if (callEditBinding16 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding16.callEditTimeTv.setText(time);
                CallEditBinding callEditBinding17 = binding;
                if (callEditBinding17 == null) {
                    aq0.z("b");
                    throw null;
                }
                callEditBinding17.callEditDateTv.setText(date2);
            }
        }
        // The calendar starts at the current time and moves to the record's timestamp when
        // editing. The day, month, year, hour and minute fields are read from it, so that a
        // picked time keeps the date and a picked date keeps the time.
        this.calendar = Calendar.getInstance();
        CallRecord this_apply2 = callRecord;
        if (this_apply2 != null) {
            Calendar calendar = this.calendar;
            if (calendar != null) {
                calendar.setTimeInMillis(this_apply2.callTime);
            }
        }
        year = this.calendar.get(Calendar.YEAR);
        month = this.calendar.get(Calendar.MONTH);
        day = this.calendar.get(Calendar.DAY_OF_MONTH);
        hour = this.calendar.get(Calendar.HOUR_OF_DAY);
        minute = this.calendar.get(Calendar.MINUTE);
        CallEditBinding callEditBinding18 = binding;
        if (callEditBinding18 == null) {
            aq0.z("b");
            throw null;
        }
        // Listener index 0 is the status switch, 1 the picked switch and 2 the type switch. They
        // are attached only after the fill above, so the loaded state never passes through them.
        callEditBinding18.callEditStatusSwitch.setOnCheckedChangeListener(new CallEditCheckedListener(this, 0));
        CallEditBinding callEditBinding19 = binding;
        if (callEditBinding19 == null) {
            aq0.z("b");
            throw null;
        }
        callEditBinding19.callEditPickedSwitch.setOnCheckedChangeListener(new CallEditCheckedListener(this, 1));
        CallEditBinding callEditBinding20 = binding;
        if (callEditBinding20 == null) {
            aq0.z("b");
            throw null;
        }
        callEditBinding20.callEditTypeSwitch.setOnCheckedChangeListener(new CallEditCheckedListener(this, 2));
        CallEditBinding callEditBinding21 = binding;
        if (callEditBinding21 == null) {
            aq0.z("b");
            throw null;
        }
        // PickerClickListener gets index 0 for the time row, 1 for the date row, 2 for the save
        // button and 3 for the cancel button.
        callEditBinding21.callEditTimeRelative.setOnClickListener(new PickerClickListener(this, 0));
        CallEditBinding callEditBinding22 = binding;
        if (callEditBinding22 == null) {
            aq0.z("b");
            throw null;
        }
        callEditBinding22.callEditDateRelative.setOnClickListener(new PickerClickListener(this, 1));
        CallEditBinding callEditBinding23 = binding;
        if (callEditBinding23 == null) {
            aq0.z("b");
            throw null;
        }
        callEditBinding23.callEditSave.setOnClickListener(new PickerClickListener(this, 2));
        CallEditBinding callEditBinding24 = binding;
        if (callEditBinding24 == null) {
            aq0.z("b");
            throw null;
        }
        callEditBinding24.callEditCancel.setOnClickListener(new PickerClickListener(this, 3));
        AdsConfig adsSettings = AdsConfig.INSTANCE;
        CallEditBinding callEditBinding25 = binding;
        if (callEditBinding25 == null) {
            aq0.z("b");
            throw null;
        }
        AdView adViewCallEdit = callEditBinding25.adViewCallEdit;
        aq0.g(adViewCallEdit, "b.adViewCallEdit");
        // A banner is loaded into the form's ad view every time. loadAd is called with the
        // activity only when isAdLoaded returns false.
        AdHelper.loadBanner(adViewCallEdit);
        if (!AdHelper.isAdLoaded()) {
            AdHelper.loadAd(requireActivity());
        }
    }

    /**
     * hourOfDay is used as a 0 to 23 hour for Calendar.set. The label pads both parts to two
     * digits, so 9 and 5 give "09:05" and 14 and 30 give "14:30". The stored year, month and day
     * are passed back, so the date stays as loaded or last picked. This set leaves the calendar's
     * seconds and milliseconds unchanged.
     */
    @Override
    public final void onTimeSet(int hourOfDay, int minute) {
        String hour;
        String min;
        hour = String.valueOf(hourOfDay);
        min = String.valueOf(minute);

        if (hourOfDay < 10) {
            hour = "0" + hourOfDay;
        }

        if (minute < 10) {
            min = "0" + minute;
        }

        // Kept so that a later onDateSet rebuilds the calendar with this time rather than the one
        // loaded in onViewCreated.
        this.hour = hourOfDay;
        this.minute = minute;

        Calendar cal = this.calendar;
        if (cal != null) {
            cal.set(year, month, day, hourOfDay, minute);
        }

        CallEditBinding callEditBinding = binding;
        if (callEditBinding == null) {
            aq0.z("b");
            throw null;
        }

        // Unlike the hh:mm a label written in onViewCreated, this label has no AM or PM marker and
        // shows the 24-hour value.
        callEditBinding.callEditTimeTv.setText(hour + ":" + min);
    }

    /**
     * Shows the date as dd/MM/yyyy. monthOfYear counts from 0, as Calendar.set takes it, so the
     * label shows it plus one. The calendar keeps the last hour and minute from onTimeSet, so the
     * pickers can be used in either order. Day 7, month 3 shows "07/04/" followed by the year.
     */
    @Override
    public final void onDateSet(int dayOfMonth, int monthOfYear, int year) {
        String day;
        String month;
        day = String.valueOf(dayOfMonth);
        month = String.valueOf(monthOfYear + 1);

        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }

        if (monthOfYear + 1 < 10) {
            month = "0" + (monthOfYear + 1);
        }

        CallEditBinding callEditBinding = binding;
        if (callEditBinding == null) {
            aq0.z("b");
            throw null;
        }

        callEditBinding.callEditDateTv.setText(day + "/" + month + "/" + year);

        // Stored so that a later onTimeSet passes this date back to calendar.set. month stays
        // 0-based.
        this.year = year;
        this.day = dayOfMonth;
        this.month = monthOfYear;

        Calendar cal = this.calendar;
        if (cal != null) {
            cal.set(year, monthOfYear, dayOfMonth, this.hour, this.minute);
        }
    }

    /**
     * Save: writes the form into the loaded record and stores it, then closes the form. This is
     * androidx.activity.y_2's kind 5 (saveEditCall), moved here.
     */
    public final void saveEditCall() {
        final CallEditFragment callEditFragment = this;
        final CallRecord callRecord = callEditFragment.callRecord;
        final String tag = callEditFragment.fragmentTag;
        // Without a loaded record nothing is written, and the method only logs and pops the back
        // stack.
        if (callRecord != null) {
            String callType;
            // voiceCall true gives "VOICE" and false gives "VIDEO", which is the string
            // onViewCreated tests for.
            if (callEditFragment.voiceCall) {
                callType = "VOICE";
            }
            else {
                callType = "VIDEO";
            }
            final CallEditBinding binding = callEditFragment.binding;
            if (binding == null) {
                aq0.z("b");
                throw null;
            }
            final CharSequence text2 = binding.callEditEd.getText();
            aq0.g(text2, "ed");
            // 0 is kept when the text is empty, holds anything other than digits (so "-3" or "2.5"
            // saves 0), or fails to parse.
            int callCount = 0;
            // isDigitsOnly accepts a value too large for int, such as "9999999999". parseInt then
            // throws NumberFormatException, which is logged and shown as a toast, but the save
            // still goes ahead with 0.
            if (text2.length() > 0 && TextUtils.isDigitsOnly(text2)) {
                try {
                    callCount = Integer.parseInt(text2.toString());
                }
                catch (NumberFormatException ex) {
                    Log.d(tag, "saveEditCall: Error: " + ex.getMessage());
                    Toast.makeText(callEditFragment.getContext(), "Error, in Number of call failed, try again", 0).show();
                }
            }
            // The loaded record is changed in place before insertCall, so the fragment's
            // own callRecord carries the edit as well.
            callRecord.isReceiveCall = callEditFragment.received;
            callRecord.callType = callType;
            callRecord.numberOfCall = callCount;
            callRecord.isCallPicked = callEditFragment.picked;
            // calendar is set in onViewCreated, so in the normal lifecycle this reads its current
            // millis, as last changed by onTimeSet or onDateSet.
            final Calendar calendar3 = callEditFragment.calendar;
            Long value2;
            if (calendar3 != null) {
                value2 = calendar3.getTimeInMillis();
            }
            else {
                value2 = null;
            }
            aq0.e(value2);
            callRecord.callTime = value2;
            // insertCall receives the same record object, now edited.
            DatabaseManager.getInstance().insertCall(callRecord);
            Log.d(tag, "saveEditCall: called");
        }
        // Logged on both paths. With no record, the concatenation prints null.
        Log.d(tag, "saveEditCall: called  call = " + callEditFragment.callRecord);
        // The form closes after a save and also when there was no record to save.
        callEditFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    /** Cancel: closes the form. This is androidx.activity.y_2's kind 6 (close), moved here. */
    public final void close() {
        // Nothing from the form is written to the record or to the database.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
