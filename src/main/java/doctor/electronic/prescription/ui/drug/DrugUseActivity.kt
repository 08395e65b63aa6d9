/*
 * Lets the user set how one prescribed drug is used: quantity, days, dose per time and its unit,
 * frequency, medication time and method, and a note. initData reads the router bundle. If a
 * position and a saved DrugDetailData came with it, the form is filled from that record; otherwise
 * the drug is loaded by id. In both cases the frequency and medication-method lists are fetched,
 * and each successful fetch rebuilds its picker. Pickers and the dose dialog write into the m*
 * fields, and checkEnsureStatus enables confirm only when all five usage values are non-empty.
 * Confirm runs a sensitive-word check on the note, then returns a new DrugDetailData through
 * setResult.
 */
package doctor.electronic.prescription.ui.drug

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import doctor.electronic.prescription.net.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveListener
import com.brivonex.commlib.ui.checkSensitive.CheckSensitiveUntil
import com.brivonex.commres.clickDelay
import com.brivonex.commres.edittext.InputFilterMinMax
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.keyboard.KeyboardUtil

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DoseUnitData
import doctor.electronic.prescription.databinding.PrescriptionActivityDrugUseBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription_export.data.DrugDetailData

@Route(
    path = "/prescription/DrugUseActivity",
    extras = 100
)
class DrugUseActivity : BaseBindingTitleActivity<PrescriptionActivityDrugUseBinding>(){

   /**
    * Set by the injector from the intent's "router_bundle" extra. initData reads the drug id,
    * store code, position, detail record and consult type from it.
    */
   @Autowired(name = "router_bundle")
   @JvmField
   var extras: Bundle? = null

    /**
     * Stays -1 when no position was passed, which marks a new drug. It is passed back unchanged in
     * the result so the caller can tell which row the data belongs to.
     */
    var mPosition: Int? = null
    lateinit var mViewModel: PrescriptionViewModel
    var mDrugStoreCode: String? = null
    var mBusinessType: String? = null

    /**
     * Assigned only in initFrequencyOptions. mFrequencyList becomes non-empty only inside the same
     * success callback that builds this picker, so the click guard on an empty list keeps show()
     * from touching it before it exists.
     */
    lateinit var mFrequencyOptions: OptionsPickerView<String>
    var mFrequencyList = ArrayList<String?>()

    /**
     * Built in initMedicationModeOptions. Its first wheel holds mMedicationMethodTimeDataList and
     * its second holds mMedicationMethodDataList.
     */
    lateinit var mMedicationModeOptions: OptionsPickerView<String>
    var mMedicationMethodDataList = ArrayList<String?>()
    var mMedicationMethodTimeDataList = ArrayList<String?>()

    var mDrugId: Long? = null
    var mDrugDetailData: DrugDetailData? = null

    var mFrequencyText:String? = null

