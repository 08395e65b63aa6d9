/*
 * Drives the doctor's consultation chat screen. It reads the consult id and type from the router
 * bundle and attaches three fragments: the top tip bar, the input and more-functions panel, and
 * the bottom status area. The consult status is loaded first, and only its arrival triggers the
 * chat-list request. Raw messages are turned into typed list entries, each preceded by a time
 * entry, and IM pushes re-run the same load chain. The panel calls back into sendMsg and
 * cancelOrder, long-presses open a copy/recall popup, and a 10-second timer refreshes the top tip
 * while the page is in the foreground.
 */
package com.garlelin.consult.ui.consult.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.garlelin.consult.R
import com.garlelin.consult.data.BusinessData
import com.garlelin.consult.data.ConsultChatData
import com.garlelin.consult.databinding.ConsultDetailActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.garlelin.consult.ui.consult.detail.adapter.ConsultChatAdapter
import com.garlelin.consult.ui.consult.detail.adapter.ConsultChatLongClickEvent
import com.garlelin.consult.ui.consult.detail.chatOperationBtn.ChatOperateBtnPopClick
import com.garlelin.consult.ui.consult.detail.chatOperationBtn.ChatOperateBtnPopClickType
import com.garlelin.consult.ui.consult.detail.chatOperationBtn.ChatOperateBtnPopWindow
import com.garlelin.consult.ui.consult.detail.consultstatus.StatusFragment
import com.garlelin.consult.ui.consult.detail.listener.CancelOrderListener
import com.garlelin.consult.ui.consult.detail.listener.SendMsgListener
import com.garlelin.consult.ui.consult.detail.morefun.MoreFunFragment
import com.garlelin.consult.ui.consult.detail.toptip.TopTipFragment
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commbean.PatientModel
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commres.clickDelay
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.jump.JumpUtil
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.login_export.service.LoginService
import com.brivonex.media.audio.SPlayer
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.tencentim.data.ImServiceEnum
import com.brivonex.tencentim.listener.ImServiceListener
import com.brivonex.tencentim.net.ImViewModel
import com.brivonex.tencentim.service.ImConfig
import com.brivonex.utils.date.DateUtil
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

/**
 * EventBus subscribers below receive posted String and ConsultChatLongClickEvent objects on the
 * main thread.
 */
@BindEventBus
@Route(path = "/consult/ConsultDetailActivity", extras = 100)
class ConsultDetailActivity : BaseBindingTitleActivity<ConsultDetailActivityBinding>(), SendMsgListener, CancelOrderListener {
    /**
     * Bundle passed under the "router_bundle" key. initView reads CONSULT_ID and CONSULT_TYPE from
     * it and leaves both null when it is absent.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    /**
     * initView reassigns this from ARouter, so later code uses that lookup result.
     */
    @Autowired
    @JvmField
    var loginSer: LoginService? = null

    lateinit var mViewModel: ConsultViewModel
    lateinit var mImViewModel: ImViewModel

    //咨询id
    var mConsultId: String? = null

    //咨询类型
    var mConsultType: String? = null

    /**
     * Backing list handed to ConsultChatAdapter in initData. The adapter shows this same instance,
     * so hideTipFrame's edits and onDestroy's clear act directly on what is displayed.
     */
    var mAllChatDataList = ArrayList<ConsultChatData>()
    /**
     * Only its size is read here: hideTipFrame uses a size of 4 to choose which rows lose the
     * first-answer tip.
     */
    var mCommConsultList = ArrayList<ConsultChatData>()
    /**
     * Collects the entries built by addSystemInfo, addPatientChatMsg, addDoctorChatMsg and
     * addCurrentTimeItem, in call order.
     */
    var mChatApiList = ArrayList<ConsultChatData>()

