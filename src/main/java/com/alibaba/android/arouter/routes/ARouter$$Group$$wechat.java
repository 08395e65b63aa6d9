/*
 * Fills group "wechat" with its one PROVIDER route, to WeChatServiceImp under
 * "/wechat/WeChatServiceImp". ARouter$$Providers$$wechat also indexes the same class by its
 * interface name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.service.WeChatServiceImp;

import java.util.Map;

public class ARouter$$Group$$wechat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wechat/WeChatServiceImp", RouteMeta.build(RouteType.PROVIDER, WeChatServiceImp.class, "/wechat/wechatserviceimp", "wechat", null, -1, -2147483648));
  }
}
