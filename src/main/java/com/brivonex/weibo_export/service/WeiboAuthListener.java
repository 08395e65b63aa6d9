package com.brivonex.weibo_export.service;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/** Steps of a Weibo authorization: one of the outcomes, then onAuthEnd. */
public interface WeiboAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void onFailure();

    void onError(String message);

    void onCancel();

    /** Stopped before an outcome (e.g. the page was closed). */
    void onAuthInterrupt();

    void onAuthEnd();
}
