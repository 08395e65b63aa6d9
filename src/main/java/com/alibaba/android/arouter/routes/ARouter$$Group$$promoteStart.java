package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import doctor.operations.promote.ui.community.detail.CommunityActivityOldDetailsActivity;
import doctor.operations.promote.ui.community.detail.CommunityDetailsActivity;
import doctor.operations.promote.ui.community.list.CommunityActivity;
import doctor.operations.promote.ui.others.ChooseServeArticlesActivity;
import doctor.operations.promote.ui.others.CommunityAgreementActivity;
import doctor.operations.promote.ui.others.CommunityContributeActivity;
import doctor.operations.promote.ui.others.CommunityListActivity;
import doctor.operations.promote.ui.others.CommunityWebActivity;
import doctor.operations.promote.ui.others.FansListActivity;
import doctor.operations.promote.ui.others.HistoryPromoteActivity;
import doctor.operations.promote.ui.others.IncentivePresentationActivity;
import doctor.operations.promote.ui.others.LastMonthAchievementsActivity;
import doctor.operations.promote.ui.others.MyResourcesActivity;
import doctor.operations.promote.ui.others.PacksDetailsActivity;
import doctor.operations.promote.ui.others.PromoteActivityDetailActivity;
import doctor.operations.promote.ui.others.PromoteActivityListActivity;
import doctor.operations.promote.ui.others.PromoteIndexActivity;
import doctor.operations.promote.ui.others.PromoteManyTaskActivity;
import doctor.operations.promote.ui.others.PromoteSubmitContentActivity;
import doctor.operations.promote.ui.others.PromoteTaskActivity;
import doctor.operations.promote.ui.others.PromoteWebActivity;
import doctor.operations.promote.ui.others.RecommendedConfirmationActivity;
import doctor.operations.promote.ui.others.ResourcesDetailsActivity;
import doctor.operations.promote.ui.others.TaskDetailsActivity;
import doctor.operations.promote.ui.others.TaskOtherConfirmActivity;
import doctor.operations.promote.ui.others.TaskWeiboConfirmActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The promote group's routes of the classes the build compiles so far (what arouter-compiler writes for them):
 * ARouter$$Group$$promote also names the nine flow-market screens (ui/flow), which are not in the build yet.
 */
public class ARouter$$Group$$promoteStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments are type, target class, path, group, parameter types, priority and extra. The
    // map key keeps its mixed case while the stored path is lower-cased, and lookups by this key
    // are case-sensitive. Priority is -1 for every route.
    atlas.put("/promote/CommunityActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivity.class, "/promote/communityactivity", "promote", null, -1, 100));
    // This path names a different class from the one it opens. Callers must keep using the path,
    // and renaming the class does not change the route.
    atlas.put("/promote/CommunityActivityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivityOldDetailsActivity.class, "/promote/communityactivitydetailsactivity", "promote", null, -1, 100));
    // The parameter map declares one injected extra, "router_bundle", with the library's type code
    // 10. Routes that pass null declare no injected parameters.
    atlas.put("/promote/CommunityAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityAgreementActivity.class, "/promote/communityagreementactivity", "promote", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/promote/CommunityContributeActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityContributeActivity.class, "/promote/communitycontributeactivity", "promote", null, -1, 100));
    atlas.put("/promote/CommunityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityDetailsActivity.class, "/promote/communitydetailsactivity", "promote", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/promote/CommunityListActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityListActivity.class, "/promote/communitylistactivity", "promote", null, -1, 100));
    atlas.put("/promote/CommunityWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityWebActivity.class, "/promote/communitywebactivity", "promote", null, -1, 100));
    atlas.put("/promote/FansListActivity", RouteMeta.build(RouteType.ACTIVITY, FansListActivity.class, "/promote/fanslistactivity", "promote", null, -1, 100));
    atlas.put("/promote/IncentivePresentationActivity", RouteMeta.build(RouteType.ACTIVITY, IncentivePresentationActivity.class, "/promote/incentivepresentationactivity", "promote", null, -1, 100));
    atlas.put("/promote/PromoteActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteActivityDetailActivity.class, "/promote/promoteactivitydetailactivity", "promote", null, -1, 100));
    // The extra here is Integer.MIN_VALUE, the library's value for an unset extra, while most
    // routes in this group carry 100. Any code that reads the extra sees these three routes
    // differently.
    atlas.put("/promote/PromoteActivityListActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteActivityListActivity.class, "/promote/promoteactivitylistactivity", "promote", null, -1, Integer.MIN_VALUE));
    atlas.put("/promote/PromoteIndexActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteIndexActivity.class, "/promote/promoteindexactivity", "promote", null, -1, Integer.MIN_VALUE));
    atlas.put("/promote/PromoteManyTaskActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteManyTaskActivity.class, "/promote/promotemanytaskactivity", "promote", null, -1, 100));
    atlas.put("/promote/PromoteSubmitContentActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteSubmitContentActivity.class, "/promote/promotesubmitcontentactivity", "promote", null, -1, 100));
    atlas.put("/promote/RecommendedConfirmationActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendedConfirmationActivity.class, "/promote/recommendedconfirmationactivity", "promote", null, -1, 100));
    // "TaskWebActivity" opens TaskDetailsActivity and also expects "router_bundle".
    atlas.put("/promote/TaskWebActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailsActivity.class, "/promote/taskwebactivity", "promote", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/promote/chooseServeArticle", RouteMeta.build(RouteType.ACTIVITY, ChooseServeArticlesActivity.class, "/promote/chooseservearticle", "promote", null, -1, 100));
    atlas.put("/promote/historyPromote", RouteMeta.build(RouteType.ACTIVITY, HistoryPromoteActivity.class, "/promote/historypromote", "promote", null, -1, 100));
    atlas.put("/promote/lastMonth", RouteMeta.build(RouteType.ACTIVITY, LastMonthAchievementsActivity.class, "/promote/lastmonth", "promote", null, -1, 100));
    atlas.put("/promote/myResources", RouteMeta.build(RouteType.ACTIVITY, MyResourcesActivity.class, "/promote/myresources", "promote", null, -1, 100));
    atlas.put("/promote/packsDetails", RouteMeta.build(RouteType.ACTIVITY, PacksDetailsActivity.class, "/promote/packsdetails", "promote", null, -1, 100));
    atlas.put("/promote/promoteTask", RouteMeta.build(RouteType.ACTIVITY, PromoteTaskActivity.class, "/promote/promotetask", "promote", null, -1, 100));
    atlas.put("/promote/resourcesDetails", RouteMeta.build(RouteType.ACTIVITY, ResourcesDetailsActivity.class, "/promote/resourcesdetails", "promote", null, -1, 100));
    atlas.put("/promote/taskOtherConfirm", RouteMeta.build(RouteType.ACTIVITY, TaskOtherConfirmActivity.class, "/promote/taskotherconfirm", "promote", null, -1, 100));
    atlas.put("/promote/taskWeiboConfirm", RouteMeta.build(RouteType.ACTIVITY, TaskWeiboConfirmActivity.class, "/promote/taskweiboconfirm", "promote", null, -1, 100));
    // The short path "/promote/web" does not follow the class name, so search for this path to
    // find where PromoteWebActivity is opened.
    atlas.put("/promote/web", RouteMeta.build(RouteType.ACTIVITY, PromoteWebActivity.class, "/promote/web", "promote", null, -1, Integer.MIN_VALUE));
  }
}
