/*
 * Exposes a ViewPager2 through the PagerCallback type and keeps it in a field typed as ViewGroup.
 */
package app.chat.click;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.pager.PagerCallback;

public final class ViewPagerHolder implements PagerCallback {
    public final ViewGroup pager;

    public ViewPagerHolder(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }
}
