/*
 * Abstract application base whose onCreate runs the shared startup steps in order: router setup,
 * app configuration, toast setup and activity lifecycle tracking. Only after all of these does it
 * hand off to the subclass through onCreated. Subclasses put their own startup in onCreated
 * instead of overriding onCreate, so the shared steps are already done when their code runs.
 */
package com.brivonex.service.app

import android.app.Application
import android.view.Gravity
import android.widget.Toast
import androidx.multidex.MultiDexApplication
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.toast.comm.ToastInterceptor
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.toast.comm.style.ToastBlackStyle
import com.brivonex.utils.toast.BigToast

abstract class BaseApplication : MultiDexApplication() {


    override fun onCreate() {
        super.onCreate()
        // 初始化arouter
        initARouter(this)
        //  初始化app配置
        AppConfig.init(this)
        // BigToast 全局上下文
        this.let {
            BigToast.initContext(it)
            //初始化ToastUtils
            initToastUtil(it)
        }

        //设置activity监听器
        registerActivityLifecycleCallbacks(ActivityLifecycle())
        // Called last, so subclass code can rely on the router, configuration and toasts being
        // ready.
        onCreated(this)
    }

    fun initARouter(application: Application) {
        ARouter.init(application)
    }

    fun initToastUtil(application: Application) {
        ToastUtils.setToastInterceptor(object : ToastInterceptor() {
            override fun intercept(toast: Toast?, text: CharSequence): Boolean {
                // The decision comes from the base ToastInterceptor and is returned unchanged.
                val intercept = super.intercept(toast, text)
                if (!intercept) {
                    text.toString()
                }
                return intercept
            }
        })
        ToastUtils.init(application, ToastBlackStyle(application))
        // Applied after init, so every toast is centred with no offset.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)
    }

    abstract fun onCreated(application: Application)
}
