/*
 * Shows a form for binding a new bank card or editing an existing one, with the mode chosen by a
 * page-type string from the router bundle. initView reads the card number, page type and
 * first-card flag from that bundle. initData sets up the title bar and, in edit mode, loads the
 * card through WalletViewModel and fills the fields. Every text change and area pick runs
 * judgeSaveBtEnable, which both enables the save button and copies field values into the shared
 * mBankData that saveBankCard submits. Back handling, the delete dialog and the save action all
 * branch on the same page type.
 */
package com.brivonex.wallet.ui.bank

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.data.AddressData
import com.brivonex.commlib.service.CommlibService
import com.brivonex.commlib.utils.CityDataUtil
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login_export.service.LoginService
import com.brivonex.titlebar.OnTitleBarListener
import com.brivonex.utils.keyboard.KeyboardUtil
import com.brivonex.utils.string.StringUtil
import com.brivonex.wallet.R
import com.brivonex.wallet.data.BankData
import com.brivonex.wallet.databinding.WalletBankDetailActivityBinding
import com.brivonex.wallet.net.WalletViewModel
import kotlin.jvm.JvmField

//设置银行卡 BANK_DETAIL_TYPE_BIND
//银行卡详情 BANK_DETAIL_TYPE_EDIT
@Route(path = "/wallet/BankDetailActivity", extras = 100)
class BankDetailActivity : BaseBindingTitleActivity<WalletBankDetailActivityBinding>(), TextWatcher {

    /**
     * Filled by ARouter injection under the "router_bundle" key; when it is null, every read in
     * initView yields null, so the account, page type and first-card flag below all become null.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    var mBandAccount: String? = null//银行卡账号
    var mPageType: String? = null//页面类型
    /**
     * The initial true is overwritten in initView: null when there is no bundle, and false when
     * the key is absent (Bundle.getBoolean default); back shows the cancel dialog only when this
     * is exactly true.
     */
    var mNotBindAnyCard: Boolean? = true//是不是还没绑定过银行卡

    var mViewModel: WalletViewModel? = null

    /**
     * Last chosen wheel positions, passed to setSelectOptions so the picker reopens on the
     * previous province, city and district.
     */
    var mSelectOptions1: Int = 0
    var mSelectOptions2: Int = 0
    var mSelectOptions3: Int = 0

    var pvCustomOptions: OptionsPickerView<Any>? = null

    /**
     * Single request object: a loaded detail replaces it, judgeSaveBtEnable and the area picker
     * write into it, and addBankCard or updateBankCard send it as it stands.
     */
    var mBankData = BankData()//用于入参数据的仓库


    /**
     * <p>解析省市区数据</p>
     */
    val options1Items = ArrayList<AddressData>()

    /**
     * 二级级分类
     */
    val options2Items = ArrayList<ArrayList<String>>()

