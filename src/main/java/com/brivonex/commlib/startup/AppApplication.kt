/*
 * Sets up app-wide services at startup. attachBaseContext installs MultiDex. onCreated then calls
 * oldInit, which configures the network library, its listener and app key, the doctor config, the
 * image loader and activity tracking. Finally initRefresh registers the default footer for the
 * older SmartRefreshLayout package.
 */
package com.brivonex.commlib.startup

import android.app.Application
import android.content.Context
import android.graphics.Color

import androidx.multidex.MultiDex

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.DefaultRefreshFooterCreator
import com.brivonex.doctor.commonlibrary.common.DoctorConfig
import com.brivonex.doctor.commonlibrary.statistics.ActivityLifeCycle
import com.brivonex.doctor.sdk.base.config.BrivoNexConfig
import com.brivonex.doctor.sdk.image.IAskImageLoader

class AppApplication : CommlibApplication() {
    override fun onCreated(application: Application) {
        super.onCreated(application)
        // oldInit runs before initRefresh. BrivoNexConfig.initConfig must come first inside it,
        // before anything reads BrivoNexConfig.
        oldInit(application)
        initRefresh()
    }

    fun initRefresh() {

        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context, layout ->
            val footer = ClassicsFooter(context)
            footer.setDrawableSize(20f)
            // These are static fields on ClassicsFooter, so each footer creation rewrites the
            // texts for every footer of this package, and the finish text becomes empty.
            ClassicsFooter.REFRESH_FOOTER_FINISH = ""
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了~"
            footer.setAccentColor(Color.parseColor("#999999"))
            footer.setTextSizeTitle(13f)
            footer
        })

    }

    fun oldInit(context: Context) {

        BrivoNexConfig.initConfig(context) //初始化网络库

        // An existing listener is kept; only a missing one is replaced with DoctorHttpListener.
        if (BrivoNexConfig.getHttpListener() == null) {
            BrivoNexConfig.setHttpListener(DoctorHttpListener())
        }
        val appKey = BrivoNexConfig.getAppKey()

        // A null or empty key falls back to the fixed default.
        if (appKey.isNullOrEmpty()) {
            BrivoNexConfig.setAppKey("app.example")
        }
        // DEBUG follows the listener's isLog flag, read from the listener ensured above.
        BrivoNexConfig.DEBUG = BrivoNexConfig.getHttpListener().isLog()

        DoctorConfig.getInstance().init(context)
        IAskImageLoader.initConfig(context, 1); //初始化图片加载器

        // Callbacks are registered on this Application itself, not on the context passed in.
        registerActivityLifecycleCallbacks(ActivityLifeCycle())
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can load
     * before any setup code uses them.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
