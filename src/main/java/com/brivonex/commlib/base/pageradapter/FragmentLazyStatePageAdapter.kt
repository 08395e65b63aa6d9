/*
 * Gives the same page and title lookup as the plain pager adapter, but on
 * FragmentStatePagerAdapter, which removes off-screen fragments and keeps only their saved state;
 * only the visible page reaches RESUMED.
 */
package com.brivonex.commlib.base.pageradapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.brivonex.commlib.base.LazyFragment

class FragmentLazyStatePageAdapter(
    fragmentManager: FragmentManager,
    val fragments: List<LazyFragment>,
    val titles: List<String>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): LazyFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): String {
        // titles must be at least as long as fragments, since getCount is taken from fragments
        // alone.
        return titles[position]
    }

}
