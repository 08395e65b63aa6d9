/*
 * Shows a study home tab made of an ad banner, a row of icon shortcuts, a horizontal course list
 * and a live/meeting recommendation block with two switchable tabs. lazyInit hides every section
 * and calls refreshData, which asks NewsViewModel for the tab config; RefreshNewsDataAction then
 * handles the response, and the update methods refill the lists the adapters were built on,
 * toggling visibility. Clicks lead to web pages, live detail, list screens or JumpUtil, and a
 * subscribe button sends a request through the view model. The companion keeps banner state
 * (current ad id, whether it has a link, visibility) shared by all instances. initListener reads
 * the adapters that initView creates, so initView has to run first.
 */
package com.brivonex.study.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.course_export.constant.CourseClickEvent
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.jump.JumpUtil
import com.brivonex.live_export.constant.LiveClickEvent
import com.brivonex.service.app.AppConfig
import com.brivonex.study.R
import com.brivonex.study.data.CoursesInfoItemData
import com.brivonex.study.data.LiveInfoItemData
import com.brivonex.study.data.MeetingListData
import com.brivonex.study.data.NewsConfigData
import com.brivonex.study.databinding.StudyConfigFragmentBinding
import com.brivonex.study.net.NewsViewModel
import com.brivonex.study.ui.adapter.CourseAdapter
import com.brivonex.study.ui.adapter.EntryRecyclerAdapter
import com.brivonex.study.ui.adapter.LiveAdapter
import com.brivonex.study.ui.adapter.MeetingAdapter
import com.brivonex.study_export.constant.NewsClickEvent
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.os.DensityUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.net.URLEncoder

class StudyConfigFragment : BaseBindingTitleFragment<StudyConfigFragmentBinding>() {

    /**
     * Read from the "tag_id" argument and sent with the config request and to the "more" screens;
     * the value 22 forces both "more" links visible in every branch.
     */
    var mTagId = 0

    private var mViewModel: NewsViewModel? = null

    /**
     * Set through setConfigRefreshListener and notified from the first handleResponse callback in
     * refreshData; while null, nobody is told.
     */
    private var mConfigRefresh: ConfigRefresh? = null


