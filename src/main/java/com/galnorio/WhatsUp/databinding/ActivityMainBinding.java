/*
 * Inflates or binds the activity_main layout and exposes its search view, tabs, title, toolbar and
 * pager as fields. Every path ends in bind, which looks each view up once and fails fast if one is
 * missing.
 */
package com.galnorio.WhatsUp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.galnorio.WhatsUp.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_main (MainActivity). */
public final class ActivityMainBinding {
    /**
     * Kept private and read through getRoot; it is cast from the inflated root, so that root must
     * be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final SearchView chatSearchView;
    public final TabLayout tabs;
    public final TextView title;
    public final Toolbar toolbarMainActivity;
    public final ViewPager2 viewPager;

    private ActivityMainBinding(LinearLayout rootView, SearchView chatSearchView, TabLayout tabs,
            TextView title, Toolbar toolbarMainActivity, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.chatSearchView = chatSearchView;
        this.tabs = tabs;
        this.title = title;
        this.toolbarMainActivity = toolbarMainActivity;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and adds the view itself when asked, so parent must be non-null
     * whenever attachToParent is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the five views in constructor order; a missing one throws before any binding is
     * built.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((LinearLayout) rootView,
                find(rootView, R.id.chat_search_view, "chatSearchView"),
                find(rootView, R.id.tabs, "tabs"),
                find(rootView, R.id.title, "title"),
                find(rootView, R.id.toolbar_main_activity, "toolbarMainActivity"),
                find(rootView, R.id.view_pager, "viewPager"));
    }

    /**
     * The cast is only checked where the result is assigned, so a view of the wrong type throws
     * ClassCastException in bind rather than here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