    //每次用量
    var mDosePerTime:String? = ""
    var mDoseUnit:String? = ""
    /**
     * Filled lazily by addDoseUnitList the first time the dose dialog opens, then reused.
     */
    var mDoseUnitList = ArrayList<DoseUnitData>()
    //用药方式
    var mMedicationMethod: String? = null
    var mMedicationMethodTime:String? = null

    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        KeyboardUtil.fixAndroidBug5497(this)
        getBaseRootDelegate().apply {
            titleBar?.setTitle("药品使用")

            // On retry the drug is refetched only if no record is held yet. The same null check
            // becomes isFromNet, so the first server frequency is applied as the default only for
            // a drug that came from the network.
            setNetRetryClick {
                showLoading()
                if(mDrugDetailData == null) getDrugById()
                getDrugFrequency(mDrugDetailData == null)
                getMedicationMethodList(mDrugDetailData == null)
            }
        }
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initData() {
        extras?.let {
            // Bundle.getLong returns 0 when the key is absent.
            mDrugId = it.getLong("bundle_drug_id")
            mDrugStoreCode = it.getString("bundle_drug_store_code")
            // The serialized record is read only when a real position was sent. A missing position
            // defaults to -1, which means a new drug that must be fetched by id.
            mPosition = it.getInt("bundle_adapter_position", -1)
            if(mPosition != -1){
                mDrugDetailData = it.getSerializable("bundle_drug_detail_data") as DrugDetailData
            }
            mBusinessType = it.getString("CONSULT_TYPE")

        }

        // Free-medicine consults fix the quantity. The field is disabled, and the +/- buttons
        // below show a toast instead of changing it.
        mBinding.etNum.isEnabled = mBusinessType != "FREE_MEDICINE_CONSULT"

        // An existing record is shown at once, and isFromNet=false keeps its own frequency instead
        // of replacing it with the first server option.
        if(mDrugDetailData != null){
            getBaseRootDelegate().showContent()
            setDrugDetailData(false)
            getDrugFrequency(false)
            getMedicationMethodList(false)
        }else{
            getDrugById()
            getDrugFrequency(true)
            getMedicationMethodList(true)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        mBinding.apply {

            tvChooseFrequency.clickDelay {
                if(mFrequencyList.isNullOrEmpty()){
                    ToastUtils.show("请等待数据加载完成")
                    return@clickDelay
                }
                mFrequencyOptions.show()
            }

            tvMedicationMode.clickDelay {
                if(mMedicationMethodDataList.isNullOrEmpty() || mMedicationMethodTimeDataList.isNullOrEmpty()){
                    ToastUtils.show("请等待数据加载完成")
                    return@clickDelay
                }
                mMedicationModeOptions.show()
            }

            tvNumReduce.setOnClickListener {
                if(mBusinessType == "FREE_MEDICINE_CONSULT"){
                    ToastUtils.show("赠药数量不可修改")
                    return@setOnClickListener
                }
                val text = getTrimText(etNum)
                // Decreases only above 1, so the value never goes below 1. For example, "3"
                // becomes "2", while "1" or an empty field stays as it is. The cursor is then
                // moved to the end of the new text.
                if(text.isNotEmpty() && text.toInt() > 1){
                    etNum.setText((text.toInt() - 1).toString())
                    etNum.setSelection(getTrimText(etNum).length)
                }

            }
            // The add button below stops at the same upper bound of 99.
            etNum.filters = arrayOf(InputFilterMinMax(1f, 99f, 1, 99))

            tvAdd.setOnClickListener {
                if(mBusinessType == "FREE_MEDICINE_CONSULT"){
                    ToastUtils.show("赠药数量不可修改")
                    return@setOnClickListener
                }
                val text = getTrimText(etNum)
                // Returns early on an empty field or at 99 or more. So "5" becomes "6", while "99"
                // and "" stay unchanged.
                if(text.isEmpty() || text.toInt() >= 99) return@setOnClickListener
                if(text.isEmpty()){
                    etNum.setText("1")
                }else{
                    etNum.setText((text.toInt() + 1).toString())
                }
                etNum.setSelection(getTrimText(etNum).length)
            }
            // The same 84-day upper bound is enforced again by checkDays and by the add button.
            etDay.filters = arrayOf(InputFilterMinMax(1f, 84f, 1, 84))

            tvDayReduce.setOnClickListener {
                val text = getTrimText(etDay)
                if(text.isNotEmpty() && text.toInt() > 1){
                    etDay.setText((text.toInt() - 1).toString())
                    etDay.setSelection(getTrimText(etDay).length)
                }
            }

            // Increases only below 84. For example, "83" becomes "84", and "84" stays "84".
            tvDayAdd.setOnClickListener {
                val text = getTrimText(etDay)
                if(text.isNotEmpty() && text.toInt() < 84){
                    if(text.isEmpty()){
                        etDay.setText("1")
                    }else{
                        etDay.setText((text.toInt() + 1).toString())
                    }
                    etDay.setSelection(getTrimText(etDay).length)
                }
            }



            tvChoosePerNum.clickDelay {
                showChoosePerNumDialog()

            }


            // A quantity is required before anything else. The day count is clamped next, and
            // sureButtonClick runs only if the sensitive check passes.
            tvEnsure.clickDelay {
                if(getTrimText(etNum).isEmpty()){
                    ToastUtils.show("请输入药品数量")
                    return@clickDelay
                }
                checkDays()
                checkSensitive()
            }

            // Opens the drug's detail page in the web screen, using the url from the loaded
            // record.
            tvName.clickDelay {
                val b = Bundle()
                b.putString("h5_title", "药品详情")
                b.putString("h5_url", mDrugDetailData?.url)
                ARouter.getInstance().build("/web/CommWebViewActivity")
                    .withBundle("router_bundle",b)
                    .navigation()
            }

            // When the keyboard closes (height 0 or less), the day count is clamped. This catches
            // typed values such as "90", which becomes "84".
            KeyboardUtil.registerSoftInputChangedListener(
                this@DrugUseActivity
            ) { height ->
                if(height <= 0){
                    checkDays()
                }

            }

        }
    }

    /**
     * Empty or non-numeric text counts as 0 and is left alone. For example, "120" is replaced by
     * "84" and a toast is shown.
     */
    fun checkDays() {
        if((mBinding.etDay.text.toString().toIntOrNull() ?: 0) > 84){
            mBinding.etDay.setText("84")
            showToast("用药天数输入最大值为84")
        }
    }

    /**
     * The listener is registered before the check starts so the result is not missed. The loading
     * dialog is dismissed whether or not the check passes. Only the note text is checked, and the
     * drug id is passed with it.
     */
    private fun checkSensitive() {
        CheckSensitiveUntil.setListener(this@DrugUseActivity,object : CheckSensitiveListener {
            override fun checkSensitiveResult(checkPass: Boolean) {
                dismissLoadingDialog()
                if(checkPass){
                    sureButtonClick()
                }
            }

        })
        this@DrugUseActivity.showLoadingDialog()
        val checkList = ArrayList<String>().apply {
            mBinding.apply {
                add(getTrimText(etNote))
            }
        }
        CheckSensitiveUntil.checkSensitive(checkList,mDrugId.toString())
    }

    /**
     * Catalog fields are copied from the loaded record, and usage fields come from the form state.
     * toInt on the quantity relies on the empty check in the confirm handler. useTime gets a "天"
     * suffix, so "7" is stored as "7天"; setDrugDetailData strips it again when reading.
     */
    fun sureButtonClick() {
        val data = DrugDetailData(
            approvalNumber = mDrugDetailData?.approvalNumber,
            code = mDrugDetailData?.code,
            manufacturer = mDrugDetailData?.manufacturer,
            retailPrice = mDrugDetailData?.retailPrice,
            dosePerTime = mDosePerTime,
            doseUnit = mDoseUnit,
            frequency = mFrequencyText,
            medicationMethod = mMedicationMethod,
            medicationMethodTime =mMedicationMethodTime,
            method = mDrugDetailData?.method,
            name = mDrugDetailData?.name,
            alias = mDrugDetailData?.alias,
            specification = mDrugDetailData?.specification,
            comment = getTrimText(mBinding.etNote),
            id = mDrugId!!,
            quantity = getTrimText(mBinding.etNum).toInt(),
            useTime = getTrimText(mBinding.etDay) +"天",
            supplier = mDrugDetailData?.supplier,
            supplierName =mDrugDetailData?.supplierName
        )
        // The result keys match the ones initData reads, so the caller can put the data back at
        // mPosition.
        val intent = Intent()
        intent.putExtra("bundle_drug_detail_data",data)
        intent.putExtra("bundle_adapter_position",mPosition)
        intent.putExtra("bundle_drug_store_code",mDrugStoreCode)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /**
     * 显示每次用量的弹框
     * */
    @SuppressLint("SetTextI18n")
    fun showChoosePerNumDialog() {

        // The list is built once and reused; on each opening the checked flags follow mDoseUnit.
        if(mDoseUnitList.isNullOrEmpty()){
            mDoseUnitList = addDoseUnitList()
        }
        // A unit checked and then abandoned when the dialog is dismissed without confirming is
        // reset here on the next opening.
        mDoseUnitList.forEach { it.hasChecked = it.name == mDoseUnit }

        CommDialog.Builder(this)
            .setDialogView(R.layout.prescription_layout_drug_choose_dose_pertime)
            .setCancelableOutSide(true)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, position ->
                val etPerNum = view.findViewById<AppCompatEditText>(R.id.et_per_num)
                val rvUnit = view.findViewById<RecyclerView>(R.id.rv_unit)
                val tvEnsure = view.findViewById<TextView>(R.id.tv_ensure)
                //输入内容限制位数
                etPerNum.filters = arrayOf<InputFilter>(InputFilterMinMax(0f

                    , 999.99f,0.01f,999.99f))

                // Wrap mode lets the unit chips flow onto several lines.
                val flexboxLayoutManager = FlexboxLayoutManager(this@DrugUseActivity)
                rvUnit.layoutManager = flexboxLayoutManager
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                val adapter = SelDoseUnitAdapter(R.layout.prescription_item_selecte_per_unit, mDoseUnitList)
                rvUnit.adapter = adapter
                // Dose and unit are held locally until this dialog's confirm is pressed.
                // Dismissing the dialog leaves mDosePerTime and mDoseUnit unchanged.
                var pendingDose: String? = mDosePerTime
                var pendingUnit: String? = mDoseUnit

                // Single selection. Tapping the checked unit unchecks it and clears the pending
                // unit, and every other unit is unchecked. hasChecked is non-null because the list
                // flags are set for every item.
                adapter.setOnItemClickListener { _, _, position ->
                    var i = 0
                    for(data in mDoseUnitList){
                        if(i == position){
                            data.hasChecked = !data.hasChecked!!
                            pendingUnit = if(data.hasChecked!!) data.name else ""
                            tvEnsure.isEnabled = !pendingUnit.isNullOrEmpty() && !pendingDose.isNullOrEmpty()
                        }else{
                            data.hasChecked = false
                        }
                        i++
                    }
                    adapter.notifyDataSetChanged()
                }

                etPerNum.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The pending dose follows the field on every keystroke, before the dialog's
                        // confirm is pressed.
                        pendingDose = s.toString()
                        tvEnsure.isEnabled = !pendingUnit.isNullOrEmpty() && !pendingDose.isNullOrEmpty()
                    }

                    // Each delete edits the Editable, which runs this watcher again on the shorter
                    // text. The character removed is the one before the cursor, which is usually
                    // the one just typed.
                    override fun afterTextChanged(s: Editable?) {
                        val text = s?.toString()
                        val index = text?.indexOf(".")
                        val selectionStart = etPerNum.selectionStart
                        if(index != null && index > 0){
                            // More than two decimals are cut. For example, in "1.234" the dot is
                            // at index 1 and 5-1=4 is greater than 3, so the last digit is
                            // removed.
                            if(text.length -index > 3 ) {
                                s?.delete(selectionStart - 1, selectionStart)
                            }else if(text.length  > 3){
                                if(text.last().toString() == "0"){
                                    s?.delete(selectionStart - 1, selectionStart)
                                }
                            }
                        }else if(!text.isNullOrEmpty() && text.length > 1){
                            if(text.first().toString() == "0"){
                                s?.delete(selectionStart - 1, selectionStart)
                            }
                        }
                    }
                })
                // The watcher is attached before this setText, so the initial "1" (or the saved
                // dose) is also written to the pending dose.
                if(mDosePerTime.isNullOrEmpty()){
                    etPerNum.setText("1")
                }else{
                    etPerNum.setText(mDosePerTime)
                }

