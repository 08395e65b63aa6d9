/*
 * Shows one promotion activity's detail screen, keyed by the community_id in the router bundle. It
 * first loads the activity detail and its task list side by side, then the doctor's sign status
 * and the task detail, and redraws everything through refreshUiView. mTaskRowsLoaded decides which
 * of the two first loads starts the follow-up checks (reconfirmation, sign status), so those run
 * only once both the communityId and task rows exist. The submit button passes a chain of gates
 * before offering article, video or live publishing choices: protocol signing, electric-sign
 * status and self-confirmation, or one combined to-do dialog outside the doctor app. Results from
 * the agreement screen, and each return to this screen, reload data or adjust the shared flags.
 */
package doctor.operations.promote.ui.community.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.enabled
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.unEnabled
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.sdk.utils.BeanUtils
import com.brivonex.image.loader.displayImage
import com.brivonex.login_export.service.LoginService

import doctor.operations.promote.R
import doctor.operations.promote.databinding.PromoteCommunityDetailsActivityBinding
import doctor.operations.promote.model.CommunityType
import doctor.operations.promote.net.PromoteViewModel
import doctor.operations.promote.ui.community.adapter.CommunityDetailRecordAdapter
import doctor.operations.promote.ui.community.model.CommunityDetailData
import doctor.operations.promote.ui.community.model.CommunityTaskDetailData
import doctor.operations.promote.ui.community.model.ContentTypeList
import doctor.operations.promote.ui.community.model.Record
import doctor.operations.promote.widgets.CommunityBottomFunctionDialog

import kotlin.jvm.JvmField

/**
 * Opened through ARouter by this path; initView expects community_id inside the router_bundle
 * extras.
 */
@Route(path = "/promote/CommunityDetailsActivity", extras = 100)
/**
 * 新推广大厅> 推广活动详情页
 */
class CommunityDetailsActivity : BaseBindingTitleActivity<PromoteCommunityDetailsActivityBinding>() {

    /**
     * Bundle handed over under the router_bundle key. initView reads community_id from it; when it
     * is null, mActivityId stays null and every load keyed on it does nothing.
     */
    @Autowired(name = "router_bundle") @JvmField
    var extras: Bundle?= null
    /**
     * Used here only to fetch the login token appended to in-app record links.
     */
    @Autowired @JvmField
    var loginSer: LoginService? = null

    /**
     * Activity id taken from community_id. It keys the detail, task list, SMS record,
     * reconfirmation and task-detail requests, and is passed on to the editor and upload screens.
     */
    private var mActivityId : String? = null
    /**
     * Replaced wholesale by loadCommunityDetail. Its communityId gates getSignStatus,
     * checkNewReconfirmation and updateDoctorActivitySign.
     */
    var mCommunityDetailData : CommunityDetailData = CommunityDetailData()
    /**
     * Starts empty so the adapter can be built in initView. loadCommunityTaskDetail replaces it,
     * after which refreshUiView pushes the new object and its recordList into the adapter.
     */
    var mCommunityTaskDetailData : CommunityTaskDetailData = CommunityTaskDetailData()
    private lateinit var mAdapter: CommunityDetailRecordAdapter

    /**
     * Content and live protocol flags set by getSignStatus; mLiveAgreement can also be set by the
     * agreement screen's result. Both start false, so the treaty line stays hidden until the sign
     * status arrives.
     */
    var mContentAgreement : Boolean = false
    var mLiveAgreement : Boolean = false

    /**
     * Starts true, so no self-confirmation prompt appears until checkNewReconfirmation sees
     * NEED_RECONFIRMATION from the server.
     */
    var mReconfirmation: Boolean = true
    /**
     * Set once the user picks the later option on the non-mandatory sign dialog. Nothing resets
     * it, so that dialog is skipped for the rest of this activity's life.
     */
    private var mDealLate : Boolean = false
    /**
     * True only when the latest task list response had rows. It is cleared at the start of each
     * task list load so a finishing detail load does not act on earlier rows.
     */
    private var mTaskRowsLoaded : Boolean = false

    /**
     * Starts true, so the reminder button stays inert until checkSmsSendRecord reports NOT_SEND.
     */
    var mSentToday : Boolean = true

    private lateinit var mViewModel : PromoteViewModel

    /**
     * Request codes for screens started for a result. onActivityResult reloads on WEB_RESULT_CODE
     * and reads the live-agreement flag on AGREEMENT_RESULT_CODE.
     */
    companion object {
        const val WEB_RESULT_CODE: Int = 10001
        const val AGREEMENT_RESULT_CODE: Int = 1000002
    }

    override fun supportNetLayout(): Boolean = true

    /**
     * Sets the title, wires the network retry to show loading and reload, reads the activity id,
     * and binds the adapter to the still-empty record list.
     */
    override fun initView() {
        baseRootDelegate.apply {
            titleBar?.title = getString(R.string.promote_activity_detail)
            setNetRetryClick {
                showLoading()
                initData()
            }
        }

        extras?.let {
            mActivityId = it.getString("community_id")
        }

        // The adapter receives the initial empty task detail; refreshUiView later hands it the
        // loaded detail object and list.
        mAdapter = CommunityDetailRecordAdapter(
            R.layout.promote_activity_community_detail_item,
            mCommunityTaskDetailData.recordList,
            mCommunityTaskDetailData
        )

        mBinding.rvRecordList.adapter = mAdapter
    }

