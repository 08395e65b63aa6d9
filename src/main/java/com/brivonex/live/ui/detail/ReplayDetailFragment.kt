/*
 * Plays a recorded live session in a player layout above a tab strip and a ViewPager, and reports
 * analytics for it. When the fragment first becomes visible, lazyInit builds the tabs and then
 * starts playback, either at once or after a mobile-data warning. Callbacks from the player layout
 * switch fullscreen by changing the activity orientation and hiding the tab area. The shared
 * DWReplayCoreHandler instance is started here, paused in onPause, and destroyed in onDestroy
 * after its position is read for the exit event. Share and kick-out events go to a
 * LiveRoomListener supplied by the host.
 */
package com.brivonex.live.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.viewpager.widget.ViewPager
import com.elvishew.xlog.XLog
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.pageradapter.FragmentLazyPagerAdapter
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.extand.gone
import com.brivonex.commres.widget.BadgeTextSizePagerTitleView
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.live.R
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.databinding.LiveReplayDetailFragmentBinding
import com.brivonex.live.third.replay.core.DWReplayCoreHandler
import com.brivonex.live.third.replay.listener.ReplayRoomStatusListener
import com.brivonex.live.ui.detail.fragment.IntroduceFragment
import com.brivonex.live.ui.detail.fragment.ReplayChatFragment
import com.brivonex.live.ui.detail.fragment.ReplayDocFragment
import com.brivonex.live_export.constant.LiveClickEvent
import com.brivonex.net.manager.NetworkHelper
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.os.AndroidUtil
import com.brivonex.utils.os.DensityUtil
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class ReplayDetailFragment : BaseBindingTitleFragment<LiveReplayDetailFragmentBinding>() {

    /**
     * Assigned only in initComponents, which runs from lazyInit, and used by the page-change
     * listener registered there.
     */
    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    private val mFragments: MutableList<LazyFragment> = mutableListOf()
    private lateinit var navigator: CommonNavigator
    /**
     * Index of the page last selected in the ViewPager, kept up to date by the listener in
     * initComponents.
     */
    private var mCurrentTab = 0
    /**
     * Set in initView; onDestroy passes it to TimeUtil.getTimeDifferenceWithNowM to report how
     * long the page stayed open.
     */
    private var mEntryTime:Long = 0
    /**
     * Stays null until setLiveRoomListener is called; the callbacks use a safe call, so share and
     * kick-out events are dropped while it is unset.
     */
    private var mLiveRoomListener: LiveRoomListener? = null

    companion object {
        @JvmStatic
        fun newInstance(liveDetailData: LiveDetailData): ReplayDetailFragment {
            val fragment = ReplayDetailFragment()
            // The key "live_detail" must match the one mLiveDetailData reads back.
            fragment.arguments = Bundle().apply { putSerializable("live_detail", liveDetailData) }
            return fragment
        }
    }

    /**
     * Read from the arguments newInstance sets, so each instance keeps its own live, also after
     * the system recreates it.
     */
    private val mLiveDetailData by lazy { requireArguments().getSerializable("live_detail") as LiveDetailData }

    override fun initView() {
        baseRootDelegate.titleBar?.run {
            title = "直播回放页"
            gone()
        }
        mEntryTime = System.currentTimeMillis()
    }

    override fun initListener() {
        mBinding.replayRoomLayout.setReplayRoomStatusListener(object : ReplayRoomStatusListener{
            override fun closeRoom() {
                XLog.tag(TAG).d("closeRoom")
                // The work is posted to the UI thread, and nothing happens if the fragment has no
                // activity.
                activity?.runOnUiThread {
                    // Portrait means the player is not in fullscreen, so closing leaves the page;
                    // in landscape, closing first returns to portrait.
                    if (AndroidUtil.get().isPortrait(AppConfig.application)){
                        activity?.finish()
                    }else{
                        quitFullScreen()
                    }
                }
            }

            override fun fullScreen() {
                XLog.tag(TAG).d("fullScreen")
                activity?.runOnUiThread {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

                    // Hides the tab strip and pages so the player can fill the landscape screen.
                    mBinding.llComponent.visibility = View.GONE
                    initImmersionBar(false)
                }
            }

            override fun fullScreenOff() {
                XLog.tag(TAG).d("fullScreenOff")
                // quitFullScreen posts to the UI thread itself, so no runOnUiThread wrapper is
                // needed here.
                quitFullScreen()
            }

            override fun moreClick() {
                XLog.tag(TAG).d("moreClick")
                // The player's "more" button is forwarded as a share request.
                mLiveRoomListener?.shareClick()
            }

            override fun kickOutRoom() {
                mLiveRoomListener?.reportKickOutRecord()
            }
        })
    }

    override fun lazyInit() {
        initComponents()
        showLiveTipByNetStatus()
    }

    private fun showLiveTipByNetStatus() {
        // This flag is saved once the user accepts the data warning. After that, every replay
        // starts without a network check. Only this path also calls changePlayerStatus.
        var isPermitFlowPlay = DataUtil.getBoolean("has_know_4g_state_replay", false)
        if (isPermitFlowPlay) {
            DWReplayCoreHandler.getInstance().start(context)
            mBinding.replayRoomLayout.changePlayerStatus()
            livePlayEvent()
        } else {
            // Without the flag, Wi-Fi starts playback directly. On any other connection, playback
            // waits for the dialog's positive button.
            if (!NetworkHelper.isWifiConnected(
                    requireContext()
                )
            ) {
                //显示观看提醒
                showWifiTipDialog()
            } else {
                DWReplayCoreHandler.getInstance().start(context)
                livePlayEvent()
            }
        }
    }

    private fun showWifiTipDialog() {
        CommDialog.Builder(requireContext())
                .setContent(getString(R.string.live_wifi_state))
                .setContentPadding(
                    DensityUtil.dip2px(requireContext(), 29f),
                    DensityUtil.dip2px(requireContext(), 19f)
                )
                .setPositiveButton(
                    getString(R.string.live_continue_play)) { dialog ->
                        DataUtil.setValue("has_know_4g_state_replay", true)
                        // Playback and the play event happen only when the user confirms. The
                        // dialog has no negative action, so dismissing it leaves the player idle.
                        DWReplayCoreHandler.getInstance().start(context)
                        livePlayEvent()
                        dialog.dismiss()
                    }.show()
    }

    fun livePlayEvent(){
        mLiveDetailData.run {
            // liveDuration is divided by 60 before it is reported. The exit event in onDestroy
            // uses the same conversion, so both events report duration in the same unit.
            LiveClickEvent.livePlay(roomId, getSpeakNameList(), title, getLiveStatusStr(), liveDuration / 60,
                getSubjectLabelList(),communityName,communityId)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun quitFullScreen(){
        activity?.runOnUiThread {
            // Reverses fullScreen: restores portrait orientation and shows the tab area again.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            mBinding.llComponent.visibility = View.VISIBLE
            initImmersionBar(false)
        }
    }

    private fun initComponents() {
        // Clearing first keeps a repeated call from adding a second set of pages.
        mFragments.clear()
        val titleList: MutableList<String> = mutableListOf()
        // The document tab exists only when the replay has a document view. When it is absent,
        // every later tab index shifts down by one: Introduce is 1 with documents and 0 without.
        if (DWReplayCoreHandler.getInstance().hasDocView()) {
            mFragments.add(ReplayDocFragment())
            titleList.add(getString(R.string.live_tab_document))
        }
        mFragments.add(IntroduceFragment.newInstance(mLiveDetailData))
        titleList.add(getString(R.string.live_tab_introduce))
        mFragments.add(ReplayChatFragment.newInstance(mLiveDetailData))
        titleList.add(getString(R.string.live_tab_interact))

        val mAdapter: FragmentLazyPagerAdapter =
                FragmentLazyPagerAdapter(childFragmentManager, mFragments, titleList)
        mBinding.viewPager.adapter = mAdapter
        // The limit equals the tab count, so adjacent pages are kept alive. With 3 tabs the limit
        // is 3, which covers every page from any position.
        mBinding.viewPager.offscreenPageLimit = titleList.size
        navigator = CommonNavigator(requireContext())
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val badgeTitleView = BadgePagerTitleView(context)
                val badgeTextSizeTitleView = BadgeTextSizePagerTitleView(
                        context, normalSize = 15f, selectedSize = 15f)
                badgeTextSizeTitleView.selectedColor = getColors(R.color.C_333333)
                badgeTextSizeTitleView.normalColor = getColors(R.color.C_999999)
                // Guards against an index outside the title list.
                if (index < titleList.size) {
                    badgeTextSizeTitleView.text = titleList[index]
                }
                badgeTextSizeTitleView.setOnClickListener {
                    // Tapping a title changes the page; the indicator then moves through
                    // onPageSelected, not directly from here.
                    mBinding.viewPager.currentItem = index
                }
                badgeTitleView.innerPagerTitleView = badgeTextSizeTitleView
                return badgeTitleView
            }

            override fun getCount(): Int {
                return titleList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // MODE_EXACTLY draws the line at this fixed 29dp width, whatever the title length.
                indicator.lineWidth = DensityUtil.dip2px(requireContext(), 29f).toFloat()
                indicator.lineHeight = DensityUtil.dip2px(requireContext(), 2f).toFloat()
                indicator.setColors(getColors(R.color.C_423BB8))
                return indicator
            }
        }

        mBinding.tabLayout.navigator = navigator
        mFragmentContainerHelper = FragmentContainerHelper(mBinding.tabLayout)
        // The helper animates the indicator to a new tab over 300 ms, with an overshoot.
        mFragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentContainerHelper.setDuration(300)

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                mCurrentTab = position
                // The navigator is not bound to the ViewPager. It learns about page changes only
                // here, so the indicator jumps on selection and does not follow drag offsets.
                mFragmentContainerHelper.handlePageSelected(position)
            }

        })

    }
    override fun initViewModel() {
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the fragment pauses, for example when the app goes to the
        // background.
        DWReplayCoreHandler.getInstance().pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLiveDetailData.run {
            // The position is divided by 60000 and truncated by toInt, so a position of 150000 is
            // reported as 2.
            val viewTime = DWReplayCoreHandler.getInstance().currentPosition/60000
            LiveClickEvent.exitReplayPage(roomId, getSpeakNameList(), title, getLiveStatusStr(), liveDuration / 60,
                TimeUtil.getTimeDifferenceWithNowM(mEntryTime),viewTime.toInt(),
                getSubjectLabelList(),communityName,communityId)
        }
        // Destroyed only after the exit event has read currentPosition, because the event needs
        // the handler's state.
        DWReplayCoreHandler.getInstance().destroy()
    }

    fun setLiveRoomListener(callback: LiveRoomListener) {
        // Replaces any previous listener. Events from the player layout reach the host only after
        // this call.
        mLiveRoomListener = callback
    }

    /**
     * Tells the base class not to use its network layout for this page.
     */
    override fun supportNetLayout(): Boolean {
        return false
    }
}
