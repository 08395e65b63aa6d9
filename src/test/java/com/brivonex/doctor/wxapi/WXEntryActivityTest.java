/*
 * Builds WXEntryActivity with an empty Intent and passes SDK response objects straight to onResp,
 * then checks the toast text, the screen started through ARouter, and that the activity finishes.
 * Setup initialises AppConfig, the toast utilities and ARouter before each test, because onResp
 * toasts and routes through them. The helpers clear earlier recorded starts and idle the main
 * looper, so the latest toast and started intent belong to the response just delivered.
 */
package com.brivonex.doctor.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's callback screen. WeChat answers an authorisation, a share or a payment by
 * starting WXEntryActivity; it routes an authorisation code to the screen that asked for it (by the
 * request's state), reports share and payment results in a toast, and always closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Started activities are read from the application's shadow, because the callback's route is
     * opened without a host activity.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        ARouter.init(app);
    }

    private WXEntryActivity open() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        // getNextStartedActivity removes each recorded start as it returns it, so looping until
        // null empties the queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop starts recorded before the callback
        }
        return activity;
    }

    /**
     * Short pause between polls so the router's background thread can make progress; an interrupt
     * fails the test.
     */
    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static SendAuth.Resp auth(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    /**
     * Idling the main looper lets a toast posted by onResp appear before its text is read; only
     * the latest toast's text is returned.
     */
    private static String toastAfter(WXEntryActivity activity, BaseResp resp) {
        activity.onResp(resp);
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginAuthorisationHandsTheCodeToTheLoginScreenAndCloses() {
        WXEntryActivity activity = open();
        // State STATUS_LOGIN selects the login screen as the one that receives the code.
        activity.onResp(auth(BaseResp.ErrCode.ERR_OK, "wx-code-7", "STATUS_LOGIN"));

        // ARouter runs the route interceptors off the main thread before it starts the screen.
        Intent next = null;
        // Polls for up to ten seconds, idling the main looper each round, until the router's start
        // is recorded.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) pause();
        }
        assertNotNull("the login screen is started", next);
        assertEquals("com.brivonex.login.ui.login.LoginActivity", next.getComponent().getClassName());
        // The authorisation code is handed over as the WE_CHAT_CODE extra.
        assertEquals("wx-code-7", next.getStringExtra("WE_CHAT_CODE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void authorisationWithoutCodeToastsTheReasonAndRoutesNowhere() {
        WXEntryActivity activity = open();
        // A cancelled authorisation toasts its reason and starts nothing, even with state
        // STATUS_LOGIN.
        assertEquals("取消授权", toastAfter(activity, auth(BaseResp.ErrCode.ERR_USER_CANCEL, null, "STATUS_LOGIN")));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        WXEntryActivity second = open();
        assertEquals("拒绝授权", toastAfter(second, auth(BaseResp.ErrCode.ERR_AUTH_DENIED, "", "STATUS_LOGIN")));

        WXEntryActivity third = open();
        // ERR_OK with an empty code still counts as a failure: it toasts and starts nothing.
        assertEquals("微信授权Code为空", toastAfter(third, auth(BaseResp.ErrCode.ERR_OK, "", "STATUS_LOGIN")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void authorisationWithAnUnknownStateOnlyCloses() {
        WXEntryActivity activity = open();
        // An unrecognised state leads to no screen, even with ERR_OK and a non-empty code.
        activity.onResp(auth(BaseResp.ErrCode.ERR_OK, "wx-code-8", "SOMETHING_ELSE"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareResultIsToasted() {
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity activity = open();
        assertEquals("分享取消", toastAfter(activity, cancelled));
        assertTrue(activity.isFinishing());

        SendMessageToWX.Resp denied = new SendMessageToWX.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertEquals("分享被拒绝", toastAfter(open(), denied));

        SendMessageToWX.Resp done = new SendMessageToWX.Resp();
        done.errCode = BaseResp.ErrCode.ERR_OK;
        assertEquals("分享成功", toastAfter(open(), done));
    }

    @Test
    public void shareThatFailedIsNotToastedAsSuccess() {
        SendMessageToWX.Resp failed = new SendMessageToWX.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        // ERR_SENT_FAILED gets its own failure text rather than the success text.
        assertEquals("分享失败", toastAfter(open(), failed));
    }

    @Test
    public void payResultIsToasted() {
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXEntryActivity activity = open();
        assertEquals("支付成功", toastAfter(activity, paid));
        assertTrue(activity.isFinishing());

        PayResp failed = new PayResp();
        // ERR_COMM is expected to give the failure text.
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        assertEquals("支付失败", toastAfter(open(), failed));
    }
}
