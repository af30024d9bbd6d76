/*
 * Fragment for creating or editing one status entry. It inflates the editor layout, reads a
 * contact, a status type and an optional saved status from its arguments, and fills the editor
 * either with randomly chosen text styling or with the saved caption, time, colour, font, seen
 * flag and media. onCreateView must run first, because onViewCreated, onTimeSet, loadMediaPreview
 * and showSeen all read the binding it stores. Taps on the editor's controls go to one shared
 * listener class, constructed with an integer that selects the action. requestMedia chooses
 * between permission requests, a PickMediaContract launcher and PickMediaActivity depending on the
 * API level, using launchers that onViewCreated registers.
 */
package app.status;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.galnorio.WhatsUp.databinding.EditorBinding;
import contracts.PickMediaContract;
import com.galnorio.WhatsUp.PickMediaActivity;
import com.galnorio.WhatsUp.R;
import com.google.android.gms.internal.ads.aq0;
import app.database.DatabaseManager;
import app.media.ColorPalette;
import com.galnorio.WhatsUp.database.entities.ChatRecord;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;
import picker.OnTimeSetCallback;
import kotlin.Unit;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import views.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Implements OnTimeSetCallback so that a time picker can hand the chosen hour and minute back
 * through onTimeSet.
 */
public final class StatusEditFragment extends Fragment implements OnTimeSetCallback {
    public static final int ZERO = 0;

    public final String TAG;
    public EditorBinding binding;
    /**
     * Starts empty and is replaced in onViewCreated by the default palette. The text branch
     * indexes it with values from 0 to 26, so the palette needs at least 27 entries or get throws
     * IndexOutOfBoundsException.
     */
    public ArrayList colorList;
    /**
     * Holds font resource IDs. onViewCreated fills it with 15 entries, and the random font index
     * for text statuses runs from 0 to 14, so every index is valid.
     */
    public final ArrayList fontList;
    public int colorIndex;
    public int fontIndex;
    /**
     * Date parts copied from calendar in onViewCreated. month is zero-based, as Calendar returns
     * it. onTimeSet reuses year, month and dayOfMonth when it sets a new time.
     */
    public int dayOfMonth;
    public int hourOfDay;
    public int month;
    public int year;
    /**
     * Null until onViewCreated creates it. onTimeSet writes the chosen time into it, and skips
     * that step while it is still null.
     */
    public Calendar calendar;
    /**
     * The four launchers are assigned only at the end of onViewCreated. requestMedia checks each
     * one for null before launching it.
     */
    public ActivityResultLauncher pickMediaLauncher;
    public ActivityResultLauncher permissionsLauncher;
    public ActivityResultLauncher mediaPickerLauncher;
    public ActivityResultLauncher legacyPermissionLauncher;
    /**
     * Both entries are requested together on API 33 and above, but requestMedia only checks
     * whether the first one is granted.
     */
    public final String[] mediaPermissions;

    /**
     * The saved status to edit, taken from the "userStatus" argument. It is null when no such
     * argument was passed, and the editor then shows the current time instead of saved values.
     */
    public UserStatus userStatus;
    public Integer fontId;
    public String statusType;
    public ChatRecord contact;
    public StatusGroup statusGroup;
    public String caption;
    public String mediaUrl;
    public boolean seen;
    /**
     * Holds a colour resource ID, because the same value is passed to setBackgroundResource; it is
     * not a packed ARGB colour. It becomes 0 when a saved status has no background colour.
     */
    public int backgroundColor;

    /**
     * Only sets up the tag, the empty lists and the permission names. The lists are filled later,
     * in onViewCreated.
     */
    public StatusEditFragment() {
        this.TAG = "StatusEditFragment";
        this.colorList = new ArrayList();
        this.fontList = new ArrayList();
        this.mediaPermissions = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
    }

