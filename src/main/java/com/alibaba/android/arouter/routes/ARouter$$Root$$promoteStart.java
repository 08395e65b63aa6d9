package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Names ARouter$$Group$$promoteStart for the promote group until ARouter$$Group$$promote is in the build (see there). */
public class ARouter$$Root$$promoteStart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("promote", ARouter$$Group$$promoteStart.class);
  }
}
