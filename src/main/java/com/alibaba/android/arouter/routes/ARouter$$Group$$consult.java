/*
 * Registers the eleven routes of the "consult" group into the caller's atlas: ten activities and
 * one fragment, all with priority -1. Entries vary in two ways that do not always go together:
 * whether they declare router_bundle with type code 10, and whether their extra is 100 or
 * Integer.MIN_VALUE. Each entry is written under its mixed-case key and stores the lowercased
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.garlelin.consult.ui.consult.ConsultActivity;
import com.garlelin.consult.ui.consult.detail.ConsultDetailActivity;
import com.garlelin.consult.ui.consult.detail.article.ArticleSelectActivity;
import com.garlelin.consult.ui.consult.detail.fullscreenedit.FullScreenEditActivity;
import com.garlelin.consult.ui.consult.detail.toptip.TopTipPrescription;
import com.garlelin.consult.ui.consult.detail.usefulexpressions.UsefulExpressionsAddActivity;
import com.garlelin.consult.ui.consult.detail.usefulexpressions.UsefulExpressionsEditListActivity;
import com.garlelin.consult.ui.diagnose.DiagnoseActivity;
import com.garlelin.consult.ui.evaluate.ConsultEvaluateActivity;
import com.garlelin.consult.ui.guide.ConsultGuideActivity;
import com.garlelin.consult.ui.pending.ConsultPendingActivity;

import java.util.Map;

/**
 * Has no state, so repeated loadInto calls put new RouteMeta objects built from the same arguments
 * under the same keys.
 */
public class ARouter$$Group$$consult implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/consult/ArticleSelectActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleSelectActivity.class, "/consult/articleselectactivity", "consult", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/consult/ConsultActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultActivity.class, "/consult/consultactivity", "consult", null, -1, -2147483648));
    atlas.put("/consult/ConsultDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultDetailActivity.class, "/consult/consultdetailactivity", "consult", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    // Uses extra 100 without a parameter map, unlike the neighbouring routes that pair 100 with
    // router_bundle.
    atlas.put("/consult/ConsultEvaluateActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultEvaluateActivity.class, "/consult/consultevaluateactivity", "consult", null, -1, 100));
    atlas.put("/consult/ConsultGuideActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultGuideActivity.class, "/consult/consultguideactivity", "consult", null, -1, -2147483648));
    atlas.put("/consult/ConsultPendingActivity", RouteMeta.build(RouteType.ACTIVITY, ConsultPendingActivity.class, "/consult/consultpendingactivity", "consult", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/consult/DiagnoseActivity", RouteMeta.build(RouteType.ACTIVITY, DiagnoseActivity.class, "/consult/diagnoseactivity", "consult", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/consult/FullScreenEditActivity", RouteMeta.build(RouteType.ACTIVITY, FullScreenEditActivity.class, "/consult/fullscreeneditactivity", "consult", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    // The group's only FRAGMENT route. It shares extra 100 with most activity routes here but
    // declares no parameters.
    atlas.put("/consult/TopTipPrescription", RouteMeta.build(RouteType.FRAGMENT, TopTipPrescription.class, "/consult/toptipprescription", "consult", null, -1, 100));
    // Declares router_bundle yet keeps extra Integer.MIN_VALUE, which shows that the parameter
    // declaration and the extra value are set per route, independently of each other.
    atlas.put("/consult/UsefulExpressionsAddActivity", RouteMeta.build(RouteType.ACTIVITY, UsefulExpressionsAddActivity.class, "/consult/usefulexpressionsaddactivity", "consult", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    // The edit-list route passes null for the map, so only the add route of this pair declares
    // router_bundle.
    atlas.put("/consult/UsefulExpressionsEditListActivity", RouteMeta.build(RouteType.ACTIVITY, UsefulExpressionsEditListActivity.class, "/consult/usefulexpressionseditlistactivity", "consult", null, -1, -2147483648));
  }
}