    /**
     * Inflates the layout without attaching it to container, looks up every view the binding
     * needs, and returns the root. A missing view ends the chain early and leads to the throw at
     * the end.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        aq0.h(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_status_edit_layout, container, false);
        // missingId is updated before each lookup, so when a lookup returns null it still holds
        // that view's ID. For example, if frg_status_edit_font is absent, every earlier lookup
        // succeeds, the chain stops there, and the exception message names that resource.
        int missingId = R.id.addChat_onlineStatus_frg;
        TextView onlineStatusText = (TextView) ViewFinder.findChildViewById(rootView, missingId);
        if (onlineStatusText != null) {
            missingId = R.id.frg_status_edit_add_media;
            RelativeLayout addMediaButton = (RelativeLayout) ViewFinder.findChildViewById(rootView, missingId);
            if (addMediaButton != null) {
                missingId = R.id.frg_status_edit_bg_color;
                ImageView colorButton = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                if (colorButton != null) {
                    missingId = R.id.frg_status_edit_cancel;
                    RelativeLayout cancelButton = (RelativeLayout) ViewFinder.findChildViewById(rootView, missingId);
                    if (cancelButton != null) {
                        missingId = R.id.frg_status_edit_editTv;
                        EditText statusText = (EditText) ViewFinder.findChildViewById(rootView, missingId);
                        if (statusText != null) {
                            missingId = R.id.frg_status_edit_font;
                            TextView fontText = (TextView) ViewFinder.findChildViewById(rootView, missingId);
                            if (fontText != null) {
                                missingId = R.id.frg_status_edit_imgV;
                                ImageView contentImg = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                if (contentImg != null) {
                                    missingId = R.id.frg_status_edit_media_layout;
                                    ConstraintLayout mediaLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, missingId);
                                    if (mediaLayout != null) {
                                        missingId = R.id.frg_status_edit_photo_caption;
                                        ImageView photoCaptionIcon = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                        if (photoCaptionIcon != null) {
                                            missingId = R.id.frg_status_edit_play_btn;
                                            ImageView playButton = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                            if (playButton != null) {
                                                missingId = R.id.frg_status_edit_save;
                                                RelativeLayout saveButton = (RelativeLayout) ViewFinder.findChildViewById(rootView, missingId);
                                                if (saveButton != null) {
                                                    missingId = R.id.frg_status_edit_seenImg;
                                                    ImageView seenIcon = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                                    if (seenIcon != null) {
                                                        missingId = R.id.frg_status_edit_Seen_relative;
                                                        RelativeLayout seenButton = (RelativeLayout) ViewFinder.findChildViewById(rootView, missingId);
                                                        if (seenButton != null) {
                                                            missingId = R.id.frg_status_edit_text_layout;
                                                            ConstraintLayout textLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, missingId);
                                                            if (textLayout != null) {
                                                                missingId = R.id.frg_status_edit_time_relative;
                                                                RelativeLayout timeButton = (RelativeLayout) ViewFinder.findChildViewById(rootView, missingId);
                                                                if (timeButton != null) {
                                                                    missingId = R.id.frg_status_edit_time_tv;
                                                                    TextView timeText = (TextView) ViewFinder.findChildViewById(rootView, missingId);
                                                                    if (timeText != null) {
                                                                        missingId = R.id.frg_status_edit_write_caption;
                                                                        EditText captionText = (EditText) ViewFinder.findChildViewById(rootView, missingId);
                                                                        if (captionText != null) {
                                                                            missingId = R.id.frg_status_edit_write_layout;
                                                                            ConstraintLayout writeLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, missingId);
                                                                            if (writeLayout != null) {
                                                                                missingId = R.id.mnbv;
                                                                                ImageView mnbvView = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                                                                if (mnbvView != null) {
                                                                                    missingId = R.id.poiu;
                                                                                    RelativeLayout poiuLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, missingId);
                                                                                    if (poiuLayout != null) {
                                                                                        missingId = R.id.send_caption;
                                                                                        ImageView sendCaptionButton = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                                                                        if (sendCaptionButton != null) {
                                                                                            missingId = R.id.tyru;
                                                                                            ImageView tyruView = (ImageView) ViewFinder.findChildViewById(rootView, missingId);
                                                                                            if (tyruView != null) {
                                                                                                // Built only after all lookups succeed. The inflated
                                                                                                // root is cast to ConstraintLayout, so the layout's
                                                                                                // top-level element must be one, or the cast throws
                                                                                                // ClassCastException.
                                                                                                this.binding = new EditorBinding((ConstraintLayout) rootView,
                                                                                                        onlineStatusText, addMediaButton, colorButton, cancelButton, statusText,
                                                                                                        fontText, contentImg, mediaLayout, photoCaptionIcon, playButton,
                                                                                                        saveButton, seenIcon, seenButton, textLayout,
                                                                                                        timeButton, timeText, captionText, writeLayout, mnbvView,
                                                                                                        poiuLayout, sendCaptionButton, tyruView);
                                                                                                // The fragment returns the binding's root as its
                                                                                                // view, so the view the framework hands to
                                                                                                // onViewCreated is this same ConstraintLayout.
                                                                                                ConstraintLayout root = (ConstraintLayout) this.binding.root;
                                                                                                aq0.g(root, "b.root");
                                                                                                return root;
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
        // Reached only when some lookup returned null. getResourceName turns the remembered ID
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the colour and font lists, reads the arguments, sets the time fields, then styles the
     * editor for the status type. It then applies any saved status, wires the click listeners and
     * registers the result launchers, in that order.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        aq0.h(view, "view");
        this.colorList = ColorPalette.defaultColors();
        // The order of these adds fixes each font's index. The random pick below selects fonts by
        // position, so inserting or removing one shifts which font each index gives.
        this.fontList.add(R.font.bryndan_write);
        this.fontList.add(R.font.norine_regular);
        this.fontList.add(R.font.oswaldheavy);
        this.fontList.add(R.font.roboto);
        this.fontList.add(R.font.roboto_black);
        this.fontList.add(R.font.roboto_blackitalic);
        this.fontList.add(R.font.roboto_italic);
        this.fontList.add(R.font.roboto_light);
        this.fontList.add(R.font.roboto_lightitalic);
        this.fontList.add(R.font.roboto_medium);
        this.fontList.add(R.font.roboto_medium_lic);
        this.fontList.add(R.font.roboto_redium);
        this.fontList.add(R.font.roboto_regular);
        this.fontList.add(R.font.roboto_thin);
        this.fontList.add(R.font.robotomono_regular);
        // Default colour resource. It stays in place for media statuses, and for any type other
        // than "text", unless a saved status replaces it.
        this.backgroundColor = R.color.sky_blue_color_picker;
        // Each argument is read separately, and each field becomes null when the arguments bundle
        // or its key is missing.
        Bundle bundle = getArguments();
        this.contact = bundle != null ? (ChatRecord) bundle.getSerializable("contact") : null;
        Bundle bundle1 = getArguments();
        this.statusType = bundle1 != null ? bundle1.getString("statusType") : null;
        Bundle bundle2 = getArguments();
        this.userStatus = bundle2 != null ? (UserStatus) bundle2.getSerializable("userStatus") : null;
        ChatRecord chatRecord = this.contact;
        if (chatRecord != null) {
            // Both observers use the activity as lifecycle owner, so their callbacks follow the
            // activity's lifecycle rather than this fragment's view. The second constructor
            // argument, 0 for the contact and 1 for the saved status, tells the shared callback
            // class which case it is handling.
            DatabaseManager.getInstance().observeStatusByPhone(chatRecord.phone).observe(requireActivity(), new ObserverCallback(this, 0));
        }
        UserStatus userStatus = this.userStatus;
        if (userStatus != null) {
            DatabaseManager.getInstance().observeStatusByPhone(userStatus.phone).observe(requireActivity(), new ObserverCallback(this, 1));
        }
        // Starts at the current time, then takes the saved status's timestamp when one exists, so
        // the fields below describe the saved moment.
        this.calendar = Calendar.getInstance();
        UserStatus userStatus2 = this.userStatus;
        if (userStatus2 != null) {
            Calendar calendar = this.calendar;
            if (calendar != null) {
                calendar.setTimeInMillis(userStatus2.time);
            }
        }
        Calendar calendar = this.calendar;
        aq0.e(calendar);
        // The Calendar field numbers are YEAR 1, MONTH 2, DAY_OF_MONTH 5, HOUR_OF_DAY 11 and
        // MINUTE 12. The minute is kept only in a local variable, not in a field.
        this.year = calendar.get(1);
        Calendar calendar1 = this.calendar;
        aq0.e(calendar1);
        this.month = calendar1.get(2);
        Calendar calendar2 = this.calendar;
        aq0.e(calendar2);
        this.dayOfMonth = calendar2.get(5);
        Calendar calendar3 = this.calendar;
        aq0.e(calendar3);
        this.hourOfDay = calendar3.get(11);
        Calendar calendar4 = this.calendar;
        aq0.e(calendar4);
        int minute = calendar4.get(12);
        Calendar calendar5 = this.calendar;
        if (calendar5 != null) {
            // Writes the values just read back into the same calendar. Seconds and milliseconds
            // are not touched by this five-argument set.
            calendar5.set(this.year, this.month, this.dayOfMonth, this.hourOfDay, minute);
        }
        // "media" shows the media layout and the add-media button and hides the text layout, while
        // "text" does the reverse and picks a random style. Null or any other value matches
        // neither branch and leaves the visibilities as the layout defines them.
        String valueOf = this.statusType;
        if (aq0.b(valueOf, "media")) {
            EditorBinding b = this.binding;
            if (b == null) {
                aq0.z("b");
                throw null;
            }
            ((ConstraintLayout) b.mediaLayout).setVisibility(View.VISIBLE);
            EditorBinding b2 = this.binding;
            if (b2 == null) {
                aq0.z("b");
                throw null;
            }
            ((ConstraintLayout) b2.textLayout).setVisibility(View.GONE);
            EditorBinding b3 = this.binding;
            if (b3 == null) {
                aq0.z("b");
                throw null;
            }
            ((RelativeLayout) b3.addMediaButton).setVisibility(View.VISIBLE);
            b = this.binding;
            if (b == null) {
                aq0.z("b");
                throw null;
            }
            ((RelativeLayout) b.addMediaButton).setVisibility(View.VISIBLE);
        } else if (aq0.b(valueOf, "text")) {
            EditorBinding b4 = this.binding;
            if (b4 == null) {
                aq0.z("b");
                throw null;
            }
            ((RelativeLayout) b4.addMediaButton).setVisibility(View.GONE);
            EditorBinding b5 = this.binding;
            if (b5 == null) {
                aq0.z("b");
                throw null;
            }
            ((ConstraintLayout) b5.mediaLayout).setVisibility(View.GONE);
            EditorBinding b6 = this.binding;
            if (b6 == null) {
                aq0.z("b");
                throw null;
            }
            ((ConstraintLayout) b6.textLayout).setVisibility(View.VISIBLE);
            b4 = this.binding;
            if (b4 == null) {
                aq0.z("b");
                throw null;
            }
            ((RelativeLayout) b4.addMediaButton).setVisibility(View.GONE);
            // IntRange is inclusive at both ends, so this gives one of 27 indices. For example, a
            // draw of 12 uses the thirteenth palette entry.
            IntRange range = new IntRange(0, 26);
            Random random = Random.Default;
            aq0.h(random, "random");
            int randomIndex;
            try {
                randomIndex = RangesKt.random(range, random);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            EditorBinding b7 = this.binding;
            if (b7 == null) {
                aq0.z("b");
                throw null;
            }
            ((EditText) b7.statusText).setBackgroundResource(((Number) this.colorList.get(randomIndex)).intValue());
            this.backgroundColor = ((Number) this.colorList.get(randomIndex)).intValue();
            // 0 to 14 inclusive gives 15 choices, one for each entry added to fontList above.
            IntRange fontRange = new IntRange(0, 14);
            aq0.h(random, "random");
            int randomFontIndex;
            try {
                randomFontIndex = RangesKt.random(fontRange, random);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            // The same typeface goes to the editor and to the font label, so the label previews
            // the current font. fontId stores the resource ID rather than the Typeface.
            Typeface typeface = ResourcesCompat.getFont(requireContext(), ((Number) this.fontList.get(randomFontIndex)).intValue());
            EditorBinding b8 = this.binding;
            if (b8 == null) {
                aq0.z("b");
                throw null;
            }
            ((EditText) b8.statusText).setTypeface(typeface);
            EditorBinding b9 = this.binding;
            if (b9 == null) {
                aq0.z("b");
                throw null;
            }
            ((TextView) b9.fontText).setTypeface(typeface);
            this.fontId = (Integer) this.fontList.get(randomFontIndex);
        }
        // Runs after the type branch, so a saved colour or font replaces the random picks of a
        // "text" status. A null saved colour or font leaves the random pick on screen.
        UserStatus userStatus3 = this.userStatus;
        Unit result;
        if (userStatus3 != null) {
            Date date = new Date(userStatus3.time);
            // "hh" gives a 12-hour clock and "a" the AM/PM marker. In an English locale, a
            // timestamp at 14:05 shows as "02:05 PM".
            String changedDate = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
            EditorBinding b10 = this.binding;
            if (b10 == null) {
                aq0.z("b");
                throw null;
            }
            ((TextView) b10.timeText).setText(changedDate);
            b10 = this.binding;
            if (b10 == null) {
                aq0.z("b");
                throw null;
            }
            ((EditText) b10.statusText).setText(userStatus3.caption, TextView.BufferType.EDITABLE);
            b10 = this.binding;
            if (b10 == null) {
                aq0.z("b");
                throw null;
            }
            ((EditText) b10.captionText).setText(userStatus3.caption, TextView.BufferType.EDITABLE);
            // Both helpers use the binding directly, which is safe here because onCreateView
            // created it before this call.
            showSeen(userStatus3.isSeen);
            loadMediaPreview(userStatus3.mediaUrl);
            Integer statusColor = userStatus3.backgroundColor;
            // A null saved colour makes backgroundColor 0, and the check below then skips
            // setBackgroundResource, so the editor keeps whatever background it already has.
            this.backgroundColor = statusColor != null ? statusColor.intValue() : 0;
            this.fontId = userStatus3.fontId;
            Integer backColor = userStatus3.backgroundColor;
            if (backColor != null) {
                int intVal = backColor.intValue();
                EditorBinding b11 = this.binding;
                if (b11 == null) {
                    aq0.z("b");
                    throw null;
                }
                ((EditText) b11.statusText).setBackgroundResource(intVal);
            }
            // The font ID is logged and then loaded as a font resource. A null font ID leaves the
            // current typeface in place.
            Integer fontId = userStatus3.fontId;
            if (fontId != null) {
                int intVal = fontId.intValue();
                Log.d(TAG, "setFragmentLayout: font Id : " + intVal);
                Typeface typeface = ResourcesCompat.getFont(requireContext(), intVal);
                EditorBinding b12 = this.binding;
                if (b12 == null) {
                    aq0.z("b");
                    throw null;
                }
                ((EditText) b12.statusText).setTypeface(typeface);
                EditorBinding b13 = this.binding;
                if (b13 == null) {
                    aq0.z("b");
                    throw null;
                }
                ((TextView) b13.fontText).setTypeface(typeface);
            }
            // Copies the saved values into fields so the rest of the fragment can read them
            // without going back to userStatus.
            this.mediaUrl = userStatus3.mediaUrl;
            this.caption = userStatus3.caption;
            this.seen = userStatus3.isSeen;
            // result only records whether a saved status existed: Unit when it did, null when it
            // did not.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // No saved status: show the current time
        if (result == null) {
            EditorBinding b = this.binding;
            if (b == null) {
                aq0.z("b");
                throw null;
            }
            // Formats the current clock time with the same "hh:mm a" pattern used for saved
            // statuses.
            String format = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(System.currentTimeMillis());
            ((TextView) b.timeText).setText(format);
        }
        EditorBinding binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((RelativeLayout) binding.cancelButton).setOnClickListener(new EditorClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((RelativeLayout) binding.addMediaButton).setOnClickListener(new EditorClickListener(this, 1));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((RelativeLayout) binding.saveButton).setOnClickListener(new EditorClickListener(this, 4));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((RelativeLayout) binding.seenButton).setOnClickListener(new EditorClickListener(this, 3));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((RelativeLayout) binding.timeButton).setOnClickListener(new EditorClickListener(this, 2));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((ImageView) binding.colorButton).setOnClickListener(new EditorClickListener(this, 5));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        ((TextView) binding.fontText).setOnClickListener(new EditorClickListener(this, 6));
        binding = this.binding;
        if (binding == null) {
            aq0.z("b");
            throw null;
        }
        EditText editText = (EditText) binding.statusText;
        aq0.g(editText, "b.frgStatusEditEditTv");
        // The watcher is attached only after the saved caption was put into the field, so
        // restoring it does not trigger the watcher.
        // The launchers are assigned only here. Until this runs, requestMedia finds them null and
        // returns without doing anything.
        ActivityResultLauncher registerForActivityResult$default = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PickerResultListener(this, 1));
        permissionsLauncher = registerForActivityResult$default;
        this.pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PickerResultListener(this, 2));
        this.legacyPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PickerResultListener(this, 3));
        this.mediaPickerLauncher = registerForActivityResult(new PickMediaContract(), new PickerResultListener(this, 0));
    }

    /**
     * Pads the hour and minute to two digits, stores the hour and the new time, and updates the
     * label. The label is then written in 24-hour form, not the "hh:mm a" form used when the
     * screen opens.
     */
    @Override
    public final void onTimeSet(int hour, int minute) {
        String hourStr = String.valueOf(hour);
        String minStr = String.valueOf(minute);
        // For example, hour 9 and minute 5 give "09" and "05", so the label reads "09:05". Hour 14
        // and minute 30 are left as "14" and "30".
        if (hour < 10) {
            int i = hour;
            String concatWithInt = "0" + i;
            hourStr = concatWithInt;
        }
        if (minute < 10) {
            int i = minute;
            minStr = "0" + i;
        }
        // Only the hour is stored in a field. The minute reaches the calendar but no field, and
        // the date parts come from the values read in onViewCreated.
        this.hourOfDay = hour;
        Calendar calendar = this.calendar;
        if (calendar != null) {
            calendar.set(this.year, this.month, this.dayOfMonth, hour, minute);
        }
        EditorBinding b = this.binding;
        // The binding must already exist. Otherwise the else branch ends in a thrown exception and
        // the label is not updated.
        if (b != null) {
            ((TextView) b.timeText).setText(hourStr + ":" + minStr);
        } else {
            aq0.z("b");
            throw null;
        }
    }

