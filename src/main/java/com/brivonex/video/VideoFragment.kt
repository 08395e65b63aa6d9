/*
 * Shows three video lists (available, prepared and draft) as pages of a ViewPager under a tab bar,
 * with a collector count in the header. initView fills mFragments before building the pager
 * adapter, because the adapter is built over that list. The view model is created in initViewModel
 * and queried in lazyInit, which onResume also calls, so the count is requested again on every
 * resume. The relation fields are passed both to each list fragment and to the collector-list
 * route.
 */
package com.brivonex.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.utils.os.DensityUtil
import com.brivonex.video.databinding.VideoListActivityBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video.ui.VideoListFragment
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class VideoFragment : BaseBindingTitleFragment<VideoListActivityBinding>() {

    /**
     * Holds the pages in tab order, so an index here matches both the pager position and the title
     * at the same index in content.
     */
    val mFragments: MutableList<LazyFragment> = mutableListOf()
    private var mRelationType: String? = null
    private var mRelationId: String? = null
    private var mActivityTaskId: String? = null
    private lateinit var navigator: CommonNavigator
    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    private lateinit var mViewModel: VideoViewModel
    /**
     * Follows the page change listener and starts at 0, which matches the pager's default first
     * page.
     */
    private var mCurrentTab: Int = 0

    override fun initView() {
        // initFragments must run before initComponents, or the adapter would be created over an
        // empty list.
        baseRootDelegate.titleBar?.gone()
        initFragments()
        initComponents()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
    }

    override fun lazyInit() {
        // mViewModel is lateinit, so initViewModel must have run before this or the access throws.
        // The observation is tied to this fragment's lifecycle.
        mViewModel.getVideoCollectorList(1).observe(this) {
            handleResponse(it, {},{
                // The collector count is only shown when the response carries data
                it.data?.let { data ->
                    val number = data.total.toLong()
                    // For example, a total of 12 gives the title string followed by "(12)".
                    mBinding.tvCollectorNumber.text = "${getString(R.string.video_collection_list_title)}($number)"
                }
            })
        }
    }

    override fun initListener() {
        mBinding.tvCollector.clickDelay {
            val bundle = Bundle().apply {
                // These keys travel inside the "router_bundle" extra. Fields that are still null
                // are put as null values.
                putString("VIDEO_RELATION_ID", mRelationId)
                putString("VIDEO_RELATION_TYPE", mRelationType)
                putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
            }
            ARouter.getInstance().build("/video1/ui/VideoCollectorListActivity")
                    .withBundle("router_bundle", bundle).navigation()
        }
    }

    private fun initFragments() {
        // Clearing first stops the list from growing if initView runs again. The order AVAILABLE,
        // PREPARED, DRAFT must match the title order in initComponents.
        mFragments.clear()
        val mFragmentONLINE = VideoListFragment.newInstance("AVAILABLE", mRelationType, mRelationId, mActivityTaskId)
        val mFragmentTOBERELEASED = VideoListFragment.newInstance("PREPARED", mRelationType, mRelationId, mActivityTaskId)
        val mFragmentDRAFT = VideoListFragment.newInstance("DRAFT", mRelationType, mRelationId, mActivityTaskId)
        mFragments.add(mFragmentONLINE)
        mFragments.add(mFragmentTOBERELEASED)
        mFragments.add(mFragmentDRAFT)
    }


    private fun initComponents() {
        val content = arrayListOf<String>(getString(R.string.video_released_title), getString(R.string.video_to_be_release_title), getString(R.string.video_draft_title))
        val mAdapter = FragmentLazyPagerAdapter(childFragmentManager, mFragments, content)
        mBinding.viewPager.adapter = mAdapter
        // A limit of 3 with three pages keeps every page alive while the user switches tabs.
        mBinding.viewPager.offscreenPageLimit = content.size
        navigator = CommonNavigator(requireContext())
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val titleView = BadgeTextSizePagerTitleView(context, 14f, 14f)
                titleView.setSelectedColor(getColors(R.color.C_2D2D2D))
                titleView.setNormalColor(getColors(R.color.C_999999))
                // Positions beyond the title list keep a title view with no text.
                if (position < content.size) {
                    titleView.setText(content[position])
                }
                titleView.setOnClickListener {
                    // Moving the pager fires onPageSelected, which then animates the indicator, so
                    // the click handler needs no separate indicator call.
                    mBinding.viewPager.currentItem = position
                }
                badgePagerTitleView.setInnerPagerTitleView(titleView)
                return badgePagerTitleView
            }

            override fun getCount(): Int = content.size


            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, here 11dp wide and 2dp high,
                // rather than at the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dip2px(requireContext(), 11f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(requireContext(), 2f).toFloat()
                indicator.setColors(getColors(R.color.C_423BB8))
                return indicator
            }
        }
        mBinding.tabLayout.navigator = navigator
        // The helper moves the tab indicator when handlePageSelected is called, using an overshoot
        // tension of 2.0 over 300 ms.
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        lazyInit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go on only while the first (available) tab is selected. A result that arrives
        // while the draft tab (2) is shown is not forwarded to any page.
        if (mCurrentTab == 0) {
            mFragments[mCurrentTab].onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reports false to the base class for its net-layout option.
     */
    override fun supportNetLayout() = false

}
