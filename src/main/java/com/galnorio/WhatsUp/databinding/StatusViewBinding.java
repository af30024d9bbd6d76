/*
 * Binds the status viewer's frame: the container for the story, the poster's name and time, and
 * two bottom layouts, one showing a view count and the other a reply bar. inflate inflates the
 * layout and passes six findViewById results straight to the constructor, which stores them.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnorio.WhatsUp.R;

/** The view binding of fragment_status_view (StatusViewFragment). */
public final class StatusViewBinding {
    public final ConstraintLayout root;
    /** status_view_container, where the StoryView goes. */
    public final ConstraintLayout container;
    public final TextView nameText;
    public final TextView timeText;
    /** status_view_my_layout, the seen count under one's own statuses. */
    public final LinearLayout myStatusLayout;
    /**
     * Sits alongside myStatusLayout; the view count it shows belongs to one's own statuses.
     */
    public final TextView viewCountText;
    /** status_view_other_layout, the reply bar under other people's statuses. */
    public final LinearLayout otherStatusLayout;

    public StatusViewBinding(ConstraintLayout root, ConstraintLayout container, TextView nameText, TextView timeText,
            LinearLayout myStatusLayout, TextView viewCountText, LinearLayout otherStatusLayout) {
        this.root = root;
        this.container = container;
        this.nameText = nameText;
        this.timeText = timeText;
        this.myStatusLayout = myStatusLayout;
        this.viewCountText = viewCountText;
        this.otherStatusLayout = otherStatusLayout;
    }

    public static StatusViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent makes the inflater return the parent, and the cast and lookups
        // then run on it.
        View root = inflater.inflate(R.layout.fragment_status_view, parent, attachToParent);
        // Arguments are matched by position, and nameText and timeText are both TextViews, so
        // swapping their ids compiles and only shows on screen; missing ids leave null fields.
        return new StatusViewBinding((ConstraintLayout) root, root.findViewById(R.id.status_view_container),
                root.findViewById(R.id.status_view_name), root.findViewById(R.id.status_view_time),
                root.findViewById(R.id.status_view_my_layout), root.findViewById(R.id.status_view_count),
                root.findViewById(R.id.status_view_other_layout));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
