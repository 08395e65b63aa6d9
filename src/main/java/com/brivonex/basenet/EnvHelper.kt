package com.brivonex.basenet

import com.brivonex.database.keyvalue.DataKey
import com.brivonex.database.keyvalue.DataUtil

/**
 * The server environment the app talks to, stored under CONFIG_ENV. Nothing stored means
 * "product". Switching takes effect for every URL read afterwards (the env screen restarts the app).
 */
object EnvHelper {

    const val DEV = "dev"
    const val TEST = "test"
    const val REBUILD_DEV = "rebuildDev"
    const val REBUILD_TEST = "rebuildTest"
    const val UAT = "uat"
    const val PRODUCT = "product"

    fun getCurrentEnv(): String {
        val env = DataUtil.getString(DataKey.CONFIG_ENV, PRODUCT)
        return if (env.isNullOrEmpty()) PRODUCT else env
    }

    fun switchEnv(env: String) {
        DataUtil.setValue(DataKey.CONFIG_ENV, env)
    }

    fun getEnvName(env: String): String {
        return when (env) {
            DEV -> "开发环境"
            TEST -> "测试环境"
            REBUILD_DEV -> "重构开发环境"
            REBUILD_TEST -> "重构测试环境"
            UAT -> "预发布环境"
            PRODUCT -> "正式环境"
            else -> "未知环境"
        }
    }
}