    /**
     * 三级分类
     */
    val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    override fun initView() {
        mBandAccount = extras?.getString("BANK_ACCOUNT")
        mPageType = extras?.getString("BANK_DETAIL_TYPE")
        mNotBindAnyCard = extras?.getBoolean("NOT_BIND_ANY_BANK_CARD")

        baseRootDelegate.setNetRetryClick {
            baseRootDelegate.showLoading()
            getBankCardDetail()
        }

        val tips =
            "<font color='#FFFFFF'>1.银行卡信息仅用于打款，我们将保证您的信息安全 \n" +
                    "2.仅支持医生本人身份证开户的</font><font color='#F07202'>银行储蓄卡</font><font color='#FFFFFF'>银行储蓄卡，否则会导致提现失败</font>"
        mBinding.tvTips.text = StringUtil.getFromHtml(tips)
    }


    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun initData() {
        // Any page type other than these two gets no title-bar listener and no detail load.
        if (mPageType == "BANK_DETAIL_TYPE_BIND") {
            baseRootDelegate.titleBar?.let {
                it.setTitle("编辑银行卡")
                it.setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(v: View) {
                        // Reading the back property runs its getter, which does the navigation.
                        back
                    }
                })
            }
        } else if (mPageType == "BANK_DETAIL_TYPE_EDIT") {
            baseRootDelegate.titleBar?.let {
                it.setTitle("编辑银行卡")
                it.setRightTitle("删除")
                it.rightView.setTextColor(getColors(R.color.C_423BB8))

                it.setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(v: View) {
                        finish()
                    }

                    override fun onRightClick(v: View) {
                        showDeleteBankCardDialog()
                    }
                })
            }

            // Only edit mode fetches the existing card; bind mode starts with an empty form.
            getBankCardDetail()

        }
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The holder name comes from the logged-in user rather than user input, and
        // judgeSaveBtEnable refuses to save while it is empty.
        mBinding.tvUserName.text = loginService.getLoginData().realName
        // If the shared city data is still empty, the service is started to build it;
        // showCityPickerView refuses to open until hasParseCitySuc reports success.
        if (CityDataUtil.get().getOptions1().isEmpty()) {
            initCommlibService()
        }
    }

    fun initCommlibService() {
        val mServiceIntent = Intent(this, CommlibService::class.java)
        mServiceIntent.putExtra("BUSINESS_TYPE", "START_APP")
        startForegroundService(mServiceIntent)
    }


    override fun initListener() {
        // Bank name and branch both take StringUtil's Chinese filter and a 50-character cap; the
        // card-number field gets no filter here.
        mBinding.etBankName.filters = arrayOf(StringUtil.getChinesFilter(), InputFilter.LengthFilter(50))
        mBinding.etBankBranch.filters = arrayOf(StringUtil.getChinesFilter(), InputFilter.LengthFilter(50))

        // The activity itself is the watcher for all three fields, so any edit re-runs
        // judgeSaveBtEnable through afterTextChanged.
        mBinding.etBankName.addTextChangedListener(this)
        mBinding.etBankBranch.addTextChangedListener(this)
        mBinding.etBankCard.addTextChangedListener(this)

        mBinding.llBankArea.clickDelay {
            // Hides the keyboard so it does not cover the bottom picker.
            KeyboardUtil.hideSoftInput(this)
            showCityPickerView()
        }

        mBinding.tvSave.clickDelay {
            saveBankCard()
        }

        mBinding.tvSupportBank.clickDelay {
            val bundle = Bundle()
            bundle.putString("h5_title", getStrings(R.string.wallet_support_bank))
            bundle.putString("h5_url", BaseBuildConfig.supportBank)
            ARouter.getInstance().build("/web/CommWebViewActivity")
                .withBundle("router_bundle", bundle)
                .navigation()
        }

    }


    /**
     * <p>弹出选择地址的对话框</p>
     */
    private fun showCityPickerView() {
        // Guards against opening the picker before the city data is parsed; the user gets a toast
        // and can retry.
        if (!CityDataUtil.get().hasParseCitySuc(this)) {
            showToast("正在解析各省市区数据，请稍后再试")
            return
        }

        // The lists are copied only once; later openings reuse them, and the same lists back the
        // index lookups in the callback below.
        if (options1Items.isEmpty()) {
            options1Items.addAll(CityDataUtil.get().getOptions1())
            options2Items.addAll(CityDataUtil.get().getOptions2())
            options3Items.addAll(CityDataUtil.get().getOptions3())
        }

        pvCustomOptions = OptionsPickerBuilder(this)
        { option1, option2, option3, _ ->
            mSelectOptions1 = option1
            mSelectOptions2 = option2
            mSelectOptions3 = option3

            //返回的分别是三个级别的选中位置
            val province = options1Items[option1].dictValue

            // Some provinces have no city or district list, so those parts stay empty; a choice of
            // province A, city B and district C gives "ABC", joined with no separator.
            val city2List = options1Items[option1].list
            var city2 = ""
            var city3 = ""
            if (city2List.isNotEmpty()) {
                city2 = city2List[option2].dictValue
                val city3List = city2List[option2].list
                if (city3List.isNotEmpty()) {
                    city3 = city3List[option3].dictValue
                }
            }

            mBinding.tvBankArea.text = province + city2 + city3
            mBankData.bankDistrict = province + city2 + city3
            // Choosing an area fires no TextWatcher, so the save button is re-evaluated here.
            mBinding.tvSave.isEnabled = judgeSaveBtEnable()

        }.setLayoutRes(R.layout.commres_city_select) {
            val ivCancel: TextView = it.findViewById(R.id.tv_city_cancel)

            val ivFinish: TextView = it.findViewById(R.id.tv_city_sure)

            ivCancel.setOnClickListener { pvCustomOptions?.dismiss() }

            ivFinish.setOnClickListener {
                pvCustomOptions?.dismiss()
                // returnData hands the wheel positions to the selection callback above, which
                // fills the area text and mBankData.
                pvCustomOptions?.returnData()
            }
        }.setContentTextSize(17)
            .setTextColorCenter(Color.BLACK)
            .setDividerColor(Color.LTGRAY)
            .setDividerType(WheelView.DividerType.FILL)
            .setLineSpacingMultiplier(2.2f)
            .setSelectOptions(mSelectOptions1, mSelectOptions2, mSelectOptions3)
            .build<Any>()


        // The three levels are passed as parallel lists: index i of the second list holds the
        // cities of province i, and so on.
        pvCustomOptions?.setPicker(
            options1Items.toList(),
            options2Items.toList(),
            options3Items.toList()
        )
        pvCustomOptions?.show()
    }


    /**
     * <p>获取银行卡详情</p>
     */
    fun getBankCardDetail() {
        // Without an account there is nothing to query, so no request is sent and no loading view
        // is shown.
        if (mBandAccount.isNullOrEmpty()) {
            showToast("银行卡号为空")
            return
        }
        baseRootDelegate.showLoading()
        mViewModel?.bankCardDetail(mBandAccount!!)
            ?.observe(this) { response ->
                handleResponse(
                    response,
                    { baseRootDelegate.showContent() },
                    {
                        response.data?.let {
                            // The server object replaces mBankData, so fields the form does not
                            // show are kept for a later update.
                            mBankData = it
                            // setText on the watched fields fires afterTextChanged once the
                            // watchers are attached, which recomputes the save button from the
                            // loaded values.
                            mBinding.etBankName.setText(it.bank)
                            mBinding.etBankBranch.setText(it.bankName)
                            mBinding.etBankCard.setText(it.account)
                            mBinding.tvBankArea.text = it.bankDistrict
                        }
                    },
                    { showToast(response.msg); baseRootDelegate.showError() }
                )
            }

    }


    /**
     * <p>判断是否可以点击保存</p>
     */
    fun judgeSaveBtEnable(): Boolean {
        // Checks run in order and each passing value is written into mBankData before the next
        // check, so an early return leaves later fields holding older values. For example, "6222
        // 0000 1111 22" loses its spaces and becomes 14 digits, which passes, while 13 digits
        // fail.
        if (mBinding.tvUserName.text.isNullOrEmpty()) {
            return false
        }
        mBankData.name = mBinding.tvUserName.text.toString()
        if (getTrimText(mBinding.etBankName).isEmpty()) {
            return false
        }
        mBankData.bank = getTrimText(mBinding.etBankName)

        if (getTrimText(mBinding.etBankBranch).isEmpty()) {
            return false
        }
        mBankData.bankName = getTrimText(mBinding.etBankBranch)

        val bankCardCode = getTrimText(mBinding.etBankCard).replace(" ", "")

        if (bankCardCode.length < 14) {
            return false
        }
        mBankData.account = bankCardCode
        // bankDistrict is set only by the area picker or by a loaded detail.
        if (mBankData.bankDistrict.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * <p>保存银行卡信息</p>
     */
    fun saveBankCard() {
        // Any other page type makes the save button do nothing.
        if (mPageType == "BANK_DETAIL_TYPE_BIND") {
            addBankCard(mBankData)
        } else if (mPageType == "BANK_DETAIL_TYPE_EDIT") {
            updateBankCard(mBankData)
        }
    }


    override fun onBackPressed() {
        // Only the two form modes go through the back logic; any other type uses the default back
        // behaviour.
        if (mPageType == "BANK_DETAIL_TYPE_BIND" || mPageType == "BANK_DETAIL_TYPE_EDIT") {
            back
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A getter with side effects: in bind mode with no card bound yet, it asks for confirmation;
     * otherwise bind or edit mode finishes the page, and any other type does nothing.
     */
    val back: Unit
        get() {
            // 如果当前页是 绑定银行卡页面。则在返回之前应该提示：是否放弃绑定银行卡
            if (mPageType == "BANK_DETAIL_TYPE_BIND") {
                if (mNotBindAnyCard == true) {
                    cancelBindCardDialog()
                    return
                }
                finish()
            } else if (mPageType == "BANK_DETAIL_TYPE_EDIT") {
                finish()
            }
        }

    /**
     * <p>放弃绑定银行卡</p>
     */
    fun cancelBindCardDialog() {
        CommDialog.Builder(this)
            .setTitle("要取消绑定银行卡吗？")
            .setContent("您还没有绑定任何银行卡，如不绑定银行卡，您将无法提现")
            .setNegativeButton { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton { dialog ->
                dialog.dismiss()
                // Confirming closes the page without saving anything entered.
                finish()
            }
            .show()
    }

    /**
     * <p>删除绑定银行卡</p>
     */
    fun showDeleteBankCardDialog() {
        CommDialog.Builder(this)
            .setTitle("确定要删除该银行卡？")
            .setNegativeButton { dialog ->
                dialog.dismiss()
            }
            .setPositiveButton("删除") { dialog ->
                dialog.dismiss()
                // Deletion starts only after the user confirms.
                deleteThisBankCard()
            }
            .show()
    }

    fun deleteThisBankCard(){
        // Deletion uses the account number passed in the bundle, not mBankData.account, which the
        // user may have edited in the form.
        if (mBandAccount.isNullOrEmpty()) {
            showToast("银行卡号为空")
            return
        }

        showLoadingDialog()
        // The page closes only in the handler that finishes; the other handler just dismisses the
        // loading dialog, so the form stays open.
        mViewModel?.bankCardDel(mBandAccount!!)
            ?.observe(this) { response ->
                handleResponse(
                    response,
                    {
                        dismissLoadingDialog()
                        finish()
                    },
                    { dismissLoadingDialog() }
                )
            }
    }




    /**
     * <p>修改绑定银行卡</p>
     */
    fun updateBankCard(bankData: BankData) {
        showLoadingDialog()
        // Sends the shared mBankData that the form filled; both result handlers receive the
        // activity itself.
        mViewModel?.updateBankCard(bankData)
            ?.observe(this) { response ->
                handleResponse(
                    response,
                    UpdateBankCardHideLoading(this),
                    UpdateBankCardFinish(this)
                )
            }
    }


    /**
     * <p>添加银行卡</p>
     */
    fun addBankCard(bankData: BankData) {
        showLoadingDialog()
        // On the finishing branch the page closes, otherwise it stays open with the entered data.
        mViewModel?.addBankCard(bankData)?.observe(this) { response ->
            handleResponse(
                response,
                {
                    dismissLoadingDialog()
                    finish()
                },
                { dismissLoadingDialog() }
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Runs after each edit of the bank name, branch or card number.
        mBinding.tvSave.isEnabled = judgeSaveBtEnable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-running initData resets the title bar, reloads the detail in edit mode and re-checks
        // the city data.
        if (requestCode == REQUEST_CODE_SIGN) {
            // 刷新当前页面的数据。
            initData()
        }
    }

    override fun supportNetLayout(): Boolean {
        // This activity returns false here, so the base class does not supply its network layout.
        return false
    }


    companion object {
        /**
         * The request code that onActivityResult compares against before it refreshes the page.
         */
        const val REQUEST_CODE_SIGN = 100
    }



}
