/*
 * Holds the router path string for the community H5 detail page fragment, reachable through a
 * singleton INSTANCE.
 */
package com.brivonex.community_export;

import org.jetbrains.annotations.NotNull;

public final class CommunityRouterPath {

    @NotNull
    public static final CommunityRouterPath INSTANCE = new CommunityRouterPath();

    //社区H5详情页Fragment
    @NotNull
    public static final String COMMUNITY_WEB_FRAGMENT = "/community/CommunityWebFragment";


}
