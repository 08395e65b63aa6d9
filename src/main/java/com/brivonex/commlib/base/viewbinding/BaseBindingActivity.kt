/*
 * Sets up the base for view-binding activities in onCreate, in this order: route injection,
 * binding inflation, status bar styling, a non-cancelable loading dialog and, for classes
 * annotated with BindEventBus, EventBus registration. The class also serves as a CoroutineScope
 * backed by MainScope, so a launch inside a subclass runs on the main thread. onDestroy undoes the
 * dialog, the coroutines and the EventBus registration. Small helpers for colours, drawables,
 * trimmed input and toasts sit on top.
 */
package com.brivonex.commlib.base.viewbinding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.brivonex.commlib.R
import com.brivonex.commlib.utils.ViewBindingUtil
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.service.event.BindEventBus
import com.brivonex.toast.comm.ToastUtils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import org.greenrobot.eventbus.EventBus

/**
 * 功能:作为  activity 的最基类
 */
abstract class BaseBindingActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope {

    /**
     * mBinding is lateinit, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB
    /**
     * MainScope uses a SupervisorJob on Dispatchers.Main; every coroutine launched through this
     * activity belongs to it.
     */
    private val mainScope: CoroutineScope = MainScope()

    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        // The base always asks for a visible white status bar; a subclass overrides
        // initImmersionBar to change this.
        initImmersionBar(true)
        //init LoadingWindow
        mLoadingDialog =
            LoadingDialog(this, R.style.commlib_loading_dialog).apply {
                // The dialog can't be closed by back or an outside tap, so only
                // dismissLoadingDialog or onDestroy hides it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setTvTextTip("加载中...")
            }
        // Only classes carrying the BindEventBus annotation are registered, and the isRegistered
        // check stops EventBus from throwing on a second register.
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    /**
     * 是否显示状态栏
     */
    open fun initImmersionBar(needShowStatusBar: Boolean) {
        // With true the layout fits the system windows under white bars with dark icons; with
        // false the content draws beneath a transparent status bar.
        if (needShowStatusBar) {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init()
        } else {
            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init()
        }
    }

    /**
     * 获取资源颜色
     */
    fun getColors(colorResId: Int): Int =
        ContextCompat.getColor(this, colorResId)

    /**
     * 获取资源图片
     */
    fun getDrawables(drawableResId: Int): Drawable =
        ContextCompat.getDrawable(this, drawableResId)
            ?: throw IllegalArgumentException("drawable is wrong or null")

    /**
     * 获取输入框文本
     */
    fun getTrimText(editText: EditText): String = editText.text.toString().trim()

    /**
     * Toast弹框
     */
    fun showToast(textTip: String?) {
        // A null or empty tip shows no toast.
        if (!textTip.isNullOrEmpty()) {
            ToastUtils.show(textTip)
        }
    }

    /**
     * 显示LoadingDialog
     */
    fun showLoadingDialog() {
        mLoadingDialog?.let {
            // The isShowing check keeps repeated calls from showing the dialog again.
            if (!it.isShowing) it.show()
        }
    }

    /**
     * 显示LoadingDialog 可更改文本
     */
    fun showLoadingDialog(tipText: String?) {
        mLoadingDialog?.apply {
            // A null or empty tip hides the text view instead of keeping the previous tip, which
            // differs from the fragment version.
            if (tipText.isNullOrEmpty()) setTvTextGone() else setTvTextTip(tipText)
            if (!isShowing) show()
        }
    }

    /**
     * 取消 LoadingDialog
     */
    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed activity.
        mLoadingDialog?.dismiss()
        super.onDestroy()
        // Cancelling the scope stops every coroutine launched through this activity.
        mainScope.cancel()
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delegating to mainScope lets subclasses call launch directly on the activity.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
