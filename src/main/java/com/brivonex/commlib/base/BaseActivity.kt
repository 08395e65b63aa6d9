/*
 * Provides an activity base that, on creation, injects router parameters, sets up the system bars
 * and builds one non-cancelable loading dialog that the show and dismiss helpers share. Subclasses
 * annotated with BindEventBus are registered on the default EventBus in onCreate and unregistered
 * in onDestroy. The activity is itself a main-thread coroutine scope that is cancelled in
 * onDestroy, and mIsOnResume and mIsFirstIn track its lifecycle for subclasses.
 */
package com.brivonex.commlib.base

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.brivonex.commlib.R
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * <P>说明：
 * BaseActivity
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    //页面是否onResume状态
    var mIsOnResume = false

    /**
     * 加载对话框
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * 是否第一次进入
     */
    var mIsFirstIn = true

    /**
     * 权限 读写相机
     */
    var mPermissionsRWC = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * 权限 读写
     */
    var mPermissionsRW = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 权限 读写相机录音
     */
    var mPermissionsRWCR = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection runs right after super.onCreate, so fields marked for ARouter autowiring are
    // filled before subclass code that follows its super.onCreate call reads them.
    ARouter.getInstance().inject(this)
    // Always uses the white layout with the status bar shown; a subclass can override
    // initImmersionBar to change it.
    initImmersionBar(true)

    //加载对话框
    mLoadingDialog = LoadingDialog(this, R.style.commlib_loading_dialog)
    // The dialog ignores back-press and outside touches, so it closes only through
    // dismissLoadingDialog or onDestroy.
    mLoadingDialog!!.setCancelable(false)
    mLoadingDialog!!.setCanceledOnTouchOutside(false)
    mLoadingDialog!!.setTvTextTip("加载中...")

    //绑定eventbus
    if(javaClass.isAnnotationPresent(BindEventBus::class.java) && !EventBus.getDefault()
        .isRegistered(this)
    ){
      // The isRegistered check keeps this from registering the same subscriber twice, which
      // EventBus rejects.
      EventBus.getDefault().register(this)
    }

  }


    /**
     * int ImmersionBar
     */
    open fun initImmersionBar(needShowStatusBar: Boolean) {
        if (needShowStatusBar) {
            // With true, content is laid out below a white status bar; with false, the status bar
            // is transparent and content draws under it.
            ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init()
        } else {
            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()   //透明状态栏，不写默认透明色 颜色可修改。
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init()
        }
    }

    /**
     * 得到颜色
     */
    fun getColors(colorResId: Int): Int {
        return ContextCompat.getColor(this, colorResId)
    }

    /**
     * 得到Drawable
     */
    fun getDrawables(drawableResId: Int): Drawable {
        // Throws instead of returning null, so callers always get a non-null Drawable.
        return ContextCompat.getDrawable(this, drawableResId)
            ?: throw IllegalArgumentException("drawable is wrong or null")
    }

    /**
     * 得到文本
     */
    fun getStrings(resId: Int): String {
        return getString(resId)
    }

    /**
     * 得到文本数据
     */
    fun getTrimText(editText: EditText): String {
        return editText.text.toString().trim()
    }


    /**
     * 显示Toast
     *
     * @param textTip
     */
    fun showToast(textTip: String?) {
        // Null or empty text shows nothing.
        if (textTip == null || textTip.isEmpty()) {
            return
        }
        ToastUtils.show(textTip)
    }




    /**
     * 显示加载对话框
     */
    fun showLoadingDialog() {
        //显示等待
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    /**
     * 显示加载对话框
     */
    fun showLoadingDialog(tipText: String?) {
        //显示等待
        if (mLoadingDialog != null) {
            //显示文本
            if (!TextUtils.isEmpty(tipText)) {
                // Empty text hides the tip line instead of keeping the last tip.
                mLoadingDialog!!.setTvTextTip(tipText!!)
            } else {
                mLoadingDialog!!.setTvTextGone()
            }
            if (!mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.show()
            }
        }
    }

    /**
     * 取消加载对话框
     */
    fun dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }

    override fun onResume() {
        mIsOnResume = true
        super.onResume()
        // This is cleared after super.onResume, so a subclass that reads mIsFirstIn before calling
        // super sees true only on the first resume, and code after super always sees false.
        mIsFirstIn = false
    }

    override fun onPause() {
        mIsOnResume = false
        super.onPause()
    }

    override fun onStop() {
        mIsOnResume = false
        super.onStop()
    }

    override fun onDestroy() {
        mIsOnResume = false
        // Dismissing here keeps the dialog from outliving the activity window.
        dismissLoadingDialog()
        // Cancels the MainScope, stopping coroutines launched from this activity.
        cancel()
        //解绑eventBus
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
