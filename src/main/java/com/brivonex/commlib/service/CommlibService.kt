/*
 * Loads startup data in an IntentService that first promotes itself to a foreground service with a
 * minimum-importance notification, then acts on the BUSINESS_TYPE extra of each intent. START_APP
 * fetches the splash config and user info, and in the doctor app also the city list and doctor
 * verification info; GET_CITY_DATA and GET_USER_INFO run one fetch each. Results land in shared
 * singletons: splash config in CommlibConst.loginConfigData, city JSON in CityDataUtil. Network
 * calls go through one lazily created CommlibRepository and are subscribed via NetHelper.
 */
package com.brivonex.commlib.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.RxObserver
import com.brivonex.commlib.R
import com.brivonex.commlib.constant.CommlibConst
import com.brivonex.commlib.data.AddressData
import com.brivonex.commlib.data.SplashConfigData
import com.brivonex.commlib.net.CommlibRepository
import com.brivonex.commlib.utils.CityDataUtil
import com.brivonex.login_export.data.DoctorAuthInfoData
import com.brivonex.login_export.data.UserInfo
import com.brivonex.login_export.service.DoctorAudiInfoListener
import com.brivonex.login_export.service.LoginService
import com.brivonex.login_export.service.UserInfoLoadListener
import com.brivonex.service.app.AppConfig
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

/**
 * @description 后台启动的通用服务
 */
class CommlibService : IntentService("CommlibService") {

    private val mRepository by lazy { CommlibRepository() }
    /**
     * Notification id passed to startForeground; Android requires it to be non-zero.
     */
    private val mSERVICEID = 1234

    override fun onCreate() {
        super.onCreate()
        // Foreground promotion happens once per service instance, before any intent reaches
        // onHandleIntent.
        initNotification()
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent, a missing extra or an unknown value matches no branch, so nothing is
        // fetched.
        var businessType = intent?.getStringExtra(BUSINESS_TYPE)
        when (businessType) {
            START_APP -> {
                getSplashConfigData()
                getUserInfo()
                if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
                    getCityData()
                    getVerifyInfo()
                }
            }
            GET_CITY_DATA -> getCityData()
            GET_USER_INFO -> {
                getUserInfo()
            }
        }

    }

    /**
     * 通知渠道
     */
    private fun initNotification() {
        var notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The package name serves as the channel id, and the builder below must use the same id so
        // the notification is posted on this channel.
        val PACKAGE_NAME = AppConfig.application.packageName
        // Minimum importance, no lights, no badge and secret lock-screen visibility keep the
        // mandatory foreground notification as quiet as the channel allows.
        val importance = NotificationManager.IMPORTANCE_MIN
        var mChannel = NotificationChannel(PACKAGE_NAME, "commLibService", importance)
        mChannel.enableLights(false)
        mChannel.setShowBadge(false)
        mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        notificationManager.createNotificationChannel(mChannel)
        val notification =
            NotificationCompat.Builder(this, PACKAGE_NAME)
                .setPriority(NotificationCompat.PRIORITY_HIGH) // this is deprecated in API 26 but you can still use for below 26.
                .setCategory(Notification.CATEGORY_SERVICE)
                .setSmallIcon(R.mipmap.commres_ic_launcher)
                .setAutoCancel(true)
                .setOngoing(true)
                .build()
        startForeground(mSERVICEID, notification)
    }

    private fun initTingYun() {
    }

    /**
     * 获取闪屏页配置
     */
    private fun getSplashConfigData(retryTimes: Int = 0) {
        var map = getHashMap()
        // The map is serialized to JSON and sent as the request body; businessType depends on app
        // type.
        map.put("configIdentify", "mobileDefault")
        if (BaseBuildConfig.isDoctorApp(AppConfig.application)) {
            map.put("businessType", "doctor")
        } else {
            map.put("businessType", "assistant")
        }
        val observable = mRepository.getSplashConfig(JsonUtil.parseMapToJson(map))
        NetHelper.toSubscribe(observable, object : RxObserver<SplashConfigData>() {
            override fun onSucceed(data: SplashConfigData?) {
                data?.apply { CommlibConst.loginConfigData = this }
            }

            override fun onCompleted() {}

            // Retries by recursion with a growing counter, without delay: calls run with 0, 1, 2
            // and 3, and at 3 the check fails, so one request is followed by at most three
            // retries.
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                var retryTime = retryTimes
                if (retryTime <= 2) {
                    retryTime++
                    getSplashConfigData(retryTime)
                }
            }
        })
    }

    /**
     * 城市联级展示接口配置
     */
    private fun getCityData() {
        var map = getHashMap()
        map.put("dictType", "MAP")
        // The body is this map as JSON; no error callback is overridden, so a failure gets no
        // retry.
        map.put("dictParentId", 0)
        val observable = mRepository.getAllAreaData(JsonUtil.parseMapToJson(map))
        NetHelper.toSubscribe(observable, object : RxObserver<ArrayList<AddressData>>() {
            override fun onSucceed(data: ArrayList<AddressData>?) {
                // Null data is ignored; otherwise the list is turned back into JSON, stored in
                // CityDataUtil and parsed there, and any exception is only printed.
                data?.apply {
                    try {
                        var pickerViewText = JsonUtil.parseObjToJson(data)
                        CityDataUtil.get().setCityData(pickerViewText)
                        CityDataUtil.get().parseCityJsonData()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onCompleted() {}
        })
    }

    private fun getUserInfo() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // The service is looked up through ARouter, and the request is made only when the user is
        // logged in.
        if (loginService.isLogin()) {
            loginService.getUserBaseInfo(object : UserInfoLoadListener {
                override fun onStart() {
                }

                override fun onError(integer: Int?, s: String?) {
                }

                override fun onSuccess(info: UserInfo?) {
                }

            })

        }
    }

    /**
     * 获取认证信息
     */
    private fun getVerifyInfo() {
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        // Without a login the verification request is skipped.
        if (!loginService.isLogin()) {
            return
        }
        loginService.getDoctorAudiInfo(object : DoctorAudiInfoListener {
            override fun onStart() {
            }

            override fun onSuccess(data: DoctorAuthInfoData?) {
            }

            override fun onError(integer: Int?, s: String?) {
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // IntentService destroys itself after its last queued intent, and this removes the
        // foreground notification with it.
        stopForeground(true)
    }

    /**
     * BUSINESS_TYPE is the intent extra key; the other three constants are the values
     * onHandleIntent matches.
     */
    companion object {
        //启动commlib服务的业务类型
        const val BUSINESS_TYPE = "BUSINESS_TYPE"

        const val START_APP = "START_APP"
        //获取用户信息
        const val GET_USER_INFO = "GET_USER_INFO"
        //获取城市数据
        const val GET_CITY_DATA = "GET_CITY_DATA"

    }
}
