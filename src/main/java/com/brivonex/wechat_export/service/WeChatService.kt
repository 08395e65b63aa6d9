/*
 * Declares the WeChat operations that the app calls through ARouter as an IProvider service: SDK
 * setup, token and code retrieval, login, binding and unbinding, payment, sharing, user-info
 * lookup and mini-program launch. Callers depend only on this interface, so the actual WeChat
 * behaviour lives in whichever implementation ARouter resolves. The share methods take an Int
 * scene, and the SceneType constants define its values.
 */
package com.brivonex.wechat_export.service

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * com.brivonex.wechat_export.service
 *
 * @ClassName: WeChatService
 * @Description: 微信相关接口
 */
interface WeChatService : IProvider {
    /**
     * 初始化
     */
    fun initSDK(context: Context?)
    /**
     * 获取微信token
     */
    fun getWeChatToken()
    /**
     * 微信登录
     */
    fun loginByWeChat()
    /**
     * 微信绑定
     */
    fun bingWeChat()
    /**
     * 微信支付
     */
    fun payByWeChat(
        appId: String?, partnerId: String?,
        prepayId: String?,
        nonceStr: String?,
        timeStamp: String?,
        packageValue: String?, sign: String?
    )
    /**
     * 是否已安装微信
     *
     * @return Boolean
     */
    fun isInstalled(): Boolean
    /**
     * 打开微信
     */
    fun openWeChat()

    /**
     * 微信解除绑定
     */
    fun unRegisterWeChat()

    /**
     * 分享图片到微信
     */
    fun shareImageToWeChat(imgBitmap: Bitmap?, imgPath: String?, shareScene: Int)

    /**
     * 分享纯文本到微信
     */
    fun shareTextToWeChat(content: String?, shareScene: Int)

    /**
     * 分享H5链接到微信
     */
    fun shareH5ToWeChat(url: String?, title: String?,
                        description: String?,
                        iconBitmap: Bitmap?, shareScene: Int)

    /**
     * 分享网络音乐到微信
     */
    fun shareMusicToWeChat()

    /**
     * 分享网络视频到微信
     */
    fun shareVideoToWeChat()

    /**
     * 通过微信获取微信信息
     */
    fun getUserInfoFromWeChat(
        userOpenId: String, accessToken: String, refreshToken: String, scope: String
        , activity: Activity
    )

    /**
     * These constants are the values for the shareScene parameter of shareImageToWeChat,
     * shareTextToWeChat and shareH5ToWeChat. They run from 0 to 3, so a caller can pass, for
     * example, SceneType.timeline (1) instead of a bare number.
     */
    object SceneType {
        const val session = 0 // 分享文本到微信好友
        const val timeline = 1 // 分享文本到朋友圈
        const val favorite = 2 // 分享文本到微信收藏
        const val specifiedContact = 3 // 分享文本到微信“指定联系人”选择界面
    }

    /**
     * 微信-通过回调页面
     */
    fun getWeChatCodeByMsgActivities()

    /**
     * 通过服务获取code
     */
    fun getWeChatCodeByMsgService()

    /**
     * 微信小程序的方式
     */
    fun pullUpWeiChatSmallProgram(programOriginalId: String, path: String? = null)
}
