package com.brivonex.home.ui.scan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.Gravity
import androidx.core.content.ContextCompat
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.brivonex.commlib.base.viewbinding.BaseBindingTitleActivity
import com.brivonex.commlib.utils.PermissionInterceptor
import com.brivonex.commres.clickDelay
import com.brivonex.dialog.comm.CommDialog
import com.brivonex.dialog.comm.IDialog
import com.brivonex.home.R
import com.brivonex.home.databinding.HomeScanCodeActivityBinding
import com.brivonex.image.picture.PicturePick
import com.brivonex.jump.JumpUtil
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.web_export.event.ScanSuccessEvent
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

/**
 * 文件描述：扫码页面
 */
@Route(path = "/home/ScanCodeActivity")
class ScanCodeActivity : BaseBindingTitleActivity<HomeScanCodeActivityBinding>() {

    /**
     * Only an exact true turns on return mode; it becomes null when extras is null, because of the
     * safe call below.
     */
    var mNeedBack: Boolean? = false

    /**
     * The bundle the caller passes through ARouter under "router_bundle"; here it is read only for
     * the "scan_need_back" flag.
     */
    @Autowired(name = "router_bundle")
    @JvmField
    var extras: Bundle? = null

    override fun initView() {
        // getBoolean yields false when the key is absent.
        mNeedBack= extras?.getBoolean("scan_need_back")
        mBinding.zxingview.setDelegate(object : QRCodeView.Delegate {
            override fun onScanQRCodeSuccess(s: String?) {
                title = "扫描结果为：$s"
                vibrate()
                scanSuccess(s)
            }

            // Adds or removes a fixed darkness hint on the scan box tip. Example: with tip "A" and
            // darkness reported, the tip becomes "A\n环境过暗，请打开闪光灯", and the contains check stops it
            // being appended again. When brightness returns, taking the substring up to indexOf
            // restores "A".
            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
                val tipText = mBinding.zxingview.getScanBoxView().getTipText()
                val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
                if (isDark) {
                    if (!tipText.contains(ambientBrightnessTip)) {
                        mBinding.zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip)
                    }
                } else {
                    if (tipText.contains(ambientBrightnessTip)) {
                        val tip = tipText.substring(
                            0,
                            tipText.indexOf(ambientBrightnessTip)
                        )
                        mBinding.zxingview.getScanBoxView().setTipText(tip)
                    }
                }
            }

            // Camera open errors are ignored and show nothing.
            override fun onScanQRCodeOpenCameraError() {}
        })

        mBinding.zxingview.startCamera()
        mBinding.zxingview.startSpotAndShowRect()
        // The camera permission is requested only in return mode; the page closes unless every
        // requested permission is granted.
        if (mNeedBack==true) {
            XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .interceptor(PermissionInterceptor())
                .request { _, all -> if (!all) finish() }
        }
    }

    /**
     * The negative button closes the page. The positive button opens the general system Settings
     * screen and leaves this page open.
     */
    fun showDialog() {
        CommDialog.Builder(this)
            .setContent("您现在没有打开相机权限，无法进行扫码。请先去设置中心打开相机权限，再进行扫码")
            .setContentGravity(Gravity.START)
            .setNegativeButton(
                "取消"
            ) { dialog: IDialog ->
                dialog.dismiss()
                finish()
            }
            .setPositiveButton(
                "去设置"
            ) { dialog: IDialog ->
                dialog.dismiss()
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            .show()
    }

    fun scanSuccess(result:String?){
        if (result==null){
            ToastUtils.show("二维码识别内容为空")
            return
        }
        // Return mode is checked first, so in that mode even links are posted back instead of
        // opened.
        if (mNeedBack == true){
            EventBus.getDefault()
                .post(ScanSuccessEvent(result))
            finish()
        }else if ((result.startsWith("https://")||result.startsWith("http://"))&&isKnownHost(result)){
            JumpUtil.get()
                .jumpTo(result)
        }else if (result.startsWith("native://")){
            JumpUtil.get()
                .jumpTo(result)
        }else{
            // The raw text is handed to the failure page under "scan_url", which that page reads
            // back.
            val bundle = Bundle()
            bundle.putString("scan_url",result)
            ARouter.getInstance().build("/home/ScanCodeFailActivity")
                .withBundle("router_bundle",bundle)
                .navigation()
        }
    }

    private fun isKnownHost(url: String): Boolean {
        // A URL with no parseable host is rejected.
        val host = Uri.parse(url).host?.lowercase() ?: return false
        // Matches the exact host or any subdomain. Because of the leading dot, "m.health.sina.cn"
        // matches but "xhealth.sina.cn" does not.
        return listOf("medhost.example", "health.sina.cn").any { host == it || host.endsWith(".$it") }
    }

    fun vibrate() {
        val vibrator = ContextCompat.getSystemService(this, Vibrator::class.java)
        if (vibrator?.hasVibrator() == true) {
            // A single 500 ms pulse at default strength; it is skipped on devices without a
            // vibrator.
            val vibrationEffect = VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        }
    }

    override fun supportNetLayout(): Boolean {
        return false
    }

    override fun initListener() {
        mBinding.llFlashlight.clickDelay {
            // The icon's selected state stands for the flash state: it is flipped first, then read
            // to choose open or close.
            mBinding.ivFlashlight.isSelected = !mBinding.ivFlashlight.isSelected
            if (mBinding.ivFlashlight.isSelected) {
                mBinding.zxingview.openFlashlight()
            } else {
                mBinding.zxingview.closeFlashlight()
            }
        }
        mBinding.llLib.clickDelay {
            // Once the image permission is granted, the picker opens, and the chosen image comes
            // back in onActivityResult.
            XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .interceptor(PermissionInterceptor())
                .request { _, all ->
                    if (all) {
                        PicturePick.get()
                            .toSelectImage(
                                this@ScanCodeActivity,
                                true,
                                1, false
                            )
                    } else
                        showToast(getStrings(R.string.comm_permission_request))
                }
        }
        mBinding.tvScan.clickDelay {
            // Restarts recognition, for example after an earlier result.
            mBinding.zxingview.startSpot()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopCamera in onStop, so recognition resumes each time the page returns to
        // the foreground.
        mBinding.zxingview.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    override fun onStop() {
        mBinding.zxingview.stopCamera() // 关闭摄像头预览

        super.onStop()
    }

    override fun onDestroy() {
        mBinding.zxingview.onDestroy()

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188: 图片选择的请求码
        if (requestCode == 188) {
            // An empty list means nothing was picked.
            val images: MutableList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            if (images.isEmpty())
                return
            val image = images[0]
            if (image.availablePath != null) {
                //开始识别图片并显示出结果
                mBinding.zxingview.startSpotAndShowRect()
                // Decodes the first picked image from its local path.
                mBinding.zxingview.decodeQRCode(image.availablePath)
            } else
                showToast("图片读取失败")
        }
    }

    override fun initData() {
    }

    override fun initViewModel() {
    }

}
