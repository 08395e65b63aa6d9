/*
 * Maps the "video" group's paths to 14 screens. The first six use extra -2147483648. The eight
 * live routes from "/video/VideoLive" on use extra 299, so anything reading a route's extra sees
 * the two sets differently. Keys keep mixed case, while each RouteMeta stores the lowercase path
 * under the group "video". Most keys are "/video/" plus the class name, but two are not.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import doctor.operations.video.ui.VideoConmentActivity;
import doctor.operations.video.ui.VideoRepleaseSettingActivity;
import doctor.operations.video.ui.VideoShareActivity;
import doctor.operations.video.ui.VideoAddClassifyActivity;
import doctor.operations.video.ui.VideoClassifyDetailActivity;
import doctor.operations.video.ui.VideoSelectVideoClassifyActivity;
import doctor.operations.video.ui.live.VideoLiveActivity;
import doctor.operations.video.ui.live.VideoLiveCoursewareActivity;
import doctor.operations.video.ui.live.VideoLiveCreateActivity;
import doctor.operations.video.ui.live.VideoLiveDetailsActivity;
import doctor.operations.video.ui.live.VideoLiveGuideActivity;
import doctor.operations.video.ui.live.VideoLiveIndexActivity;
import doctor.operations.video.ui.live.VideoLivePlayBackActivity;
import doctor.operations.video.ui.live.VideoLiveShareActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and path follow the class spellings "VideoConment" and "VideoReplease", so callers have
    // to use those exact strings.
    atlas.put("/video/VideoConmentActivity", RouteMeta.build(RouteType.ACTIVITY, VideoConmentActivity.class, "/video/videoconmentactivity", "video", null, -1, -2147483648));
    atlas.put("/video/VideoRepleaseSettingActivity", RouteMeta.build(RouteType.ACTIVITY, VideoRepleaseSettingActivity.class, "/video/videorepleasesettingactivity", "video", null, -1, -2147483648));
    atlas.put("/video/VideoShareActivity", RouteMeta.build(RouteType.ACTIVITY, VideoShareActivity.class, "/video/videoshareactivity", "video", null, -1, -2147483648));
    atlas.put("/video/VideoAddClassifyActivity", RouteMeta.build(RouteType.ACTIVITY, VideoAddClassifyActivity.class, "/video/videoaddclassifyactivity", "video", null, -1, -2147483648));
    atlas.put("/video/VideoClassifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VideoClassifyDetailActivity.class, "/video/videoclassifydetailactivity", "video", null, -1, -2147483648));
    atlas.put("/video/VideoSelectVideoClassifyActivity", RouteMeta.build(RouteType.ACTIVITY, VideoSelectVideoClassifyActivity.class, "/video/videoselectvideoclassifyactivity", "video", null, -1, -2147483648));
    // The key is "/video/VideoLive", not the class name, so callers open VideoLiveIndexActivity by
    // this shorter path.
    atlas.put("/video/VideoLive", RouteMeta.build(RouteType.ACTIVITY, VideoLiveIndexActivity.class, "/video/videolive", "video", null, -1, 299));
    atlas.put("/video/VideoLiveActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLiveActivity.class, "/video/videoliveactivity", "video", null, -1, 299));
    atlas.put("/video/VideoLiveCoursewareActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLiveCoursewareActivity.class, "/video/videolivecoursewareactivity", "video", null, -1, 299));
    atlas.put("/video/VideoLiveCreateActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLiveCreateActivity.class, "/video/videolivecreateactivity", "video", null, -1, 299));
    atlas.put("/video/VideoLiveDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLiveDetailsActivity.class, "/video/videolivedetailsactivity", "video", null, -1, 299));
    // The key is "/video/VideoLiveGuide", without the Activity suffix the other keys carry, so
    // callers must use that exact path.
    atlas.put("/video/VideoLiveGuide", RouteMeta.build(RouteType.ACTIVITY, VideoLiveGuideActivity.class, "/video/videoliveguide", "video", null, -1, 299));
    atlas.put("/video/VideoLivePlayBackActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLivePlayBackActivity.class, "/video/videoliveplaybackactivity", "video", null, -1, 299));
    atlas.put("/video/VideoLiveShareActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLiveShareActivity.class, "/video/videoliveshareactivity", "video", null, -1, 299));
  }
}
