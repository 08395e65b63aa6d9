/*
 * Builds a fragment base whose root view comes from a BaseRootDelegate created in onCreateView.
 * Once the view exists, onViewCreated creates a fresh non-cancelable loading dialog and then calls
 * the subclass hooks initView, initViewModel and initListener in that order, and onDestroyView
 * dismisses and drops the dialog. Lazy data loading and EventBus binding come from LazyFragment,
 * and setNetState is an empty hook that subclasses override to customise the state layout.
 */
package com.brivonex.commlib.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.brivonex.commlib.R
import com.brivonex.commlib.widget.dialog.LoadingDialog
import com.brivonex.commlib.widget.netstate.BaseRootDelegate
import com.brivonex.commlib.widget.netstate.BaseRootInterface
import com.brivonex.commlib.widget.netstate.MultipleStateLayout
import com.brivonex.toast.comm.ToastUtils

/**
 * <P>说明：
 * Fragment基类
 */
abstract class BaseTitleFragment : LazyFragment(), BaseRootInterface {
    /**
     * 根布局代理类
     */
    private lateinit  var mDelegate : BaseRootDelegate

    /**
     * 根布局代理类
     */
    val baseRootDelegate: BaseRootDelegate
        /**
         * Renaming the JVM getter keeps it from clashing with getBaseRootDelegate below, which
         * would otherwise compile to the same signature.
         */
        @JvmName("baseRootDelegateOf") get() = mDelegate

    // Subclasses reach the delegate both as a property and in the getter form.
    fun getBaseRootDelegate(): BaseRootDelegate = mDelegate

    /**
     * 加载条
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * 初始化View控件
     */
    abstract fun initView()

    /**
     * 初始化监听事件
     */
    abstract fun initListener()

    /**
     * 初始化ViewModel
     */
    abstract fun initViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mDelegate is lateinit and set only here, so reading baseRootDelegate before onCreateView
        // throws UninitializedPropertyAccessException. A new delegate is made each time the view
        // is recreated.
        mDelegate = BaseRootDelegate(activity, this)
        mDelegate.onCreate(container)
        return mDelegate.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //加载对话框
        mLoadingDialog?.dismiss()
        mLoadingDialog = LoadingDialog(requireContext(), R.style.commlib_loading_dialog)
        mLoadingDialog!!.setCancelable(false)
        mLoadingDialog!!.setCanceledOnTouchOutside(false)
        mLoadingDialog!!.setTvTextTip("加载中...")
        // Views are set up first, so the ViewModel setup and the listeners can refer to them.
        initView()
        initViewModel()
        initListener()
    }

    override fun onDestroyView() {
        mLoadingDialog?.dismiss()
        // After this the show and dismiss helpers do nothing until the next onViewCreated.
        mLoadingDialog = null
        super.onDestroyView()
    }


    //int ImmersionBar
    open fun initImmersionBar(needShowStatusBar: Boolean) {
        // With true, content sits below a white status bar; with false, the status bar is
        // transparent and content lies beneath it.
        if (needShowStatusBar) {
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
     * override this method can custom the net state page
     *
     * @param multipleStateLayout MultipleStateLayout see @{link [MultipleStateLayout]}
     */
    override fun setNetState(multipleStateLayout: MultipleStateLayout?) {}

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
                // Null or empty text leaves the previous tip in place.
                mLoadingDialog!!.setTvTextTip(tipText)
            }
            // Calling this again while the dialog is showing only updates the text.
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

    /**显示Toast
     * @param textTip
     */
    fun showToast(textTip: String?) {
        if (textTip == null || textTip.isEmpty()) {
            return
        }
        ToastUtils.show(textTip)
    }

    /**
     * 得到颜色
     */
    @Throws(Exception::class)
    fun getColors(colorResId: Int): Int {
        // Rejects non-positive ids and a detached fragment up front; for example, getColors(0)
        // throws Exception rather than looking up resource 0.
        if (colorResId <= 0 || context == null) {
            throw Exception("colorResId or mContext is wrong or null")
        }
        return ContextCompat.getColor(requireContext(), colorResId)
    }

    /**
     * 得到文本数据
     */
    fun getTrimText(editText: EditText): String {
        return editText.text.toString().trim()
    }

    /**
     * 得到Drawable
     */
    @Throws(Exception::class)
    fun getDrawable(drawableResId: Int): Drawable {
        if (drawableResId <= 0 || context == null) {
            throw java.lang.Exception("colorResId or mContext is wrong or null")
        }
        // The !! turns a null drawable into a NullPointerException.
        return ContextCompat.getDrawable(requireContext(), drawableResId)!!
    }
}
