/*
 * Maps group name "article_new" to ARouter$$Group$$article_new, whose loadInto the router calls to
 * fill that group's routes when needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$article_new implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("article_new", ARouter$$Group$$article_new.class);
  }
}
