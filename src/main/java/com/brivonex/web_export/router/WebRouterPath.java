/*
 * Route path strings for web pages, each under the "/web/" group.
 */
package com.brivonex.web_export.router;

import org.jetbrains.annotations.NotNull;

public final class WebRouterPath {

    @NotNull
    public static final String COMM_WEB_VIEW = "/web/CommWebViewActivity";


    /**
     数字处方
    */
    @NotNull
    public static final String PRESCRIPTION_WEB_VIEW = "/web/PrescriptionWebView";

    @NotNull
    public static final String WALLET_SIGN_WEB_VIEW = "/web/WalletSignWebActivity";

    /**
     * Holds no state, since every path is static.
     */
    @NotNull
    public static final WebRouterPath INSTANCE = new WebRouterPath();
}
