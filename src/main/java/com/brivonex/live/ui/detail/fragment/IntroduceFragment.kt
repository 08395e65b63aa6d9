/*
 * Shows a live broadcast's introduction page: the title, a speaker list, an HTML introduction in a
 * WebView that can collapse and expand, a floating questionnaire window, and buttons to subscribe,
 * collect, like and share. All data comes from the LiveDetailData passed to newInstance, and the
 * view model is borrowed from the host LivePlayActivity. Each action shows a loading dialog, calls
 * a view model method and observes the returned response with this fragment as owner. The response
 * is handed to a named success or error handler. initView must run before initListener and
 * lazyInit, because both use the lateinit speaker adapter it creates; lazyInit also needs the view
 * model set by initViewModel.
 */
package com.brivonex.live.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.utils.DisplayUtils
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.image.loader.ImageLoader
import com.brivonex.jump.JumpUtil
import com.brivonex.live.R
import com.brivonex.live.data.LiveDetailData
import com.brivonex.live.data.Questionnaire
import com.brivonex.live.databinding.LiveIntroduceFragmentBinding
import com.brivonex.live.net.LiveViewModel
import com.brivonex.live.ui.detail.activity.LivePlayActivity
import com.brivonex.live.ui.detail.adapter.DocPopAdapter
import com.brivonex.live.ui.detail.adapter.SpeakerAdapter
import com.brivonex.live.ui.share.ShareLiveDetailDialog
import com.brivonex.live_export.constant.LiveClickEvent
import com.brivonex.live_export.data.SpeakItemData
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.os.DensityUtil
import com.brivonex.web.js.CommNativeJs
import com.brivonex.web.utils.WebHtmlUtil
import com.brivonex.web_export.MyWebViewClient
import com.brivonex.wechat_export.data.ShareDialogData

