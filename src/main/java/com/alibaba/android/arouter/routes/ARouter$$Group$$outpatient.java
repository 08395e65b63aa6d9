/*
 * Holds one route in the "outpatient" group, a screen whose path matches its class name. Its extra
 * value is 299 rather than the -2147483648 most other tables use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.doctor.ui.reservation.OutpatientServiceDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$outpatient implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must match the key's case, "/outpatient/OutpatientServiceDetailsActivity", while the
    // RouteMeta keeps the lowercase path.
    atlas.put("/outpatient/OutpatientServiceDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientServiceDetailsActivity.class, "/outpatient/outpatientservicedetailsactivity", "outpatient", null, -1, 299));
  }
}
