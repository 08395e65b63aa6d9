/*
 * Saves which accounts are bound (phone, WeChat, WeChat official account, Weibo) into the login
 * data, together with the Weibo id, Weibo nickname and WeChat id. It then passes the
 * UserBindInfoData to an optional UserBindingInfoListener.
 */
package com.brivonex.login.service

import com.brivonex.basenet.RxObserver
import com.brivonex.login_export.data.UserBindInfoData
import com.brivonex.login_export.service.UserBindingInfoListener

/**
 * @description 获取用户绑定信息观察者
 */
public class GetUserBindingInfoObserver(val listener: UserBindingInfoListener?, val imp: LoginServiceImp)
    : RxObserver<UserBindInfoData>() {
    override fun onStart() {
        super.onStart()
        listener?.getBindingInfoOnStart()
    }

    override fun onSucceed(info: UserBindInfoData?) {
        info?.apply {
            val loginData = imp.getLoginData()
            // hasBindPhone is stored under the field named checkBindPhobe, and readers of the
            // phone-binding flag must use that name.
            loginData.checkBindPhobe = this.hasBindPhone
            loginData.bindWeiXin = this.hasBindWeiXin
            loginData.bindWeiXinPub = this.hasBindWeChatOfficialAccount
            loginData.bindWeiBo = this.hasBindWeiBo
            loginData.weiboUid = this.weiboId
            loginData.weiboNickName = this.weiboNickName
            loginData.weiXinId = this.weiXinId
            imp.updateLoginData(loginData)

            // Success is reported only for a non-null body.
            listener?.getBindingInfoOnSuccess(info)
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        listener?.getBindingInfoOnError(code, msg)
    }

    override fun onCompleted() {

    }
}
