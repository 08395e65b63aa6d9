/*
 * Shows the doctor's paged list of electronic prescriptions and hosts the dialogs for prescription
 * rights, quick prescription and the CA certificate held by BJCASDK. initView builds the title bar
 * and adapter, initListener wires item clicks and the refresh layout, and initData loads a page
 * plus the right and quick-prescription settings through PrescriptionViewModel. The activity keeps
 * paging position, the quick-prescription flag and the hospital enum in fields, and writes
 * prescription and CA values back through LoginService so that later dialogs read them. The
 * certificate actions go through manageCerti, which sends the user to the download dialog when no
 * local certificate exists, and downloadCerti stores the SDK open id after a successful download.
 */
package doctor.electronic.prescription.ui.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.org.bjca.sdk.core.kit.BJCASDK
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.inflate
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.jump.flutter.JumpFlutter
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.date.TimeUtil
import com.brivonex.utils.os.DensityUtil
import doctor.electronic.prescription.R
import doctor.electronic.prescription.data.PrescriptionItemData
import doctor.electronic.prescription.databinding.PrescriptionActivityListBinding
import doctor.electronic.prescription.net.PrescriptionViewModel
import doctor.electronic.prescription_export.constant.ElectronicConst
import doctor.electronic.prescription_export.constant.YwxManager
import doctor.electronic.prescription_export.event.ElectronicClickEvent
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/prescription/PrescriptionListActivity")
class PrescriptionListActivity : BaseBindingTitleActivity<PrescriptionActivityListBinding>() {

    /**
     * Backing list shared with mAdapter, which is built on this same instance, so every clear or
     * addAll here must be followed by a notify call for the RecyclerView to match.
     */
    val mList = arrayListOf<PrescriptionItemData>()

    lateinit var mAdapter: PrescriptionAdapter
    /**
     * Page to request next: 1 means a fresh load that replaces mList. After a page with more data
     * it becomes data.nextPageNum, and pull to refresh sets it back to 1.
     */
    var mNextPageNum: Int = 1

    lateinit var mViewModel: PrescriptionViewModel
    /**
     * Quick-prescription state, false until findSetting returns an isEnabled value; the
     * certificate dialog reads it for its toggle label and to pick the new state.
     */
    var mQuickPrescriptionStatus: Boolean = false
    /**
     * Set from each successful right-setting query and sent in the CA report events; stays empty
     * until the first query succeeds.
     */
    var mInternetHospitalNameEnum: String? = ""

    override fun initView() {
        val baseRootDelegate = baseRootDelegate
        val rootBind = baseRootDelegate.titleBar
        // The custom title layout is inflated into the title bar so that its settings and template
        // icons can be found by id below.
        rootBind?.apply {
            val listView = inflate(R.layout.prescription_list_title)
            addView(listView)

            setTitle("电子处方")
            titleView.compoundDrawablePadding = DensityUtil.dp2px(this@PrescriptionListActivity, 5)
            setTitleRightIcon(getDrawables(R.drawable.prescription_icon_about))
            setOnTitleBarListener(object :OnTitleBarListener{
                override fun onLeftClick(v: View) {
                    finish()
                }
                // A tap on the title text, which carries the help icon, opens the prescription
                // help page in the web activity.
                override fun onTitleClick(v: View) {
                    toWeb("电子处方帮助", BaseBuildConfig.prescriptionHelpUrl)
                }
            })

            val ivSettings = listView.findViewById<View>(R.id.iv_setting)
            ivSettings.clickDelay {
                showCertiManageDialog()
            }

            val ivTemplate = listView.findViewById<View>(R.id.iv_template)
            ivTemplate.clickDelay {
                toTemplateList()
            }
        }

        // Retry shows the loading state and reloads with the current mNextPageNum, so a failed
        // later page is requested again rather than page 1.
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            initData()
        }

