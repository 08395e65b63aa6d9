package com.brivonex.weibo_export.constant

/** Values shared by Weibo sign-in and binding. */
object WeiBoConst {

    /**
     * The token's absolute expiry time (ms since the epoch, as Oauth2AccessToken gives it) as the
     * seconds still left, which the server takes as expiresIn; 0 when unknown or already past.
     */
    fun expiresTimeFormat(expiresTime: Long?): Long {
        if (expiresTime == null || expiresTime <= 0L) {
            return 0L
        }
        val left = (expiresTime - System.currentTimeMillis()) / 1000
        return if (left > 0) left else 0L
    }
}
