/*
 * Turns a checked radio button of the message editor into the string MessageEditFragment saves.
 * Each kind compares checkedId with its group's buttons one by one, re-reading binding before
 * every comparison. On a match it writes the text into one field (sendStatus, mediaStatus or
 * voiceStatus), which saveEdit reads later. An ID that matches no button returns and leaves the
 * field as it was. kind must match the group the listener is set on, as onViewCreated pairs them,
 * and a kind outside 0 to 3 does nothing.
 */
package app.status;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.aq0;

import com.galnorio.WhatsUp.databinding.MessageEditBinding;

/**
 * The message editor's radio groups (kinds 0 to 3, as they were in CheckedChangeListener): 0 the
 * status, 1 the image and 2 the video download state, 3 the voice download state.
 */
public final class MessageEditCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public MessageEditCheckedListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int kind = this.kind;
        // "STILL_DOWN" is the fallback for the download groups. It is kept only when the
        // still-down button is checked, because any unmatched ID returns first.
        String state = "STILL_DOWN";
        Fragment fragment = this.fragment;
        // kind tells which radio group this listener belongs to
        switch (kind) {
            case 0: {
                // The fragment must be a MessageEditFragment, or the cast throws
                // ClassCastException; every kind casts the same way.
                MessageEditFragment messageEditFragment = (MessageEditFragment) fragment;
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                // binding is set in onCreateView, so a null here means the view is gone, and the
                // branch ends in a throw before any field changes.
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                String status;
                // Worked case: checking notDeliveredRadio fails the READ test, matches the second
                // test, and sets sendStatus to "NOT_DELIVERED".
                if (checkedId == binding.readRadio.getId()) {
                    status = "READ";
                } else {
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    if (checkedId == binding.notDeliveredRadio.getId()) {
                        status = "NOT_DELIVERED";
                    } else {
                        binding = messageEditFragment.binding;
                        if (binding == null) {
                            aq0.z("b");
                            throw null;
                        }
                        // The strings written here are the ones onViewCreated compares to pick the
                        // seeded button, so they must match the stored values exactly.
                        if (checkedId == binding.deliveredRadio.getId()) {
                            status = "DELIVERED";
                        } else {
                            binding = messageEditFragment.binding;
                            if (binding == null) {
                                aq0.z("b");
                                throw null;
                            }
                            // An ID matching none of the four buttons returns without touching
                            // messageStatus. This includes -1, which a cleared group reports.
                            if (checkedId != binding.waitingRadio.getId()) {
                                return;
                            }
                            status = "WAITING";
                        }
                    }
                }
                // This replaces the status seeded from the stored message; saveEdit stores
                // whatever is here at save time.
                messageEditFragment.sendStatus = status;
                return;
            }
            case 1: {
                MessageEditFragment messageEditFragment = (MessageEditFragment) fragment;
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                // Image group: imageNotDownRadio gives "NOT_DOWN", and imageStillDownRadio keeps
                // the initial "STILL_DOWN".
                if (checkedId == binding.imageDownloadedRadio.getId()) {
                    state = "DOWNLOADED";
                } else {
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // A miss on DOWNLOADED falls to NOT_DOWN, then to the still-down test below.
                    if (checkedId == binding.imageNotDownRadio.getId()) {
                        state = "NOT_DOWN";
                    } else {
                        binding = messageEditFragment.binding;
                        if (binding == null) {
                            aq0.z("b");
                            throw null;
                        }
                        if (checkedId != binding.imageStillDownRadio.getId()) {
                            return;
                        }
                    }
                }
                // Kinds 1 and 2 both write mediaDownloadState, so the image and video groups share
                // one value and the last change wins. Voice has its own field.
                messageEditFragment.mediaStatus = state;
                return;
            }
            case 2: {
                MessageEditFragment messageEditFragment = (MessageEditFragment) fragment;
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                // onViewCreated seeds only the video group or only the image group, chosen by the
                // media extension, yet listeners stay attached to both.
                if (checkedId == binding.videoDownloadedRadio.getId()) {
                    state = "DOWNLOADED";
                } else {
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    if (checkedId == binding.videoNotDownRadio.getId()) {
                        state = "NOT_DOWN";
                    } else {
                        binding = messageEditFragment.binding;
                        if (binding == null) {
                            aq0.z("b");
                            throw null;
                        }
                        // A cleared video group reports -1, which fails all three tests and
                        // returns.
                        if (checkedId != binding.videoStillDownRadio.getId()) {
                            return;
                        }
                    }
                }
                // The video group writes the same mediaStatus as the image group. saveEdit also
                // uses mediaStatus for view-once media, so when a message has both parts, one
                // choice here sets both.
                messageEditFragment.mediaStatus = state;
                return;
            }
            case 3: {
                MessageEditFragment messageEditFragment = (MessageEditFragment) fragment;
                int defaultIndex = MessageEditFragment.DEFAULT_INDEX;
                aq0.h(messageEditFragment, "this$0");
                MessageEditBinding binding = messageEditFragment.binding;
                if (binding == null) {
                    aq0.z("b");
                    throw null;
                }
                // Voice has its own buttons and field, so its choice never mixes with the photo or
                // video state.
                if (checkedId == binding.voiceDownloadedRadio.getId()) {
                    state = "DOWNLOADED";
                } else {
                    binding = messageEditFragment.binding;
                    if (binding == null) {
                        aq0.z("b");
                        throw null;
                    }
                    // Worked case: checking voiceDownloadedRadio gives voiceStatus "DOWNLOADED",
                    // while voiceStillDownRadio leaves state at "STILL_DOWN".
                    if (checkedId == binding.voiceNotDownRadio.getId()) {
                        state = "NOT_DOWN";
                    } else {
                        binding = messageEditFragment.binding;
                        if (binding == null) {
                            aq0.z("b");
                            throw null;
                        }
                        if (checkedId != binding.voiceStillDownRadio.getId()) {
                            return;
                        }
                    }
                }
                // saveEdit reads voiceStatus only for a message with a voice part.
                messageEditFragment.voiceStatus = state;
                return;
            }
            default:
                return;
        }
    }
}
