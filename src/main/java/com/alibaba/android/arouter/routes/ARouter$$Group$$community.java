/*
 * Adds the single "community" route, whose type is FRAGMENT rather than ACTIVITY, so it names a
 * fragment class. It declares no parameters and uses priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.community.CommunityWebFragment;

import java.util.Map;

public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/community/CommunityWebFragment", RouteMeta.build(RouteType.FRAGMENT, CommunityWebFragment.class, "/community/communitywebfragment", "community", null, -1, -2147483648));
  }
}
