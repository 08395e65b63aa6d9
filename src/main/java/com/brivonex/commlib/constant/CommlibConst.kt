/*
 * Supplies the login and splash configuration from three sources: an in-memory `SplashConfigData`,
 * a JSON copy in key-value storage under one key, and built-in defaults. The `loginConfigData`
 * getter tries memory, then stored JSON, then `defaultSplashConfig`. The setter writes memory and
 * storage together. The protocol getters are recomputed on every access from the H5 domain and
 * whether the running app is the doctor app.
 */
package com.brivonex.commlib.constant

import android.app.Application
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.commlib.data.ProtocolItemData
import com.brivonex.commlib.data.SplashConfigData
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.json.JsonUtil

object CommlibConst {

    /**
     * 神策数据统计初始化入口，当前为空实现
     */
    fun initShenCe(context: Application) {
    }

    const val LOGIN_CONFIG = "mobileDefault"
    /** 保存协议列表 */
    private const val INIT_PROTOCOL_LIST = "INIT_PROTOCOL_LIST"

    /**
     * Shared with the `loginConfigData` setter. The getter only reads it and never stores a parsed
     * or default value here, so each read while it is null goes back to storage.
     */
    @JvmField
    var mSplashConfigData: SplashConfigData? = null

    /**
     * Each access builds a new two-item list, register first and privacy second, so changes a
     * caller makes to it don't affect later reads.
     */
    val defaultProtocolListTest: ArrayList<ProtocolItemData>
        get() {
            val list = ArrayList<ProtocolItemData>()
            list.add(registerProtocolTest)
            list.add(privacyProtocolTest)
            return list
        }

    val registerProtocolTest: ProtocolItemData
        get() {
            // The app variant is checked against `AppConfig.application` on every read. The doctor
            // app gets the doctor path; any other app gets the assistant path.
            return if (BaseBuildConfig.isDoctorApp(AppConfig.application))
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/doctor/agreement", "爱问医生注册协议3")
            else
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/agreement/loginAssistant", "爱问医生助手协议3")
        }

    val privacyProtocolTest: ProtocolItemData
        get() {
            return if (BaseBuildConfig.isDoctorApp(AppConfig.application))
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/doctor/agreement/privacy", "隐私政策4")
            else
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/agreement/assistantPrivacy", "隐私政策4")
        }

    val defaultProtocolList: ArrayList<ProtocolItemData>
        get() {
            val list = ArrayList<ProtocolItemData>()
            list.add(registerProtocol)
            list.add(privacyProtocol)
            return list
        }

    val registerProtocol: ProtocolItemData
        get() {
            return if (BaseBuildConfig.isDoctorApp(AppConfig.application))
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/doctor/agreement", "爱问医生注册协议")
            else
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/agreement/loginAssistant", "爱问医生助手协议")
        }

    val privacyProtocol: ProtocolItemData
        get() {
            return if (BaseBuildConfig.isDoctorApp(AppConfig.application))
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/doctor/agreement/privacy", "隐私政策")
            else
                ProtocolItemData(BaseBuildConfig.getH5Domain() + "h5/app/chart/agreement/assistantPrivacy", "隐私政策")
        }

    val defaultSplashConfig: SplashConfigData
        get() {
            val data = SplashConfigData()
            val doctorApp = BaseBuildConfig.isDoctorApp(AppConfig.application)
            // The environment string must match exactly. For dev, rebuildDev, test and
            // rebuildTest, the id is 37 in the doctor app and 154 otherwise, with the test
            // protocol list. For uat or any unmatched value, the id is 1 with the normal list. For
            // example, "test" in a non-doctor app gives id 154.
            when (BaseBuildConfig.getEnv()) {
                "dev" -> {
                    data.id = if (doctorApp) 37 else 154
                    data.protocolInfoVos = defaultProtocolListTest
                    return data
                }
                "rebuildDev" -> {
                    data.id = if (doctorApp) 37 else 154
                    data.protocolInfoVos = defaultProtocolListTest
                    return data
                }
                "test" -> {
                    data.id = if (doctorApp) 37 else 154
                    data.protocolInfoVos = defaultProtocolListTest
                    return data
                }
                "rebuildTest" -> {
                    data.id = if (doctorApp) 37 else 154
                    data.protocolInfoVos = defaultProtocolListTest
                    return data
                }
                "uat" -> {
                    data.id = 1
                    data.protocolInfoVos = defaultProtocolList
                    return data
                }
            }
            data.id = 1
            data.protocolInfoVos = defaultProtocolList
            return data
        }

    var loginConfigData: SplashConfigData?
        get() {
            if (null != mSplashConfigData) return mSplashConfigData
            // A missing or empty stored string returns the defaults without saving them.
            val json = DataUtil.getString(INIT_PROTOCOL_LIST, "")
            if (json == null || json.isEmpty()) return defaultSplashConfig
            var data = JsonUtil.parseJsonToObj(json, SplashConfigData::class.java)
            // If the stored JSON cannot be parsed, the defaults are returned instead.
            if (null == data) {
                data = defaultSplashConfig
            }
            return data
        }
        set(mSplashConfigData) {
            // Null clears both the stored JSON and the in-memory value.
            if (null == mSplashConfigData) {
                // The parameter shadows the field, so `this.` is needed to reach the object's
                // field.
                this.mSplashConfigData = null
                // An empty string is stored rather than removing the key; the getter treats empty
                // as absent.
                DataUtil.setValue(INIT_PROTOCOL_LIST, "")
                return
            }
            this.mSplashConfigData = mSplashConfigData
            val json = JsonUtil.parseObjToJson(mSplashConfigData)
            DataUtil.setValue(INIT_PROTOCOL_LIST, json)
        }
}
