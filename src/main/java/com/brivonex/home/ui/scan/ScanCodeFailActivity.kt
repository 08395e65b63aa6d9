/*
 * Shows the scanned text that the scan page could not route, read from "scan_url" in the router
 * bundle, and copies it to the clipboard on a long press.
 */
package com.brivonex.home.ui.scan

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.home.databinding.HomeScanCodeFailActivityBinding
import com.brivonex.utils.clipboard.ClipboardUtil
import kotlin.jvm.JvmField

/**
 * 文件描述：扫码失败
 */
@Route(path = "/home/ScanCodeFailActivity")
class ScanCodeFailActivity : BaseBindingTitleActivity<HomeScanCodeFailActivityBinding>() {

    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null
    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initView() {
        baseRootDelegate.titleBar?.setTitle("扫码结果")
        // If extras is null or the key is missing, the text view is left empty.
        mBinding.tvUrl.text=extras?.getString("scan_url")
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }

    override fun initListener() {
        mBinding.tvUrl.setOnLongClickListener {
            // Returning true consumes the long press, so no click handling follows it.
            ClipboardUtil.get().setClipContent(this,mBinding.tvUrl.text.toString()); true
        }
    }
}
