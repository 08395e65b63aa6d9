/*
 * Routing injector for TemplateSelectActivity: it looks up the serialization service and copies
 * the Parcelable intent extra named "router_bundle" into the activity's extras field.
 */
package doctor.electronic.prescription.ui.template.select;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TemplateSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Casting fails with ClassCastException if the target is not a TemplateSelectActivity.
    TemplateSelectActivity substitute = (TemplateSelectActivity) target;
    substitute.extras = substitute.getIntent().getParcelableExtra("router_bundle");
  }
}
