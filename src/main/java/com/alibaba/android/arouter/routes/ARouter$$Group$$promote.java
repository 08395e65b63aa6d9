/*
 * Fills a route table with the screens of the "promote" group. loadInto takes a map owned by the
 * caller and puts one RouteMeta per path key. Each RouteMeta names an activity class, a lowercased
 * copy of the path, the group "promote", an optional parameter-type map, priority -1 and an int
 * extra. Nothing is kept in fields, so the class holds no state of its own. The caller decides
 * when and how often to load it, and a repeat call replaces each entry with a new RouteMeta built
 * from the same arguments.
 */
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
import doctor.operations.promote.ui.flow.FlowChoiceArticleActivity;
import doctor.operations.promote.ui.flow.FlowMarketIndexActivity;
import doctor.operations.promote.ui.flow.ForwardWeiboActivity;
import doctor.operations.promote.ui.flow.GuideFlowActivity;
import doctor.operations.promote.ui.flow.PartakeDetailsActivity;
import doctor.operations.promote.ui.flow.PaymentActivity;
import doctor.operations.promote.ui.flow.PromotionInformationActivity;
import doctor.operations.promote.ui.flow.PutTaskDetailsActivity;
import doctor.operations.promote.ui.flow.ReasonEditActivity;
import doctor.operations.promote.ui.flow.TaskListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the group's routes can be filled into a shared table on demand. Every
 * build call passes the group string "promote", which matches the first segment of every key
 * below.
 */
