/*
 * Provides a fragment base that runs lazyInit once per view, on the first onResume while the
 * fragment is not hidden. EventBus registration for subclasses annotated with BindEventBus follows
 * the view: they are registered in onActivityCreated and unregistered in onDestroyView. The
 * fragment is a main-thread coroutine scope that is cancelled in onDestroy.
 */
package com.brivonex.commlib.base

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.service.event.BindEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * <P>说明：
 * LazyFragment基类
 */
abstract class LazyFragment : Fragment(),CoroutineScope by MainScope() {
    /**
     * 是否加载完毕
     */
    private var isLoaded = false
    var mIsOnResume = false

    /**
     * log tag
     */
    var TAG = javaClass.simpleName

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
     * 初始化数据
     */
    abstract fun lazyInit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //绑定eventBus
       if( javaClass.isAnnotationPresent(BindEventBus::class.java) && !EventBus.getDefault().isRegistered(this)){
                // The isRegistered check stops a repeated onActivityCreated from registering the
                // same subscriber twice, which EventBus rejects.
                EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        mIsOnResume = true
        super.onResume()
        // A hidden fragment skips lazyInit here and gets it on a later onResume once it is no
        // longer hidden.
        if (!isLoaded && !isHidden) {
            lazyInit()
            isLoaded = true
        }
        mIsFirstIn = false
    }

    override fun onDestroyView() {
        // Resetting the flag makes lazyInit run again when the view is recreated, for example when
        // the fragment returns from the back stack.
        isLoaded = false
        //解绑eventBus
        if ( javaClass.isAnnotationPresent(BindEventBus::class.java))
            EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onStop() {
        mIsOnResume = false
        super.onStop()
    }


    override fun onDestroy() {
        mIsOnResume = false
        // Cancels the MainScope together with the fragment, stopping coroutines launched from this
        // fragment.
        cancel()
        super.onDestroy()
    }



}
