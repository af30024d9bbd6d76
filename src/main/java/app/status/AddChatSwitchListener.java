/*
 * Copies three switches of the add-chat form into AddChatFragment as they change. Each branch sets
 * the fragment's own flag. For online and last seen it also sets the same flag on the chat record
 * when one exists, so a later save sees the current choice either way. The last-seen branch also
 * enables or disables the time and date views, and any switch_ outside 0 to 2 matches no case and
 * does nothing.
 */
package app.status;

import android.widget.CompoundButton;

import com.galnorio.WhatsUp.databinding.AddChatBinding;
import com.galnorio.WhatsUp.database.entities.ChatRecord;

import com.google.android.gms.internal.ads.aq0;

/**
 * One listener class serves several controls; switch_ picks the branch and target must match it:
 * an AddChatFragment for 0 to 2, or the cast throws ClassCastException. (The Material Chip's own
 * forwarding that was merged in here as the other values is the library's.)
 */
public final class AddChatSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The switch this listener serves.
     * - 0: Online status
     * - 1: Last seen
     * - 2: Typing
     */
    public final int switch_;
    /**
     * Kept as Object and cast again in each branch.
     */
    public final Object target;

    public AddChatSwitchListener(int type, Object f) {
        this.switch_ = type;
        this.target = f;
    }

    /**
     * isChecked is the switch's new state and is written through unchanged.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int type;
        Object f;
        switch (this.switch_) {
            case 0:
                f = this.target;
                type = AddChatFragment.ZERO;
                aq0.h((AddChatFragment) f, "this$0");
                ChatRecord chatRecord = ((AddChatFragment) f).chat;
                // The chat record is optional. The fragment flag is set either way, so the choice
                // is kept even before a record exists.
                if (chatRecord != null) {
                    chatRecord.isOnline = isChecked;
                }
                ((AddChatFragment) f).isOnline = isChecked;
                return;
            case 1:
                f = this.target;
                type = AddChatFragment.ZERO;
                aq0.h((AddChatFragment) f, "this$0");
                ChatRecord chatRecord2 = ((AddChatFragment) f).chat;
                if (chatRecord2 != null) {
                    // Same pattern as the online branch: the record first, then the fragment flag.
                    chatRecord2.isLastSeenVisible = isChecked;
                }
                ((AddChatFragment) f).showLastSeen = isChecked;
                // Both last-seen pickers follow the switch, so time and date can be edited only
                // while last seen is shown. A null binding at either read ends in a
                // NullPointerException.
                AddChatBinding addChatBinding = ((AddChatFragment) f).binding;
                if (addChatBinding == null) {
                    aq0.z("b");
                    throw null;
                }
                // setEnabled only changes whether the views respond; the time and date they show
                // stay as they were.
                addChatBinding.addChatTimeTv.setEnabled(isChecked);
                AddChatBinding addChatBinding2 = ((AddChatFragment) f).binding;
                if (addChatBinding2 != null) {
                    addChatBinding2.addChatDateTv.setEnabled(isChecked);
                    return;
                } else {
                    aq0.z("b");
                    throw null;
                }
            case 2:
                f = this.target;
                type = AddChatFragment.ZERO;
                aq0.h((AddChatFragment) f, "this$0");
                ((AddChatFragment) f).isTyping = isChecked;
                return;
        }
    }
}
