package com.brivonex.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.ui.account.WeiboTestAuth;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.weibo.service.WeiBoServiceImp;
import com.brivonex.weibo_export.constant.WeiBoConst;
import com.brivonex.weibo_export.service.WeiBoService;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Weibo at the start: SplashActivity finds WeiBoServiceImp by its interface and
 * starts the real Weibo SDK; without the Weibo app the service reports it is not installed. Also
 * the token-life rule binding and sign-in send to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiBoServiceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        ARouter.init(app);
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theStartPathGetsTheRoutedServiceAndTheSdk() {
        WeiBoService service = ARouter.getInstance().navigation(WeiBoService.class);
        assertTrue("WeiBoService is not routed", service instanceof WeiBoServiceImp);

        // Before the SDK is started the service refuses and says why.
        assertFalse(service.hasInstallWeiBo(true));
        assertEquals("微博调用未初始化", ShadowToast.getTextOfLatestToast());

        service.initSDK(app);
        // Started, but no Weibo app on the device.
        assertFalse(service.hasInstallWeiBo(false));
    }

    @Test
    public void expiresInIsTheSecondsTheWeiboTokenIsGivenForAndZeroWhenUnknown() {
        // The SDK's token keeps expires_in "7200" as 7,200,000 ms: a length, not a time of day.
        Oauth2AccessToken token = WeiboTestAuth.token("5566", "weibo-token");
        assertEquals(7200L, WeiBoConst.INSTANCE.expiresTimeFormat(token.getExpiresTime()));
        assertEquals(0L, WeiBoConst.INSTANCE.expiresTimeFormat(null));
    }
}
