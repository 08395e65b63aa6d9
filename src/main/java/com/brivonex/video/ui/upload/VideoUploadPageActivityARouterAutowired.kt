/*
 * Injects routing arguments into a VideoUploadPageActivity by copying the Parcelable stored under
 * router_bundle in its launching intent into its extras field.
 */
package com.brivonex.video.ui.upload

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoUploadPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * 注入方法
     * @param target 待注入的类对象
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null or differently typed target makes this cast throw.
        val substitute = target as VideoUploadPageActivity

        substitute.extras = substitute.intent.getParcelableExtra("router_bundle")
    }
}
