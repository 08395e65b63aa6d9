/*
 * Shows one prescription's details, loaded by the id that arrives in the router bundle. initView
 * reads the id, sets the title and retry hook, and binds two adapters to mDiseaseList and
 * mPrescriptionDrugs. initData then asks PrescriptionViewModel for the detail and, when data
 * arrives, fills the header views, toggles optional rows, sets the status icon and refills both
 * lists in place. The loaded PrescriptionDetail is kept in mPrescriptionDetail, which the click
 * handlers in initListener read to open the template editor or the original prescription image.
 */
package doctor.electronic.prescription.ui.prescription

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.LinearItemDecoration
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.loader.displayImage
import com.brivonex.image.ui.CheckImgPop
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionDetail
import doctor.electronic.prescription.data.PrescriptionStatusEnum
import doctor.electronic.prescription.data.SicknessListItemData
import doctor.electronic.prescription.databinding.WesternPrescriptionDetailBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription_export.data.DrugDetailData
import kotlin.jvm.JvmField

@Route(path = "/prescription/WesternPrescriptionDetail", extras = 100)
class WesternPrescriptionDetail : BaseBindingTitleActivity<WesternPrescriptionDetailBinding>() {
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * Prescription id read in initView; passed unchanged to getPrescriptionDetail on every load
     * and retry.
     */
    var mId: String? = null
    lateinit var mViewModel: PrescriptionViewModel
    lateinit var mDrugSelectAdapter: DrugSelectAdapter
    /**
     * Backing list shared with mDrugSelectAdapter: initData clears and refills this same instance
     * rather than replacing it, as it does with mDiseaseList.
     */
    val mPrescriptionDrugs = ArrayList<DrugDetailData>()
    lateinit var mDiseaseSelectAdapter: DiseaseSelectAdapter
    val mDiseaseList = ArrayList<SicknessListItemData>()

    /**
     * Null until a load delivers data; while null, the template button does nothing and the image
     * button shows a toast.
     */
    var mPrescriptionDetail: PrescriptionDetail? = null

    override fun initView() {
        mId = extras?.getString("BUNDLE_PRESCRIPTION_ID")

        if (mId.isNullOrEmpty()) {
            showToast("\u5904\u65b9\u5355ID\u6709\u8bef")
            finish()
        }

        baseRootDelegate.apply {
            titleBar?.setTitle("\u897f\u836f\u5904\u65b9\u7b3a")
            setNetRetryClick {
                showLoading()

                // Qualified to name the activity's initData from inside the delegate's apply
                // block; it requests the detail again after showing the loading state.
                this@WesternPrescriptionDetail.initData()
            }
        }

        val flexboxLayoutManager = FlexboxLayoutManager(this)
        mBinding.rvSelDisease.layoutManager = flexboxLayoutManager
        // WRAP lets disease chips flow onto further lines instead of staying in one row.
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP

        mDiseaseSelectAdapter = DiseaseSelectAdapter(R.layout.prescription_item_disease_select, mDiseaseList)
        mBinding.rvSelDisease.adapter = mDiseaseSelectAdapter


        mDrugSelectAdapter = DrugSelectAdapter(R.layout.prescription_item_selecte_drug, mPrescriptionDrugs)
        // Divider between drug rows in C_EEEEEE, inset by 10 on both sides.
        mBinding.rvDrug.addItemDecoration(
            LinearItemDecoration(this, 3, getColors(R.color.C_EEEEEE)).apply {
                this.leftMargin = 10
                this.rightMargin = 10
            })
        mBinding.rvDrug.adapter = mDrugSelectAdapter
    }

