/*
 * Runs a live-stream list screen with an auto-looping banner over two lazily loaded tab pages, one
 * for forecasts and one for reviews. The router bundle supplies a tag id and subject name, and
 * both are passed to the banner request and to both fragments. Banner data is loaded into one
 * shared list that the adapter, the page listener and the click listener all index by position.
 * App-bar offset callbacks track whether the banner is on screen: they swap the header icons and
 * decide when exposure events are sent. Tab state is kept in step across the pager, the indicator
 * helper and an EventBus handler.
 */
package com.brivonex.live.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment.STYLE_NORMAL
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.widget.TextSizePagerTitleView
import com.brivonex.jump.JumpUtil
import com.brivonex.live.R
import com.brivonex.live.data.LiveBannerData
import com.brivonex.live.databinding.LiveActivityBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.ui.livelist.adapter.LiveBannerAdapter
import com.brivonex.live.ui.livelist.fragment.ForecastFragment
import com.brivonex.live.ui.livelist.fragment.ReviewFragment
import com.brivonex.live.ui.share.ShareLiveListDialog
import com.brivonex.live_export.constant.LiveClickEvent
import com.brivonex.live_export.data.LiveListItemData
import com.brivonex.live_export.event.CheckLiveTabEvent
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.os.DensityUtil
import com.brivonex.wechat_export.data.ShareDialogData
import com.youth.banner.listener.OnPageChangeListener
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/live/LiveActivity", extras = 100)
class LiveActivity : BaseBindingTitleActivity<LiveActivityBinding>() {
    /**
     * Must be set by initViewModel before getShareData or getPlayLiveList runs, or the lateinit
     * access throws.
     */
    private lateinit var mLiveViewModel: LiveViewModel
    /**
     * The same list instance is handed to LiveBannerAdapter, so it is only ever cleared and
     * refilled in place and never reassigned.
     */
    private val mBannerList = ArrayList<LiveBannerData>()
    private lateinit var mBannerAdapter: LiveBannerAdapter
    private lateinit var mForecastFragment: ForecastFragment
    private lateinit var mReviewFragment: ReviewFragment

    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    private lateinit var mCommonNavigatorAdapter: CommonNavigatorAdapter
    private val mFragments: MutableList<LazyFragment> = arrayListOf()
    /**
     * Placeholder of 202.0 until updateBannerHeight replaces it with a width-based value.
     */
    private var mBannerHeight = 404.0 / 2f
    /**
     * Gives a 16:9 banner; on a 1080 px wide screen the height becomes 607.5, which is cut to 607
     * where used as an Int.
     */
    private val mBannerHeightScale = 9.0 / 16f
    /**
     * Id of the banner item last selected or exposed, used only as the exposure event id.
     */
    private var mCurrentAdId: String? = ""
    /**
     * Set by the second app-bar listener; while true, page changes send no exposure event.
     */
    private var mBannerIsGoneInViewArea: Boolean = false
    private var mBannerAndMarginTopHeight: Int = 0
    /**
     * 0 selects ForecastFragment and 1 selects ReviewFragment, both in the pager and for
     * pull-to-refresh.
     */
    private var mCurrentTab: Int = 0
    /**
     * Index into mBannerList of the page the banner last reported as selected.
     */
    private var mCurrentPosition: Int = 0
    private var mIsHyperlinks: Boolean = false
    private var mSubjectName: String = ""
    private var mTagId: Int = 0
    /**
     * Filled by ARouter autowiring under the key router_bundle; may be null, in which case the tag
     * id stays 0 and the subject name stays empty.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * Cached share entries; a non-empty cache together with a built dialog lets getShareData skip
     * the network.
     */
    private var mShareList: ArrayList<ShareDialogData> = arrayListOf()
    private var mShareDialog: ShareLiveListDialog? = null

    override fun initView() {
        initImmersionBar(false)
        baseRootDelegate.titleBar?.visibility = View.GONE
        // The retry action refetches only the banner list, not the tab fragments.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getPlayLiveList()
        }

        extras?.let {
            mTagId = it.getInt("tag_id", 0)
            mSubjectName = it.getString("subject_name", "")
        }
        // Only pull-down refresh is used on this screen.
        mBinding.refreshLayout.setEnableLoadMore(false)

