/*
 * Binds one video status page: a FrameLayout root with a VideoView and a caption. inflate inflates
 * the layout and looks up both children directly, with no bind method and no check that they were
 * found.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.galnorio.WhatsUp.R;

/** The view binding of status_video_view, the page a video status plays on in StatusViewFragment. */
public final class StatusVideoBinding {
    public final FrameLayout root;
    public final VideoView mediaView;
    public final TextView captionView;

    public StatusVideoBinding(FrameLayout root, VideoView mediaView, TextView captionView) {
        this.root = root;
        this.mediaView = mediaView;
        this.captionView = captionView;
    }

    public static StatusVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater returns the parent, so the FrameLayout cast
        // then targets the parent rather than the layout root.
        View root = inflater.inflate(R.layout.status_video_view, parent, attachToParent);
        // A missing view gives null in its field instead of an error; a view of another class
        // fails here through the VideoView and TextView parameter types.
        return new StatusVideoBinding((FrameLayout) root, root.findViewById(R.id.status_view_video),
                root.findViewById(R.id.status_view_video_caption));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
