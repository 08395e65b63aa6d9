/*
 * Runs the screen for creating or editing a prescription template, which holds a name, a drug list
 * and diagnosis labels. initView reads the router extras into mTemplateListData and mTemplateId,
 * sets up the title bar and adapters, and draws the screen; initData then, in edit mode, loads the
 * stored template and replaces mTemplateListData. The diagnosis picker (1001), the drug list
 * (1002) and the drug-use screen (REQUEST_CODE_EDIT_DRUG_USE) return through onActivityResult,
 * which changes mDiseaseList or templateDrugs, sets mHasChanged and refreshes the views.
 * mHasChanged decides whether leaving asks for confirmation, and addTemplateData turns the disease
 * list into labels and sends the whole template.
 */
package doctor.electronic.prescription.ui.template.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.enabled
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.unEnabled
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.keyboard.KeyboardUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.DiagnosticLabel
import doctor.electronic.prescription.data.SicknessListItemData
import doctor.electronic.prescription.data.TemplateListData
import doctor.electronic.prescription.databinding.PrescriptionTemplateEditActivityBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription.ui.prescription.DiseaseSelectAdapter
import doctor.electronic.prescription_export.data.DrugDetailData

/**
@describe :保存模版数据
 */
@Route(path = "/prescription/TemplateEditActivity", extras = 100)
class TemplateEditActivity : BaseBindingTitleActivity<PrescriptionTemplateEditActivityBinding>() {
    /**
     * Filled from the launching intent's "router_bundle" Parcelable extra by the ARouter injector
     * for this activity.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    lateinit var mViewModel: PrescriptionViewModel
    lateinit var mAdapter: TemplateEditAdapter
    /**
     * Holds the template being edited; findTemplateById swaps in the server copy, so other code
     * must read the field each time rather than keep a reference.
     */
    var mTemplateListData: TemplateListData = TemplateListData()
    lateinit var mDiseaseSelectAdapter: DiseaseSelectAdapter
    /**
     * Backing list of DiseaseSelectAdapter; when not empty it ends with an extra placeholder entry
     * built with empty name and code, which the click handler treats as the "add diagnosis" item.
     */
    val mDiseaseList: ArrayList<SicknessListItemData> = arrayListOf()
    /**
     * Set by drug, diagnosis and name edits; showSaveDialog only asks for confirmation when it is
     * true.
     */
    var mHasChanged: Boolean = false
    /**
     * Empty means create mode; a value from "BUNDLE_TEMPLATE_TAG_ID" switches to edit mode,
     * enabling the delete action and the server load.
     */
    var mTemplateId: String = ""

