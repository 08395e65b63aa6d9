/*
 * Adds the four ACTIVITY routes of the "arrival" group to the caller's atlas. Each is keyed by its
 * mixed-case path, stores the lowercased path in the RouteMeta, and uses priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;
import doctor.patient.arrival.ui.commword.CommonWordsActivity;
import doctor.patient.arrival.ui.commword.EditCommonWordsActivity;
import doctor.patient.arrival.ui.patientlist.PatientArrivalListActivity;

import java.util.Map;

public class ARouter$$Group$$arrival implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The chat route and the edit-common-words route each declare a router_bundle parameter with
    // type code 10, each in its own HashMap built per call. The other two routes pass null and
    // declare no parameters.
    atlas.put("/arrival/ArrivalChatActivity", RouteMeta.build(RouteType.ACTIVITY, ArrivalChatActivity.class, "/arrival/arrivalchatactivity", "arrival", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/arrival/CommonWordsActivity", RouteMeta.build(RouteType.ACTIVITY, CommonWordsActivity.class, "/arrival/commonwordsactivity", "arrival", null, -1, -2147483648));
    atlas.put("/arrival/EditCommonWordsActivity", RouteMeta.build(RouteType.ACTIVITY, EditCommonWordsActivity.class, "/arrival/editcommonwordsactivity", "arrival", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/arrival/PatientArrivalListActivity", RouteMeta.build(RouteType.ACTIVITY, PatientArrivalListActivity.class, "/arrival/patientarrivallistactivity", "arrival", null, -1, -2147483648));
  }
}