    override fun initViewModel() {
        // Scoped to this activity, so the ViewModel survives configuration changes; it must be set
        // before initData touches the lateinit field.
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The three lambdas given to handleResponse show the content layout, bind the returned
        // detail, and show the error layout with the response status.
        mViewModel.getPrescriptionDetail(mId).observe(this, {
            it.handleResponse({
                baseRootDelegate.showContent()
            }, {
                it.data?.run {
                    mPrescriptionDetail = this

                    //到院
                    mBinding.tvHospital.text = internetHospitalName
                    //处方编号
                    mBinding.tvPrescriptionId.text = "\u5904\u65b9\u7f16\u53f7\uff1a${id}"
                    //处方开具时间
                    mBinding.tvPrescriptionDate.text = getTimeStr()
                    //患者姓名
                    if (!patientTrueName.isNullOrEmpty()) {
                        // A null or empty value hides the row, so a label never appears with
                        // nothing after it; sex and age below follow the same rule.
                        mBinding.tvPatientName.visible()
                        mBinding.tvPatientName.text = "\u59d3\u540d\uff1a${patientTrueName}"
                    } else {
                        mBinding.tvPatientName.gone()
                    }
                    //患者姓别
                    if (!patientSex.isNullOrEmpty()) {
                        mBinding.tvPatientSex.visible()
                        mBinding.tvPatientSex.text = "\u6027\u522b\uff1a${patientSex}"
                    } else {
                        mBinding.tvPatientSex.gone()
                    }
                    //患者年龄
                    if (!patientNewAge.isNullOrEmpty()) {
                        mBinding.tvPatientAge.visible()
                        mBinding.tvPatientAge.text = "\u5e74\u9f84\uff1a${patientNewAge}"
                    } else {
                        mBinding.tvPatientAge.gone()
                    }
                    //科室
                    mBinding.tvDepartment.text = "\u79d1\u5ba4\uff1a${departmentName}"
                    //主诉
                    mBinding.tvComplaint.text = patientComplaint
                    //医师嘱托
                    if (!medicalAdvice.isNullOrEmpty()) {
                        // Label and text are shown or hidden together, as are the auditor label
                        // and signature below.
                        mBinding.tvAdviceTip.visible()
                        mBinding.tvAdvice.visible()
                        mBinding.tvAdvice.text = medicalAdvice
                    } else {
                        mBinding.tvAdviceTip.gone()
                        mBinding.tvAdvice.gone()
                    }
                    //医师签名
                    mBinding.ivDoctorName.displayImage(doctorSignImageUrl)

                    //审核医师签名
                    if (!auditUserSignImageUrl.isNullOrEmpty()) {
                        mBinding.tvCheckerName.visible()
                        mBinding.ivCheckerName.visible()
                        mBinding.ivCheckerName.displayImage(auditUserSignImageUrl)
                    } else {
                        mBinding.tvCheckerName.gone()
                        mBinding.ivCheckerName.gone()
                    }

                    //有效期
                    mBinding.tvPeriodValidity.text = getPeriodValidityTimeStr()

                    //处方单状态
                    updateRightIcon(prescriptionNewStatus)

                    // Reset to hidden first because initData can run again on retry; without this,
                    // a row shown for an earlier refused status would stay visible.
                    mBinding.llStatus.gone()

                    if (prescriptionNewStatus == PrescriptionStatusEnum.AUDIT_REFUSED.toString()) {
                        mBinding.llStatus.visible()

                        // Tapping shows the refusal reason; an empty reason makes the tap do
                        // nothing.
                        mBinding.llStatus.clickDelay {
                            showCheckFailDialog(auditReason)
                        }
                    }


                    //疾病
                    mDiseaseList.clear()

                    // A null or empty result leaves mDiseaseList empty, so the adapter shows no
                    // chips; the drug list below follows the same rule.
                    getDiseaseNameList(true)?.let {
                        if (it.isNotEmpty()) {
                            mDiseaseList.addAll(it)
                        }
                    }

                    // Hands the adapter the same list it already holds, so the refilled contents
                    // are shown.
                    mDiseaseSelectAdapter.setNewData(mDiseaseList)

                    //药品列表
                    mPrescriptionDrugs.clear()

                    getDrugList(true)?.let {
                        if (it.isNotEmpty()) {
                            mPrescriptionDrugs.addAll(it)
                        }
                    }

                    mDrugSelectAdapter.setNewData(mPrescriptionDrugs)
                }
            }) {
                baseRootDelegate.showError(it.status)
            }
        })
    }