    /**
     * Three paths depending on API level. API 33 and above use the media permissions. API 30 to 32
     * use READ_EXTERNAL_STORAGE. Anything below 30 opens PickMediaActivity directly. A call that
     * only requests a permission does not open any picker.
     */
    public final void requestMedia() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean granted = true;
        ActivityResultLauncher launcher;
        Object input;
        if (sdkInt >= 33) {
            String[] mediaPermissions = this.mediaPermissions;
            // Only the first media permission is checked
            if (mediaPermissions.length > 0) {
                // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
                // Any other result counts as not granted.
                if (ContextCompat.checkSelfPermission(requireContext(), mediaPermissions[0]) != 0) {
                    granted = false;
                }
            } else {
                granted = false;
            }
            // When not granted, both media permissions are requested and the method returns
            // without opening the picker.
            if (!granted) {
                ActivityResultLauncher permissionsLauncher = this.permissionsLauncher;
                if (permissionsLauncher != null) {
                    permissionsLauncher.launch(mediaPermissions);
                }
                return;
            }
            launcher = this.mediaPickerLauncher;
            if (launcher == null) {
                return;
            }
            // Lets the picker offer both images and videos.
            input = new String[]{"image/*", "video/*"};
        } else {
            // Covers API levels below 30, which start PickMediaActivity through the
            // activity-result launcher without checking any permission first.
            if (!(30 <= sdkInt && sdkInt < 33)) {
                Intent intent = new Intent(requireContext(), PickMediaActivity.class);
                ActivityResultLauncher pickMediaLauncher = this.pickMediaLauncher;
                if (pickMediaLauncher != null) {
                    pickMediaLauncher.launch(intent);
                }
                return;
            }
            Context context = requireContext();
            // input starts as the permission name, which the single-permission launcher needs. It
            // is swapped for the MIME array only when the permission is already held. For example,
            // on API 31 without the permission, the legacy launcher receives
            // "android.permission.READ_EXTERNAL_STORAGE".
            input = "android.permission.READ_EXTERNAL_STORAGE";
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                launcher = this.legacyPermissionLauncher;
                if (launcher == null) {
                    return;
                }
            } else {
                launcher = this.mediaPickerLauncher;
                if (launcher == null) {
                    return;
                }
                input = new String[]{"image/*", "video/*"};
            }
        }
        // Reached with a non-null launcher and the input that suits it: either the MIME array or
        // the permission name.
        launcher.launch(input);
    }

    /**
     * A null url does nothing. The binding is used without the null check found elsewhere, so this
     * must only be called after onCreateView has created it.
     */
    public final void loadMediaPreview(String url) {
        if (url != null) {
            Context context = requireContext();
            Uri intentData = Uri.parse(url);
            aq0.g(intentData, "parse(it)");
            // getType can return null for an unknown URI, and String.valueOf then gives "null".
            // That contains neither keyword, so the play button is hidden.
            String mediaType = String.valueOf(context.getContentResolver().getType(intentData));
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with((ImageView) binding.contentImg);
            requestManager.getClass();
            // Glide loads the url string into the preview whatever its media type, so a video
            // shows as its frame image.
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.load(url);
            ImageView target = (ImageView) binding.contentImg;
            requestBuilder.into(target);
            // The match is case-sensitive and needs both words. For example, "video/mp4" shows the
            // play button, while "video/3gpp" or "image/jpeg" hide it.
            if (StringsKt.contains(mediaType, "video", false) && StringsKt.contains(mediaType, "mp4", false)) {
                ((ImageView) binding.playButton).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) binding.playButton).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tints the seen icon to reflect the flag. Both branches use the same icon and context and
     * differ only in the colour resource.
     */
    public final void showSeen(boolean seen) {
        ImageView icon;
        Context context;
        int colorRes;
        if (seen) {
            icon = (ImageView) binding.seenIcon;
            context = requireContext();
            colorRes = R.color.app_color_light;
        } else {
            icon = (ImageView) binding.seenIcon;
            context = requireContext();
            colorRes = R.color.white;
        }
        // SRC_IN keeps the icon's shape (its alpha) and replaces its colour with the tint: the
        // light app colour when seen, white otherwise.
        icon.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
    }
}
