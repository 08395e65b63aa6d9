/*
 * Registers the fourteen ACTIVITY routes of the "case" group into the caller's atlas, all with
 * priority -1 and extra Integer.MIN_VALUE. All but one declare a single parameter, router_bundle,
 * with type code 10. Each declaring entry builds its own anonymous HashMap on every loadInto call,
 * so no parameter map is shared between routes or between calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.caseanalyse.ui.CaseIndexActivity;
import com.brivonex.caseanalyse.ui.ChooseTemplateActivity;
import com.brivonex.caseanalyse.ui.analysis.CaseDetailsActivity;
import com.brivonex.caseanalyse.ui.analysis.CaseListActivity;
import com.brivonex.caseanalyse.ui.analysis.CaseMosaicActivity;
import com.brivonex.caseanalyse.ui.analysis.ImageAddMosaicActivity;
import com.brivonex.caseanalyse.ui.oral.CaseEditOralActivity;
import com.brivonex.caseanalyse.ui.oral.CaseEffectActivity;
import com.brivonex.caseanalyse.ui.oral.CaseOralRreViewActivity;
import com.brivonex.caseanalyse.ui.oral.CaseWriteOralCavityTemplateActivity;
import com.brivonex.caseanalyse.ui.publish.AcademicTagActivity;
import com.brivonex.caseanalyse.ui.publish.CaseDepartmentActivity;
import com.brivonex.caseanalyse.ui.publish.CasePublishActivity;
import com.brivonex.caseanalyse.ui.publish.CaseTagActivity;

import java.util.Map;

/**
 * Holds no fields, so the entries written depend only on the atlas passed to loadInto.
 */
public class ARouter$$Group$$case implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed-case path while the stored path is lowercased, so
    // "/case/AcademicTagActivity" stores "/case/academictagactivity". String keys compare
    // case-sensitively, so the key spelling is the one to navigate with.
    atlas.put("/case/AcademicTagActivity", RouteMeta.build(RouteType.ACTIVITY, AcademicTagActivity.class, "/case/academictagactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    // The key "/case/AddMosaicActivity" targets CaseMosaicActivity, not ImageAddMosaicActivity,
    // which has its own key below. Swapping the two classes would send callers of one screen to
    // the other.
    atlas.put("/case/AddMosaicActivity", RouteMeta.build(RouteType.ACTIVITY, CaseMosaicActivity.class, "/case/addmosaicactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    // This is the only entry in the group that passes null for the parameter map, so it declares
    // no router_bundle parameter.
    atlas.put("/case/CaseDepartmentActivity", RouteMeta.build(RouteType.ACTIVITY, CaseDepartmentActivity.class, "/case/casedepartmentactivity", "case", null, -1, -2147483648));
    atlas.put("/case/CaseDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CaseDetailsActivity.class, "/case/casedetailsactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseEditOralActivity", RouteMeta.build(RouteType.ACTIVITY, CaseEditOralActivity.class, "/case/caseeditoralactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseEffectActivity", RouteMeta.build(RouteType.ACTIVITY, CaseEffectActivity.class, "/case/caseeffectactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseIndexActivity", RouteMeta.build(RouteType.ACTIVITY, CaseIndexActivity.class, "/case/caseindexactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseListActivity", RouteMeta.build(RouteType.ACTIVITY, CaseListActivity.class, "/case/caselistactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseOralRreViewActivity", RouteMeta.build(RouteType.ACTIVITY, CaseOralRreViewActivity.class, "/case/caseoralrreviewactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CasePublishActivity", RouteMeta.build(RouteType.ACTIVITY, CasePublishActivity.class, "/case/casepublishactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseTagActivity", RouteMeta.build(RouteType.ACTIVITY, CaseTagActivity.class, "/case/casetagactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/CaseWriteOralCavityTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, CaseWriteOralCavityTemplateActivity.class, "/case/casewriteoralcavitytemplateactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/case/ChooseTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseTemplateActivity.class, "/case/choosetemplateactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    // This is the last of fourteen distinct keys. A repeated key anywhere above would replace the
    // earlier entry without warning, because Map.put overwrites.
    atlas.put("/case/ImageAddMosaicActivity", RouteMeta.build(RouteType.ACTIVITY, ImageAddMosaicActivity.class, "/case/imageaddmosaicactivity", "case", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
  }
}
