/*
 * Fills the route map it is given with the seven entries of the live group, keyed by path. Each
 * entry holds a route type, a class, a lower-cased copy of the key as its path, the group name, an
 * optional map of typed parameters, priority -1 and the extra value 100. ARouter reads these
 * entries when navigation first reaches a path in this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.live.ui.LiveActivity;
import com.brivonex.live.ui.collection.LiveCollectionFragment;
import com.brivonex.live.ui.detail.activity.LivePlayActivity;
import com.brivonex.live.ui.livelist.fragment.ForecastFragment;
import com.brivonex.live.ui.livelist.fragment.ReviewFragment;
import com.brivonex.live.ui.poster.PosterActivity;
import com.brivonex.live.ui.search.SearchLiveFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says CollectionLiveFragment but the class is LiveCollectionFragment, so callers must
    // use the key string, not the class name.
    atlas.put("/live/CollectionLiveFragment", RouteMeta.build(RouteType.FRAGMENT, LiveCollectionFragment.class, "/live/collectionlivefragment", "live", null, -1, 100));
    atlas.put("/live/ForecastFragment", RouteMeta.build(RouteType.FRAGMENT, ForecastFragment.class, "/live/forecastfragment", "live", null, -1, 100));
    // The three activity routes each declare one typed parameter, router_bundle, with type code
    // 10. The four fragment routes pass null and declare none.
    atlas.put("/live/LiveActivity", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/live/liveactivity", "live", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/live/LivePlayDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LivePlayActivity.class, "/live/liveplaydetailactivity", "live", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/live/PosterActivity", RouteMeta.build(RouteType.ACTIVITY, PosterActivity.class, "/live/posteractivity", "live", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/live/ReviewFragment", RouteMeta.build(RouteType.FRAGMENT, ReviewFragment.class, "/live/reviewfragment", "live", null, -1, 100));
    atlas.put("/live/SearchLiveFragment", RouteMeta.build(RouteType.FRAGMENT, SearchLiveFragment.class, "/live/searchlivefragment", "live", null, -1, 100));
  }
}
