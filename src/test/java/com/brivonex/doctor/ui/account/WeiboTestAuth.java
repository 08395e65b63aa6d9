package com.brivonex.doctor.ui.account;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.weibo.service.WeiBoServiceImp;
import com.brivonex.weibo_export.service.WeiBoService;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;

import java.lang.reflect.Proxy;

/**
 * The Weibo app's side of an authorization on this host (there is no Weibo app): the routed
 * WeiBoServiceImp gets an SDK handle whose authorize answers at once with the given token, as the
 * Weibo app does after the doctor agrees.
 */
public final class WeiboTestAuth {

    private WeiboTestAuth() {
    }

    public static Oauth2AccessToken token(String uid, String accessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("access_token", accessToken);
        bundle.putString("refresh_token", "refresh-" + accessToken);
        bundle.putString("expires_in", "7200");
        return Oauth2AccessToken.parseAccessToken(bundle);
    }

    /** Weibo installed; an authorization answers with the token. */
    public static void agreeWith(Oauth2AccessToken token) {
        WeiBoServiceImp service = (WeiBoServiceImp) ARouter.getInstance().navigation(WeiBoService.class);
        service.setMWBApi((IWBAPI) Proxy.newProxyInstance(IWBAPI.class.getClassLoader(), new Class<?>[]{IWBAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWBAppInstalled":
                            return true;
                        case "authorize":
                            ((WbAuthListener) args[1]).onComplete(token);
                            return null;
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                }));
    }
}
