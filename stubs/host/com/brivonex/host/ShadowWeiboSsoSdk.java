package com.brivonex.host;

import com.weibo.ssosdk.WeiboSsoSdk;
import com.weibo.ssosdk.WeiboSsoSdkConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host (Robolectric) side of the Weibo SDK's SSO component: on a phone WeiboSsoSdk loads its native
 * library (libsharewind.so, ARM only) and signs a visitor login with it. The JVM host has no such
 * library, so loading it would throw UnsatisfiedLinkError out of WeiBoServiceImp.initSDK at the
 * app's start. Here the SSO component is simply unavailable: getInstance fails with an exception,
 * which the Weibo SDK's registerApp catches and reports through SdkListener.onInitFailure, the
 * app's own failure path. Registered in robolectric.properties (com.weibo.ssosdk is instrumented).
 */
@Implements(value = WeiboSsoSdk.class, isInAndroidSdk = false)
public class ShadowWeiboSsoSdk {

    @Implementation
    protected static void __staticInitializer__() {
        // no System.loadLibrary("sharewind"): there is no ARM library on the host
    }

    @Implementation
    protected static boolean initConfig(WeiboSsoSdkConfig config) {
        return false;
    }

    @Implementation
    protected static WeiboSsoSdk getInstance() {
        throw new IllegalStateException("Weibo SSO (native libsharewind) is not available on this host");
    }
}
