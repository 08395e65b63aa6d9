/*
 * Registers the twelve outpatient routes, all activities, into the given route map. Every entry
 * carries the extra value -2147483648 (Integer.MIN_VALUE) and priority -1, so entries differ only
 * in class, path and whether they declare the router_bundle parameter. The group argument is the
 * lower-cased "outpatientnew" while each key keeps "outpatientNew", so the key and the stored
 * group name differ in case for every route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.outpatient.ui.OutpatientActivity;
import com.brivonex.outpatient.ui.close.OutpatientCloseActivity;
import com.brivonex.outpatient.ui.close.OutpatientClosePeriodActivity;
import com.brivonex.outpatient.ui.close.OutpatientCloseRecordActivity;
import com.brivonex.outpatient.ui.details.OutpatientDetailsActivity;
import com.brivonex.outpatient.ui.scan.OutpatientScanActivity;
import com.brivonex.outpatient.ui.setting.OutpatientAddActivity;
import com.brivonex.outpatient.ui.setting.OutpatientAddHospitalActivity;
import com.brivonex.outpatient.ui.setting.OutpatientAgeActivity;
import com.brivonex.outpatient.ui.setting.OutpatientHospitalActivity;
import com.brivonex.outpatient.ui.setting.OutpatientSettingActivity;
import com.brivonex.outpatient.ui.setting.OutpatientVisitTimeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state. loadInto can run more than once and adds the same twelve keys each time, with a
 * new parameter map object per call.
 */
public class ARouter$$Group$$outpatientNew implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For the key /outpatientNew/OutpatientActivity the stored path is
    // /outpatientnew/outpatientactivity. A lookup in atlas must use the key, with its capital N.
    atlas.put("/outpatientNew/OutpatientActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientActivity.class, "/outpatientnew/outpatientactivity", "outpatientnew", null, -1, -2147483648));
    // The parameter map is an anonymous HashMap subclass whose initializer block adds
    // router_bundle with type code 10. OutpatientClosePeriodActivity, OutpatientDetailsActivity
    // and OutpatientVisitTimeActivity declare the same parameter; the other eight pass null.
    atlas.put("/outpatientNew/OutpatientAddActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientAddActivity.class, "/outpatientnew/outpatientaddactivity", "outpatientnew", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientAddHospitalActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientAddHospitalActivity.class, "/outpatientnew/outpatientaddhospitalactivity", "outpatientnew", null, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientAgeActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientAgeActivity.class, "/outpatientnew/outpatientageactivity", "outpatientnew", null, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientCloseActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientCloseActivity.class, "/outpatientnew/outpatientcloseactivity", "outpatientnew", null, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientClosePeriodActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientClosePeriodActivity.class, "/outpatientnew/outpatientcloseperiodactivity", "outpatientnew", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientCloseRecordActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientCloseRecordActivity.class, "/outpatientnew/outpatientcloserecordactivity", "outpatientnew", null, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientDetailsActivity.class, "/outpatientnew/outpatientdetailsactivity", "outpatientnew", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientHospitalActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientHospitalActivity.class, "/outpatientnew/outpatienthospitalactivity", "outpatientnew", null, -1, -2147483648));
    // Like the hospital, add-hospital, age, close and close-record screens, the scan screen
    // declares no parameters.
    atlas.put("/outpatientNew/OutpatientScanActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientScanActivity.class, "/outpatientnew/outpatientscanactivity", "outpatientnew", null, -1, -2147483648));
    atlas.put("/outpatientNew/OutpatientSettingActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientSettingActivity.class, "/outpatientnew/outpatientsettingactivity", "outpatientnew", null, -1, -2147483648));
    // The twelve keys are distinct, so no put in this method overwrites another from this group.
    atlas.put("/outpatientNew/OutpatientVisitTimeActivity", RouteMeta.build(RouteType.ACTIVITY, OutpatientVisitTimeActivity.class, "/outpatientnew/outpatientvisittimeactivity", "outpatientnew", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
  }
}
