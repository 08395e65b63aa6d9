/*
 * Shows the detail screen of one community activity and decides what happens when the user taps
 * the submit button. The activity id comes from the launching intent. getCommunityDetail loads the
 * model, and communityDetailSuccess stores it in mDetailModel, fills the views and starts the
 * follow-up checks for signing, self-confirmation and reminder SMS. Those checks set the shared
 * flags mLiveAgreement, mContentAgreement, mReconfirmation and mSentToday, which the submit
 * listener reads to block the user behind a dialog or route to an editor, upload page, picker or
 * web page. onResume and some screen results reload the detail, and the flags are refreshed with
 * it.
 */
package doctor.operations.promote.ui.community.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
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
import com.old.adapter.BaseQuickAdapter
import com.brivonex.article_export.data.ArticleDetailData
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.doctor.commonlibrary.widgets.dialog.BaseDialog
import com.brivonex.doctor.sdk.image.IAskImageLoader
import com.brivonex.doctor.sdk.utils.BeanUtils
import com.brivonex.doctor.sdk.utils.StringUtils
import com.brivonex.login_export.service.LoginService
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.string.StringUtil
import doctor.operations.promote.R
import doctor.operations.promote.databinding.PromoteActivityCommunityActivityDetailsBinding
import doctor.operations.promote.model.CommunityAgreementModel
import doctor.operations.promote.model.CommunityArticleModel
import doctor.operations.promote.model.CommunityType
import doctor.operations.promote.net.PromoteRepository
import doctor.operations.promote.net.PromoteViewModel
import doctor.operations.promote.ui.community.adapter.CommunityArticleAdapter
import doctor.operations.promote.ui.community.model.PromoteActivityModel
import doctor.operations.promote.widgets.CommunityBottomFunctionDialog

/**
 * ARouter registers this screen under this path, and the extras value is passed to the router as
 * it stands.
 */
