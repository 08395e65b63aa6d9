/*
 * Holds one shared instance and a string constant naming the route path for a push service.
 */
package com.brivonex.push_export.router;

import org.jetbrains.annotations.NotNull;

public final class PushRouterPath {

  @NotNull
  public static final PushRouterPath INSTANCE;

  @NotNull
  public static final String SERVICE_PUSH = "/push/PushServiceImp";

  static {
    PushRouterPath instance = new PushRouterPath();
    INSTANCE = instance;
  }
}
