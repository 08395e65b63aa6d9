/*
 * Registers ten "video1" routes whose keys have an extra "/ui/" segment, e.g.
 * "/video1/ui/ReportActivity", while the group argument stays "video1". Every route declares
 * "router_bundle" with type code 10 and priority -1. The extra is 100 except for the
 * collector-select, publish-and-set and upload-page routes, which carry Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivonex.video.ui.ShareWeiboActivity;
import com.brivonex.video.ui.VideoListActivity;
import com.brivonex.video.ui.collector.VideoCollectorDetailActivity;
import com.brivonex.video.ui.collector.VideoCollectorEditActivity;
import com.brivonex.video.ui.collector.VideoCollectorListActivity;
import com.brivonex.video.ui.detail.VideoDetailActivity;
import com.brivonex.video.ui.publish.VideoPublishAndSetActivity;
import com.brivonex.video.ui.report.ReportActivity;
import com.brivonex.video.ui.upload.VideoCollectorSelectActivity;
import com.brivonex.video.ui.upload.VideoUploadPageActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Like the other groups it keeps no state. Each loadInto call builds ten new anonymous HashMap
 * instances, one per route, and none is shared between entries.
 */
public class ARouter$$Group$$video1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video1/ui/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/video1/ui/reportactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/video1/ui/ShareWeiboActivity", RouteMeta.build(RouteType.ACTIVITY, ShareWeiboActivity.class, "/video1/ui/shareweiboactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/video1/ui/VideoCollectorDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCollectorDetailActivity.class, "/video1/ui/videocollectordetailactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/video1/ui/VideoCollectorEditActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCollectorEditActivity.class, "/video1/ui/videocollectoreditactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/video1/ui/VideoCollectorListActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCollectorListActivity.class, "/video1/ui/videocollectorlistactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // VideoCollectorSelectActivity lives in the upload package, not collector, but its key follows
    // the same /video1/ui/ form as the rest. The key therefore says nothing about where the class
    // sits.
    atlas.put("/video1/ui/VideoCollectorSelectActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCollectorSelectActivity.class, "/video1/ui/videocollectorselectactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/video1/ui/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/video1/ui/videodetailactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/video1/ui/VideoListActivity", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/video1/ui/videolistactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // The key "/video1/ui/VideoReleaseAndSetActivity" resolves to VideoPublishAndSetActivity. Its
    // stored path, "/video1/ui/videoreleaseandsetactivity", follows the key, not the class name.
    atlas.put("/video1/ui/VideoReleaseAndSetActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPublishAndSetActivity.class, "/video1/ui/videoreleaseandsetactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/video1/ui/VideoUploadPageActivity", RouteMeta.build(RouteType.ACTIVITY, VideoUploadPageActivity.class, "/video1/ui/videouploadpageactivity", "video1", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, Integer.MIN_VALUE));
  }
}
