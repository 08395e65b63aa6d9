/*
 * Acts as a dialog-chain step that may overlay a one-time highlight guide on the view
 * fl_consult_room. A logged-in user whose guide flag is unset triggers a statistics request. A
 * true fitmentProcessingData value leads to showFirstInTip and then showHighLight. Every other
 * branch calls mChain.process at once, so the chain never stalls. Clicking the guide persists
 * HAS_SHOW_STUDIO_GUIDE, and later intercepts then skip the request entirely.
 */
package com.brivonex.home.ui.dialog

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.BaseBuildConfig
import com.brivonex.basenet.NetHelper
import com.brivonex.basenet.NewClientInterceptor
import com.brivonex.basenet.RxObserver
import com.brivonex.commres.dialog.chain.DialogChain
import com.brivonex.commres.dialog.chain.DialogInterceptor
import com.brivonex.database.keyvalue.DataUtil
import com.brivonex.home.R
import com.brivonex.home.data.StatisticData
import com.brivonex.home.net.HomeApi
import com.brivonex.home.widget.OnCustomRightPosCallback
import com.brivonex.login_export.service.LoginService
import com.brivonex.net.BaseRequest
import com.brivonex.net.RxHttp
import com.brivonex.service.app.AppConfig

import okhttp3.Interceptor

import zhy.com.highlight.HighLight
import zhy.com.highlight.shape.RectLightShape

/**
 *开店期间引导入驻弹窗
 */
class StudioGuideDialog(val context: Context) : DialogInterceptor {
    private val mApi: HomeApi by lazy {
        val request: BaseRequest = RxHttp.get().request(BaseBuildConfig.baseUrl)
        request.setHttpLog(false)
        request.setConnectTimeout(20)
        request.setReadTimeout(20)
        request.setWriteTimeout(20)
        request.setInterceptors(arrayOf<Interceptor>(NewClientInterceptor()))
        request.context(AppConfig.application)
        request.setRetryOnConnectionFailure(true)
        request.createApi(HomeApi::class.java)
    }

    /**
     * Set in intercept; getNetData, showFirstInTip and showHighLight all read it and must run
     * afterwards.
     */
    lateinit var mChain: DialogChain

    fun getNetData() {
        NetHelper.toSubscribe(mApi.getStatisticDialog(), object : RxObserver<StatisticData>() {
            override fun onCompleted() {
            }

            override fun onSucceed(data: StatisticData?) {
                // A nullable Boolean: null and false both continue the chain, and only true shows
                // the guide.
                val processing = data?.statisticsData?.fitmentProcessingData
                if (processing == null) {
                    mChain.process()
                } else if (processing == true) {
                    showFirstInTip()
                } else {
                    mChain.process()
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                mChain.process()
            }
        })
    }

    fun showFirstInTip() {
        // Requires the chain's fragment to exist and its activity to be neither destroyed nor
        // finishing; otherwise the elvis branch continues the chain.
        mChain.fragment?.activity.takeIf { it?.isDestroyed == false && it?.isFinishing == false }?.let {
            // The non-null assertion holds because takeIf only passes when the fragment's activity
            // was non-null. A fragment that is not resumed skips the guide without setting the
            // flag, so the guide can appear on a later run.
            if (mChain.fragment!!.isResumed) {
                showHighLight()
            } else {
                mChain.process()
            }
        }?:let {
            mChain.process()
        }
    }

    /**
     * The chain stays paused until the user clicks the highlight layer.
     */
    fun showHighLight() {
        ///开启高亮提示
        HighLight(context)
            .autoRemove(true)
            .intercept(true)
            .enableNext()
            .setClickCallback {
                //准备好下一个引导层进入操作
                DataUtil.setValue("HAS_SHOW_STUDIO_GUIDE", true)
                // The flag is written before the chain advances, so the guide is shown once per
                // stored value.
                mChain.process()
            }
            .addHighLight(
                R.id.fl_consult_room,
                R.layout.home_studio_red_tip,
                object : OnCustomRightPosCallback(-240f, 105f) {},
                object : RectLightShape(
                    -10f, -10f,
                    15f,
                    24f,
                    24f
                ) {})
            .show()
    }

    /**
     * For example, a user state of "Y" with the flag false leads to getNetData; any other state,
     * or a null login service, continues immediately.
     */
    override fun intercept(chain: DialogChain) {
        mChain = chain
        val loginService = ARouter.getInstance().navigation(LoginService::class.java)
        if (loginService?.getUserState() == "Y") {
            if (DataUtil.getBoolean(
                    "HAS_SHOW_STUDIO_GUIDE",
                    false
                )==true
            ) {
                mChain.process()
            } else {
                getNetData()
            }
        } else {
            mChain.process()
        }
    }
}
