/*
 * Indexes LoginServiceImp under the fully qualified name of the LoginService interface, so a
 * by-type lookup of that interface finds this route. Its path "/login/LoginServiceImp" keeps its
 * case, unlike the group tables' stored paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonex.login.service.LoginServiceImp;

import java.util.Map;

public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.brivonex.login_export.service.LoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImp.class, "/login/LoginServiceImp", "login", null, -1, -2147483648));
  }
}
