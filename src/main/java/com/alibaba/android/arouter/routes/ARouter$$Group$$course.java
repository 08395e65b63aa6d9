/*
 * Adds the "course" group's routes to the caller's atlas: three FRAGMENT routes and one ACTIVITY
 * route, all with priority -1. Each is put under its mixed-case key with the lowercased path
 * stored in the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.course.ui.CourseFragment;
import com.brivonex.course.ui.collection.CourseCollectionFragment;
import com.brivonex.course.ui.poster.PosterActivity;
import com.brivonex.course.ui.search.SearchCourseFragment;

import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the collection fragment carries extra 100; the other three routes use
    // Integer.MIN_VALUE. Only the poster activity route declares router_bundle with type code 10.
    atlas.put("/course/CourseCollectionFragment", RouteMeta.build(RouteType.FRAGMENT, CourseCollectionFragment.class, "/course/coursecollectionfragment", "course", null, -1, 100));
    atlas.put("/course/CourseFragment", RouteMeta.build(RouteType.FRAGMENT, CourseFragment.class, "/course/coursefragment", "course", null, -1, -2147483648));
    atlas.put("/course/PosterActivity", RouteMeta.build(RouteType.ACTIVITY, PosterActivity.class, "/course/posteractivity", "course", new java.util.HashMap<String, Integer>(){{put("router_bundle", 10); }}, -1, -2147483648));
    atlas.put("/course/SearchCourseFragment", RouteMeta.build(RouteType.FRAGMENT, SearchCourseFragment.class, "/course/searchcoursefragment", "course", null, -1, -2147483648));
  }
}
