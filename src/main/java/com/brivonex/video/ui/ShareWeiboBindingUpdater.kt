/*
 * Switches the share screen between its bind prompt and the bound Weibo nickname, based on a
 * user-info response; the class is a no-argument function, so it can be passed and run as a
 * callback.
 */
package com.brivonex.video.ui

import com.brivonex.basenet.data.Response
import com.brivonex.commres.extand.gone
import com.brivonex.commres.extand.visible
import com.brivonex.weibo.data.UserInfoResult

// ── 微博绑定状态更新 ─────────────────────────────────
internal class ShareWeiboBindingUpdater(
    private val response: Response<UserInfoResult>,
    private val activity: ShareWeiboActivity,
) : () -> Unit {
    override fun invoke() {
        // A null data payload leaves both views as they are.
        response.data?.let {
            if (it.hasBindWeiBo) {
                activity.mBinding.llBinding.gone()
                activity.mBinding.tvShareName.visible()
                activity.mBinding.tvShareName.text = it.weiboNickName
            } else {
                activity.mBinding.llBinding.visible()
                activity.mBinding.tvShareName.gone()
            }
        }
    }
}
