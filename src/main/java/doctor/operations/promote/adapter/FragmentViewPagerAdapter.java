/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles. Both lists are
 * kept by reference in public fields, and the fragment list sets the page count.
 */
package doctor.operations.promote.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import doctor.operations.promote.BaseOperationsFragment;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    public List<BaseOperationsFragment> data;
    public List<String> title;

    public FragmentViewPagerAdapter(FragmentManager fm, List<BaseOperationsFragment> data, List<String> title) {
        super(fm);
        this.data = data;
        this.title = title;

    }

    @Override
    public Fragment getItem(int i) {

        return data.get(i);
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles repeat when there are fewer titles than pages: with 3 titles, position 4 shows
        // title 1. An empty title list makes the modulo throw ArithmeticException.
        return title.get(position % title.size());
    }


}
