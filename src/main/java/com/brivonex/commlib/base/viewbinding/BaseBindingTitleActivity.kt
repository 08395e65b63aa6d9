/*
 * Sets up the base for activities with a title bar: it inflates VB, wraps the binding root in a
 * RootDelegate and makes the delegate's root view the content view. A click on the left of the
 * title bar finishes the activity. The abstract setup hooks then run in a fixed order:
 * initViewModel, initView, initData, initListener.
 */
package com.brivonex.commlib.base.viewbinding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.brivonex.commlib.base.BaseActivity
import com.brivonex.commlib.utils.ViewBindingUtil
import com.brivonex.commlib.widget.netstate.MultipleStateLayout
import com.brivonex.commlib.widget.netstate.RootDelegate
import com.brivonex.commlib.widget.netstate.RootInterface
import com.brivonex.titlebar.OnTitleBarListener

/**
 * 功能:带有 标题 和充满全屏的 布局, 可以进行页面切换,其他的c网络,toast 等 其他的都可以看情况添加
 */
abstract class BaseBindingTitleActivity<VB : ViewBinding> : BaseActivity(), RootInterface {

    lateinit var mBinding: VB


    /**
     * Assigned in onCreate; reading baseRootDelegate earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDelegate: RootDelegate

    val baseRootDelegate: RootDelegate
        /**
         * The JvmName stops this getter from clashing on the JVM with the explicit
         * getBaseRootDelegate function.
         */
        @JvmName("baseRootDelegateOf") get() = mDelegate

    // Subclasses reach the delegate both as a property and in the getter form.
    fun getBaseRootDelegate(): RootDelegate = mDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's android.R.id.content container is handed to the delegate's onCreate.
        val rootView = this.findViewById<ViewGroup>(android.R.id.content)
        mBinding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        val view = mBinding.root
        mDelegate = RootDelegate(this,this, view)
        mDelegate.onCreate(rootView)
        setContentView(mDelegate.rootView)
        //这里点击 统一关闭当前activity
        baseRootDelegate.titleBar?.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(v: View) {
                finish()
            }
        })
        // ViewModels and views exist before initData requests data and before initListener
        // attaches listeners.
        initViewModel()
        initView()
        initData()
        initListener()
    }

    /**
     * activity 中进行viewModel的初始化
     */
    abstract fun initViewModel()

    /**
     * activity中进行view 的布局初始化
     */
    abstract fun initView()

    /**
     * activity 中 进行请求或者其他数据
     */
    abstract fun initData()


    /**
     * activity 中进行 事件的监听
     */
    abstract fun initListener()

    /**
     * Left empty; this base does nothing with the state layout.
     */
    override fun setNetState(stateLayout: MultipleStateLayout?) {

    }

}
