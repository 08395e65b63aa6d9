/*
 * Maps the WeChatService interface name to WeChatServiceImp. The path "/wechat/WeChatServiceImp"
 * is also a key in ARouter$$Group$$wechat, so the service can be reached by type or by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.brivonex.service.WeChatServiceImp;

import java.util.Map;

public class ARouter$$Providers$$wechat implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.brivonex.wechat_export.service.WeChatService", RouteMeta.build(RouteType.PROVIDER, WeChatServiceImp.class, "/wechat/WeChatServiceImp", "wechat", null, -1, -2147483648));
  }
}
