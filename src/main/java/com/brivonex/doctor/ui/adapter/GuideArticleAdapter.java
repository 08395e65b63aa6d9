/*
 * Serves the given fragments to a ViewPager by position, and the page count is the list size.
 */
package com.brivonex.doctor.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a tabbed screen, one fragment per tab, in list order. */
public class GuideArticleAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public GuideArticleAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour only the page on screen is resumed; the other pages stay at most in
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Kept by reference, so the list sets the page order and count.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
