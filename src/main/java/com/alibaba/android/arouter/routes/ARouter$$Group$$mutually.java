/*
 * Maps each path in the "mutually" group to its screen. Each of the 13 entries is an ACTIVITY
 * route with no parameter types, priority -1 and extra -2147483648. The map keys keep the mixed
 * case of the class names, while the path stored in each RouteMeta is the lowercase form. The
 * group string "mutually" matches the first path segment, as ARouter needs in order to find this
 * table when a path of that group is first navigated. Each key names its activity class exactly,
 * so renaming a class without its key leaves the old path pointing at it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import doctor.operations.mutually.ui.friend.FriendAddListActivity;
import doctor.operations.mutually.ui.friend.FriendArticleDetailActivity;
import doctor.operations.mutually.ui.friend.FriendDoctorHomeActivity;
import doctor.operations.mutually.ui.friend.FriendForwardDetailActivity;
import doctor.operations.mutually.ui.friend.FriendForwardRecordActivity;
import doctor.operations.mutually.ui.friend.FriendForwardWeiboActivity;
import doctor.operations.mutually.ui.friend.FriendFucSettingActivity;
import doctor.operations.mutually.ui.friend.FriendGuideActivity;
import doctor.operations.mutually.ui.friend.FriendListActivity;
import doctor.operations.mutually.ui.friend.FriendMutuallyActivity;
import doctor.operations.mutually.ui.friend.FriendSearchActivity;
import doctor.operations.mutually.ui.friend.FriendSearchSuccessActivity;
import doctor.operations.mutually.ui.friend.FriendUserSearchActivity;

import java.util.Map;

public class ARouter$$Group$$mutually implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For a new screen, add an entry in this same form: an exact-case key, the lowercase path and
    // the group "mutually".
    atlas.put("/mutually/FriendAddListActivity", RouteMeta.build(RouteType.ACTIVITY, FriendAddListActivity.class, "/mutually/friendaddlistactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendArticleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FriendArticleDetailActivity.class, "/mutually/friendarticledetailactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendDoctorHomeActivity", RouteMeta.build(RouteType.ACTIVITY, FriendDoctorHomeActivity.class, "/mutually/frienddoctorhomeactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendForwardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FriendForwardDetailActivity.class, "/mutually/friendforwarddetailactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendForwardRecordActivity", RouteMeta.build(RouteType.ACTIVITY, FriendForwardRecordActivity.class, "/mutually/friendforwardrecordactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendForwardWeiboActivity", RouteMeta.build(RouteType.ACTIVITY, FriendForwardWeiboActivity.class, "/mutually/friendforwardweiboactivity", "mutually", null, -1, -2147483648));
    // The key and its lowercase path spell FriendFucSetting exactly as the class does, so callers
    // have to use that spelling.
    atlas.put("/mutually/FriendFucSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FriendFucSettingActivity.class, "/mutually/friendfucsettingactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendGuideActivity", RouteMeta.build(RouteType.ACTIVITY, FriendGuideActivity.class, "/mutually/friendguideactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendListActivity", RouteMeta.build(RouteType.ACTIVITY, FriendListActivity.class, "/mutually/friendlistactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendMutuallyActivity", RouteMeta.build(RouteType.ACTIVITY, FriendMutuallyActivity.class, "/mutually/friendmutuallyactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FriendSearchActivity.class, "/mutually/friendsearchactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendSearchSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, FriendSearchSuccessActivity.class, "/mutually/friendsearchsuccessactivity", "mutually", null, -1, -2147483648));
    atlas.put("/mutually/FriendUserSearchActivity", RouteMeta.build(RouteType.ACTIVITY, FriendUserSearchActivity.class, "/mutually/friendusersearchactivity", "mutually", null, -1, -2147483648));
  }
}
