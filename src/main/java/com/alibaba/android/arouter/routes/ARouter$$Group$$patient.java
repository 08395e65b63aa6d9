package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.patient.PatientListFragment;
import doctor.patient.module.ui.history.PatientPreviewActivity;
import doctor.patient.module.ui.info.PatientDetailActivity;
import doctor.patient.module.ui.info.PatientLabelAddActivity;

import java.util.Map;

public class ARouter$$Group$$patient implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the single patient route, a fragment with extra Integer.MIN_VALUE and no parameter
    // map.
    atlas.put("/patient/PatientFragment", RouteMeta.build(RouteType.FRAGMENT, PatientListFragment.class, "/patient/patientfragment", "patient", null, -1, -2147483648));
    atlas.put("/patient/PatientDetailActivity", RouteMeta.build(RouteType.FRAGMENT, PatientDetailActivity.class, "/patient/patientdetailactivity", "patient", null, -1, 299));
    atlas.put("/patient/PatientLabelAddActivity", RouteMeta.build(RouteType.ACTIVITY, PatientLabelAddActivity.class, "/patient/patientlabeladdactivity", "patient", null, -1, 299));
    atlas.put("/patient/PatientPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PatientPreviewActivity.class, "/patient/patientpreviewactivity", "patient", null, -1, 299));
  }
}
