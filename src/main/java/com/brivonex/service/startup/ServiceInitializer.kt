/*
 * App Startup initializer that sets up MMKV storage first and then XLog with bordered output. It
 * declares no dependencies on other initializers.
 */
package com.brivonex.service.startup

import android.content.Context
import androidx.startup.Initializer
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.tencent.mmkv.MMKV

class ServiceInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // MMKV has to be initialized before any MMKV instance is used.
        MMKV.initialize(context)
        initLog()
    }

    fun initLog() {
        val config = LogConfiguration.Builder()
                // 在log周围边框
                .enableBorder()
                // 初始化日志配置对象.
                .build()
        XLog.init(config)
    }

    override fun dependencies(): List<Class<out Initializer<*>?>> {
        return emptyList()
    }
}
