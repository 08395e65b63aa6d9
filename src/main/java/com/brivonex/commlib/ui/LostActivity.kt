/*
 * Fallback page that DegradeServiceImpl opens for unknown routes; in initView it sets the title
 * bar text and shows the base empty view with a message, and it turns off the network layout.
 */
package com.brivonex.commlib.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.databinding.CommlibLostActivityBinding

/**
 * 页面丢失了..
 */
@Route(path = "/commlib/LostActivity")
class LostActivity : BaseBindingTitleActivity<CommlibLostActivityBinding>() {
    override fun initViewModel() {

    }

    override fun initListener() {

    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("页面丢失了...")
        baseRootDelegate.showEmpty("暂无此页面")
    }

    override fun initData() {

    }

    override fun supportNetLayout(): Boolean {
        return false
    }

}