                // This dialog's confirm can only be pressed once both pending values are
                // non-empty, because the setText above already set its enabled state. The label is
                // the dose followed by the unit, for example "2" + "片" gives "2片".
                tvEnsure.setOnClickListener {
                    KeyboardUtil.hideSoftInput(this@DrugUseActivity)
                    dialog.dismiss()
                    mDosePerTime = pendingDose
                    mDoseUnit = pendingUnit
                    mBinding.tvChoosePerNum.setText(mDosePerTime+ mDoseUnit)
                    checkEnsureStatus()
                }
            }
            .show()

    }

    /**
     * While loading, the content layout is shown instead of a spinner. On success the record is
     * stored and shown with isFromNet=true. On error the status goes to the error layout, whose
     * retry is wired in initView.
     */
    fun getDrugById(){
        mViewModel.getDrugById(mDrugId).observe(this){resource ->
            resource.handleResponse(
                onLoading = {
                    getBaseRootDelegate().showContent()
                },
                onSuccess = {
                    resource.data?.let {
                        mDrugDetailData = it
                        setDrugDetailData(true)
                    }
                },
                onError = {
                    getBaseRootDelegate().showError(resource.status)
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDrugDetailData(isFromNet:Boolean) {
        val data = mDrugDetailData
        mBinding.apply {
            tvName.text = data?.platformGoodsName
            tvSpecification.text = "规格:"+data?.specification

            if(!isFromNet){
                mFrequencyText = data?.frequency
            }
            mDosePerTime = data?.dosePerTime
            mDoseUnit = data?.doseUnit

            if(mDosePerTime.isNullOrEmpty() || mDoseUnit.isNullOrEmpty()){
                tvChoosePerNum.text = "请选择每次用量"
            }else{
                tvChoosePerNum.text = mDosePerTime+ mDoseUnit
            }

            if(!data?.useTime.isNullOrEmpty()){
                var text = data?.useTime
                // The trailing character is removed only when the text contains "天". For example,
                // "7天" becomes "7".
                if(text?.contains("天") == true){
                    text = text.substring(0, text.length - 1)
                }
                etDay.setText(text.toString())
            }
            // A quantity of 0 is shown as "1" so the field never starts below its minimum.
            if(data?.quantity == 0 ){
                etNum.setText("1")
            }else if(data != null){
                etNum.setText(data.quantity.toString())
            }

            if(data?.frequency?.isNotEmpty() == true && !isFromNet){
                tvChooseFrequency.text = data.frequency
                mFrequencyText = data.frequency
            }

            if(data?.comment?.isNotEmpty() == true){
                etNote.setText(data.comment)
            }

            // The medication mode is applied only when both parts are present. The label joins
            // time and method in the same order as the picker callback.
            if(data?.medicationMethod?.isNotEmpty() == true && data.medicationMethodTime?.isNotEmpty() == true){
                mMedicationMethodTime = data.medicationMethodTime
                mMedicationMethod = data.medicationMethod
                tvMedicationMode.text = mMedicationMethodTime + mMedicationMethod
            }

            checkEnsureStatus()
        }
    }

    /**
     * Each success clears and refills the names and rebuilds the picker with the new list. Only
     * with isFromNet=true is the first name chosen as the default frequency.
     */
    fun getDrugFrequency(isFromNet:Boolean){
        mViewModel.getDrugFrequencyData().observe(this){resource ->
            resource.handleResponse(
                onLoading = {
                    getBaseRootDelegate().showContent()
                },
                onSuccess = {
                    mFrequencyList.clear()
                    resource.data?.let {data ->
                        for (iteam in data) {
                            mFrequencyList.add(iteam.name)
                        }
                        // For a new drug, the first server frequency, if any, becomes the default.
                        if(isFromNet && mFrequencyList.isNotEmpty()){
                            mBinding.tvChooseFrequency.text = mFrequencyList[0]
                            mFrequencyText = mFrequencyList[0]
                            checkEnsureStatus()
                        }
                    }
                    initFrequencyOptions()
                },
                onError = {
                    getBaseRootDelegate().showError(resource.status)
                }
            )
        }
    }

    /**
     * Each list is replaced only when the server sends it, and the picker is rebuilt only when the
     * response has data.
     */
    fun getMedicationMethodList(isFromNet: Boolean){
        mViewModel.getMedicationMethodList().observe(this){resource ->
            resource.handleResponse(
                onLoading = {
                    getBaseRootDelegate().showContent()
                },
                onSuccess = {
                    resource.data?.let {data ->
                        if(data.medicationMethodData != null){
                            mMedicationMethodDataList.clear()
                            for(data in data.medicationMethodData){
                                mMedicationMethodDataList.add(data?.name)
                            }
                        }

                        if(data.medicationMethodTimeData != null){
                            mMedicationMethodTimeDataList.clear()
                            for(data in data.medicationMethodTimeData){
                                mMedicationMethodTimeDataList.add(data?.name)
                            }
                        }
                        initMedicationModeOptions()
                    }
                },
                onError = {
                    getBaseRootDelegate().showError(resource.status)
                }
            )
        }
    }

    /**
     * A new picker is built on every call. The selected index options1 indexes mFrequencyList, so
     * the picker and the list must stay in step. The custom layout's finish button calls
     * returnData, which runs the selection callback above.
     */
    fun initFrequencyOptions(){
        mFrequencyOptions = OptionsPickerBuilder(this@DrugUseActivity) { options1, options2, options3, v ->

            mFrequencyText = mFrequencyList[options1]
            mBinding.tvChooseFrequency.text = mFrequencyText
            checkEnsureStatus()

        }.setLayoutRes(R.layout.prescription_education_dialog
        ) { v ->
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
            val tvTitle = v.findViewById<TextView>(R.id.tv_title)
            val tvFinish = v.findViewById<TextView>(R.id.tv_next)

            tvTitle.text = "用药频次"
            tvFinish.setOnClickListener {
                mFrequencyOptions.returnData()
                mFrequencyOptions.dismiss()
            }

            tvCancel.setOnClickListener { mFrequencyOptions.dismiss() }
        }.isDialog(false).setOutSideCancelable(true).build()

        mFrequencyOptions.setPicker(mFrequencyList)
    }

    /**
     * The two wheels are independent, so any time can be paired with any method. options1 indexes
     * the time list and options2 indexes the method list.
     */
    fun initMedicationModeOptions() {
        val options =
            OptionsPickerBuilder(this@DrugUseActivity) { options1: Int, options2: Int, options3: Int, v: View? ->

                mMedicationMethodTime = mMedicationMethodTimeDataList[options1]
                mMedicationMethod = mMedicationMethodDataList[options2]

                mBinding.tvMedicationMode.text = mMedicationMethodTime + mMedicationMethod

                checkEnsureStatus()

            }.setLayoutRes(R.layout.prescription_education_dialog
            ) { v ->
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                val tvFinish = v.findViewById<TextView>(R.id.tv_next)
                tvTitle.text = "服药方式"
                tvFinish.setOnClickListener {
                    mMedicationModeOptions.returnData()
                    mMedicationModeOptions.dismiss()
                }
                tvCancel.setOnClickListener { mMedicationModeOptions.dismiss() }
            }.isDialog(false).setOutSideCancelable(true).build<String>()

        mMedicationModeOptions =options
        options.setNPicker(mMedicationMethodTimeDataList, mMedicationMethodDataList,null)

    }

    /**
     * Confirm is enabled only when frequency, dose per time, dose unit, medication time and
     * medication method are all non-empty.
     */
    fun checkEnsureStatus() {
        mBinding.apply {
            tvEnsure.isEnabled = !mFrequencyText.isNullOrEmpty() && !mDosePerTime.isNullOrEmpty()&&
                    !mDoseUnit.isNullOrEmpty() &&!mMedicationMethodTime.isNullOrEmpty() &&
                    !mMedicationMethod.isNullOrEmpty()
        }
    }

    /**
     * Enables the given view only when both dose unit and dose per time are non-empty.
     */
    fun checkDoseEnsureStatus(textView: TextView) {
        textView.isEnabled = !mDoseUnit.isNullOrEmpty() && !mDosePerTime.isNullOrEmpty()
    }

    /**
     * 剂量单位数组
     * */
    fun addDoseUnitList(): ArrayList<DoseUnitData> {
        // The list is fixed, and the entry whose name equals mDoseUnit starts checked. For
        // example, a unit of "克" checks that chip.
        val unitList = ArrayList<DoseUnitData>()
        val stringArray = listOf<String>("片","粒","包","支","颗","滴","毫升","升","克","毫克","喷","贴","丸","微克(μg)","纳克(ng)")
        for(index in stringArray.indices){
            val bean = DoseUnitData()
            bean.name = stringArray[index]
            bean.hasChecked = stringArray[index] == mDoseUnit
            unitList.add(bean)
        }
        return unitList
    }

}
