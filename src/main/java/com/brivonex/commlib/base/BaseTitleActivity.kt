/*
 * Wraps the window's content view in a BaseRootDelegate and uses the delegate's root view as the
 * activity content. It makes the title bar's left click finish the activity. It then runs the
 * subclass hooks in a fixed order: initView, initViewModel, initData, initListener.
 */
package com.brivonex.commlib.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.brivonex.commlib.widget.netstate.BaseRootDelegate
import com.brivonex.commlib.widget.netstate.BaseRootInterface
import com.brivonex.commlib.widget.netstate.MultipleStateLayout
import com.brivonex.titlebar.OnTitleBarListener

abstract class BaseTitleActivity : BaseActivity(),
    BaseRootInterface {
    private lateinit var mDelegate: BaseRootDelegate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root: ViewGroup = findViewById(android.R.id.content)
        // The delegate must be assigned before the title bar is reached through baseRootDelegate,
        // since that getter reads the lateinit mDelegate and throws if it is still unset.
        mDelegate = BaseRootDelegate(this, this)
        mDelegate.onCreate(root)
        setContentView(mDelegate!!.rootView)
        baseRootDelegate.titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                finish()
            }
        })
        initView()
        initViewModel()
        initData()
        initListener()
    }

    override fun setNetState(stateLayout: MultipleStateLayout?) {

    }

    abstract fun initView()
    abstract fun initData()
    abstract fun initViewModel()
    abstract fun initListener()


    /**
     * The JVM name is changed because the default getter name would clash with the explicit
     * getBaseRootDelegate function below.
     */
    val baseRootDelegate: BaseRootDelegate
        @JvmName("baseRootDelegateOf") get() = mDelegate

    // Subclasses reach the delegate both as a property and in the getter form.
    fun getBaseRootDelegate(): BaseRootDelegate = mDelegate


}
