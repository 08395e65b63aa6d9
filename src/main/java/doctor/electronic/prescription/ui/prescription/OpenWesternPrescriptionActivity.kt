/*
 * Builds and submits a Western-medicine prescription form. The form is filled from a server draft
 * and from the patient's first-visit data. The doctor picks diagnoses, drugs, a lactation answer
 * and a 24, 48 or 72 hour validity, and most edits save the draft again. Diagnoses live in
 * mDiseaseList, which ends with an editor tile. Drugs from sub-screens are staged in mAddDrugList
 * and merged into mDrugList by updateDrugListUi. Submitting runs in order: sensitive-word check,
 * drugValidationReq, createPrescription, prescriptionSignAfterOperate. Sub-screen results come
 * back through onActivityResult.
 */
package doctor.electronic.prescription.ui.prescription

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import doctor.electronic.prescription.net.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.json.getHashMap
import com.brivonex.utils.keyboard.KeyboardUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionDetail
import doctor.electronic.prescription.data.SicknessListItemData
import doctor.electronic.prescription.databinding.PrescriptionActivityOpenWesternBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription_export.data.DrugDetailData
import java.util.Date
import kotlin.jvm.JvmField

/**
 * Registered under this route path; callers hand over their parameters in a Bundle under
 * "router_bundle", which is injected into extras.
 */