class IntroduceFragment : BaseBindingTitleFragment<LiveIntroduceFragmentBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(liveDetailData: LiveDetailData): IntroduceFragment {
            return IntroduceFragment().apply {
                arguments = Bundle().apply { putSerializable("live_detail", liveDetailData) }
            }
        }
    }

    /**
     * Read from the arguments once, on first access; it throws if the fragment was created without
     * newInstance or the stored value is not a LiveDetailData.
     */
    val mLiveDetailData by lazy { requireArguments().getSerializable("live_detail") as LiveDetailData }

    /**
     * Created in showPopWindow and cancelled and cleared in onDestroy, so the timer does not keep
     * running after the fragment is gone.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * False while the introduction is clipped to 190dp and true after the user expands it; only
     * the collapse logic in showIntroduceInWebView writes it.
     */
    private var mHasExpandIntroduceStatus: Boolean = false
    override fun initView() {
        // Hides the base title bar and shows the content straight away; supportNetLayout returning
        // false matches this.
        baseRootDelegate.titleBar?.gone()
        baseRootDelegate.showContent()
        // The adapter wraps mSpeakerList itself, which is the same list object that lazyInit
        // clears and refills.
        mSpeakerAdapter = SpeakerAdapter(R.layout.live_speaker_item, mSpeakerList)
        mBinding.recyclerView.adapter = mSpeakerAdapter
    }

    private var mLiveViewModel: LiveViewModel? = null
    override fun initViewModel() {
        // The host must be LivePlayActivity or this cast throws; the fragment then shares the
        // activity's view model instance instead of creating its own.
        mLiveViewModel = (activity as LivePlayActivity).mLiveViewModel
    }

    override fun initListener() {
        // The icon's selected state is what lazyInit set from hasFavorites, so it tells
        // onCollectionClick whether the item is currently collected.
        mBinding.llCollection.clickDelay {
            onCollectionClick(mBinding.ivCollection.isSelected)
        }
        mBinding.llShare.clickDelay {
            // Share data is requested in lazyInit. If it has not arrived yet or came back empty,
            // the user sees a toast, a new request starts, and they must tap again.
            if (mShareDataList.isNullOrEmpty()) {
                showToast(getString(R.string.live_get_share_data_later_retry))
                getShareData()
            } else {
                // The share list goes in through the constructor, while the live detail and share
                // position go in through the arguments bundle below.
                val shareLiveDetailDialog = ShareLiveDetailDialog(
                    mShareDataList!!,
                    "直播页底部悬浮分享按钮"
                )
                val bundle = Bundle()
                bundle.putSerializable("live_detail", mLiveDetailData)
                // 分享位置
                bundle.putString("share_position", "直播页底部悬浮按钮分享")

                //传递参数
                shareLiveDetailDialog.setArguments(bundle)
                //改变样式
                shareLiveDetailDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog)
                //显示
                shareLiveDetailDialog.show(childFragmentManager, "shareDialog")
            }
        }
        // position indexes mSpeakerList, which is the list the adapter shows, so the tapped row
        // and the data used here match.
        mSpeakerAdapter.setOnItemClickListener { _, _, position ->
            showSpeakerInfoDialog(mSpeakerList[position])
            LiveClickEvent.lecturerIntroduceClick(
                mSpeakerList[position].id,
                mLiveDetailData.getSpeakNameList(),
                "直播页",
                mSpeakerList[position].departmentName,
                mSpeakerList[position].speakerTitles,
                mLiveDetailData.title,
                mLiveDetailData.getLiveStatusStr()
            )
        }
        mBinding.tvSubscribe.setOnClickListener {
            onSubscribeClick()
        }
        mBinding.llApprove.clickDelay {
            onApproveClick(mBinding.ivApprove.isSelected)
        }
    }

    /**
     * hasApprove is the current selected state of the like icon, so a selected icon leads to
     * cancel and an unselected one to add. A null id stops before any request is sent.
     */
    fun onApproveClick(hasApprove: Boolean) {
        if (mLiveDetailData.id == null) {
            showToast(getString(R.string.live_id_is_error_tip))
        } else if (hasApprove) {
            cancelUserLike()
        } else {
            addUserLike()
        }
    }

    fun addUserLike() {
        // The loading dialog is shown before the request; the success and error handlers passed
        // below receive this fragment.
        showLoadingDialog()
        mLiveViewModel?.addUserLike(
            mLiveDetailData.id.toString(),
            mLiveDetailData.communityId
        )?.observe(this) { response ->
            response.handleResponse(suc = AddUserLikeSuccess(this), error = AddUserLikeError(this))
        }
    }

    fun cancelUserLike() {
        showLoadingDialog()
        mLiveViewModel?.cancelUserLike(
            mLiveDetailData.id.toString(),
            mLiveDetailData.communityId
        )?.observe(this) { response ->
            response.handleResponse(suc = CancelUserLikeSuccess(this), error = CancelUserLikeError(this))
        }
    }

    fun onSubscribeClick() {
        // The analytics event is sent before the id check, so it is recorded even when the
        // subscription cannot go ahead.
        LiveClickEvent.liveSubscribe(
            mLiveDetailData.roomId,
            "直播页",
            mLiveDetailData.getSpeakNameList(),
            mLiveDetailData.title,
            mLiveDetailData.startTime,
            mLiveDetailData.getSubjectLabelList(),
            mLiveDetailData.communityName,
            mLiveDetailData.communityId
        )
        if (mLiveDetailData.id == null) {
            showToast(getString(R.string.live_id_is_error_tip))
        } else {
            showLoadingDialog()
            // The id is asserted non-null because the branch above already returned on null.
            mLiveViewModel?.subscribeLive(mLiveDetailData.id!!, mLiveDetailData.roomId)
                ?.observe(this) { response ->
                    response.handleResponse(suc = SubscribeLiveSuccess(this), error = SubscribeLiveError(this))
                }
        }
    }

    fun onCollectionClick(hasCollection: Boolean) {
        // Logs the target state, which is the inverse of the current one. The same !hasCollection
        // is sent to the server, and the error handler receives the old state.
        LiveClickEvent.liveCollection(
            mLiveDetailData.roomId,
            mLiveDetailData.getSpeakNameList(),
            mLiveDetailData.title,
            mLiveDetailData.getLiveStatusStr(),
            !hasCollection,
            mLiveDetailData.getSubjectLabelList(),
            mLiveDetailData.communityName,
            mLiveDetailData.communityId
        )
        if (mLiveDetailData.id == null) {
            showToast(getString(R.string.live_id_is_error_tip))
        } else {
            showLoadingDialog()
            mLiveViewModel?.articleCollectionOrCancel(
                mLiveDetailData.id.toString(),
                !hasCollection
            )?.observe(this) { response ->
                response.handleResponse(
                    suc = CollectionSuccess(this),
                    error = CollectionError(this, hasCollection)
                )
            }
        }
    }

    /**
     * False means the base class provides no network-state layout for this fragment.
     */
    override fun supportNetLayout(): Boolean {
        return false
    }

    private lateinit var mSpeakerAdapter: SpeakerAdapter
    var mShareDataList: ArrayList<ShareDialogData>? = null
    private val mSpeakerList = ArrayList<SpeakItemData>()
    /**
     * Fills the page from mLiveDetailData. The list is cleared before addAll so that a repeated
     * call does not duplicate speakers; a null speakerList leaves it empty.
     */
    override fun lazyInit() {
        mBinding.tvLiveTitle.text = mLiveDetailData.title
        mSpeakerList.clear()
        mLiveDetailData.speakerList?.let { mSpeakerList.addAll(it) }
        mSpeakerAdapter.setList(mSpeakerList)
        // The subscribe button and the bottom action bar are mutually exclusive: exactly one of
        // them is visible.
        val needShowIntroduceSubscribeUI = mLiveDetailData.needShowIntroduceSubscribeUI()
        mBinding.tvSubscribe.visibility =
            if (needShowIntroduceSubscribeUI) View.VISIBLE else View.GONE
        mBinding.llBottomContainer.visibility =
            if (needShowIntroduceSubscribeUI) View.GONE else View.VISIBLE
        // These selected states are read back by the collection and like click handlers to choose
        // the request.
        mBinding.ivCollection.isSelected = mLiveDetailData.hasFavorites
        mBinding.ivApprove.isSelected = mLiveDetailData.hasLike
        showIntroduceInWebView()
        showPopWindow(mLiveDetailData.questionnaireSceneSetList)
        // Fetching here means the data is usually ready before the user taps share.
        getShareData()
    }

    private fun getShareData() {
        // Only a success handler is passed, so no error handler is given for this request.
        mLiveViewModel?.getShareData(mLiveDetailData.id, mLiveDetailData.roomId, mLiveDetailData.status)
            ?.observe(this) { response ->
                response.handleResponse(suc = ShareDataHandler(this, response))
            }
    }

    /**
     * Both expand and collapse controls start hidden and are shown only if the collapse check
     * below decides the text is long.
     */
    fun showIntroduceInWebView() {
        val introduce = mLiveDetailData.introduce
        mBinding.llExpandIntroduce.visibility = View.GONE
        mBinding.tvPickUpIntroduce.visibility = View.GONE
        if (!TextUtils.isEmpty(introduce)) {
            mBinding.webView.webViewClient = MyWebViewClient()
            // Wraps the HTML fragment in a page with a fixed, non-zoomable viewport and CSS that
            // scales images down to the view width.
            mBinding.webView.loadDataWithBaseURL(
                null,
                "<html><head><meta name='viewport' content='width=device-width," +
                        " initial-scale=1.0, maximum-scale=1.0, user-scalable=0'><style type='text/css' >img{height: auto;max-width: 100%;max-height: 100%;}</style></head><body>" +
                        "$introduce</body></html>",
                "text/html",
                "utf-8",
                null
            )
            // After 200ms the introduction is clipped if it is longer than 200 characters or
            // mentions http, .png or .jpg. For example, 150 characters of plain text stay at full
            // height, while 150 characters containing an img tag pointing to a .png are clipped to
            // 190dp.
            mBinding.webView.postDelayed({
                if (introduce.length > 200 || introduce.contains("http")
                    || introduce.contains(".png") || introduce.contains(".jpg")
                ) {
                    mHasExpandIntroduceStatus = false
                    // Both click listeners capture this same params object, change its height and
                    // reassign it, so the view lays itself out again.
                    val layoutParams = mBinding.webView.layoutParams
                    layoutParams.height = DensityUtil.dip2px(requireContext(), 190f)
                    mBinding.webView.layoutParams = layoutParams
                    mBinding.llExpandIntroduce.visibility = View.VISIBLE
                    mBinding.tvPickUpIntroduce.visibility = View.GONE
                    mBinding.llExpandIntroduce.setOnClickListener {
                        mBinding.llExpandIntroduce.visibility = View.GONE
                        mBinding.tvPickUpIntroduce.visibility = View.VISIBLE
                        mHasExpandIntroduceStatus = true
                        // WRAP_CONTENT lets the WebView grow to the full content height.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        mBinding.webView.layoutParams = layoutParams
                    }
                    mBinding.tvPickUpIntroduce.setOnClickListener {
                        mBinding.llExpandIntroduce.visibility = View.VISIBLE
                        mBinding.tvPickUpIntroduce.visibility = View.GONE
                        mHasExpandIntroduceStatus = false
                        layoutParams.height = DensityUtil.dip2px(requireContext(), 190f)
                        mBinding.webView.layoutParams = layoutParams
                    }
                } else {
                    mBinding.llExpandIntroduce.visibility = View.GONE
                    mBinding.tvPickUpIntroduce.visibility = View.GONE
                }
            }, 200)
        } else {
            // With no introduction, a fixed placeholder paragraph is shown in the same page shell
            // and the collapse controls stay hidden.
            mBinding.webView.loadDataWithBaseURL(
                null,
                "<html><head><meta name='viewport' content='width=device-width," +
                        " initial-scale=1.0, maximum-scale=1.0, user-scalable=0'><style type='text/css' >img{height: auto;max-width: 100%;max-height: 100%;}</style></head><body>" +
                        "<p>" + "暂无简介" + "</p></body></html>",
                "text/html",
                "utf-8",
                null
            )
        }
        // Image click handling is hooked up after 500ms, later than the 200ms collapse check. It
        // uses the same "WEB_JS_METHOD" name that the interface below registers, and that
        // registration runs synchronously, before this delayed call.
        mBinding.webView.postDelayed({
            WebHtmlUtil.get().webImageClick(
                mBinding.webView,
                "WEB_JS_METHOD"
            )
        }, 500)

        //设置JS调用原生方法的类
        mBinding.webView.addJavascriptInterface(
            CommNativeJs(activity as BaseBindingTitleActivity<*>?),
            "WEB_JS_METHOD"
        )
    }


    /**
     * @param liveStartTime 预告的时间
     */
    fun showForecastSuccess(liveStartTime: String) {
        // A one-button dialog at 80% of screen width that shows the raw start time string as its
        // content; the confirm button dismisses it through ForecastSuccessDismiss.
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.commres_one_button_dialog)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, _ ->
                val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
                val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
                val tvConfirm = view.findViewById<TextView>(R.id.tv_dialog_next)
                tvTitle.text = getString(R.string.live_subscription_success)
                tvContent.text = liveStartTime
                tvConfirm.text = getString(R.string.common_i_konw)
                tvConfirm.clickDelay(ForecastSuccessDismiss(dialog))
            }
            .show()
    }

    /** 显示专家介绍弹窗 */
    fun showSpeakerInfoDialog(bean: SpeakItemData) {
        // A full-width bottom sheet that closes on an outside tap or on the close icon.
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.live_speaker_info_dialog)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setScreenWidthP(1.0f)
            .setBuildChildListener { dialog, view, _ ->
                val llContainer =
                    view.findViewById<LinearLayoutCompat>(R.id.ll_introduce_container)
                val tvName = view.findViewById<TextView>(R.id.tv_name)
                val tvTitle = view.findViewById<TextView>(R.id.tv_job_title)
                val tvHospital = view.findViewById<TextView>(R.id.tv_hospital)
                val tvDepartment = view.findViewById<TextView>(R.id.tv_department)
                val tvIntroduce = view.findViewById<TextView>(R.id.tv_introduce)
                val ivHead = view.findViewById<ImageView>(R.id.iv_head)
                val ivClose = view.findViewById<ImageView>(R.id.iv_close)
                tvName.text = bean.speakerName
                tvTitle.text = bean.speakerTitles
                // Hospital and department share one line if their text width at size 12 is below
                // the screen width minus 28dp; otherwise they are split. For example, on a 1080px
                // screen at density 3 the limit is 1080 − 84 = 996px, so 1000px of text is split
                // across two views.
                val screenWidth = DensityUtil.getScreenWidth(requireContext())
                val walletTvMaxWidth = screenWidth - DensityUtil.dp2px(requireContext(), 28)
                val testTextWidth = DensityUtil.getTextWith(
                    requireContext(),
                    bean.getHospitalAndDepartment(), 12f
                )
                if (testTextWidth < walletTvMaxWidth) {
                    tvHospital.text = bean.getHospitalAndDepartment()
                    view.findViewById<TextView>(R.id.tv_department).gone()
                } else {
                    tvHospital.text = bean.hospitalName
                    tvDepartment.text = bean.departmentName
                    view.findViewById<TextView>(R.id.tv_department).visible()
                }
                tvIntroduce.text = bean.speakerIntroduce
                // Lets a long introduction scroll inside the TextView instead of pushing the
                // dialog taller.
                tvIntroduce.movementMethod = ScrollingMovementMethod.getInstance()
                ImageLoader.displayCircleImage(requireContext(), bean.heardImg, ivHead, null, false)
                // The introduction block is hidden entirely when there is no text, rather than
                // showing an empty section.
                if (bean.speakerIntroduce.isNullOrEmpty()) {
                    llContainer.gone()
                } else {
                    llContainer.visible()
                }
                ivClose.setOnClickListener {
                    dialog.dismiss()
                }
            }
            .show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showPopWindow(list: ArrayList<Questionnaire>?) {
        // The float window attaches to the activity, so it is only built when there are
        // questionnaires and the activity is attached, not finishing and not destroyed.
        if (!list.isNullOrEmpty() && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            var mDocPopAdapter: DocPopAdapter? = null
            EasyFloat.with(requireActivity())
                .setLayout(R.layout.live_doc_pop_window) {
                    val rvDoc = it.findViewById<RecyclerView>(R.id.rv_doc)
                    mDocPopAdapter =
                        DocPopAdapter(R.layout.live_doc_pop_item, list)
                    rvDoc.adapter = mDocPopAdapter
                    mDocPopAdapter?.addChildClickViewIds(R.id.iv_close)
                    // Tapping an item's close icon sets its status to 0 and redraws the whole
                    // list, hence the lint suppression above.
                    mDocPopAdapter?.setOnItemChildClickListener { _, _, position ->
                        list[position].status = 0
                        mDocPopAdapter?.notifyDataSetChanged()
                    }
                    mDocPopAdapter?.setOnItemClickListener { _, _, position ->
                        //jump
                        JumpUtil.get().jumpTo(list[position].detailUrl)
                    }
                    // The timer is created inside the layout callback, so it exists only once the
                    // float layout has been inflated; it receives the adapter.
                    mCountDownTimer = PopWindowTimer(mDocPopAdapter)
                    mCountDownTimer?.start()
                }
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .setSidePattern(SidePattern.RIGHT)
                .setTag("liveIntroduce")
                .setDragEnable(true)
                .hasEditText(false)
                .setImmersionStatusBar(false)
                .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
                .setLayoutChangedGravity(Gravity.END)
                .setBorder(
                    0,
                    0,
                    DensityUtil.getScreenWidth(AppConfig.application),
                    DensityUtil.getScreenHeight(AppConfig.application)
                )   //浮窗可移动区域
                .setAnimator(DefaultAnimator()) // 设置隐藏，显示，拖拽动画
                .setDisplayHeight { context ->
                    DisplayUtils.rejectedNavHeight(
                        context
                    )
                }
                .show()
        }
    }

    /**
     * Stops the questionnaire timer so it cannot tick after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
