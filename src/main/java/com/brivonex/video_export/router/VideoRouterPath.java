/*
 * Collects ARouter-style path strings for the video screens, plus one shared INSTANCE. Every path
 * has the form /video1/ui/ followed by a screen class name, so changing that group prefix means
 * editing each constant. Nothing here validates the paths. A mistyped string only fails when it is
 * used for navigation.
 */
package com.brivonex.video_export.router;

import org.jetbrains.annotations.NotNull;

public final class VideoRouterPath {
    @NotNull
    public static final String VIDEO_DETAIL_ACTIVITY = "/video1/ui/VideoDetailActivity";
    /**
     * The constant name REPORT_VIDEO_COMMENT differs from the screen it names, ReportActivity, so
     * look up routes by value when matching.
     */
    @NotNull
    public static final String REPORT_VIDEO_COMMENT = "/video1/ui/ReportActivity";
    @NotNull
    public static final String VIDEO_UPLOAD_ACTIVITY = "/video1/ui/VideoUploadPageActivity";
    @NotNull
    public static final String VIDEO_RELEASE_SET_ACTIVITY = "/video1/ui/VideoReleaseAndSetActivity";
    @NotNull
    public static final String VIDEO_LIST_ACTIVITY = "/video1/ui/VideoListActivity";
    @NotNull
    public static final String VIDEO_SHARE_WEIBO = "/video1/ui/ShareWeiboActivity";
    @NotNull
    public static final String VIDEO_COLLECTOR_EDIT_ACTIVITY = "/video1/ui/VideoCollectorEditActivity";
    @NotNull
    public static final String VIDEO_COLLECTOR_DETAIL_ACTIVITY = "/video1/ui/VideoCollectorDetailActivity";
    @NotNull
    public static final String VIDEO_COLLECTOR_LIST_ACTIVITY = "/video1/ui/VideoCollectorListActivity";
    @NotNull
    public static final String VIDEO_COLLECTOR_SELECT_ACTIVITY = "/video1/ui/VideoCollectorSelectActivity";
    /**
     * Shared instance; the paths are static and usable without it.
     */
    @NotNull
    public static final VideoRouterPath INSTANCE =new VideoRouterPath();
}
