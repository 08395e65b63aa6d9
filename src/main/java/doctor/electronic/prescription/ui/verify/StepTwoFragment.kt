/*
 * Drives the CA certificate step of the prescription verification flow. The doctor downloads a
 * personal certificate through the BJCA SDK, opens its certificate screen, uploads a screenshot,
 * accepts the listed protocols and submits. Verification data is shared with the hosting activity
 * through an activity-scoped PrescriptionViewModel, whose mVerifyInfoData value is changed in
 * place and reposted after every screenshot change. The download link calls checkCaInfo, which
 * leads either to downloadCerti or to a dialog: checkSuccessDialog via getOpenCA, or
 * showDownloadTwoDialog, which loops back into checkCaInfo with a typed phone. A successful save
 * marks the login data as awaiting audit, opens the status screen and finishes the activity.
 */
package doctor.electronic.prescription.ui.verify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.org.bjca.sdk.core.kit.BJCASDK

import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleFragment
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.image.data.UploadData
import com.brivonex.image.net.ImageViewModel
import com.brivonex.image.picture.PicturePick
import com.brivonex.image.ui.CheckResImgPop
import com.brivonex.image.ui.ImgAdapter
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.toast.BigToast

import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.ProtocolsListData
import doctor.electronic.prescription.data.VerifyInfoEntity
import doctor.electronic.prescription.databinding.PrescriptionStepThreeBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription_export.constant.ElectronicConst
import doctor.electronic.prescription_export.constant.YwxManager
import doctor.electronic.prescription_export.event.ElectronicClickEvent

import java.io.File
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

class StepTwoFragment : BaseBindingTitleFragment<PrescriptionStepThreeBinding>() {

    /**
     * Scoped to this fragment and used only to upload the picked screenshot in onActivityResult.
     */
    lateinit var mImageViewModel: ImageViewModel
    lateinit var mViewModel: PrescriptionViewModel
    /**
     * Same object as the value of mViewModel.mVerifyInfoData. The observer in initViewModel
     * assigns it, and screenshot changes write to it in place and then postValue it back, so other
     * observers of the activity-scoped model see the change. It is null until the LiveData first
     * emits.
     */
    var mVerifyInfoData: VerifyInfoEntity? = null
    var mImgCaAdapter: ImgAdapter? = null
    /**
     * Backing list handed to ImgAdapter. updateCaImgUi clears and refills this same instance, so
     * after that call it holds exactly one entry: either the uploaded screenshot or the
     * add-picture placeholder.
     */
    var mImgCaList = ArrayList<UploadData>()
    /**
     * Both this and mInternetHospitalCode are set only through setProtocolUrl. The hospital code
     * decides how many protocol links initProtocolUi renders, and it is also sent with
     * prescriptionRightSetting and the CA analytics events.
     */
    var mProtocolList: ArrayList<ProtocolsListData>? = null
    var mInternetHospitalCode: String? = null

    /**
     * initCaImgListUi must run first because it creates mImgCaAdapter; the listener registrations
     * below do nothing on a null adapter.
     */
    override fun lazyInit() {
        initCaImgListUi()
        mImgCaAdapter?.setOnItemClickListener { _, _, position ->
            mImgCaAdapter?.showBigImg(
                requireActivity(),
                mImgCaList[position],
                true
            )
        }
        // iv_close was registered as a child click id in initCaImgListUi. Tapping it removes the
        // screenshot, which turns the list back into the placeholder and disables tvNext.
        mImgCaAdapter?.setOnItemChildClickListener { _, view, _ ->
            if (view.id == R.id.iv_close) {
                mVerifyInfoData?.caCertificateScreenshot = null
                mViewModel.mVerifyInfoData.postValue(mVerifyInfoData)
                updateCaImgUi()
                updateBtNextUi()
            }
        }
    }

