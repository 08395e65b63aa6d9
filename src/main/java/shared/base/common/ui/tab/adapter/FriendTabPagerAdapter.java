/*
 * Feeds a fixed list of FriendTabFragment tabs to a ViewPager. Each position indexes the same list
 * for the page and for its title, so the list order is the tab order.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed, while the others stay
 * started.
 */
package shared.base.common.ui.tab.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import shared.base.common.ui.tab.FriendTabFragment;

/** The tabs of a doctor-friend screen in a ViewPager, titled by their fragments. */
public class FriendTabPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends FriendTabFragment> fragments;

    public FriendTabPagerAdapter(FragmentManager fragmentManager, List<? extends FriendTabFragment> fragments) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
