/*
 * Maps the WeiBoService interface name to WeiBoServiceImp. Its path "/weibo/WeiBoServiceImp"
 * matches the provider key in ARouter$$Group$$weibo, so the type and the path both reach one
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonex.weibo.service.WeiBoServiceImp;

import java.util.Map;

public class ARouter$$Providers$$weibo implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.brivonex.weibo_export.service.WeiBoService", RouteMeta.build(RouteType.PROVIDER, WeiBoServiceImp.class, "/weibo/WeiBoServiceImp", "weibo", null, -1, -2147483648));
  }
}
