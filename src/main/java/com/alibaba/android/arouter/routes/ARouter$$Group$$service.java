/*
 * Registers two PROVIDER routes in the "service" group, mapping "/service/DegradeService" to
 * DegradeServiceImpl and "/service/JsonService" to JsonServiceImpl. These entries resolve to
 * service implementation classes rather than screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.commlib.service.DegradeServiceImpl;
import com.brivonex.service.service.JsonServiceImpl;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/service/degradeservice", "service", null, -1, Integer.MIN_VALUE));
    atlas.put("/service/JsonService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/jsonservice", "service", null, -1, Integer.MIN_VALUE));
  }
}
