/*
 * Runs the chat input bar of an image-and-text consultation screen. The bar switches between typed
 * text and voice recording and shows a four-column grid of extra functions. It also hosts child
 * panels for common phrases, outpatient forms and order cancellation inside the fl_container
 * frame. initView builds the function list and its adapter, so it must run before setConsultData
 * and initListener, which both use them. Typed text, picks from child panels and results from
 * screens started under request codes 110 and 120 go out through mSendMsgListener, and
 * cancellations go out through mCancelOrderListener. The WeiBo share choice is kept only as
 * ivWeiBoSelect's selected state.
 */
package com.garlelin.consult.ui.consult.detail.morefun

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garlelin.consult.R
import com.garlelin.consult.data.BusinessData
import com.garlelin.consult.data.MoreFunItemData
import com.garlelin.consult.data.getImageConsultFunData
import com.garlelin.consult.databinding.ConsultMoreFunFragmentBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.detail.cancelorder.CancelOrderFragment
import com.garlelin.consult.ui.consult.detail.listener.CancelOrderListener
import com.garlelin.consult.ui.consult.detail.listener.SendMsgListener
import com.garlelin.consult.ui.consult.detail.listener.UsefulExpressionsListener
import com.garlelin.consult.ui.consult.detail.outpatient.OutPatientFragment
import com.garlelin.consult.ui.consult.detail.usefulexpressions.UsefulExpressionsFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.login_export.service.LoginService
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.weibo_export.service.WeiBoService
import com.brivonex.weibo_export.service.AccessTokenListener
import com.sina.weibo.sdk.auth.Oauth2AccessToken

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * 更多功能Fragment
 * Description: 图文问诊 通用 更多功能Fragment
 */
