/*
 * Declares the login provider contract that callers fetch through ARouter, as LoginInterceptor
 * does with navigation(LoginService::class.java). It covers the session (state, login flag, token,
 * phone, id, stored login data), phone and Weibo bindings, rights checks, and a separate set of
 * methods whose names carry Feldsher. Several queries take a listener instead of returning a
 * value, while the plain getters return directly. The interceptor relies on getUserState returning
 * codes such as X, A, Y and I.
 */
package com.brivonex.login_export.service

import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider
import com.brivonex.login_export.data.FeldsherRightData
import com.brivonex.login_export.data.LoginData

import java.io.UnsupportedEncodingException

/**
 * Extending IProvider lets an implementation be registered as an ARouter service. hasSomeRight
 * takes up to five codes, with the last three defaulting to null. loginOut can be called with no
 * arguments. getAuditCertifiedLink declares UnsupportedEncodingException so that Java callers must
 * handle it.
 */
interface LoginService : IProvider {

    /**
     * 获取用户状态
     */
    fun getUserState(): String

    /**
     * 判断用户是否登录
     */
    fun isLogin(): Boolean

    /**
     * 判断用户是否绑定手机号
     */
    fun isBindPhone(): Boolean

    /**
     * 判断用户是否绑定微博
     */
    fun isBindWeiBo(): Boolean

    /**
     * 获取用户昵称
     */
    fun getWeiBoNickName(): String

    /**
     * 用户登出校验预取号过程
     */
    fun queryPrefetchNumber(routerPath: String?, routerBundle: Bundle?, loginOut: Boolean)

    /**
     * 用户登出
     */
    fun loginOut(path: String? = null, extra: Bundle? = null)

    /**
     * 获取token
     */
    fun getToken(): String?

    /**
     * 获取用户手机号
     */
    fun getUserPhone(): String

    /**
     * 获取当前用户id
     */
    fun getUserId(): String

    /**
     * 更新登录信息
     */
    fun updateLoginData(data: LoginData?)

    /**
     * 获取用户登录过的信息
     */
    fun getLoginData(): LoginData

    /**
     * 检查用户的认证信息是否符合开药权益的要求
     */
    fun hasPrescriptionRight(): Boolean

    /**
     * 检查用户的认证信息是否有某些权益
     */
    fun hasSomeRight(
        one: String?,
        two: String?,
        three: String? = null,
        four: String? = null,
        five: String? = null
    ): Boolean


    /********** 执业助理端独有功能 **********/

    /**
     * 执业助理的token
     */
    fun getFeldsherToken(): String?

    /**
     * 执业助理的手机号码
     */
    fun getFeldsherPhone(): String

    /**
     * 获取执业助理的权益信息
     */
    fun getFeldsherRight(): FeldsherRightData

    /**
     * 更新执业助理的权益信息
     */
    fun updateFeldsherRight(rightData: FeldsherRightData?)

    /**
     * 通过手机号同步医师信息
     */
    fun synchronousCAWithPhone(phone: String, listener: DoctorAudiInfoListener)

    /**
     * 获取医师审核信息
     */
    fun getDoctorAudiInfo(listener: DoctorAudiInfoListener)

    /**
     * 查询医助权限
     */
    fun findIdentityPurview(listener: CheckDoctorAuthListener?)

    /**
     * 查询用户帐号基本信息
     */
    fun getUserBaseInfo(listener: UserInfoLoadListener)

    /**
     * 查询用户绑定信息
     */
    fun getUserBindingInfo(listener: UserBindingInfoListener?)

    /**
     * 查询医助帐号基本信息
     */
    fun feldsherToDoctor(
        docId: String?,
        roleCode: String?,
        grantId: Long?,
        activityId: String?,
        listener: UserInfoLoadListener
    )


    /**
     * 检查是否认证
     */
    fun checkSupplementaryInfo(listener: SupplementaryInfoListener?)

    /**
     * 获取认证的连接
     */
    @Throws(UnsupportedEncodingException::class)
    fun getAuditCertifiedLink(processCode: String? = null, needBackHome: Boolean? = null): String

}
