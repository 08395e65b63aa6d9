/*
 * Collects the route path strings for the live screens as constants, each one a path that starts
 * with /live/ and is followed by a screen name.
 */
package com.brivonex.live_export.router;

import org.jetbrains.annotations.NotNull;

public final class LiveRouterPath {
    @NotNull
    public static final String LIVE_ACTIVITY = "/live/LiveActivity";
    @NotNull
    public static final String LIVE_COLLECTION = "/live/CollectionLiveFragment";
    @NotNull
    public static final String LIVE_FORECAST_FRAGMENT = "/live/ForecastFragment";
    @NotNull
    public static final String LIVE_PLAY_DETAIL = "/live/LivePlayDetailActivity";
    @NotNull
    public static final String LIVE_REVIEW_FRAGMENT = "/live/ReviewFragment";
    /**
     * A single shared instance; all the path constants are static, so reading them never needs
     * this object.
     */
    @NotNull
    public static final LiveRouterPath INSTANCE = new LiveRouterPath();
    @NotNull
    public static final String POSTER_ACTIVITY = "/live/PosterActivity";
    @NotNull
    public static final String SEARCH_LIVE_FRAGMENT = "/live/SearchLiveFragment";

}
