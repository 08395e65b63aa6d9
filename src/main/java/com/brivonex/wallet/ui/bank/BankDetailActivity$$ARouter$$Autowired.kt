/*
 * ARouter field injector for BankDetailActivity that copies the "router_bundle" Parcelable extra
 * from the launching intent into the activity's extras field.
 */
package com.brivonex.wallet.ui.bank

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter loads this injector by its class name.
public class `BankDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BankDetailActivity
        // Left null when the intent carries no such extra.
        substitute.extras = substitute.getIntent().getParcelableExtra<Bundle>("router_bundle")
    }
}
