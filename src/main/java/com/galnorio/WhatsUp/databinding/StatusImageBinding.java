/*
 * Binds one image status page: a FrameLayout root holding the image and its caption. inflate does
 * the inflation and both lookups itself; there is no separate bind method.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnorio.WhatsUp.R;

/** The view binding of status_image_view, the page an image status shows on in StatusViewFragment. */
public final class StatusImageBinding {
    public final FrameLayout root;
    public final ImageView mediaView;
    public final TextView captionView;

    public StatusImageBinding(FrameLayout root, ImageView mediaView, TextView captionView) {
        this.root = root;
        this.mediaView = mediaView;
        this.captionView = captionView;
    }

    public static StatusImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through, so when it is true LayoutInflater returns the
        // parent and the FrameLayout cast and the lookups apply to the parent instead.
        View root = inflater.inflate(R.layout.status_image_view, parent, attachToParent);
        // The lookups are not checked; a missing id leaves that field null.
        return new StatusImageBinding((FrameLayout) root, root.findViewById(R.id.status_view_image),
                root.findViewById(R.id.status_view_image_caption));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
