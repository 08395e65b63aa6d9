/*
 * Registers the single route of the meeting group: an activity that declares one router_bundle
 * parameter of type code 10 and carries Integer.MIN_VALUE as its extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.study.ui.meeting.MeetingListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$meeting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/meeting/MeetingListActivity", RouteMeta.build(RouteType.ACTIVITY, MeetingListActivity.class, "/meeting/meetinglistactivity", "meeting", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, -2147483648));
  }
}
