/*
 * Fills group "weibo" with one activity route for sharing and one PROVIDER route for
 * WeiBoServiceImp. Both are keyed by their mixed-case path, while RouteMeta stores the lowercased
 * path. Both entries use priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.weibo.service.WeiBoServiceImp;
import com.brivonex.weibo.ui.ShareToWeiboActivity;

import java.util.Map;

public class ARouter$$Group$$weibo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/weibo/ShareToWeiboActivity", RouteMeta.build(RouteType.ACTIVITY, ShareToWeiboActivity.class, "/weibo/sharetoweiboactivity", "weibo", null, -1, -2147483648));
    atlas.put("/weibo/WeiBoServiceImp", RouteMeta.build(RouteType.PROVIDER, WeiBoServiceImp.class, "/weibo/weiboserviceimp", "weibo", null, -1, -2147483648));
  }
}
