/*
 * Loads the message notification settings through MsgViewModel and shows them as three toggle
 * lists (service channels, activity channels, business items), a do-not-disturb line and an app
 * push switch. mSettingData holds the loaded settings and is the state every handler shares: list
 * taps, the disturb dialog callback and the push switch all change it or the backing lists. Each
 * change then goes through saveSetting, which writes the three lists back into mSettingData and
 * posts the whole object. The lateinit adapters are created in initRecyclerView, so that must run
 * before initListener or any update method touches them. initViewModel must also run before
 * initData, or loading and saving are silently skipped.
 */
package com.brivonex.message.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.message.R
import com.brivonex.message.data.AppChannel
import com.brivonex.message.data.BusinessChannelItemData
import com.brivonex.message.data.BusinessItemData
import com.brivonex.message.data.MsgSettingData
import com.brivonex.message.data.ServiceChannelItemData
import com.brivonex.message.databinding.MsgSettingActivityBinding
import com.brivonex.message.net.MsgViewModel
import com.brivonex.message.utils.TimeUtil
import com.brivonex.utils.os.AndroidUtil

/**
 * 消息设置
 */
@Route(
    path = "/message/MsgSettingActivity",
    extras = 100
)
/**
 * Implements DisturbDialog.DisturbListener so the dialog opened by showDisturbDialog can hand its
 * result back through disturbListener.
 */
