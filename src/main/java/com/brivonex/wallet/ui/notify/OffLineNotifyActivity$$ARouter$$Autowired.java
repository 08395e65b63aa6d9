/*
 * Fills OffLineNotifyActivity's extras field by copying the Parcelable "router_bundle" extra from
 * the activity's launching intent.
 */
package com.brivonex.wallet.ui.notify;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OffLineNotifyActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        OffLineNotifyActivity substitute = (OffLineNotifyActivity) target;
        // Leaves extras null when the intent has no such extra, which the activity then treats as
        // an empty scene type.
        substitute.extras = (Bundle) substitute.getIntent().getParcelableExtra("router_bundle");
    }
}
