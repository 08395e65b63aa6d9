package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.patient.PatientFragment;

import java.util.Map;

public class ARouter$$Group$$patient implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the single patient route, a fragment with extra Integer.MIN_VALUE and no parameter
    // map.
    atlas.put("/patient/PatientFragment", RouteMeta.build(RouteType.FRAGMENT, PatientFragment.class, "/patient/patientfragment", "patient", null, -1, -2147483648));
  }
}
