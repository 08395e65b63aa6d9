package com.brivonex.weibo_export.constant

/** Values shared by Weibo sign-in and binding. */
object WeiBoConst {

    /**
     * The token's life (Oauth2AccessToken keeps expires_in × 1000, a length in ms, not a time of day)
     * in seconds, which the server takes as expiresIn; 0 when unknown.
     */
    fun expiresTimeFormat(expiresTime: Long?): Long {
        if (expiresTime == null || expiresTime <= 0L) {
            return 0L
        }
        return expiresTime / 1000
    }
}