    /**
     * The protocol line is drawn only once here, so a protocol list passed in after this point is
     * never shown.
     */
    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        initProtocolUi(mBinding.tvProtocol)
        updateDownloadUI()
        mBinding.tvTip.text =
            Html.fromHtml("<font color='#999999'>您需要将您的</font><font color='#FF0000'>个人数字证书下载到本手机上，</font><font color='#999999'>然后</font><font color='#FF0000'>截图上传，</font><font color='#999999'>用于监管审核及备案</font>", Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Shows the download link only while the SDK reports no certificate on the device.
     * downloadCerti calls this again after a successful download so the link disappears.
     */
    fun updateDownloadUI() {
        if (BJCASDK.getInstance().existsCert(AppConfig.application)) {
            mBinding.tvDownload.gone()
        } else {
            mBinding.tvDownload.visible()
        }
    }

    override fun initViewModel() {
        // Activity scope lets this fragment share verification data with anything else in the same
        // activity, while the image model stays private to this fragment.
        mViewModel =
            ViewModelProvider(requireActivity())[PrescriptionViewModel::class.java]
        mImageViewModel = ViewModelProvider(this)[ImageViewModel::class.java]
        // The observer is bound to the fragment's view lifecycle.
        mViewModel.mVerifyInfoData.observe(viewLifecycleOwner) {
            mVerifyInfoData = it
            updateBtNextUi()
        }
    }

    override fun initListener() {
        mBinding.tvCaExample.clickDelay {
            //ca数字证书示例
            CheckResImgPop(
                requireActivity(),
                R.mipmap.prescription_ca_example
            ).apply {
                showPopupWindow()
            }
        }
        // Passes the logged-in phone. When that phone is set, a 5908070 failure only shows the
        // server message instead of opening the phone-entry dialog.
        mBinding.tvDownload.clickDelay {
            val login =
                ARouter.getInstance().navigation(LoginService::class.java).getLoginData()
            checkCaInfo(login.phone)
        }

        // The certificate screen can be opened only once a certificate exists on the device.
        mBinding.tvCapture.clickDelay {
            if (BJCASDK.getInstance().existsCert(AppConfig.application)) {
                gotoCa()
            } else {
                showToast("请先下载证书")
            }
        }

        // Three gates apply in order: a certificate must be present, the protocol box must be
        // ticked, and then saveVerifyInfoData runs its own checks. updateBtNextUi also keeps the
        // button disabled until a screenshot exists.
        mBinding.tvNext.clickDelay {
            if (BJCASDK.getInstance().existsCert(AppConfig.application)) {
                if (!mBinding.ivProtocol.isChecked) {
                    showToast("请先勾选协议")
                } else {
                    saveVerifyInfoData()
                }
            } else {
                showToast("请先下载证书，并上传证书截图")
            }
        }
    }

    /**
     * Checks the prescription right settings for the phone and hospital code, then branches on the
     * result. A null or empty phone leads a 5908070 failure into showDownloadTwoDialog. That
     * dialog calls back in here with the typed phone, and a second 5908070 failure then only
     * toasts the server message.
     */
    fun checkCaInfo(
        inputPhone: String? = null
    ) {
        showLoadingDialog()
        val listener = mViewModel.prescriptionRightSetting(
            inputPhone,
            mInternetHospitalCode
        )
        // The download link passes the login phone, or none when it is unset. Success with no
        // phone, or with no stored caOpenId, leads to the confirmation dialog via getOpenCA.
        // Success with a phone and a stored caOpenId downloads directly.
        listener.observe(this) { response ->
            response.handleResponse(
                {
                    // This lambda only closes the loading dialog; the next one chooses the
                    // download path.
                    dismissLoadingDialog()
                },
                {
                    val loginSer =
                        ARouter.getInstance().navigation(LoginService::class.java)
                    if (!inputPhone.isNullOrEmpty() && !loginSer.getLoginData().caOpenId.isNullOrEmpty()) {
                        downloadCerti(inputPhone)
                    } else {
                        getOpenCA()
                    }
                },
                error = {
                    when (response.status) {
                        // Only status 5908070 is handled; other error statuses get no message from
                        // this callback.
                        5908070 -> {
                            if (!inputPhone.isNullOrEmpty()) {
                                if (response.msg.isNotEmpty()) {
                                    BigToast.showFailed(response.msg)
                                }
                            } else {
                                showDownloadTwoDialog()
                            }
                        }
                    }

                }
            )
        }
    }

    /**
     * Fetches the doctor's audit info and shows the download confirmation dialog on success. A
     * failure only toasts a message when that message is non-empty.
     */
    private fun getOpenCA() {
        val loginSer =
            ARouter.getInstance().navigation(LoginService::class.java)
        loginSer.getDoctorAudiInfo(object : DoctorAudiInfoListener {
            override fun onSuccess(data: DoctorAuthInfoData?) {
                checkSuccessDialog()
            }

            override fun onStart() {
            }

            override fun onError(status: Int?, msg: String?) {
                if (!msg.isNullOrEmpty()) {
                    BigToast.showFailed(msg)
                }
            }

        })

    }

    /**
     * Confirmation dialog for the download. tv_phone shows the login phone, while the confirm
     * button validates openPrescriptionPhone from the same login data and downloads with it.
     */
    fun checkSuccessDialog() {
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.prescription_dialog_certi_download)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, _ ->
                val tvPhone = view.findViewById<TextView>(R.id.tv_phone)
                val loginSer =
                    ARouter.getInstance().navigation(LoginService::class.java)
                val loginData = loginSer.getLoginData()
                tvPhone.text = loginData.phone

                val tvCancel = view.findViewById<View>(R.id.tv_cancel)
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
                val tvEnsure = view.findViewById<View>(R.id.tv_ensure)
                tvEnsure.clickDelay {

                    // A null openPrescriptionPhone counts as empty. Only a minimum length of 11
                    // characters is checked, and a failing value keeps the dialog open.
                    val phone = loginData.openPrescriptionPhone ?: ""
                    if (phone.isEmpty()) {
                        showToast("请输入手机号")
                    } else if (phone.length < 11) {
                        showToast("请输入正确的手机号")
                    } else {
                        dialog.dismiss()
                        // The click event is logged with the current time, formatted by
                        // TimeUtil.chinaY_M_DHMS, before the download starts.
                        val caEventTime = TimeUtil.chinaY_M_DHMS.format(Date())
                        ElectronicClickEvent.caDownloadClick(caEventTime, loginSer.getUserId())
                        downloadCerti(phone)
                    }
                }

            }.setCancelableOutSide(true)
            .show()
    }

    /**
     * Dialog used when no phone was supplied. The typed phone is trimmed, validated as in
     * checkSuccessDialog and logged as a download click. It is then sent back through checkCaInfo
     * rather than straight to downloadCerti.
     */
    fun showDownloadTwoDialog() {
        CommDialog.Builder(requireContext())
            .setDialogView(R.layout.prescription_dialog_certi_download_two)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, _ ->
                val etPhone = view.findViewById<EditText>(R.id.et_phone)
                val tvCancel = view.findViewById<View>(R.id.tv_cancel)
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
                val tvEnsure = view.findViewById<View>(R.id.tv_ensure)
                tvEnsure.clickDelay {

                    val phone = getTrimText(etPhone)
                    if (phone.isEmpty()) {
                        showToast("请输入手机号")
                    } else if (phone.length < 11) {
                        showToast("请输入正确的手机号")
                    } else {
                        dialog.dismiss()
                        val caEventTime = TimeUtil.chinaY_M_DHMS.format(Date())
                        val loginSer =
                            ARouter.getInstance().navigation(LoginService::class.java)
                        ElectronicClickEvent.caDownloadClick(
                            caEventTime,
                            loginSer.getUserId()
                        )
                        checkCaInfo(phone)
                    }
                }

            }.setCancelableOutSide(true)
            .show()
    }

    /**
     * Requires a stored caOpenId; without it the download is refused with a toast. The server URL
     * for the current environment is set on the SDK before certDown, as gotoCa also does.
     */
    private fun downloadCerti(inputPhone: String) {
        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        val login = loginSer.getLoginData()
        if (login.caOpenId.isNullOrEmpty()) {
            showToast("CA openId 为空，无法下载证书")
            return
        }

        val clientId = YwxManager.getClientId(requireContext(), BaseBuildConfig.yXWClientId)
        // Captured before the download starts, so the success and failure status events carry the
        // same start time.
        val caEventTime = TimeUtil.chinaY_M_DHMS.format(Date())
        val envType = YwxManager.getEnvType(requireContext())

        // The attempt is logged before the SDK call, so it is recorded even if the download fails.
        downloadCaEvent(loginSer)

        BJCASDK.getInstance().setServerUrl(envType);
        BJCASDK.getInstance()
            .certDown(
                requireActivity(),
                clientId, inputPhone
            ) { result ->
                try {
                    // The SDK reports its result as a JSON string. Invalid JSON, or a missing
                    // status field, throws JSONException and is logged as a failed download in the
                    // catch block.
                    val jsonObj = JSONObject(
                        result
                    )
                    val status = jsonObj.getString("status")
                    ElectronicConst.showMessage(result)
                    // Only the string "0" counts as success. Any other status is logged as a
                    // failure, with no toast from this branch.
                    if (TextUtils.equals(status, "0")) {
                        //0表示 CA证书下载成功
                        showToast("下载成功")
                        updateDownloadUI()
                        val loginSer =
                            ARouter.getInstance().navigation(LoginService::class.java)
                        val loginData = loginSer.getLoginData()
                        //保存CA 证书获取
                        loginData.caOpenId = BJCASDK.getInstance().getOpenId(requireContext())
                        // Persisting the SDK's openId as caOpenId is what lets later checkCaInfo
                        // successes that carry a phone go straight to downloadCerti.
                        loginSer.updateLoginData(loginData)
                        ElectronicClickEvent.caDownloadStatus(
                            caEventTime,
                            loginSer.getUserId(),
                            true
                        )
                    } else {
                        ElectronicClickEvent.caDownloadStatus(
                            caEventTime,
                            loginSer.getUserId(),
                            false
                        )
                    }
                } catch (e: JSONException) {
                    ElectronicClickEvent.caDownloadStatus(
                        caEventTime,
                        loginSer.getUserId(),
                        false
                    )
                    e.printStackTrace()
                }
            }
    }

    /**
     * Analytics for a download attempt. It sends the caOpenId stored in the login data next to the
     * openId the SDK currently reports, plus the client id, hospital code, phone and user id.
     */
    private fun downloadCaEvent(loginSer: LoginService) {
        val loginData = loginSer.getLoginData()
        val openId = BJCASDK.getInstance().getOpenId(requireContext())
        ElectronicClickEvent.downloadCaCertificate(
            loginData.caOpenId,
            openId,
            loginData.caClientId,
            mInternetHospitalCode,
            loginData.phone,
            loginData.userId
        )
    }

    /**
     * Opens the SDK's certificate screen. When the screen returns, the callback logs whether a
     * certificate exists through whetherTheCaCertificateExists.
     */
    fun gotoCa() {
        val clientId = YwxManager.getClientId(requireContext(), BaseBuildConfig.yXWClientId)
        val envType = YwxManager.getEnvType(requireContext())
        BJCASDK.getInstance().setServerUrl(envType)
        BJCASDK.getInstance()
            .showCertActivity(
                requireActivity(),
                clientId
            ) { status ->
                ElectronicConst.showMessage(status)
                whetherTheCaCertificateExists()
            }
    }

    /**
     * Analytics only: it pairs the stored caOpenId with the SDK's current openId, held in name,
     * and changes no state.
     */
    private fun whetherTheCaCertificateExists() {
        val loginSer =
            ARouter.getInstance().navigation(LoginService::class.java)
        val loginData = loginSer.getLoginData()
        val name = BJCASDK.getInstance().getOpenId(requireActivity())
        ElectronicClickEvent.whetherTheCaCertificateExists(
            loginData.caOpenId,
            name,
            loginData.caClientId,
            mInternetHospitalCode,
            loginData.userId
        )
    }

    /**
     * updateCaImgUi runs before the adapter exists, so its setList call is skipped and the filled
     * list is passed to the constructor instead.
     */
    fun initCaImgListUi() {
        updateCaImgUi()
        mImgCaAdapter =
            ImgAdapter(R.layout.image_rv_img_item, mImgCaList)
        mBinding.rvCaImg.adapter = mImgCaAdapter
        mImgCaAdapter?.addChildClickViewIds(R.id.iv_close)

    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun updateCaImgUi() {
        // Refills the list from mVerifyInfoData. A non-empty screenshot URL gives a deletable 77
        // by 77 image item, and anything else gives the add-picture placeholder; both use corner
        // radius 8.
        mImgCaList.clear()
        if (mVerifyInfoData?.caCertificateScreenshot?.isNotEmpty() == true) {
            val uploadData = UploadData(
                mVerifyInfoData?.caCertificateScreenshot,
                showDelete = true,
                imgCorner = 8,
                imgWith = 77,
                imgHeight = 77
            )
            mImgCaList.add(uploadData)
        } else {
            val uploadData = UploadData(
                null,
                imgResId = R.mipmap.commres_add_picture,
                imgCorner = 8,
                imgWith = 77,
                imgHeight = 77
            )
            mImgCaList.add(uploadData)
        }
        // Skipped while the adapter is still null, that is, before initCaImgListUi has run.
        mImgCaAdapter?.setList(mImgCaList)
    }

    /**
     * Submits the verification data. Null data aborts with a toast, and so does a null screenshot.
     * An empty screenshot passes this check and is kept out only because tvNext stays disabled.
     */
    fun saveVerifyInfoData() {
        mVerifyInfoData ?: let {
            showToast("填写的信息有误，请退出此页面后再重试")
            return
        }
        if (mVerifyInfoData?.caCertificateScreenshot == null) {
            showToast("请先下载证书，并上传证书截图")
            return
        }
        showLoadingDialog()
        // On success the local login data is set to not able to prescribe, with status
        // WAITING_AUDIT. The status screen then opens with that status in its bundle and the
        // activity finishes. On error only the loading dialog closes.
        mViewModel.saveVerifyInfoData(mVerifyInfoData!!).observe(this) {
            it.handleResponse(
                suc = {
                    dismissLoadingDialog()
                    val loginSer =
                        ARouter.getInstance().navigation(LoginService::class.java)
                    val loginData = loginSer.getLoginData()
                    loginData.prescriptionAbility = false
                    loginData.prescriptionRightStatus = "WAITING_AUDIT"
                    loginSer.updateLoginData(loginData)

                    val bundle = Bundle()
                    bundle.putString(
                        "bundle_prescription_check_status",
                        "WAITING_AUDIT"
                    )
                    ARouter.getInstance()
                        .build("/prescription/PrescriptionCheckStatusActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                    activity?.finish()
                },
                error = {
                    dismissLoadingDialog()
                }
            )
        }
    }

    /**
     * Builds the consent line from up to three protocol names: each is wrapped in 《》, and the
     * later ones are prefixed by 、. A null mProtocolList skips everything and leaves the layout's
     * text. For haiYun the third name is left out; chengDuAiYi and every other code include it.
     */
    fun initProtocolUi(
        tvText: TextView
    ) {
        mProtocolList?.let {
            val size = it.size
            val type1 = if (size > 0) it[0] else null
            val content1 = if (!type1?.name.isNullOrEmpty()) "《${type1?.name}》" else ""

            val type2 = if (size > 1) it[1] else null
            val content2 = if (!type2?.name.isNullOrEmpty()) "、《${type2?.name}》" else ""

            val type3 = if (size > 2) it[2] else null
            val content3 = if (!type3?.name.isNullOrEmpty()) "、《${type3?.name}》" else ""
            val content = when (mInternetHospitalCode) {
                "haiYun" -> {
                    //海云上没有类型3
                    "我已仔细阅读并同意${content1}${content2}"
                }
                "chengDuAiYi" -> {
                    "我已仔细阅读并同意${content1}${content2}${content3}"
                }
                else -> {
                    "我已仔细阅读并同意${content1}${content2}${content3}"
                }
            }
            // The spans rely on fixed offsets because the lead-in text before the names is 9
            // characters long. With names A and B, content1 is 《A》 (3 chars) and content2 is 、《B》
            // (4 chars), so the first link covers 9 to 12 and the second covers 12 to 16.
            val spannableBuilder = SpannableStringBuilder(content)
            val lengthEnd = content1.length
            spannableBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString("h5_title", "电子处方功能开通及使用协议")
                    // An empty url falls back to BaseBuildConfig.prescriptionProtocol. The page
                    // title is fixed, whatever the protocol's name is.
                    if (type1?.url.isNullOrEmpty()) {
                        bundle.putString("h5_url", BaseBuildConfig.prescriptionProtocol)
                    } else {
                        bundle.putString("h5_url", type1?.url)
                    }
                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }

                // Removes the underline that ClickableSpan's default drawing applies.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 9, 9 + lengthEnd, SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    bundle.putString("h5_title", "授权协议")
                    // Same fallback pattern as the first link, here using
                    // BaseBuildConfig.accreditAgencyLaborUrl.
                    if (type2?.url.isNullOrEmpty()) {
                        bundle.putString("h5_url", BaseBuildConfig.accreditAgencyLaborUrl)
                    } else {
                        bundle.putString("h5_url", type2?.url)
                    }

                    ARouter.getInstance()
                        .build("/web/CommWebViewActivity")
                        .withBundle("router_bundle", bundle)
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 9 + lengthEnd, 9 + lengthEnd + content2.length, SPAN_EXCLUSIVE_EXCLUSIVE)

            // Only chengDuAiYi gets a clickable third link, measured back from the end of content.
            // For other codes any third name stays plain coloured text.
            when (mInternetHospitalCode) {
                "chengDuAiYi" -> {
                    spannableBuilder.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val bundle = Bundle()
                            bundle.putString("h5_title", "医师多机构备案劳务协议")
                            if (type3?.url.isNullOrEmpty()) {
                                bundle.putString("h5_url", BaseBuildConfig.multiAgencyLaborUrl)
                            } else {
                                bundle.putString("h5_url", type3?.url)
                            }

                            ARouter.getInstance()
                                .build("/web/CommWebViewActivity")
                                .withBundle("router_bundle", bundle)
                                .navigation()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }, content.length - content3.length, content.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // The 9-character lead-in is grey, and everything after it, links included, uses the
            // second colour.
            spannableBuilder.setSpan(
                ForegroundColorSpan(getColors(R.color.C_666666)),
                0,
                9,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableBuilder.setSpan(
                ForegroundColorSpan(getColors(R.color.C_423BB8)),
                9,
                content.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // LinkMovementMethod is needed for the ClickableSpans to receive taps.
            tvText.movementMethod = LinkMovementMethod.getInstance()
            tvText.text = spannableBuilder
        }
    }

    /**
     * Enabled only for a non-empty screenshot URL; null data, a null screenshot or an empty
     * screenshot all disable it.
     */
    fun updateBtNextUi() {
        mBinding.tvNext.isEnabled = mVerifyInfoData?.caCertificateScreenshot?.isNotEmpty() == true
    }

    /**
     * Handles only RESULT_OK with request code 188 and uploads the first selected item from its
     * availablePath. On success the picker cache is cleared, and a returned url becomes the
     * screenshot, which is then reposted and redrawn. A response without data or url changes
     * nothing except closing the loading dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {// 结果回调
            data?.let {
                val selectList: List<LocalMedia> = PictureSelector.obtainSelectorList(it)
                if (selectList.isNotEmpty()) {
                    val localMedia = selectList[0]
                    val file = File(localMedia.availablePath)
                    showLoadingDialog("上传中")
                    mImageViewModel.uploadImage(file).observe(this) { response ->
                        response.handleResponse(
                            suc = {
                                dismissLoadingDialog()
                                PicturePick.get().deleteCacheDirFile(requireActivity())
                                response.data?.let { data ->
                                    data.url?.let { url ->
                                        mVerifyInfoData?.caCertificateScreenshot = url
                                        mViewModel.mVerifyInfoData.postValue(mVerifyInfoData)
                                        updateCaImgUi()
                                        updateBtNextUi()
                                    }
                                }
                            },
                            error = {
                                dismissLoadingDialog()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Stores the list and the code without redrawing anything, so it must be called before
     * initView renders the protocol line.
     */
    fun setProtocolUrl(
        protocolList: ArrayList<ProtocolsListData>?,
        internetHospitalCode: String?
    ) {
        mProtocolList = protocolList
        mInternetHospitalCode = internetHospitalCode
    }

    override fun supportNetLayout(): Boolean {
        return false
    }
}