    /**
     * mViewModel is lateinit, so this must run before any load or action method touches it.
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[PromoteViewModel::class.java]
    }

    /**
     * Fires both loads without waiting for either. The one that finishes second, with rows
     * present, triggers the follow-up checks, as tracked by mTaskRowsLoaded.
     */
    override fun initData() {
        loadCommunityDetail()
        loadCommunityTaskList()
    }

    /**
     * Asks the server whether self-confirmation is needed for this activity and community; any
     * result other than NEED_RECONFIRMATION counts as confirmed. It returns silently until both
     * ids are known, which is why it is retried after each of the two first loads.
     */
    fun checkNewReconfirmation() {
        val id = mActivityId ?: return
        val communityId = mCommunityDetailData.communityId ?: return
        if (!id.isNullOrEmpty() && !communityId.isNullOrEmpty()) {
            mViewModel.checkNewReconfirmation(id, communityId)
                .observe(this) { response ->
                    response.handleResponse(suc = {
                        mReconfirmation = response.data != "NEED_RECONFIRMATION"
                    })
                }
        }
    }

    /**
     * Records the user's confirmation, then re-runs checkNewReconfirmation so mReconfirmation
     * reflects the server instead of being set locally.
     */
    fun sureNewReconfirmation() {
        val id = mActivityId ?: return
        if (!id.isNullOrEmpty()) {
            mViewModel.sureNewReconfirmation(id)
                .observe(this) { response ->
                    response.handleResponse(suc = {
                        checkNewReconfirmation()
                    })
                }
        }
    }

    /**
     * The block that reads data stores the detail and redraws. It starts the reconfirmation and
     * sign checks only if the task list already returned rows, because those need both results.
     * The third block passed to handleResponse shows the area-limit tip.
     */
    fun loadCommunityDetail() {
        mActivityId?.let {
            mViewModel.getNewCommunityDetails(it)
                .observe(this) { response ->
                    response.handleResponse(LoadCommunityDetailDismissAction(this), {
                        response.data?.let { data ->
                            mCommunityDetailData = data
                            refreshUiView()
                            if (mTaskRowsLoaded) {
                                checkNewReconfirmation()
                                getSignStatus()
                            }
                        }
                    }, {
                        showFeldsherTipDialog("已经超过展业区域限制~")
                    })
                }

        }
    }

    /**
     * Clears the flag first so loadCommunityDetail cannot treat an earlier result as current. With
     * rows it starts the reconfirmation, SMS-record and sign-status checks. An empty or null rows
     * list leaves the flag false and starts nothing.
     */
    fun loadCommunityTaskList(){
        mTaskRowsLoaded = false
        mActivityId?.let {
            mViewModel.getCommunityTaskList(it)
                .observe(this) { response ->
                    response.handleResponse({
                        // Runs the dismiss action object, then redraws with whatever data is
                        // already held.
                        LoadCommunityTaskListDismissAction(this)()
                        refreshUiView()
                    }, {
                        mTaskRowsLoaded = !response.data?.rows.isNullOrEmpty()
                        if (mTaskRowsLoaded) {
                            checkNewReconfirmation()
                            checkSmsSendRecord()
                            getSignStatus()
                        }
                    })
                }

        }
    }

    /**
     * A null or empty id returns before any request. getSignStatus passes the activity id here, so
     * this load starts only after the sign status is known.
     */
    fun loadCommunityTaskDetail(id: String?) {
        if (id.isNullOrEmpty()) return
        mViewModel.findH5TaskDetailById(id)
            .observe(this) { response ->
                response.handleResponse(suc = {
                    response.data?.let { data ->
                        mCommunityTaskDetailData = data
                        refreshUiView()
                    }
                })
            }
    }

    /**
     * Only the exact value NOT_SEND means no reminder was sent today; any other successful result
     * keeps the button inert.
     */
    fun checkSmsSendRecord() {
        mActivityId?.let {
            mViewModel.checkSmsSendRecord(it)
                .observe(this) { response ->
                    response.handleResponse(suc = {
                        mSentToday = response.data != "NOT_SEND"
                    })
                }
        }
    }

    /**
     * 获取医生对活动的协议签署状态
     */
    fun getSignStatus() {
        // Needs the community id from the detail load; without it nothing is fetched. Each field
        // counts as signed only for the exact value SIGN, and a null data keeps the previous
        // flags. Afterwards the treaty line is redrawn and the task detail is loaded, so the task
        // detail always waits on this call.
        val id = mCommunityDetailData.communityId ?: return
        mViewModel.findDoctorActivitySign(id).observe(this){ response ->
            response.handleResponse(suc = {
                response.data?.let{ data ->
                    mLiveAgreement = data.liveBroadcastStatus == "SIGN"
                    mContentAgreement = data.treatyStatus == "SIGN"
                }
                resetPromoteTreatyText()
                loadCommunityTaskDetail(mActivityId)
            })
        }
    }

    /**
     * Signs the activity protocol after the user accepts the agreement dialog. Both result blocks
     * close the loading dialog. One reloads only the task list, which re-runs the sign check; the
     * other reloads both the detail and the task list.
     */
    fun updateDoctorActivitySign(){
        mCommunityDetailData.communityId.let{ it ->
            if (it != null) {
                showLoadingDialog()
                mViewModel.updateDoctorActivitySign(it).observe(this){ response ->
                    response.handleResponse({
                        dismissLoadingDialog()
                        loadCommunityTaskList()
                    }, {
                        dismissLoadingDialog()
                        initData()
                    })
                }
            }
        }
    }

