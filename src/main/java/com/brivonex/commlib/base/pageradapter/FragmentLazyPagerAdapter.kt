/*
 * Supplies a fixed list of LazyFragment pages and their titles to a ViewPager through
 * FragmentPagerAdapter; once a fragment is created it stays in the FragmentManager, and with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package com.brivonex.commlib.base.pageradapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brivonex.commlib.base.LazyFragment

class FragmentLazyPagerAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<LazyFragment>,
    val titles: List<String>
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): LazyFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): String {
        // titles needs an entry for every fragment index, or this throws
        // IndexOutOfBoundsException.
        return titles[position]
    }

}
