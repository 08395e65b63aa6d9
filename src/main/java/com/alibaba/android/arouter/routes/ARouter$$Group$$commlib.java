/*
 * Adds the two ACTIVITY routes of the "commlib" group to the caller's atlas. Neither has a
 * parameter map, both use priority -1 and extra Integer.MIN_VALUE, and each key keeps mixed case
 * while its stored path is lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.commlib.ui.LostActivity;
import com.brivonex.commlib.ui.ChangeEnvActivity;

import java.util.Map;

public class ARouter$$Group$$commlib implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/commlib/ChangeEnvActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeEnvActivity.class, "/commlib/changeenvactivity", "commlib", null, -1, -2147483648));
    atlas.put("/commlib/LostActivity", RouteMeta.build(RouteType.ACTIVITY, LostActivity.class, "/commlib/lostactivity", "commlib", null, -1, -2147483648));
  }
}