    companion object {
        /**
         * Request code for DrugUseActivity; the diagnosis picker and drug list use the literals
         * 1001 and 1002.
         */
        const val REQUEST_CODE_EDIT_DRUG_USE = 100002
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        // Must run first, because the title text and the delete action depend on mTemplateId being
        // set from the extras.
        initExtrasData()
        baseRootDelegate.getTitleBar()?.let {
            it.setTitle("创建模板")
            if (mTemplateId.isNotEmpty()) {
                it.rightView.setTextColor(getColors(R.color.C_423BB8))
                it.setRightTitle("删除")
                it.setTitle("编辑模板")
            }
            it.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View) {
                    // The title bar's back arrow goes through the same exit check as the system
                    // back key.
                    showSaveDialog()
                }

                override fun onRightClick(v: View) {
                    showDeleteDialog()
                }
            })
        }
        initUIView()
        refreshUIView()
    }

    /**
     * Copies the optional drug list, disease names and template id from the extras; each key is
     * independent, and a missing one leaves its field at the default.
     */
    fun initExtrasData() {
        extras?.let {
            it.getSerializable("BUNDLE_DRUG_LIST")
                    ?.apply {
                        // Unchecked cast; the passed list object itself becomes the template's
                        // drug list, so later edits change that same list.
                        mTemplateListData.templateDrugs = this as ArrayList<DrugDetailData>
                    }
        }
        extras?.apply {
            getString("BUNDLE_DISEASE_NAMES")
                    ?.apply {
                        // Keeps the name within the 30-character counter, e.g. a 45-character
                        // names string keeps only its first 30 characters.
                        if (this.length > 30) {
                            mTemplateListData.templateName = this.substring(0, 30)
                        } else {
                            mTemplateListData.templateName = this
                        }
                    }
        }
        extras?.apply {
            getString("BUNDLE_TEMPLATE_TAG_ID")
                    ?.apply {
                        mTemplateId = this
                    }
        }
        refreshTemplateName()
    }

    fun initUIView() {
        // Requires templateDrugs to be non-null at this point; the !! throws otherwise.
        mAdapter = TemplateEditAdapter(R.layout.prescription_template_drug_item, mTemplateListData.templateDrugs!!)
        mBinding.rvList.adapter = mAdapter
        val flexBoxLayoutManager = FlexboxLayoutManager(this)
        mBinding.rvSelDisease.layoutManager = flexBoxLayoutManager
        // Wrapping lets the diagnosis chips flow onto extra rows instead of one long line.
        flexBoxLayoutManager.flexWrap = FlexWrap.WRAP
        mDiseaseSelectAdapter = DiseaseSelectAdapter(R.layout.prescription_item_disease_select, mDiseaseList)
        mBinding.rvSelDisease.adapter = mDiseaseSelectAdapter
    }

    fun refreshUIView() {
        refreshDrugsList()
        refreshDiseaseList()
        refreshTemplateName()
        getSaveBtnStatus()
    }

    /**
     * Switches between the drug list and the empty default page, and limits how many drugs can be
     * added.
     */
    fun refreshDrugsList() {
        var size = 0
        if (!mTemplateListData.templateDrugs.isNullOrEmpty()) {//药品列表
            mBinding.llList.visible()
            mBinding.llDefaultPage.gone()
            size = mTemplateListData.templateDrugs?.size!!
            // The add button hides once five or more drugs are present: 4 drugs keep it visible, 5
            // hide it.
            if (size > 4) {
                mBinding.tvAdd.gone()
            } else {
                mBinding.tvAdd.visible()
            }
        } else {
            mBinding.llList.gone()
            mBinding.tvAdd.gone()
            mBinding.llDefaultPage.visible()
        }
        // Rebinds the adapter to the current list object, which is needed after findTemplateById
        // replaces mTemplateListData.
        mAdapter.setList(mTemplateListData.templateDrugs)
    }

    fun refreshDiseaseList() {
        if (!mDiseaseList.isNullOrEmpty()) {
            mBinding.rvSelDisease.visible()
            mBinding.llAddDisease.gone()
        } else { //诊断结果
            mBinding.rvSelDisease.gone()
            mBinding.llAddDisease.visible()
        }
        mDiseaseSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Enables save only with a non-empty name, a drug list that is null or non-empty, and at least
     * one disease entry; the save click then rejects a null or empty drug list separately.
     */
    fun getSaveBtnStatus() {
        val name: String = mBinding.etEdit.text.toString()//模版名称
        if (name.isNotEmpty() && (mTemplateListData.templateDrugs == null || mTemplateListData.templateDrugs!!.isNotEmpty()) && mDiseaseList.isNotEmpty()) {
            mBinding.tvSave.enabled()
        } else {
            mBinding.tvSave.unEnabled()
        }
    }

    fun refreshTemplateName() {
        mBinding.etEdit.setText(mTemplateListData.templateName)
        // Counter text is the length over the 30-character limit, e.g. "12/30".
        mBinding.tvNumber.text = "${mBinding.etEdit.text.toString().length}/30"
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initData() {
        findTemplateById()
    }

    /**
     * Does nothing in create mode; in edit mode it rebuilds the disease list from the loaded
     * labels and appends the placeholder only when at least one label was added.
     */
    fun findTemplateById() {
        if (mTemplateId.isNotEmpty()) {
            showLoadingDialog()
            mViewModel.findTemplateById(mTemplateId)
                    .observe(this) {
                        it!!.handleResponse({
                            dismissLoadingDialog()
                        }, {
                            it.data?.apply {
                                mTemplateListData = this
                                // Clearing first prevents duplicate chips if the observer delivers
                                // again.
                                if (mDiseaseList.isNotEmpty()) {//更新诊断结果
                                    mDiseaseList.clear()
                                }
                                remakeDiagnosticLabelList()
                                if (mDiseaseList.isNotEmpty()) {
                                    mDiseaseList.add(SicknessListItemData("", "", false, false, true))
                                }
                                refreshUIView()
                                // Right after loading, the field text equals templateName, so this
                                // just hides the error without a network call.
                                checkTemplateName()
                            }
                        }, {
                            XLog.d("ppp======${it.errorMessage}")
                        })
                    }
        }
    }

    /**
     * Adds one selected entry per label with a non-empty diagnosticLabel; null or empty labels are
     * skipped, and the code is asserted non-null.
     */
    fun remakeDiagnosticLabelList() {
        mTemplateListData.diagnosticLabelList?.apply {
            forEach { label ->
                label?.diagnosticLabel.isNullOrEmpty().let {
                    if (!it) {
                        mDiseaseList.add(SicknessListItemData(label?.diagnosticLabel!!, label?.diagnosticLabelCode!!, false, true, false))
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {
        // Validation order: name first, then drugs; only when both pass is the template sent.
        mBinding.tvSave.clickDelay {
            if (mBinding.etEdit.text.toString().isEmpty()) {
                showToast("请输入模板名称")
                return@clickDelay
            }
            if (mTemplateListData.templateDrugs.isNullOrEmpty()) {
                showToast("请添加药品")
                return@clickDelay
            }
            addTemplateData()//保存
        }
        mBinding.llAddDisease.clickDelay {
            ARouter.getInstance().build("/prescription/DiagnosticResultListActivity")
                    .navigation(this@TemplateEditActivity, 1001)
        }
        // With one entry or none nothing happens; tapping the last entry, the placeholder, opens
        // the picker, and tapping any other chip removes it.
        mDiseaseSelectAdapter.setOnItemClickListener { adapter, view, position ->//更多诊断
            if (mDiseaseList.isNullOrEmpty() || mDiseaseList.size <= 1) {
            } else {
                if (position == mDiseaseList.size - 1) {//添加诊断
                    // Copies every entry except the last, e.g. [A, B, placeholder] sends [A, B] as
                    // the current selection.
                    var index = 0
                    val bundleData = Bundle().apply {
                        val diagnosticResultList = arrayListOf<SicknessListItemData>()
                        mDiseaseList.forEach {
                            if (index != mDiseaseList.lastIndex) {//可以更多诊断
                                diagnosticResultList.add(it)
                            }
                            index++
                        }
                        putSerializable("bundle_disease_list", diagnosticResultList)
                    }
                    ARouter.getInstance().build("/prescription/DiagnosticResultListActivity")
                            .withBundle("router_bundle", bundleData)
                            .navigation(this@TemplateEditActivity, 1001)
                } else {
                    mDiseaseList.removeAt(position)
                    // If only the placeholder is left, e.g. [B, placeholder] after tapping B, the
                    // list is emptied so the add-diagnosis row shows again.
                    if (mDiseaseList.size == 1 && mDiseaseList[0].isAdd) {
                        mDiseaseList.clear()
                    }
                    refreshDiseaseList()
                    getSaveBtnStatus()
                }
            }
        }
        mBinding.tvAdd.clickDelay {
            gotoDrugsList()
        }
        mBinding.llDefaultPage.clickDelay {
            gotoDrugsList()
        }
        // Opens the drug-use screen with the drug's id, its position and the full item; the edited
        // drug comes back under REQUEST_CODE_EDIT_DRUG_USE.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mTemplateListData.templateDrugs!![position]
            val bundle = Bundle()
            bundle.putLong("bundle_drug_id", itemData.drugId)
            bundle.putInt("bundle_adapter_position", position)
            bundle.putSerializable("bundle_drug_detail_data", itemData)
            ARouter.getInstance().build("/prescription/DrugUseActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation(this@TemplateEditActivity, REQUEST_CODE_EDIT_DRUG_USE)
        }
        mAdapter.addChildClickViewIds(R.id.iv_delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mTemplateListData.templateDrugs?.removeAt(position)
            mAdapter.notifyDataSetChanged()
            refreshDrugsList()
            mHasChanged = true
        }
        mBinding.etEdit.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                mBinding.tvNumber.text = "${s.toString().length}/30"
                // A name error from checkTemplateName is hidden as soon as the text is edited
                // again.
                mBinding.tvError.gone()//重新命名后隐藏提示
                // afterTextChanged also fires for programmatic setText, so text equal to the
                // template name does not count as a change.
                if (s.toString() != mTemplateListData.templateName) {
                    mHasChanged = true
                }
                getSaveBtnStatus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        KeyboardUtil.registerSoftInputChangedListener(this) {//键盘收起监听
            // A keyboard height of zero or less means it was closed; only then is a non-blank name
            // checked on the server.
            if (it <= 0) {
                val editTxt = getTrimText(mBinding.etEdit)
                editTxt?.apply {
                    if (editTxt.isNotEmpty()) {
                        checkTemplateName()
                    }
                }
            }
        }
    }

    //检测返回键
    override fun onBackPressed() {
        showSaveDialog()
    }

    /**
     * Skips the server check when the field is empty or still equals the stored templateName;
     * otherwise the reply's "templateNameCheck" boolean decides whether tvError is shown.
     */
    fun checkTemplateName() {
        if (mBinding.etEdit.text.isNullOrEmpty() || mBinding.etEdit.text.toString() == mTemplateListData.templateName) {
            mBinding.tvError.gone()
        } else {
            mViewModel.templateNameCheck(mBinding.etEdit.text.toString())
                    .observe(this@TemplateEditActivity) {
                        it!!.handleResponse({
                        }, {
                            it.data?.apply {
                                // Assumes the reply data is a map holding a Boolean under
                                // "templateNameCheck"; the cast throws for any other shape.
                                val isSuccess = (this as Map<*, *>)["templateNameCheck"] as Boolean
                                if (isSuccess) {
                                    mBinding.tvError.gone()
                                } else {
                                    mBinding.tvError.visible()
                                }
                            }
                        })
                    }

        }
    }

    fun gotoDrugsList() { //跳转到选药页面
        // The supplier of the first drug, or of a fresh DrugDetailData when the list is empty,
        // goes to the drug list; refreshDrugList clears the list if a drug from another supplier
        // comes back.
        var itemData = DrugDetailData()
        if (!mTemplateListData.templateDrugs.isNullOrEmpty()) {
            itemData = mTemplateListData.templateDrugs!![0]
        }
        val bundle = Bundle().apply {
            putString("bundle_drug_supplier", itemData.supplier)
        }
        ARouter.getInstance().build("/prescription/DrugListActivity")
                .withBundle("router_bundle", bundle)
                .navigation(this@TemplateEditActivity, 1002)
    }

    private fun showDeleteDialog() {
        CommDialog.Builder(this)
                .setScreenWidthP(0.8f)
                .setTitle(getString(R.string.prescription_tip_title))
                .setContent(getString(R.string.prescription_template_delete_tip_content))
                .setNegativeButton(getStrings(R.string.comm_cancel)) {
                    it.dismiss()
                }
                .setPositiveTextColor(resources.getColor(R.color.C_423BB8))
                .setPositiveButton(getStrings(R.string.common_confirm)) {
                    it.dismiss()
                    deleteTemplateData()
                }.show()
    }

    /**
     * In create mode with no name and no drugs it closes at once; otherwise it asks for
     * confirmation only when mHasChanged is set.
     */
    private fun showSaveDialog() {
        if (mTemplateId.isEmpty()) {
            if (mBinding.etEdit.text.isNullOrEmpty() && mTemplateListData.templateDrugs.isNullOrEmpty()) {
                finish()
                return
            }
        }
        if (mHasChanged) {
            CommDialog.Builder(this)
                    .setScreenWidthP(0.8f)
                    .setTitle(getString(R.string.prescription_tip_title))
                    .setContent(getString(R.string.prescription_template_save_tip_content))
                    .setNegativeButton(getStrings(R.string.comm_cancel)) {
                        it.dismiss()
                    }
                    .setPositiveTextColor(resources.getColor(R.color.C_423BB8))
                    .setPositiveButton(getString(R.string.prescription_template_save_cancel)) {
                        it.dismiss()
                        finish()
                    }.show()
        } else {
            finish()
        }
    }

    fun deleteTemplateData() {
        showLoadingDialog()
        // The server takes a list of ids; if the template has no id, an empty list is sent.
        val templateIdList = arrayListOf<String>()
        mTemplateListData.id?.apply {
            templateIdList.add(this)
        }
        mViewModel.removeTemplates(templateIdList)
                .observe(this@TemplateEditActivity) {
                    it!!.handleResponse({
                        dismissLoadingDialog()
                    }, {
                        showToast("删除成功")
                        // Finishing waits 1200 ms after the success toast.
                        mBinding.tvSave.postDelayed({
                            finish()
                        }, 1200)
                    })
                }
    }

    fun addTemplateData() {
        showLoadingDialog()
        val diagnosticLabelList: ArrayList<DiagnosticLabel> = ArrayList<DiagnosticLabel>()
        // Placeholder entries (isAdd) are left out, so only real diagnoses become labels.
        for (sicknessListItemData in mDiseaseList) {
            if (!sicknessListItemData.isAdd) {
                diagnosticLabelList.add(DiagnosticLabel(sicknessListItemData.name, sicknessListItemData.code))
            }
        }
        mTemplateListData.diagnosticLabelList = diagnosticLabelList
        // The name is read from the field at send time, so later edits after loading are included.
        mTemplateListData.templateName = mBinding.etEdit.text.toString()

        mViewModel.createTemplate(mTemplateListData)
                .observe(this@TemplateEditActivity) {
                    it!!.handleResponse({
                        dismissLoadingDialog()
                    }, {
                        showToast("保存成功")
                        mBinding.tvSave.postDelayed({
                            finish()
                        }, 1200)
                    })
                }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the current drugs and diagnoses stay as they
        // are.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {//刷新诊断
                    // The picker result replaces the whole list. The placeholder is re-appended
                    // only when the returned list is not empty.
                    mDiseaseList.clear()
                    data?.apply {
                        val dieaseList = getSerializableExtra("bundle_disease_list")
                        dieaseList?.apply {
                            if ((this as ArrayList<SicknessListItemData>).isNotEmpty()) {
                                mDiseaseList.addAll(this)
                            }
                        }
                    }
                    if (mDiseaseList.isNotEmpty()) {
                        mDiseaseList.add(SicknessListItemData("", "", false, false, true))
                    }
                    refreshDiseaseList()
                    getSaveBtnStatus()
                    mHasChanged = true
                }
                1002 -> { //刷新药品列表
                    val newAddDrug = data?.getSerializableExtra("bundle_drug_detail_data") as DrugDetailData
                    // New drugs from the drug list are merged with quantity summing.
                    refreshDrugList(newAddDrug, true)
                }
                REQUEST_CODE_EDIT_DRUG_USE -> { //返回需要保存修改数据回调
                    val newEditData = data?.getSerializableExtra("bundle_drug_detail_data") as DrugDetailData
                    // Edited drugs replace their entry without summing quantities.
                    refreshDrugList(newEditData, false)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshDrugList(newDrugModel: DrugDetailData, needChangeQuantity: Boolean) {
        mHasChanged = true
        if (!mTemplateListData.templateDrugs.isNullOrEmpty()) {
            if (mTemplateListData.templateDrugs!![0].supplier != newDrugModel.supplier) {//厂家有改变清空之前数据
                mTemplateListData.templateDrugs!!.clear()
            }
        }
        // Defaults to the end of the list, so a drug not yet present is appended.
        var position: Int? = mTemplateListData.templateDrugs?.size
        for (drug in mTemplateListData.templateDrugs ?: arrayListOf()) {
            if (drug.drugId == newDrugModel.drugId) {
                if (needChangeQuantity) { //数量需要累加
                    // Example: the list holds drug X with quantity 2 and X is added with quantity
                    // 1; the stored X becomes quantity 3 at its old index.
                    newDrugModel.quantity = newDrugModel.quantity.plus(drug.quantity)
                }
                position = mTemplateListData.templateDrugs?.indexOf(drug)
                mTemplateListData.templateDrugs?.remove(drug)
                break
            }
        }
        if (position != null) {
            mTemplateListData.templateDrugs?.add(position!!, newDrugModel)
        } else {
            mTemplateListData.templateDrugs?.add(newDrugModel)
        }
        mAdapter.notifyDataSetChanged()
        refreshDrugsList()
        getSaveBtnStatus()
    }
}
