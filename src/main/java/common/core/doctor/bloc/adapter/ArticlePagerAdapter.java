/*
 * Serves the given fragments to a ViewPager in list order; getCount and getItem read the same
 * list, which is kept rather than copied.
 */
package common.core.doctor.bloc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import common.core.doctor.bloc.BlocListFragment;

/** The article tabs of BlocArticleListActivity, one fragment a page in list order. */
public class ArticlePagerAdapter extends FragmentPagerAdapter {

    private final List<BlocListFragment> fragments;

    public ArticlePagerAdapter(FragmentManager fm, List<BlocListFragment> fragments) {
        // Only the page on screen is resumed; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
