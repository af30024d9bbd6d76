/*
 * Stores the first group of each delivered list in the fragment's statusGroup, replacing whatever
 * was there before. A null or empty list sets it to null, and any further groups in the list are
 * ignored.
 */
package app.status;

import androidx.lifecycle.Observer;

import com.galnorio.WhatsUp.database.entities.StatusGroup;

import java.util.List;

/**
 * Gives StatusEditFragment the status group it saves into: the group of the contact (0) or of the
 * status being edited (1), or null when there is none yet.
 */
public final class ObserverCallback implements Observer<List<StatusGroup>> {
    public final StatusEditFragment fragment;
    public final int source;

    public ObserverCallback(StatusEditFragment fragment, int source) {
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public final void onChanged(List<StatusGroup> groups) {
        fragment.statusGroup = groups == null || groups.isEmpty() ? null : groups.get(0);
    }
}
