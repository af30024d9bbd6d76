package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewbinding.ViewBindings (the view-binding runtime, which no registry
 * serves), under the name the call screens use. Only findChildViewById is called, also as find
 * (the name the call editor uses) and findChild (the caption editor's).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            T view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** findChildViewById, as the call editor (CallEditFragment) calls it. */
    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** findChildViewById, as the caption editor (PhotoCaptionFragment) calls it. */
    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
