/*
 * Drives the account-binding screen through its route with a chosen bind type. Each test first
 * queues canned JSON replies for the binding-state, Weibo-user, bind and unbind actions. It then
 * asserts on the requests the screen sent, its toasts and dialog text, the login flag and the
 * visibility of its views. setUp logs in and keeps the backend handle that every test queues
 * replies on. openBind must come after the binding-state reply is queued, because it waits for the
 * screen's first state request before returning. Dialog messages are read by walking the latest
 * dialog's view tree.
 */
package com.brivonex.doctor.ui.certification;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.account.WeiboTestAuth;
import com.brivonex.doctor.ui.protocol.ProtocolActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding the Weibo and WeChat public accounts (/app/accountBindActivity). The binding
 * state, the Weibo account behind a token, binding and unbinding are legacy action requests
 * answered by the backend stand-in; the Weibo authorization is the routed WeiBoService.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBindActivityTest {

    /**
     * Action paths used both to queue replies and to find recorded requests. Each must match the
     * path the screen sends exactly, or lastRequest never finds it and the waits below never pass.
     */
    static final String INFO = "action/account/getAccountAuthInfo";
    static final String WEIBO_USER = "action/thirdUser/getWeiboUserInfo";
    static final String BIND = "action/thirdUser/bindAccount";
    static final String UNBIND = "action/thirdUser/unBindAccount";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // logIn returns the backend whose replies and recorded requests every test works with. It
        // is kept in a field because openBind also polls it.
        backend = logIn();
    }

    @After
    public void tearDown() {
        // Runs the support class's teardown after each test, paired with the logIn in setUp.
        LoginTestSupport.tearDown();
    }

    /**
     * Builds the binding-state payload: two bound flags, the names shown beside bound accounts,
     * and authWeibo, the code the tests vary (Y, W, N) to decide whether Weibo may be unbound.
     * Gson stores a null string as a JSON null, so unbound accounts carry null names.
     */
    private static JsonObject state(boolean weibo, String weiboName, String authWeibo, boolean pub, String pubName) {
        JsonObject d = new JsonObject();
        d.addProperty("weiboBinding", weibo);
        d.addProperty("weiboNickName", weiboName);
        d.addProperty("authWeibo", authWeibo);
        d.addProperty("weixinPub", pub);
        d.addProperty("weixinPubNickName", pubName);
        return d;
    }

    /**
     * Clears the record of started activities first, so startNext returns this screen rather than
     * one opened earlier in the same test. It then waits for the state request and settles, so the
     * reply has reached the views before any assertion.
     */
    private AccountBindActivity openBind(String bindType) {
        forgetStartedActivities();
        // go_bind_type picks the mode. The certification type shows the skip label and finishes
        // after a bind, as the first test checks; the other tests pass "settings".
        ARouter.getInstance().build("/app/accountBindActivity").withString("go_bind_type", bindType).navigation();
        AccountBindActivity screen = startNext("/app/accountBindActivity");
        waitFor(() -> backend.lastRequest(INFO) != null, "the binding state");
        settle();
        return screen;
    }

    @Test
    public void bindsWeiboWithTheAuthorizedAccountAndReturnsToCertification() {
        // Weibo unbound and the public account bound, so the Weibo bind button shows and the
        // public account's name is filled in.
        backend.reply(INFO, state(false, null, null, true, "示例公众号"));
        JsonObject account = new JsonObject();
        account.addProperty("name", "张医生的微博");
        account.addProperty("nickName", "张医生");
        backend.reply(WEIBO_USER, account);
        backend.reply(BIND, null);

        AccountBindActivity screen = openBind(AccountBindActivity.TYPE_CERTIFICATION_BIND);
        assertEquals("跳过", screen.rightTextView.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        assertEquals("示例公众号", ((TextView) screen.findViewById(R.id.mTvWeixinPubName)).getText().toString());

        // Sets the authorization the click below receives: uid 5566 and token weibo-token, which
        // the asserts then find in both the user lookup and the bind request.
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("5566", "weibo-token"));
        screen.findViewById(R.id.mBtnWeiBoDo).performClick();
        waitFor(() -> backend.lastRequest(BIND) != null, "the bind request");
        // In certification mode a successful bind closes the screen, yet its views can still be
        // read afterwards.
        waitFor(screen::isFinishing, "the screen to close");

        assertEquals("weibo-token", backend.lastRequest(WEIBO_USER).param("token"));
        assertEquals("5566", backend.lastRequest(WEIBO_USER).param("weiboUid"));
        assertEquals("7200", backend.lastRequest(WEIBO_USER).param("expiresIn"));
        BackendStandIn.Request bind = backend.lastRequest(BIND);
        assertEquals("weiBo", bind.param("type"));
        assertEquals("5566", bind.param("uid"));
        assertEquals("weibo-token", bind.param("token"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The bind also sets the Weibo flag in the logged-in user's data, not only on the screen.
        assertTrue(loginService().getLoginData().getBindWeiBo());
        // The shown name is the lookup's nickName, not its name field.
        assertEquals("张医生", ((TextView) screen.findViewById(R.id.mTvWeiboName)).getText().toString());
    }

    @Test
    public void weiboBoundByAnApprovedOrPendingAttestationCannotBeUnbound() {
        // Code Y gives the approved message and, below, W the pending one; in both cases the tap
        // only shows a dialog.
        backend.reply(INFO, state(true, "张医生", "Y", false, null));
        AccountBindActivity screen = openBind("settings");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvWeibo).getVisibility());
        screen.findViewById(R.id.mTvWeibo).performClick();
        idle();
        assertTrue(textOfLatestDialog().contains("已审核通过,不可解绑"));

        backend.reply(INFO, state(true, "张医生", "W", false, null));
        // A second screen in the same test; openBind clears the started activities so startNext
        // returns this one.
        AccountBindActivity pending = openBind("settings");
        pending.findViewById(R.id.mTvWeibo).performClick();
        idle();
        assertTrue(textOfLatestDialog().contains("在审核中,不可解绑"));
        // Settles before the check, so an unbind request sent late would still be recorded and
        // fail the assert.
        settle();
        assertNull(backend.lastRequest(UNBIND));
    }

    @Test
    public void unbindingAfterConfirmDropsTheBindingAndItsLoginFlag() {
        // Code N allows unbinding, so tapping the label asks for confirmation first.
        backend.reply(INFO, state(true, "张医生", "N", false, null));
        backend.reply(UNBIND, null);
        AccountBindActivity screen = openBind("settings");
        screen.findViewById(R.id.mTvWeibo).performClick();
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(UNBIND) != null, "the unbind request");
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), "the unbind toast");
        assertEquals("weiBo", backend.lastRequest(UNBIND).param("type"));
        // Unbinding clears the login flag and swaps the bound label for the bind button.
        assertFalse(loginService().getLoginData().getBindWeiBo());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.mTvWeibo).getVisibility());
    }

    @Test
    public void aBoundWeChatPublicAccountIsUnboundFromItsLabel() {
        backend.reply(INFO, state(true, "张医生", "N", true, "示例公众号"));
        backend.reply(UNBIND, null);
        AccountBindActivity screen = openBind("settings");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvWeixinPub).getVisibility());
        // While the public account is bound, its label replaces its bind button.
        assertEquals(View.GONE, screen.findViewById(R.id.mBtnWeixinPub).getVisibility());

        screen.findViewById(R.id.mTvWeixinPub).performClick();
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(UNBIND) != null, "the unbind request");
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), "the unbind toast");
        assertEquals("weixinPub", backend.lastRequest(UNBIND).param("type"));
        assertEquals(View.GONE, screen.findViewById(R.id.mTvWeixinPub).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mBtnWeixinPub).getVisibility());
    }

    @Test
    public void aCancelledUnbindKeepsTheAccountBound() {
        // Both accounts bound. The type of the one unbind request sent shows which confirmation
        // went through: weiBo here, since the public account's dialog was cancelled.
        backend.reply(INFO, state(true, "张医生", "N", true, "示例公众号"));
        backend.reply(UNBIND, null);
        AccountBindActivity screen = openBind("settings");
        screen.findViewById(R.id.mTvWeixinPub).performClick();
        clickInLatestDialog("取消");
        screen.findViewById(R.id.mTvWeibo).performClick();
        clickInLatestDialog("确定");
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), "the Weibo unbind");
        assertEquals("weiBo", backend.lastRequest(UNBIND).param("type"));
        // the public account, whose unbind was cancelled, still shows bound
        assertEquals(View.GONE, screen.findViewById(R.id.mBtnWeixinPub).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvWeixinPubName).getVisibility());
    }

    @Test
    public void aCancelledWeiboUnbindKeepsWeiboBound() {
        // The mirror case: Weibo's dialog is cancelled, so the only unbind sent is for the public
        // account.
        backend.reply(INFO, state(true, "张医生", "N", true, "示例公众号"));
        backend.reply(UNBIND, null);
        AccountBindActivity screen = openBind("settings");
        screen.findViewById(R.id.mTvWeibo).performClick();
        clickInLatestDialog("取消");
        screen.findViewById(R.id.mTvWeixinPub).performClick();
        clickInLatestDialog("确定");
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()), "the public account's unbind");
        assertEquals("weixinPub", backend.lastRequest(UNBIND).param("type"));
        assertEquals(View.GONE, screen.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mTvWeibo).getVisibility());
    }

    @Test
    public void theWeiboIntroductionOpensTheProtocolPage() throws Exception {
        backend.reply(INFO, state(false, null, null, false, null));
        AccountBindActivity screen = openBind("settings");
        // Cleared again, so startNext returns the protocol page and not the bind screen.
        forgetStartedActivities();
        screen.findViewById(R.id.mTvWeiBoMore).performClick();
        ProtocolActivity protocol = startNext("the Weibo introduction");
        assertEquals("微博绑定", protocol.titleTextView.getText().toString());
        // The loaded URL is read from the WebView's shadow, and the part after the asset prefix is
        // opened from the app's assets, so the check runs on the bundled page's text. The
        // substring relies on the URL starting with that prefix.
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) protocol.findViewById(R.id.protocol_web)).getLastLoadedUrl();
        try (java.io.InputStream page = protocol.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("绑定微博后"));
        }
    }

    /**
     * Joins the text of every TextView in the latest dialog's window, one per line, so asserts can
     * search for a message wherever the dialog's layout puts it. It fails at once if no dialog was
     * shown.
     */
    private static String textOfLatestDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Recurses depth-first, so texts come out in layout order, each group's children in child
     * order.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), text);
        }
    }
}