    companion object {

        const val WONDERFUL_LIVE = "WONDERFUL_LIVE"

        const val WONDERFUL_MEETING = "WONDERFUL_MEETING"

        /**
         * Lives in the companion, so it is shared across all instances; onPageSelected overwrites
         * it with the id of the banner page now showing.
         */
        var mCurrentAdId: String? = ""

        /**
         * 是否超链接
         */
        var mIsHyperlinks = false

        fun getIsHyperlinks(): Boolean {
            return mIsHyperlinks
        }

        val currentAdId: String?
            get() {
                return mCurrentAdId
            }

        /**
         * Set true only by updateBannerUi with a non-empty list, and reset to false by lazyInit.
         */
        private var mBannerVisible = false

        val bannerVisible: Boolean
            get() = mBannerVisible

        /**
         * Banner height is one third of the screen width; a 1080 px wide screen gives 1080 × 0.333
         * = 359.64, which becomes 359 after toInt.
         */
        const val mBannerHeightScale = 0.333

        val bannerHeight: Double
            get() = DensityUtil.getScreenWidth(AppConfig.application) * mBannerHeightScale

        /**
         * Ten dp in pixels plus the truncated banner height; at density 3 that is about 30 + 359 =
         * 389 px.
         */
        val bannerMarginTopHeight: Int
            get() = DensityUtil.dp2px(AppConfig.application, 10) + bannerHeight.toInt()

        @JvmStatic
        fun newInstance(tagId: Int, subjectName: String?): StudyConfigFragment {
            val fragment = StudyConfigFragment()
            val args = Bundle()
            args.putInt("tag_id", tagId)
            args.putString("subject_name", subjectName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in initView; initListener calls it, so initView has to have run before.
     */
    private lateinit var mEntryAdapter: EntryRecyclerAdapter

    /**
     * The update methods clear and refill this same list object, then notify the adapter built on
     * it.
     */
    private var mEntryList: ArrayList<NewsConfigData> = arrayListOf()

    private lateinit var mCourseAdapter: CourseAdapter

    private val mCourseList = arrayListOf<CoursesInfoItemData>()

    lateinit var mLiveAdapter: LiveAdapter

    val mLiveList = arrayListOf<LiveInfoItemData>()

    private lateinit var mMeetingAdapter: MeetingAdapter

    private val mMeetingList = arrayListOf<MeetingListData>()

    /**
     * Chooses the screen tvMore opens: LiveActivity or MeetingListActivity.
     */
    private var mWonderfulSelectedType = WONDERFUL_LIVE

    var mBannerPartInViewArea = false
    var mBannerIsGoneInViewArea = false

    private var mSubjectName: String = ""

    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * Bundle.getString with a default gives "" when "subject_name" maps to null, so a null
     * subjectName passed to newInstance ends up as "".
     */
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        arguments?.let {
            if (it.containsKey("tag_id")) {
                mTagId = it.getInt("tag_id")
            }

        }
        arguments?.let {
            if (it.containsKey("subject_name")) {
                mSubjectName = arguments!!.getString("subject_name", "")
            }
        }
        // Makes the banner's height match the one-third ratio that bannerHeight computes.
        mBinding.banner.layoutParams.height = bannerHeight.toInt()
        mEntryAdapter = EntryRecyclerAdapter(R.layout.news_entry_item, mEntryList)
        mBinding.rvEntry.adapter = mEntryAdapter
        //横向滑动
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvCourse.layoutManager = linearLayoutManager
        mCourseAdapter = CourseAdapter(R.layout.study_course_item, mCourseList)
        mBinding.rvCourse.adapter = mCourseAdapter

        mLiveAdapter = LiveAdapter(R.layout.study_live_item, mLiveList)
        mBinding.rvLive.adapter = mLiveAdapter

        mMeetingAdapter = MeetingAdapter(R.layout.study_meeting_item, mMeetingList)
        mBinding.rvMeeting.adapter = mMeetingAdapter

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
    }

    override fun initListener() {
        // Adds flowSource=icon to the entry URL, and the click event gets the 1-based position
        // plus whether the entry has a non-empty URL.
        mEntryAdapter.setOnItemClickListener { adapter, view, position ->
            val url = resetUrl(mEntryList[position].url, "icon").toString()
            JumpUtil.get().jumpTo(url)
            NewsClickEvent.iconClickEvent("学习页面", mEntryList[position].name ?: "",
                position + 1, (!mEntryList[position].url.isNullOrEmpty()))
        }
        // Opens the course link in the common web view with its title; unlike icon and banner
        // clicks, no flowSource is appended.
        mCourseAdapter.setOnItemClickListener { _, _, position ->
            val title = mCourseList[position].title
            val url = mCourseList[position].linkUrl
            val bundle = Bundle()
            bundle.putString("h5_title", title)
            bundle.putString("h5_url", url)
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                    "router_bundle", bundle).navigation()
            CourseClickEvent.INSTANCE.curriculumClick(mCourseList[position].id, mCourseList[position].title, "课程主页",
                    mCourseList[position].communityName ?: "", mCourseList[position].communityId ?: "")
        }
        mLiveAdapter.setOnItemClickListener { _, _, position ->
            val liveData = mLiveList[position]

            // Items with liveSource 1 open their viewUrl in a web view before any id check runs,
            // so they need no ids.
            if (liveData.liveSource != null && liveData.liveSource == 1) {
                gotoWebView(liveData)
                return@setOnItemClickListener
            }

            if (liveData.isRoomIdOrIdEmpty()) {
                ToastUtils.show("直播id有误，请刷新重试")
                return@setOnItemClickListener
            }

            // The `!!` unwraps below throw if id or thirdRoomId is null.
            val bundle = Bundle()
            bundle.putInt("live_id", liveData.id!!)
            bundle.putString("room_id", liveData.thirdRoomId!!)
            bundle.putString("live_come_source", "精彩直播")
            ARouter.getInstance().build("/live/LivePlayDetailActivity").withBundle(
                    "router_bundle", bundle).navigation()

        }
        mMeetingAdapter.setOnItemClickListener { _, _, position ->
            val data = mMeetingList[position]

            val url = data.url
            // Only the URL is checked; a meeting with a name but no URL just shows the error
            // toast.
            if (url.isNullOrEmpty()) {
                ToastUtils.show("会议id有误，请刷新重试")
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            bundle.putString("h5_title", data.name)
            bundle.putString("h5_url", data.url)
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                    "router_bundle", bundle).navigation()

        }

        // The adapter sends child clicks only for view ids registered here, so without this the
        // subscribe button would not reach the listener below.
        mLiveAdapter.addChildClickViewIds(R.id.tv_subscribe)
        mLiveAdapter.setOnItemChildClickListener { adapter, view, position ->
            val liveData = mLiveList[position]

            val id = liveData.id
            val roomId = liveData.thirdRoomId
            // An id of null or 0 is rejected, while roomId may be null and is passed on unchanged.
            if (id == null || id == 0) {
                ToastUtils.show("直播id有误，请刷新重试")
                return@setOnItemChildClickListener
            }
            LiveClickEvent.liveSubscribe(liveData.roomId, "赋能首页", liveData.getSpeakNameList(), liveData.title,
                    liveData.startTime, liveData.getSubjectLabelList(), liveData.communityName, liveData.communityId)

            // The loading dialog opens before the request; the observer is tied to this fragment's
            // lifecycle.
            showLoadingDialog()
            // position is captured at click time and must still index mLiveList when the answer
            // lands.
            mViewModel?.subscribeLive(id, roomId)?.observe(this, Observer { response ->
                response.handleResponse({
                    dismissLoadingDialog()
                }, SubscribeSuccessAction(liveData, this, position), {
                    SubscribeStatusAction(response, liveData, this, position)()
                    ToastUtils.show(response.msg ?: "")
                })
            })
        }

        // Switches to the live tab: the selected label gets 19sp and dark grey, the other 15sp and
        // light grey, and "more" shows only with at least three lives (two lives hide it) unless
        // mTagId is 22.
        mBinding.tvWonderfulLive.clickDelay {
            mWonderfulSelectedType = WONDERFUL_LIVE
            mBinding.rvMeeting.gone()
            mBinding.rvLive.visible()

            //直播显示样式
            mBinding.tvWonderfulLive.textSize = 19F
            mBinding.tvWonderfulLive.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_333333))
            //会议显示样式
            mBinding.tvWonderfulMeeting.textSize = 15F
            mBinding.tvWonderfulMeeting.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_999999))
            if (mLiveList.isNotEmpty() && mLiveList.size >= 3) {
                mBinding.tvMore.visible()
            } else {
                mBinding.tvMore.gone()
            }

            if (mTagId == 22) {
                mBinding.tvMore.visible()
            }
        }
        // Mirror of the live tab: shows the meeting list and applies the same three-item rule to
        // mMeetingList.
        mBinding.tvWonderfulMeeting.clickDelay {
            //直播隐藏
            mBinding.rvLive.gone()
            mBinding.rvMeeting.visible()
            mWonderfulSelectedType = WONDERFUL_MEETING

            //会议显示样式
            mBinding.tvWonderfulMeeting.textSize = 19F
            mBinding.tvWonderfulMeeting.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_333333))
            //直播显示样式
            mBinding.tvWonderfulLive.textSize = 15F
            mBinding.tvWonderfulLive.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_999999))
            if (!mMeetingList.isNullOrEmpty() && mMeetingList.size >= 3) {
                mBinding.tvMore.visible()
            } else {
                mBinding.tvMore.gone()
            }

            if (mTagId == 22) {
                mBinding.tvMore.visible()
            }
        }
        // Passes the tag id and subject name along so the list screen can keep the same filter.
        mBinding.tvMore.clickDelay {
            if (WONDERFUL_LIVE == mWonderfulSelectedType) {
                val bundle = Bundle()
                bundle.putInt("tag_id", mTagId)
                bundle.putString("subject_name", mSubjectName)
                ARouter.getInstance().build("/live/LiveActivity").withBundle(
                        "router_bundle", bundle).navigation()
            } else if (WONDERFUL_MEETING == mWonderfulSelectedType) {
                val bundle = Bundle()
                bundle.putInt("tag_id", mTagId)
                bundle.putString("subject_name", mSubjectName)
                ARouter.getInstance().build("/meeting/MeetingListActivity").withBundle("router_bundle",
                        bundle).navigation()
            }
        }
        // The whole course header row is clickable; with mTagId 5 the URL ends in "?subjectId=5"
        // and, since it already has "?", resetUrl appends "&flowSource=" plus the encoded label.
        mBinding.llCourse.clickDelay {
            //课程更多
            val url = resetUrl(BaseBuildConfig.medicMoreCourseUrl + "?subjectId=" + mTagId,
                    "课程主页").toString()
            val bundle = Bundle()
            bundle.putString("h5_title", "优质好课")
            bundle.putString("h5_url", url)
            ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                    "router_bundle", bundle).navigation()

        }
    }

    /**
     * Opens the live's viewUrl with no h5_title, unlike the other web view jumps.
     */
    fun gotoWebView(liveData: LiveInfoItemData) {
        val bundle = Bundle()
        bundle.putString("h5_url", liveData.viewUrl)
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle(
                "router_bundle", bundle).navigation()

    }

    /**
     * Appends flowSource as a query parameter, using "&" if the URL already has "?" and "?" if
     * not: "a/b" with "icon" gives "a/b?flowSource=icon", and "a/b?x=1" gives
     * "a/b?x=1&flowSource=icon". The source is URL-encoded as UTF-8, so non-ASCII labels become
     * percent escapes. An empty source or URL returns the URL unchanged.
     */
    fun resetUrl(url: String?, source: String?): StringBuffer {
        val buffer = StringBuffer()
        buffer.append(url)
        if (source.isNullOrEmpty() || url.isNullOrEmpty()) {
            return buffer
        }
        if (url.contains("?")) {
            buffer.append("&flowSource=" + URLEncoder.encode(source, "UTF-8"))
        } else {
            buffer.append("?flowSource=" + URLEncoder.encode(source, "UTF-8"))
        }
        return buffer
    }

    /**
     * Hides the sections before loading so that each one reappears only when its update method
     * gets data; rvMeeting and tvMore are not hidden here.
     */
    override fun lazyInit() {
        mBinding.banner.gone()
        mBinding.rvEntry.gone()
        mBinding.llLive.gone()
        mBinding.rvLive.gone()
        mBinding.llCourse.gone()
        mBinding.rvCourse.gone()

        mBannerVisible = false
        refreshData()
    }

    /**
     * Each call adds a new observer to the LiveData that getHomeTabConfigInfo returns;
     * RefreshNewsDataAction handles the response, and the first callback tells the ConfigRefresh
     * listener.
     */
    fun refreshData() {
        mViewModel?.getHomeTabConfigInfo(mTagId, mSubjectName)?.observe(this, Observer { response ->
            response.handleResponse({
                mConfigRefresh?.onConfigRefreshFinished()
            }, RefreshNewsDataAction(response, this), {})
        })
    }

    /**
     * A one-button dialog at 80% of screen width, with the live start time as its body text.
     */
    internal fun showForecastSuccess(liveStartTime: String) {
        CommDialog.Builder(requireContext())
                .setDialogView(R.layout.commres_one_button_dialog)
                .setScreenWidthP(0.80f)
                .setBuildChildListener { dialog, dialogView, layoutRes ->
                    val tvDialogTitle = dialogView.findViewById<View>(R.id.tv_dialog_title) as TextView
                    val tvDialogContent = dialogView.findViewById<View>(R.id.tv_dialog_content) as TextView
                    val tvDialogNext = dialogView.findViewById<TextView>(R.id.tv_dialog_next)

                    tvDialogTitle.text = "预约成功"
                    tvDialogContent.text = liveStartTime
                    tvDialogNext.text = getString(R.string.common_i_konw)

                    tvDialogNext.clickDelay {
                        dialog?.dismiss()
                    }

                }
                .show()
    }

    /**
     * Rebuilds the recommendation block. If both lists are empty the block is hidden. With lives
     * only, the meeting tab is hidden. With meetings only, the meeting list shows and becomes the
     * selected tab. With both, live is selected and the meeting list stays hidden until its tab is
     * tapped.
     */
    fun updateRecommendedUi(liveList: List<LiveInfoItemData>?, meetingList: List<MeetingListData>?) {
        mLiveList.clear()
        mMeetingList.clear()
        if (!liveList.isNullOrEmpty() || !meetingList.isNullOrEmpty()) {
            mBinding.llLive.visible()
            if (!liveList.isNullOrEmpty()) {
                mBinding.tvWonderfulLive.visible()
                mBinding.rvLive.visible()
                mLiveList.addAll(liveList)
                mWonderfulSelectedType = WONDERFUL_LIVE
            } else {
                mBinding.rvLive.gone()
                mBinding.tvWonderfulLive.gone()
            }
            if (!meetingList.isNullOrEmpty()) {
                if (!liveList.isNullOrEmpty()) {//有直播也有会议
                    mBinding.tvWonderfulMeeting.visible()
                    mBinding.rvMeeting.gone()
                    mMeetingList.addAll(meetingList)
                } else {
                    mBinding.tvWonderfulMeeting.visible()
                    mBinding.rvMeeting.visible()
                    mMeetingList.addAll(meetingList)
                    mWonderfulSelectedType = WONDERFUL_MEETING
                }
            } else {
                mBinding.tvWonderfulMeeting.gone()
                mBinding.rvMeeting.gone()
            }
        } else {
            mBinding.llLive.gone()
            mBinding.rvMeeting.gone()
            mBinding.rvLive.gone()
        }
        // Both adapters are notified even when their lists were only cleared, so old rows go away.
        mLiveAdapter.notifyDataSetChanged()
        mMeetingAdapter.notifyDataSetChanged()

        // The live label always gets the selected style; the meeting label gets it too only when
        // there are no lives, because then meeting is the only tab.
        mBinding.tvWonderfulLive.textSize = 19F
        mBinding.tvWonderfulLive.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_333333))
        if (!liveList.isNullOrEmpty()) { //有直播默认选中直播
            mBinding.tvWonderfulMeeting.textSize = 15F
            mBinding.tvWonderfulMeeting.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_999999))
        } else {
            mBinding.tvWonderfulMeeting.textSize = 19F
            mBinding.tvWonderfulMeeting.setTextColor(ContextCompat.getColor(requireContext(), R.color.C_333333))
        }
        // "More" shows if either list has at least three items, checked together and not per tab:
        // 1 live and 3 meetings still show it.
        if (mLiveList.size < 3 && mMeetingList.size < 3) {
            mBinding.tvMore.gone()
        } else {
            mBinding.tvMore.visible()
        }
        if (mTagId == 22) {
            mBinding.tvMore.visible()
        }
    }

    /**
     * Same clear-and-refill pattern as the recommendations; the course "more" label needs at least
     * three courses, unless mTagId is 22.
     */
    fun updateCourseUi(courseList: List<CoursesInfoItemData>?) {
        mCourseList.clear()
        if (!courseList.isNullOrEmpty()) {
            mBinding.llCourse.visible()
            mBinding.rvCourse.visible()
            mCourseList.addAll(courseList)
        } else {
            mBinding.llCourse.gone()
            mBinding.rvCourse.gone()
        }
        mCourseAdapter.notifyDataSetChanged()

        if (mCourseList.isNullOrEmpty() || mCourseList.size < 3) {
            mBinding.tvCourseMore.gone()
        } else {
            mBinding.tvCourseMore.visible()
        }
        if (mTagId == 22) {
            mBinding.tvCourseMore.visible()
        }
    }

    /**
     * An empty or null list hides the icon row.
     */
    fun updateIconEntryUi(iconList: List<NewsConfigData>?) {
        mEntryList.clear()
        if (!iconList.isNullOrEmpty()) {
            mBinding.rvEntry.visible()
            mEntryList.addAll(iconList)
            mEntryAdapter.notifyDataSetChanged()
        } else {
            mBinding.rvEntry.gone()
        }
    }

    /**
     * Only a non-empty list shows the banner and sets mBannerVisible; an empty one hides the view.
     */
    fun updateBannerUi(bannerList: List<NewsConfigData>?) {
        if (!bannerList.isNullOrEmpty()) {
            mBinding.banner.visible()
            mBannerVisible = true
            setBannerData(bannerList)
        } else {
            mBinding.banner.gone()
        }
    }

    /**
     * Each page change records the shown ad's id and whether it has a link into the companion
     * fields. Images load through Glide, and a tap sends the click event and jumps to the URL
     * tagged flowSource=banner.
     */
    private fun setBannerData(bannerList: List<NewsConfigData>) {
        mBinding.banner.setIndicator(CircleIndicator(AppConfig.application))
                .addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // 记录当前展示的广告
                        bannerList.getOrNull(position)?.let {
                            mCurrentAdId = it.id.toString()
                            mIsHyperlinks = it.url.isNotEmpty()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
        mBinding.banner.setAdapter(object : BannerImageAdapter<NewsConfigData>(bannerList) {
            override fun onBindView(holder: BannerImageHolder, data: NewsConfigData, position: Int, size: Int) {
                Glide.with(holder.itemView).load(data.image).into(holder.imageView)
            }
        })
        mBinding.banner.setOnBannerListener { data, position ->
            if (data is NewsConfigData) {
                // Despite its name, this is true when the URL has at least one character.
                val urlIsEmpty = data.url.length > 0
                NewsClickEvent.advertisingClickEvent(data.id.toString(), "资讯页banner", urlIsEmpty)
                val url = resetUrl(data.url, "banner").toString()
                JumpUtil.get().jumpTo(url)
            }
        }
    }

    /**
     * Implemented by whoever registers through setConfigRefreshListener; it is called once per
     * config response handled in refreshData.
     */
    interface ConfigRefresh {
        fun onConfigRefreshFinished()
    }


    /**
     * True only when the live, meeting and course lists are all empty; the banner and icon entries
     * are not checked.
     */
    fun updateRy(): Boolean {
        return (mLiveList.isNullOrEmpty() && mMeetingList.isNullOrEmpty() && mCourseList.isNullOrEmpty())
    }

    override fun onResume() {
        super.onResume()
        // Autoplay starts only while the banner is visible; onPause and onDestroyView use the same
        // check before stop and destroy.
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

    override fun onDestroyView() {
        super.onDestroyView()
        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.destroy()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the icon entry adapter rebinds on a configuration change.
        mEntryAdapter.notifyDataSetChanged()
    }

    fun setConfigRefreshListener(listener: ConfigRefresh) {
        // Keeps a single listener; a later call replaces the earlier one.
        mConfigRefresh = listener
    }

}
