/*
 * Handles every tap on the status editor screen, with the integer action picking which branch
 * runs. Branches close the screen, start media picking, open a time picker, toggle the seen flag,
 * cycle the background color or font, or save the status. Saving reads the editor's text fields
 * and the fragment's mediaUrl, calendar, seen, backgroundColor and fontId. It builds a UserStatus
 * and writes a StatusGroup through DatabaseManager, either merged into the fragment's existing
 * group or as a new group. The fragment's fields are the shared state: the toggle and cycling
 * branches write them and the save branch reads them, so those taps take effect only on a later
 * save.
 */
package app.status;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat3.ChatViewModel;
import androidx.core.content.res.ResourcesCompat;

import com.galnorio.WhatsUp.databinding.EditorBinding;
import com.galnorio.WhatsUp.MainActivity;
import com.google.android.gms.internal.ads.aq0;
import app.database.DatabaseManager;
import com.galnorio.WhatsUp.database.entities.StatusGroup;
import com.galnorio.WhatsUp.database.entities.UserStatus;
import picker.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves one button: action is final and fixed at construction, so a given instance
 * runs the same branch on every tap.
 */
public final class EditorClickListener implements View.OnClickListener {
    /**
     * The editor whose binding and fields each branch reads or writes.
     */
    public final StatusEditFragment fragment;
    /**
     * Selects the branch in onClick: 0 back, 1 media, 2 time picker, 3 seen toggle, 4 save, 5
     * color, and any other value cycles the font.
     */
    public final int action;

