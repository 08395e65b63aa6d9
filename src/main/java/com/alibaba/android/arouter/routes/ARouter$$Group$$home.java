/*
 * Adds the "home" group's three routes: one FRAGMENT route with no parameters and two ACTIVITY
 * routes that each declare router_bundle with type code 10. All use priority -1 and extra
 * Integer.MIN_VALUE, and each declaring route builds its own HashMap on every call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.home.ui.HomeFragment;
import com.brivonex.home.ui.scan.ScanCodeActivity;
import com.brivonex.home.ui.scan.ScanCodeFailActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, -2147483648));
    atlas.put("/home/ScanCodeActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/home/scancodeactivity", "home", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/home/ScanCodeFailActivity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeFailActivity.class, "/home/scancodefailactivity", "home", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
  }
}
