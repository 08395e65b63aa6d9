/*
 * Loads the ten "studio" routes into the caller's route map, building each RouteMeta with priority
 * -1. Every route except StudioActivity declares the "router_bundle" parameter with type code 10
 * through a fresh one-entry anonymous HashMap. The extras take two values: 100 for StudioActivity
 * and the two introduce screens, and Integer.MIN_VALUE for the rest.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.studio.ui.StudioActivity;
import com.brivonex.studio.ui.edit.AddAwards;
import com.brivonex.studio.ui.edit.AddEducation;
import com.brivonex.studio.ui.edit.AddHonor;
import com.brivonex.studio.ui.edit.AddProduction;
import com.brivonex.studio.ui.edit.AddScience;
import com.brivonex.studio.ui.edit.AddWorkExperience;
import com.brivonex.studio.ui.edit.TextEditActivity;
import com.brivonex.studio.ui.introduce.IntroduceEditActivity;
import com.brivonex.studio.ui.introduce.IntroducePreviewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$studio implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The six Add* keys have no Activity suffix and target classes of the same simple name in the
    // edit package. For example, "/studio/AddAwards" maps to AddAwards with stored path
    // "/studio/addawards".
    atlas.put("/studio/AddAwards", RouteMeta.build(RouteType.ACTIVITY, AddAwards.class, "/studio/addawards", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/studio/AddEducation", RouteMeta.build(RouteType.ACTIVITY, AddEducation.class, "/studio/addeducation", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/studio/AddHonor", RouteMeta.build(RouteType.ACTIVITY, AddHonor.class, "/studio/addhonor", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/studio/AddProduction", RouteMeta.build(RouteType.ACTIVITY, AddProduction.class, "/studio/addproduction", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/studio/AddScience", RouteMeta.build(RouteType.ACTIVITY, AddScience.class, "/studio/addscience", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/studio/AddWorkExperience", RouteMeta.build(RouteType.ACTIVITY, AddWorkExperience.class, "/studio/addworkexperience", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/studio/IntroduceEditActivity", RouteMeta.build(RouteType.ACTIVITY, IntroduceEditActivity.class, "/studio/introduceeditactivity", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/studio/IntroducePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, IntroducePreviewActivity.class, "/studio/introducepreviewactivity", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // StudioActivity is the only route here with a null parameter-type map, so it declares no
    // typed parameters. It shares extra 100 with the two introduce routes above.
    atlas.put("/studio/StudioActivity", RouteMeta.build(RouteType.ACTIVITY, StudioActivity.class, "/studio/studioactivity", "studio", null, -1, 100));
    atlas.put("/studio/TextEditActivity", RouteMeta.build(RouteType.ACTIVITY, TextEditActivity.class, "/studio/texteditactivity", "studio", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
  }
}
