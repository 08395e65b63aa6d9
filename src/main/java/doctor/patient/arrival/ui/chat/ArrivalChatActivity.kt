/*
 * Shows the doctor–patient chat for one arrival record, identified by mArrivalId and optionally
 * mPrescriptionId, and rebuilds the whole message list from the server record on every load.
 * getPatientInfoAndChatData fetches the record, and refreshChatView then clears mChatList. It
 * walks dialogueInfos through the add*ChatData helpers and hands the list to mChatAdapter. Each
 * helper first calls addCurrentTimeItem, which uses mLastTime to decide whether a time label
 * appears. The server status, plus mArrivalStatus forced to 5 when a prescription id was passed,
 * decides which input controls and bottom functions are enabled and whether the countdown and read
 * report run. Sending text or voice and every incoming IM message both end by reloading the record
 * with isInit false.
 */
package doctor.patient.arrival.ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.net.ImageViewModel
import com.brivonex.jump.JumpUtil
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.media.audio.SPlayer
import com.brivonex.service.app.AppConfig
import com.brivonex.service.event.BindEventBus
import com.brivonex.tencentim.data.ImServiceEnum
import com.brivonex.tencentim.listener.ImServiceListener
import com.brivonex.tencentim.net.ImViewModel
import com.brivonex.tencentim.service.ImConfig
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.date.DateUtil
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.keyboard.KeyboardUtil
import doctor.patient.arrival.R
import doctor.patient.arrival.data.ArrivalChatData
import doctor.patient.arrival.data.ArrivalChatTypeData
import doctor.patient.arrival.data.BottomFunctionData
import doctor.patient.arrival.databinding.ArrivalActivityChatBinding
import doctor.patient.arrival.net.ArrivalViewModel
import doctor.patient.arrival.ui.chat.chatOperationBtn.ChatOperateBtnPopClick
import doctor.patient.arrival.ui.chat.chatOperationBtn.ChatOperateBtnPopClickType
import doctor.patient.arrival.ui.chat.chatOperationBtn.ChatOperateBtnPopWindow
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow

@Route(path = "/arrival/ArrivalChatActivity")
@BindEventBus
class ArrivalChatActivity : BaseBindingTitleActivity<ArrivalActivityChatBinding>() {
    /**
     * Filled from the "router_bundle" argument. initView reads both ids from it; a present bundle
     * without a key yields null, while a missing bundle leaves the empty-string defaults.
     */
    @JvmField @Autowired(name = "router_bundle")
    var mExtras: Bundle? = null

