/*
 * Checks that WeChatService resolves through ARouter to WeChatServiceImp with an SDK client
 * created. It also checks that, with no WeChat app installed, text sharing, H5 sharing and the
 * token request each end in the same toast. setUp fixes the order: configuration and the toast
 * utility are set up first, then ARouter, then the service lookup and initSDK.
 */
package com.brivonex.wechat_export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.service.WeChatServiceImp;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.wechat_export.service.WeChatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat: the app finds WeChatServiceImp by its interface, as SplashActivity does, and
 * starts the real WeChat SDK. Without the WeChat app on the device every share, sign-in and payment
 * stops at the app's own "install WeChat first" message; with it, the request goes to WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatServiceTest {

    private WeChatService service;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        // The toast utility must be ready before any service call, since the assertions read the
        // text of the latest toast.
        ToastUtils.init(app, new ToastBlackStyle(app));
        ARouter.init(app);
        service = ARouter.getInstance().navigation(WeChatService.class);
        // navigation(Class) returns null when no implementation is registered for the interface,
        // so a missing route fails here rather than as a later NullPointerException.
        assertNotNull("WeChatService is not routed", service);
        service.initSDK(app);
    }

    @After
    public void tearDown() {
        // ARouter only destroys its state in debug mode, so debug is switched on first. This lets
        // the next test's ARouter.init start fresh.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theStartPathGetsTheRoutedServiceWithTheSdk() {
        assertTrue(service instanceof WeChatServiceImp);
        // The field is read directly to show initSDK built the client.
        assertNotNull("initSDK made no WeChat client", ((WeChatServiceImp) service).api);
    }

    @Test
    public void withoutTheWeChatAppEverySendStopsAtTheInstallMessage() {
        service.shareTextToWeChat("分享一段文字", 0);
        assertEquals("请先安装微信App", ShadowToast.getTextOfLatestToast());

        // The toast record is cleared between calls. Otherwise the previous call's toast would
        // satisfy the next assertion even if that call showed nothing.
        ShadowToast.reset();
        service.shareH5ToWeChat("https://h5.example/article/1", "标题", "描述",
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 1);
        assertEquals("请先安装微信App", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Requesting the sign-in token takes the same path, so it is stopped by the same install
        // check.
        service.getWeChatToken();
        assertEquals("请先安装微信App", ShadowToast.getTextOfLatestToast());
    }
}
