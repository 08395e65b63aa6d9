package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.doctor.app.MainActivity;
import com.brivonex.doctor.app.SplashActivity;

import java.util.Map;

/**
 * The app group's routes of the classes the build compiles so far (what arouter-compiler writes for them):
 * ARouter$$Group$$app names the whole app module, which is not all in the build yet.
 */
public class ARouter$$Group$$appStart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/app/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splashactivity", "app", null, -1, -2147483648));
  }
}