    /**
     * 更新状态图标
     *
     */
    fun updateRightIcon(status: String?) {
        // Hidden first so that a status with no icon clears any icon left from an earlier load.
        mBinding.ivStatusIcon.gone()

        // Compares against each enum constant's toString(); INIT and WAITING_AUDIT share one icon.
        // Example: a null status, or one matching no branch, yields null and the icon stays
        // hidden.
        val imageRes = when (status) {
            PrescriptionStatusEnum.INIT.toString(), PrescriptionStatusEnum.WAITING_AUDIT.toString() -> R.mipmap.prescription_status_under_review
            PrescriptionStatusEnum.AUDIT_REFUSED.toString() -> R.mipmap.prescription_status_no_pass
            PrescriptionStatusEnum.EFFECTIVE.toString() -> R.mipmap.prescription_status_sucess
            PrescriptionStatusEnum.INVALID.toString() -> R.mipmap.prescription_status_failure
            else -> null
        }

        imageRes?.let {
            mBinding.ivStatusIcon.visible()
            mBinding.ivStatusIcon.setImageResource(imageRes)
        }
    }

    fun showCheckFailDialog(auditReason: String?) {
        if (auditReason.isNullOrEmpty()) {
            return
        }

        // The dialog spans 80% of the screen width; its content appends the reason after a line
        // break, and its only button dismisses it.
        CommDialog.Builder(this)
            .setScreenWidthP(0.8f)
            .setTitle("\u6e29\u99a8\u63d0\u793a")
            .setContent("\u60a8\u5f00\u5177\u7684\u5904\u65b9\u5ba1\u6838\u4e0d\u901a\u8fc7\uff0c\u539f\u56e0\u5982\u4e0b\uff1a\n$auditReason")
            .setPositiveButton("\u6211\u77e5\u9053\u4e86") {
                it.dismiss()
            }.show()
    }

    override fun initListener() {
        // Needs a loaded detail; a FREE_MEDICINE_CONSULT source is refused with a toast, while any
        // other source opens the template editor with the disease names and drug list.
        mBinding.tvSetTemplate.clickDelay {
            mPrescriptionDetail?.let { detail ->
                if (detail.source == "FREE_MEDICINE_CONSULT") {
                    showToast("\u4e0d\u53ef\u8bbe\u4e3a\u6a21\u677f")
                } else {
                    // Passed under router_bundle, the same key this screen's own extras are read
                    // from.
                    val bundle = Bundle()
                    bundle.putString("BUNDLE_DISEASE_NAMES", detail.getDiseaseNameStr())
                    bundle.putSerializable("BUNDLE_DRUG_LIST", detail.getDrugList(true))

                    ARouter.getInstance().build("/prescription/TemplateEditActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }
            }

        }

        mBinding.tvCheckPre.clickDelay {
            if (mPrescriptionDetail?.prescriptionImageUrl.isNullOrEmpty()) {
                showToast("\u539f\u59cb\u5904\u65b9\u4e3a\u7a7a\uff0c\u6682\u65f6\u65e0\u6cd5\u67e5\u770b")
            } else {
                // Reached only when the URL is non-empty, so the !! holds; the viewer opens on its
                // single image at index 0.
                val urlList = arrayListOf(mPrescriptionDetail?.prescriptionImageUrl!!)
                CheckImgPop(this, urlList, 0).showPopupWindow()
            }
        }
    }

    /**
     * Returns true; the showLoading, showContent, showError and setNetRetryClick calls above work
     * with the base's network layout.
     */
    override fun supportNetLayout(): Boolean {
        return true
    }
}