public class ARouter$$Group$$promote implements IRouteGroup {
  /**
   * Map.put replaces any earlier value for the same key, so keys in this method must stay
   * distinct, and every key here is unique. If another group put the same key into the shared
   * atlas, whichever loaded later would win.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key keeps its mixed case while the third argument is the same path lowercased, e.g.
    // "/promote/CommunityActivity" is stored with path "/promote/communityactivity". Map keys
    // compare with equals, so a lookup must use the exact casing of the key, not the stored path.
    atlas.put("/promote/CommunityActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivity.class, "/promote/communityactivity", "promote", null, -1, 100));
    // The key says CommunityActivityDetailsActivity but the target is
    // CommunityActivityOldDetailsActivity. Callers reach that class only through this key, so
    // renaming either side means updating the key and any code that navigates by it.
    atlas.put("/promote/CommunityActivityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityActivityOldDetailsActivity.class, "/promote/communityactivitydetailsactivity", "promote", null, -1, 100));
    // The parameter-type map is an anonymous HashMap subclass whose instance initializer calls
    // put, declaring "router_bundle" with type code 10. Each loadInto call creates a new such map
    // for this route, and routes that pass null declare no parameter types.
    atlas.put("/promote/CommunityAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityAgreementActivity.class, "/promote/communityagreementactivity", "promote", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/promote/CommunityContributeActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityContributeActivity.class, "/promote/communitycontributeactivity", "promote", null, -1, 100));
    atlas.put("/promote/CommunityDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityDetailsActivity.class, "/promote/communitydetailsactivity", "promote", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/promote/CommunityListActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityListActivity.class, "/promote/communitylistactivity", "promote", null, -1, 100));
    atlas.put("/promote/CommunityWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityWebActivity.class, "/promote/communitywebactivity", "promote", null, -1, 100));
    atlas.put("/promote/FansListActivity", RouteMeta.build(RouteType.ACTIVITY, FansListActivity.class, "/promote/fanslistactivity", "promote", null, -1, 100));
    atlas.put("/promote/IncentivePresentationActivity", RouteMeta.build(RouteType.ACTIVITY, IncentivePresentationActivity.class, "/promote/incentivepresentationactivity", "promote", null, -1, 100));
    atlas.put("/promote/PromoteActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteActivityDetailActivity.class, "/promote/promoteactivitydetailactivity", "promote", null, -1, 100));
    // The extra is Integer.MIN_VALUE here and on the PromoteIndexActivity and web routes. Most
    // other entries in this group carry 100, and the flow routes below carry 299. Code that reads
    // the extra sees these as distinct ints, so moving a route between these sets changes what
    // that code gets.
    atlas.put("/promote/PromoteActivityListActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteActivityListActivity.class, "/promote/promoteactivitylistactivity", "promote", null, -1, Integer.MIN_VALUE));
    atlas.put("/promote/PromoteIndexActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteIndexActivity.class, "/promote/promoteindexactivity", "promote", null, -1, Integer.MIN_VALUE));
    atlas.put("/promote/PromoteManyTaskActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteManyTaskActivity.class, "/promote/promotemanytaskactivity", "promote", null, -1, 100));
    atlas.put("/promote/PromoteSubmitContentActivity", RouteMeta.build(RouteType.ACTIVITY, PromoteSubmitContentActivity.class, "/promote/promotesubmitcontentactivity", "promote", null, -1, 100));
    atlas.put("/promote/RecommendedConfirmationActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendedConfirmationActivity.class, "/promote/recommendedconfirmationactivity", "promote", null, -1, 100));
    // The key "/promote/TaskWebActivity" resolves to TaskDetailsActivity, not a class of the same
    // name. Together with CommunityAgreementActivity and CommunityDetailsActivity, it is one of
    // only three routes in this group that declare "router_bundle".
    atlas.put("/promote/TaskWebActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailsActivity.class, "/promote/taskwebactivity", "promote", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // From here on the keys use lower camel case, as in "/promote/chooseServeArticle". The stored
    // path is still just the key lowercased, e.g. "/promote/chooseservearticle".
    atlas.put("/promote/chooseServeArticle", RouteMeta.build(RouteType.ACTIVITY, ChooseServeArticlesActivity.class, "/promote/chooseservearticle", "promote", null, -1, 100));
    atlas.put("/promote/historyPromote", RouteMeta.build(RouteType.ACTIVITY, HistoryPromoteActivity.class, "/promote/historypromote", "promote", null, -1, 100));
    atlas.put("/promote/lastMonth", RouteMeta.build(RouteType.ACTIVITY, LastMonthAchievementsActivity.class, "/promote/lastmonth", "promote", null, -1, 100));
    atlas.put("/promote/myResources", RouteMeta.build(RouteType.ACTIVITY, MyResourcesActivity.class, "/promote/myresources", "promote", null, -1, 100));
    atlas.put("/promote/packsDetails", RouteMeta.build(RouteType.ACTIVITY, PacksDetailsActivity.class, "/promote/packsdetails", "promote", null, -1, 100));
    atlas.put("/promote/promoteTask", RouteMeta.build(RouteType.ACTIVITY, PromoteTaskActivity.class, "/promote/promotetask", "promote", null, -1, 100));
    atlas.put("/promote/resourcesDetails", RouteMeta.build(RouteType.ACTIVITY, ResourcesDetailsActivity.class, "/promote/resourcesdetails", "promote", null, -1, 100));
    atlas.put("/promote/taskOtherConfirm", RouteMeta.build(RouteType.ACTIVITY, TaskOtherConfirmActivity.class, "/promote/taskotherconfirm", "promote", null, -1, 100));
    atlas.put("/promote/taskWeiboConfirm", RouteMeta.build(RouteType.ACTIVITY, TaskWeiboConfirmActivity.class, "/promote/taskweiboconfirm", "promote", null, -1, 100));
    atlas.put("/promote/web", RouteMeta.build(RouteType.ACTIVITY, PromoteWebActivity.class, "/promote/web", "promote", null, -1, Integer.MIN_VALUE));
    // The ten flow routes, from FlowChoiceArticle to taskList, all use extra 299 and null
    // parameter types. Their keys drop the Activity suffix that the class names keep, e.g.
    // "/promote/Payment" maps to PaymentActivity.
    atlas.put("/promote/FlowChoiceArticle", RouteMeta.build(RouteType.ACTIVITY, FlowChoiceArticleActivity.class, "/promote/flowchoicearticle", "promote", null, -1, 299));
    atlas.put("/promote/FlowMarketIndex", RouteMeta.build(RouteType.ACTIVITY, FlowMarketIndexActivity.class, "/promote/flowmarketindex", "promote", null, -1, 299));
    atlas.put("/promote/ForwardWeibo", RouteMeta.build(RouteType.ACTIVITY, ForwardWeiboActivity.class, "/promote/forwardweibo", "promote", null, -1, 299));
    atlas.put("/promote/GuideFlow", RouteMeta.build(RouteType.ACTIVITY, GuideFlowActivity.class, "/promote/guideflow", "promote", null, -1, 299));
    atlas.put("/promote/PartakeDetails", RouteMeta.build(RouteType.ACTIVITY, PartakeDetailsActivity.class, "/promote/partakedetails", "promote", null, -1, 299));
    atlas.put("/promote/Payment", RouteMeta.build(RouteType.ACTIVITY, PaymentActivity.class, "/promote/payment", "promote", null, -1, 299));
    atlas.put("/promote/PromotionInformation", RouteMeta.build(RouteType.ACTIVITY, PromotionInformationActivity.class, "/promote/promotioninformation", "promote", null, -1, 299));
    atlas.put("/promote/PutTaskDetails", RouteMeta.build(RouteType.ACTIVITY, PutTaskDetailsActivity.class, "/promote/puttaskdetails", "promote", null, -1, 299));
    atlas.put("/promote/ReasonEdit", RouteMeta.build(RouteType.ACTIVITY, ReasonEditActivity.class, "/promote/reasonedit", "promote", null, -1, 299));
    atlas.put("/promote/taskList", RouteMeta.build(RouteType.ACTIVITY, TaskListActivity.class, "/promote/tasklist", "promote", null, -1, 299));
  }
}
