package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View binding's lookup (androidx.viewbinding.ViewBindings.findChildViewById, not served here):
 * the first view with the id below one of the root's children, or null.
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
}