@Route(path = "/promote/CommunityActivityDetailsActivity", extras = 100)
class CommunityActivityOldDetailsActivity :
    BaseBindingTitleActivity<PromoteActivityCommunityActivityDetailsBinding>() {

    /**
     * Filled by ARouter's field injection. Its token is appended to the question-and-answer H5
     * URLs that this screen opens.
     */
    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    /**
     * Activity id read from the "community_id" intent extra in initView. Every network call here
     * is skipped while it is null.
     */
    private var communityId: String? = null
    /**
     * Holds the last loaded detail. It is only assigned in communityDetailSuccess, and the submit
     * listener checks isInitialized before reading it.
     */
    private lateinit var mDetailModel: PromoteActivityModel
    /**
     * Community level id used by the signing, agreement and reconfirmation calls. It is only
     * overwritten by a non-empty comtyId, so a blank value in a later response keeps the earlier
     * one.
     */
    private var mComtyId: String = ""
    /**
     * View model that supplies the LiveData for every load and check call. It must be set in
     * initViewModel before getCommunityDetail runs.
     */
    private lateinit var mViewModel: PromoteViewModel
    /**
     * True once the live-streaming agreement is signed. It is set by getSign,
     * updateDoctorActivitySign and the agreement screen's result.
     */
    var mLiveAgreement = false
    /**
     * True once the content invitation agreement is signed. It is set by getSign and
     * updateDoctorActivitySign.
     */
    var mContentAgreement = false
    /**
     * Becomes true after the first successful detail load, which lets onResume reload without
     * doubling the initial request.
     */
    private var mFirstRequest = false
    /**
     * Set when the user picks "later" on the optional-signing dialog. After that, the
     * NOT_MANDATORY_SIGN status no longer blocks submission for the life of this screen.
     */
    private var mDealLate = false
    /**
     * Starts true so submission is not blocked before checkOldReconfirmation answers. False means
     * the user must confirm that they are operating in person.
     */
    var mReconfirmation = true
    /**
     * Starts true so the reminder button is inert until checkSmsSendRecord answers. False means a
     * reminder can still be sent today.
     */
    var mSentToday = true


    /**
     * Only the retry handler, the title and the id are set here. communityId must be read before
     * initData, or getCommunityDetail does nothing.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("活动详情")
        // Retry shows the base loading view and repeats the detail load.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }
        communityId = intent?.getStringExtra("community_id")
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PromoteViewModel::class.java)
    }

    /**
     * The only initial load. The follow-up checks are chained from communityDetailSuccess.
     */
    override fun initData() {
        getCommunityDetail()
    }

    /**
     * The submit button runs two phases. First, gate checks may show a blocking dialog and return.
     * Then the next screen is chosen from docTaskStatus, actType and availableTypes.
     */
    override fun initListener() {
        mBinding.submitBt.setOnClickListener {
            // Ignores taps until a detail has been loaded, because every branch below reads
            // mDetailModel.
            if (!::mDetailModel.isInitialized || BeanUtils.isEmpty(mDetailModel)) return@setOnClickListener
            //如果是医生圈才去看合同。
            if (BaseBuildConfig.isDoctorApp(this)) {
                // For type "0" activities, if neither agreement is signed, the combined agreement
                // dialog comes first. Signing only one of them lets the flow continue.
                if (!mLiveAgreement && !mContentAgreement && mDetailModel.actType == "0") {
                    showAgreementDialog()
                    return@setOnClickListener
                }
                // Only a few specific user check statuses block submission. SUCCESS, an empty
                // status or an unlisted value fall through to the next checks.
                if (!mDetailModel.userCheckStatus.isNullOrEmpty() && mDetailModel.userCheckStatus != "SUCCESS") {
                    // When mDealLate is true, NOT_MANDATORY_SIGN matches but does nothing, so
                    // control falls through to the reconfirmation check.
                    when (mDetailModel.userCheckStatus) {
                        "MANDATORY_SIGN" -> {
                            showForceSignDialog()
                            return@setOnClickListener
                        }

                        "NOT_MANDATORY_SIGN" -> if (!mDealLate) {
                            showUnForceSignDialog()
                            return@setOnClickListener
                        }

                        "BANKCARD_BIND" -> {
                            showBindCardDialog()
                            return@setOnClickListener
                        }

                        "ELECTRIC_SIGN" -> {
                            showNeedSignDialog()
                            return@setOnClickListener
                        }
                    }
                }
                // The personal confirmation is checked last in the doctor app, after all signing
                // and bank card gates pass.
                if (!mReconfirmation) {
                    showSureSelfDialog()
                    return@setOnClickListener
                }
            } else if (showAllOperationDialog()) { //不是医生圈，弹出还需完成的操作。
                return@setOnClickListener
            }
            // Status "3" reopens the already submitted draft in the rich editor with the same
            // activity context as toEditorArticleActivity. An article of type "10" opens nothing
            // here.
            if (mDetailModel.docTaskStatus == "3") {
                mDetailModel.submitArticle?.let { info ->
                    if ("10" != info.articleType) {
                        // The same ArticleDetailData fields as toEditorArticleActivity, plus the
                        // article id of the submitted draft.
                        var data = ArticleDetailData()
                        data.articleId = info.articleId
                        data.type = "POPULAR_SCIENCE"
                        data.mode = "community"
                        data.activityId = communityId
                        data.activityType = "community"
                        data.gradeId = mDetailModel.gradeId.toString()
                        data.comtyId = mDetailModel.comtyId
                        data.activityUrl = "native://community/communityDetail?communityId="
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "article_model_key",
                            data
                        )
                        ARouter.getInstance()
                            .build("/richedit/RichEditActivity")
                            .withBundle(
                                "router_bundle", bundle
                            ).navigation()
                    }
                }
            } else if (mDetailModel.actType == "2") { //是问答活动
                val bundle = Bundle()
                bundle.putString(
                    "h5_url",
                    mDetailModel.answerUrl + "&isApp=1&token=" + loginSer?.getToken()
                )
                ARouter.getInstance()
                    .build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(this, WEB_RESULT_CODE)
            } else {
                // availableTypes is checked with contains. Judging by the labels built below, "0"
                // enables articles, "1" enables videos and "2" enables live streaming. Each
                // entry's int is the code that showDialog dispatches on.
                if (mDetailModel.availableTypes.isNullOrEmpty()) return@setOnClickListener
                val list: ArrayList<CommunityType> = ArrayList()
                // Article and video both allowed: isWriteNewArticle limits the choice to new
                // content, and otherwise existing articles and videos can also be picked.
                if (mDetailModel.availableTypes.contains("0")) {
                    if (mDetailModel.availableTypes.contains("1")) {
                        if (mDetailModel.isWriteNewArticle) {
                            list.add(
                                CommunityType(
                                    "新发布一篇文章",
                                    0
                                )
                            )
                            list.add(
                                CommunityType(
                                    "新发布科普视频",
                                    1
                                )
                            )
                        } else {
                            list.add(
                                CommunityType(
                                    "新发布一篇文章",
                                    0
                                )
                            )
                            list.add(
                                CommunityType(
                                    "选择已发布文章",
                                    2
                                )
                            )
                            list.add(
                                CommunityType(
                                    "新发布科普视频",
                                    1
                                )
                            )
                            list.add(
                                CommunityType(
                                    "选择已发布视频",
                                    3
                                )
                            )
                        }
                    } else if (!mDetailModel.availableTypes.contains("1")) {
                        if (mDetailModel.isWriteNewArticle) {
                            if (mDetailModel.availableTypes.contains("2")) {
                                list.add(
                                    CommunityType(
                                        "新发布一篇文章",
                                        0
                                    )
                                )
                            } else {
                                //如果可投稿类型中只有文章，并且只能新写，就直接跳进文章页面
                                toEditorArticleActivity()
                                return@setOnClickListener
                            }
                        } else {
                            list.add(
                                CommunityType(
                                    "新发布一篇文章",
                                    0
                                )
                            )
                            list.add(
                                CommunityType(
                                    "选择已发布文章",
                                    2
                                )
                            )
                        }
                    }
                } else if (!mDetailModel.availableTypes.contains("0")) {
                    // 可投稿类型不含文章。
                    if (mDetailModel.availableTypes.contains("1")) {
                        if (mDetailModel.isWriteNewArticle) {
                            if (mDetailModel.availableTypes.contains("2")) {
                                list.add(
                                    CommunityType(
                                        "新发布科普视频",
                                        1
                                    )
                                )
                            } else {
                                //如果可投稿类型中只有视频，并且只能新写，就直接跳进视频页面
                                toUploadVideoActivity()
                                return@setOnClickListener
                            }
                        } else {
                            list.add(
                                CommunityType(
                                    "新发布科普视频",
                                    1
                                )
                            )
                            list.add(
                                CommunityType(
                                    "选择已发布视频",
                                    3
                                )
                            )
                        }
                    }
                }
                // Live streaming is never offered on its own in the picker. Example:
                // availableTypes ["2"] leaves the list empty and goes straight to the live route.
                // ["0","2"] with isWriteNewArticle gives a picker with a new article option and a
                // new live option.
                if (mDetailModel.availableTypes.contains("2")) {
                    if (list.isEmpty()) {
                        // The live route shows a publish-on-PC notice once the live agreement is
                        // signed. Otherwise the doctor app opens the agreement screen, and other
                        // builds list the pending steps including the agreement.
                        if (mLiveAgreement) showGoToPcDialog()
                        else if (BaseBuildConfig.isDoctorApp(this)) gotoPromoteAgreement()
                        else showAllOperationDialog(true)
                    } else {
                        list.add(
                            CommunityType(
                                "新发布一场直播",
                                20
                            )
                        )
                        // Reached when the list already has entries, with the live option appended
                        // as code 20.
                        showDialog(list)
                    }
                } else {
                    //不显示发布直播。
                    showDialog(list)
                }
            }
        }
    }


    /**
     * Builds a numbered list of unfinished steps and, when at least one exists, shows a dialog
     * with an optional SMS reminder. It returns whether the dialog was shown. keys collects one
     * server key per listed step, and gotoReminder sends them. liveCheck is true only on the live
     * route.
     */
    private fun showAllOperationDialog(liveCheck: Boolean?=false): Boolean {
        val key = ArrayList<String>()
        // The number for the next step. It starts at 2 for the case where step 1 is the agreement,
        // and is reset to 1 when no agreement step is added.
        var length = 2
        var content = ""
        // Three agreement cases. With nothing signed on a type "0" activity, step 1 is the
        // agreement. With the live agreement signed, no agreement step is added. With only the
        // content agreement signed, the step is added only for the live route, through liveCheck.
        if (!mLiveAgreement && !mContentAgreement && mDetailModel.actType == "0"){
            content += "1.完成活动协议签订；"
            key.add("ACTIVITY_SIGN_PROTOCOL")
        }else if (mLiveAgreement) {
            length = 1
        }else if ( mDetailModel.actType == "0" &&liveCheck==true){
            content += "1.完成活动协议签订；"
            key.add("ACTIVITY_SIGN_PROTOCOL")
        }else length = 1

        // Example: nothing signed, type "0", and a status list with ELECTRIC_SIGN and
        // BANKCARD_BIND gives "1.… 2.… 3.…", and keys holds ACTIVITY_SIGN_PROTOCOL, ELECTRIC_SIGN
        // and BANKCARD_BIND.
        if (mDetailModel.userCheckStatusList.contains("ELECTRIC_SIGN")) {
            content += "$length.完成平台财税电签；"
            length += 1
            key.add("ELECTRIC_SIGN")
        }
        if (mDetailModel.userCheckStatusList.contains("BANKCARD_BIND")) {
            content += "$length.完成银行卡绑定；"
            length += 1
            key.add("BANKCARD_BIND")
        }
        if (mDetailModel.userCheckStatusList.contains("MANDATORY_SIGN")) {
            content += "$length.完成指定平台财税电签；"
            length += 1
            key.add("MANDATORY_SIGN")
        }
        // The reconfirmation step is always the last, so the counter is not advanced after it.
        if (!mReconfirmation) {
            content += "$length.完成活动本人确认；"
            key.add("RECONFIRMATION")
        }
        // Nothing pending means the caller goes on with normal submission.
        if (content.isEmpty()) return false

        // The dialog takes the full screen width and is filled in the child-view callback of
        // CommDialog.
        CommDialog.Builder(this).setDialogView(R.layout.promote_all_opration_alter)
            .setScreenWidthP(1f)
            .setBuildChildListener { dialog: IDialog, view: View, _: Int ->
                val newContent = view.findViewById<TextView>(R.id.tv_new_content)
                val cancel = view.findViewById<TextView>(R.id.tv_cancel)
                val ok = view.findViewById<TextView>(R.id.tv_sure)
                newContent.text = content
                // A reminder already sent today greys out the button and makes it inert. Otherwise
                // it offers to send the reminder.
                if (mSentToday) {
                    ok.text = "今日已提醒"
                    cancel.text = "取消"
                    ok.setTextColor(getColors(R.color.C_80423BB8))
                } else {
                    ok.text = "去提醒"
                    cancel.text = "稍后再说"
                    ok.setTextColor(getColors(R.color.C_423BB8))
                }
                cancel.clickDelay { dialog.dismiss() }
                // A tap sends the reminder only if none was sent today, so the dialog stays open
                // in the already-reminded state.
                ok.clickDelay {
                    if (!mSentToday) {
                        gotoReminder(key)
                        dialog.dismiss()
                    }

                }
            }
            .show()
        return true
    }


    //协议签订弹窗。
    private fun showAgreementDialog() {
        CommDialog.Builder(this).setDialogView(R.layout.promote_agreement_dialog)
            .setGravity(Gravity.CENTER_VERTICAL).setScreenWidthP(1f)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setBuildChildListener { dialog: IDialog, view: View, _: Int ->
                val content = view.findViewById<TextView>(R.id.tv_content_treaty)
                val cancel = view.findViewById<TextView>(R.id.tv_cancel)
                val ok = view.findViewById<TextView>(R.id.tv_sure)
                // Fills the body with the two tappable agreement titles built by getContent.
                getContent(content)
                cancel.clickDelay { dialog.dismiss() }
                ok.clickDelay {
                    dialog.dismiss()
                    updateDoctorActivitySign()
                }
            }
            .show()
    }

    //弹出选择投稿方式的dialog
    private fun showDialog(textList: ArrayList<CommunityType>) {
        val dialog = CommunityBottomFunctionDialog(this, textList)
        dialog.setCallback(object : BaseDialog.IDialogCallback {
            override fun onConfirm(requestCode: Int, `object`: Any?) {
                // Codes 0 and 1 start new content, 2 and 3 pick existing articles or videos, and
                // 20 follows the same live route as an empty list in the submit listener.
                val type = `object` as Int
                when (type) {
                    0 -> toEditorArticleActivity()
                    1 -> toUploadVideoActivity()
                    2 -> gotoContributeActivity("1")
                    3 -> gotoContributeActivity("2")
                    20 -> {
                        if (mLiveAgreement) showGoToPcDialog()
                        else if (BaseBuildConfig.isDoctorApp(this@CommunityActivityOldDetailsActivity)) gotoPromoteAgreement()
                        else showAllOperationDialog(true)
                    }
                }
            }

            override fun onCancel(requestCode: Int) {}
        })
        dialog.show()
    }

    //去选择稿件投稿。
    private fun gotoContributeActivity(type: String) {
        ARouter.getInstance().build("/promote/CommunityContributeActivity")
            .withString("community_activity_type", type)
            .withString("community_id", communityId)
            .withString("task_community_id", mDetailModel.comtyId)
            .withString(
                "community_activity_detail_path_key",
                "native://community/communityDetail?communityId="
            ).withString("task_grade", mDetailModel.gradeId.toString()).navigation()
    }

    //弹出强制签约弹窗，去签约。
    private fun showForceSignDialog() {
        CommDialog.Builder(this)
            .setCancelableOutSide(false)
            .setContent("为响应国家政策要求，示例财税解决方案全面升级，在此邀请您升级！")
            .setPositiveButton("去电签") { dialog: IDialog ->
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("h5_title", "签约信息")
                bundle.putString("h5_url", BaseBuildConfig.forceSignUrl)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
            .show()
    }

    /**
     * Optional signing. Choosing "later" records the choice and replays the submit tap, so the
     * remaining gates and routing run without this dialog showing again.
     */
    private fun showUnForceSignDialog() {
        CommDialog.Builder(this)
            .setContent("为响应国家政策要求，示例财税解决方案全面升级，在此邀请您升级！")
            .setNegativeButton("稍后再说") {
                // Must be set before performClick, or the replayed tap would show this same dialog
                // again.
                mDealLate = true
                mBinding.submitBt.performClick()
                it.dismiss()
            }
            .setPositiveButton("去电签") {
                it.dismiss()

                val bundle = Bundle()
                bundle.putString("h5_title", "签约信息")
                bundle.putString("h5_url", BaseBuildConfig.forceSignUrl)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }.show()
    }

    /**
     * electricSignNum is the number of third-party signings required, shown inside the message.
     */
    private fun showNeedSignDialog() {
        CommDialog.Builder(this)
            .setContent("请先完成" + mDetailModel.electricSignNum + "家第三方服务方的电子签约再来参加活动吧~")
            .setNegativeButton("取消") { dialog: IDialog -> dialog.dismiss() }
            .setPositiveButton("去电签") { dialog: IDialog ->
                dialog.dismiss()
                ARouter.getInstance().build("/wallet/ElectricSigningManager")
                    .navigation()
            }
            .show()
    }

    /**
     * Opens the bank detail page in bind mode, flagged as having no card bound yet.
     */
    private fun showBindCardDialog() {
        CommDialog.Builder(this).setScreenWidthP(1f)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setContent("您还未完成银行卡绑定，请先完成再来参加活动吧~")
            .setNegativeButton("取消") { dialog: IDialog -> dialog.dismiss() }
            .setPositiveButton("去绑定") { dialog: IDialog ->
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("BANK_DETAIL_TYPE", "BANK_DETAIL_TYPE_BIND")
                bundle.putBoolean("NOT_BIND_ANY_BANK_CARD", true)
                ARouter.getInstance().build("/wallet/BankDetailActivity")
                    .withBundle("router_bundle", bundle).navigation()
            }
            .show()
    }

    /**
     * Loads the detail for communityId and hands non-null data to communityDetailSuccess. It is
     * called on first load, retry, resume, return from the answer page and after reconfirmation.
     * Nothing happens while communityId is null.
     */
    fun getCommunityDetail() {
        if (communityId != null) {
            showLoadingDialog()
            val liveData = mViewModel.communityDetails(communityId!!)
            // Observing with this activity as owner ties the callback to its lifecycle. Each call
            // observes the LiveData returned for that call.
            liveData.observe(this) { response ->
                handleResponse(response, {
                    dismissLoadingDialog()
                    baseRootDelegate.showContent()
                }, {
                    dismissLoadingDialog()
                    response.data?.let { communityDetailSuccess(it) }
                })
            }
        }
    }

    /**
     * Applies a loaded detail: stores it, starts the agreement check for type "0", updates every
     * section of the layout, wires the submitted-content list, and finally starts the
     * reconfirmation check and, outside the doctor app, the SMS record check.
     */
    fun communityDetailSuccess(model: PromoteActivityModel) {
        // From now on onResume reloads the detail whenever the screen comes back.
        mFirstRequest = true
        mDetailModel = model
        if (!TextUtils.isEmpty(model.comtyId)) mComtyId = model.comtyId
        // mDetailModel must already be assigned, because getSign reads its comtyId. Other activity
        // types keep their current agreement flags.
        if (model.actType == "0") //是活动，需要判断签约情况。
            getSign()

        // The push hint is always hidden after a load.
        mBinding.pushHint.visibility = View.GONE
        // Per the comment below, 0 and 3 mean not joined, 1 and 4 partly done, 2 and 5 all done.
        // Only "3" shows the no-submission layout, and every listed status shows the status image.
        // An unlisted status leaves the views as they were.
        if (StringUtils.isNotEmpty(model.docTaskStatus)) {
            when (model.docTaskStatus) {
                //0、3 未参与，1、4 部分完成，2、5 全部完成
                "0" -> {
                    mBinding.noSubmitLayout.visibility = View.GONE
                    mBinding.submitContentLayout.visibility = View.GONE
                    mBinding.statusImage.visibility = View.VISIBLE
                    mBinding.statusImage.setImageResource(R.mipmap.promote_acivities_noinvolved)
                }
                "1" -> {
                    mBinding.noSubmitLayout.visibility = View.GONE
                    mBinding.submitContentLayout.visibility = View.VISIBLE
                    mBinding.statusImage.visibility = View.VISIBLE
                    mBinding.statusImage.setImageResource(R.mipmap.promote_acivities_part)
                }
                "2" -> {
                    mBinding.noSubmitLayout.visibility = View.GONE
                    mBinding.submitContentLayout.visibility = View.VISIBLE
                    mBinding.statusImage.visibility = View.VISIBLE
                    mBinding.statusImage.setImageResource(R.mipmap.promote_acivities_whole)
                }
                "3" -> {
                    mBinding.noSubmitLayout.visibility = View.VISIBLE
                    mBinding.submitContentLayout.visibility = View.GONE
                    mBinding.statusImage.visibility = View.VISIBLE
                    mBinding.statusImage.setImageResource(R.mipmap.promote_acivities_noinvolved)
                }
                "4" -> {
                    mBinding.noSubmitLayout.visibility = View.GONE
                    mBinding.submitContentLayout.visibility = View.VISIBLE
                    mBinding.statusImage.visibility = View.VISIBLE
                    mBinding.statusImage.setImageResource(R.mipmap.promote_acivities_part)
                }
                "5" -> {
                    mBinding.statusImage.visibility = View.VISIBLE
                    mBinding.statusImage.setImageResource(R.mipmap.promote_acivities_whole)
                    mBinding.noSubmitLayout.visibility = View.GONE
                    mBinding.submitContentLayout.visibility = View.VISIBLE
                }
            }
        }
        // HIDE removes the button card, OPEN enables joining, and CLOSE keeps the card visible but
        // disables the button with a full-quota message. Any other value leaves the button
        // unchanged.
        if (!model.submitBtnType.isNullOrEmpty()) when (model.submitBtnType) {
            "HIDE" -> mBinding.submitCard.visibility = View.GONE
            "OPEN" -> {
                mBinding.submitCard.visibility = View.VISIBLE
                mBinding.submitBt.text = "立即参与"
                mBinding.submitBt.isEnabled = true
            }
            "CLOSE" -> {
                mBinding.submitCard.visibility = View.VISIBLE
                mBinding.submitBt.text = "活动已满额，感谢关注～"
                mBinding.submitBt.isEnabled = false
            }
        }
        mBinding.taskTitle.text = model.taskName
        mBinding.taskResource.text = resources.getString(R.string.promote_community_source) +
                "：" + model.source
        // taskDescribe is rendered as compact HTML. An empty value keeps the previous text.
        if (StringUtils.isNotEmpty(model.taskDescribe))
            mBinding.taskDescription.text = Html.fromHtml(model.taskDescribe, Html.FROM_HTML_MODE_COMPACT)

        if (StringUtils.isNotEmpty(model.describePicUrl)) {
            mBinding.taskDescriptionImage.visibility = View.VISIBLE
            IAskImageLoader.displayImage(model.describePicUrl, mBinding.taskDescriptionImage)

        } else mBinding.taskDescriptionImage.visibility = View.GONE
        mBinding.taskEndTime.text = model.endTime
        if (StringUtils.isNotEmpty(model.activityReward)) {
            mBinding.taskRewardLayout.visibility = View.VISIBLE
            mBinding.taskReward.text = model.activityReward
        } else mBinding.taskRewardLayout.visibility = View.GONE

        if (StringUtils.isNotEmpty(model.taskReward)) {
            mBinding.activityLayout.visibility = View.VISIBLE
            mBinding.activityReward.text = model.taskReward
        } else mBinding.activityLayout.visibility = View.GONE


        // Question-and-answer activities hide the department row and the reward hint. Other types
        // show the department only when it is non-empty.
        if (model.actType == "2") { //问答活动的话，不要活动说明。
            mBinding.taskDepartmentLayout.visibility = View.GONE
            mBinding.tvRewardHint.visibility = View.GONE
        } else {
            mBinding.tvRewardHint.visibility = View.VISIBLE
            if (model.taskDepartment.isNullOrEmpty()) mBinding.taskDepartmentLayout.visibility = View.GONE
            else {
                mBinding.taskDepartmentLayout.visibility = View.VISIBLE
                mBinding.taskDepartment.text = model.taskDepartment
            }
        }
        // The adapter and both click handlers share this list, so positions index directly into
        // submitArticles.
        val submitArticles = model.submitArticles
        val adapter = CommunityArticleAdapter(R.layout.promote_activity_community_detail_item,
            submitArticles, model)
        mBinding.ryCommunityArticle.adapter = adapter
        // In question-and-answer activities every row opens the answer detail page. Otherwise
        // articleType "1" opens the article, "10" the video and "19" a notice to use the PC
        // client, and other types do nothing.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (model.actType == "2") { //问答活动
                val bundle = Bundle()
                bundle.putString("h5_url",
                    mDetailModel.askAnswerDetailUrl + "&isApp=1&token=" + loginSer?.getToken())
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle).navigation()
                return@OnItemClickListener
            }
            if ("1" == submitArticles[position].articleType) {
                val bundle = Bundle()
                bundle.putString("article_id", submitArticles[position].articleId)
                ARouter.getInstance().build("/article_new/ArticleDetailsActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            } else if ("10" == submitArticles[position].articleType) gotoVideoDetail(
                submitArticles[position].articleId) else if (submitArticles[position].articleType == "19") showGoToPcDialog("APP版本暂不支持直播的功能，请前往示例医生PC端完成~")
        })
        // The contribute button on a row reopens that item for contribution. Videos ("10") go to
        // the upload page with their grade group, and any other type goes to the rich editor.
        adapter.setOnItemChildClickListener { adapter, v, position ->
            if (v.id == R.id.tv_contribution) {
                val info = submitArticles[position]
                if ("10" == info.articleType) toUploadVideoActivity(
                    info.articleId,
                    true,
                    info.gradeId,
                    info.gradeName
                ) else gotoEditView(info)
            }
        }

        // The remaining count is limitArticleCount minus submitCount, unclamped. Example: limit 5
        // and 2 submitted gives "3". The submitted count is the only number coloured orange.
        mBinding.articleNumber.text = model.limitArticleCount.toString()
        val explain = "<font color='#2D2D2D'>您已投稿</font>" +
                "<font color='#F07202'>" + model.submitCount + "</font>" +
                "<font color='#2D2D2D'>篇，还可投稿</font>" +
                "<font color='#2D2D2D'>" + (model.limitArticleCount - model.submitCount) +
                "</font>" + "<font color='#2D2D2D'>篇，请努力完成本次活动吧~</font>"
        mBinding.articleExplain.text = StringUtil.getFromHtml(explain)

        // These checks run after every successful load, so mReconfirmation and mSentToday are
        // refreshed with each reload.
        checkOldReconfirmation()
        if (!BaseBuildConfig.isDoctorApp(this)) checkSmsSendRecord()
    }

    /**
     * Fetches which agreements are signed for this community level and redraws the
     * signed-agreement row. On failure the flags keep their old values.
     */
    private fun getSign() {
        val liveData = mViewModel.findDoctorActivitySign(mDetailModel.comtyId)
        liveData.observe(this) { response ->
            handleResponse(response, suc = {
                response.data?.let {
                    mContentAgreement = it.contentAgreement
                    mLiveAgreement = it.liveAgreement
                }
                resetPromoteTreatyText()
            })
        }
    }

    /**
     * Signs the agreements by posting activitySign=true, the current mComtyId and type 0 as JSON
     * through an Rx subscription. Success marks both agreements signed, whatever data comes back.
     */
    fun updateDoctorActivitySign() {
        showLoadingDialog()
        val map = getHashMap()
        map["activitySign"] = true
        map["comtyId"] = mComtyId
        map["type"] = 0
        val json = JsonUtil.parseMapToJson(map)
        // This call goes through PromoteRepository and NetHelper instead of the view model, so
        // loading is dismissed in onCompleted or onError.
        val observable = PromoteRepository().updateDoctorActivitySign(json)
        NetHelper.toSubscribe(observable, object : RxObserver<CommunityAgreementModel>() {
            override fun onStart() {
                super.onStart()
            }

            override fun onSucceed(data: CommunityAgreementModel?) {
                mContentAgreement = true
                mLiveAgreement = true
                resetPromoteTreatyText()
            }

            override fun onCompleted() {
                dismissLoadingDialog()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                dismissLoadingDialog()
            }
        })
    }

    //直播协议和内容邀约协议的textView
    private fun getContent(tvContent: TextView) {
        // Builds the agreement-dialog text with two tappable titles. The span offsets depend on
        // the fixed Chinese wording, so changing that text means recounting them.
        val span = SpannableStringBuilder()
        val s = getString(R.string.promote_content_treaty) + "、"
        val liveTreaty = getString(R.string.promote_live_treaty)
        val content = ("请您务必审阅、充分理解" + s + liveTreaty
                + "的全部内容，同意并接受全部条款后开始参与我们的活动。")
        span.append(content)
        // 11 is the length of the leading sentence "请您务必审阅、充分理解", which is coloured dark.
        span.setSpan(
            ForegroundColorSpan(getColors(R.color.C_2D2D2D)),
            0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The content agreement title runs from 11 to 11 + s.length, and s includes the trailing
        // "、". Both titles open their protocol page through gotoWebView with the underline
        // removed.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val title: String = getString(R.string.promote_content_treaty_no_marks)
                gotoWebView(title, BaseBuildConfig.contentInvitationProtocolUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 11, 11 + s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val title = getString(R.string.promote_live_treaty_no_marks)
                gotoWebView(title, BaseBuildConfig.liveInvitationProtocolUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 11 + s.length,
            11 + s.length + liveTreaty.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 26 is the length of the closing clause "的全部内容，同意并接受全部条款后开始参与我们的活动。", so this colours
        // exactly that tail.
        span.setSpan(ForegroundColorSpan(getColors(R.color.C_2D2D2D)), content.length - 26,
            content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setText(span)
    }

    /**
     * Opens the agreement screen with the current live-agreement flag. Its result under
     * AGREEMENT_RESULT_CODE updates mLiveAgreement in onActivityResult.
     */
    private fun gotoPromoteAgreement() {
        val bundle = Bundle()
        bundle.putBoolean("key_agree", mLiveAgreement)
        bundle.putString("key_community", mComtyId)
        ARouter.getInstance().build("/promote/CommunityAgreementActivity")
            .withBundle("router_bundle", bundle)
            .navigation(this, AGREEMENT_RESULT_CODE)
    }

    /**
     * Starts a new article in the rich editor, tied to this activity through ArticleDetailData and
     * the extra task keys.
     */
    fun toEditorArticleActivity() {
        var data = ArticleDetailData()
        data.type = "POPULAR_SCIENCE"
        data.mode = "community"
        data.activityId = communityId
        data.activityType = "community"
        data.gradeId = mDetailModel.gradeId.toString()
        data.comtyId = mDetailModel.comtyId
        data.activityUrl = "native://community/communityDetail?communityId="
        val bundle = Bundle()
        bundle.putSerializable("article_model_key", data)
        bundle.putString("task_community_id", mDetailModel.comtyId)
        bundle.putString("task_grade", mDetailModel.gradeId.toString())
        bundle.putString("task_id", communityId)
        ARouter.getInstance().build("/richedit/RichEditActivity")
            .withBundle("router_bundle", bundle).navigation()
    }

    /**
     * Opens the video upload page for this activity. Each optional argument is put into the bundle
     * only when non-null, so a new upload passes none of them. The row's contribute button passes
     * the video id, its grade group and contributeTo = true.
     */
    fun toUploadVideoActivity(articleId: String?=null,contributeTo:Boolean?=null,selectGradeId: Long?=null,selectGradeName:String?=null){
        val bundle = Bundle()
        articleId?.let {bundle.putString("VIDEO_ID", articleId) }
        contributeTo?.let { bundle.putBoolean("VIDEO_CONTRIBUTE_TO", contributeTo) }
        selectGradeId?.let { bundle.putLong("SELECT_VIDEO_GRADE_GROUP_ID",selectGradeId) }
        selectGradeName?.let { bundle.putString("SELECT_VIDEO_GRADE_GROUP_NAME",selectGradeName) }
        bundle.putString("VIDEO_RELATION_TYPE", "COMMUNITY_ACTIVITY")
        bundle.putString("VIDEO_RELATION_ID", communityId)
        bundle.putString("VIDEO_GRADE_GROUP_ID",mDetailModel.gradeId.toString())
        bundle.putString("VIDEO_COMMUNITY_LEVEL_ID",mDetailModel.comtyId)
        ARouter.getInstance().build("/video1/ui/VideoUploadPageActivity")
            .withBundle("router_bundle", bundle).navigation()

    }

    /**
     * Asks the server to send the reminder SMS for the given step keys. Only success sets
     * mSentToday, which turns the reminder button inert the next time the dialog is shown.
     */
    fun gotoReminder(keys: ArrayList<String>) {
        if (communityId != null) {
            showLoadingDialog()
            val liveData = mViewModel.smsSendRecord(communityId!!, keys)
            liveData.observe(this) { response ->
                handleResponse(response, {
                    dismissLoadingDialog()
                }, {
                    dismissLoadingDialog()
                    mSentToday = true
                })
            }
        }
    }

    /**
     * Needs both ids, so it does nothing when the detail has no comtyId yet. A null or false
     * answer sets mReconfirmation to false, and the next submit asks for personal confirmation.
     */
    private fun checkOldReconfirmation() {
        if (communityId != null && communityId!!.isNotEmpty() && mComtyId.length > 0) {
            val liveData = mViewModel.checkReconfirmation(communityId!!, mComtyId)
            liveData.observe(this) { response ->
                handleResponse(response, suc = {
                    mReconfirmation = response.data == true
                })
            }
        }
    }

    /**
     * Only called outside the doctor app. A null or false answer sets mSentToday to false, which
     * enables the reminder button.
     */
    fun checkSmsSendRecord() {
        if (communityId != null && communityId!!.isNotEmpty()) {
            val liveData = mViewModel.checkSmsSendRecord(communityId!!)
            liveData.observe(this) { response ->
                handleResponse(response, suc = {
                    mSentToday = response.data == true
                })
            }
        }
    }

    /**
     * Confirms in-person operation and reloads the detail on success. The reload re-runs
     * checkOldReconfirmation, so mReconfirmation is updated from the server.
     */
    private fun sureOldReconfirmation() {
        if (communityId != null && communityId!!.isNotEmpty()) {
            val liveData = mViewModel.sureReconfirmation(communityId!!)
            liveData.observe(this) { response ->
                handleResponse(response, suc = {
                    getCommunityDetail()
                })
            }
        }
    }

    /**
     * Shown by the submit listener in the doctor app while mReconfirmation is false.
     */
    private fun showSureSelfDialog() {
        CommDialog.Builder(this)
            .setContent("本次活动请确认是否为本人操作")
            .setNegativeButton("取消") { dialog: IDialog -> dialog.dismiss() }
            .setPositiveButton("我已确认") { dialog: IDialog ->
                dialog.dismiss()
                sureOldReconfirmation()
            }
            .show()
    }

    /**
     * Reloads whenever the screen returns from the editor, upload, signing or web pages.
     * mFirstRequest keeps the first resume from duplicating the initial load.
     */
    override fun onResume() {
        super.onResume()
        if (!communityId.isNullOrEmpty() && mFirstRequest){
            getCommunityDetail()
        }

    }

    /**
     * Only RESULT_OK results are handled. The agreement screen's "key_agree" updates the live flag
     * alone, and the answer page triggers a full reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AGREEMENT_RESULT_CODE) {
                // isSuccess is null only when no result intent came back, and a missing extra
                // reads as false.
                val isSuccess = data?.getBooleanExtra("key_agree", false)
                if (isSuccess != null) {
                    mLiveAgreement = isSuccess
                    resetPromoteTreatyText()
                }
            } else if (requestCode == WEB_RESULT_CODE) getCommunityDetail()
        }
    }


    /**
     * Shows which agreements are signed. The row is shown when the content agreement is signed,
     * and the live title is added only when both are. With the content agreement unsigned, the row
     * is hidden even if the live one is signed.
     */
    fun resetPromoteTreatyText() {
        val span = SpannableStringBuilder()
        val contentAgree = getString(R.string.promote_content_treaty)
        var liveAgree = ""
        if (mContentAgreement && mLiveAgreement) {
            mBinding.llTreaty.visible()
            liveAgree = resources.getString(R.string.promote_live_treaty)
        } else if (mContentAgreement) {
            mBinding.llTreaty.visible()

        } else {
            mBinding.llTreaty.gone()
            return
        }
        // Example: with both signed the text is "您已签订" followed by the two titles, and the
        // four-character prefix makes the offsets below start at 4.
        span.append("您已签订${contentAgree + liveAgree}")

        // Greys out the four-character "您已签订" prefix.
        span.setSpan(
            ForegroundColorSpan(getColors(R.color.C_999999)),
            0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        span.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val title: String = getString(R.string.promote_content_treaty_no_marks)
                gotoWebView(title, BaseBuildConfig.contentInvitationProtocolUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 4, 4 + contentAgree.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The live span covers the text right after the content title and is skipped when
        // liveAgree was left empty.
        if (liveAgree.isNotEmpty()) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    val title = getString(R.string.promote_live_treaty_no_marks)
                    gotoWebView(title, BaseBuildConfig.liveInvitationProtocolUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 4 + contentAgree.length, 4 + contentAgree.length + liveAgree.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod makes the title spans tappable.
        mBinding.tvPromoteTreaty.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvPromoteTreaty.text = span
    }

    /**
     * Informs the user that the requested feature is only available on the PC client. The default
     * text covers publishing a live stream, and the list click passes its own live-stream text.
     */
    private fun showGoToPcDialog(message: String? = null) {
        var content = message ?: "APP版本暂不支持发布直播的功能，请前往示例医生PC端完成~"
        CommDialog.Builder(this)
            .setContent(content).setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("好的") { dialog: IDialog ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Reopens a submitted article in the rich editor with the activity context from mDetailModel
     * and the article's own grade as its content level.
     */
    private fun gotoEditView(currentModel: CommunityArticleModel) {
        var data = ArticleDetailData()
        data.articleId = currentModel.articleId
        data.type = "POPULAR_SCIENCE"
        data.mode = "community"
        data.activityId = communityId
        data.activityType = "community"
        data.gradeId = mDetailModel.gradeId.toString()
        data.comtyId = mDetailModel.comtyId
        data.contentLevel = currentModel.gradeId
        data.contentLevelName = currentModel.gradeName
        data.activityUrl = "native://community/communityDetail?communityId="
        val bundle = Bundle()
        bundle.putSerializable("article_model_key", data)
        ARouter.getInstance().build("/richedit/RichEditActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Opens a protocol page in the common web view, with the community level id appended as the
     * communityId query parameter.
     */
    private fun gotoWebView(title: String, url: String?) {
        val bundle = Bundle()
        val h5Url: String = "$url?communityId=$mComtyId"
        bundle.putString("h5_title", title)
        bundle.putString("h5_url", h5Url)
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Opens the video detail page for a submitted video, tagged with a fixed page source.
     */
    private fun gotoVideoDetail(videoId: String?) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", videoId)
        bundle.putString("PAGE_COME_SOURCE", "PAGE_COME_SOURCE_BRAND")
        ARouter.getInstance().build("/video1/ui/VideoDetailActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }


    /**
     * Returning true opts into the base class's network layout, whose retry click is set in
     * initView.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * Request codes passed to navigation and matched in onActivityResult.
     */
    companion object {
        const val AGREEMENT_RESULT_CODE = 1000002
        const val WEB_RESULT_CODE = 10001
    }
}
