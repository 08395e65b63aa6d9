/*
 * Supplies the router's own DegradeService and SerializationService implementations, keyed by
 * those library interface names, from two different modules. The router looks both up by type:
 * DegradeService to handle a lost route, and SerializationService to turn objects into JSON for
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonex.commlib.service.DegradeServiceImpl;
import com.brivonex.service.service.JsonServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$service implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/service/DegradeService", "service", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/JsonService", "service", null, -1, -2147483648));
  }
}
