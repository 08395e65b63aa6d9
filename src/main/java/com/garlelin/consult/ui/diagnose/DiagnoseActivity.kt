/*
 * Shows a patient's first-visit diagnosis details, as a full confirmation view or a simple view,
 * using parameters taken from the injected router bundle. initView reads those parameters and sets
 * which sections are visible, and initData asks ConsultViewModel for the diagnosis and fills the
 * text fields and picture list. mImgList is the list behind mImgAdapter, so pictures are added to
 * that list and then the adapter is refreshed. The next button closes the screen, and when the
 * prescription flag is set it first posts an EventBus string.
 */
package com.garlelin.consult.ui.diagnose

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlelin.consult.R
import com.garlelin.consult.databinding.ConsultDiagnoseActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.commres.recyclerview.DividerItemDecoration
import com.brivonex.image.data.UploadData
import com.brivonex.image.ui.ImgAdapter
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField

/**
 * 图文问诊 - 确认初诊信息
 */
@Route(path = "/consult/DiagnoseActivity", extras = 100)
class DiagnoseActivity : BaseBindingTitleActivity<ConsultDiagnoseActivityBinding>() {

    /**
     * Assigned in initViewModel, and initData uses it, so initViewModel must run before initData.
     */
    lateinit var mViewModel: ConsultViewModel

    /**
     * Set by the autowired injector from the intent extra "router_bundle". It stays null when that
     * extra is missing.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    /**
     * "INTACT_TYPE" shows the patient, diagnosis, hospital and time rows and the disclaimer, while
     * "SIMPLE_TYPE" hides them. Any other value leaves the layout defaults.
     */
    var mShowType: String? = null

    var mSource: String? = null

    var mBusinessId: String? = null

    // 是否在确认初诊信息后直接打开处方页面
    var mNeedToOpenPrescription = false

