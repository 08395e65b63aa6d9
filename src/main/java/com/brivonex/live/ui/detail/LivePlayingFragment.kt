/*
 * Shows one live session's detail page: the cover and a status banner, the player room layout, and
 * a tab strip over a ViewPager with document, introduction and chat pages. newInstance stores the
 * detail data in the arguments; initView draws the cover, status and viewer count, and lazyInit
 * then builds the tabs, starts a countdown for an unstarted live and decides whether playback may
 * begin given the network and a stored flag. Callbacks from the room layout toggle the banner,
 * lock or unlock chat through the shared liveCanNotChat flag on the detail data, and switch screen
 * orientation. The host must be a LivePlayActivity, and setLiveRoomListener must be called before
 * a kick-out or more-click callback arrives.
 */
package com.brivonex.live.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.view.animation.OvershootInterpolator
import androidx.viewpager.widget.ViewPager
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.live.R
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.databinding.LivePlayDetailFragmentBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.third.live.core.DWLiveCoreHandler
import com.brivonex.live.third.live.listener.LiveRoomStatusListener
import com.brivonex.live.ui.detail.activity.LivePlayActivity
import com.brivonex.live.ui.detail.fragment.IntroduceFragment
import com.brivonex.live.ui.detail.fragment.LiveChatFragment
import com.brivonex.live.ui.detail.fragment.LiveDocFragment
import com.brivonex.net.manager.NetworkHelper
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.utils.os.DensityUtil
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class LivePlayingFragment : BaseBindingTitleFragment<LivePlayDetailFragmentBinding>() {
    /**
     * Index of the selected tab, kept in step by the page listener and forced to 1 when the
     * document tab exists and the live is not playing.
     */
    private var mCurrentTab = 0
    /**
     * Non-null only while a pre-start countdown is running; onStreamStart and onDestroy cancel it
     * and set it back to null.
     */
    private var mCountDownTimer: CountDownTimer? = null
    lateinit var mFragmentContainerHelper: FragmentContainerHelper
    lateinit var navigator: CommonNavigator
    /**
     * Stays null until initComponents runs from lazyInit, so the callbacks' safe calls do nothing
     * before the tabs exist.
     */
    var mChatFragment: LiveChatFragment? = null
    private val mFragments: MutableList<LazyFragment> = ArrayList()
    /**
     * The kickOut and moreClick callbacks read this directly, so they throw if setLiveRoomListener
     * has not been called first.
     */
    private lateinit var mLiveRoomListener: LiveRoomListener
    /**
     * Milliseconds since the epoch at the moment initView ran.
     */
    var mEntryTime:Long = 0
    var mLiveViewModel: LiveViewModel?=null
    // Read from the arguments, so each page (and one the system restores) keeps its own live.
    val mLiveDetailData by lazy { requireArguments().getSerializable("live_detail") as LiveDetailData }
    /**
     * May be null, because newInstance accepts a nullable source.
     */
    val mLiveFlowSource by lazy { requireArguments().getString("live_come_source") }
    override fun initView() {
        baseRootDelegate.titleBar?.let {
            it.setTitle("直播详情页")
            it.gone()
        }
        mBinding.ivLiveCover
            .displayImage(mLiveDetailData.cover)
        // An empty status text hides the whole banner; any other text is shown as it is.
        if (mLiveDetailData.showLiveStatus().isEmpty()) {
            mBinding.livePlayStatus.gone()
        } else {
            mBinding.livePlayStatus.visible()
            mBinding.tvPlayStatus.text = "${mLiveDetailData.showLiveStatus()}"
        }
        mEntryTime = System.currentTimeMillis()
        mBinding.tvCountDownTime.gone()
        // The count is shown as text, so it appears exactly as the number is stored, for example
        // 1200 shows as "1200".
        mBinding.liveRoomLayout.updateRoomCountUI(needShowRoomCount = true, num = mLiveDetailData.viewerCount.toString())
    }

    override fun initViewModel() {
        // The cast fails if the fragment is attached to any activity other than LivePlayActivity,
        // because the view model is shared from there.
        mLiveViewModel = (activity as LivePlayActivity).mLiveViewModel
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun lazyInit() {
        // Builds the tabs first, so mChatFragment exists before any later step or room callback
        // tries to refresh the chat.
        initComponents()
        showCountDownTime()
        showLiveTipByNetStatus()
        entryLiveEvent()
    }

    override fun initListener() {
        mBinding.liveRoomLayout.setLiveRoomStatusListener(object : LiveRoomStatusListener {
            override fun fullScreenOff() {
                quitFullScreen()
            }

            override fun closeRoom() {
                activity?.apply {
                    // In portrait the button leaves the page; in landscape it only returns to
                    // portrait, so the first press from full screen never closes the activity.
                    if (AndroidUtil.get().isPortrait(requireContext())) {
                        finish()
                    } else {
                        quitFullScreen()
                    }
                }
            }

            override fun fullScreen() {
                entryFullScreen()
            }

            override fun kickOut() {
                mLiveRoomListener.reportKickOutRecord()
            }

            override fun moreClick() {
                mLiveRoomListener.shareClick()
            }

            // Either kind of end shows the banner and cover and locks chat, but only a normal end
            // sets the finished text, stops playback and fires liveEndEvent.
            override fun onStreamEnd(isNormal: Boolean) {
                XLog.tag(TAG).d("onStreamEnd isNormal: $isNormal")
                mBinding.livePlayStatus.visible()
                mBinding.liveRoomLayout.hideBottomShowTopLayout(needShowRoomCount = null, alwaysHideBottom = true)
                mBinding.ivLiveCover
                    .displayImage(mLiveDetailData.cover)
                mLiveDetailData.liveCanNotChat = true
                mChatFragment?.updateChatContentUI()

                if (isNormal) {
                    //退出播放
                    mBinding.tvPlayStatus.text = getString(R.string.live_finished)
                    mBinding.liveRoomLayout.changePlayStatus(isToPlaying = false)
                    liveEndEvent()
                }
            }

            // Same visual and chat lock as an abnormal stream end, without changing the status
            // text.
            override fun onStop() {
                mBinding.livePlayStatus.visible()
                mBinding.liveRoomLayout.hideBottomShowTopLayout(needShowRoomCount = null, alwaysHideBottom = true)
                mBinding.ivLiveCover
                    .displayImage(mLiveDetailData.cover)
                mLiveDetailData.liveCanNotChat = true
                mChatFragment?.updateChatContentUI()
            }

            override fun onStreamStart() {
                XLog.tag(TAG).d("onStreamStart")
                mBinding.livePlayStatus.gone()
                mBinding.liveRoomLayout.showAllControlLayout()
                mLiveDetailData.liveCanNotChat = false
                mChatFragment?.updateChatContentUI()

                // Once the stream is live the countdown no longer applies, so it is cancelled and
                // dropped here.
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.cancel()
                    mCountDownTimer = null
                }
            }
        })
    }

    fun showLiveTipByNetStatus() {
        // When the detail data says the playing controls should not show, the bottom controls are
        // hidden and no playback is started.
        if (!mLiveDetailData.isShowPlayingControlLayout()) {
            mBinding.liveRoomLayout.hideBottomShowTopLayout(needShowRoomCount = null, alwaysHideBottom = true)
            return
        }
        val has_know_4g_state_live = DataUtil.getBoolean("has_know_4g_state_live", false)
        // The stored flag is set by the continue button of the network dialog, so after one
        // confirmation later entries play on any connection.
        if (has_know_4g_state_live) { //忽略4G、WIFI提示
            mBinding.liveRoomLayout.changePlayStatus(isToPlaying = true)
        } else {
            // Connected on Wi-Fi plays at once, connected without Wi-Fi asks first through the
            // dialog, and no connection shows the play error tip.
            if (NetworkHelper.isNetworkConnected(requireContext())) {
                if (NetworkHelper.isWifiConnected(requireContext())) {
                    mBinding.liveRoomLayout.changePlayStatus(isToPlaying = true)
                } else {
                    showWifiTipDialog()
                }
            } else {
                mBinding.liveRoomLayout.showPlayErrorTip()
            }
        }
    }

    fun showWifiTipDialog() {
        CommDialog.Builder(requireContext())
            .setContent(getString(R.string.live_wifi_state))
            .setContentPadding(
                DensityUtil.dip2px(requireContext(), 29F),
                DensityUtil.dip2px(requireContext(), 19F)
            )
            .setPositiveButton(getString(R.string.live_continue_play)) { dialog ->
                dialog.dismiss()
                // Saved before playing, so this dialog is skipped on every later visit.
                DataUtil.setValue("has_know_4g_state_live", true)
                mBinding.liveRoomLayout.changePlayStatus(isToPlaying = true)
            }.show()
    }

    @SuppressLint("SetTextI18n")
    fun showCountDownTime() {
        // startTime is in seconds and is scaled to milliseconds; for startTime 1,000,000 and a
        // clock at 999,940,000 ms the difference is 60,000 ms, giving about 60 one-second ticks. A
        // start time already passed leaves the timer null.
        if (mLiveDetailData.isLiveStateUnStart()) { //还未开播
            val currentTimeMillis = System.currentTimeMillis()
            val startTimeMills = (mLiveDetailData.startTime * 1000)
            val diffTime = startTimeMills - currentTimeMillis
            if (diffTime > 0) {
                mBinding.livePlayStatus.visible()
                mBinding.liveRoomLayout.hideBottomShowTopLayout(needShowRoomCount = null, alwaysHideBottom = true)
                mBinding.tvPlayStatus.text = mLiveDetailData.showLiveStatus()
                // onTick makes the countdown text visible and rewrites it each second; onFinish
                // only hides it and leaves the banner for onStreamStart to clear.
                mCountDownTimer = object : CountDownTimer(diffTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mBinding.tvCountDownTime.visible()
                        mBinding.tvCountDownTime.text = getCountDownTimeStr(millisUntilFinished)
                    }

                    override fun onFinish() {
                        mBinding.tvCountDownTime.gone()
                    }
                }
                mCountDownTimer!!.start()
            }
        }
    }

    fun getCountDownTimeStr(millisUntilFinished: Long): String {
        // Converts milliseconds to whole seconds before formatting, so 90,500 ms is passed as 90.
        return "直播倒计时：" + TimeUtil.getYearMonthDayHourMinuteSecond(requireContext(), millisUntilFinished/1000)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun quitFullScreen() {
        activity?.let {
            // The soft keyboard is hidden before rotating back to portrait.
            KeyboardUtil.hideSoftInput(it)
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The tab area is shown again in portrait and hidden in landscape, so the player fills the
        // screen in full screen.
        mBinding.llComponent.visible()
    }

    fun entryFullScreen() {
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        mBinding.llComponent.gone()
    }

    private fun initComponents() {
        mFragments.clear()
        val titleList = ArrayList<String>()

        // The document tab comes first when present, so the tabs are either document,
        // introduction, chat or just introduction, chat.
        if (DWLiveCoreHandler.getInstance().hasPdfView()) {
            mFragments.add(LiveDocFragment())
            titleList.add(getString(R.string.live_tab_document))
        }

        mFragments.add(IntroduceFragment.newInstance(mLiveDetailData))
        titleList.add(getString(R.string.live_tab_introduce))

        mChatFragment = LiveChatFragment.newInstance(mLiveDetailData)
        mFragments.add(mChatFragment!!)
        titleList.add(getString(R.string.live_tab_interact))
        val adapter = FragmentLazyPagerAdapter(childFragmentManager, mFragments, titleList)
        mBinding.viewPager.adapter = adapter
        // Keeping as many off-screen pages as there are tabs keeps every tab page alive while
        // swiping.
        mBinding.viewPager.offscreenPageLimit = titleList.size
        navigator = CommonNavigator(requireContext())
        navigator.adjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgePagerTitleView =
                    BadgePagerTitleView(context)
                val simplePagerTitleView =
                    BadgeTextSizePagerTitleView(context, 15f, 15f)
                simplePagerTitleView.setSelectedColor(getColors(R.color.C_333333))
                simplePagerTitleView.setNormalColor(getColors(R.color.C_999999))
                // Guards the title lookup so an index past the list leaves the title blank instead
                // of throwing.
                if (index < titleList.size) {
                    simplePagerTitleView.text = titleList[index]
                }
                simplePagerTitleView.setOnClickListener {
                    // A click only moves the ViewPager; the page listener below then updates
                    // mCurrentTab and the indicator.
                    mBinding.viewPager.currentItem = index
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dip2px(requireContext(), 29f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(requireContext(), 2f).toFloat()
                indicator.setColors(getColors(R.color.C_423BB8))
                return indicator
            }
        }

        mBinding.tabLayout.navigator = navigator
        // The helper animates the indicator with an overshoot curve over 300 ms whenever
        // handlePageSelected is called.
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
            .also { it.setInterpolator(OvershootInterpolator(2.0F)) }
        mFragmentContainerHelper.setDuration(300)
        mBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                mFragmentContainerHelper.handlePageSelected(position)
            }
        })

        // Gives the chat tab its first state from liveCanNotChat before any room callback has
        // fired.
        mChatFragment?.updateChatContentUI()
        // With the document tab present, index 1 is the introduction tab, so a live that is not
        // playing opens on the introduction rather than the document.
        if (!mLiveDetailData.isPlaying() && DWLiveCoreHandler.getInstance().hasPdfView()) {
            mCurrentTab = 1
            mFragmentContainerHelper.handlePageSelected(mCurrentTab)
            mBinding.viewPager.currentItem = mCurrentTab
        }
    }

    override fun onPause() {
        super.onPause()
        //页面暂停时停止播放
        mBinding.liveRoomLayout.changePlayStatus(isToPlaying = false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down the shared live core handler that initComponents queried for a document view,
        // then stops any countdown.
        DWLiveCoreHandler.getInstance().destroy()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        exitLivePageEvent()
    }
    /**
     * Called once from lazyInit; liveEndEvent is called on a normal stream end and
     * exitLivePageEvent from onDestroy.
     */
    fun entryLiveEvent(){
    }
    fun liveEndEvent(){}
    fun exitLivePageEvent(){
    }
    fun setLiveRoomListener(callback: LiveRoomListener) {
        // Must run before the room layout can report a kick-out or a more click, since both go
        // straight to this callback.
        mLiveRoomListener = callback

    }

    companion object {
        /**
         * The detail data and flow source go into the fragment's arguments, so every instance reads
         * its own, also after the system recreates it.
         */
        @JvmStatic
        fun newInstance(liveDetailData: LiveDetailData, liveFlowSource: String?): LivePlayingFragment {
            val fragment = LivePlayingFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("live_detail", liveDetailData)
                putString("live_come_source", liveFlowSource)
            }
            return fragment
        }
    }
}
