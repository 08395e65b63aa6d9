/*
 * Sets up the base for LazyFragment pages with a title bar. onCreateView inflates VB, wraps its
 * root in a RootDelegate and returns the delegate's root view. onViewCreated then builds a loading
 * dialog and calls initView, initViewModel and initListener; onDestroyView dismisses and releases
 * the dialog. Toast, colour, drawable, trimmed-text and status bar helpers complete it.
 */
package com.brivonex.commlib.base.viewbinding

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar
import com.brivonex.commlib.R
import com.brivonex.commlib.base.LazyFragment
import com.brivonex.commlib.utils.ViewBindingUtil
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commlib.widget.netstate.MultipleStateLayout
import com.brivonex.commlib.widget.netstate.RootDelegate
import com.brivonex.commlib.widget.netstate.RootInterface
import com.brivonex.toast.comm.ToastUtils

/**
 * 功能: Fragment带title 的最基类，初始化viewbinding、以及数据的加载methods.
 */
abstract class BaseBindingTitleFragment<VB : ViewBinding> : LazyFragment(), RootInterface {

    /**
     * Set in onCreateView; mBinding throws NullPointerException while it is null.
     */
    var _binding: VB? = null

    //限定非空
    val mBinding get() = _binding!!

    private lateinit var mDelegate: RootDelegate
    private var mTempDelegate: RootDelegate? = null

    /**
     * The JvmName keeps this getter from clashing on the JVM with getBaseRootDelegate.
     */
    val baseRootDelegate: RootDelegate
        @JvmName("baseRootDelegateOf") get() = mDelegate

    // Subclasses reach the delegate both as a property and in the getter form.
    fun getBaseRootDelegate(): RootDelegate = mDelegate

    private var mLoadingDialog: LoadingDialog? = null

    //common permissions
    var mPermissionsRWCR =
        arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        // The host activity and this fragment go to the delegate with the binding root; the
        // container from onCreateView goes to the delegate's onCreate.
        mDelegate = RootDelegate(activity, this, mBinding.root)
        mDelegate.onCreate(container)
        mTempDelegate = mDelegate
        return mDelegate.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog lives only as long as the view; before onViewCreated or after onDestroyView
        // the show and dismiss helpers do nothing because it is null.
        mLoadingDialog =
            LoadingDialog(requireContext(), R.style.commlib_loading_dialog).apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setTvTextTip("加载中...")
            }
        // Unlike the title activity, this runs views before ViewModels and has no data step.
        initView()
        initViewModel()
        initListener()
    }

    override fun onDestroyView() {
        mLoadingDialog?.dismiss()
        // Clearing the reference drops the dialog together with the view's Context.
        mLoadingDialog = null
        super.onDestroyView()
    }

    /**
     * 是否显示状态栏
     */
    open fun initImmersionBar(needShowStatusBar: Boolean) {
        if (needShowStatusBar) {
            // Nothing in this class calls this; a subclass calls it to style the bars, with true
            // for white bars and false for a transparent status bar.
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
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .init()
        }
    }

    /**
     * 显示LoadingDialog
     */
    fun showLoadingDialog() {
        mLoadingDialog?.apply { if (!isShowing) show() }
    }

    /**
     * 显示LoadingDialog 可更改文本
     */
    fun showLoadingDialog(tipText: String?) {
        mLoadingDialog?.apply {

            // Sets the tip text shown in the dialog. A null or
            // empty tip leaves the dialog unchanged.
            if (!tipText.isNullOrEmpty()) setTvTextTip(tipText)
            // The dialog is shown only if it isn't already visible.
            if (!isShowing) show()
        }
    }

    /**
     * 取消 LoadingDialog
     */
    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    /**
     * Fragment 中进行viewModel的初始化
     */
    abstract fun initViewModel()

    /**
     * Toast弹框
     */
    fun showToast(textTip: String?) {
        if (!textTip.isNullOrEmpty()) {
            ToastUtils.show(textTip)
        }
    }

    /**
     * 获取资源颜色
     */
    fun getColors(colorResId: Int): Int =
        if (colorResId <= 0 || context == null) {
            // A non-positive id or a detached fragment throws, so getColors(0) fails before
            // ContextCompat is reached.
            throw Exception("colorResId or mContext is wrong or null")
        } else {
            ContextCompat.getColor(requireContext(), colorResId)
        }

    /**
     * 获取输入框文本
     */
    fun getTrimText(editText: EditText): String = editText.text.toString().trim()

    /**
     * 获取资源图片
     */
    fun getDrawable(drawableResId: Int): Drawable =
        if (drawableResId <= 0 || context == null) {
            // The same check as getColors: an id of 0 or below, or no context, throws.
            throw Exception("colorResId or mContext is wrong or null")
        } else {
            // The !! throws NullPointerException if the resource resolves to no drawable.
            ContextCompat.getDrawable(requireContext(), drawableResId)!!
        }

    /**
     * Fragment中进行view 的布局初始化
     */
    abstract fun initView()

    /**
     * Fragment 中进行 事件的监听
     */
    abstract fun initListener()

    /**
     * Left empty; this base does nothing with the state layout.
     */
    override fun setNetState(stateLayout: MultipleStateLayout?) {}

}
