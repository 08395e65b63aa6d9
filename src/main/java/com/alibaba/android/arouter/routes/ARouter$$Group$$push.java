/*
 * Holds a single route in the "push" group, which is loaded the first time "/push/PushServiceImp"
 * is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.push.service.PushServiceImp;

import java.util.Map;

/**
 * Route table for "push": the push provider (device token, register and unregister).
 */
public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER route, so ARouter hands back a PushServiceImp instance as a service rather than
    // starting a screen.
    atlas.put("/push/PushServiceImp", RouteMeta.build(RouteType.PROVIDER, PushServiceImp.class, "/push/pushserviceimp", "push", null, -1, -2147483648));
  }
}