    private lateinit var mViewModel: ArrivalViewModel
    private lateinit var mImViewModel: ImViewModel
    private var mImageViewModel: ImageViewModel? = null
    /**
     * Created by updateCountDownTimer only when none exists. onStop cancels and nulls it, so the
     * next onResume builds a fresh timer from the record's current remainTime.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var mFunctionAdapter: BottomFunctionAdapter? = null
    lateinit var mChatAdapter: ArrivalChatAdapter
    /**
     * Passed unchanged to every server call and routed page. It is empty or null when the launch
     * bundle did not carry it.
     */
    private var mArrivalId: String? = ""
    private var mPrescriptionId: String? = ""
    /**
     * Timestamp of the last item passed to addCurrentTimeItem. refreshChatView resets it to null,
     * so the first item of every rebuild gets a label.
     */
    private var mLastTime: Long? = null
    /**
     * Countdown text written on each timer tick and read by setRemindLayout.
     */
    private var mRemindTimeStr = ""
    /**
     * Copied from the server status on each refresh, then overridden to 5 whenever mPrescriptionId
     * is non-empty. The layout, timer and read-report checks test it alongside the raw status.
     */
    private var mArrivalStatus: Int? = null
    /**
     * Same list instance the adapter displays. refreshChatView clears and refills it in place, and
     * click handlers index into it by adapter position.
     */
    var mChatList = arrayListOf<ArrivalChatTypeData>()
    private var mFunctionList = arrayListOf<BottomFunctionData>()
    /**
     * Latest record from getArrivalInfo, and null until the first successful load. Before that,
     * handlers that read patientId either do nothing or pass null.
     */
    var mArrivalChatTypeData: ArrivalChatTypeData? = null
    //IM
    private var mImLoginSuc = false

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(ArrivalViewModel::class.java)
        mImViewModel = ViewModelProvider(this).get(ImViewModel::class.java)
        mImageViewModel = ViewModelProvider(this).get(ImageViewModel::class.java)
    }

    override fun initView() {
        mExtras?.let {
            mArrivalId = it.getString("bundle_arrival_id")
            mPrescriptionId = it.getString("BUNDLE_PRESCRIPTION_ID")
        }

        // The right icon opens the patient data page only once a record has loaded. Before that,
        // the let block skips the jump.
        baseRootDelegate.titleBar?.apply {
            setTitle("报到对话")
            setRightIcon(getDrawables(R.drawable.arrival_title_right))
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    finish()
                }

                override fun onRightClick(v: View) {
                    mArrivalChatTypeData?.let {
                        JumpFlutter.get().goToSomePage(
                            JumpFlutter.get().goToPatientDataPage(it.patientId)
                        )
                    }
                }
            })
        }

        // A retry shows the loading layer and reloads with isInit true. A successful retry can
        // therefore also send the read report.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getPatientInfoAndChatData(true)
        }

        KeyboardUtil.fixAndroidBug5497(this)
        // Any positive keyboard height hides the function panel, so the panel is not left open
        // under the keyboard.
        KeyboardUtil.registerSoftInputChangedListener(this) {
            if (it > 0) {
                mBinding.rvFunction.visibility = View.GONE
            }
        }

        initAudioPlayer()
    }

    private fun initAudioPlayer(){
        SPlayer.init(AppConfig.application)
    }

    override fun initData() {
        // The adapter is created before the first load because refreshChatView calls
        // mChatAdapter.setNewData on the lateinit field.
        mChatAdapter = ArrivalChatAdapter(mChatList).also {
            mBinding.rvChat.adapter = it
        }

        mFunctionAdapter = BottomFunctionAdapter(
            R.layout.arrival_item_chat_function, mFunctionList
        ).also {
            mBinding.rvFunction.adapter = it
        }

        // The first load passes true, so refreshChatView may report the arrival as read. Later
        // reloads pass false.
        getPatientInfoAndChatData(true)

        getDoctorAudiInfo()
        // mImLoginSuc starts false, so the user signature is requested on the first initData. The
        // IM listener's imLoginSuccess callback sets the flag later.
        if(!mImLoginSuc){
            ImConfig.getUserSig(mImViewModel, ImServiceEnum.PATIENT_ARRIVAL, this)
        }
    }

    private fun getDoctorAudiInfo(){
        ARouter.getInstance().navigation(LoginService::class.java).getDoctorAudiInfo(object : DoctorAudiInfoListener {
            override fun onStart() {}
            override fun onSuccess(data: DoctorAuthInfoData?) {}
            override fun onError(code: Int?, message: String?) {}
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        // Touching the chat list hides the keyboard on press and closes the function panel on any
        // touch event. Returning false leaves the event to the RecyclerView, so scrolling still
        // works.
        mBinding.rvChat.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtil.hideSoftInput(this@ArrivalChatActivity)
            }
            if (mBinding.rvFunction.visibility == View.VISIBLE) {
                mBinding.rvFunction.visibility = View.GONE
            }
            false
        })

        // Switches to voice mode by hiding the text field and voice icon and showing the record
        // button. The next listener is its exact mirror.
        mBinding.ivChatVoice.setOnClickListener {
            mBinding.ivChatVoice.gone()
            mBinding.ivShowTextChat.visible()
            mBinding.tvChatVoice.visible()
            mBinding.etText.gone()
        }

        mBinding.ivShowTextChat.setOnClickListener {
            mBinding.ivChatVoice.visible()
            mBinding.ivShowTextChat.gone()
            mBinding.tvChatVoice.gone()
            mBinding.etText.visible()
        }

        // The recording is uploaded first, and a loading dialog stays up until the upload answers.
        // Only a non-empty returned URL is sent, with the recorded length. sendArrivalText also
        // includes any text still in the input.
        mBinding.tvChatVoice.setOnFinishedRecordListener { audioPath, audioTimeLength ->
            showLoadingDialog()
            val file = File(audioPath)
            mImageViewModel?.uploadAudio(file)?.observe(this, Observer {
                dismissLoadingDialog()
                if (it.data?.url.isNullOrEmpty()) {
                    showToast("语音发送失败")
                    return@Observer
                }
                sendArrivalText(it.data?.url, audioTimeLength)
            })
        }

        // Toggles the function panel and hides the keyboard in both cases, so opening the panel
        // never leaves the keyboard over it.
        mBinding.ivAdd.setOnClickListener {
            if (mBinding.rvFunction.visibility == View.VISIBLE) {
                mBinding.rvFunction.visibility = View.GONE
            } else {
                mBinding.rvFunction.visibility = View.VISIBLE
            }
            KeyboardUtil.hideSoftInput(this@ArrivalChatActivity)
        }

        mBinding.tvSend.setOnClickListener {
            sendArrivalText()
        }

        mBinding.ivDrug.clickDelay {
            toOpenDrugActivity()
        }

        mBinding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Swaps the add button for the send button as soon as the trimmed input has content.
            // For example, "  " keeps the add button, while " a" shows send.
            override fun afterTextChanged(s: Editable?) {
                if (mBinding.etText.text.toString().trim().isEmpty()) {
                    mBinding.ivAdd.visible()
                    mBinding.tvSend.gone()
                } else {
                    mBinding.ivAdd.gone()
                    mBinding.tvSend.visible()
                }
            }
        })

        // Child clicks are dispatched by view id. Several branches read the current record, so
        // they act on null patient ids before the first load.
        mChatAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_patient_info -> {
                    JumpFlutter.get().goToSomePage(
                        JumpFlutter.get().goToPatientDataPage(mArrivalChatTypeData?.patientId, "1")
                    )
                }
                R.id.tv_prescription -> {
                    val bundle = Bundle()
                    // Uses the prescription id passed at launch. The tv_check branch below uses
                    // the id stored in the clicked card instead.
                    val url = BaseBuildConfig.prescriptionDetailUrl + "id=${mPrescriptionId}"
                    bundle.putString("h5_title", "西药处方笺")
                    bundle.putString("h5_url", url)
                    ARouter.getInstance().build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
                // Rejecting goes through a confirmation dialog, while accepting calls the server
                // directly.
                R.id.tv_reject -> {
                    showRejectDialog()
                }
                R.id.tv_agree -> {
                    agreeOrRejectArrival("ACCEPT")
                }
                R.id.tv_diagnose -> {
                    val bundleDiagnose = Bundle()
                    bundleDiagnose.putString("CONSULT_TYPE", "DR_PATIENT_ARRIVAL")
                    bundleDiagnose.putString("BUSINESS_ID", mArrivalId)
                    bundleDiagnose.putString("DIAGNOSE_SHOW_TYPE", "SIMPLE_TYPE")
                    ARouter.getInstance().build("/consult/DiagnoseActivity").withBundle("router_bundle", bundleDiagnose)
                        .navigation()
                }
                R.id.iv_detail -> {
                    // Indexes mChatList directly, which matches the adapter data because
                    // setNewData is always given this same list.
                    mChatList[position].jumpUrl?.let {
                        JumpUtil.get().jumpTo(it)
                    }
                }
                R.id.tv_check -> {
                    val item = adapter.getItem(position) as? ArrivalChatTypeData
                    item?.patientArrivalCardData?.prescriptionCard?.prescriptionId?.let {
                        gotoPrescriptionDetail(it)
                    }
                }
                R.id.tv_prescribe_medicine -> {
                    toOpenDrugActivity()
                }
                R.id.tv_reset -> {
                    // Copies the item's dialogue content back into the input so it can be edited
                    // and sent again. Items that are not ArrivalChatTypeData are ignored.
                    val item = adapter.getItem(position)
                    if (item is ArrivalChatTypeData) {
                        val beforeContent = item.arrivalChatData?.content
                        mBinding.etText.setText(beforeContent)
                    }
                }
            }
        }
        // The item is hard-cast to ArrivalChatTypeData. Only doctor text bubbles and voice views
        // open the operation popup, and returning true consumes every long click so no normal
        // click follows.
        mChatAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ArrivalChatTypeData
            XLog.d("pppp=====")
            if (view.id == R.id.tv_doctor_text || view.id == R.id.ll_voice){
                revocationClick(view , item)
            }
            true
        }
        // Type "1" and "2" match the BottomFunctionData types built in setBottomFunctionEnable and
        // setBottomFunctionDisable. The common-words screen answers through onActivityResult with
        // request code 10001.
        mFunctionAdapter?.setOnItemClickListener { adapter, _, position ->
            when ((adapter.getItem(position) as BottomFunctionData).type) {
                "1" -> {
                    toOpenDrugActivity()
                }
                "2" -> {
                    ARouter.getInstance().build("/arrival/CommonWordsActivity")
                        .navigation(this, 10001)
                }
            }
        }
        // IM is initialised, receiving is started, and then the listener is attached. Each
        // received message reloads the whole record with isInit false, so no read report is sent
        // for it. needGetUserSig repeats the same signature request that initData makes.
        ImConfig.initIm()
        ImConfig.receiverMsg()
        ImConfig.setImServiceListener(object :ImServiceListener{
            override fun needGetUserSig() {
                ImConfig.getUserSig(mImViewModel, ImServiceEnum.PATIENT_ARRIVAL, this@ArrivalChatActivity)
            }

            override fun receiverMsgListener(json: String) {
                getPatientInfoAndChatData(false)
            }

            override fun imLoginSuccess(isImLoginSuccess: Boolean) {
                mImLoginSuc = isImLoginSuccess
            }
        })
    }
    /**
     * Minutes since the message's createTime come from TimeUtil, and more than 2 counts as timed
     * out. With the raw server status at 2 and within the limit, the popup offers all actions for
     * items with content, or recall only for empty content. Otherwise only copy is offered, and an
     * item without content shows no popup. For example, a 1-minute-old item with empty content
     * under status 2 gets recall only, and a text under status 4 gets copy.
     */
    private fun revocationClick(view: View , currentChatData: ArrivalChatTypeData) {
        var operateType: ChatOperateBtnPopClickType
        val messageTime = TimeUtil.getTimeDifferenceWithNowM(currentChatData.arrivalChatData?.createTime)
        val isTimeOut = messageTime > 2
        // Tests the raw server status, not mArrivalStatus, so the prescription override to 5 does
        // not affect which actions are offered.
        if (mArrivalChatTypeData != null && mArrivalChatTypeData?.status == 2 && !isTimeOut){
            operateType = if (!currentChatData.content.isNullOrEmpty() ){
                ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_ALL
            }else{
                //只有撤回
                ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_REVOCATION
            }
        }else{
            if (currentChatData.content.isNullOrEmpty()){
                return
            }
            operateType = ChatOperateBtnPopClickType.CHAT_OPERATE_BTN_CLICK_TYPE_COPY
        }
        showMoreDialog(view, currentChatData,operateType)
    }

    /**
     * The popup is anchored to the pressed view, centred horizontally, with blur off and a
     * transparent background. The listener is set after showing, and a selection calls
     * recallDialogueReq with the chat data passed back by the popup.
     */
    fun showMoreDialog(view: View, currentChatData: ArrivalChatTypeData,operateType :ChatOperateBtnPopClickType) {
        val popWindow = ChatOperateBtnPopWindow(view.context, R.layout.arrival_chat_operate_btn_fragment)
        popWindow.resetUIType(operateType,currentChatData)
        popWindow.setBlurBackgroundEnable(false)
        popWindow.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.CENTER_HORIZONTAL)
        popWindow.setBackgroundColor(getColors(R.color.C_00FFFFFF))
        popWindow.showPopupWindow(view)
        popWindow.setOnSelectListener(object : ChatOperateBtnPopClick {
            override fun onPopClick(
                chatData: ArrivalChatTypeData,
                clickType: ChatOperateBtnPopClickType
            ) {
                recallDialogueReq(chatData)
            }
        })

    }

    /**
     * A missing dialogue id closes the loading dialog and shows a toast without any server call.
     * Otherwise the dialog stays open until handleResponse runs its first callback.
     */
    fun recallDialogueReq(chatData: ArrivalChatTypeData){
        showLoadingDialog()
        val dialogueId = chatData.arrivalChatData?.dialogueId
        if (dialogueId.isNullOrEmpty()){
            dismissLoadingDialog()
            showToast("id为空")
        }else{
            mViewModel.recallDialogue(
                dialogueId,"DR_PATIENT_ARRIVAL",mArrivalId
            ).observe(this, Observer { response ->
                handleResponse(response, { dismissLoadingDialog() }, { })
            })
        }
    }
    /**
     * Only request code 10001 with RESULT_OK is handled. The returned common words replace the
     * whole input text rather than being appended.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val commonWords = data?.getStringExtra("bundle_common_words")
                    mBinding.etText.setText(commonWords)
                }
            }
        }
    }

    /**
     * Opens the prescription web page for an id taken from a card. It builds the same URL form and
     * title as the tv_prescription branch.
     */
    private fun gotoPrescriptionDetail(prescriptionId: String) {
        val bundle = Bundle()
        val url = BaseBuildConfig.prescriptionDetailUrl + "id=${prescriptionId}"
        bundle.putString("h5_title", "西药处方笺")
        bundle.putString("h5_url", url)
        ARouter.getInstance().build("/web/CommWebViewActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * The negative button only closes the dialog. The positive one closes it and then sends
     * "REFUSE" through agreeOrRejectArrival.
     */
    private fun showRejectDialog() {
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("拒绝接收后，您将无法在线上管理该患者，如您希望向患者提供更多服务，建议接收患者~")
            .setNegativeTextColor(getColors(R.color.C_333333))
            .setNegativeButton("取消") {
                it.dismiss()
            }
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("确定拒绝") {
                it.dismiss()
                agreeOrRejectArrival("REFUSE")
            }.show()
    }

    override fun supportNetLayout(): Boolean {
        return true
    }

    /**
     * Runs on every refresh and replaces the top container with a newly routed fragment. Each
     * boolean is only put when its getter returns non-null, and the prescription list only when it
     * is non-empty. The routed object is hard-cast to LazyFragment, and nothing happens before a
     * record is loaded.
     */
    private fun showDiagnoseLayout() {
        val bundle = Bundle()
        mArrivalChatTypeData?.let {
            bundle.putString("BUSINESS_ID", "${it.arrivalId}")
            it.getFinishPrescriptionByStatus()?.let { isExit ->
                bundle.putBoolean("PATIENT_FINISH_PRESCRIPTION", isExit)
            }
            it.getPatientPrescriptionByStatus()?.let { isExit ->
                bundle.putBoolean("PATIENT_PRESCRIPTION", isExit)
            }
            it.getPatientPrescriptionAfterInitialByStatus()?.let { isExit ->
                bundle.putBoolean("PATIENT_PRESCRIPTION_AFTER_INITIAL", isExit)
            }
            if (!it.getPrescriptionSimpleResponseByStatus().isNullOrEmpty()) {
                bundle.putSerializable(
                    "TOP_TIP_PRESCRIPTION_LIST",
                    it.getPrescriptionSimpleResponseByStatus()
                )
            }
            ARouter.getInstance().build("/consult/TopTipPrescription").navigation().let { fragment ->
                fragment as LazyFragment
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_top_container, fragment).commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recreates the countdown that onStop cancelled, but only if the current status still
        // calls for one.
        updateCountDownTimer()
    }

    override fun onStop() {
        super.onStop()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the keyboard listener and IM registration made in initView and initListener.
        KeyboardUtil.unregisterSoftInputChangedListener(window)
        ImConfig.unregisterIm()
    }

    /**
     * Observes the arrival record for this arrival and prescription id. On success it switches to
     * the content layout and rebuilds the chat, while failures go to ShowErrorAction. The star
     * callback dismisses the loading dialog.
     */
    fun getPatientInfoAndChatData(isInit: Boolean) {
        mViewModel.getArrivalInfo(mArrivalId, mPrescriptionId)
            .observe(
                this@ArrivalChatActivity,
                Observer { response ->
                    handleResponse(response = response,
                        error = ShowErrorAction(this, response),
                        suc = {
                            ShowContentAction(this)()
                            response.data?.let { data -> refreshChatView(data, isInit) }
                        },
                        star = { dismissLoadingDialog() })

                }
            )
    }

    /**
     * The status fields are updated before setChatStatusLayout and showDiagnoseLayout, because
     * both read them. Only then is the list rebuilt.
     */
    fun refreshChatView(arriveChatData: ArrivalChatTypeData, needRead: Boolean) {
        //刷新标题
        baseRootDelegate.titleBar?.setTitle(arriveChatData.patientTrueName)
        //更新状态
        mArrivalStatus = arriveChatData.status
        mArrivalChatTypeData = arriveChatData
        // A prescription id given at launch forces status 5 whatever the server returned.
        // setChatStatusLayout checks 5 first, so input is enabled even for a raw status 1 or 3.
        if (!mPrescriptionId.isNullOrEmpty()) {
            mArrivalStatus = 5
        }
        setChatStatusLayout()
        showDiagnoseLayout()

        mChatList.clear()
        // Clearing mLastTime ensures the opening time item below always gets a label.
        mLastTime = null
        //时间
        addCurrentTimeItem(arriveChatData.createTime)
        //报到
        parsingChatData(arriveChatData)
        // The detail card goes at index 2, after the opening time item and the first dialogue's
        // time item. For example, [time, time, message] becomes [time, time, detail, message]. A
        // record with no dialogue has only one item and gets no detail card.
        if (mChatList.size >= 2) {
            val arriveChatDetailData = ArrivalChatTypeData(
                3,
                arriveChatData.descriptive,
                arriveChatData.patientNewAge,
                arriveChatData.patientAvatarUrl,
                arriveChatData.patientSex,
                arriveChatData.patientTrueName,
                arriveChatData.pictureUrls,
                arriveChatData.status,
                !mPrescriptionId.isNullOrEmpty(),
                arriveChatData.jumpUrl,
                mArrivalStatus,
                arriveChatData.furtherConsultationRemark
            )
            mChatList.add(2, arriveChatDetailData)
        }

        // Elvis binds tighter than ==, so a null status compares as 0. Status 4 appends a final
        // time item flagged as the end-time layout.
        if (arriveChatData.status?:0 == 4) {
            addCurrentTimeItem(arriveChatData.endTime, isEndTimeLayout = true)
        }

        mChatAdapter.setNewData(mChatList)

        // The list always holds at least the opening time item, so the scroll index is never
        // negative.
        mBinding.rvChat.scrollToPosition(mChatList.size - 1)

        if (needRead) {
            // The read report is sent only on the initial or retry load, and only when the raw
            // status is 2 or the prescription override applies.
            if ((arriveChatData.status ?: 0) == 2 || mArrivalStatus == 5) {
                //已读上报
                arrivalRead()
            }
        }
    }

    //解析报到数据
    private fun parsingChatData(arriveChatData: ArrivalChatTypeData) {
        // Any fromRole other than "DOCTOR" or "PATIENT", including null, is handled as a system
        // entry.
        arriveChatData.dialogueInfos?.forEach {
            if (it.fromRole == "DOCTOR") {//医生
                addDoctorChatData(it)
            } else if (it.fromRole == "PATIENT") {//患者
                addPatientChatData(it, arriveChatData)
            } else {// system
                addSystemChatData(it)
            }
        }
    }

    private fun addSystemChatData(data: ArrivalChatData) {
        // The two card types get a time check and then a card item; only the first card type also
        // carries mArrivalStatus. Any other system type becomes a time item carrying its content
        // as the tip, with a label only if the time gap requires one.
        when(data.type){
            "INITIAL_DIAGNOSIS_CARD", "PATIENT_SUPPLEMENT_CARD" ->{
                addCurrentTimeItem(data.createTime)
                mChatList.add(
                    ArrivalChatTypeData(
                        13,
                        data.patientArrivalCardResponse,mArrivalStatus
                    )
                )
            }
            "PRESCRIPTION_CARD" ->{
                addCurrentTimeItem(data.createTime)
                mChatList.add(
                    ArrivalChatTypeData(
                        14,
                        data.patientArrivalCardResponse
                    )
                )
            }
            else ->{
                addCurrentTimeItem(data.createTime, data.content)
            }
        }
    }

    /**
     * Voice is chosen only when both a non-empty URL and a length are present. Otherwise the item
     * carries the content and pictures along with the record's patient avatar.
     */
    private fun addPatientChatData(it: ArrivalChatData, arriveChatData: ArrivalChatTypeData) {
        addCurrentTimeItem(it.createTime)
        if (!it.voiceUrl.isNullOrEmpty() && it.voiceLength != null){
            mChatList.add(
                ArrivalChatTypeData( 11, "", it.voiceUrl,it.voiceLength,it)
            )
        }else {
            mChatList.add(
                ArrivalChatTypeData(
                    1,
                    it.content,
                    arriveChatData.patientAvatarUrl,
                    it,it.pictureUrls,
                    null
                )
            )
        }
    }

    /**
     * A recalled message takes precedence over voice or text, so a recalled voice message never
     * shows its player. Voice again needs both a non-empty URL and a length.
     */
    private fun addDoctorChatData(it: ArrivalChatData) {
        addCurrentTimeItem(it.createTime)
        if (it.recallMark == true) {
            mChatList.add(
                ArrivalChatTypeData(
                        15, "", it
                )
            )
        } else {
            if ((it.voiceUrl?.isNotEmpty() == true) && (it.voiceLength != null)){
                mChatList.add(
                    ArrivalChatTypeData(
                        12, "", it.voiceUrl,it.voiceLength,it
                    )
                )
            }else{
                mChatList.add(
                    ArrivalChatTypeData(2, it.content, "",it,null, doctorPics = it.pictureUrls)
                )
            }
        }

    }

    /**
     * A null oldTime falls back to the current time. mLastTime is updated even when no label is
     * shown, so the gap is always measured from the previous message. For example, gaps of 7 and
     * then 8 after a labelled message produce no further labels.
     */
    private fun addCurrentTimeItem(oldTime: Long? = null, tipContent: String? = null, isEndTimeLayout: Boolean = false) {
        var isAddTime = true
        val currentTimeMillis = oldTime ?: System.currentTimeMillis()
        // Messages within 10 minutes of the previous one share its time label
        if (mLastTime != null && TimeUtil.getTimeDifferenceWithOtherM(mLastTime!!,currentTimeMillis) < 10) {
            isAddTime = false
        }
        mLastTime = currentTimeMillis

        // The block's value is the TimeUtil string on its last line, so labels use that format.
        val time = if (isAddTime) {
            DateUtil.convertDate2String("yyyy-MM-dd HH:mm", currentTimeMillis)
            TimeUtil.getTime2String(currentTimeMillis, TimeUtil.chinaY_M_DH_M)
        } else {
            null
        }
        // The item is always added, even with a null label, so every message is preceded by
        // exactly one time item.
        mChatList.add(ArrivalChatTypeData(4, isEndTimeLayout, time, tipContent))
    }

    /**
     * On success, accepting first opens the tag dialog. AgreeOrRejectArrivalAction then runs for
     * both outcomes.
     */
    private fun agreeOrRejectArrival(arrivalStatus: String) {
        mViewModel.doctorOperation(mArrivalId, arrivalStatus).observe(this, Observer {
            handleResponse(response = it, suc = {
                if (arrivalStatus == "ACCEPT") {
                    showEditTagDialog()
                }
                AgreeOrRejectArrivalAction(this, arrivalStatus)()
            })
        })
    }

    fun getPatientInfo() {
        // The loading dialog is closed on both error and success. Nothing else is done with the
        // response here.
        showLoadingDialog()
        mViewModel.getPatientInfo(mArrivalChatTypeData?.patientId).observe(
            this,
            Observer {
                handleResponse(response = it,
                    error = { dismissLoadingDialog() },
                    suc = { dismissLoadingDialog() })
            }
        )
    }

    /**
     * The tag page gets the patient and user ids and names from the current record. Those values
     * are null if no record has loaded yet.
     */
    fun showEditTagDialog() {
        CommDialog.Builder(this)
            .setTitle("接收成功")
            .setContent("您需要给患者打标签吗？通过标签后续可快速找到该患者")
            .setNegativeButton("下次再说") {
                it.dismiss()
            }
            .setPositiveButton("打标签") {
                JumpFlutter.get().goToSomePage(
                    JumpFlutter.get().gotoSelectTagPage(
                        mArrivalChatTypeData?.patientId, mArrivalChatTypeData?.patientTrueName,
                        mArrivalChatTypeData?.userId, mArrivalChatTypeData?.userName
                        )
                )
                it.dismiss()
            }.show()
    }

    /**
     * Text and voice can be sent together. The send stops with a toast only when the trimmed text
     * is empty and there is no voice URL. Text-only sends pass a voice length of 0. On success the
     * input is cleared and the record is reloaded without a read report.
     */
    fun sendArrivalText(voiceUrl : String? = null, voiceLength : Int? = 0) {
        val text = getTrimText(mBinding.etText)
        if (text.isEmpty() && voiceUrl.isNullOrEmpty()) {
            showToast("请输入回复内容")
            return
        }
        mViewModel.createArrivalDialogue(mArrivalId, text ,voiceUrl , voiceLength).observe(
            this,
            Observer {
                handleResponse(
                    response = it,
                    suc = {
                        mBinding.etText.setText("")
                        getPatientInfoAndChatData(false)
                    }
                )
            })
    }

    /**
     * finish runs on whatever the LiveData emits, without checking whether the report succeeded.
     */
    fun arrivalRead(needFinish: Boolean = false) {
        mViewModel.arrivalRead(mArrivalId).observe(
            this,
            Observer {
                if (needFinish) {
                    finish()
                }
            }
        )
    }

    /**
     * At most one timer exists at a time, ticking every second down from remainTime. The !! holds
     * because status 2 or mArrivalStatus 5 can only be true after refreshChatView has stored a
     * record.
     */
    private fun updateCountDownTimer() {
        if ((mArrivalChatTypeData?.status?:0) == 2 || mArrivalStatus == 5) {
            if (mCountDownTimer == null){
                mCountDownTimer = object : CountDownTimer(mArrivalChatTypeData!!.remainTime,1000){
                    override fun onTick(millisUntilFinished: Long) {
                        mRemindTimeStr = DateUtil.convertTimeMillisToCountdown(millisUntilFinished)
                        setRemindLayout()
                    }

                    override fun onFinish() {
                    }
                }
                mCountDownTimer?.start()

            }
        }
    }

    /**
     * The first matching branch sets the input state. The status-4 block runs afterwards
     * regardless and disables everything. A status outside 1 to 5 without a prescription id leaves
     * the controls as they were.
     */
    private fun setChatStatusLayout() {
        if (mArrivalStatus == 5) {
            mBinding.ivChatVoice.isEnabled = true
            mBinding.etText.isEnabled = true
            mBinding.tvSend.isEnabled = true
            mBinding.etText.hint = "请输入…"
            updateCountDownTimer()
            mBinding.llRoundTip.visibility = View.VISIBLE
            setBottomFunctionEnable()
        } else if (mArrivalChatTypeData?.status?:0 == 2){
            mBinding.ivChatVoice.isEnabled = true
            mBinding.etText.isEnabled = true
            mBinding.tvSend.isEnabled = true
            mBinding.etText.hint = "请输入…"
            updateCountDownTimer()
            mBinding.llRoundTip.visibility = View.VISIBLE
            setBottomFunctionEnable()
        } else if (mArrivalChatTypeData?.status?:0 == 1 ||
            mArrivalChatTypeData?.status?:0 == 3) {
            mBinding.ivChatVoice.isEnabled = false
            mBinding.etText.isEnabled = false
            mBinding.tvSend.isEnabled = false
            mBinding.ivDrug.gone()
            mBinding.etText.hint = "接收患者后，才可以与患者进行会话哟～"
            mBinding.llRoundTip.visibility = View.GONE
            setBottomFunctionDisable()
        }
        if(mArrivalChatTypeData?.status?:0 == 4){
            mBinding.etText.hint = "本次咨询已结束，暂时无法发起会话~"
            mBinding.llRoundTip.visibility = View.GONE
            mBinding.ivChatVoice.isEnabled = false
            mBinding.etText.isEnabled = false
            mBinding.tvSend.isEnabled = false
            mBinding.ivDrug.gone()
            setBottomFunctionDisable()
        }
    }

    /**
     * Nothing is drawn until a record exists. A positive remainRound shows both the countdown and
     * the rounds left in red, while zero or fewer shows only the countdown.
     */
    fun setRemindLayout() {
        mArrivalChatTypeData?.let {
            if (it.remainRound > 0) {
                mBinding.tvRound.text = Html.fromHtml(
                    "<font color='#333333'>您在</font>" +
                            "<font color='#FF0000'>${mRemindTimeStr}</font>" +
                            "<font color='#333333'>内，还可以与患者进行</font>" +
                            "<font color='#FF0000'>${it.remainRound}</font>" +
                            "<font color='#333333'>个回合的对话，在患者追问前，您可以继续回答~</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                mBinding.tvRound.text = Html.fromHtml(
                    "<font color='#333333'>患者咨询数已用完，本次咨询将在</font>" +
                            "<font color='#FF0000'>${mRemindTimeStr}</font>" +
                            "<font color='#333333'>后结束，此时间您仍可回复患者哦~</font>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            }
        }
    }

    /**
     * The list is rebuilt from empty on each call. The prescribe item and the drug icon appear
     * only when the login service reports prescription rights, while common words are always
     * present.
     */
    private fun setBottomFunctionEnable() {
        mFunctionList.clear()
        if (ARouter.getInstance().navigation(LoginService::class.java).hasPrescriptionRight()) {
            mFunctionList.add(
                BottomFunctionData(
                    "开药", R.mipmap.commres_chat_prescribe_medicine, "1", true
                )
            )
            mBinding.ivDrug.visible()
        }
        mFunctionList.add(
            BottomFunctionData(
                "常用语", R.mipmap.commres_chat_common_expression, "2", true
            )
        )
        mFunctionAdapter?.notifyDataSetChanged()
    }

    /**
     * Same items in gray with the enabled flag false. The drug icon is not touched here; the
     * callers hide it before calling.
     */
    private fun setBottomFunctionDisable() {
        mFunctionList.clear()
        if (ARouter.getInstance().navigation(LoginService::class.java).hasPrescriptionRight()) {
            mFunctionList.add(
                BottomFunctionData(
                    "开处方", R.mipmap.commres_chat_prescribe_medicine_gray, "1", false
                )
            )
        }
        mFunctionList.add(
            BottomFunctionData(
                "常用语", R.mipmap.commres_chat_common_expression_gray, "2", false
            )
        )
        mFunctionAdapter?.notifyDataSetChanged()
    }


    /**
     * The prescribing check needs a loaded record for the patient id. Success goes to
     * OpenPrescriptionEventAction, and failures go to OpenDrugErrorAction.
     */
    private fun toOpenDrugActivity() {
        mArrivalChatTypeData?.let {
            mViewModel.createPrescribingCheck(mArrivalId,"DR_PATIENT_ARRIVAL", it.patientId).observe(
                this,
                Observer { response ->
                    handleResponse(response,
                        suc = OpenPrescriptionEventAction,
                        error = OpenDrugErrorAction(response, this))
                }
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toPrescriptionDetailEvent(needToOpenPrescription: String) {
        // "JUST_GO_TO_OPEN_PRESCRIPTION" opens the prescription editor for this arrival, while
        // "NEED_TO_OPEN_PRESCRIPTION" reruns the prescribing check. Any other string is ignored.
        if (needToOpenPrescription == "JUST_GO_TO_OPEN_PRESCRIPTION") {
            val bundle = Bundle()
            val url =
                BaseBuildConfig.prescriptionEditUrl + "businessId=${mArrivalId}&consultType=DR_PATIENT_ARRIVAL"
            bundle.putString("h5_title", "西药处方笺")
            bundle.putString("h5_url", url)
            ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, 1003)
        } else if (needToOpenPrescription == "NEED_TO_OPEN_PRESCRIPTION") {
            toOpenDrugActivity()
        }
    }

    fun showIdCardDialog() {
        CommDialog.Builder(this)
            .setContent("按互联网医院诊疗规范，请提醒患者完善线下首诊信息")
            .setNegativeTextColor(getColors(R.color.C_333333))
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("推送提醒") {
                // The dialog is dismissed before the reminder is sent for the current arrival and
                // patient, and the observer does nothing with the response.
                it.dismiss()
                mViewModel.remindTrueNameVerified(
                    mArrivalId,
                    "DR_PATIENT_ARRIVAL",
                    mArrivalChatTypeData?.patientId
                ).observe(this, Observer { })
            }
            .setNegativeButton("取消") {
                it.dismiss()
            }
            .show()
    }
}