class MsgSettingActivity : BaseBindingTitleActivity<MsgSettingActivityBinding>(),
    DisturbDialog.DisturbListener {
    /**
     * Nullable, and every call goes through ?., so if initViewModel has not run, loads and saves
     * do nothing rather than crash.
     */
    private var mViewModel: MsgViewModel? = null
    private lateinit var mBusinessAdapter: BusinessAdapter
    private lateinit var mActivitiesAdapter: ActivitiesAdapter
    private lateinit var mServiceAdapter: ServiceAdapter
    /**
     * Holds the last non-empty describe from the server. updatePushUi reads it before storing the
     * new one, so a freshly received describe appears from the following call on, for example in
     * onResume.
     */
    private var mPushDescribe: String? = null
    /**
     * The update methods clear and refill these same list instances, then call
     * notifyDataSetChanged on the adapter built from each one.
     */
    private val mBusinessList: ArrayList<BusinessItemData> = arrayListOf()
    private val mActivitiesList: ArrayList<BusinessChannelItemData> = arrayListOf()
    private val mServiceList: ArrayList<ServiceChannelItemData> = arrayListOf()
    /**
     * Null until the first load delivers data. saveSetting and disturbListener return early while
     * it is null, so taps before the load are not sent.
     */
    var mSettingData: MsgSettingData? = null
    override fun supportNetLayout(): Boolean = true

    override fun initView() = with(baseRootDelegate) {
        titleBar?.title = getStrings(R.string.msg_msg_setting)
        // The retry page shows the loader and runs initData again, which observes a fresh result
        // from getMsgSetting.
        setNetRetryClick {
            showLoading()
            initData()
        }
        initRecyclerView()
    }


    private fun initRecyclerView() {
        mServiceAdapter = ServiceAdapter(R.layout.msg_setting_item_one, mServiceList)
        mBinding.rvService.adapter = mServiceAdapter

        mActivitiesAdapter = ActivitiesAdapter(R.layout.msg_setting_item_one, mActivitiesList)
        mBinding.rvActivities.adapter = mActivitiesAdapter

        mBusinessAdapter = BusinessAdapter(R.layout.msg_setting_item_two, mBusinessList)
        mBinding.rvBusiness.adapter = mBusinessAdapter

    }

    override fun initViewModel() {
        this@MsgSettingActivity.apply {
            mViewModel = ViewModelProvider(this)[MsgViewModel::class.java]
        }
    }

    override fun initData() {
        this.mViewModel?.getMsgSetting()?.observe(this) { response ->
            response.handleResponse({
                baseRootDelegate.showContent()
            }, {
                // mSettingData must be assigned before updateServiceUi and updateActivitiesUi,
                // because both dereference it with !! to fill closeTip for Weibo and WeChat rows.
                response.data?.let {
                    mSettingData = it
                    val service = it.serviceChannel
                    updateServiceUi(service)
                    updateActivitiesUi(it.businessChannel)
                    updateBusiness(it.business)

                    updateDisturbUi()
                    updatePushUi(it.appChannel)
                }
            }, {
                // No answer at all shows the retry page; a server refusal closes the screen.
                if (response.status == null && response.errorCode == null) baseRootDelegate.showError() else finish()
            })
        }
    }


    fun updateBusiness(business: List<BusinessItemData>?) {
        // Clearing first means a null or empty answer also wipes the old rows as well as hiding
        // the list.
        mBusinessList.clear()
        if (business.isNullOrEmpty()) {
            mBinding.rvBusiness.visibility = View.GONE
        } else {
            mBinding.rvBusiness.visibility = View.VISIBLE
            mBusinessList.addAll(business)
        }
        mBusinessAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the activity section only when the list has entries. When any entry is a Weibo or
     * WeChat channel, mSettingData must be non-null, or !! throws. Example: for [sms_channel,
     * wei_bo_channel], only the second entry gets a closeTip, taken from getOperateWeiBoTip.
     */
    fun updateActivitiesUi(businessChannel: List<BusinessChannelItemData>?) {
        mActivitiesList.clear()
        if (businessChannel.isNullOrEmpty()) {
            mBinding.llActivities.visibility = View.GONE
            mBinding.rvActivities.visibility = View.GONE
        } else {
            mBinding.llActivities.visibility = View.VISIBLE
            mBinding.rvActivities.visibility = View.VISIBLE
            mActivitiesList.addAll(businessChannel)

            val count = mActivitiesList.size
            for (i in 0 until count) {
                when (mActivitiesList[i].channelType) {
                    "wei_bo_channel" -> {
                        mActivitiesList[i].closeTip = mSettingData!!.getOperateWeiBoTip()
                    }
                    "wei_xin_service_channel" -> {
                        mActivitiesList[i].closeTip = mSettingData!!.getOperateWeChatTip()
                    }
                }
            }
        }
        mActivitiesAdapter.notifyDataSetChanged()
    }

    /**
     * Same flow as updateActivitiesUi for the service section: clear, hide on null or empty,
     * otherwise refill and set closeTip on Weibo and WeChat rows from mSettingData.
     */
    fun updateServiceUi(serviceChannel: List<ServiceChannelItemData>?) {
        mServiceList.clear()
        if (serviceChannel.isNullOrEmpty()) {
            mBinding.llService.visibility = View.GONE
            mBinding.rvService.visibility = View.GONE
        } else {
            mBinding.llService.visibility = View.VISIBLE
            mBinding.rvService.visibility = View.VISIBLE

            mServiceList.addAll(serviceChannel)

            val count = mServiceList.size
            for (i in 0 until count) {
                when (mServiceList[i].channelType) {
                    "wei_bo_channel" -> {
                        mServiceList[i].closeTip = mSettingData!!.getOperateWeiBoTip()
                    }
                    "wei_xin_service_channel" -> {
                        mServiceList[i].closeTip = mSettingData!!.getOperateWeChatTip()
                    }
                }
            }
        }
        mServiceAdapter.notifyDataSetChanged()
    }

    fun updateDisturbUi() {
        // A null or false restSwitch leaves the line empty. Only a true value formats the start
        // and end interval through TimeUtil.
        mBinding.tvDisturb.text = if (mSettingData?.restSwitch == true) {
            TimeUtil.get().getDisturbTipStr(
                mSettingData?.restStartTimeInterval, mSettingData?.restEndTimeInterval, true
            )
        } else {
            ""
        }
    }

    fun updatePushUi(bean: AppChannel?) {
        // With system notifications enabled, the tip is grey and the switch starts off, then
        // follows bean.checked when that is non-null.
        if (AndroidUtil.get().isNotificationEnabled(this)) {
            mBinding.tvPushTip.text =
                if (mPushDescribe.isNullOrEmpty()) getStrings(R.string.msg_setting_push_tip)
                else mPushDescribe
            mBinding.tvPushTip.setTextColor(getColors(R.color.C_CCCCCC))
            mBinding.tbPush.isChecked = false

            bean?.let {
                if (it.checked != null) {
                    mBinding.tbPush.isChecked = it.checked!!
                }
                if (!(it.describe.isNullOrEmpty())) {
                    mPushDescribe = it.describe
                }
            }
        } else {
            // With notifications disabled, the switch is forced off and the tip turns red.
            // appChannel.checked is also set to false in the model, and that value is only sent
            // with the next saveSetting.
            mBinding.tbPush.isChecked = false
            mBinding.tvPushTip.text = getStrings(R.string.msg_setting_push_error_tip)
            mBinding.tvPushTip.setTextColor(getColors(R.color.C_FF0000))
            mSettingData?.appChannel?.checked = false
        }
    }

    override fun initListener() {

        // A row whose checked is null cannot be toggled; redrawing puts the row back to its stored
        // state.
        mServiceAdapter.setOnItemChildClickListener { _, _, position ->
            if (mServiceList[position].checked == null) {
                mServiceAdapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }
            val isOn = mServiceList[position].checked!!
            // At least one service channel must stay on. Example: if only sms_channel is on,
            // tapping it shows a toast and opens no dialog.
            if (getServiceOpenCount() <= 1 && isOn) {
                showToast(getStrings(R.string.msg_at_least_one_service_notice))
                mServiceAdapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }
            // Turning SMS off needs confirmation in showCloseMsgDialog. Turning SMS on, and every
            // Weibo or WeChat change that is allowed, is saved at once.
            when (mServiceList[position].channelType) {
                "sms_channel" -> {
                    if (isOn) {
                        showCloseMsgDialog(true, position)
                    } else {
                        mServiceList[position].checked = true
                        saveSetting()
                    }
                }
                "wei_bo_channel" -> {
                    // The tip is cleared first and only put back when turning the channel on is
                    // refused.
                    mServiceList[position].closeTip = ""
                    if (isOn) {
                        mServiceList[position].checked = false
                        saveSetting()
                    } else {
                        // Turning Weibo on needs canOperateWeiBo. Otherwise the private-letter
                        // dialog opens, the tip is restored, the row stays off and nothing is
                        // saved.
                        if (mSettingData != null && mSettingData!!.canOperateWeiBo()) {
                            mServiceList[position].checked = true
                            saveSetting()
                        } else {
                            showWeiBoPrivateLetterDialog()
                            mServiceList[position].closeTip = mSettingData?.getOperateWeiBoTip()
                            mServiceList[position].checked = false
                        }
                    }
                }
                "wei_xin_service_channel" -> {
                    mServiceList[position].closeTip = ""
                    if (isOn) {
                        mServiceList[position].checked = false
                        saveSetting()
                    } else {
                        if (mSettingData != null && mSettingData!!.canOperateWeiXin()) {
                            mServiceList[position].checked = true
                            saveSetting()
                        } else {
                            // When WeChat cannot be turned on, the reason is shown both as a toast
                            // and as the row's closeTip.
                            mSettingData?.let { showToast(it.getOperateWeChatTip()) }
                            mServiceList[position].closeTip = mSettingData?.getOperateWeChatTip()
                            mServiceList[position].checked = false
                        }
                    }
                }
            }
            // Redraws every row so each switch shows the model's checked value after the tap,
            // including refused taps.
            mServiceAdapter.notifyDataSetChanged()
        }
        mActivitiesAdapter.setOnItemChildClickListener { _, _, position ->
            if (mActivitiesList[position].checked == null) {
                mActivitiesAdapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }
            val isOn = mActivitiesList[position].checked!!
            // Unlike the service list, turning off the last active channel is allowed. The flag
            // instead makes saveSetting switch every business item off. Example: if only Weibo is
            // on and the user taps it, it becomes unchecked and saveSetting(true) runs.
            val lastOne = getActivitiesOpenCount() <= 1 && isOn
            // Here the tip is cleared for every channel type, including SMS.
            mActivitiesList[position].closeTip = ""
            when (mActivitiesList[position].channelType) {
                "sms_channel" -> {
                    if (isOn) {
                        // The lastOne flag travels through the dialog, so business items are
                        // cleared only if the user confirms.
                        showCloseMsgDialog(false, position, lastOne)
                    } else {
                        mActivitiesList[position].checked = true
                        saveSetting()
                    }
                }
                "wei_bo_channel" -> {
                    if (isOn) {
                        mActivitiesList[position].checked = false
                        saveSetting(lastOne)
                    } else {
                        if (mSettingData != null && mSettingData!!.canOperateWeiBo()) {
                            mActivitiesList[position].checked = true
                            saveSetting()
                        } else {
                            showWeiBoPrivateLetterDialog()
                            mActivitiesList[position].closeTip = mSettingData?.getOperateWeiBoTip()
                            mActivitiesList[position].checked = false
                        }
                    }
                }
                "wei_xin_service_channel" -> {
                    if (isOn) {
                        mActivitiesList[position].checked = false
                        saveSetting(lastOne)
                    } else {
                        if (mSettingData != null && mSettingData!!.canOperateWeiXin()) {
                            mActivitiesList[position].checked = true
                            saveSetting()
                        } else {
                            mSettingData?.let { showToast(it.getOperateWeChatTip()) }
                            mActivitiesList[position].closeTip = mSettingData?.getOperateWeChatTip()
                            mActivitiesList[position].checked = false
                        }
                    }
                }
            }
            mActivitiesAdapter.notifyDataSetChanged()

        }
        mBusinessAdapter.setOnItemChildClickListener { _, _, position ->
            if (mBusinessList[position].checked == null) {
                mBusinessAdapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }
            val isOn = mBusinessList[position].checked!!
            // Business items cannot change in either direction while no activity channel is on.
            if (getActivitiesOpenCount() == 0) {
                showToast(getStrings(R.string.msg_at_least_one_activities_notice))
                mBusinessAdapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }
            // Flips the item without confirmation, redraws, then saves.
            mBusinessList[position].checked = !isOn
            mBusinessAdapter.notifyDataSetChanged()
            saveSetting()
        }

        mBinding.llDisturb.clickDelay {
            showDisturbDialog()
        }
        // The push switch only flips the model when appChannel and its checked value are non-null.
        // With notifications disabled, it opens the system settings instead, and onResume
        // refreshes the switch on return.
        mBinding.tbPush.setOnClickListener {
            if (AndroidUtil.get().isNotificationEnabled(this)) {
                mSettingData?.appChannel?.let {
                    if (it.checked != null) {
                        val checked = !it.checked!!
                        mBinding.tbPush.isChecked = checked
                        mSettingData?.appChannel?.checked = checked
                        saveSetting()
                    }
                }
            } else {
                AndroidUtil.get().goToSetNotification(this)
            }

        }
    }

    /**
     * Counts entries whose checked is true; a null value counts as off.
     */
    private fun getServiceOpenCount(): Int {
        var count = 0
        mServiceList.forEach {
            if (it.checked != null && it.checked!!) {
                count++
            }
        }
        return count
    }

    private fun getActivitiesOpenCount(): Int {
        var count = 0
        mActivitiesList.forEach {
            if (it.checked != null && it.checked!!) {
                count++
            }
        }
        return count
    }

    /**
     * 关闭消息
     * @param isService 来源是服务还是商业
     * @param position 关闭消息的position
     */
    private fun showCloseMsgDialog(isService: Boolean, position: Int, needCloseBusiness: Boolean = false) {
        // The negative button turns off the SMS row in whichever list isService selects, then
        // saves. The positive button only closes the dialog and leaves the row on.
        CommDialog.Builder(this)
            .setTitle("提示")
            .setContent("关闭短信通知后，所有服务通知（包括图文咨询、商业活动）将不再发送短信通知，确定关闭？")
            .setNegativeButton("残忍关闭") {
                if (isService) {
                    mServiceList[position].checked = false
                    mServiceAdapter.notifyDataSetChanged()
                } else {
                    mActivitiesList[position].checked = false
                    mActivitiesAdapter.notifyDataSetChanged()
                }
                it.dismiss()
                // The dialog is dismissed before saving, so the loading dialog opened by
                // saveSetting does not stack under it.
                saveSetting(needCloseBusiness)
            }
            .setPositiveTextColor(getColors(R.color.C_423BB8))
            .setPositiveButton("我再想想") {
                it.dismiss()
            }
            .show()
    }

    /**
     * 微博无法开启时的私信提示弹窗
     */
    private fun showWeiBoPrivateLetterDialog() {
        // Takes 80% of the screen width, can be closed by tapping outside, and tv_next simply
        // dismisses it.
        CommDialog.Builder(this)
            .setDialogView(R.layout.msg_setting_weibo_letter_dialog)
            .setScreenWidthP(0.8f)
            .setCancelableOutSide(true)
            .setBuildChildListener { dialog, itemView, _ ->

                itemView.findViewById<TextView>(R.id.tv_next).setOnClickListener {
                    dialog.dismiss()
                }
            }
            .show()
    }

    private fun saveSetting(needCloseBusiness: Boolean = false) {
        // No loaded settings means there is nothing to send, and the loading dialog is not shown.
        if (mSettingData == null) {
            return
        }
        showLoadingDialog()
        // The current contents of all three lists are written back into the model before posting,
        // so each save sends the full settings object, not just the changed row.
        mSettingData?.serviceChannel = mServiceList
        mSettingData?.businessChannel = mActivitiesList
        // Runs before business is assigned, so the request carries every business item already
        // switched off.
        if (needCloseBusiness) {
            val count = mBusinessList.size
            for (i in 0 until count) {
                mBusinessList[i].checked = false
            }
            mBusinessAdapter.notifyDataSetChanged()
        }
        mSettingData?.business = mBusinessList


        this.mViewModel?.saveMsgSetting(mSettingData!!)?.observe(this) {
            // dismissLoadingDialog is called from the first and third callbacks of handleResponse.
            it.handleResponse({
                dismissLoadingDialog()
            }, {
            }, {
                dismissLoadingDialog()
            })
        }
    }

    /**
     * 显示 勿扰设置的弹窗
     */
    private fun showDisturbDialog() {
        val addTagDialog = DisturbDialog()
        val bundle = Bundle()
        bundle.putString("SETTING_START_TIME", mSettingData?.restStartTimeInterval)
        bundle.putString("SETTING_END_TIME", mSettingData?.restEndTimeInterval)
        // A null restSwitch is passed as false; the start and end values may be null strings in
        // the bundle.
        bundle.putBoolean("SETTING_DISTURB_CHECKED", mSettingData?.restSwitch ?: false)
        addTagDialog.arguments = bundle
        addTagDialog.setDisturbListener(this)
        addTagDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.comm_dialog)
        addTagDialog.show(supportFragmentManager, "DisturbDialog")
    }

    /**
     * 修改 勿扰设置
     */
    override fun disturbListener(hasChecked: Boolean, startTime: String, endTime: String) {
        // Ignored until settings are loaded. Otherwise the three rest fields are updated, the line
        // is redrawn with the same rule as updateDisturbUi, and the result is saved.
        if (mSettingData == null) return

        mSettingData?.restStartTimeInterval = startTime
        mSettingData?.restEndTimeInterval = endTime
        mSettingData?.restSwitch = hasChecked

        mBinding.tvDisturb.text = if (hasChecked) {
            TimeUtil.get().getDisturbTipStr(startTime, endTime, true)
        } else {
            ""
        }
        saveSetting()
    }

    override fun onResume() {
        // Runs on every return to the screen, for example after the system notification settings,
        // so the switch and tip follow the current permission state. Before the first load, the
        // bean is null, so the switch shows off.
        updatePushUi(mSettingData?.appChannel)
        super.onResume()
    }
}
