/*
 * ARouter injector for CommunityWebFragment's @Autowired field: inject looks up
 * SerializationService and WeiBoService through ARouter, then assigns the WeiBoService to
 * weiBoSer.
 */
package com.brivonex.community

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivonex.weibo_export.service.WeiBoService

/**
 * ARouter 按类名 T$$ARouter$$Autowired 查找并调用的注入类
 */
class `CommunityWebFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws ClassCastException for any other object, so this injector
        // serves only CommunityWebFragment.
        val target = o as CommunityWebFragment
        target.weiBoSer = ARouter.getInstance().navigation(WeiBoService::class.java)
    }
}
