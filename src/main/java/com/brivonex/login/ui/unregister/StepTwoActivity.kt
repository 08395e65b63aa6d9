/*
 * Shows a list of StepTwoItemData items taken from the routed Bundle's "BUNDLE_REASON" parcelable
 * list. extras is filled through @Autowired injection from the intent's "router_bundle" entry. The
 * confirm button closes StepOneActivity through AppManager and then finishes this page.
 */
package com.brivonex.login.ui.unregister

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.login.R
import com.brivonex.login.data.StepTwoItemData
import com.brivonex.login.databinding.UnregisterStepTwoBinding
import com.brivonex.service.app.AppManager
import kotlin.jvm.JvmField

/**
 * @Description: 注销第二步页面
 */
@Route(path = "/login/StepTwoActivity", extras = 100)
class StepTwoActivity : BaseBindingTitleActivity<UnregisterStepTwoBinding>() {
    val mStepTwoItemData = ArrayList<StepTwoItemData>()
    lateinit var mStepTwoAdapter: StepTwoAdapter
    @Autowired(name = "router_bundle")
    @JvmField
    var extras:Bundle?=null
    /**
     * 设置监听事件
     */
    override fun initListener() {
        mBinding.tvSureNext.clickDelay {
            // StepOneActivity is closed as well, so both it and this page end when the user
            // confirms.
            AppManager.getInstance().finishActivity(StepOneActivity::class.java)
            finish()
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        baseRootDelegate.titleBar?.setTitle(getStrings(R.string.login_unregister_title))
        // A null bundle, a missing key or an empty list all leave mStepTwoItemData empty, and the
        // adapter shows no rows.
        val reasonList = extras?.getParcelableArrayList<StepTwoItemData>("BUNDLE_REASON")
        reasonList?.let {
            if (it.isNotEmpty()) {
                mStepTwoItemData.addAll(it)
            }
        }
        mStepTwoAdapter = StepTwoAdapter(R.layout.unregister_step_two_item, mStepTwoItemData)
        mBinding.rvStep.adapter = mStepTwoAdapter
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {

    }

    /**
     * 初始化数据
     */
    override fun initData() {

    }

    /**
     * 是否支持处理请求响应状态布局
     */
    override fun supportNetLayout(): Boolean {
        return false
    }

}
