/*
 * Full-screen QR scanner whose camera runs only while the activity is visible. onStart starts
 * preview and recognition, onStop stops them, and onDestroy releases the scan view. A decoded
 * non-empty result is handed to the app's jump router, and then the screen closes.
 */
package com.brivonex.outpatient.ui.scan

import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commres.clickDelay
import com.brivonex.commres.extand.gone
import com.brivonex.jump.JumpUtil
import com.brivonex.outpatient.databinding.OutpatientScanActivityBinding

@Route(path = "/outpatientNew/OutpatientScanActivity")
class OutpatientScanActivity : BaseBindingTitleActivity<OutpatientScanActivityBinding>(),
    QRCodeView.Delegate {

    override fun initView() {
        baseRootDelegate.titleBar?.gone()
        initImmersionBar(false)
        //设置回调
        mBinding.zbar.setDelegate(this)
    }

    override fun initData() {}
    override fun initViewModel() {}
    override fun initListener() {
        mBinding.ivBack.clickDelay {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        mBinding.zbar.startCamera() // 打开后置摄像头开始预览，但是并未开始识别
        mBinding.zbar.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    /**
     * The camera is stopped before super.onStop so it is released whenever the screen leaves view,
     * and onStart reopens it on return.
     */
    override fun onStop() {
        mBinding.zbar.stopCamera() // 关闭摄像头预览，并且隐藏扫描框
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.zbar.onDestroy()  //销毁二维码扫描控件
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    /**
     * Null or empty results are ignored and the screen stays open; otherwise the text is used as
     * the jump target.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        if (result.isNullOrEmpty()) {
            return;
        }
        JumpUtil.get().jumpTo(result)
        finish()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * A failure to open the camera only shows a toast, and the activity stays open.
     */
    override fun onScanQRCodeOpenCameraError() {
        showToast("无法解析")
    }
}
