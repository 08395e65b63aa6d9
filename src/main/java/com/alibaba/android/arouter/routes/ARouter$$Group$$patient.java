package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.patient.PatientListFragment;

import java.util.Map;

public class ARouter$$Group$$patient implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The patient tab: PatientListFragment, the class of the patient list (no PatientFragment
    // exists). The patient-record screens of doctor/patient/module are not in the build.
    atlas.put("/patient/PatientFragment", RouteMeta.build(RouteType.FRAGMENT, PatientListFragment.class, "/patient/patientfragment", "patient", null, -1, -2147483648));
  }
}