    public EditorClickListener(StatusEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (this.action) {
            case 0: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                // Pops the back stack and returns to the previous screen without saving anything.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 1: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                this.fragment.requestMedia();
                return;
            }
            case 2: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                // The dialog is built with the fragment and shown through the activity's fragment
                // manager under the tag timepicker.
                TimePickerDialog timePicker = new TimePickerDialog(this.fragment);
                timePicker.show(this.fragment.requireActivity().getSupportFragmentManager(), "timepicker");
                return;
            }
            case 3: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                // The field is flipped first and the new value is passed on, so the stored flag
                // and what showSeen receives always match.
                this.fragment.showSeen(this.fragment.seen = !this.fragment.seen);
                return;
            }
            case 4: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");

                // The caption stays null unless the relevant field holds text, so an empty field
                // is stored as null rather than as an empty string.
                String caption = null;
                // For a text status the caption is the main status text; for any other statusType
                // it comes from the separate caption field.
                if (aq0.b(this.fragment.statusType, "text")){
                    EditorBinding binding = this.fragment.binding;
                    if (binding == null){
                        aq0.z("b");
                        throw null;
                    }
                    boolean setup = ((EditText) binding.statusText).getText().length() > 0;
                    if (setup){
                        EditorBinding editorBinding = this.fragment.binding;
                        if (editorBinding == null){
                            aq0.z("b");
                            throw null;
                        }
                        caption = ((EditText) editorBinding.statusText).getText().toString();
                    }
                }
                else {
                    EditorBinding editorBinding = this.fragment.binding;
                    if (editorBinding == null){
                        aq0.z("b");
                        throw null;
                    }
                    Editable entered = ((EditText) editorBinding.captionText).getText();
                    boolean exists = entered != null && entered.length() != 0;
                    if (exists){
                        caption = entered.toString();
                    }
                }
                // Stored on the fragment before the UserStatus is built, because both the
                // constructor call and the update branch read fragment.caption.
                this.fragment.caption = caption;

                // The saved type follows whether media was picked, not statusType: with mediaUrl
                // set the status is saved as media even in text mode.
                String type = this.fragment.mediaUrl != null ? "media" : "text";

                List<UserStatus> statusList = new ArrayList<>();
                // groupSize becomes the id of a new status, and it is 0 when there is no group or
                // the list is empty. Example: ids 0, 1 and 5 start it at the size 3, then the max
                // over id+1 raises it to 6.
                int groupSize = 0;

                if (this.fragment.statusGroup != null){
                    boolean bool = this.fragment.statusGroup.userStatusList == null || this.fragment.statusGroup.userStatusList.isEmpty();
                    groupSize = bool ? 0 : this.fragment.statusGroup.userStatusList.size();
                    // Past every id in use, so a new status never takes the id of one still there.
                    if (!bool) for (UserStatus s : this.fragment.statusGroup.userStatusList) groupSize = Math.max(groupSize, s.id + 1);
                }
                // Contact values win; the group's values are used when the contact has none.
                String ownerName = this.fragment.contact != null ? this.fragment.contact.name : null;
                if (ownerName == null) {
                    ownerName = this.fragment.statusGroup != null ? this.fragment.statusGroup.statusName : null;
                }
                // The owner id follows the same order as the name: contact phone first, then the
                // group's statusPhone.
                String ownerId = this.fragment.contact != null ? this.fragment.contact.phone : null;
                if (ownerId == null) {
                    ownerId = this.fragment.statusGroup != null ? this.fragment.statusGroup.statusPhone : null;
                    aq0.e((Object) ownerId);
                }

                Calendar cal = this.fragment.calendar;
                // The time is read from the fragment's calendar and is null when no calendar has
                // been set.
                Long time = cal != null ? cal.getTimeInMillis() : null;
                aq0.e((Object) time);

                // Built on every save, but stored only when no existing status matches; an update
                // changes the matched status instead.
                UserStatus newStatus = new UserStatus(groupSize,
                        ownerName,
                        ownerId,
                        type,
                        time,
                        this.fragment.seen,
                        this.fragment.mediaUrl,
                        this.fragment.caption,
                        this.fragment.backgroundColor,
                        this.fragment.fontId);

                if (this.fragment.statusGroup != null){
                    // The copy holds the same UserStatus objects as the group's list, so the
                    // in-place update below also changes the objects in the fragment's original
                    // list.
                    List<UserStatus> copy = new ArrayList<>(this.fragment.statusGroup.userStatusList);
                    // Look for the status being edited; update it in place or append the new one.
                    UserStatus userStatus = null;
                    Iterator<UserStatus> it = copy.iterator();
                    while (it.hasNext()) {
                        UserStatus item = it.next();
                        UserStatus edited = this.fragment.userStatus;
                        // Matched by id against fragment.userStatus; when no status is being
                        // edited, nothing matches and the new status is appended.
                        if (edited != null && item.id == edited.id) {
                            userStatus = item;
                            break;
                        }
                    }
                    if (userStatus == null) {
                        copy.add(newStatus);
                    }
                    else {
                        // Only content fields are overwritten, so the edited status keeps its id,
                        // owner name and owner id.
                        userStatus.type = type;
                        Calendar cal1 = this.fragment.calendar;
                        Long time1 = cal1 != null ? cal1.getTimeInMillis() : null;
                        aq0.e((Object) time1);
                        userStatus.time = time1;
                        userStatus.isSeen = this.fragment.seen;
                        userStatus.mediaUrl = this.fragment.mediaUrl;
                        userStatus.caption = this.fragment.caption;
                        userStatus.backgroundColor = this.fragment.backgroundColor;
                        userStatus.fontId = this.fragment.fontId;
                    }
                    // The existing group id is reused, so the written group carries the same
                    // statusId as the group being edited.
                    Integer groupId = this.fragment.statusGroup.statusId;
                    String name = this.fragment.contact != null ? this.fragment.contact.name : null;
                    if (name == null) {
                        name = this.fragment.statusGroup != null ? this.fragment.statusGroup.statusName : null;
                    }
                    String id = this.fragment.contact != null ? this.fragment.contact.phone : null;
                    if (id == null) {
                        id = this.fragment.statusGroup != null ? this.fragment.statusGroup.statusPhone : null;
                        aq0.e((Object) id);
                    }
                    // The picture comes from the contact's imgUri, or from the group's statusDpUri
                    // when that is null.
                    String background = this.fragment.contact != null ? this.fragment.contact.imgUri : null;
                    if (background == null) {
                        background = this.fragment.statusGroup != null ? this.fragment.statusGroup.statusDpUri : null;
                    }
                    StatusGroup statusGroup = new StatusGroup(groupId, name, id, background, copy);
                    ChatViewModel viewModel = MainActivity.viewModel;
                    DatabaseManager.getInstance().insertGroup(statusGroup);
                }
                else {
                    // With no existing group, a new group holding only this status is written with
                    // a null group id and the contact's details.
                    statusList.add(newStatus);
                    String name = this.fragment.contact != null ? this.fragment.contact.name : null;
                    String id = this.fragment.contact != null ? this.fragment.contact.phone : null;
                    aq0.e((Object) id);
                    String background = this.fragment.contact != null ? this.fragment.contact.imgUri : null;
                    StatusGroup statusGroup = new StatusGroup((Integer) null, name, id, background, statusList);
                    ChatViewModel viewModel = MainActivity.viewModel;
                    DatabaseManager.getInstance().insertGroup(statusGroup);
                }

                // Closes the editor once the write call has returned.
                this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            case 5: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                StatusEditFragment fragment = this.fragment;
                // Steps to the next color and wraps to 0 after the last one. Example: with 4
                // colors, index 3 goes to 0 and index 1 goes to 2.
                fragment.colorIndex = fragment.colorIndex == this.fragment.colorList.size() - 1 ? 0 : this.fragment.colorIndex + 1;

                EditorBinding binding = this.fragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                EditText editText = (EditText) binding.statusText;
                Object item = this.fragment.colorList.get(this.fragment.colorIndex);
                aq0.g(item, "colorList[colorIndex]");
                // The list value is used as a background resource for the status text, and the
                // same value is stored in backgroundColor so that a save records it.
                editText.setBackgroundResource(((Number) item).intValue());

                item = this.fragment.colorList.get(this.fragment.colorIndex);
                aq0.g(item, "colorList[colorIndex]");

                fragment = this.fragment;
                fragment.backgroundColor = ((Number) item).intValue();
                return;
            }
            default: {
                int ignored = StatusEditFragment.ZERO;
                aq0.h(this.fragment, "this$0");
                StatusEditFragment fragment = this.fragment;

                // Cycles through fontList with the same wrap-around as the colors.
                fragment.fontIndex = fragment.fontIndex == this.fragment.fontList.size() - 1 ? 0 : this.fragment.fontIndex + 1;
                Object item = this.fragment.fontList.get(this.fragment.fontIndex);

                aq0.g(item, "fontList[fontIndex]");
                // fontId is written first because the typeface load below reads it back from the
                // fragment.
                fragment.fontId = ((Number) item).intValue();

                // Below API 26 ResourcesCompat loads the typeface. Resources.getFont is only called
                // from API 26 on.
                Typeface font = Build.VERSION.SDK_INT < 26 ? ResourcesCompat.getFont(this.fragment.requireContext(), this.fragment.fontId) : this.fragment.getResources().getFont(this.fragment.fontId);

                EditorBinding binding = this.fragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                // The preview label and the status text both get the same typeface.
                TextView textView = (TextView) binding.fontText;
                textView.setTypeface(font);

                binding = this.fragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                EditText editText = (EditText) binding.statusText;
                editText.setTypeface(font);
            }
        }
    }
}
