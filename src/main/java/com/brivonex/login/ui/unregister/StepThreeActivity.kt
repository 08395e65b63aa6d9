/*
 * Lets the user pick account-cancellation reasons from four fixed options in a three-column grid,
 * add a free-text proposal, and submit them. Each tap toggles an item's hasChecked flag in
 * mReasonList, then cancelReason is rebuilt from all checked items, and the commit button is
 * enabled only when that list is non-empty. Commit opens a confirmation dialog whose positive
 * button calls commitUnregisterReason, which sends the reasons and proposal through
 * LoginViewModel. In the response handling, the stored login data gets auditStatus "A" and the app
 * navigates to the "/login/StepFourActivity" route.
 */
package com.brivonex.login.ui.unregister

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.handleResponse
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.login.R
import com.brivonex.login.data.UnregisterReasonItemData
import com.brivonex.login.databinding.UnregisterStepThreeBinding
import com.brivonex.login.net.LoginViewModel
import com.brivonex.login_export.service.LoginService

/**
 * @ModuleName: login
 * @Description: 注销第三步页面，选择注销原因
 */
@Route(path = "/login/StepThreeActivity", extras = 100)
class StepThreeActivity : BaseBindingTitleActivity<UnregisterStepThreeBinding>() {
    /**
     * Activity-scoped ViewModel, assigned in initViewModel and used only by
     * commitUnregisterReason.
     */
    lateinit var mViewModel: LoginViewModel
    /**
     * The same list instance is handed to mReasonAdapter, so toggling flags here changes what the
     * grid draws after a notify.
     */
    var mReasonList = ArrayList<UnregisterReasonItemData>()
    /**
     * Assigned in initView; initListener and initData both dereference it, so reaching them before
     * initView throws an uninitialized-property error.
     */
    lateinit var mReasonAdapter: StepThreeAdapter

    //取消注销原因
    val cancelReason= ArrayList<String>()
    /**
     * 设置监听事件
     */
    override fun initListener() {
        // Selecting items 0 and 2, for example, leaves both flagged and makes cancelReason hold
        // those two reason strings.
        mReasonAdapter.setOnItemClickListener { adapter, view, position ->
            mReasonList[position].hasChecked = !mReasonList[position].hasChecked
            mReasonAdapter.notifyDataSetChanged()
            // Empties the list first so the rebuild below does not duplicate reasons kept from
            // earlier taps.
            cancelReason.removeAll(cancelReason)
            for (i in 0 until mReasonList.size) {
                if (mReasonList[i].hasChecked) {
                    // A checked item with a null reason adds nothing, so it cannot enable the
                    // commit button by itself.
                    mReasonList[i].reason?.let { cancelReason.add(it) }
                }
            }
            // Unchecking the last selected item drops the size to 0 and disables commit again.
            mBinding.tvCommit.isEnabled= cancelReason.size > 0
        }
        // Submission always goes through the dialog: the negative button only dismisses it, and
        // only the positive button sends the request.
        mBinding.tvCommit.clickDelay {
            CommDialog.Builder(this)
                .setTitle(getStrings(R.string.login_unregister_tip_content))
                .setContent(getStrings(R.string.login_unregister_reason_tip_content))
                .setNegativeButton(getStrings(R.string.login_unregister_cancel_button_title)) {
                    it.dismiss()
                }
                .setPositiveButton(getStrings(R.string.login_unregister_sure_button_title)) {
                    it.dismiss()
                    commitUnregisterReason()
                }
                .show()
        }

        mBinding.etProposal.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Counts the field's whole text rather than using the Editable argument; 12 typed
                // characters show "12/1000".
                val number = mBinding.etProposal.text.toString().length
                mBinding.tvNumber.setText("$number/1000")
            }

        })
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getStrings(R.string.login_unregister_title))
        // With 3 columns, the four reasons lay out as one full row and a second row holding one
        // item.
        val layoutManager = GridLayoutManager(this, 3)
        mBinding.rvReason.layoutManager = layoutManager
        mReasonAdapter =
            StepThreeAdapter(R.layout.unregister_reason_item, mReasonList)
        mBinding.rvReason.adapter = mReasonAdapter
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // All four reasons start unchecked, which keeps cancelReason empty until the user taps
        // one.
        mReasonList.add(UnregisterReasonItemData(getStrings(R.string.login_unregister_reason_button_title1), false))
        mReasonList.add(UnregisterReasonItemData(getStrings(R.string.login_unregister_reason_button_title2), false))
        mReasonList.add(UnregisterReasonItemData(getStrings(R.string.login_unregister_reason_button_title3), false))
        mReasonList.add(UnregisterReasonItemData(getStrings(R.string.login_unregister_reason_button_title4), false))
        // The adapter was built in initView over this same list, so it must be told the four items
        // were added.
        mReasonAdapter.notifyDataSetChanged()
    }

    /**
     * 是否支持处理请求响应状态布局
     */
    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * 提交注销理由
     */
    fun commitUnregisterReason() {
        // The loading dialog stays up until the first callback passed to handleResponse dismisses
        // it.
        showLoadingDialog()
        val proposal = getTrimText(mBinding.etProposal)
        // Observing with this activity as owner ties the callback to its lifecycle.
        mViewModel.unregisterRequest(cancelReason,proposal).observe(this) {
            handleResponse(it!!, {
                dismissLoadingDialog()
            }, {
                showToast(getStrings(R.string.login_unregister_commit_tip))
                // The login data is fetched, changed and written back through LoginService before
                // leaving this page.
                val loginService = ARouter.getInstance().navigation(LoginService::class.java)
                var loginData = loginService.getLoginData()
                loginData.auditStatus = "A"
                loginService.updateLoginData(loginData)
                ARouter.getInstance().build("/login/StepFourActivity").navigation()
            })
        }
    }
}
