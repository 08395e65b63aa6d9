/*
 * When ARouter cannot find a route, it calls this degrade service, which ignores the failed
 * postcard and navigates to the LostActivity route instead; init does nothing.
 */
package com.brivonex.commlib.service

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/service/DegradeService")
class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {
        ARouter.getInstance().build("/commlib/LostActivity").navigation()
    }

    override fun init(context: Context?) {

    }
}