@Route(path = "/prescription/OpenWesternPrescriptionActivity", extras = 100)
class OpenWesternPrescriptionActivity :
    BaseBindingTitleActivity<PrescriptionActivityOpenWesternBinding>() {
    /**
     * Request codes for the template and drug-edit sub-screens, and the keys accepted by
     * updateValidateTime to pick one of the three validity views.
     */
    companion object {
        const val REQUEST_CODE_TEMPLATE = 111
        /**
         * Equals the literal 222 used when the drug item click opens the drug-use screen, so that
         * result lands in the edit branch of onActivityResult.
         */
        const val REQUEST_CODE_DRUG_EDIT = 222
        /**
         * These keys are only compared inside updateValidateTime; the hours sent to the server
         * come from getSelectTime, which reads the selected view.
         */
        const val time_24 = "time_24"
        const val time_48 = "time_48"
        const val time_72 = "time_72"
    }

    //region =============成员变量=================
    //路由参数
    @JvmField
    @Autowired(name = "router_bundle")
    var extras: Bundle? = null

    //中西药 对应的处方
    var mPrescriptionDetail: PrescriptionDetail? = null
    /**
     * Starts false so that the first soft-keyboard callback only arms draft saving; every later
     * callback with a value of zero or less saves the draft.
     */
    var mNeedSaveDraft = false
    /**
     * Read from the route bundle; when it is null or empty, initData also requests the patient's
     * first-visit info. Sent with every draft, validation and create call.
     */
    var mPrescriptionId: String? = null
    /**
     * Initially from the route bundle, then overwritten by the getPatientInfo response. Used as
     * the draft lookup key and passed to the sensitive-word check.
     */
    var mBusinessId: String? = null
    var mBusinessType: String? = null
    /**
     * Only assigned from the getPatientInfo response, so it stays null until that request
     * succeeds.
     */
    var mPatientId: String? = null
    /**
     * Not reassigned in this class; it is forwarded unchanged to the drug list and drug-use
     * screens.
     */
    var mDrugStoreCode: String? = ""

    // 防重复
    var mPreventDuplication = false

    /**
     * Assigned in initViewModel; it must be set before initData or any request method runs.
     */
    lateinit var mViewModel: PrescriptionViewModel

    /**
     * Both adapters are created in initView, and initListener attaches click listeners to them, so
     * initView has to run first.
     */
    lateinit var mDrugSelectAdapter: DrugSelectAdapter
    lateinit var mDiseaseSelectAdapter: DiseaseSelectAdapter

    //选中的疾病, 最后一个始终为 选择疾病的View
    val mDiseaseList = arrayListOf<SicknessListItemData>()

    //选中的药品
    val mDrugList = arrayListOf<DrugDetailData>()
    /**
     * Staging list for drugs returned by sub-screens. updateDrugListUi merges it into mDrugList
     * and then always clears it, and checkDrugSizeToNext clears it when a size check fails.
     */
    val mAddDrugList = arrayListOf<DrugDetailData>()

    /**
     * Filled from the doctor's prescription-right settings request in initData.
     */
    var mInternetHospitalNameEnum: String? = ""

    //公共请求参数
    var mReqTagMap: HashMap<String, Any> = getHashMap<String, Any>()


    //endregion
    override fun supportNetLayout(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        KeyboardUtil.fixAndroidBug5497(this)

        baseRootDelegate.apply {
            titleBar?.setTitle("西药处方笺")
            titleBar?.setRightTitle("设为模板")

            titleBar?.setRightColor(getColors(com.brivonex.weibo.R.color.C_423BB8))
            // The right title acts as "save as template" and goes through setTemplateClick, which
            // checks diagnoses, drugs and business type before routing.
            titleBar?.rightView?.clickDelay {
                setTemplateClick()
            }

            // The retry action on the error page only repeats the first-visit info request, not
            // the draft request.
            setNetRetryClick {
                showLoading()
                //请求初诊信息
                getPatientInfo()
            }
        }



        // When no bundle was passed, the ids stay null and all requests are sent with null ids.
        extras?.let {
            //处方笺id
            mPrescriptionId = it.getString("BUNDLE_PRESCRIPTION_ID")
            //问诊id
            mBusinessId = it.getString("BUSINESS_ID")
            //问诊类型
            mBusinessType = it.getString("CONSULT_TYPE")
        }

        //init diseaseList
        val diseaseLayoutManager = FlexboxLayoutManager(this)
        // Flexbox with wrapping lets the selected diagnosis chips flow onto several lines.
        mBinding.rvSelDisease.layoutManager = diseaseLayoutManager
        diseaseLayoutManager.flexWrap = FlexWrap.WRAP
        mDiseaseSelectAdapter = DiseaseSelectAdapter(R.layout.prescription_item_disease_select, mDiseaseList)
        mBinding.rvSelDisease.adapter = mDiseaseSelectAdapter
        // The disease list is still empty here, so this shows the large add-diagnosis button,
        // hides the chip list and disables submit.
        updateDiseaseListUI()

        //init drugList
        mDrugSelectAdapter = DrugSelectAdapter(R.layout.prescription_item_selecte_drug, mDrugList)
        // The adapter receives the business type before it gets any data.
        mDrugSelectAdapter.setBusinessType(mBusinessType)

        mBinding.rvDrug.adapter = mDrugSelectAdapter

        // Both drug lists are empty at this point, so the large add-drug button is shown and the
        // drug list is hidden.
        updateDrugListUi()

        //获取当前时间
        var currDate = TimeUtil.chinaYMDDot.format(Date(System.currentTimeMillis()))
        // Shows the device's current date in TimeUtil.chinaYMDDot format; it is not taken from the
        // prescription data.
        mBinding.tvDate.text = "日期：$currDate"

        //isFreeMedicine
        if (mBusinessType == "FREE_MEDICINE_CONSULT"){
            //免问诊开药不可使用模板
            mBinding.tvUseTemplate?.gone()
        }
    }

    /**
     * Checks run in a fixed order: diagnoses, then drugs, then business type. The first failing
     * check shows its toast and stops. On success, the joined diagnosis names and the drug list
     * are sent to the template editor, and no result is expected back.
     */
    fun setTemplateClick() {
        if (getDiseaseNames().isNullOrEmpty()) {
            showToast("请先选择诊断结果")
            return
        }

        if (mDrugList.isEmpty()) {
            showToast("请先添加药品")
            return
        }
        if (mBusinessType == "FREE_MEDICINE_CONSULT"){
            showToast("不可设为模板")
            return
        }


        val bundle = Bundle()
        bundle.putString("BUNDLE_DISEASE_NAMES", getDiseaseNames())
        // mDrugList is an ArrayList, so it can go into the bundle as Serializable directly.
        bundle.putSerializable("BUNDLE_DRUG_LIST", mDrugList)

        ARouter.getInstance().build("/prescription/TemplateEditActivity")
            .withBundle("router_bundle", bundle)
            .navigation()
    }

    /**
     * Joins every entry of mDiseaseList, including the trailing editor tile, with "、" between
     * entries and none after the last. For example, names A, B, C give "A、B、C"; an empty list
     * gives an empty string.
     */
    fun getDiseaseNames(): String {
        var diseaseNames = ""
        if (!mDiseaseList.isNullOrEmpty()) {
            for (i in mDiseaseList.indices) {
                // 诊断结果拼接
                if (i == mDiseaseList.size - 1) {
                    diseaseNames += mDiseaseList[i].name
                } else {
                    diseaseNames += mDiseaseList[i].name + "、"
                }
            }
        }
        return diseaseNames
    }

    /**
     * The draft is always requested, keyed by business id and type. Patient info is fetched only
     * for a new prescription. Both responses write to the form, and they may arrive in either
     * order.
     */
    override fun initData() {
        //请求草稿 初始化UI
        findPrescriptionDraft(mBusinessId)
        if (mPrescriptionId.isNullOrEmpty()) {
             //请求初诊信息
             getPatientInfo()
        }



        // 获取电子处方所使用的互联网医院标识
        mViewModel.findDoctorPrescriptionRightSetting().observe(this){ res ->
            res.handleResponse(
                onSuccess = {
                    mInternetHospitalNameEnum = it?.internetHospitalNameEnum
                }
            )
        }
    }

    /**
     * 获取处方笺详情
     */
    fun getPrescriptionDetail(mid: String?) {
        // Observes the view model's LiveData. On success the detail fills the form through
        // refreshUIView; failed responses map known error codes to error pages and any other code
        // to an empty page.
        mViewModel.getPrescriptionDetail(mid).observe(this) { res ->
            res.handleResponse(
                onSuccess = { refreshUIView(it) },
                onFailed = { rsp ->

                    when (rsp.code) {

                        ExceptionHandle.HTTP_ERROR -> {
                            baseRootDelegate.showError(null, "小助手删词的时候停止了呼吸")
                        }

                        ExceptionHandle.PARSE_ERROR -> {
                            baseRootDelegate.showError(null, "叫程序员去查查鬼魅bug")
                        }

                        ExceptionHandle.NET_ERROR -> {
                            baseRootDelegate.showError(null, "网络不知道飞哪去啦")
                        }

                        else -> {
                            // Any failed code other than the three handled above is shown as the
                            // prescription not existing.
                            baseRootDelegate.showEmpty("处方笺不存在")
                        }
                    }
                },
                onError = { rsp ->
                    baseRootDelegate.showError(null, "服务器宇宙爆炸啦，重试一下")
                }
            )
        }
    }

    /**
     * 获取会话草稿
     */
    fun findPrescriptionDraft(mid: String?) {
        // Same handling as getPrescriptionDetail, but the lookup uses the id passed in (the
        // business id from initData) together with mBusinessType.
        mViewModel.findPrescriptionDraft(mid, mBusinessType).observe(this) { res ->
            res.handleResponse(
                onSuccess = { refreshUIView(it) },
                onFailed = { rsp ->

                    when (rsp.code) {

                        ExceptionHandle.HTTP_ERROR -> {
                            baseRootDelegate.showError(null, "小助手删词的时候停止了呼吸")
                        }

                        ExceptionHandle.PARSE_ERROR -> {
                            baseRootDelegate.showError(null, "叫程序员去查查鬼魅bug")
                        }

                        ExceptionHandle.NET_ERROR -> {
                            baseRootDelegate.showError(null, "网络不知道飞哪去啦")
                        }

                        else -> {
                            baseRootDelegate.showEmpty("处方笺不存在")
                        }
                    }
                },
                onError = { rsp ->
                    baseRootDelegate.showError(null, "服务器宇宙爆炸啦，重试一下")
                }
            )
        }
    }

    /**
     * A null detail leaves the form untouched. Patient info and complaint are written only when
     * non-empty, so they do not clear text already set by getPatientInfo. Medical advice is
     * overwritten unconditionally. The disease and drug lists are replaced, and validity defaults
     * to 72 hours before being mapped from the stored duration.
     */
    fun refreshUIView(data: PrescriptionDetail?) {
        if (data == null) {
            return
        }

        mPrescriptionDetail = data

        // 用药相关建议 标题
        mBinding.tvPediatric.text = "用药建议"

        if (!data.getPatientInfo().isNullOrEmpty()) {
            mBinding.tvInfo.text = data.getPatientInfo()
        }

        if (!data.patientComplaint.isNullOrEmpty()) {
            mBinding.etComplaint.setText(data.patientComplaint)
        }

        mBinding.etAdvice.setText(data.medicalAdvice)

        mDiseaseList.clear()

        // The editor tile is appended only when names exist; otherwise the list stays empty and
        // the large add button is shown.
        var disNameList = data.getDiseaseNameList()
        if(!disNameList.isNullOrEmpty()){
            mDiseaseList.addAll(data.getDiseaseNameList())
            mDiseaseList.add(SicknessListItemData("", "",false,false,true))
        }

        updateDiseaseListUI()

        mDrugList.clear()
        if (!data.prescriptionDrugs.isNullOrEmpty()) {
            mDrugList.addAll(data.prescriptionDrugs)
        }
        // The drug list was just replaced; the merge step inside updateDrugListUi only acts if
        // drugs are still staged in mAddDrugList.
        updateDrugListUi()
        // Passing false keeps restoring the form from triggering a draft save.
        updateValidateTime(time_72, false)//默认选择设为72小时
        // 按有效时长回显时效
        data.effectMilliseconds?.let {
            // Milliseconds are truncated to whole hours. For example, 172800000 ms is 48 h and
            // selects 48, 90000000 ms is 25 h and also selects 48, 86400000 ms is 24 h and selects
            // 24, and 0 ms or 96 h selects 72.
            val hour: Int = (it / 1000 / 60 / 60).toInt()
            if (hour > 48 || hour == 0) {
                updateValidateTime(time_72, false)
            } else if (hour > 24) {
                updateValidateTime(time_48, false)
            } else {
                updateValidateTime(time_24, false)
            }
        }

    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {

        //哺乳期 是
        mBinding.tvLactation.clickDelay {
            // The two lactation views are mutually exclusive; only tvLactation's selected state is
            // sent, as the flag in createPrescription.
            mBinding.tvLactation.isSelected = true
            mBinding.tvLactationNo.isSelected = false
            savePrescriptionDraft()
        }
        //哺乳期 否
        mBinding.tvLactationNo.clickDelay {
            mBinding.tvLactation.isSelected = false
            mBinding.tvLactationNo.isSelected = true
            savePrescriptionDraft()
        }

        //添加疾病 大按钮点击
        mBinding.llAddDisease.clickDelay {
            // Opens diagnosis selection with no preselection; its result is handled under request
            // code 1001.
            ARouter.getInstance()
                .build("/prescription/DiagnosticResultListActivity")
                .navigation(this, 1001)
        }

        //已选疾病列表
        mDiseaseSelectAdapter.setOnItemClickListener { _, _, position ->
            if (!mDiseaseList.isNotEmpty()) {
                return@setOnItemClickListener
            }
            // With nothing but the editor tile (or nothing at all), a click does nothing.
            if (mDiseaseList.size <= 1) {
                return@setOnItemClickListener
            }
            //编辑病灶列表
            if (position == mDiseaseList.lastIndex) {
                // The last index is the editor tile. The current picks, without the tile, are sent
                // so that the selection screen can start from them.
                val bundle = Bundle()
                val diseaseList = arrayListOf<SicknessListItemData>()
                mDiseaseList.forEachIndexed { index, item ->
                    if (index != mDiseaseList.lastIndex) {
                        diseaseList.add(item)
                    }
                }
                bundle.putSerializable("bundle_disease_list", diseaseList)
                ARouter.getInstance()
                    .build("/prescription/DiagnosticResultListActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(this, 1001)
            } else {
                //移除病灶
                mDiseaseList.removeAt(position)
                // If only the tile is left after removal, the size is 1, so the large add button
                // returns and submit is disabled.
                updateDiseaseListUI()
                savePrescriptionDraft()
            }
        }

        //诊断
        mBinding.tvDiagnose.clickDelay { }

        //使用模板
        mBinding.tvUseTemplate.clickDelay {
            // Template selection returns drugs and diagnoses under REQUEST_CODE_TEMPLATE.
            ARouter.getInstance().build("/prescription/TemplateSelectActivity")
                .navigation(this, REQUEST_CODE_TEMPLATE)
        }

        //添加药品
        mBinding.llAddDrug.clickDelay {
            // Both add buttons open the same drug list screen.
            gotoDrugList()
        }

        mBinding.tvAddDrug.clickDelay {
            gotoDrugList()
        }

        //编辑药品
        mDrugSelectAdapter.setOnItemClickListener { _, _, position ->
            val drugModel = mDrugList[position]
            // Sends the tapped drug and its position to the drug-use screen. The result returns as
            // REQUEST_CODE_DRUG_EDIT and is merged by drug code, with the returned quantity kept
            // as is.
            val bundle = Bundle()
            bundle.putLong("bundle_drug_id", drugModel.drugId)
            bundle.putString("bundle_drug_store_code", mDrugStoreCode)
            bundle.putString("CONSULT_TYPE", mBusinessType)
            bundle.putInt("bundle_adapter_position", position)
            bundle.putSerializable("bundle_drug_detail_data", drugModel)
            ARouter.getInstance().build("/prescription/DrugUseActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this, 222)
        }

        //删除
        mDrugSelectAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_del) {
                // Only the delete icon inside an item removes the drug; the view update and a
                // draft save follow.
                mDrugList.removeAt(position)
                updateDrugListUi()
                savePrescriptionDraft()
            }
        }

        // Opens the diagnose screen in INTACT_TYPE mode; it is launched without a request code, so
        // nothing comes back.
        mBinding.tvDiagnose.clickDelay {
            val bundle = Bundle()
            bundle.putString("CONSULT_TYPE", mBusinessType)
            bundle.putString("BUSINESS_ID", mBusinessId)
            bundle.putString("DIAGNOSE_SHOW_TYPE", "INTACT_TYPE")

            ARouter.getInstance().build("/consult/DiagnoseActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }


        mBinding.etComplaint.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(text: Editable?) {
                checkSubmitEnable()
                // The counter shows the raw length, spaces included, while checkSubmitEnable uses
                // the trimmed text.
                mBinding.tvComplaintCount.text = "${text.toString().length}/1000"
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Saves the draft when the callback value is zero or less, but only after the first
        // callback has set mNeedSaveDraft.
        KeyboardUtil.registerSoftInputChangedListener(this) {
            if (it <= 0 && mNeedSaveDraft) {
                savePrescriptionDraft()
            }

            if (!mNeedSaveDraft) {
                mNeedSaveDraft = true
            }
        }

        // 主诉
        mBinding.etComplaint.movementMethod = ScrollingMovementMethod.getInstance()
        // While a finger is down, the parent is asked not to intercept, so the scrollable
        // complaint field scrolls itself. ACTION_UP releases this, and returning false leaves
        // normal EditText handling in place.
        mBinding.etComplaint.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // 用药相关建议，
        mBinding.etAdvice.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(text: Editable?) {
                checkSubmitEnable()
                // Same pattern as the complaint field, with a counter out of 100.
                mBinding.tvAdviceCount.text = "${text.toString().length}/100"
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // 提交
        mBinding.tvSubmit.clickDelay {
            // The guard blocks a second submit while the chain of sensitive-word check,
            // validation, creation and signing is running. It is cleared when a step fails and
            // the screen stays open.
            if (mPreventDuplication) {
                return@clickDelay
            }
            // The guard is set before the loading dialog and the check start, so any later click
            // returns at once.
            mPreventDuplication = true
            showLoadingDialog()
            checkSensitive()
        }

        // 24小时
        mBinding.tvTime24.clickDelay {
            // These clicks use the default needSave, so each validity change also saves the draft.
            updateValidateTime(time_24)
        }

        // 48小时
        mBinding.tvTime48.clickDelay {
            updateValidateTime(time_48)
        }

        // 72小时
        mBinding.tvTime72.clickDelay {
            updateValidateTime(time_72)
        }
    }

    /**
     * The supplier sent is the first drug's, or that of a new empty DrugDetailData when no drug is
     * chosen yet. The result comes back under request code 1002.
     */
    fun gotoDrugList() {
        var drugModel = DrugDetailData()
        if (mDrugList.isNotEmpty()) {
            drugModel = mDrugList.get(0)
        }
        val bundle = Bundle()
        bundle.putString("bundle_drug_store_code", mDrugStoreCode)
        // 传递供货商标识
        bundle.putString("bundle_drug_supplier", drugModel.supplier)

        bundle.putString("bundle_drug_businessId", mBusinessId)

        bundle.putString("bundle_drug_businessType", mBusinessType)

        ARouter.getInstance().build("/prescription/DrugListActivity")
            .withBundle("router_bundle", bundle)
            .navigation(this, 1002)
    }


    /**
     * 敏感词验证
     */
    private fun checkSensitive() {
        // The listener is registered before the check starts. A passing result continues to
        // validation; a failing one closes the dialog and clears the duplicate guard.
        CheckSensitiveUntil.setListener(this, object : CheckSensitiveListener {
            override fun checkSensitiveResult(result: Boolean) {
                if (result) {
                    drugValidationReq()
                } else {
                    dismissLoadingDialog()
                    mPreventDuplication = false
                }
            }
        })
        val list = arrayListOf<String>()
        // The complaint is always checked; the advice is checked only when it has text.
        list.add(getTrimText(mBinding.etComplaint))
        if (!mBinding.etAdvice.text.isNullOrEmpty()) {
            list.add(getTrimText(mBinding.etAdvice))
        }

        CheckSensitiveUntil.checkSensitive(list, mBusinessId)
    }
    /**
     * 校验
     */
    fun drugValidationReq() {
        // Sends the validity hours, the trimmed texts, the diagnosis names without the tile and
        // the adapter's current drugs. Success moves on to createPrescription; onError closes the
        // dialog and re-enables submit.
        mViewModel.drugValidationReq(
            mPrescriptionId,
            mBusinessId,
            mPatientId,
            getSelectTime(),
            getTrimText(mBinding.etComplaint),
            getTrimText(mBinding.etAdvice),
            getSelDiseaseList(),
            mDrugSelectAdapter.data,
            mBusinessType
        ).observe(this) { res ->
            res.handleResponse(
                onSuccess = { createPrescription() },
                onError = {
                    dismissLoadingDialog()
                    mPreventDuplication = false
                }
            )
        }
    }


    /**
     * 获取选中的诊断列表
     */
    fun getSelDiseaseList(): ArrayList<String> {
        // Drops the last entry because it is expected to be the editor tile. For example, [A, B,
        // tile] gives [A, B].
        val selectData = arrayListOf<String>()
        if (mDiseaseList.isNotEmpty()) {
            mDiseaseList.forEachIndexed { index, item ->
                //去掉最后一项
                if (index != mDiseaseList.lastIndex) {
                    selectData.add(item.name)
                }
            }
        }
        return selectData
    }

    /**
     * 创建处方
     */
    fun createPrescription() {
        // Sends the same fields as validation plus the lactation flag. The id in the response is
        // handed to the signing step; on error the reason is toasted and submit is unblocked.
        mViewModel.createPrescription(
            mPrescriptionId,
            mBusinessId,
            mPatientId,
            getSelectTime(),
            getTrimText(mBinding.etComplaint),
            getTrimText(mBinding.etAdvice),
            getSelDiseaseList(),
            mDrugSelectAdapter.data,
            mBusinessType,
            mBinding.tvLactation.isSelected
        ).observe(this) { res ->
            res.handleResponse(
                 onSuccess = {
                     prescriptionSignAfterOperate(it?.id)
                 },
                 onError = {
                     showToast(it.reason)
                     dismissLoadingDialog()
                     mPreventDuplication = false
                 }
            )
        }
    }

    // 系统维护提示弹窗
    fun showMaintainElePresFunctionDialog() {
        // A one-button notice whose button only dismisses it.
        CommDialog.Builder(this)
            .setTitle("温馨提示")
            .setContent("非常抱歉，系统正在维护中，暂时无法使用电子处方功能")
            .setPositiveTextColor(resources.getColor(R.color.C_423BB8))
            .setPositiveButton("我知道了") {
                it.dismiss()
            }
            .show()
    }

    /**
     * Success opens the sign-and-print screen and closes this one. Among failed codes, two keep
     * the screen open; any other code is told to the doctor as already sent, and the screen opens
     * the prescription list and finishes. The guard is not reset in the finishing branches because
     * the activity ends.
     */
    fun prescriptionSignAfterOperate(prescriptionId: String?) {
            mViewModel.prescriptionSignAfterOperate(prescriptionId).observe(this) {
                it.handleResponse(
                    onSuccess = {
                        ARouter.getInstance()
                            .build(RouterArouterPrescription.ACTIVITY_SIGN_AND_PRINT_PRESCRIPTION)
                            .navigation()

                        finish()
                    },
                    onFailed = { rsp ->
                        when (rsp.code) {
                            // These two codes show a toast and keep the screen open, ready to submit again.
                            IServices.INTERNET_HOSPITAL_VERIFYCODE_ERROR -> {
                                showToast("用户类型错误，请重新登录")
                                dismissLoadingDialog()
                                mPreventDuplication = false
                            }

                            IServices.INTERNET_HOSPITAL_AREA_INVALID -> {
                                showToast("处方笺已经失效，请您作废处方重新跳转")
                                dismissLoadingDialog()
                                mPreventDuplication = false
                            }
                            else -> {
                                showToast("处方笺已发送给患者，您可在医药中-处方单列表中查看")
                                // 跳转处方单列表
                                ARouter.getInstance()
                                    .build(RouterArouterPrescription.ACTIVITY_PRESCRIPTION_LIST)
                                    .navigation()

                                finish()
                            }
                        }
                    }
                )
            }
    }

    /**
     * A size of 1 or less means no real diagnosis (empty, or only the tile), so the large button
     * replaces the chip list. The adapter is then refreshed with the same list instance.
     */
    fun updateDiseaseListUI() {
        //更新button or flow  dis 列表
        if(mDiseaseList.size <= 1){
            mBinding.llAddDisease?.visible()
            mBinding.rvSelDisease?.gone()
        }else{
            mBinding.llAddDisease?.gone()
            mBinding.rvSelDisease?.visible()
        }

        //更新提交按钮状态
        checkSubmitEnable()
        //更新
        mDiseaseSelectAdapter.setNewData(mDiseaseList)
    }

    /**
     * 更新药品视图
     */
    fun updateDrugListUi(isEditDrug: Boolean = false) {
        // Both lists are size-checked first. If either holds more than 5 drugs, the staging list
        // is cleared and a toast shown, and the method returns before any view or submit-state
        // update.
        if (!checkDrugSizeToNext(mDrugList)){
            return
        }
        if (!checkDrugSizeToNext(mAddDrugList)){
            return
        }
        //临时 mAddDrugList--> mDrugList
        if (mDrugList.isEmpty()) {
            // With no existing drugs, every staged drug is appended as is, for example all drugs
            // of a template.
            mDrugList.addAll(mAddDrugList)
        } else {
            val tempList = arrayListOf<DrugDetailData>()
            //把旧列表暂存
            tempList.addAll(mDrugList)
            // The index range is fixed when the loop starts, so drugs appended inside it are not
            // visited as i.
            for (i in mDrugList.indices) {
                for (j in mAddDrugList.indices) {
                    // A failed size check below empties mAddDrugList, so the rest of the range is skipped.
                    if (mAddDrugList.isEmpty()) break
                    // A matching code replaces the entry with the staged drug. For example,
                    // existing X with quantity 2 and staged X with quantity 1 give quantity 3;
                    // when editing, the staged quantity stands alone.
                    if (mDrugList[i].code == mAddDrugList[j].code) {
                        //把上一规格的药品数量存起来
                        if (checkDrugSizeToNext(mDrugList)) {
                            val quantity = mDrugList[i].quantity
                            //更新数据
                            mDrugList[i] = mAddDrugList[j]
                            if (!isEditDrug) {
                                mDrugList[i].quantity = quantity + mAddDrugList[j].quantity
                            }
                        }
                    } else {
                        // A differing code at i is appended only if no drug in the whole list
                        // already has that code, and only while the current list passes the size
                        // check.
                        if (!getDrugCodeList().contains(mAddDrugList.get(j).code)) {
                            // 已添加药物code列表里没有这个code，则这个药本来就不在列表中，则添加
                            if (checkDrugSizeToNext(mDrugList)) {
                                // 没有超过5个，则添加到处方笺
                                mDrugList.add(mAddDrugList[j])
                            }
                        }
                    }
                }

            }
        }
        // The staging list is always emptied, so a later call does not merge the same drugs again.
        mAddDrugList.clear()

        if (mDrugList.isNotEmpty()) {
            mBinding.llAddDrug?.gone()
            mBinding.rvDrug?.visible()
            // The small add-drug link shows only below 5 drugs and never for free-medicine
            // consults.
            if (mDrugList.size < 5){
                if (mBusinessType != "FREE_MEDICINE_CONSULT"){
                    mBinding.tvAddDrug?.visible()
                }else{
                    mBinding.tvAddDrug?.gone()
                }
            }else{
                mBinding.tvAddDrug?.gone()
            }

        } else {
            mBinding.llAddDrug?.visible()
            mBinding.rvDrug?.gone()
            mBinding.tvAddDrug?.gone()
        }

        //更新提交按钮状态
        checkSubmitEnable()
        //更新
        mDrugSelectAdapter.setNewData(mDrugList)
    }

    /**
     * 校验药品大小 超过5个不操作
     */
    fun checkDrugSizeToNext(list:ArrayList<DrugDetailData>):Boolean{
        // Fails only above 5 entries: 6 gives false, 5 gives true. A failure also clears
        // mAddDrugList, whichever list was passed in.
        if (list.size>5){
            mAddDrugList.clear()
            showToast("最多添加5种药品")
            return false
        }
        return true
    }
    /**
     * 药物编码列表
     */
    fun getDrugCodeList(): ArrayList<String?> {
        // A new list of current drug codes, nulls included, built on each call.
        val list = arrayListOf<String?>()
        mDrugList.forEach { item ->
            list.add(item.code)
        }
        return list
    }

    /**
     * 有效时间
     */
    fun updateValidateTime(time: String, needSave: Boolean? = true) {
        // All three are cleared first, so at most one is selected. An unknown key leaves none
        // selected, which disables submit and makes getSelectTime return 0.
        mBinding.tvTime24.isSelected = false
        mBinding.tvTime48.isSelected = false
        mBinding.tvTime72.isSelected = false
        when (time) {
            time_24 -> mBinding.tvTime24.isSelected = true
            time_48 -> mBinding.tvTime48.isSelected = true
            time_72 -> mBinding.tvTime72.isSelected = true
        }
        //更新提交按钮状态
        checkSubmitEnable()

        // needSave is nullable; only an explicit true saves, so null behaves like false.
        if (needSave == true) {
            savePrescriptionDraft()
        }
    }

    /**
     * 请求初诊信息
     */
    fun getPatientInfo() {
        // On success, shows content and overwrites business id, business type and patient id from
        // the response. It then builds one line of "label：value" pairs separated by two spaces,
        // using "-" for empty values. A null response leaves the line empty.
        mViewModel.getInitialDiagnosis(mBusinessId, mBusinessType).observe(this) { res ->
            res.handleResponse(
                onSuccess = {
                    baseRootDelegate.showContent()
                    val pInfo = StringBuilder()
                    if (it != null) {
                        mBusinessId = it.businessId
                        mBusinessType = it.businessType
                        mPatientId = it.patient?.patientId
                        it.patient?.let { patientModel ->
                            pInfo.append(
                                if (patientModel.getGenderStr().isNullOrEmpty())
                                    "性别：-" else "性别：${patientModel.getGenderStr()}").append("  ")
                            pInfo.append(if (patientModel.age?.isNotEmpty() == true) "年龄：${patientModel.ageAndUnit()}" else "年龄：-").append("  ")
                            pInfo.append(
                                if (patientModel.height.isNullOrEmpty()) "身高：-"
                                else {
                                    // Height formatting: without a dot, with more than 2
                                    // characters and numeric last two characters, ".0" is
                                    // appended. For example, "170" gives "170.0cm" and "65" stays
                                    // "65cm".
                                    val lengthMax = patientModel.height.length
                                    var newHeight = patientModel.height
                                    if (!newHeight.contains(".") && lengthMax > 2) {
                                        if (patientModel.height.substring(lengthMax-2,lengthMax).toIntOrNull() != null){
                                            newHeight = "${newHeight}.0"
                                        }
                                    } else if (newHeight.contains(".") && lengthMax <= 2) {
                                        newHeight = "$newHeight.0"
                                    }
                                    "身高：${newHeight}cm"
                                }).append("  ")
                            pInfo.append(
                                if (patientModel.weight.isNullOrEmpty()) "体重：-"
                                else {
                                    // Weight uses the same rule as height: "120" gives "120.0kg"
                                    // and "60" stays "60kg".
                                    val lengthMax = patientModel.weight.length
                                    var insetWeight = patientModel.weight
                                    if (!insetWeight.contains(".") && lengthMax > 2) {
                                        if (patientModel.weight.substring(lengthMax-2,lengthMax).toIntOrNull() != null){
                                            insetWeight = "${insetWeight}.0"
                                        }
                                    } else if (insetWeight.contains(".") && lengthMax <= 2) {
                                        insetWeight = "$insetWeight.0"
                                    }
                                    "体重：${insetWeight}kg"
                                }).append("  ")
                            // Menstrual, pregnancy and lactation values come from the response
                            // itself; last period date and allergy drugs come from the patient
                            // object.
                            pInfo.append(if (it.menstrualStatus.isNullOrEmpty()) "月经状态：-" else "月经状态：${it.menstrualStatus}").append("  ")
                            pInfo.append(if (patientModel.lastMenstrualPeriodBeginDate.isNullOrEmpty()) "末次月经时间：-" else "末次月经时间：${patientModel.lastMenstrualPeriodBeginDate}").append("  ")
                            pInfo.append(if (it.pregnantStatus.isNullOrEmpty()) "是否妊娠：-" else "是否妊娠：${it.pregnantStatus}").append("  ")
                            pInfo.append(if (it.suspectedPregnant.isNullOrEmpty()) "疑似妊娠：-" else "疑似妊娠：${it.suspectedPregnant}").append("  ")
                            pInfo.append(if (it.lactatingStatus.isNullOrEmpty()) "是否哺乳：-" else "是否哺乳：${it.lactatingStatus}").append("  ")
                            pInfo.append(if (patientModel.sensitivedrug.isNullOrEmpty()) "过敏药物：-" else "过敏药物：${patientModel.sensitivedrug}").append("  ")

                        }
                    }
                    mBinding.tvInfo.text = pInfo.toString()
                },
                onFailed = { rsp ->

                    when (rsp.code) {
                        // Each failure code gets its own error page; the retry set in initView
                        // calls this method again.
                        ExceptionHandle.HTTP_ERROR -> {
                            baseRootDelegate.showError(null, "网络开小差啦，晚点再试试")
                        }

                        ExceptionHandle.PARSE_ERROR -> {
                            baseRootDelegate.showError(null, "敲键盘的妹子睡着啦")
                        }

                        ExceptionHandle.NET_ERROR -> {
                            baseRootDelegate.showError(null, "与数据中心的连接断开了")
                        }

                        else -> {
                            baseRootDelegate.showError(null, "出去刷新一下吧~大爷")
                        }
                    }
                },
                onError = { rsp ->
                    baseRootDelegate.showError(null, "服务器不知道去哪玩耍啦，检查一下电脑吧")

                }
            )
        }
    }

    /**
     * 保存处方笺草稿
     */
    fun savePrescriptionDraft() {
        // Sends the current form state with the same fields as validation, except the lactation
        // flag. The response is ignored, and each call adds a new observer.
        mViewModel.savePrescriptionDraft(
            mPrescriptionId,
            mBusinessId,
            mPatientId,
            getSelectTime(),
            getTrimText(mBinding.etComplaint),
            getTrimText(mBinding.etAdvice),
            getSelDiseaseList(),
            mDrugSelectAdapter.data,
            mBusinessType
        ).observe(this) { }
    }

    /**
     * 验证提交按钮
     */
    fun checkSubmitEnable() {
        // Submit needs a non-blank complaint, at least one drug, at least one diagnosis besides the
        // editor tile and a selected duration.
        var isSubmitEnable = getTrimText(mBinding.etComplaint).isNotEmpty()

        if (mDrugList.isEmpty()) {
            isSubmitEnable = false
        }
        if (mDiseaseList.size <= 1) {
            isSubmitEnable = false
        }

        if (!hasSelectTime()) {
            isSubmitEnable = false
        }

        mBinding.tvSubmit.isEnabled = isSubmitEnable
    }

    /**
     * 是否选择了时效
     */
    fun hasSelectTime(): Boolean {
        // True when any one of the three validity views is selected.
        when {
            mBinding.tvTime24.isSelected -> return true
            mBinding.tvTime48.isSelected -> return true
            mBinding.tvTime72.isSelected -> return true
        }
        return false
    }

    /**
     * 获取已选中的时间
     */
    fun getSelectTime(): Int {
        // Checked in the order 24, 48, 72, and 0 when none is selected; this number is what draft,
        // validation and create requests receive.
        when {
            mBinding.tvTime24.isSelected -> return 24
            mBinding.tvTime48.isSelected -> return 48
            mBinding.tvTime72.isSelected -> return 72
        }
        return 0
    }
    
    // region ===================== 回调数据 start =======================
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK is processed; after any handled branch, or an unknown request code, the
        // draft is saved.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //诊断列表回调
                1001 -> {
                    // The list is rebuilt from the returned names plus the tile. If the extra is
                    // missing, only the tile remains (size 1), and the large add button shows.
                    mDiseaseList.clear()

                    intent?.getSerializableExtra("bundle_disease_list")?.let {
                        @Suppress("UNCHECKED_CAST")
                        val diseaseList = it as ArrayList<SicknessListItemData>
                        if (diseaseList.isNotEmpty()) {
                            mDiseaseList.addAll(diseaseList)
                        }
                    }
                    //加入编辑病灶列表按钮
                    mDiseaseList.add(SicknessListItemData("", "",false,false,true))
                    updateDiseaseListUI()
                }
                //选择药品列表回调
                1002 -> {
                    // A missing drug returns early, which also skips the draft save at the end.
                    val drugModel = intent?.getSerializableExtra("bundle_drug_detail_data") as DrugDetailData?
                        ?: return
                    // 判断供货商是否相同
                    determineWhetherSameSupplier(drugModel)
                    //add-data
                    mAddDrugList.add(drugModel)

                    updateDrugListUi()
                }
                //使用云处方 使用医生模板 回调
                REQUEST_CODE_TEMPLATE -> {
                    // A missing or empty template returns before any change or draft save.
                    // Otherwise its drugs are staged and merged, and its diagnoses replace the
                    // current ones, followed by the tile.
                    @Suppress("UNCHECKED_CAST")
                    val items = intent?.getSerializableExtra("BUNDLE_TEMPLATE_ITEM") as ArrayList<DrugDetailData>?
                        ?: return

                    if(items.isEmpty()){
                        return
                    }
                    // 判断供货商是否相同
                    determineWhetherSameSupplier(items.get(0))

                    mAddDrugList.addAll(items)
                    updateDrugListUi()


                    mDiseaseList.clear()

                    intent?.getSerializableExtra("bundle_disease_list")?.let {
                        @Suppress("UNCHECKED_CAST")
                        val diseaseList = it as ArrayList<SicknessListItemData>
                        if (diseaseList.isNotEmpty()) {
                            mDiseaseList.addAll(diseaseList)
                        }
                    }
                    //加入编辑病灶列表按钮
                    mDiseaseList.add(SicknessListItemData("", "",false,false,true))
                    updateDiseaseListUI()
                }
                //编辑药品回调
                REQUEST_CODE_DRUG_EDIT -> {
                    // Same flow as adding a drug, but merged with isEditDrug true, so the edited
                    // quantity replaces the old one instead of being added.
                    val drugModel = intent?.getSerializableExtra("bundle_drug_detail_data") as DrugDetailData?
                        ?: return
                    // 判断供货商是否相同
                    determineWhetherSameSupplier(drugModel)
                    //add-data
                    mAddDrugList.add(drugModel)

                    updateDrugListUi(true)
                }
            }

            // Runs once after whichever branch handled the result, so the new state is stored as
            // the draft.
            savePrescriptionDraft()
        }
    }

    /**
     * 判断供货商是否相同,如果不同,清空列表
     */
    fun determineWhetherSameSupplier(drugModel: DrugDetailData) {
        // Only the first drug is compared, on the assumption that all drugs share one supplier. An
        // empty list is left as it is.
        if (mDrugList.isNotEmpty()) {
            if (mDrugList[0].supplier != drugModel.supplier) {
                mDrugList.clear()
            }
        }
    }

}
