/*
 * Opens live-stream screens from deep links. liveDetail checks and converts its ids before
 * building a Bundle for the play screen, and liveList opens the list. Any other path, or a null
 * path, does nothing.
 */
package com.brivonex.jump

import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.toast.comm.ToastUtils
import com.brivonex.utils.singleton.BaseSingleton

class JumpLive private constructor() {

    companion object : BaseSingleton<JumpLive>(){
        override fun creator() = JumpLive()
    }

    fun goToSomePage(uri: Uri){
        when (uri.path?.replace("/", "")) {
            "liveDetail" -> {
                //跳转直播详情
                val live_id = uri.getQueryParameter("liveId")
                val roomId = uri.getQueryParameter("roomId")
                val fromSource = uri.getQueryParameter("fromSource")
                // Both ids must be present and non-empty; otherwise a toast is shown and the
                // method returns without navigating.
                if (live_id.isNullOrEmpty() || roomId.isNullOrEmpty()) {
                    ToastUtils.show("直播id有误，请刷新重试")
                    return
                }
                val bundle = Bundle()
                // liveId must be a decimal integer string: for example, "1024" becomes the Int
                // 1024. roomId stays a String.
                bundle.putInt("live_id", Integer.parseInt(live_id))
                bundle.putString("room_id", roomId)
                bundle.putString("live_come_source", "消息")
                bundle.putString("live_from_source", fromSource)
                ARouter.getInstance().build("/live/LivePlayDetailActivity")
                    .withBundle("router_bundle", bundle)
                    .navigation()
            }
            "liveList" -> {
                //跳转直播列表
                ARouter.getInstance().build("/live/LiveActivity").navigation()
            }
        }
    }
}
