/*
 * Holds the two "share" screens. Both are ACTIVITY routes with no parameter types, priority -1 and
 * extra -2147483648, and each key is "/share/" plus its class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import doctor.promotion.share.ui.ShareInsertActiActivity;
import doctor.promotion.share.ui.ShareSetPromoteStyleActivity;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and path spell the class name exactly, "ShareInsertActi", so callers have to use
    // that spelling.
    atlas.put("/share/ShareInsertActiActivity", RouteMeta.build(RouteType.ACTIVITY, ShareInsertActiActivity.class, "/share/shareinsertactiactivity", "share", null, -1, -2147483648));
    atlas.put("/share/ShareSetPromoteStyleActivity", RouteMeta.build(RouteType.ACTIVITY, ShareSetPromoteStyleActivity.class, "/share/sharesetpromotestyleactivity", "share", null, -1, -2147483648));
  }
}
