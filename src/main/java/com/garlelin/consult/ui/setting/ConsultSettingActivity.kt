/*
 * Loads the saved setting, copies it into mSetting and the switch and price views, then saves
 * every change through saveSetting. A switch change saves a copy of mSetting with only the enabled
 * flag flipped. A price change ends in SureResponseSuccess calling saveSetting with the new price
 * and its patient-side price. In this class, mSetting is written only when a load or a save
 * succeeds, so a failed save can restore the views from it.
 */
package com.garlelin.consult.ui.setting

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garlelin.consult.R
import com.garlelin.consult.data.ConsultSettingData
import com.garlelin.consult.data.SaveConsultSettingData
import com.garlelin.consult.databinding.ConsultSettingActivityBinding
import com.garlelin.consult.net.ConsultViewModel
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog

/**
 * 图文咨询设置：开关和价格（元/次）。Each change is saved at once with the rest of the current
 * setting (capacity and the patient-side price are carried over).
 */
class ConsultSettingActivity : BaseBindingTitleActivity<ConsultSettingActivityBinding>() {

    /**
     * Created in initViewModel; initData and saveSetting do nothing while it is null.
     */
    var viewModel: ConsultViewModel? = null

    /** 当前已保存的设置 */
    val mSetting = SaveConsultSettingData()

    /** Set while the switch is moved by the screen, not by the doctor. */
    private var mBinding2Switch = false

    /**
     * Turns on the loading, error and content states that initData and the retry click switch
     * between.
     */
    override fun supportNetLayout(): Boolean = true

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getString(R.string.consult_setting_title))
        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            // Retry reloads the whole setting, not just the part that failed.
            initData()
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ConsultViewModel::class.java)
    }

    override fun initData() {
        viewModel?.getConsultSetting()?.observe(this) {
            handleResponse(it, {
                baseRootDelegate.showContent()
            }, {
                it.data?.let { data -> showSetting(data) }
            }, {
                baseRootDelegate.showError()
            })
        }
    }

    fun showSetting(data: ConsultSettingData) {
        // A null flag counts as off and null numbers as 0, so a partial response still fills every
        // field.
        mSetting.enabled = data.enabled == true
        mSetting.capacity = data.capacity ?: 0
        mSetting.price = data.price ?: 0
        mSetting.shownPrice = data.shownPrice ?: 0
        // Setting isChecked from code fires the checked-change listener, and this flag stops that
        // from saving the value back. For example, a load with enabled true sets the switch while
        // the flag is up, and the listener skips the save.
        mBinding2Switch = true
        mBinding.switchConsult.isChecked = mSetting.enabled
        mBinding2Switch = false
        // A saved price of 30 shows as "30元/次".
        mBinding.tvMoneySetting.text = "${mSetting.price}元/次"
        refreshPrice()
    }

    /**
     * Shows what the patient pays for the saved price.
     */
    fun refreshPrice() {
        // The patient-side price comes from the server (shownPrice), not from the doctor's price.
        mBinding.tvShowPrice.text = getString(R.string.consult_show_price, mSetting.shownPrice)
    }

    /**
     * 保存设置. On failure the screen goes back to the last saved setting.
     */
    fun saveSetting(newSetting: SaveConsultSettingData) {
        showLoadingDialog()
        viewModel?.saveConsultSetting(newSetting)?.observe(this) {
            handleResponse(it, {
                dismissLoadingDialog()
            }, {
                // Only this success branch writes mSetting, so the failure branch below still sees
                // the values from before the attempt.
                mSetting.enabled = newSetting.enabled
                mSetting.capacity = newSetting.capacity
                mSetting.price = newSetting.price
                mSetting.shownPrice = newSetting.shownPrice
                mBinding.tvMoneySetting.text = "${mSetting.price}元/次"
                refreshPrice()
            }, {
                // On failure the switch and price text go back to mSetting, with the flag raised
                // so restoring the switch does not start another save.
                mBinding2Switch = true
                mBinding.switchConsult.isChecked = mSetting.enabled
                mBinding2Switch = false
                mBinding.tvMoneySetting.text = "${mSetting.price}元/次"
                refreshPrice()
            })
        }
    }

    fun decorView(): View = window.decorView

    override fun initListener() {
        // A save starts only for a change the doctor made that differs from the saved state, so
        // toggling back to the saved value sends nothing.
        mBinding.switchConsult.setOnCheckedChangeListener { _, isChecked ->
            if (!mBinding2Switch && isChecked != mSetting.enabled) {
                saveSetting(mSetting.copy(enabled = isChecked))
            }
        }
        mBinding.llMoneySetting.clickDelay {
            CommDialog.Builder(this)
                .setDialogView(R.layout.consult_money_setting_dialog)
                .setScreenWidthP(0.8f)
                .setBuildChildListener(ShowMoneySettingDialogListener(this))
                .show()
        }
        mBinding.tvRule.clickDelay {
            CommDialog.Builder(this)
                .setDialogView(R.layout.commres_one_button_dialog)
                .setScreenWidthP(0.8f)
                .setBuildChildListener(RuleDialogBinder(SpannableStringBuilder(getString(R.string.consult_price_rule))))
                .show()
        }
    }
}
