/*
 * Sets up the base for view-binding fragments, keeping the binding, a main-thread coroutine scope
 * and a load-once flag tied to the view's lifecycle. onCreateView inflates VB and restarts the
 * scope if it was cancelled; onResume runs lazyInit the first time the fragment is resumed while
 * visible. onDestroyView clears the binding, cancels the scope, resets the flag and unregisters
 * EventBus, so a recreated view loads again.
 */
package com.brivonex.commlib.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.commlib.utils.ViewBindingUtil
import com.brivonex.service.event.BindEventBus

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

import org.greenrobot.eventbus.EventBus

/**
 * 功能: 所有fragment的基类，封装一些常用方法
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment(), CoroutineScope {

    /**
     * Non-null only between onCreateView and onDestroyView; mBinding throws NullPointerException
     * outside that window.
     */
    private var _binding: VB? = null

    //限定非空
    val mBinding get() = _binding!!

    //是否已经加载 防止重复加载
    private var mIsLoaded = false
    /**
     * A var, because a cancelled MainScope can't start new coroutines and must be replaced when
     * the view is created again.
     */
    private var mainScope: CoroutineScope = MainScope()

    var TAG: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //get 泛型的 如果VB 为空 会异常的
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        // After onDestroyView cancelled the scope, for example when the fragment comes back from
        // the back stack, a fresh scope is made here.
        if (!mainScope.isActive) {
            mainScope = MainScope()
        }
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens only for BindEventBus-annotated classes, and the isRegistered check
        // stops a second register from throwing on a recreated view.
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment, or one already loaded for this view, skips lazyInit; the flag resets
        // in onDestroyView.
        if (!mIsLoaded && !isHidden) {
            //这里开始懒加载也可以放在 onCreatedView中开始加载
            lazyInit()
            mIsLoaded = true
        }
    }

    abstract fun lazyInit()

    override fun onDestroyView() {
        super.onDestroyView()
        mIsLoaded = false
        _binding = null
        // Cancels all coroutines started through this fragment so none touch the released binding.
        mainScope.cancel()
        if (this.javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
}
