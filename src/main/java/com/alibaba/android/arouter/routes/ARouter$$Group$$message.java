/*
 * Registers the five message-group activities into the given route map. Every entry carries the
 * extra value 100 and priority -1, and they differ only in class, path and declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.message.ui.MessageActivity;
import com.brivonex.message.ui.commmsg.CommMsgListActivity;
import com.brivonex.message.ui.discuss.DiscussionDetailsActivity;
import com.brivonex.message.ui.interact.InteractMsgListActivity;
import com.brivonex.message.ui.setting.MsgSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first two entries declare a router_bundle parameter with type code 10, built as an
    // anonymous HashMap subclass on each call. The last three pass null and declare none.
    atlas.put("/message/CommMsgListActivity", RouteMeta.build(RouteType.ACTIVITY, CommMsgListActivity.class, "/message/commmsglistactivity", "message", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/message/DiscussionDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DiscussionDetailsActivity.class, "/message/discussiondetailsactivity", "message", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/message/InteractMsgListActivity", RouteMeta.build(RouteType.ACTIVITY, InteractMsgListActivity.class, "/message/interactmsglistactivity", "message", null, -1, 100));
    // Each key's first segment, message, matches the group argument. Each put replaces any entry
    // already stored in atlas under the same key.
    atlas.put("/message/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messageactivity", "message", null, -1, 100));
    atlas.put("/message/MsgSettingActivity", RouteMeta.build(RouteType.ACTIVITY, MsgSettingActivity.class, "/message/msgsettingactivity", "message", null, -1, 100));
  }
}
