/*
 * Tests the Weibo share screen reached through the /weibo/ShareToWeiboActivity route. The
 * link-card data goes in under SHARE_KEY; the started intent is caught on a host activity, then
 * the real screen is built from it. The backend replies set whether an account is bound, and the
 * tests check the account row, the share request and the bind flow. setUp logs a doctor in through
 * LoginService so the screen's requests have a session. local idle and waitFor helpers drive the
 * main looper while background work completes.
 */
package com.brivonex.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.ui.account.WeiboTestAuth;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.weibo.databinding.WeiboToShareActivityBinding;
import com.brivonex.weibo.ui.ShareToWeiboActivity;
import com.brivonex.weibo_export.data.ShareCard;
import com.brivonex.weibo_export.data.WeiBoShareData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Weibo: a link card is shared to Weibo from the share screen that the share sheets
 * open by route. The screen shows the bound Weibo account, checks the binding when "分享" is tapped,
 * and posts the typed text with the link; an unbound account gets the bind prompt instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToWeiboTest {

    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Setup order matters: configuration and toasts first, then a reset backend, then ARouter,
        // and only then the LoginService lookup that stores the session.
        AppConfig.INSTANCE.init(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        backend = BackendStandIn.startFor(app).reset();
        ARouter.init(app);
        LoginData login = new LoginData();
        login.setSessionId("session-1");
        login.setUserId("doctor-1");
        login.setRealName("王医生");
        ARouter.getInstance().navigation(LoginService.class).updateLoginData(login);
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, including callbacks posted from
        // background threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 5 seconds, idling the looper every 20 ms. It never fails on a timeout; the
     * caller's following assertions report it. An interrupt during sleep restores the flag and
     * polling continues.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // One last idle lets work posted by the step that met the condition finish before the
        // caller checks it.
        idle();
    }

    private ShareToWeiboActivity openLinkShare() {
        WeiBoShareData share = new WeiBoShareData();
        share.setShareType("SHARE_LINK");
        share.setShareCard(new ShareCard("高血压的日常管理", "https://h5.example/article/9", "文章", ""));
        Bundle bundle = new Bundle();
        bundle.putSerializable("SHARE_KEY", share);
        // A real host activity is needed because the route is started from it. Robolectric records
        // the start as an intent instead of launching the screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ARouter.getInstance().build("/weibo/ShareToWeiboActivity").withBundle("router_bundle", bundle).navigation(host);
        // Navigation passes the app's route interceptor on ARouter's executor before the start.
        Intent intent = null;
        long end = System.currentTimeMillis() + 5000;
        // Polls because the interceptor runs off the main thread, so the intent can appear after
        // several looper passes.
        while (intent == null && System.currentTimeMillis() < end) {
            idle();
            intent = shadowOf(host).getNextStartedActivity();
            if (intent == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertNotNull("no screen behind /weibo/ShareToWeiboActivity", intent);
        assertEquals(ShareToWeiboActivity.class.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured intent passes its router bundle in as extras.
        ShareToWeiboActivity activity = Robolectric.buildActivity(ShareToWeiboActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void boundAccountSharesTheTypedTextWithTheLink() throws Exception {
        backend.reply("d/app/v1/third/doctorThirdUserInfo",
                "{\"hasBindWeiBo\":true,\"weiboNickName\":\"王医生的微博\"}");
        // The check endpoint answers true, so tapping share goes on to the post request.
        backend.reply("d/app/v1/third/doctorWeiboCheck", true);
        ShareToWeiboActivity activity = openLinkShare();
        WeiboToShareActivityBinding binding = activity.getMBinding();
        waitFor(() -> binding.tvShareName.getVisibility() == View.VISIBLE
                && "王医生的微博".contentEquals(binding.tvShareName.getText()));
        assertEquals("王医生的微博", binding.tvShareName.getText().toString());
        assertEquals(View.GONE, binding.llBinding.getVisibility());

        android.widget.EditText text = com.brivonex.login.ScreenCheck.fieldsByHint(binding.getRoot()).get("请输入分享到微博的内容");
        assertNotNull("no field says it takes the Weibo text", text);
        text.setText("推荐阅读");
        // The counter follows the field: four characters typed out of a 1000 limit.
        assertEquals("4/1000", binding.tvShareNum.getText().toString());
        // The title bar's right view is the share action that starts the binding check.
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();

        waitFor(() -> !backend.requests("d/app/v1/third/releaseImageTextWeibo").isEmpty());
        assertEquals("nothing was posted to Weibo", 1, backend.requests("d/app/v1/third/releaseImageTextWeibo").size());
        BackendStandIn.Request sent = backend.requests("d/app/v1/third/releaseImageTextWeibo").get(0);
        JsonObject body = sent.json.getAsJsonObject();
        // The posted content is the typed text followed directly by the card's link, with no
        // separator.
        assertEquals("推荐阅读https://h5.example/article/9", body.get("content").getAsString());
        // The success toast is checked after finishing, since the screen closes once the post
        // succeeds.
        waitFor(activity::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unboundAccountGetsTheBindPromptAndNothingIsPosted() throws Exception {
        backend.reply("d/app/v1/third/doctorThirdUserInfo", "{\"hasBindWeiBo\":false}");
        // An error reply from the check endpoint marks the account as unbound, which is what
        // blocks the post.
        backend.replyError("d/app/v1/third/doctorWeiboCheck", 5908050, "未绑定微博");
        ShareToWeiboActivity activity = openLinkShare();
        WeiboToShareActivityBinding binding = activity.getMBinding();
        waitFor(() -> binding.llBinding.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.llBinding.getVisibility());
        assertEquals(View.GONE, binding.tvShareName.getVisibility());

        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        waitFor(() -> !backend.requests("d/app/v1/third/doctorWeiboCheck").isEmpty());
        assertEquals(1, backend.requests("d/app/v1/third/doctorWeiboCheck").size());
        // Ten rounds of idle plus a 50 ms sleep give about half a second for any late post request
        // to show up before asserting there was none.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(backend.requests("d/app/v1/third/releaseImageTextWeibo").isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void bindingFromTheRowHidesTheBindButton() {
        backend.reply("d/app/v1/third/doctorThirdUserInfo", "{\"hasBindWeiBo\":false}");
        ShareToWeiboActivity activity = openLinkShare();
        WeiboToShareActivityBinding binding = activity.getMBinding();
        waitFor(() -> binding.llBinding.isShown() && binding.getRoot().getHeight() > 0);
        TextView go = ScreenCheck.withText(binding.getRoot(), "绑定微博");
        assertNotNull("no 绑定微博 shown", go);
        // Compares window coordinates, so the button must lie within its row's area as drawn on
        // screen.
        assertTrue("绑定微博 lies outside its row", ScreenCheck.onWindow(binding.llBinding).contains(ScreenCheck.onWindow(go)));
        // The authorization result is set up before the tap, and the bind and user-info replies
        // are swapped in. The refreshed row then reports the account as bound.
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("5566", "weibo-token"));
        backend.reply("thirdUser/user/appBindWeiBo", "{}");
        backend.reply("d/app/v1/third/doctorThirdUserInfo", "{\"hasBindWeiBo\":true,\"weiboNickName\":\"王医生的微博\"}");
        ScreenCheck.tap(go);
        LoginTestSupport.clickInLatestDialog("确定");
        waitFor(() -> "王医生的微博".contentEquals(binding.tvShareName.getText()));
        assertTrue(backend.lastRequest("thirdUser/user/appBindWeiBo").body.contains("\"token\":\"weibo-token\""));
        // toString() of a JSON number gives 7200 without quotes, so expiresIn is checked as sent
        // as a number, not a string.
        assertEquals("7200", backend.lastRequest("thirdUser/user/appBindWeiBo").json.getAsJsonObject().get("expiresIn").toString());
        // withText returns null once no view shows the bind label, so the button must be gone
        // after binding.
        assertNull("a bound doctor is still asked to bind", ScreenCheck.withText(binding.getRoot(), "绑定微博"));
    }
}