class MoreFunFragment : BaseBindingTitleFragment<ConsultMoreFunFragmentBinding>(), SendMsgListener,
    ChatDialog.ChatClickListener, CancelOrderListener, UsefulExpressionsListener {

    /**
     * Rows of the function grid; assigned in updateMoreFunUI and trimmed in place by
     * setConsultData, so the adapter and click positions always index this same list.
     */
    private lateinit var mList: ArrayList<MoreFunItemData>;
    /**
     * Read from the CONSULT_ID argument in initView and overwritten by setConsultData; used in
     * request calls, routed bundles and the draft storage key.
     */
    private var mConsultId: String? = null
    /**
     * Only checked by the analysis click: "DR_ADVICE" maps to the "CONSULT" check type, and any
     * other value, null included, maps to "QUESTION".
     */
    private var mConsultType: String? = null
    private var mPatientId: String? = null
    private var mPatientTrueName: String? = null
    private var mPatientSex: String? = null
    private var mPatientAge: String? = null
    private var mDescriptive: String? = null
    private var mType: String? = null
    /**
     * Its DR_ADVICE status decides in setConsultData whether the analysis entry is shown.
     */
    var mBusinessData: BusinessData? = null
    private lateinit var moreFunAdapter: MoreFunAdapter
    /**
     * Raw editor text as of the last edit, kept untrimmed by afterTextChanged.
     */
    var mChatMsgContent: String? = null
    private var mViewModel: ConsultViewModel? = null
    private var mImageViewModel: ImageViewModel? = null
    /**
     * The three child panels below are created on first use and then reused, so each panel keeps
     * its own state between openings.
     */
    private var mCancelOrderFragment: CancelOrderFragment? = null
    private var mUsefulExpFragment: UsefulExpressionsFragment? = null
    private var mOutPatientFragment: OutPatientFragment? = null
    private var mCancelOrderListener: CancelOrderListener? = null
    var mSendMsgListener: SendMsgListener? = null

    /**
     * Null until ARouter injection fills it; every use goes through a safe call, so with no
     * service the bind dialog's confirm button and unmatched activity results do nothing.
     */
    @Autowired
    @JvmField
    var weiBoSer: WeiBoService? = null

    /**
     * True while the function grid is open; it does not look at the child-panel frame.
     */
    val showMoreFunFragment: Boolean
        get() = mBinding.rvFun.visibility == View.VISIBLE

    /**
     * Closes both the grid and any open child panel, leaving only the input row.
     */
    fun hiddenMoreFunFragment() {
        mBinding.rvFun.gone()
        showMoreFunContainer(false)
    }

    /**
     * Resets the bar to text-input mode: voice button shown, recorder and send button hidden, grid
     * closed. The WeiBo option row is hidden here, and nothing else in this class shows it again.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        mConsultId = arguments?.getString("CONSULT_ID")
        mConsultType = arguments?.getString("CONSULT_TYPE")
        XLog.d("consultId: $mConsultId")

        mBinding.llWeiBoSelect.gone()
        //聊天框相关
        mBinding.ivChatVoice.visible()
        mBinding.ivShowTextChat.gone()
        mBinding.etChatMsg.visible()
        mBinding.tvChatVoice.gone()
        mBinding.tvSendMsg.gone()
        mBinding.ivMoreFun.visible()
        mBinding.rvFun.gone()

        // The prescribing shortcut appears only for accounts the login service grants prescription
        // rights.
        if (hasPrescriptionRight()) {
            //更多功能
            mBinding.tvOpenDrugs.visible()
        } else {
            mBinding.tvOpenDrugs.gone()
        }
        // Must stay in initView, because setConsultData and initListener read mList and
        // moreFunAdapter, which are lateinit.
        updateMoreFunUI()
    }

    fun hasPrescriptionRight(): Boolean {
        // Looks up the login service by interface through ARouter on each call, so the result
        // follows the current login state.
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        return loginService.hasPrescriptionRight()
    }

    /**
     * Called by the host once consult details are loaded; it needs initView to have run, because
     * it edits mList and the binding. The complimentary mark defaults to false.
     */
    fun setConsultData(
        consultId: String?,
        patientId: String?,
        patientTrueName: String?,
        patientSex: String?,
        patientAge: String?,
        descriptive: String?,
        businessData: BusinessData?,
        type: String?,
        hasShowComplimentaryRequestConsultMark:Boolean? = false
    ) {
        mConsultId = consultId
        XLog.d("consultId: $mConsultId")
        mPatientId = patientId
        mPatientTrueName = patientTrueName
        mPatientSex = patientSex
        mPatientAge = patientAge
        mDescriptive = descriptive
        mBusinessData = businessData
        mType = type
        mHasShowComplimentaryRequestConsultMark = hasShowComplimentaryRequestConsultMark

        //需要展示病例分析结论
        val status = businessData?.DR_ADVICE?.status
        // Both a pending request and an answered one show the analysis entry; a null status or any
        // other value hides it.
        when (status) {
            "ANSWER" -> {
                mBinding.tvAnalysis.visible()
            }
            "REQUEST" -> {
                mBinding.tvAnalysis.visible()
            }
            else -> {
                //隐藏病例分析
                mBinding.tvAnalysis.gone()
            }
        }

        // Any type other than "NOR", null included, trims the grid. With seven items, index 5 is
        // removed first and then the new last item, which leaves five. Lists of five or fewer are
        // left alone, so repeat calls stop trimming once the list reaches five items.
        if (type != "NOR") {
            if (mList.size > 5) {
                mList.removeAt(5)
                mList.removeLast()
                moreFunAdapter.notifyDataSetChanged()

                mBinding.tvOpenDrugs.gone()
            }
        }

        // A true mark shows the give-away choice and hides the analysis entry even when the status
        // above showed it; false or null hides the choice.
        if(mHasShowComplimentaryRequestConsultMark==true){
            mBinding.llGiveAway.visible()
            mBinding.tvAnalysis.gone()
        }else{
            mBinding.llGiveAway.gone()
        }
    }

    /**
     * 更多功能 UI 更新
     */
    fun updateMoreFunUI() {
        // Replaces the list and the adapter each time it runs; the item click handler from
        // initListener is attached only to the adapter that exists when initListener runs.
        mList = getImageConsultFunData()

        moreFunAdapter = MoreFunAdapter(R.layout.consult_more_fun_item, mList)

        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvFun.layoutManager = gridLayoutManager

        mBinding.rvFun.adapter = moreFunAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[ConsultViewModel::class.java]
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    /**
     * Wires every control of the bar. It uses moreFunAdapter, so initView must have built it
     * first.
     */
    override fun initListener() {
        //录音完成 上传语音
        mBinding.tvChatVoice.setOnFinishedRecordListener { audioPath, time ->
            showLoadingDialog()
            val audioFile = File(audioPath)
            mImageViewModel?.uploadAudio(audioFile)?.observe(this, InitListenerUploadResponse(this, time))
        }

        //展示文字输入框
        mBinding.ivShowTextChat.clickDelay {
            showMoreFunContainer(false)
            mBinding.ivChatVoice.visible()
            mBinding.ivShowTextChat.gone()
            mBinding.etChatMsg.visible()
            mBinding.tvChatVoice.gone()
            mBinding.tvSendMsg.gone()
            mBinding.ivMoreFun.visible()
            mBinding.rvFun.gone()
            KeyboardUtil.showSoftInput(mBinding.etChatMsg, requireContext())

            if (mBinding.etChatMsg.text.toString().isNotEmpty()) {
                mBinding.tvSendMsg.visible()
                mBinding.ivMoreFun.gone()
            }
        }

        //展示语音
        mBinding.ivChatVoice.clickDelay {
            showMoreFunContainer(false)
            mBinding.ivChatVoice.gone()
            mBinding.ivShowTextChat.visible()
            mBinding.etChatMsg.gone()
            mBinding.tvChatVoice.visible()
            mBinding.tvSendMsg.gone()
            mBinding.ivMoreFun.visible()
            mBinding.rvFun.gone()
        }

        //点击输入框
        mBinding.etChatMsg.clickDelay {
            showMoreFunContainer(false)
            mBinding.rvFun.gone()
        }

        //更多功能
        mBinding.ivMoreFun.setOnClickListener {
            moreBtnClick()
        }

        // The login service is fetched once, but the bound flag is read again on every click, so
        // binding done later through the dialog is seen.
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        if (loginService.getLoginData().bindWeiBo) {
            mBinding.ivWeiBoSelect.isSelected = true
        }
        // With WeiBo bound the row toggles the choice; without it a bind prompt appears, and that
        // prompt sets the selection itself.
        mBinding.llWeiBoSelect.setOnClickListener {
            if (loginService.getLoginData().bindWeiBo) {
                mBinding.ivWeiBoSelect.isSelected = !mBinding.ivWeiBoSelect.isSelected
            } else {
                showBindWeiBoDialog(mBinding.ivWeiBoSelect)
            }
        }

        // Refuse and give-away send the same request and differ only in the flag.
        mBinding.tvRefuse.clickDelay {
            updateWhetherToGiveAwayInfo(false)
        }

        mBinding.tvGiveAway.clickDelay {
            updateWhetherToGiveAwayInfo(true)
        }

        //分析功能
        mBinding.tvAnalysis.clickDelay {

            // Shows the loading dialog here; checkDiseaseBind dismisses it on both success and
            // error.
            val type = when(mConsultType){
                "DR_ADVICE"->"CONSULT"
                else->"QUESTION"
            }
            showLoadingDialog()
            checkDiseaseBind(type)
        }

        mBinding.etChatMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                XLog.d("")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                XLog.d("")
            }

            // The check trims, so whitespace-only input still shows the more button and not send;
            // for "  ", the more button stays while mChatMsgContent stores the two spaces.
            override fun afterTextChanged(editable: Editable?) {
                if (mBinding.etChatMsg.text.toString().trim().isEmpty()) {
                    mBinding.ivMoreFun.visible()
                    mBinding.tvSendMsg.gone()
                } else {
                    mBinding.ivMoreFun.gone()
                    mBinding.tvSendMsg.visible()
                }
                mChatMsgContent = editable.toString()
            }
        })

        // The untrimmed-empty check only blocks a truly empty field, because the button is hidden
        // for whitespace-only text anyway.
        mBinding.tvSendMsg.setOnClickListener {
            val textContent = mBinding.etChatMsg.text.toString()
            if (textContent.isEmpty()) {
                ToastUtils.show("输入内容不能为空")
                return@setOnClickListener
            }
            val shareWeiBoChecked = getWeiBoIsSelected()

            // Passing sendMsgClicked = true keeps moreFunClick from rewriting the editor, and the
            // WeiBo choice is written back with its current value; then the text goes to the
            // listener with layout type 201.
            moreFunClick(null, null, textContent, true, shareWeiBoChecked)
            mSendMsgListener?.sendMsg(201, content = textContent)
        }
        //开方
        mBinding.tvOpenDrugs.clickDelay {
            EventBus.getDefault().post("NEED_TO_OPEN_PRESCRIPTION")
        }

        // Dispatches on funType at the tapped position of mList, the same list the adapter shows,
        // so trimming in setConsultData keeps positions aligned. Unknown types do nothing.
        moreFunAdapter.setOnItemClickListener { adapter, view, position ->
            when (mList[position].funType) {
                "SEND_PHOTO" -> {
                    //拍照 & 相册
                    getCameraAlbumPermissions()
                }

                "FULL_SCREEN_EDIT" -> {

                    //全屏编辑
                    val bundle = Bundle()
                    // The full-screen editor gets the current draft text and returns under request
                    // code 120, which onActivityResult sends back out.
                    bundle.putString("CHAT_MSG_CONTENT", mBinding.etChatMsg.text.toString())
                    bundle.putString("CONSULT_ID", mConsultId)

                    ARouter.getInstance().build("/consult/FullScreenEditActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation(requireActivity(), 120)
                }

                "ELECTRONIC_PRESCRIPTION" -> {

                    EventBus.getDefault().post("NEED_TO_OPEN_PRESCRIPTION")
                }

                "SEND_ARTICLE" -> {
                    //推荐文章\科普知识
                    val bundle = Bundle()
                    bundle.putString("CONSULT_ID", mConsultId)
                    XLog.d("consultId: " + mConsultId);
                    // Article picking returns under request code 110, and onActivityResult
                    // forwards it through sendMsg(Intent).
                    ARouter.getInstance().build("/consult/ArticleSelectActivity")
                        .withBundle("router_bundle", bundle).navigation(requireActivity(), 110)
                }

                "USEFUL_EXPRESSIONS" -> {

                    //常用语

                    showMoreFunContainer(true)

                    // The first tap creates the panel with this as its listener and places it in
                    // the frame. Later taps replace the frame with the same instance, give it
                    // fresh arguments and call showRootLayout.
                    if (mUsefulExpFragment == null) {
                        mUsefulExpFragment = UsefulExpressionsFragment()
                        mUsefulExpFragment?.setUsefulExpressionsListener(this)

                        val bundle = Bundle()
                        bundle.putString("CONSULT_ID", mConsultId)
                        XLog.d("consultId: " + mConsultId);
                        mUsefulExpFragment?.arguments = bundle

                        val transaction = childFragmentManager.beginTransaction();
                        val f = mUsefulExpFragment
                        transaction.replace(R.id.fl_container, f!!)
                        transaction.commit()

                    } else {
                        val bundle = Bundle()
                        bundle.putString("CONSULT_ID", mConsultId)
                        XLog.d("consultId: " + mConsultId);
                        mUsefulExpFragment?.arguments = bundle
                        val transaction = childFragmentManager.beginTransaction();
                        val f = mUsefulExpFragment
                        transaction.replace(R.id.fl_container, f!!)
                        transaction.commit()
                        mUsefulExpFragment?.showRootLayout()
                    }
                }

                "SEND_OUT_PATIENT_SERVICE" -> {

                    //发外诊单

                    showMoreFunContainer(true)

                    // This panel takes the consult id through its constructor and not through
                    // arguments, so a reused instance keeps the id it was created with.
                    if (mOutPatientFragment == null) {
                        mOutPatientFragment = OutPatientFragment(mConsultId)
                        // Registers this fragment as the panel's sender, so its messages pass
                        // through the sendMsg override below to mSendMsgListener.
                        mOutPatientFragment?.setSendMsgListener(this)

                        XLog.d("consultId: " + mConsultId);

                        val transaction = childFragmentManager.beginTransaction();
                        val f = mOutPatientFragment
                        transaction.replace(R.id.fl_container, f!!)
                        transaction.commit()

                    } else {
                        val transaction = childFragmentManager.beginTransaction();
                        val f = mOutPatientFragment
                        transaction.replace(R.id.fl_container, f!!)
                        transaction.commit()
                        mOutPatientFragment?.showRootLayout()
                    }
                }

                "VIEW_HELP" -> {
                    //查看帮助
                    val bundle = Bundle()
                    // Opens the shared web screen with the consult help address from the build
                    // config; no result is expected.
                    bundle.putString("h5_title", "查看帮助")
                    bundle.putString("h5_url", BaseBuildConfig.getConsultHelpUrl())
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle).navigation()

                }

                "CANCEL_ORDER" -> {
                    //取消订单
                    showMoreFunContainer(true)

                    // Same lazy create-or-reuse pattern as the common phrases panel; the panel
                    // reports back through cancelOrder below.
                    if (mCancelOrderFragment == null) {
                        mCancelOrderFragment = CancelOrderFragment()
                        mCancelOrderFragment?.setCancelOrderListener(this)

                        val bundle = Bundle()
                        bundle.putString("CONSULT_ID", mConsultId)
                        XLog.d("consultId: " + mConsultId);
                        mCancelOrderFragment?.arguments = bundle

                        val transaction = childFragmentManager.beginTransaction();
                        val f = mCancelOrderFragment
                        transaction.replace(R.id.fl_container, f!!)
                        transaction.commit()

                    } else {
                        val bundle = Bundle()
                        bundle.putString("CONSULT_ID", mConsultId)
                        XLog.d("consultId: " + mConsultId);
                        mCancelOrderFragment?.arguments = bundle
                        val transaction = childFragmentManager.beginTransaction();
                        val f = mCancelOrderFragment
                        transaction.replace(R.id.fl_container, f!!)
                        transaction.commit()
                        mCancelOrderFragment?.showRootLayout()
                    }

                }
            }
        }
    }

    /**
     * The picker opens only if both image-read and camera permissions are granted; if either is
     * refused, a permission toast appears.
     */
    fun getCameraAlbumPermissions() {
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request { permissions, all ->
                if (all) {
                    PicturePick.get()
                        .toSelectImage(requireActivity(), false, 3, false)
                } else {
                    showToast(getString(com.brivonex.richedit.R.string.comm_permission_request))
                }
            }
    }

    /**
     * 是否赠送患者本次解读服务 更新接口
     */
    fun updateWhetherToGiveAwayInfo(isComplimentary: Boolean?) {

        showLoadingDialog()
        mViewModel?.handlerConsultComplimentary(mConsultId, isComplimentary)
            ?.observe(
                this
            ) { response ->
                response.handleResponse(error = {
                    val message = response.msg
                    dismissLoadingDialog()
                    //失败
                    showToast(message)
                }, suc = {
                    dismissLoadingDialog()
                    UpdateGiveAwayHandle(this).invoke()
                })
            }

    }

    /**
     * Toggles the grid. Opening it also restores the more button in place of send, and any child
     * panel is closed either way.
     */
    fun moreBtnClick() {
        if (mBinding.rvFun.visibility == View.VISIBLE) {
            mBinding.rvFun.gone()
        } else {
            mBinding.rvFun.visible()
            mBinding.tvSendMsg.gone()
            mBinding.ivMoreFun.visible()
        }

        showMoreFunContainer(false)
    }

    /**
     * 是否需要绑定病例 检测
     */
    fun checkDiseaseBind(type: String?) {
        mViewModel?.checkDiseaseBind(mConsultId, type)
            ?.observe(
                this
            ) { response ->
                response.handleResponse(error = {
                    val message = response.msg
                    //失败
                    dismissLoadingDialog()
                    ToastUtils.show(message)
                }, suc = {
                    dismissLoadingDialog()
                    //false 跳转到病历回顾 创建病历 true 弹窗提示已使用过
                    val result = response.data
                    val articleId = result?.articleId
                    if (result?.bindArticle == true) {
                        //提示更新
                        showBindingArticleDialog(articleId)
                    } else {
                        //创建
                        goToCaseDetails(articleId)
                    }
                })
            }
    }

    /**
     * 弹窗提示更新/重置病历
     */
    fun showBindingArticleDialog(articleId: String?) {

        // Cancel only closes the dialog; confirm continues to the same case page as the unbound
        // path.
        CommDialog.Builder(context)
            .setTitle("确定更新你的病例回顾吗？")
            .setContent("您已编辑过此咨询案例，如确定更新，您的病例回顾历史数据将会被重置")
            .setNegativeButton("取消") { dialog ->
                dialog.dismiss()
            }.setPositiveButton("确定") { dialog ->
                dialog.dismiss()
                goToCaseDetails(articleId)
            }.show()
    }

    /**
     * 跳转病历页
     */
    fun goToCaseDetails(articleId: String?) {
        //跳转到病历详情
        val bundle = Bundle()
        // The consult id is passed as the case id, and the case type is fixed to CONSULT.
        bundle.putString("article_case_id", mConsultId)
        bundle.putString("caseDetailsType", "CONSULT")
        bundle.putString("article_id", articleId)
        ARouter.getInstance().build("/case/CaseDetailsActivity")
            .withBundle("router_bundle", bundle).navigation()
    }


    /**
     * 弹窗提示绑定微博
     */
    fun showBindWeiBoDialog(imageView: ImageView?) {
        // Cannot be dismissed by tapping outside, so one of the two buttons always decides. Cancel
        // clears the checkbox; confirm starts binding, and only a successful auth or refresh
        // selects it. Cancel, failure and mismatch callbacks leave it as it was.
        CommDialog.Builder(requireContext())
            .setTitle("该账号未绑定微博")
            .setCancelableOutSide(false)
            .setNegativeButton("取消") { dialog ->
                imageView?.isSelected = false
                dialog.dismiss()
            }.setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("确定") { dialog ->
                dialog.dismiss()
                weiBoSer?.bindWeiBo(activity, object : AccessTokenListener {
                    override fun onSuccessOauth(token: Oauth2AccessToken?) {
                        imageView?.isSelected = true
                    }

                    override fun onSuccessRefresh() {
                        imageView?.isSelected = true
                    }

                    override fun onCancel() {}
                    override fun onFailedOauth() {}
                    override fun onNotMatch() {}
                })
            }
            .show()
    }

    /**
     * Null or empty content clears both the editor and the stored draft; any other content only
     * fills the editor and leaves storage untouched.
     */
    fun setChatMsgContent(content: String? = null) {
        if (content.isNullOrEmpty()) {
            //移除本地存储的信息
            removeEditMsgContent()
            mBinding.etChatMsg.setText("")
        } else {
            mBinding.etChatMsg.setText(content)
        }
    }

    /**
     * 移除编辑的信息
     */
    fun removeEditMsgContent() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The key joins consult id, a fixed tag and user id, for example "42ConsultMsg7". A null
        // id or user turns into the text "null" inside the key.
        val key = "$mConsultId" + "ConsultMsg" + loginService?.getUserId()
        DataUtil.removeValueByKey(key)
        XLog.d("删除编辑信息")
    }

    /**
     * Controls only the child-panel frame, not the grid.
     */
    fun showMoreFunContainer(showContainer: Boolean) {
        mBinding.flContainer.visibility = if (showContainer) View.VISIBLE else View.GONE
    }

    /**
     * Written by setConsultData; read there to choose between the give-away bar and the analysis
     * entry.
     */
    var mHasShowComplimentaryRequestConsultMark:Boolean?=false

    /**
     * Applies UI state requested through ChatClickListener. The voice and more flags each apply
     * their own layout; if both are true, the more layout runs last and wins. Unless
     * sendMsgClicked is true, the editor is cleared and then filled with sendMsg. The WeiBo
     * checkbox ends up selected only when selectWeiBo is true.
     */
    override fun moreFunClick(
        voiceClick: Boolean?,
        moreFunClick: Boolean?,
        sendMsg: String?,
        sendMsgClicked: Boolean?,
        selectWeiBo: Boolean?
    ) {
        if (voiceClick == true) {
            mBinding.ivShowTextChat.visible()
            mBinding.ivChatVoice.gone()
            mBinding.tvChatVoice.visible()
            mBinding.etChatMsg.gone()
            mBinding.tvSendMsg.gone()
            mBinding.ivMoreFun.visible()
            mBinding.rvFun.gone()
        }

        if (moreFunClick == true) {
            showMoreFunContainer(true)
            mBinding.ivShowTextChat.gone()
            mBinding.ivChatVoice.visible()
            mBinding.tvChatVoice.gone()
            mBinding.etChatMsg.visible()
            mBinding.tvSendMsg.gone()
            mBinding.ivMoreFun.visible()
            mBinding.rvFun.visible()
        }

        if (sendMsgClicked == null || sendMsgClicked == false) {
            mBinding.etChatMsg.setText("")
            mBinding.etChatMsg.setText(sendMsg)
        }

        mBinding.ivWeiBoSelect.isSelected = selectWeiBo == true
    }

    /**
     * Reached only in the unbound case, so it always shows the bind prompt for the given checkbox.
     */
    override fun shareWeiBoClick(imgView: ImageView?) {
        //未绑定微博
        showBindWeiBoDialog(imgView)
    }

    fun getWeiBoIsSelected(): Boolean {
        return mBinding.ivWeiBoSelect.isSelected
    }

    fun setChatUiVisible(needShow: Boolean) {
        mBinding.rootLayout.visibility = if (needShow) View.VISIBLE else View.GONE
    }

    /**
     * 重置ui
     */
    fun resetWeiBoSelectUi() {
        // Skipped when the fragment is not resumed, so a success arriving while paused keeps the
        // old choice.
        if (isResumed) {
            mBinding.ivWeiBoSelect.isSelected = false
        }
    }

    /**
     * 发送图片
     */
    fun sendImagesToPatient(pictureUrls: ArrayList<String>?) {
        showLoadingDialog()
        mViewModel?.doctorAnswer(mConsultId, "", pictureUrls)
            ?.observe(
                this
            ) { response ->
                response.handleResponse(error = {
                    val message = response.msg
                    dismissLoadingDialog()
                    ToastUtils.show("发送失败")
                }, suc = {
                    //发送成功
                    mSendMsgListener?.sendMsg(4, pictureUrls = pictureUrls)
                    resetWeiBoSelectUi()
                    dismissLoadingDialog()
                }, star = {
                })
            }
    }

    /**
     * Only RESULT_OK is handled; cancelled results, including WeiBo ones, are dropped. Codes not
     * listed here are handed to the WeiBo service.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                110 -> {
                    //文章选择返回
                    sendMsg(data)
                }

                // The returned text is put into the editor first, then the same intent goes
                // through sendMsg, which forwards it only if it also has a nonzero LAYOUT_TYPE.
                120 -> {
                    //全屏信息编辑发送
                    if (data?.hasExtra("SEND_CONTENT") == true) {
                        val msg = data.getStringExtra("SEND_CONTENT")
                        //输入框为编辑内容
                        msg?.let {
                            mBinding?.etChatMsg?.setText(it)
                        }
                    }
                    //发送消息
                    sendMsg(data)
                }

                // Code 188 is handled as the picture selection result and goes to upload.
                188 -> {
                    //图片选择返回, 上传后发送
                    uploadImg(data)
                }

                else -> {
                    weiBoSer?.onWeiBoActivityResult(activity, requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Forwards a returned item only when both extras are usable: LAYOUT_TYPE 3 with SEND_CONTENT
     * "abc" is sent, while a missing layout (0) or empty content is dropped silently.
     */
    fun sendMsg(data: Intent?) {
        //文章|视频
        data?.let {
            var layoutType = 0
            if (it.hasExtra("LAYOUT_TYPE")) {
                layoutType = it.getIntExtra("LAYOUT_TYPE", 0)
            }

            var sendContent = ""
            if (it.hasExtra("SEND_CONTENT")) {
                sendContent = it.getStringExtra("SEND_CONTENT") ?: ""
            }

            if (layoutType != 0 && sendContent.isNotEmpty() && sendContent.length > 0) {
                mSendMsgListener?.sendMsg(layoutType, content = sendContent)
            }
        }

    }

    fun showAnalysis() {
        mBinding.tvAnalysis.visible()
    }

    fun getSendView(): View {
        return mBinding.tvSendMsg
    }

    /**
     * Fetches the saved reply draft on every resume, before the base class runs; non-empty drafts
     * replace the editor text, and failures are ignored.
     */
    override fun onResume() {
        //获取回复草稿
        mViewModel?.getDoctorAnswerCraft(mConsultId)
            ?.observe(
                this
            ) { response ->
                response.handleResponse(suc = {
                    val content = response.data?.content
                    if (!content.isNullOrEmpty()) {
                        mBinding.etChatMsg.setText(content)
                    }
                })
            }
        super.onResume()
    }

    /**
     * Uploads each picked item on its own request with its own loading dialog. The same
     * pictureUrls list and the full selection go to UploadImgHandle for every file. Items without
     * an available path are skipped with a toast, and the others still upload.
     */
    fun uploadImg(data: Intent?) {

        data?.let {

            // 图片、视频、音频选择结果回调
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(it)
            if (selectList.isNotEmpty()) {
                val pictureUrls = arrayListOf<String>()
                for (i in selectList.indices) {
                    val media = selectList[i]
                    val path = media.availablePath

                    val compressImage = if (path != null) {
                        File(path)
                    } else {
                        null
                    }

                    compressImage?.let { file ->
                        showLoadingDialog("上传中")
                        mImageViewModel?.uploadPrivacyImage(file)
                            ?.observe(this) { response ->
                                response.handleResponse(error = {
                    val msg = response.msg
                                    dismissLoadingDialog()
                                    showToast(msg)
                                }, suc = UploadImgHandle(this, response, pictureUrls, selectList))
                            }
                    }

                    if (compressImage == null) {
                        showToast("图片读取失败")
                    }
                }
            }
        }
    }

    /**
     * Relays child-panel messages unchanged to the host listener; nothing is sent if no listener
     * was set.
     */
    override fun sendMsg(
        layoutType: Int?,
        consultId: String?,
        content: String?,
        sendContent: String?,
        pictureUrls: ArrayList<String>?,
        voiceLength: Int?,
        voiceUrl: String?
    ) {
        mSendMsgListener?.sendMsg(layoutType, consultId, content, sendContent, pictureUrls, voiceLength, voiceUrl)
    }

    /**
     * 取消订单回调
     */
    override fun cancelOrder(hasCancelOrder: Boolean) {
        mCancelOrderListener?.cancelOrder(hasCancelOrder)
    }

    /**
     * 选择常用语的内容
     */
    override fun selectUsefulExpressions(content: String?) {
        // Places the cursor after the last character so typing continues at the end of the
        // inserted phrase; with null content, no selection is set.
        mBinding.etChatMsg.setText(content)
        content?.let {
            val strLen = it.length
            mBinding.etChatMsg.setSelection(strLen)
        }

    }

    /**
     * Returns false for the base class's network-layout support.
     */
    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun lazyInit() {
    }

    /**
     * Must be set by the host before a cancellation happens, or cancelOrder has no one to tell.
     */
    fun setCancelOrderListener(listener: CancelOrderListener) {
        this.mCancelOrderListener = listener
    }

    /**
     * Same receiver that sendMsg, the send button and image sending all report to.
     */
    fun setSendMsgListener(listener: SendMsgListener) {
        this.mSendMsgListener = listener
    }
}
