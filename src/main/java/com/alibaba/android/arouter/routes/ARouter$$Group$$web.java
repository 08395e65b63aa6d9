/*
 * Fills group "web" with a single activity route, keyed by "/web/CommWebViewActivity". RouteMeta
 * stores the lowercased path, and the extra is Integer.MIN_VALUE rather than a set value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.web.ui.CommWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/CommWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, CommWebViewActivity.class, "/web/commwebviewactivity", "web", null, -1, -2147483648));
  }
}
