/*
 * Maps the PushService interface name to the PushServiceImp provider route at
 * "/push/PushServiceImp" in group "push". The router can then resolve the service by its type
 * instead of by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonex.push.service.PushServiceImp;

import java.util.Map;

public class ARouter$$Providers$$push implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.brivonex.push_export.service.PushService", RouteMeta.build(RouteType.PROVIDER, PushServiceImp.class, "/push/PushServiceImp", "push", null, -1, -2147483648));
  }
}