        mAdapter = PrescriptionAdapter(R.layout.prescription_list_item_layout, mList)
        mBinding.rvList.adapter = mAdapter
    }

    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(PrescriptionViewModel::class.java)
    }

    override fun initListener() {
        mAdapter.run {
            // Only these three child ids reach the child click listener; taps elsewhere on a row
            // go to the item click listener below, which opens the detail page.
            addChildClickViewIds(R.id.tv_name, R.id.ll_expand, R.id.tv_set_template)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_name -> {
                        val patientDataPage = JumpFlutter.get().goToPatientDataPage(mList[position].patientId)
                        JumpFlutter.get().goToSomePage(patientDataPage)
                    }
                    R.id.ll_expand -> {
                        // Flips the row's expand flag in the shared list and redraws just that
                        // row, so the state survives scrolling because the adapter binds from the
                        // item.
                        mList[position].isExpand = !mList[position].isExpand
                        mAdapter.notifyItemChanged(position)
                    }
                    R.id.tv_set_template -> {
                        // Passes the row's disease text and drug list to the template editor so
                        // that a template can be made from this prescription.
                        val Bundle = Bundle().apply {
                            // 病状名称
                            putString("BUNDLE_DISEASE_NAMES", mList[position].diseaseStr)
                            // 药品列表
                            putSerializable("BUNDLE_DRUG_LIST", mList[position].prescriptionDrugs)
                        }
                        ARouter.getInstance()
                            .build("/prescription/TemplateEditActivity")
                            .withBundle("router_bundle", Bundle)
                            .navigation()
                    }
                }
            }

            setOnItemClickListener { _, _, position ->
                toWeb("西药处方笺",BaseBuildConfig.prescriptionDetailUrl + "id=${mList[position].id}")
            }
        }

        mBinding.refreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                // Refresh restarts from page 1; load more leaves mNextPageNum as the last response
                // set it and requests that page.
                mNextPageNum = 1
                initData()
            }
            setOnLoadMoreListener {
                initData()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each call starts three requests: the list page, the prescription-right setting and,
        // through findSetting, the quick-prescription setting.
        mViewModel.prescriptionList(mNextPageNum).observe(this){ resource ->
            handleResponse(resource,{
                // The first callback restores the content view and ends the refresh spinner
                // whatever the outcome of the request.
                baseRootDelegate.showContent()
                mBinding.refreshLayout.finishRefresh()
            },{
                val data = resource.data
                val rows = data?.rows
                // A page-1 response clears the old rows first, so a refresh replaces the list
                // instead of appending to it.
                if(mNextPageNum == 1){
                    mList.clear()
                    mAdapter.notifyDataSetChanged()
                }

                // An empty page 1 shows the empty state; an empty later page just marks the footer
                // as having no more data. Either way nothing is added.
                if(rows.isNullOrEmpty()){
                    if(mNextPageNum == 1){
                        baseRootDelegate.showEmpty("您已获得处方权，暂时还未开出任何处方~")
                    }else{
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    return@handleResponse
                }

                mList.addAll(rows)
                mAdapter.notifyDataSetChanged()
                // data cannot be null here, because non-empty rows came from it. For example, page
                // 1 with hasNext true and nextPageNum 2 makes the next load-more request page 2.
                if(data!!.hasNext()){
                    mBinding.refreshLayout.finishLoadMore()
                    mNextPageNum = data.nextPageNum
                }else{
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            },{
                baseRootDelegate.showError(null,resource.message)
            })
        }

        // Same query as findDoctorPrescriptionRightSetting but without the hasApply branch, so
        // loading the list only refreshes the hospital enum and the stored prescription phone.
        mViewModel.findDoctorPrescriptionRightSetting().observe(this){ resource ->
            handleResponse(resource,{},{
                val data = resource.data
                if(data != null){
                    mInternetHospitalNameEnum = data.internetHospitalNameEnum
                    // The stored prescription phone is only overwritten when the server sends a
                    // non-empty one.
                    if(data.phone?.isNotEmpty() == true){
                        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                        val loginData = loginSer.getLoginData()
                        loginData.prescriptionPhone = data.phone
                        loginSer.updateLoginData(loginData)
                    }
                }
            })
        }

        findSetting()
    }

    fun findSetting() {
        // The response is treated as a map; when isEnabled is missing the current flag is left as
        // it was.
        mViewModel.findSetting().observe(this){ resource ->
            handleResponse(resource,{
            },{
                var data = resource.data
                data = (data as Map<*, *>)
                if (data.containsKey("isEnabled")) {
                    mQuickPrescriptionStatus = data["isEnabled"] as Boolean
                }
            })
        }
    }

    /**
     * 开通或关闭处方权
     */
    fun switchPrescriptionRight(isToOpen: Boolean) {
        showLoadingDialog()
        // On success the new switch state is written into the login data, which
        // showCertiManageDialog reads to label its open/close entry, and the quick-prescription
        // setting is read again.
        mViewModel.switchPrescriptionRight(isToOpen).observe(this){ resource ->
            handleResponse(resource,{},{
                dismissLoadingDialog()
                if (isToOpen) {
                    showToast("开通成功")
                } else {
                    showToast("关闭成功")
                }
                val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                val loginData = loginSer.getLoginData()
                loginData.prescriptionRightSwitch = isToOpen
                loginSer.updateLoginData(loginData)
                findSetting()
            },{
                // On failure the loading dialog is closed and the server message shown; the stored
                // switch state is left unchanged.
                dismissLoadingDialog()
                showToast(resource.message)
            })
        }
    }

    /**
     * 关闭电子处方确认框
     */
    fun closePrescriptionConfirm() {
        CommDialog.Builder(this@PrescriptionListActivity)
            .setScreenWidthP(0.8f)
            .setTitle("温馨提示")
            .setContent("关闭电子处方后，您将无法为患者开出处方，请谨慎操作。系统会自动保存数据，当您再次开启处方功能时，数据将会恢复")
            .setNegativeTextColor(getColors(R.color.C_333333))
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton{
                it.dismiss()
                // The positive button is the only path here that closes prescription rights, and
                // it sends false to switchPrescriptionRight.
                switchPrescriptionRight(false)
            }
            .setNegativeButton{
                it.dismiss()
            }.show()
    }

    /**
     * 系统关闭了电子处方
     */
    fun systemClosePrescription() {
        // Shown when the right query reports hasApply false, so the user cannot open prescription
        // rights.
        CommDialog.Builder(this@PrescriptionListActivity)
            .setScreenWidthP(0.8f)
            .setTitle("温馨提示")
            .setContent("非常抱歉，系统正在维护中，暂时无法使用电子处方功能")
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("我知道了") {
                it.dismiss()
            }.show()
    }

    /**
     * 证书管理
     */
    fun showCertiManageDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.prescription_dialog_certi_manage)
            .setAnimStyle(R.style.bottom_anim_dialog)
            .setGravity(Gravity.BOTTOM)
            .setScreenWidthP(1f)
            .setCancelableOutSide(true)
            .setBuildChildListener{ dialog,view,_->
                val tvTurnOff = view.findViewById<TextView>(R.id.tv_turn_off);
                // The toggle label comes from mQuickPrescriptionStatus at the time the dialog is
                // built; a tap asks for the opposite state.
                if (mQuickPrescriptionStatus) {
                    tvTurnOff.text = "关闭快捷处方"
                } else {
                    tvTurnOff.text = "开启快捷处方"
                }
                tvTurnOff.clickDelay {
                    dialog.dismiss()
                    turnOffOrCloseQuickPrescription(!mQuickPrescriptionStatus)
                }

                val tvNoPass = view.findViewById<View>(R.id.tv_no_pass)
                tvNoPass.clickDelay {
                    dialog.dismiss()
                    // Each certificate entry closes the dialog and calls manageCerti with its type
                    // code, 0 to 5, as listed on manageCerti.
                    manageCerti(0);
                }
                val tvLookCerti = view.findViewById<View>(R.id.tv_look_certi)
                tvLookCerti.clickDelay {
                    dialog.dismiss()
                    manageCerti(1);
                }
                val tvChangeSignature = view.findViewById<View>(R.id.tv_change_signature)
                tvChangeSignature.clickDelay {
                    dialog.dismiss()
                    manageCerti(2);
                }
                val tvResetPass = view.findViewById<View>(R.id.tv_reset_pass)
                tvResetPass.clickDelay {
                    dialog.dismiss()
                    manageCerti(3);
                }
                val tvUpdateCerti = view.findViewById<View>(R.id.tv_update_certi)
                tvUpdateCerti.clickDelay {
                    dialog.dismiss()
                    manageCerti(4);
                }
                val tvDeleteCerti = view.findViewById<View>(R.id.tv_delete_certi)
                tvDeleteCerti.clickDelay {
                    dialog.dismiss()
                    manageCerti(5);
                }
                val tvClosePrescription = view.findViewById<TextView>(R.id.tv_close_prescription)
                val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                // The last entry depends on the stored switch: when it is true it asks to confirm
                // closing, otherwise it queries the right setting, which either opens rights or
                // shows the maintenance dialog.
                if (loginSer.getLoginData().prescriptionRightSwitch == true) {
                    tvClosePrescription.text = "关闭电子处方"
                    tvClosePrescription.clickDelay {
                        dialog.dismiss()
                        closePrescriptionConfirm();
                    }
                } else {
                    tvClosePrescription.text = "开通电子处方"
                    tvClosePrescription.clickDelay {
                        dialog.dismiss()
                        findDoctorPrescriptionRightSetting();
                    }
                }
                val tvCancel = view.findViewById<View>(R.id.tv_cancel)
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
            }.show()
    }

    /**
     * 开通或关闭快捷处方
     */
    fun turnOffOrCloseQuickPrescription(status: Boolean) {
        showLoadingDialog()
        // The loading dialog is closed in the first callback, and the flag only changes in the
        // success callback, so a failed call keeps the old state and label.
        mViewModel.setQuickPrescription(status).observe(this){ resource ->
            handleResponse(resource,{
                dismissLoadingDialog()
            },{
                mQuickPrescriptionStatus = status
            })
        }
    }

    /**
     * 查询是否开通处方权
     */
    fun findDoctorPrescriptionRightSetting() {
        mViewModel.findDoctorPrescriptionRightSetting().observe(this){ resource ->
            handleResponse(resource,{},{
                val data = resource.data
                if (data != null) {
                    mInternetHospitalNameEnum = data.internetHospitalNameEnum
                    if (data.phone?.isNotEmpty() == true) {
                        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                        val loginData = loginSer.getLoginData()
                        loginData.prescriptionPhone = data.phone
                        loginSer.updateLoginData(loginData)
                    }
                    // hasApply decides the outcome: true opens prescription rights at once, false
                    // shows the maintenance notice. A null data object does neither.
                    if (data.hasApply) {
                        switchPrescriptionRight(true)
                    } else {
                        systemClosePrescription()
                    }
                }
            })
        }
    }

    /**
     * 管理证书
     * type 0：免密，1:查看证书，2:更换手签，3:重置口令 4:更新证书 5:删除证书
     */
    fun manageCerti(type: Int) {
        // Deletion (type 5) runs even without a local certificate; any other type with no
        // certificate opens the download dialog and stops here.
        if (type != 5 && !BJCASDK.getInstance().existsCert(this)) {
            showDownloadDialog();
            return
        }

        val manager = YwxManager
        @SuppressLint("WrongConstant") val envType = manager.getEnvType(this)
        val clientId = manager.getClientId(this,BaseBuildConfig.yXWClientId)

        // The SDK server address is set from the environment before any certificate call, so each
        // action below uses the same environment as the download.
        BJCASDK.getInstance().setServerUrl(envType)
        when (type) {
            0 -> BJCASDK.getInstance().keepPin(this,clientId,60) {
                ElectronicConst.showMessage(it)
            }

            // After the certificate page reports back, a report event is also sent with the stored
            // and SDK open ids.
            1 -> BJCASDK.getInstance().showCertActivity(this, clientId) {
                ElectronicConst.showMessage(it)
                whetherTheCaCertificateExists()
            }

            2 -> BJCASDK.getInstance().drawStamp(this, clientId) {
                ElectronicConst.showMessage(it)
            }

            3 -> BJCASDK.getInstance().certResetPin(this, clientId) {
                ElectronicConst.showMessage(it)
            }

            4 -> BJCASDK.getInstance().certUpdate(this, clientId) {
                ElectronicConst.showMessage(it)
            }

            5 -> {
                val result = BJCASDK.getInstance().clearCert(this)
                // A null or empty result from clearCert is read as there being no local
                // certificate to remove.
                if(result.isNullOrEmpty()){
                    showToast("清除本地证书操作失败，当前没有本地证书！")
                }else{
                    showToast("证书已删除，请重新下载")
                }
            }
        }
    }

    /**
     * 下载证书
     */
    fun showDownloadDialog() {
        CommDialog.Builder(this)
            .setDialogView(R.layout.prescription_dialog_certi_download)
            .setScreenWidthP(0.8f)
            .setBuildChildListener { dialog, view, _ ->
                val tvPhone = view.findViewById<TextView>(R.id.tv_phone)
                val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                val loginData = loginSer.getLoginData()
                // The dialog shows the account phone, but the download below uses
                // openPrescriptionPhone; an empty one only shows a toast and the dialog stays
                // open.
                tvPhone.text = loginData.phone
                val tvCancel = view.findViewById<View>(R.id.tv_cancel)
                tvCancel.clickDelay {
                    dialog.dismiss()
                }
                val tvEnsure = view.findViewById<View>(R.id.tv_ensure)
                tvEnsure.clickDelay {
                    val openPhone: String = loginData.openPrescriptionPhone ?: ""
                    if (TextUtils.isEmpty(openPhone)) {
                        ToastUtils.show("请输入手机号")
                    } else {
                        // Without a stored caOpenId the dialog stays open and the doctor info is
                        // fetched first; with one, a click event with the current time is logged
                        // and the download starts.
                        if (TextUtils.isEmpty(loginData.caOpenId)) {
                            getOpenCA()
                        } else {
                            dialog.dismiss()
                            val time: String =
                                TimeUtil.chinaY_M_DHMS.format(Date())
                            ElectronicClickEvent.caDownloadClick(
                                time,
                                loginSer.getUserId()
                            )
                            downloadCerti(openPhone)
                        }
                    }
                }
            }
            .setCancelableOutSide(true)
            .show()
    }

    /**
     * 查询open id
     */
    fun getOpenCA() {
        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        // onStart does nothing, so no loading dialog is shown while the doctor info loads.
        loginSer.getDoctorAudiInfo(object :DoctorAudiInfoListener{
            override fun onStart() {
            }

            override fun onError(code: Int?, message: String?) {
                showToast(message ?: "查询医生信息失败")
            }

            override fun onSuccess(data: DoctorAuthInfoData?) {
                // The download uses the account phone from getUserPhone. onError shows the error
                // message.
                downloadCerti(loginSer.getUserPhone())
            }

        })
    }

    /**
     * 下载证书
     * @param phone
     */
    fun downloadCerti(phone: String) {
        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        // The download needs a stored caOpenId; without one it shows a toast and neither the
        // report event nor the SDK call happens.
        if (TextUtils.isEmpty(loginSer.getLoginData().caOpenId)) {
            showToast("CA openId 为空，无法下载证书")
            return
        }
        val manager = YwxManager
        val clientId = manager.getClientId(this,BaseBuildConfig.yXWClientId)
        // The timestamp is taken once before the download, so the status event reports the time
        // the download began, not when it finished.
        val time: String =
            TimeUtil.chinaY_M_DHMS.format(Date())
        val envType = manager.getEnvType(this)
        // The report event goes out before certDown with the stored and SDK open ids, so it
        // records the state before this download.
        downloadCaEvent(loginSer)
        BJCASDK.getInstance().setServerUrl(envType)
        BJCASDK.getInstance().certDown(this, clientId, phone) { s1 ->
            try {
                val jsonObject = JSONObject(s1)
                val status = jsonObject.getString("status")
                ElectronicConst.showMessage(s1)
                // A status of "0" in the SDK's JSON reply counts as success; the SDK's open id is
                // then saved into the login data for later checks of caOpenId.
                if (TextUtils.equals(status, "0")) {
                    showToast("下载成功")
                    val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
                    val loginData = loginSer.getLoginData()
                    loginData.caOpenId = BJCASDK.getInstance().getOpenId(this)
                    loginSer.updateLoginData(loginData)
                    ElectronicClickEvent.caDownloadStatus(
                        time, loginSer.getUserId(), true
                    )
                } else {
                    ElectronicClickEvent.caDownloadStatus(
                        time, loginSer.getUserId(), false
                    )
                }
            } catch (e: JSONException) {
                // A reply that cannot be parsed is reported as a failed download, the same as a
                // non-zero status.
                ElectronicClickEvent.caDownloadStatus(
                    time, loginSer.getUserId(), false
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * 下载ca证书时上报
     * @param loginSer
     */
    fun downloadCaEvent(loginSer: LoginService) {
        // Sends the stored caOpenId and caClientId, the SDK's current open id, the hospital enum,
        // the phone and the user id in one event.
        val loginData = loginSer.getLoginData()
        val openId = BJCASDK.getInstance().getOpenId(this)
        ElectronicClickEvent.downloadCaCertificate(
            loginData.caOpenId,
            openId,
            loginData.caClientId,
            mInternetHospitalNameEnum,
            loginData.phone,
            loginData.userId
        )
    }

    /**
     * 点击查看证书时上报
     */
    fun whetherTheCaCertificateExists() {
        // Same event fields as downloadCaEvent without the phone, sent after the certificate page
        // returns.
        val loginSer = ARouter.getInstance().navigation(LoginService::class.java)
        val loginData = loginSer.getLoginData()
        val openId = BJCASDK.getInstance().getOpenId(this)
        ElectronicClickEvent.whetherTheCaCertificateExists(
            loginData.caOpenId,
            openId,
            loginData.caClientId,
            mInternetHospitalNameEnum,
            loginData.userId
        )
    }

    private fun toWeb(title: String,url: String) {
        // The web activity takes its title and URL from the "router_bundle" extra under the
        // h5_title and h5_url keys.
        val Bundle = Bundle().apply {
            putString("h5_title", title)
            putString("h5_url", url)
        }
        ARouter.getInstance()
            .build("/web/CommWebViewActivity")
            .withBundle("router_bundle", Bundle)
            .navigation()
    }

    /**
     * Opens the template list with no arguments, unlike the editor opened from a row, which gets
     * the row's diseases and drugs.
     */
    private fun toTemplateList() {
        ARouter.getInstance()
            .build("/prescription/TemplateListActivity")
            .navigation()
    }
    override fun supportNetLayout(): Boolean {
        return  false
    }
}
