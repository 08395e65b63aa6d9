/*
 * Shows three tabbed pages of community lists, each page a CommunityListFragment created with the
 * status string "1", "2" or "3". initView fills the titles and fragments lists in the same order,
 * adds one tab per title, gives the fragments to a FriendTabPagerAdapter on the ViewPager, and
 * links the tabs and the pager so they stay in step. initData only makes the title bar's left icon
 * close the screen.
 */
package doctor.operations.promote.ui

import androidx.viewpager.widget.ViewPager
import app.operations.promote.community.fragment.CommunityListFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.brivonex.doctor.commonlibrary.ui.BaseCommonFragmentActivity
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar
import com.brivonex.doctor.commonlibrary.widgets.EnhanceTabLayout
import doctor.operations.promote.R
import lib.common.base.ui.fragment.FriendTabFragment
import lib.common.base.ui.fragment.adapter.FriendTabPagerAdapter

@Route(path = "/promote/CommunityActivity", extras = 299)
class CommunityActivity : BaseCommonFragmentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.promote_activity_community
    }

    override fun initData() {
        val title: DoctorTitleBar = findViewById(R.id.title_bar)
        title.commonLeftIv.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // Titles are paired with fragments by position, so this order must match the fragment
        // order below.
        titles.add("待参与")
        titles.add("参与中")
        titles.add("已结束")

        // Page i shows the fragment at index i, so reordering these lines moves each list under a
        // different tab title.
        fragments.add(CommunityListFragment.newInstance("1"))
        fragments.add(CommunityListFragment.newInstance("2"))
        fragments.add(CommunityListFragment.newInstance("3"))

        for (title in titles) {
            findViewById<EnhanceTabLayout>(R.id.tab_layout)?.addTab(title)
        }

        pageAdapter = FriendTabPagerAdapter(supportFragmentManager, fragments)

        findViewById<ViewPager>(R.id.view_pager)?.adapter = pageAdapter
        // The limit equals the tab count (3), so every page stays loaded and none is rebuilt when
        // the user switches tabs.
        findViewById<ViewPager>(R.id.view_pager)?.offscreenPageLimit = titles.size
        // This listener moves the tab selection when the pager is swiped; the setupWithViewPager
        // call below further links the tab layout to the same pager.
        findViewById<ViewPager>(R.id.view_pager)?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(findViewById<EnhanceTabLayout>(R.id.tab_layout)?.getTabLayout()))

        findViewById<EnhanceTabLayout>(R.id.tab_layout)
                ?.setupWithViewPager(findViewById(R.id.view_pager))
        // Opens on the first tab.
        findViewById<ViewPager>(R.id.view_pager).currentItem = 0
    }

    private var pageAdapter: FriendTabPagerAdapter? = null

    private val fragments = ArrayList<FriendTabFragment>()

    private val titles = ArrayList<String>()




}