        // Runs before the scroll listener so the icon threshold uses the real banner height rather
        // than the placeholder.
        updateBannerHeight()
        initScrollListener()
    }

    fun initScrollListener() {
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. Once the collapse reaches the banner height (for example -607 with a 607 px
        // banner), the dark icons and the placeholder view are shown.
        mBinding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (mBannerList.isNotEmpty()) {
                if (-verticalOffset >= mBannerHeight.toInt()) {
                    mBinding.ivBack.setImageResource(R.mipmap.commres_arrows_back_black)
                    mBinding.ivShare.setImageResource(R.mipmap.commres_black_dot_more)
                    mBinding.viewHolder.visible()
                    XLog.v("banner---- 完全离开视图区域")
                } else {
                    mBinding.ivBack.setImageResource(R.mipmap.commres_arrows_back_white)
                    mBinding.ivShare.setImageResource(R.mipmap.commres_white_dot_more)
                    mBinding.viewHolder.gone()
                    XLog.v("banner---- banner展示在视图区域")
                }
            }
        }
    }

    /**
     * 更新banner高度
     */
    fun updateBannerHeight() {
        // Width times 9/16, stored as a Double and written into the banner's existing layout
        // params as a truncated Int.
        mBannerHeight = DensityUtil.getScreenWidth(AppConfig.application) * mBannerHeightScale
        val layoutParams = mBinding.banner.layoutParams
        layoutParams.height = mBannerHeight.toInt()
        mBannerAndMarginTopHeight = mBannerHeight.toInt()
    }

    override fun initViewModel() {
        mLiveViewModel = ViewModelProvider(this).get(LiveViewModel::class.java)
    }

    override fun initListener() {
        mBinding.ivBack.clickDelay {
            finish()
        }
        mBinding.ivShare.clickDelay {
            getShareData()
        }

        // A refresh always reloads banners but refreshes only the fragment of the current tab.
        mBinding.refreshLayout.setOnRefreshListener {
            getPlayLiveList()
            if (mCurrentTab == 0) {
                mForecastFragment.refreshData()
            } else if (mCurrentTab == 1) {
                mReviewFragment.refreshData()
            }
        }

        // This second listener is separate from initScrollListener: it tracks banner visibility
        // and, at offset 0, sends an exposure event each time the callback reports full expansion.
        mBinding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (-verticalOffset >= mBannerAndMarginTopHeight) {
                mBannerIsGoneInViewArea = true
                XLog.v("banner---- 完全离开视图区域")
            } else if (-verticalOffset <= 0) {
                mBannerIsGoneInViewArea = false
                XLog.v("banner---- banner完全展示在视图区域,需要上报到神策")
                // The size check keeps the index in range, for example when the list has been
                // refilled with fewer items.
                mIsHyperlinks = mBannerList.size > mCurrentPosition && !(mBannerList[mCurrentPosition].banner?.addressUrl.isNullOrEmpty())

                // mCurrentAdId is taken from the banner item at mCurrentPosition. A null id sends no event.
                if (mBannerList.size > mCurrentPosition) {
                    val bannerData = mBannerList[mCurrentPosition]
                    // For live items the id comes from a string template, so it is never null even
                    // when roomId is; only non-live items can yield null.
                    mCurrentAdId = if (bannerData.getIsTypeOfLive()) "${bannerData.live?.roomId}" else bannerData.banner?.id
                    mCurrentAdId?.let {
                        LiveClickEvent.advertisingExposureEvent(
                            it,
                            "直播页",
                            mIsHyperlinks
                        )
                    }
                }
            }
        }
    }

    /**
     * 获取分享数据
     */
    fun getShareData() {
        // Reuses the earlier dialog; a fetch that returned null leaves the list empty, so the next
        // tap fetches again.
        if (mShareList.isNotEmpty() && mShareDialog != null) {
            mShareDialog?.setStyle(STYLE_NORMAL, R.style.share_dialog)
            mShareDialog?.show(supportFragmentManager,"ShareLiveListDialog")
        }else{
            showLoadingDialog()
            // Each call without a cache adds an observer tied to this activity's lifecycle; the
            // loading dialog is dismissed in both branches.
            mLiveViewModel.getShareListData().observe(this) { response ->
                response.handleResponse(
                    suc = {
                        val shareList = response.data
                        dismissLoadingDialog()
                        mShareList = shareList ?: arrayListOf()
                        mShareDialog = ShareLiveListDialog(mShareList)
                        mShareDialog?.setStyle(STYLE_NORMAL, R.style.share_dialog)
                        mShareDialog?.show(supportFragmentManager, "ShareLiveListDialog")
                    },
                    error = {
                        dismissLoadingDialog()
                        showToast(response.msg)
                    }
                )
            }
        }
    }

    /**
     * 获取直播列表数据
     */
    fun getPlayLiveList() {
        // The request depends on mTagId and mSubjectName, so initView must read the extras before
        // this runs.
        mLiveViewModel.getPlayingLiveList(mTagId.toString(), mSubjectName).observe(this) { response ->
            response.handleResponse(
                suc = {
                    val bannerList = response.data
                    baseRootDelegate.showContent()
                    mBinding.refreshLayout.finishRefresh()
                    mBannerList.clear()
                    bannerList?.let { list -> mBannerList.addAll(list) }
                    mBannerAdapter.notifyDataSetChanged()
                    if (mBannerList.isEmpty()) mBinding.banner.gone() else mBinding.banner.visible()
                },
                error = {
                    baseRootDelegate.showError(response.status)
                    mBinding.refreshLayout.finishRefresh()
                    showToast(response.msg)
                }
            )
        }
    }

    override fun initData() {
        // Both fragments must exist before tabInit, because getFragments adds them to the pager
        // list.
        mForecastFragment = ForecastFragment.newInstance(mTagId, mSubjectName.toString())
        mReviewFragment = ReviewFragment.newInstance(mTagId, mSubjectName.toString())
        tabInit()
        // initBanner creates mBannerAdapter, which the success callback of getPlayLiveList uses,
        // so it has to run first.
        initBanner()
        getPlayLiveList()
    }

    fun initBanner() {
        // Pages advance every 5000 ms.
        mBinding.banner.setLoopTime(5000)
        mBannerAdapter = LiveBannerAdapter(this@LiveActivity, mBannerList)
        mBinding.banner.setAdapter(mBannerAdapter)
        mBinding.banner.removeIndicator()
        mBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                XLog.v("banner onPageSelected")
                mCurrentPosition = position
                // position indexes mBannerList directly, so it relies on the banner reporting
                // positions in the data's range.
                val bannerData = mBannerList[position]
                mCurrentAdId = if (bannerData.getIsTypeOfLive()) "${bannerData.live?.roomId}" else bannerData.banner?.id

                // Exposure is sent only while the app bar has not collapsed past the banner.
                if (!mBannerIsGoneInViewArea) {
                    mCurrentAdId?.let {
                        LiveClickEvent.advertisingExposureEvent(
                            it,
                            "直播页",
                            !mBannerList[position].banner?.addressUrl.isNullOrEmpty()
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mBinding.banner.addBannerLifecycleObserver(this).setOnBannerListener { data, position ->
            val mIsHyperlinkJump = !mBannerList[position].banner?.addressUrl.isNullOrEmpty()
            if (mBannerList[position].getIsTypeOfLive()) {
                val data = mBannerList[position].live
                if (data == null) {
                    showToast(getString(R.string.live_id_is_error_tip))
                    return@setOnBannerListener
                }

                LiveClickEvent.advertisingClickEvent("${data.roomId}", "直播页", mIsHyperlinkJump)

                // A live item with liveSource 1 opens its viewUrl in the web page; any other value
                // goes to the native player.
                if (data.liveSource != null && data.liveSource == 1) {
                    gotoWebView(data)
                } else {
                    // This check comes before the non-null assertions on id and roomId below and
                    // stops navigation when either is missing.
                    if (data.isRoomIdOrIdEmpty()) {
                        showToast(getString(R.string.live_id_is_error_tip))
                        return@setOnBannerListener
                    }
                    ARouter.getInstance().build("/live/LivePlayDetailActivity")
                        .withBundle("router_bundle", Bundle().apply {
                            putInt("live_id", data.id!!)
                            putString("room_id", data.roomId!!)
                            putString("live_come_source", "直播列表")
                        })
                        .navigation()
                }
            } else {
                LiveClickEvent.advertisingClickEvent(mBannerList[position].banner?.id, "直播页", mIsHyperlinkJump)

                // Non-live banners are routed by their addressUrl through JumpUtil.
                JumpUtil.get().jumpTo(mBannerList[position].banner?.addressUrl)
            }
        }
    }

    fun gotoWebView(liveData: LiveListItemData) {
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", Bundle().apply {
                // Passes the item's viewUrl to the web activity under the key h5_url.
                putString("h5_url", liveData.viewUrl)
            }).navigation()
    }

    /**
     * The order here sets the page order: index 0 is forecast and index 1 is review, matching
     * mCurrentTab and the titles.
     */
    private fun getFragments() {
        mFragments.clear()
        mFragments.add(mForecastFragment)
        mFragments.add(mReviewFragment)
    }

    /**
     * Moves the indicator through the helper and the pager together; the pager's own listener then
     * sets mCurrentTab again to the same value.
     */
    fun switchTab(currentTab: Int) {
        mCurrentTab = currentTab
        mFragmentContainerHelper.handlePageSelected(mCurrentTab)
        mBinding.viewPager.currentItem = currentTab
    }

    private fun tabInit() {
        val mTitles: ArrayList<String> =
            arrayListOf(getString(R.string.live_forecast), getString(R.string.live_review))

        getFragments()
        val mPagerAdapter =
            FragmentLazyPagerAdapter(supportFragmentManager, mFragments, mTitles)
        mBinding.viewPager.adapter = mPagerAdapter
        // A limit equal to the title count (2) keeps both pages alive once they are created.
        mBinding.viewPager.offscreenPageLimit = mTitles.size

        val commonNavigator = CommonNavigator(this)
        mCommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // The numbers 15 and 17 are passed as given to TextSizePagerTitleView.
                val commonPagerTitleView = TextSizePagerTitleView(context, 15, 17)
                commonPagerTitleView.setPadding(
                    DensityUtil.dip2px(this@LiveActivity, 35f),
                    0,
                    DensityUtil.dip2px(this@LiveActivity, 35f),
                    0
                )
                commonPagerTitleView.normalColor = getColors(R.color.C_666666)
                commonPagerTitleView.selectedColor = getColors(R.color.C_000000)
                // The check keeps a title lookup within the list if the navigator asks for an
                // index past it.
                if (index < mTitles.size) {
                    commonPagerTitleView.text = mTitles[index]
                }

                // A tap only moves the pager; the pager listener then updates mCurrentTab and the
                // indicator.
                commonPagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val lineIndicator = LinePagerIndicator(context)
                lineIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                lineIndicator.lineWidth = DensityUtil.dip2px(this@LiveActivity, 29f).toFloat()
                lineIndicator.lineHeight = DensityUtil.dip2px(this@LiveActivity, 2f).toFloat()
                lineIndicator.setColors(getColors(R.color.C_423BB8))
                return lineIndicator
            }
        }

        commonNavigator.adapter = mCommonNavigatorAdapter
        mBinding.tabLayout.setNavigator(commonNavigator)

        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        mFragmentContainerHelper.apply {
            setInterpolator(OvershootInterpolator(2.0f))
            setDuration(300)
        }
        // The local copy is what the pager listener captures, so it always drives the helper built
        // here.
        val helper = mFragmentContainerHelper
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                helper.handlePageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        // This runs after the pager listener is added, so a forecast or review message type moves
        // both pager and indicator; any other value leaves the first tab selected.
        extras?.let {
            it.getString("BUNDLE_MSG_TYPE")?.let { msgType ->
                when (msgType) {
                    "forecast" -> switchTab(0)
                    "review" -> switchTab(1)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckLiveTabEvent(event: CheckLiveTabEvent) {
        // Any value other than LIVE_TAB_FORECAST selects tab 1.
        mCurrentTab =
            if (event.checkTab == "LIVE_TAB_FORECAST") 0 else 1

        mBinding.viewPager.currentItem = mCurrentTab
        // Rebuilds the titles and then calls onPageSelected on the indicator directly, so the tab
        // strip follows even if no page change fires.
        mCommonNavigatorAdapter.notifyDataSetChanged()
        mBinding.tabLayout.onPageSelected(mCurrentTab)
    }

    override fun onResume() {
        super.onResume()
        // The banner is started, stopped and destroyed only while visible, meaning only after a
        // load that returned items.
        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.start()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.destroy()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun supportNetLayout(): Boolean {
        return true
    }
}
