package com.brivonex.weibo_export.service;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Outcome of Weibo sign-in, binding or token refresh. A caller that only refreshes may leave out
 * onSuccessOauth; one that never refreshes may leave out onFailedRefresh.
 */
public interface AccessTokenListener {

    /** Signed in (or bound) with a new token. */
    default void onSuccessOauth(Oauth2AccessToken token) {
    }

    /** A stored token was refreshed. */
    void onSuccessRefresh();

    default void onFailedRefresh(String message) {
    }

    void onCancel();

    void onFailedOauth();

    /** The Weibo account is not the one bound to this user. */
    void onNotMatch();
}