    /**
     * Redraws the whole screen from the two held data objects. It runs after each load, so it must
     * cope with partly filled state: the task fields stay blank until the task detail arrives.
     */
    @SuppressLint("SetTextI18n")
    fun refreshUiView() {
        // 活动介绍抬头
        mBinding.tvActivityTitle.text = mCommunityDetailData.name
        mBinding.tvResource.text = mCommunityDetailData.remakeActivitySource()

        // The cover and introduction are hidden when empty rather than shown blank; the
        // introduction is HTML, rendered in compact mode.
        if (!mCommunityDetailData.cover.isNullOrEmpty()) {
            visible(mBinding.ivTaskImage)
            mBinding.ivTaskImage.displayImage(mCommunityDetailData.cover)
        } else {
            gone(mBinding.ivTaskImage)
        }

        if (!mCommunityDetailData.introduce.isNullOrEmpty()) {
            visible(mBinding.tvActivityDesc)
            mBinding.tvActivityDesc.text = Html.fromHtml(
                mCommunityDetailData.introduce,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            gone(mBinding.tvActivityDesc)
        }

        mBinding.tvTaskName.text = mCommunityTaskDetailData.name

        mBinding.tvTaskRequest.text = mCommunityTaskDetailData.taskRule

        mBinding.tvTaskTime.text = mCommunityTaskDetailData.endTime

        mBinding.tvTaskNum.text = "${mCommunityTaskDetailData.submitCount}次"

        mBinding.tvRewardRules.text = Html.fromHtml(
            mCommunityTaskDetailData.remakeRewardText(),
            Html.FROM_HTML_MODE_COMPACT
        )
        mBinding.tvMostReward.text = "${mCommunityTaskDetailData.maxExpend}元"

        mBinding.tvCurrentReward.text = "${mCommunityTaskDetailData.rewardAmount}元"

        // A status outside the three checked values leaves the previous image in place. Not
        // participating shows one of two images, depending on whether the task is OPEN.
        if (mCommunityTaskDetailData.participateStatus == "NOT_PARTICIPATE") {
            if (mCommunityTaskDetailData.activityTaskStatus == "OPEN") {
                mBinding.ivStatusImage.setImageResource(R.mipmap.promote_acivities_to_be_involved)
            } else {
                mBinding.ivStatusImage.setImageResource(R.mipmap.promote_acivities_noinvolved)
            }
        } else if (mCommunityTaskDetailData.participateStatus == "PART_PARTICIPATE") {
            mBinding.ivStatusImage.setImageResource(R.mipmap.promote_acivities_part)
        } else if (mCommunityTaskDetailData.participateStatus == "PARTICIPATED") {
            mBinding.ivStatusImage.setImageResource(R.mipmap.promote_acivities_whole)
        }

        // With records, the adapter gets the fresh task detail, the community status and the new
        // list. The listeners are set again on every redraw, each replacing the previous one.
        if (!mCommunityTaskDetailData.recordList.isNullOrEmpty()) {
            gone(mBinding.llRecordListPlaceholder)
            visible(mBinding.rvRecordList)
            mAdapter.resetCommunityTaskDetailData(
                mCommunityTaskDetailData,
                mCommunityDetailData.status
            )
            mAdapter.setList(mCommunityTaskDetailData.recordList)


            //编辑操作
            mAdapter.setOnItemClickListener { adapter, view, position ->
                mCommunityTaskDetailData.recordList?.let {record->
                    val item = record[position]

                    // The link check comes before the type checks, so a record with an http link
                    // always opens the web page, whatever its type. isApp=1 and, for app URLs, the
                    // token are appended with an ampersand.
                    if (!item.linkUrl.isNullOrEmpty() && item.linkUrl?.startsWith("http")==true) {
                        // 登录凭证只带给本应用的服务器
                        val token = if (BaseBuildConfig.isAppUrl(item.linkUrl)) "&token=${loginSer?.getToken()}" else ""
                        val bundle = Bundle().apply {
                            putString("h5_url", "${item.linkUrl}&isApp=1$token")
                        }
                        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle",bundle).navigation()
                        return@setOnItemClickListener
                    }

                    if (item.contentType == ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString()) {
                        val bundle = Bundle()
                        bundle.putString("article_id", item.externalId)
                        ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                            .withBundle("router_bundle",bundle).navigation()

                    } else if (item.contentType == ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString()) {
                        // A video record without an external id does nothing.
                        item.externalId?.let { it -> gotoVideoDetail(it) }

                    } else if (item.contentType == ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString()) {
                        showGoToPcDialog("APP版本暂不支持直播的功能，请前往示例医生PC端完成~")
                    }
                }

            }

            //投稿操作
            mAdapter.addChildClickViewIds(R.id.tv_contribution)
            // The contribution button on a row: video records reopen the upload page with the
            // record's id and level, marked as a contribution; every other type opens the article
            // editor in edit mode.
            mAdapter.setOnItemChildClickListener { _, _, position ->
                mCommunityTaskDetailData.recordList?.let {record->
                    val item: Record = record[position]
                    if (item.contentType==ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString()){
                        toUploadVideoActivity(item.externalId,true, item.levelId,item.levelName)
                    }else{
                        gotoEditView(item)
                    }
                }

            }

        } else {
            visible(mBinding.llRecordListPlaceholder)
            gone(mBinding.rvRecordList)
        }

        // The explanation line is hidden first and shown again only by the last branch. The
        // branches are checked in order: finished, closed, banned, then remaining quota. If none
        // applies, the button keeps its previous text and state.
        gone(mBinding.tvArticleExplain)
        if (mCommunityTaskDetailData.participateStatus == "PARTICIPATED") {
            mBinding.tvSubmit.unEnabled()
            mBinding.tvSubmit.text = "任务已完成，感谢参与"
        } else if (mCommunityTaskDetailData.activityTaskStatus == "CLOSE") {
            mBinding.tvSubmit.unEnabled()
            mBinding.tvSubmit.text = "任务已截止，感谢关注"
        } else if (mCommunityTaskDetailData.banStatus == "BAN") {
            mBinding.tvSubmit.unEnabled()
            mBinding.tvSubmit.text = "活动已满额，感谢关注"
        } else if (mCommunityTaskDetailData.submitCount!! > 0) {
            val residue =  if (mCommunityTaskDetailData.submitCount!=null){
                mCommunityTaskDetailData.submitCount!! - (mCommunityTaskDetailData.recordList?.size ?:0)
            }else{
                null
            }
            val contribution = mCommunityTaskDetailData.recordList?.size
            mBinding.tvArticleExplain.text = Html.fromHtml(
                "<font color='#2D2D2D'>" +
                        "您已投稿</font>" +
                        "<font color='#F07202'>" +
                        "$contribution</font>" +
                        "<font color='#2D2D2D'>篇，还可投稿</font>" +
                        "<font color='#F07202'>" +
                        "$residue</font>" +
                        "<font color='#2D2D2D'>篇，请努力完成本次活动吧</font>",
                Html.FROM_HTML_MODE_COMPACT
            )
            visible(mBinding.tvArticleExplain)
            mBinding.tvSubmit.enabled()
            mBinding.tvSubmit.text = "立即投稿"
        }
    }

    /**
     * Builds the signed-treaty line. It is hidden unless the content protocol is signed, and the
     * live protocol title is added only when both are signed. Example: with a content title of 8
     * characters, the grey prefix covers 0..4, the content link 4..12, and any live link starts at
     * 12.
     */
    fun resetPromoteTreatyText() {
        val strBuilder = SpannableStringBuilder()
        val contentTreaty = getString(R.string.promote_content_treaty)
        var liveTreaty = ""

        if (mContentAgreement && mLiveAgreement) {
            visible(mBinding.llTreaty)
            liveTreaty = getString(R.string.promote_live_treaty)
        } else {
            if (mContentAgreement ){
                visible(mBinding.llTreaty)
            }else{
                gone(mBinding.llTreaty)
                return
            }
        }

        // The fixed prefix is four characters long, which is where the hard-coded offset 4 in the
        // spans below comes from.
        val treaty = "您已签订$contentTreaty$liveTreaty"
        strBuilder.append(treaty)

        strBuilder.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                gotoWebView(
                    getString(R.string.promote_content_treaty_no_marks),
                    BaseBuildConfig.contentInvitationProtocolUrl
                )
            }

            // Keeps the link color from the base span but removes the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 4, contentTreaty.length + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (liveTreaty.isNotEmpty()) {
            strBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    gotoWebView(
                        getString(R.string.promote_live_treaty_no_marks),
                        BaseBuildConfig.liveInvitationProtocolUrl
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, contentTreaty.length + 4, 4 + contentTreaty.length + liveTreaty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        // LinkMovementMethod is what lets taps on a ClickableSpan reach onClick.
        mBinding.tvPromoteTreaty.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvPromoteTreaty.text = strBuilder
    }

    override fun initListener() {
        mBinding.tvSubmit.clickDelay {
            tvSubmitClick()
        }
    }

    /**
     * 前往编辑文章
     */
    fun tvSubmitClick() {
        // Stops when BeanUtils.isEmpty reports the detail as empty. In the doctor app, each gate
        // below returns right after showing its dialog, so the user clears them one tap at a time:
        // invitation protocol, then electric-sign status, then self-confirmation.
        if (BeanUtils.isEmpty(mCommunityDetailData)){
            return
        }

        // 先协议之后再做别的
        if (BaseBuildConfig.isDoctorApp(this)) {
            if (!mLiveAgreement && !mContentAgreement && mCommunityTaskDetailData.taskType == "POPULARIZATION_CONTENT_INVITATION"){
                showAgreementDialog()
                return
            }

            // An empty or SUCCESS status skips this gate, and an unlisted status falls through as
            // well. NOT_MANDATORY_SIGN is skipped once mDealLate is set.
            if (!mCommunityDetailData.electricSign?.userCheckStatus.isNullOrEmpty() && mCommunityDetailData.electricSign?.userCheckStatus !="SUCCESS"){

                when(mCommunityDetailData.electricSign?.userCheckStatus){
                    "ELECTRIC_SIGN"->{
                        showNeedSignDialog()
                        return
                    }
                    "NOT_MANDATORY_SIGN"->{
                        if (!mDealLate){
                            showUnForceSignDialog()
                            return
                        }
                    }
                    "MANDATORY_SIGN"->{
                        showForceSignDialog()
                        return
                    }
                }
            }

            if (!mReconfirmation){
                showSureSelfDialog()
                return
            }
        }else{
            // Outside the doctor app, the gates are collected into one to-do dialog; if that
            // dialog is shown, the click ends there.
            if(showAllOperationDialog()) return
        }


        // Without any content type, nothing is offered.
        if (mCommunityTaskDetailData.contentTypeList.isNullOrEmpty()){
            return
        }

        // Item codes: 0 new article, 1 new video, 2 choose a published article, 3 choose a
        // published video, 20 new live; showDialog maps them to screens. When originalStatus is
        // true, only new content is offered. Example: ARTICLE and LIVE with originalStatus true
        // give codes 0 and 20, while ARTICLE alone with originalStatus true skips the dialog and
        // opens the editor directly.
        val typeList = ArrayList<CommunityType>()
        when {
            //都包含时
            mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString()) &&
                    mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString())->{
                if (mCommunityTaskDetailData.originalStatus==true){
                    typeList.add(CommunityType("新发布一篇文章", 0))
                    typeList.add(CommunityType("新发布科普视频", 1))
                }else{
                    typeList.add(CommunityType("新发布一篇文章", 0))
                    typeList.add(CommunityType("选择已发布文章", 2))
                    typeList.add(CommunityType("新发布科普视频", 1))
                    typeList.add(CommunityType("选择已发布视频", 3))
                }
            }

            //只有文章时
            mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString()) &&
                    !mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString())->
            {
                if (mCommunityTaskDetailData.originalStatus==true){
                    if(mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString())){
                        typeList.add(CommunityType("新发布一篇文章", 0))
                    }else{
                        toEditorArticleActivity()
                        return
                    }
                }else{
                    typeList.add(CommunityType("新发布一篇文章", 0))
                    typeList.add(CommunityType("选择已发布文章", 2))
                }
            }

            //只有视频时
            !mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_ARTICLE.toString()) &&
                    mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_VIDEO.toString())->
            {
                if (mCommunityTaskDetailData.originalStatus==true){
                    if(mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString())){
                        typeList.add(CommunityType("新发布科普视频", 1))
                    }else{
                        toUploadVideoActivity()
                        return
                    }
                }else{
                    typeList.add(CommunityType("新发布科普视频", 1))
                    typeList.add(CommunityType("选择已发布视频", 3))
                }
            }

        }
        // Live is handled after the article and video choices. With no other option, as for a list
        // holding only LIVE, the live path runs at once: a signed live protocol shows the go-to-PC
        // message; otherwise the doctor app opens the agreement screen and other apps show the
        // to-do dialog with liveCheck. With other options present, live is appended as code 20.
        if (mCommunityTaskDetailData.contentTypeList!!.contains(ContentTypeList.POPULARIZATION_CONTENT_LIVE.toString())){
            if (typeList.isEmpty()){
                if (mLiveAgreement){
                    showGoToPcDialog()
                }else{
                    if (BaseBuildConfig.isDoctorApp(this)) {
                        gotoPromoteAgreement()
                    }else{
                        showAllOperationDialog(true)
                    }
                }
                return
            }else{
                typeList.add(CommunityType("新发布一场直播", 20))
            }

        }


        // If the content types held none of the checked values, an empty list reaches the dialog.
        showDialog(typeList)
    }


    /**
     * 会弹出底部弹窗，选择对应发布的类型
     */
    private fun showDialog(textList: ArrayList<CommunityType>) {
        // The callback's bean is cast to Int, so the dialog must report the chosen item's code.
        // Codes 2 and 3 open the contribute screen with types 1 and 2.
        val dialog =
            CommunityBottomFunctionDialog(this@CommunityDetailsActivity,textList)
        dialog.setCallback(object : BaseDialog.IDialogCallback {
            override fun onConfirm(leftOrRight: Int, bean: Any?) {
                val type = bean as Int
                when(type){
                    1->{
                        toUploadVideoActivity()
                    }
                    0->{
                        toEditorArticleActivity()
                    }
                    // Picking live repeats the protocol check from tvSubmitClick, because the live
                    // protocol may still be unsigned when this item was offered alongside others.
                    20->{
                        if (mLiveAgreement){
                            showGoToPcDialog()
                            return
                        }

                        if (BaseBuildConfig.isDoctorApp(this@CommunityDetailsActivity)) {
                            gotoPromoteAgreement()
                        }else{
                            showAllOperationDialog(true)
                        }

                        return
                    }
                    3->{
                        gotoCommunityContribute("2")
                    }
                    2->{
                        gotoCommunityContribute("1")
                    }
                 }
            }

            override fun onCancel(leftOrRight: Int) {
            }
        })

        dialog.show()
    }

    /**
     * 前往提醒
     */
    fun gotoReminder(methodTypeList: ArrayList<String>) {
        // Asks the server to send reminders for the given to-do codes. One result block only
        // closes the loading dialog; the other also rechecks the SMS record, so mSentToday
        // reflects the reminder just sent.
        mActivityId?.let {
            showLoadingDialog()
            mViewModel.smsSendRecord(it,methodTypeList)
                .observe(this) { response ->
                    response.handleResponse({
                        dismissLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                        checkSmsSendRecord()
                    })
                }
        }
    }

    /**
     * Builds a numbered to-do text and the matching reminder codes, shows them in one dialog, and
     * returns true only if something was listed. liveCheck adds the protocol item when only the
     * live protocol is missing. Example: no protocols signed on an invitation task, ELECTRIC_SIGN
     * in the status list and mReconfirmation false give items 1, 2 and 3, with codes
     * ACTIVITY_SIGN_PROTOCOL, ELECTRIC_SIGN and RECONFIRMATION.
     */
    private fun showAllOperationDialog(liveCheck: Boolean? = false) : Boolean{
        var service = ""
        // index holds the next item number. It becomes 2 after a protocol item and rises with each
        // sign item; the reconfirmation item is always last, so index is not raised after it.
        var index = 1
        val methodTypeList = ArrayList<String>()
        if (!mLiveAgreement && !mContentAgreement && mCommunityTaskDetailData.taskType == "POPULARIZATION_CONTENT_INVITATION") {
            service += "1.完成活动协议签订；"
            index = 2
            methodTypeList.add("ACTIVITY_SIGN_PROTOCOL")
        }else if (!mLiveAgreement && mCommunityTaskDetailData.taskType == "POPULARIZATION_CONTENT_INVITATION" && liveCheck==true) {
            service += "1.完成活动协议签订；"
            index = 2
            methodTypeList.add("ACTIVITY_SIGN_PROTOCOL")
        }

        mCommunityDetailData.electricSign?.let {
            if (it.userCheckStatusList.isNullOrEmpty() == false) {
                if (it.userCheckStatusList!!.contains("ELECTRIC_SIGN")) {
                    service += "$index.完成平台财税电签；"
                    index++
                    methodTypeList.add("ELECTRIC_SIGN")
                }
            }
        }

        mCommunityDetailData.electricSign?.let {
            if (it.userCheckStatusList.isNullOrEmpty() == false) {
                if (it.userCheckStatusList!!.contains("MANDATORY_SIGN")) {
                    service += "$index.完成指定平台财税电签；"
                    index++
                    methodTypeList.add("MANDATORY_SIGN")
                }
            }
        }

        if (!mReconfirmation){
            service += "$index.完成活动本人确认；"
            methodTypeList.add("RECONFIRMATION")
        }

        if (service.isNotEmpty()) {
            CommDialog.Builder(this)
                .setDialogView(R.layout.promote_all_opration_alter)
                .setGravity(Gravity.CENTER_VERTICAL)
                .setScreenWidthP(1f)
                .setAnimStyle(R.style.bottom_anim_dialog)
                .setBuildChildListener { dialog, view,_ ->
                    val tvContentName = view.findViewById<TextView>(R.id.tv_new_content)  //内容
                    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)  //取消
                    val tvSure = view.findViewById<TextView>(R.id.tv_sure)

                    tvContentName.text = service
                    // If a reminder was already sent today, the confirm button is dimmed and its
                    // tap does nothing; otherwise the tap dismisses the dialog and sends the
                    // collected codes.
                    if (mSentToday) {
                        tvSure.text = "今日已提醒"
                        tvCancel.text = "取消"
                        tvSure.setTextColor(getColors(R.color.C_80423BB8))
                    } else {
                        tvSure.text = "去提醒"
                        tvCancel.text = "稍后再说"
                        tvSure.setTextColor(getColors(R.color.C_423BB8) )
                    }

                    tvCancel.clickDelay {
                        dialog.dismiss()
                    }

                    tvSure.clickDelay {
                        if (!mSentToday) { // 去提醒
                            dialog.dismiss()
                            gotoReminder(methodTypeList)
                        }
                    }
                }.show()
            return true
        }

        return false
    }

    /**
     * Confirming calls sureNewReconfirmation, which re-reads the flag from the server, so another
     * submit tap passes this gate only after that round trip.
     */
    private fun showSureSelfDialog() {
        CommDialog.Builder(this)
            .setContent("本次活动请确认是否为本人操作")
            .setNegativeButton("取消") {
                it.dismiss()
            }
            .setPositiveButton("我已确认") {
                it.dismiss()
                sureNewReconfirmation()
            }.show()
    }

    /**
     * Shown only for a non-null url; its single button opens that url in the web view.
     */
    fun showGaoDengSignDialog(url: String?){
        if (url != null) {
            CommDialog.Builder(this)
                .setContent("为响应国家政策要求，示例财税解决方案全面升级，在此邀请您升级！")
                .setPositiveButton("去电签") {
                    it.dismiss()
                    val bundle = Bundle()
                    bundle.putString("h5_url", url)
                    ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle",bundle).navigation()
                }.show()
        }
    }

    /**
     * Shown for ELECTRIC_SIGN; its positive button leads to the wallet's electric-signing
     * management screen.
     */
    private fun showNeedSignDialog() {
        CommDialog.Builder(this)
            .setContent("活动需要下发金额作为奖励，为了您能够顺利获得奖励，请先补充收款信息~")
            .setNegativeButton("取消") {
                it.dismiss()
            }
            .setPositiveButton("去补充") {
                it.dismiss()
                ARouter.getInstance().build("/wallet/ElectricSigningManager")
                    .navigation()
            }.show()
    }

    /**
     * A plain one-button tip, used for the area-limit result of the detail load.
     */
    fun showFeldsherTipDialog(tip: String?) {

        CommDialog.Builder(this)
            .setContent(tip)
            .setPositiveButton("好的") {
                it.dismiss()
            }.show()
    }

    /**
     * For MANDATORY_SIGN: touching outside does not dismiss it, and its only button opens
     * forceSignUrl, so every submit tap stops here while the status stays MANDATORY_SIGN.
     */
    private fun showForceSignDialog() {
        CommDialog.Builder(this)
            .setCancelableOutSide(false)
            .setContent("为响应国家政策要求，示例财税解决方案全面升级，在此邀请您升级！")
            .setPositiveButton("去电签") {
                it.dismiss()
                val bundle = Bundle()
                bundle.putString("h5_title", "签约信息")
                bundle.putString("h5_url", BaseBuildConfig.forceSignUrl)
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle",bundle).navigation()
            }.show()
    }

    /**
     * For NOT_MANDATORY_SIGN: the later option sets mDealLate and re-runs tvSubmitClick, so the
     * flow continues past this gate; the other button opens the same forceSignUrl page.
     */
    private fun showUnForceSignDialog() {
        CommDialog.Builder(this)
            .setContent("为响应国家政策要求，示例财税解决方案全面升级，在此邀请您升级！")
            .setNegativeButton("稍后再说") {
                mDealLate = true
                tvSubmitClick()
                it.dismiss()
            }
            .setPositiveButton("去电签") {
                it.dismiss()
                val bundle = Bundle()
                bundle.putString("h5_title", "签约信息")
                bundle.putString("h5_url", BaseBuildConfig.forceSignUrl)
                ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle",bundle).navigation()
            }.show()
    }

    /**
     * The default message covers live publishing; the record list passes its own message when a
     * live record is opened.
     */
    private fun showGoToPcDialog(message: String? = null){
        CommDialog.Builder(this)
            .setContent(message ?: "APP版本暂不支持发布直播的功能，请前往示例医生PC端完成~")
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("好的") {
                it.dismiss()
            }
            .show()
    }

    /**
     * type is 1 for choosing a published article and 2 for a published video, as mapped in
     * showDialog; the ids and grade come from the current detail and task.
     */
    fun gotoCommunityContribute(type: String) {
        ARouter.getInstance().build("/promote/CommunityContributeActivity")
            .withString("community_activity_type",type )
            .withString("community_id", mActivityId)
            .withString("task_community_id", mCommunityDetailData.communityId)
            .withString("community_activity_detail_path_key","native://community/activityDetailNew?activityId=")
            .withString("VIDEO_ACTIVITY_TASK_ID", "${mCommunityTaskDetailData.activityTaskId}")
            .withString("task_grade", mCommunityTaskDetailData.gradeId)
            .navigation()
    }

    /**
     * Optional values are put only when given. A new upload carries just the relation fields,
     * while a contribution from a row also carries the video id, the contribute flag and the level
     * group.
     */
    private fun toUploadVideoActivity(articleId: String? = null,contributeTo: Boolean? = null,groupId: Long? = null,groupName: String? = null) {
        val bundle = Bundle()
        articleId?.let {
            bundle.putString("VIDEO_ID",articleId)
        }
        contributeTo?.let {
            bundle.putBoolean("VIDEO_CONTRIBUTE_TO",contributeTo)
        }
        groupId?.let {
            bundle.putLong("SELECT_VIDEO_GRADE_GROUP_ID",groupId)
        }
        groupName?.let {
            bundle.putString("SELECT_VIDEO_GRADE_GROUP_NAME",groupName)
        }

        bundle.putString("VIDEO_RELATION_TYPE", "COMMUNITY_ACTIVITY")
        bundle.putString("VIDEO_RELATION_ID", mActivityId)
        bundle.putString("VIDEO_ACTIVITY_TASK_ID", "${mCommunityTaskDetailData.activityTaskId}")
        bundle.putString("VIDEO_GRADE_GROUP_ID", mCommunityTaskDetailData.gradeId)
        bundle.putString("VIDEO_COMMUNITY_LEVEL_ID", mCommunityDetailData.communityId)
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
            .withBundle("router_bundle",bundle).navigation()
    }

    /**
     * 新建文章
     */
    private fun toEditorArticleActivity() {
        // A new popular-science article bound to this community activity. Unlike gotoEditView, it
        // has no articleId and takes the task id from the current task detail.
        val article = ArticleDetailData()
        article.type = "POPULAR_SCIENCE"
        article.mode = "community"
        article.activityId = mActivityId
        article.activityType = "community"
        article.gradeId = mCommunityTaskDetailData.gradeId
        article.comtyId = "${mCommunityDetailData.communityId}"
        article.activityTaskId = "${mCommunityTaskDetailData.activityTaskId}"
        article.activityUrl = "native://community/activityDetailNew?activityId="

        val bundle = Bundle()
        bundle.putSerializable("article_model_key", article)
        bundle.putString("task_community_id", mCommunityDetailData.communityId)
        bundle.putString("task_grade", mCommunityTaskDetailData.gradeId)
        bundle.putString("task_id", mActivityId)
        bundle.putString("community_activity_detail_path_key","native://community/activityDetailNew?activityId=")
        ARouter.getInstance().build("/richedit/RichEditActivity")
            .withBundle("router_bundle",bundle).navigation()
    }

    /**
     * 编辑文章
     */
    fun gotoEditView(currentModel: Record) {
        // Edits an existing record: the articleId and level come from the record, and so does the
        // activity task id, rather than from the current task detail.
        val article = ArticleDetailData()
        article.articleId = currentModel.externalId
        article.type = "POPULAR_SCIENCE"
        article.mode = "community"
        article.activityId = mActivityId
        article.activityType = "community"
        article.gradeId = mCommunityTaskDetailData.gradeId
        article.comtyId =  "${mCommunityDetailData.communityId}"
        article.contentLevel = currentModel.levelId
        article.contentLevelName = currentModel.levelName
        article.activityTaskId =  "${currentModel.activityTaskId}"
        article.activityUrl = "native://community/activityDetailNew?activityId="
        val bundle = Bundle()
        bundle.putSerializable("article_model_key", article)
        bundle.putString("community_activity_detail_path_key", "native://community/activityDetailNew?activityId=")
        ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation()
    }

    /**
     * 签署推广协议
     */
    private fun gotoPromoteAgreement() {
        // key_agree passes the current live flag. The screen is started for a result, and
        // onActivityResult reads key_agree back into mLiveAgreement.
        val bundle = Bundle().apply {
            putBoolean("key_agree", mLiveAgreement)
            putString("key_community", mCommunityDetailData.communityId)
        }
        ARouter.getInstance().build("/promote/CommunityAgreementActivity").withBundle("router_bundle", bundle).navigation(this, AGREEMENT_RESULT_CODE)
    }

    /**
     * 前往web页面展示内容
     */
    private fun gotoWebView(title: String, url: String) {
        // The community id is appended after a question mark, so the base url is expected to carry
        // no query of its own.
        val updateUrl = "$url?communityId=${mCommunityDetailData.communityId}"
        val bundle = Bundle().apply {
            putString("h5_title", title)
            putString("h5_url", updateUrl)
        }
        ARouter.getInstance().build("/web/CommWebViewActivity").withBundle("router_bundle",bundle).navigation()
    }

    /**
     * 跳转到视频详情
     * @param videoId 视频id
     */
    private fun gotoVideoDetail(videoId: String) {
        // Opens the video detail with a fixed page-source marker.
        val bundle = Bundle().apply {
            putString("VIDEO_ID", videoId)
            putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND")
        }

        ARouter.getInstance().build("/video1/ui/VideoDetailActivity").withBundle("router_bundle", bundle).navigation()
    }

    /**
     * 推广任务一级协议
     */
    private fun showAgreementDialog() {
        // The invitation protocol dialog. Its text comes from getAgreementContent, and confirming
        // signs through updateDoctorActivitySign, which reloads data afterwards.
        CommDialog.Builder(this)
            .setDialogView(R.layout.promote_agreement_dialog)
            .setGravity(Gravity.CENTER_VERTICAL)
            .setScreenWidthP(1f)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog, view , _ ->
                val tvContent = view.findViewById<TextView>(R.id.tv_content_treaty)  //内容
                val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)  //取消
                val tvSure = view.findViewById<TextView>(R.id.tv_sure)

                getAgreementContent(tvContent)

                tvCancel.clickDelay {
                    dialog.dismiss()
                }

                tvSure.clickDelay {
                    dialog.dismiss()
                    updateDoctorActivitySign()
                }
            }.show()
    }

    /**
     * 内容协议设置及跳转
     * @param tvContent
     */
    fun getAgreementContent(tvContent: TextView) {
        // contentTreaty carries a trailing enumeration comma, so the content link span includes
        // that comma. The fixed prefix is 11 characters and the fixed suffix 26, which match the
        // hard-coded offsets. Example: a content title of 8 characters plus the comma and a live
        // title of 8 give 0..11 dark, 11..20 content link and 20..28 live link, with the last 26
        // dark.
        val strBuilder = SpannableStringBuilder()
        val contentTreaty = this.getString(R.string.promote_content_treaty) + "、"
        val liveTreaty = this.getString(R.string.promote_live_treaty)
        val treaty = "请您务必审阅、充分理解${contentTreaty}${liveTreaty}的全部内容，同意并接受全部条款后开始参与我们的活动。"
        strBuilder.append(treaty)

        strBuilder.setSpan(
            ForegroundColorSpan(getColors(R.color.C_2D2D2D)),
            0,
            11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                    gotoWebView(getString(R.string.promote_content_treaty_no_marks), BaseBuildConfig.contentInvitationProtocolUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 11, 11 + contentTreaty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                    gotoWebView(getString(R.string.promote_live_treaty_no_marks), BaseBuildConfig.liveInvitationProtocolUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 11 + contentTreaty.length, 11 + contentTreaty.length + liveTreaty.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // These offsets are counted back from the end, so the suffix stays colored whatever the
        // titles' lengths; changing the fixed wording means recounting them.
        strBuilder.setSpan(
            ForegroundColorSpan(getColors(R.color.C_2D2D2D)),
            treaty.length - 26,
            treaty.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.text = strBuilder
    }

    /**
     * After the first entry, every return to this screen reloads the detail and the task list, so
     * coming back from the editor, upload or web screens shows current data.
     */
    override fun onResume() {
        if (!mIsFirstIn){
            initData()
        }
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode) {
            WEB_RESULT_CODE -> {
                initData()

            }
            AGREEMENT_RESULT_CODE -> {

                // Only the live flag is taken from the agreement screen, and a missing extra reads
                // as false. The content flag waits for the next getSignStatus.
                data?.getBooleanExtra("key_agree", false)?.let {
                    mLiveAgreement = it
                    resetPromoteTreatyText()
                }

            }

        }
    }

}
