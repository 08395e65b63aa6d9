/*
 * Builds request parameters for the share feature and passes them to ShareRepository inside
 * request, which hands callers a MutableLiveData of Response to observe. The methods are
 * independent, and their only shared state is the single repository instance. getShareData sends
 * its map as is. statisticalShareData and getStudioData convert their maps to JSON with JsonUtil
 * first, and findAppointmentWeiBoShareInfo sends no parameters.
 */
package com.brivonex.share.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.basenet.data.Response
import com.brivonex.basenet.request
import com.brivonex.login_export.service.LoginService
import com.brivonex.share.data.ShareCardData
import com.brivonex.share.data.ShareDialogData
import com.brivonex.share.data.ShareStudioData
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class ShareViewModel : ViewModel() {
    @JvmField
    val mShareRepository = ShareRepository()

    /**
     * 获取分享数据
     * @param shareType 分享类型
     * @param businessId 业务ID，为空时使用当前登录用户的ID
     */
    fun getShareData(
        shareType: String, businessId: String?,
    ): MutableLiveData<Response<ArrayList<ShareDialogData>>> = request {
        val hashMap = getHashMap<String, Any?>()
        hashMap["shareType"] = shareType
        // A null or empty businessId falls back to the logged-in user's id, so getLoginData() must
        // return non-null here, since !! throws otherwise.
        if (businessId.isNullOrEmpty()) {
            hashMap["businessId"] =
                ARouter.getInstance().navigation(LoginService::class.java).getLoginData()!!.userId
        } else {
            hashMap["businessId"] = businessId
        }
        mShareRepository.getShareData(hashMap)
    }

    /**
     * 分享统计
     */
    fun statisticalShareData(
        channel: String? = null,
        url: String? = null,
    ): MutableLiveData<Response<Any>> = request {
        val hashMap = getHashMap<String, Any?>()
        hashMap["source"] = "android"
        // 将分享渠道转换为统计接口使用的渠道值
        if (channel == "WE_CHAT") {
            hashMap["channel"] = "WECHAT"
        } else if (channel == "WE_CHAT_CIRCLE") {
            hashMap["channel"] = "MOMENTS"
        } else if (channel == "WEI_BO") {
            hashMap["channel"] = "WEIBO"
        } else if (channel == "COPY_LINK") {
            hashMap["channel"] = "COPY"
        } else if (channel == "QR_CODE") {
            hashMap["channel"] = "QRCODE"
        } else if (channel == "PATIENT_MASS_TEXTING") {
            hashMap["channel"] = "GROUP"
        }
        // A channel outside the six listed, including null, adds no channel key, so
        // statisticalShareData() with no arguments sends only source=android. The url is added
        // only when it is non-empty.
        if (!url.isNullOrEmpty()) {
            hashMap["url"] = url.toString()
        }
        mShareRepository.statisticalShareData(JsonUtil.parseMapToJson(hashMap))
    }

    /**
     * 查询预约微博分享信息
     */
    fun findAppointmentWeiBoShareInfo(): MutableLiveData<Response<ShareCardData>> = request {
        mShareRepository.findAppointmentWeiBoShareInfo()
    }

    /**
     * 获取工作室信息
     */
    fun getStudioData(): MutableLiveData<Response<ShareStudioData>> = request {
        val hashMap = getHashMap<String, Any?>()
        // Always asks for studio data with hasDraft set to false.
        hashMap["hasDraft"] = false
        mShareRepository.getStudioData(JsonUtil.parseMapToJson(hashMap))
    }
}
