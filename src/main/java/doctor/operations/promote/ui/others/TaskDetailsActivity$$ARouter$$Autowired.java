/*
 * Fills TaskDetailsActivity.extras from the Bundle stored under the "router_bundle" intent extra,
 * the name its @Autowired field declares. It also looks up ARouter's SerializationService into a
 * field.
 */
package doctor.operations.promote.ui.others;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TaskDetailsActivity substitute = (TaskDetailsActivity)target;
        substitute.extras = (Bundle) substitute.getIntent().getParcelableExtra("router_bundle");
    }
}
