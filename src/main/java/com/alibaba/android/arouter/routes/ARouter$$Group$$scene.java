/*
 * Registers thirteen screens under the "scene" group. loadInto puts one RouteMeta per key into the
 * caller's map, each pointing at an activity class with no parameter types, priority -1 and extra
 * Integer.MIN_VALUE. Every entry is built the same way, so routes here differ only by key, target
 * class and lowercased path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import doctor.operations.scene.ui.consult.ShareEditActivity;
import doctor.operations.scene.ui.guide.GuidePageActivity;
import doctor.operations.scene.ui.subject.RefuseReasonSelectActivity;
import doctor.operations.scene.ui.subject.SubjectDetailsActivity;
import doctor.operations.scene.ui.subject.SubjectShareActivity;
import doctor.operations.scene.ui.subject.SubjectSimpleDetailsActivity;
import doctor.operations.scene.ui.subject.free.FreeHistoryActivity;
import doctor.operations.scene.ui.subject.free.FreeIndexActivity;
import doctor.operations.scene.ui.subject.free.FreeSubjectDetailActivity;
import doctor.operations.scene.ui.trading.ActiveDetailsActivity;
import doctor.operations.scene.ui.trading.ActiveSimpleDetailsActivity;
import doctor.operations.scene.ui.trading.CommonwealDetailsActivity;
import doctor.operations.scene.ui.trading.SettingConsultActivity;

import java.util.Map;

/**
 * Holds no fields, and the only work is the put calls in loadInto. Loading the group twice leaves
 * the same thirteen keys, each replaced by a newly built RouteMeta with the same arguments.
 */
public class ARouter$$Group$$scene implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes null as the parameter-type map, as does every other entry in this group, so no scene
    // route declares typed parameters. This differs from the promote, richedit and studio groups,
    // where some routes declare "router_bundle".
    atlas.put("/scene/ActiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveDetailsActivity.class, "/scene/activedetailsactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/ActiveSimpleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveSimpleDetailsActivity.class, "/scene/activesimpledetailsactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/CommonwealDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommonwealDetailsActivity.class, "/scene/commonwealdetailsactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/FreeHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, FreeHistoryActivity.class, "/scene/freehistoryactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/FreeIndexActivity", RouteMeta.build(RouteType.ACTIVITY, FreeIndexActivity.class, "/scene/freeindexactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/FreeSubjectDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FreeSubjectDetailActivity.class, "/scene/freesubjectdetailactivity", "scene", null, -1, Integer.MIN_VALUE));
    // GuidePageActivity comes from the guide package and ShareEditActivity from consult, while the
    // rest come from subject, subject.free and trading. The key never carries the package, so two
    // classes with the same simple name could not both be keyed as "/scene/" plus that name.
    atlas.put("/scene/GuidePageActivity", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/scene/guidepageactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/RefuseReasonSelectActivity", RouteMeta.build(RouteType.ACTIVITY, RefuseReasonSelectActivity.class, "/scene/refusereasonselectactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/SettingConsultActivity", RouteMeta.build(RouteType.ACTIVITY, SettingConsultActivity.class, "/scene/settingconsultactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/ShareEditActivity", RouteMeta.build(RouteType.ACTIVITY, ShareEditActivity.class, "/scene/shareeditactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/SubjectDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectDetailsActivity.class, "/scene/subjectdetailsactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/SubjectShareActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectShareActivity.class, "/scene/subjectshareactivity", "scene", null, -1, Integer.MIN_VALUE));
    atlas.put("/scene/SubjectSimpleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectSimpleDetailsActivity.class, "/scene/subjectsimpledetailsactivity", "scene", null, -1, Integer.MIN_VALUE));
  }
}
