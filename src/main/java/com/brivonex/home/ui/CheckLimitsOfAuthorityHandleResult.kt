/*
 * Decides what follows a permission check for a home page entry. With permission, it hands off to
 * the fragment's navigation. Without it, it shows a prompt dialog when prompt text exists, or else
 * jumps to the URL.
 */
package com.brivonex.home.ui

import com.brivonex.basenet.data.Response
import com.brivonex.home.data.MenuIdentityData
import com.brivonex.jump.JumpUtil
import com.brivonex.login_export.interceptor.CheckUserPermission

/**
 * Func: 检查权限返回结果的处理
 */
class CheckLimitsOfAuthorityHandleResult(val response: Response<MenuIdentityData>?,
                                         val fragment: HomeFragment,
                                         val purviewCode: String?,
                                         val jumpUrl: String?) : ()->Unit {
    override fun invoke() {
        val data = response?.data
        // A null response or null data does nothing.
        if (data != null) {
            // Comparing with true makes a null flag count as no permission.
            if (data.isPurview == true) {
                //有权限，直接跳转
                fragment.gotoNextView(purviewCode ?: "", jumpUrl)
            } else if (!data.windowPromptContent.isNullOrEmpty() && !jumpUrl.isNullOrEmpty()) {
                CheckUserPermission.showCertifiedPhysicianDialog(data.windowPromptContent!!, jumpUrl!!)
            } else if (!jumpUrl.isNullOrEmpty()) {
                JumpUtil.get().jumpTo(jumpUrl)
            }
        }
    }

}
