/*
 * Shows videos in three lazily loaded tabs (released, to be released, draft) under a tab strip,
 * plus a collection entry that displays a count. initView reads the relation and task ids from the
 * routed extras bundle, then builds the fragments and wires the pager to the navigator. The ids
 * must be read before initFragments, because each fragment receives them when it is created.
 * initData runs on every resume to refetch the collection count and replaces the previous
 * observer. The title bar's right icon and the collector label both route to other screens
 * carrying the same ids.
 */
package com.brivonex.video.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.os.DensityUtil
import com.brivonex.video.R
import com.brivonex.video.databinding.VideoListActivityBinding
import com.brivonex.video.net.VideoViewModel
import com.brivonex.video_export.constant.VideoClickEvent
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

@Route(path = "/video1/ui/VideoListActivity", extras = 100)
class VideoListActivity : BaseBindingTitleActivity<VideoListActivityBinding>() {

    lateinit var mViewModel: VideoViewModel
    lateinit var mFragmentContainerHelper: FragmentContainerHelper
    /**
     * Tab order matters: index 0 is AVAILABLE, 1 PREPARED and 2 DRAFT, matching the titles in
     * initComponents and the tab-0 check in onActivityResult.
     */
    val mFragments: MutableList<LazyFragment> = mutableListOf()
    /**
     * Tracks the pager's selected page and is updated only from onPageSelected, so it stays 0
     * until the user switches tabs.
     */
    var mCurrentTab = 0
    lateinit var navigator: CommonNavigator
    /**
     * Holds the LiveData from the last count request so initData can detach its observer before
     * requesting again; without this, each resume would stack another observer writing the same
     * label.
     */
    private var mCollectorLiveData: LiveData<*>? = null

    /**
     * These ids stay null unless the routed bundle supplies them, and they are passed to every tab
     * fragment and to both outgoing routes.
     */
    var mRelationId: String? = null
    var mRelationType: String? = null
    var mActivityTaskId: String? = null

    /**
     * Set by the router injector from the intent's "router_bundle" Parcelable extra; it is null
     * when the caller sent none.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.getTitleBar()?.run {
            setTitle(getString(R.string.video_list_title))
            setRightIcon(getDrawables(R.mipmap.video_add_icon))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    // Forwards the current ids together with a fixed source marker to the upload
                    // screen.
                    val bundle = Bundle().apply {
                        putString("VIDEO_RELATION_ID", mRelationId)
                        putString("VIDEO_RELATION_TYPE", mRelationType)
                        putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
                        putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_VIDEO")
                    }
                    ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity").withBundle("router_bundle", bundle).navigation()
                    VideoClickEvent.INSTANCE.videoChooseType()
                }

            })
        }

        // Each id is overwritten only when its key is present, so a missing key keeps the field's
        // prior value (null on first creation). These reads must come before initFragments, which
        // hands the ids to newInstance.
        extras?.getString("VIDEO_RELATION_ID")?.let { mRelationId = it }
        extras?.getString("VIDEO_ACTIVITY_TASK_ID")?.let { mActivityTaskId = it }
        extras?.getString("VIDEO_RELATION_TYPE")?.let { mRelationType = it }

        initFragments()
        initComponents()
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    override fun initData() {
        mCollectorLiveData?.removeObservers(this)
        // Requests page 1 of the collection list but uses only its total; for example, a total of
        // 12 shows the title followed by "(12)".
        mViewModel.getVideoCollectorList(1)
            .also { mCollectorLiveData = it }
            .observe(this) { response ->
                handleResponse(response = response, star = {
                }, suc = {
                    response.data?.let { data ->
                        mBinding.tvCollectorNumber.setText(getString(R.string.video_collection_list_title) + "(${data.total.toLong()})")
                    }
                })
            }

    }

    override fun initListener() {
        clickDelay(mBinding.tvCollector) {
            val bundle = Bundle().apply {
                putString("VIDEO_RELATION_ID", mRelationId)
                putString("VIDEO_RELATION_TYPE", mRelationType)
                putString("VIDEO_ACTIVITY_TASK_ID", mActivityTaskId)
            }
            ARouter.getInstance().build("/video1/ui/VideoCollectorListActivity").withBundle("router_bundle", bundle).navigation()
        }
    }

    private fun initFragments() {
        // Clearing first keeps exactly three entries if this method runs again.
        mFragments.clear()
        val availableFragment = VideoListFragment.newInstance("AVAILABLE", mRelationType, mRelationId, mActivityTaskId)
        val prepareFragment = VideoListFragment.newInstance("PREPARED", mRelationType, mRelationId, mActivityTaskId)
        val draftFragment = VideoListFragment.newInstance("DRAFT", mRelationType, mRelationId, mActivityTaskId)
        mFragments.add(availableFragment)
        mFragments.add(prepareFragment)
        mFragments.add(draftFragment)
    }

    private fun initComponents() {
        val mDataList = arrayListOf(
            getString(R.string.video_released_title),
            getString(R.string.video_to_be_release_title),
            getString(R.string.video_draft_title)
        )
        val mAdapter = FragmentLazyPagerAdapter(supportFragmentManager, mFragments, mDataList)
        mBinding.viewPager.adapter = mAdapter
        // The limit equals the tab count of 3, so once created, every page stays attached and
        // switching tabs does not destroy it.
        mBinding.viewPager.offscreenPageLimit = mDataList.size
        navigator = CommonNavigator(this).apply {
            // Adjust mode spreads the three titles evenly across the strip width instead of
            // letting them scroll.
            isAdjustMode = true
        }

        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = BadgeTextSizePagerTitleView(context, 14f, 14f)
                simplePagerTitleView.selectedColor = getColors(R.color.C_2D2D2D)
                simplePagerTitleView.normalColor = getColors(R.color.C_999999)
                // Guards against an index past the titles list, leaving the text empty instead of
                // throwing.
                if (index < mDataList.size)
                    simplePagerTitleView.text = mDataList[index]
                // Tapping a title only moves the pager; the page-change listener below then
                // updates the strip.
                simplePagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY gives the line a fixed size of 11 dp by 2 dp, converted to pixels
                // for the screen density.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dip2px(this@VideoListActivity, 11F).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(this@VideoListActivity, 2F).toFloat()
                indicator.setColors(getColors(R.color.C_423BB8))
                return indicator
            }
        }
        mBinding.tabLayout.navigator = navigator
        // The helper animates the strip's selection from pager events, over 300 ms with an
        // overshoot tension of 2.0.
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)

        // Only onPageSelected is forwarded, so the indicator animates on selection rather than
        // following scroll offsets during a drag.
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the collection count whenever the screen returns to the foreground, for
        // example after coming back from the collection screen.
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach a fragment only while the first (AVAILABLE) tab is selected; on the other
        // tabs they go no further than the base class.
        if (mCurrentTab == 0) {
            mFragments[mCurrentTab].onActivityResult(requestCode, resultCode, data)
        }
    }

}