    var mChatAdapter: ConsultChatAdapter? = null
    var mMoreFunFragment: MoreFunFragment? = null
    var mTopTipFragment: TopTipFragment? = null
    var mPatientTrueName: String? = null
    var mPatientAvatarUrl: String? = null
    var mPatientId: String? = null
    /**
     * Avatar attached to every doctor-side entry. It is taken from the login data in initData.
     */
    var mDoctorAvatar: String? = null
    //咨询是否结束
    var mConsultHasEnd = false
    var mType: String? = null
    /**
     * Time of the last entry passed to addCurrentTimeItem, in milliseconds. It decides whether the
     * next entry gets a visible time label.
     */
    var mLastTime: Long? = null
    /**
     * startChatTimer and shutdownTimerSchedule create and clear these two fields as a pair, which
     * keeps at most one schedule running.
     */
    var mTimer: Timer? = null
    var mTimerTask: TimerTask? = null
    /**
     * Read by sendMsg: a DR_ADVICE status of "QUESTION" hides the first-answer tip after a send.
     */
    var mBusinessData: BusinessData? = null
    var mInfoCount = 0
    /**
     * Set by the IM listener. initData requests a user signature only while this is false.
     */
    var mImLoginSuc = false

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        // With no bundle both ids stay null, and every request and fragment argument below
        // receives null.
        extras?.let {
            mConsultId = it.getString("CONSULT_ID")
            mConsultType = it.getString("CONSULT_TYPE")
        }
        loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        //设置标题
        baseRootDelegate?.titleBar?.let {
            // The right-hand title button opens patient data only after the patient id and name
            // have been filled in; before that it shows a retry toast.
            it.setTitle("咨询详情")
            it.setRightTitle("患者资料")
            it.rightView.setTextColor(getColors(R.color.C_423BB8))
            //点击患者资料
            it.rightView.clickDelay {
                if (mPatientId.isNullOrEmpty() || mPatientTrueName.isNullOrEmpty()) {
                    showToast("请刷新后重试")
                } else {
                    val patientModel = PatientModel().apply {
                        mid = mPatientId
                    }
                    JumpFlutter.get().goToSomePage(JumpFlutter.get().goToPatientDataPage(patientModel.mid, "1"))
                }
            }
            //返回时保存输入框内容并关闭页面
            it.leftView.clickDelay {
                saveEditMsgContent()
                finish()
            }
        }
        // Each fragment is placed with replace, so calling initView again, as onActivityResult
        // does, swaps in fresh fragments instead of stacking them.
        initTopTipFragment()
        initMoreFunFragment()
        initBottomFragment()
        initAudioPlayer()
        initSendMsgListener()
        KeyboardUtil.fixAndroidBug5497(this)
    }

    override fun onBackPressed() {
        saveEditMsgContent()
        super.onBackPressed()
    }

    //保存编辑中的消息输入框内容
    fun saveEditMsgContent() {
        var content = mMoreFunFragment?.mChatMsgContent
        XLog.d("消息内容==========$content")
        var key = "${mConsultId}ConsultMsg${loginSer?.getUserId()}"
        if (content.isNullOrEmpty()) {
            DataUtil.removeValueByKey(key)
        } else {
            content = mMoreFunFragment?.mChatMsgContent
            DataUtil.setString(key, content!!)
        }
    }

    //读取编辑中的消息输入框内容
    fun getEditMsgContent() {
        var key = "${mConsultId}ConsultMsg${loginSer?.getUserId()}"
        val content = DataUtil.getString(key)
        mMoreFunFragment?.setChatMsgContent(content)
        XLog.d("取出的消息内容==========$content")
    }

    //语音播放器初始化
    fun initAudioPlayer() {
        SPlayer.init(AppConfig.application)
    }

    /**
     * The activity registers itself as both the send and the cancel listener, so the panel's sends
     * arrive at sendMsg and its cancellations at cancelOrder.
     */
    fun initMoreFunFragment() {
        mMoreFunFragment = MoreFunFragment().apply {
            setSendMsgListener(this@ConsultDetailActivity)
            setCancelOrderListener(this@ConsultDetailActivity)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_chat_fragment, mMoreFunFragment!!)
            mMoreFunFragment?.apply {
                // Arguments are set before commit, so the fragment can read the consult id and
                // type once it is attached.
                arguments = Bundle().apply {
                    putString("CONSULT_ID", mConsultId)
                    putString("CONSULT_TYPE", mConsultType)
                }
            }
            commit()
        }
    }

    //初始化咨询下方信息提示框
    fun initBottomFragment() {
        // A new StatusFragment is built on every call. cancelOrder relies on this to redraw the
        // bottom area after a cancellation.
        val statusFragment = StatusFragment().apply {
            arguments = Bundle().apply {
                putString("CONSULT_ID", this@ConsultDetailActivity.mConsultId)
                putString("CONSULT_TYPE", this@ConsultDetailActivity.mConsultType)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_bottom_container, statusFragment)
            commit()
        }
    }

    fun initTopTipFragment() {
        mTopTipFragment = TopTipFragment().apply {
            arguments = Bundle().apply {
                putString("CONSULT_ID", this@ConsultDetailActivity.mConsultId)
                putString("CONSULT_TYPE", this@ConsultDetailActivity.mConsultType)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_top_container, mTopTipFragment!!)
            commit()
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
        mImViewModel = ViewModelProvider(this).get(ImViewModel::class.java)
    }

    override fun initData() {
        // The adapter keeps a reference to mAllChatDataList, so the list must not be replaced by a
        // new instance afterwards.
        mChatAdapter = ConsultChatAdapter(mAllChatDataList)

        mBinding.rvChat.adapter = mChatAdapter
        //咨询医生头像
        mDoctorAvatar = loginSer?.getLoginData()?.headImg
        // The observer is registered before the first fetch, so the status value posted by
        // getCommConsultData reaches it.
        updateCommConsult()
        getCommConsultData()

        if (!mImLoginSuc) {
            // The IM signature is fetched only when the IM login has not already succeeded.
            // needGetUserSig in initListener covers later requests.
            ImConfig?.getUserSig(mImViewModel, ImServiceEnum.DR_ADVICE, this)
        }
        startChatTimer()
    }

    //处理咨询状态相关
    fun updateCommConsult() {
        mViewModel.commConsultData.observe(this,
                Observer {
                    handleResponse(it,
                            ConsultDetailActivityUpdateCommConsultLambda(this),
                            ConsultDetailActivityUpdateCommConsultDetailLambda(this, it))
                })
    }

    //获取咨询状态相关
    fun getCommConsultData() {
        mViewModel.getCommConsult(mConsultId, mConsultType).observe(this, Observer {
            mViewModel.commConsultData.postValue(it)
            getChatListData()
        })
    }

    //获取聊天消息列表
    fun getChatListData() {
        mViewModel.getConsultChatData(mConsultId, mConsultType).observe(this, Observer {
            handleResponse(it,
                    {},
                    ConsultDetailActivityGetChatListDataLambda(it, this))
        })
    }

    //添加系统通知
    fun addSystemInfo(bean: ConsultChatData) {
        when (bean.type) {
            "PRESCRIPTION_CARD" -> {
                val cardInfo = bean.cardInfo?.prescriptionCard
                //判断此处是否显示时间item
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(117, cardInfo))
            }
            "PATIENT_SUPPLEMENT_CARD", "INITIAL_DIAGNOSIS_CARD" -> {
                val initialDiagnosisCard = bean.cardInfo?.initialDiagnosisCard
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(116,
                        initialDiagnosisCard,
                        mViewModel.commConsultData.value?.data?.type,
                        mViewModel.commConsultData.value?.data?.businessData))
            }
            else -> {
                addCurrentTimeItem(bean.createTime?.toLong(), bean.content)
            }
        }
    }

    //添加患者聊天消息
    fun addPatientChatMsg(bean: ConsultChatData) {
        val content = bean.content
        if (content.isNullOrEmpty()) {
            if (bean.pictureUrls.isNullOrEmpty()) {
                val voiceLength = bean.voiceLength
                if (!bean.voiceUrl.isNullOrEmpty() && voiceLength != null && voiceLength > 0) {
                    addCurrentTimeItem(bean.createTime?.toLong())
                    mChatApiList.add(ConsultChatData(110,
                            bean.voiceLength,
                            bean.voiceUrl,
                            mPatientAvatarUrl,
                            false,
                            bean.id,
                            bean.createTime))
                }
            } else {
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(112,
                        bean.pictureUrls,
                        mPatientAvatarUrl,
                        false,
                        bean.id,
                        bean.createTime))
            }
        } else {
            //带链接的消息（健康文章类型 ）
            if (content.contains("/article/psp/")) {
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(113,
                        bean.content,
                        mPatientAvatarUrl,
                        false,
                        createTime = bean.createTime))
            } else if (content.contains("预约我的门诊")) {
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(114,
                        bean.content,
                        mPatientAvatarUrl,
                        false,
                        createTime = bean.createTime))
            } else if (!bean.pictureUrls.isNullOrEmpty()) {
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(115,
                        bean.content,
                        mPatientAvatarUrl,
                        false,
                        null,
                        bean.pictureUrls,
                        bean.createTime))

            } else {
                addCurrentTimeItem(bean.createTime?.toLong())
                mChatApiList.add(ConsultChatData(111,
                        bean.content,
                        mPatientAvatarUrl,
                        false,
                        createTime = bean.createTime))
            }
        }
    }

    //添加医生聊天消息
    fun addDoctorChatMsg(bean: ConsultChatData) {
        //判断增加时间item
        val createTime = bean.createTime?.toLong()
        if (bean?.recallMark == true) {
            mChatApiList.add(ConsultChatData(206,
                    bean.id,
                    bean.content,
                    bean.voiceLength,
                    bean.voiceUrl,
                    mDoctorAvatar,
                    bean.pictureUrls,
                    true))
        } else {
            val content = bean.content
            if (content.isNullOrEmpty()) {
                if (bean.pictureUrls.isNullOrEmpty()) {
                    val voiceLength = bean.voiceLength
                    if (!bean.voiceUrl.isNullOrEmpty() && voiceLength != null && voiceLength > 0) {
                        addCurrentTimeItem(createTime)
                        mChatApiList.add(ConsultChatData(200,
                                bean.voiceLength,
                                bean.voiceUrl,
                                mDoctorAvatar,
                                true,
                                bean.id,
                                bean.createTime))
                    }
                } else {
                    addCurrentTimeItem(bean.createTime?.toLong())
                    mChatApiList.add(ConsultChatData(202,
                            bean.pictureUrls,
                            mDoctorAvatar,
                            true,
                            bean.id,
                            bean.createTime))
                }
            } else {
                //处理带链接的消息（健康文章类型 ）
                if (content.contains("/article/psp/")) {
                    addCurrentTimeItem(createTime)
                    // For article links the "<br>" tags are removed from the text before it is
                    // stored in the entry.
                    mChatApiList.add(ConsultChatData(203,
                            bean.content?.replace("<br>", ""),
                            mDoctorAvatar,
                            true,
                            bean.id,
                            createTime = bean.createTime))
                } else if (content.contains("预约我的门诊")) {
                    addCurrentTimeItem(createTime)
                    mChatApiList.add(ConsultChatData(204,
                            bean.content,
                            mDoctorAvatar,
                            true,
                            bean.id,
                            createTime = bean.createTime))
                } else if (!bean.pictureUrls.isNullOrEmpty()) {
                    addCurrentTimeItem(createTime)
                    mChatApiList.add(ConsultChatData(205,
                            bean.content,
                            mDoctorAvatar,
                            true,
                            bean.id,
                            bean.pictureUrls,
                            bean.createTime))
                } else {
                    addCurrentTimeItem(createTime)
                    mChatApiList.add(ConsultChatData(201,
                            bean.content,
                            mDoctorAvatar,
                            true,
                            bean.id,
                            createTime = bean.createTime))
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // The IM client is initialised and starts receiving before the listener is set, so login
        // results and messages are then handled by the listener below.
        ImConfig?.initIm()
        ImConfig?.receiverMsg()
        ImConfig?.setImServiceListener(object : ImServiceListener {
            override fun imLoginSuccess(isSuccess: Boolean) {
                mImLoginSuc = isSuccess
            }

            override fun needGetUserSig() {
                ImConfig?.getUserSig(mImViewModel, ImServiceEnum.DR_ADVICE, this@ConsultDetailActivity)
            }

            // Every incoming IM message reloads the consult status and, after it, the whole chat
            // list, rather than adding the single message.
            override fun receiverMsgListener(json: String) {
                getCommConsultData()
            }
        })

        mChatAdapter?.setOnItemChildClickListener { adapter, view, position ->
            var bean: Any? = adapter.getItem(position)
            when (view.id) {
                // The prescription detail page opens only when the card and its prescriptionId are
                // both present.
                R.id.tv_check -> {(bean as? ConsultChatData)?.let {
                    //查看处方笺详情
                    it.cardInfo?.prescriptionCard?.let { cardBean ->
                        cardBean.prescriptionId?.let { id ->gotoPrescriptionDetail(id) }
                    }
                }
                }

                R.id.tv_prescribe_medicine -> {
                    // Prescribing requires a login service that grants prescription rights; any
                    // other case shows the toast.
                    if (loginSer != null && loginSer?.hasPrescriptionRight() == true) {
                        gotoElectronicPrescription()
                    }else{
                        showToast("您的处方权限未开通")
                    }
                }

                // Puts the message's text back into the input box.
                R.id.tv_reset -> {(bean as? ConsultChatData)?.let { mMoreFunFragment?.setChatMsgContent(it.content) }}
                R.id.tv_chat_content -> {
                    (bean as? ConsultChatData)?.let {
                        when (it.layoutType) {
                            203 ->{ }
                        }
                    }
                }
                // The report link is opened only when the entry has a non-empty URL.
                R.id.tv_gene_report -> {(bean as? ConsultChatData)?.let {
                                if (!it.detectionReportUrl.isNullOrEmpty()) {
                                    JumpUtil.get().jumpTo(it.detectionReportUrl)
                                }
                    }}
            }
        }

        mChatAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            var bean = adapter.getItem(position) as ConsultChatData
            XLog.d("pppp=====")
            when (view.id) {
                //复制
                R.id.tv_chat_content,
                //撤销
                R.id.ll_voice,
                R.id.rv_img -> { revocationClick(view, bean) }
                //撤销 + 复制
                R.id.tv_chat_content -> { revocationClick(view, bean) }
            }
            // Returning true consumes the long-press, so no normal click fires afterwards.
            true
        }

        //点击聊天列表隐藏软键盘
        mBinding.rvChat.setOnTouchListener { v, event ->
            when (event.action) {
                // Only a touch-down hides the keyboard, while any touch event closes the
                // more-functions panel if it is open.
                MotionEvent.ACTION_DOWN -> KeyboardUtil.hideSoftInput(this)
            }
            mMoreFunFragment?.let {
                it.takeIf {
                    it.showMoreFunFragment
                }?.run {
                    it.hiddenMoreFunFragment()
                }
            }
            // Returning false leaves the event to the RecyclerView, so the list still scrolls and
            // items still get clicks.
            false
        }
    }

    //长按弹出撤销与复制弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun consultChatLongClickEvent(socketMsg: ConsultChatLongClickEvent) {
        XLog.d(socketMsg.toString())
        socketMsg.model?.let {
            revocationClick(socketMsg.view, it)
        }
    }

    fun revocationClick(view: View, chatData: ConsultChatData) {
        // Example: a message older than 2 units as measured by TimeUtil, or any message once the
        // consult has ended, gets COPY when it has text and no popup at all when it has none. A
        // newer message in an open consult gets REVOCATION without text and ALL with text.
        var isTimeExpired = TimeUtil.getTimeDifferenceWithNowMM(chatData.createTime?.toLong()) > 2
        val type = if (mConsultHasEnd || isTimeExpired) {
            if (chatData.content.isNullOrEmpty()) {
                return
            } else {
                ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_COPY
            }
        } else {
            if (chatData.content.isNullOrEmpty()) {
                ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_REVOCATION
            } else {
                ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_ALL
            }
        }
        showMoreDialog(view, chatData, type)
    }

    /**
     * The popup is anchored to the pressed view, centred horizontally, with no blur and a
     * transparent background. Its select listener hands the chosen message to recallDialogueReq.
     */
    fun showMoreDialog(view: View, chatData: ConsultChatData, type: ChatOperateBtnPopClickType) {
        val popup = ChatOperateBtnPopWindow(view.context, R.layout.consult_chat_operate_btn_fragment)
        popup.resetUIType(type, chatData)
        popup.setBlurBackgroundEnable(false)
        popup.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.CENTER_HORIZONTAL)
        popup.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        popup.showPopupWindow(view)
        popup.setOnSelectListener(object : ChatOperateBtnPopClick{
            override fun onPopClick(chatDataModel: ConsultChatData, clickType: ChatOperateBtnPopClickType) {
                recallDialogueReq(chatDataModel)
            }
        })
    }

    fun gotoPrescriptionDetail(id: String) {
        // The id is appended straight after the configured base URL. For id "42" the result is the
        // base URL followed by "id=42", so the base must already end where a query parameter can
        // begin.
        val url = BaseBuildConfig.prescriptionDetailUrl + "id=" + id
        val extras = Bundle().apply {
            putString("h5_title", "西药处方笺")
            putString("h5_url", url)
        }
        ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle",
                        extras)
                .navigation()
    }

    /**
     * Text (201) goes through the sensitive-word check before it is sent, and voice (200) is sent
     * directly. The tip, top-bar and panel resets after the when run for every layout type,
     * including before a text send has finished.
     */
    override fun sendMsg(layoutType: Int?, consultId: String?, content: String?, sendContent: String?, pictureUrls: ArrayList<String>?, voiceLength: Int?, voiceUrl: String?) {
        XLog.d("layoutType:$layoutType, consultId:$consultId, content:$content, sendContent:$sendContent, pictureUrls:$pictureUrls, voiceLength:$voiceLength, voiceUrl:$voiceUrl")
        when (layoutType) {
            //文字
            201 -> checkSensitive(content)
            //语音
            200 -> sendDoctorVoiceToPatient(voiceUrl, voiceLength)
            //图片
            202 -> {

            }

            //健康文章
            203 -> {
            }
        }
        when (!mBusinessData?.DR_ADVICE?.status.isNullOrEmpty() && mBusinessData?.DR_ADVICE?.status == "QUESTION") {
            true -> {
               hideTipFrame()
            }
            false -> {}
        }
        mTopTipFragment?.refreshData()
        if (mMoreFunFragment?.getWeiBoIsSelected() == true){
            mMoreFunFragment?.resetWeiBoSelectUi()
        }
        mMoreFunFragment?.showAnalysis()
    }

    //隐藏首次回复提示
    fun hideTipFrame() {
        // Picks the first of two rows to update. With 4 entries in mCommConsultList these are
        // indices 2 and 3, otherwise 1 and 2. Each index is checked against the list size first,
        // and only ConsultChatData rows are changed.
        val tempIndex = if (mCommConsultList.size == 4) {
            2
        }else{
            1
        }
        if (mAllChatDataList.size > tempIndex) {
            (mAllChatDataList[tempIndex] as? ConsultChatData)?.needShowFirstAnswerTip = false
        }
        if (mAllChatDataList.size > tempIndex + 1) {
            (mAllChatDataList[tempIndex + 1] as? ConsultChatData)?.needShowFirstAnswerTip = false

        }
    }

    fun sendDoctorVoiceToPatient(voiceUrl: String?, voiceLength: Int?) {
        // Voice replies are sent with an empty text and no pictures, along with the voice URL and
        // length.
        mViewModel.doctorAnswer(mConsultId, "", null, voiceUrl, voiceLength).observe(this, Observer {
            handleResponse(it,
                    {},
                    ConsultDetailActivitySendDoctorVoiceSuccessNoop,
                    ConsultDetailActivitySendDoctorVoiceErrorNoop)
        })

    }

    /**
     * The loading dialog is dismissed in the result callback whether or not the text passes, and
     * only passing text is sent. A null content produces an empty check list.
     */
    fun checkSensitive(content: String?) {
        showLoadingDialog()
        var list = ArrayList<String>().apply {
            if (content != null) {
                add(content)
            }
        }
        CheckSensitiveUntil.checkSensitive(list, mConsultId)
        CheckSensitiveUntil.setListener(this, object : CheckSensitiveListener {
            override fun checkSensitiveResult(isPassed: Boolean) {
                if (isPassed) {
                    sendChatTextToPatient(content)
                }
                dismissLoadingDialog()
            }
        })
    }

    //发送文字消息
    fun sendChatTextToPatient(content: String?) {
        mViewModel.doctorAnswer(mConsultId, content.toString()).observe(this, Observer {
            handleResponse(it,
                    {},
                    ConsultDetailActivitySendChatTextLambda(this),
                    ConsultDetailActivitySendChatTextNoop)
        })
    }

    /**
     * On a cancellation the top tip is refreshed and the bottom status fragment is replaced so it
     * reloads; otherwise nothing changes.
     */
    override fun cancelOrder(hasCancelOrder: Boolean) {
        if (hasCancelOrder) {
            mTopTipFragment?.refreshData()
            initBottomFragment()
        }
    }

    // 添加时间
    fun addCurrentTimeItem(oldTime: Long? = null, content: String? = null) {
        var currentTime = if (oldTime == null) {
            System.currentTimeMillis()
        } else {
            oldTime*1000
        }
        var time: String? = null
        val preTime = mLastTime
        val isShowTime = if (preTime == null) {
            true
        } else {
            TimeUtil.getTimeDifferenceWithOtherM(preTime, currentTime) >= 10
        }
        // mLastTime is updated even when no label is shown, so each gap is measured from the
        // previous entry rather than from the last visible label.
        mLastTime = currentTime
        if (isShowTime) {
            DateUtil.convertDate2String("yyyy年MM月dd日 HH:mm", currentTime)
            time = TimeUtil.getTime2String(currentTime, TimeUtil.chinaY_M_DH_M)
        }
        mChatApiList.add(ConsultChatData(1, false, time, content))
    }

    //撤回
    fun recallDialogueReq(bean: ConsultChatData) {
        // An empty id is rejected on the spot with a toast, and the dialog is dismissed on that
        // path.
        showLoadingDialog()
        val bizId = bean.id
        if (bizId.isNullOrEmpty()) {
            dismissLoadingDialog()
            showToast("id为空")
        } else {
            mViewModel.recallDialogue(bizId, mConsultType, mConsultId).observe(this, Observer {
                handleResponse(it,
                        ConsultDetailActivityRecallDialogueReqLambda(this),
                        ConsultDetailActivityRecallDialogueReqNoop)
            })
        }
    }

    override fun onRestart() {
        // Calling startChatTimer again in onResume does nothing, because the fields are already
        // set.
        startChatTimer()
        super.onRestart()
    }

    override fun onResume() {
        // mIsFirstIn limits the draft restore to the first resume.
        if (mIsFirstIn) {
            getEditMsgContent()
        }
        startChatTimer()
        super.onResume()
    }

    /**
     * The timer is stopped whenever the page leaves the foreground. onResume starts it again.
     */
    override fun onPause() {
        // Cancelling here also stops refreshUIView calls while the page is hidden.
        shutdownTimerSchedule()
        super.onPause()
    }

    override fun onDestroy() {
        mCommConsultList.clear()
        mAllChatDataList.clear()
        mChatApiList.clear()
        // The IM client is unregistered only when ImConfig reports that it needs to be.
        if (ImConfig?.needUnregister == true) {
            ImConfig?.unregisterIm()
        }
        super.onDestroy()
    }

    /**
     * A Timer cannot be reused once cancelled, which is why shutdownTimerSchedule nulls both
     * fields and this method rebuilds them. The task waits 10 s and then runs every 10 s,
     * switching to the UI thread and refreshing the top tip from the last consult data, if any.
     */
    fun startChatTimer() {
        if (mTimer == null) {
            mTimer = Timer()
        }
        if (mTimerTask == null) {
            mTimerTask = object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        mViewModel.commConsultData.value?.data?.let {
                            mTopTipFragment?.refreshUIView(it)
                        }
                    }
                }
            }
            mTimer?.schedule(mTimerTask!!, 10000, 10000)
        }
    }

    /**
     * Both the timer and its task are cancelled and cleared, so the next startChatTimer creates
     * new ones.
     */
    fun shutdownTimerSchedule() {
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        if (mTimerTask != null) {
            mTimerTask?.cancel()
            mTimerTask = null
        }
    }

    fun getDoctorAuthInfo() {
        // Returns early when loginSer is null or reports no login.
        if (loginSer?.isLogin()?:false ==false) return
        loginSer?.getDoctorAudiInfo(ConsultDetailActivityGetDoctorAuthInfoListener())
    }

    //跳转处方笺编辑界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toPrescriptionDetailEvent(needToOpenPrescription: String) {
        // Opens the prescription edit page for this consult with request code 1003, which
        // onActivityResult watches for. "NEED_TO_OPEN_PRESCRIPTION" instead re-posts the event
        // that comes back into this branch.
        if (needToOpenPrescription =="JUST_GO_TO_OPEN_PRESCRIPTION") {
            val bundle = Bundle().apply {
                var url =BaseBuildConfig.prescriptionEditUrl+ "businessId=" + mConsultId + "&consultType=DR_ADVICE"
                putString("h5_title", "西药处方笺")
                putString("h5_url", url)
            }
            ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(this, 1003)
        } else if (needToOpenPrescription == "NEED_TO_OPEN_PRESCRIPTION") {
            gotoElectronicPrescription()
        }
    }

    fun gotoElectronicPrescription() {
        // The posted String is received by toPrescriptionDetailEvent in this same activity.
        EventBus.getDefault().post("JUST_GO_TO_OPEN_PRESCRIPTION")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every attached fragment, so fragments that start activities for
        // results still receive them.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        // A successful return from the prescription editor rebuilds the fragments and reloads
        // status and chat data, so the new prescription card appears.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            initView()
            initData()
        }
    }

    fun initSendMsgListener() {

    }
}
