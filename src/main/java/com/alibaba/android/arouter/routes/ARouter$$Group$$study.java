/*
 * Adds three routes of the "study" group to the caller's route map: two activities and one
 * fragment, all at priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.study.ui.detail.ArticleDetailsActivity;
import com.brivonex.study.ui.search.SearchActivity;
import com.brivonex.study.ui.search.SearchNewsFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the "study" routes. ArticleDetailsActivity expects "router_bundle" and carries
 * extra 100.
 */
public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/study/ArticleDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailsActivity.class, "/study/articledetailsactivity", "study", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // SearchActivity carries extra 199, a value no other route in this group uses.
    atlas.put("/study/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/study/searchactivity", "study", null, -1, 199));
    // SearchNewsFragment is registered as RouteType.FRAGMENT rather than ACTIVITY. Its extra is
    // written as the literal -2147483648, which is the same int as Integer.MIN_VALUE.
    atlas.put("/study/SearchNewsFragment", RouteMeta.build(RouteType.FRAGMENT, SearchNewsFragment.class, "/study/searchnewsfragment", "study", null, -1, -2147483648));
  }
}
