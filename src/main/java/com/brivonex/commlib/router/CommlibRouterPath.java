/*
 * Holds route path strings for commlib screens as shared constants: one for switching environment
 * and one for LostActivity.
 */
package com.brivonex.commlib.router;

import org.jetbrains.annotations.NotNull;

/**
 * 路由路径
 */

public final class CommlibRouterPath {

    @NotNull
    public static final CommlibRouterPath INSTANCE = new CommlibRouterPath();

    /**
     * 切换环境
     */
    @NotNull
    public static final String CHANGE_ENV = "/commlib/ChangeEnvActivity";

    @NotNull
    public static final String LOST_ACTIVITY = "/commlib/LostActivity";
}
