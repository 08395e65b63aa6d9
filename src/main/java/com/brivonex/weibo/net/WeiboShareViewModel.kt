/*
 * Bridges the UI and WeiboShareRepository: each method hands one repository call to request, typed
 * by the result it expects, and publishing first builds a JSON body.
 */
package com.brivonex.weibo.net

import androidx.lifecycle.ViewModel
import com.brivonex.basenet.request
import com.brivonex.weibo.data.UserInfoResult
import com.brivonex.utils.json.JsonUtil
import com.brivonex.utils.json.getHashMap

class WeiboShareViewModel : ViewModel() {

    /**
     * Created on first use, then shared by every request in this ViewModel.
     */
    val mShareRepository by lazy { WeiboShareRepository() }

    /**
     * 医生分享微博--获取用户信息
     */
    fun doctorThirdUserInfo() = request<UserInfoResult> { mShareRepository.doctorThirdUserInfo() }

    /**
     * 检测用户授权状态
     */
    fun doctorWeiboCheck() = request<Boolean> { mShareRepository.doctorWeiboCheck() }

    /**
     * 发布微博
     */
    fun releaseImageTextWeibo(
        content: String,
        id: String
    ) = request<Any> {
        // The text and picture id go into a map under the keys content and picId, then become the
        // JSON body.
        val params = getHashMap().apply {
            put("content", content)
            put("picId", id)
        }
        mShareRepository.releaseImageTextWeibo(JsonUtil.parseMapToJson(params))
    }

}
