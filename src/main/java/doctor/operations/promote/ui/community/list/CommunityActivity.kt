/*
 * Builds a three-tab screen of community activity lists, each tab a CommunityFragment created with
 * its own status argument ("1", "2" or "3"). initView must call initFragments before
 * initComponents, because the pager adapter is handed the filled mFragments list. The ViewPager
 * and the MagicIndicator tab strip are joined by hand in both directions: a title click sets the
 * pager's current item, and the pager's page-selected callback goes through
 * FragmentContainerHelper, which moves the indicator line.
 */
package doctor.operations.promote.ui.community.list

import android.content.Context
import android.view.animation.OvershootInterpolator

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.utils.os.DensityUtil

import doctor.operations.promote.R
import doctor.operations.promote.databinding.PromoteActivityCommunityBinding

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

@Route(path = "/promote/CommunityActivity", extras =100)
class CommunityActivity : BaseBindingTitleActivity<PromoteActivityCommunityBinding>(){
    /**
     * Set to the pager position in onPageSelected; starts at 0, the first tab.
     */
    private var mCurrentTab = 0
    lateinit var navigator: CommonNavigator
    lateinit var mFragmentContainerHelper: FragmentContainerHelper
    /**
     * Index order must match the titles list in initComponents, since the adapter pairs fragment i
     * with title i.
     */
    private val mFragments: MutableList<LazyFragment> = ArrayList()
    override fun initViewModel() {

    }


    override fun supportNetLayout() = false

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("社区活动")
        initFragments()
        initComponents()
    }
    private fun initFragments() {
        // Clearing first keeps a second call from adding a second set of three fragments.
        mFragments.clear()
        val notJoinedFragment = CommunityFragment.newInstance("1")
        val joiningFragment = CommunityFragment.newInstance("2")
        val endedFragment = CommunityFragment.newInstance("3")
        mFragments.add(notJoinedFragment)
        mFragments.add(joiningFragment)
        mFragments.add(endedFragment)
    }

    private fun initComponents() {
        val titles = arrayListOf("待参与", "参与中", "已结束")
        val adapter: FragmentLazyPagerAdapter =@Suppress("DEPRECATION")
        FragmentLazyPagerAdapter(supportFragmentManager, mFragments, titles)
        mBinding.viewPager!!.adapter = adapter
        // With three pages and a limit of 3, every page stays attached, so switching tabs never
        // destroys a fragment or its loaded list.
        mBinding.viewPager!!.offscreenPageLimit = titles.size
        navigator = CommonNavigator(this)
        // In adjust mode the navigator divides its width evenly among the titles instead of
        // scrolling them.
        navigator.adjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgeTitleView: BadgePagerTitleView =
                    BadgePagerTitleView(context)
                val titleView: BadgeTextSizePagerTitleView =
                    BadgeTextSizePagerTitleView(context, 14f,14f)
                titleView.selectedColor = getColors(R.color.C_2D2D2D)
                titleView.normalColor = getColors(R.color.C_999999)
                // Guards against an index beyond the titles list; the title text is then left
                // unset.
                if (index < titles.size) {
                    titleView.text = titles[index]
                }
                titleView.setOnClickListener {
                   mBinding.viewPager!!.setCurrentItem(index)
                }
                // The text title is wrapped in a badge container, which is the view actually
                // returned to the navigator.
                badgeTitleView.innerPagerTitleView = titleView
                return badgeTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator =
                    LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth below (11dp) instead of
                // matching the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth =
                    DensityUtil.dip2px(this@CommunityActivity, 11f).toFloat()
                indicator.lineHeight =
                    DensityUtil.dip2px(this@CommunityActivity, 2f).toFloat()
                indicator.setColors(getColors(R.color.C_423BB8))
                return indicator
            }
        }
        mBinding.tabLayout.navigator = navigator
        // The helper animates the indicator with the overshoot interpolator over 300 ms whenever
        // handlePageSelected is called.
        mFragmentContainerHelper =
            FragmentContainerHelper(mBinding.tabLayout)
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)
        // This listener is the only link from pager to tab strip; it forwards selections only, not
        // scroll offsets, so the indicator moves once a page is selected rather than following a
        // drag.
        mBinding.viewPager!!.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })
    }
    override fun initData() {
    }

    override fun initListener() {
    }

}
