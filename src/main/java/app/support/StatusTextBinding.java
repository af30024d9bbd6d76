/*
 * Inflates status_text_view once and keeps typed references to its root, its container and its
 * text view, so callers reach them without their own lookups.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;

/** The view binding of status_text_view, the page a text status shows on in StatusViewFragment. */
public final class StatusTextBinding {
    public final FrameLayout root;
    /** The root (status_view_text_container), coloured with the status's background. */
    public final FrameLayout textContainer;
    /** status_view_text, the status's text. */
    public final TextView statusViewCustomViewTextView;

    public StatusTextBinding(FrameLayout root, FrameLayout textContainer, TextView statusViewCustomViewTextView) {
        this.root = root;
        this.textContainer = textContainer;
        this.statusViewCustomViewTextView = statusViewCustomViewTextView;
    }

    public static StatusTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.status_text_view, parent, attachToParent);
        // The inflated view is cast to FrameLayout, and both children are looked up under it by
        // id. findViewById returns null for an id the layout lacks, so such a layout gives a
        // binding with a null field rather than an error.
        return new StatusTextBinding((FrameLayout) root, root.findViewById(R.id.status_view_text_container),
                root.findViewById(R.id.status_view_text));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