    /**
     * 不使用网络状态布局
     */
    override fun supportNetLayout() = false
    override fun initView() {
        initImmersionBar(false)
        baseRootDelegate.titleBar?.gone()
        // Each retry calls initData again, which creates a new LiveData and attaches a new
        // observer.
        baseRootDelegate.setNetRetryClick {
            initData()
        }
        mBinding.tvRemark.gone()
        // With no bundle, all three parameters stay null, so the check below calls finish.
        extras?.let {
            mShowType = it.getString("DIAGNOSE_SHOW_TYPE")
            mBusinessId = it.getString("BUSINESS_ID")
            mSource = it.getString("CONSULT_TYPE")
            mNeedToOpenPrescription = it.getBoolean("JUST_GO_TO_OPEN_PRESCRIPTION", false)
        }
        if (mBusinessId.isNullOrEmpty() || mSource.isNullOrEmpty() || mShowType.isNullOrEmpty()) {
            finish()
        }
        // 完整的初诊信息
        if (mShowType == "INTACT_TYPE") {
            mBinding.tvTitle.text = "确认初诊信息"
            mBinding.tvPatientTitle.visible()
            mBinding.tvPatientInfo.visible()
            mBinding.tvDiagnose.visible()
            mBinding.llHospitalName.visible()
            mBinding.llTime.visible()
            initRemark(mBinding.tvRemark)
        } else if (mShowType == "SIMPLE_TYPE") {
            mBinding.tvPatientTitle.gone()
            mBinding.tvPatientInfo.gone()
            mBinding.tvDiagnose.gone()
            mBinding.llHospitalName.gone()
            mBinding.llTime.gone()
            mBinding.tvTitle.text = "初诊信息"
        }
        // This runs after the show-type branch, so the confirmation title replaces "初诊信息" even in
        // SIMPLE_TYPE.
        if (mNeedToOpenPrescription) {
            mBinding.tvTitle.text = "确认初诊信息"
        }
        // initListener uses mImgAdapter, so this assignment must happen before initListener runs.
        mImgAdapter = ImgAdapter(R.layout.image_rv_img_item, mImgList)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvImg.layoutManager = linearLayoutManager
        mBinding.rvImg.addItemDecoration(DividerItemDecoration(this, 1, 30, getColors(R.color.C_FFFFFF)))
        mBinding.rvImg.adapter = mImgAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this)[ConsultViewModel::class.java]
    }

    override fun initListener() {
        // 下一步
        mBinding.tvNext.clickDelay {
            // 如果是在确认初诊信息后直接打开处方页面
            if (mNeedToOpenPrescription) {
                // Any subscriber listening for this exact string receives it before the screen
                // closes. The screen closes whether or not the flag is set.
                EventBus.getDefault().post("JUST_GO_TO_OPEN_PRESCRIPTION")
            }
            finish()
        }
        mImgAdapter.setOnItemClickListener { _, view, position ->
            // 显示图片
            mImgAdapter.showBigImg(this, mImgList[position])
        }
    }

    /**
     * Created in initView with mImgList as its data.
     */
    lateinit var mImgAdapter: ImgAdapter

    val mImgList = ArrayList<UploadData>()

    /**
     * 初始化免责声明
     */
    fun initRemark(tvRemark: TextView) {
        tvRemark.visible()
        val remark = "*互联网医疗仅适用于常见病、慢性病复诊，申请开具处方前，请确认患者在实体医疗机构的初诊信息"
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(remark)
        // The two spans cover the whole text without overlapping: index 0 (the asterisk) is red,
        // and indexes 1 to the end are gray.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(getColors(R.color.C_FF0000)), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(getColors(R.color.C_666666)), 1, remark.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvRemark.movementMethod = LinkMovementMethod.getInstance()
        tvRemark.text = spannableStringBuilder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Returns without making a request if any parameter is missing, so the view model is never
        // called with a null id or source.
        if (mBusinessId.isNullOrEmpty() || mSource.isNullOrEmpty() || mShowType.isNullOrEmpty()) {
            return
        }
        val liveData = mViewModel.getInitialDiagnosis(mBusinessId, mSource)
        liveData.observe(this) {
            // The first callback shows the content layout, and the third callback finishes the
            // activity.
            it.handleResponse({
                baseRootDelegate.showContent()
            }, {
                it.data?.let { data ->
                    mBinding.tvPatientInfo.text = data.patientInfo
                    // A null or empty hospital name is shown as "无". The same rule applies to the
                    // visit time below.
                    if (data.organizationName.isNullOrEmpty()) {
                        mBinding.tvHospital.text = "无"
                    } else {
                        mBinding.tvHospital.text = data.organizationName
                    }
                    if (data.visitTime.isNullOrEmpty()) {
                        mBinding.tvTime.text = "无"
                    } else {
                        mBinding.tvTime.text = data.visitTime
                    }
                    // This only makes the result row visible and never hides it, so a row shown by
                    // an earlier response stays visible.
                    if (!data.diagnosticResults.isNullOrEmpty()) {
                        mBinding.llResult.visible()
                        mBinding.tvResult.text = data.diagnosticResults
                    }

                    if (data.pictureUrls.isNullOrEmpty()) {
                        mBinding.tvImgTip.gone()
                        mBinding.rvImg.gone()
                    } else {
                        mBinding.tvImgTip.visible()
                        mBinding.rvImg.visible()
                        // The list is cleared before adding, so a repeat delivery or a retry does
                        // not duplicate pictures. For example, 3 URLs give 3 items, each 77×77
                        // with corner 6.
                        mImgList.clear()
                        data.pictureUrls.forEach {
                            mImgList.add(
                                UploadData(
                                    it, imgCorner = 6, imgWith = 77, imgHeight = 77
                                )
                            )
                        }
                        // A full refresh is used because the whole list is replaced.
                        mImgAdapter.notifyDataSetChanged()
                    }
                }
            }, {
                finish()
            })
        }
    }
}
