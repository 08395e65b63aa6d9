/*
 * Tests the "mine" tab and the screens it opens, with a doctor signed in and the backend answering
 * queued replies by path. setUp and tearDown both remove CONFIG_ENV, so the developer panel
 * (ll_dev) stays hidden unless a test sets the key itself. nonProductEnvironmentsCanOpenAPastedUrl
 * sets it to "test". Navigation is checked by forgetting earlier starts, tapping, and reading the
 * next intent the app started. Network effects are checked by awaiting the request by path and
 * reading its params.
 */
package com.brivonex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.message.ui.commmsg.CommMsgListActivity;
import com.brivonex.mine.ui.MineFragment;
import com.brivonex.mine.ui.assistant.DoctorAssistant;
import com.brivonex.mine.ui.feedback.FeedbackActivity;
import com.brivonex.mine.ui.setting.SettingActivity;
import com.brivonex.utils.cache.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The "mine" tab (/mine/MineFragment) and the screens it opens: profile and reward banner,
 * settings and log-out, feedback, the doctor assistant chat, and the paste-a-URL panel that only
 * non-product environments show.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("李医生");
        // Clearing the key both here and in tearDown keeps a value set by one test from reaching
        // the next.
        DataUtil.INSTANCE.removeValueByKey("CONFIG_ENV");
    }

    @After
    public void tearDown() {
        DataUtil.INSTANCE.removeValueByKey("CONFIG_ENV");
    }

    /**
     * Shows the tab through its route. Every test calls this only after queuing the replies the
     * tab should receive.
     */
    private MineFragment mine() {
        return (MineFragment) AppTestSupport.showFragment("/mine/MineFragment");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileAndRewardBannerComeFromLoginAndServer() {
        // showColumn true is what makes ll_rewards visible. linkUrl is the route a tap on 立即参与
        // follows, which here leads to the system message list.
        backend.reply("d/app/v1/awardRecommendActivity/column/config",
                "{\"showColumn\":true,\"linkUrl\":\"native://message/systemMsg\"}");
        MineFragment fragment = mine();
        View root = fragment.requireView();
        assertEquals("李医生", ((TextView) root.findViewById(R.id.tv_doc_name)).getText().toString());
        View rewards = root.findViewById(R.id.ll_rewards);
        // The row stays hidden until the config answer has stored the link and shown it; a tap
        // before that answer does nothing.
        AppTestSupport.waitFor(() -> rewards.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, rewards.getVisibility());

        // the tab scrolls down to the banner, whose words and 立即参与 lie side by side on the window
        View words = root.findViewById(R.id.tv_rewards);
        View join = root.findViewById(R.id.tv_rewards_participation);
        // Brings the participation button onto the window before its bounds are compared and
        // before it is tapped.
        ScreenCheck.scrollTo(join);
        ScreenCheck.assertApartOnWindow(words, join);
        Rect banner = ScreenCheck.onWindow(rewards);
        assertTrue("the banner does not hold its words and 立即参与",
                banner.contains(ScreenCheck.onWindow(words)) && banner.contains(ScreenCheck.onWindow(join)));

        // Clearing earlier starts makes startedByApp return the intent this tap starts, not one
        // left over from loading the tab.
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(join);
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(CommMsgListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void settingsEntryOpensSettingsAndLogOutEndsTheSession() throws Exception {
        MineFragment fragment = mine();
        // With CONFIG_ENV removed in setUp, the developer panel must be GONE.
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.ll_dev).getVisibility());
        LoginTestSupport.forgetStartedActivities();
        fragment.requireView().findViewById(R.id.ll_setting).performClick();
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        SettingActivity settings = AppTestSupport.open("/mine/SettingActivity", null);
        // Calls the log-out request directly, without going through any confirm step. The test
        // then waits for the loginOut path and for LoginService to stop reporting a session.
        settings.loginOutReq();
        assertNotNull("log-out was not sent", backend.awaitRequest("loginOut", 5000));
        LoginService login = ARouter.getInstance().navigation(LoginService.class);
        // The session ends only after the answer arrives, so isLogin is polled before it is
        // asserted.
        AppTestSupport.waitFor(() -> !login.isLogin());
        assertFalse("the session is still there", login.isLogin());
    }

    @Test
    public void settingsShowASmallCacheLeftoverInHundredthsOfAMegabyte() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Emptying the cache first makes the file below the only thing counted.
        CacheUtil.clearAllCache(context);
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(new java.io.File(context.getCacheDir(), "cached"), "rw")) {
            // (1024 + 60) * 1024 = 1,110,016 bytes, which is 1084 / 1024 ≈ 1.0586 MB. The screen
            // is expected to show "1.05MB", keeping two decimals without rounding up.
            file.setLength((1024 + 60) * 1024L);
        }
        SettingActivity settings = AppTestSupport.open("/mine/SettingActivity", null);
        assertEquals("1.05MB", settings.mBinding.tvCache.getText().toString());
    }

    @Test
    public void theWalletRowShowsItsNameAndOpensTheWallet() {
        View wallet = mine().requireView().findViewById(R.id.ll_wallet);
        assertEquals("我的钱包", ((TextView) ((android.view.ViewGroup) wallet).getChildAt(0)).getText().toString());
        wallet.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 48 dp in pixels is 48 times the display density; at a density of 2.0, for example, the
        // row must measure at least 96 px.
        assertTrue("the row is too low to tap", wallet.getMeasuredHeight() >= 48 * wallet.getResources().getDisplayMetrics().density);
        LoginTestSupport.forgetStartedActivities();
        wallet.performClick();
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(com.brivonex.wallet.ui.MyWalletActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theServiceButtonIsNamedAndOpensTheCallCenter() {
        View help = mine().requireView().findViewById(R.id.tv_help);
        ScreenCheck.scrollTo(help);
        // tv_help is an ImageView. Its word 客服 is the first child of the same parent, and that
        // word is what gets tapped.
        ScreenCheck.assertImageOnWindow((android.widget.ImageView) help, "客服");
        TextView word = (TextView) ((android.view.ViewGroup) help.getParent()).getChildAt(0);
        assertEquals("客服", word.getText().toString());
        ScreenCheck.assertOnWindow(word, "the word 客服");
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(word);
        Intent next = AppTestSupport.startedByApp();
        assertNotNull("客服 opened nothing", next);
        // The route carries the web address in router_bundle under h5_url; only its ending is
        // compared.
        assertTrue(next.getBundleExtra("router_bundle").getString("h5_url").endsWith("h5/app/callCenter"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void nonProductEnvironmentsCanOpenAPastedUrl() {
        // Set before the tab is shown, so the tab reads "test" and shows ll_dev.
        DataUtil.INSTANCE.setString("CONFIG_ENV", "test");
        MineFragment fragment = mine();
        View root = fragment.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_dev).getVisibility());
        // The URL field is found by its hint. Its text is the route that 跳转 (tv_gotoUrl) opens.
        ScreenCheck.fieldsByHint(root).get("请输入或粘贴跳转链接").setText("native://message/systemMsg");
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(root.findViewById(R.id.tv_gotoUrl));
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(CommMsgListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentWithItsText() throws Exception {
        FeedbackActivity activity = AppTestSupport.open("/mine/FeedbackActivity", null);
        View commit = activity.findViewById(R.id.bt_commit);
        ((EditText) activity.findViewById(R.id.et_content)).setText("问诊页面偶尔卡顿");
        assertTrue(commit.isEnabled());
        // The text is 8 characters long and the counter reads "192", which is what remains of 200.
        assertEquals("192", ((TextView) activity.findViewById(R.id.tv_content_count)).getText().toString());
        commit.performClick();
        // The request body's feedbackContent must carry the typed text unchanged.
        BackendStandIn.Request sent = backend.awaitRequest("d/app/v1/feedBack/saveDoctorFeedback", 5000);
        assertNotNull(sent);
        assertEquals("问诊页面偶尔卡顿", sent.param("feedbackContent"));
        // the answer opens the result page and closes this one
        AppTestSupport.waitFor(activity::isFinishing);
        assertTrue("the feedback page stays open", activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void assistantChatListsSendsAndClears() throws Exception {
        // The first load answers two rows: one from the assistant and one from the doctor.
        backend.reply("d/app/v1/aid/findDoctorAidList", "{\"total\":2,\"rows\":["
                + "{\"id\":\"1\",\"content\":\"您好，请问有什么可以帮您？\",\"createTime\":\"10:00\",\"isAssistant\":true},"
                + "{\"id\":\"2\",\"content\":\"处方怎么开？\",\"createTime\":\"10:01\",\"isDoctor\":true}]}");
        DoctorAssistant activity = AppTestSupport.open("/mine/DoctorAssistant", null);
        RecyclerView rv = activity.findViewById(R.id.rv_msg);
        AppTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());

        // After a send the screen reloads the whole conversation, which now holds the new message.
        backend.reply("d/app/v1/aid/findDoctorAidList", "{\"total\":3,\"rows\":["
                + "{\"id\":\"1\",\"content\":\"您好，请问有什么可以帮您？\",\"createTime\":\"10:00\",\"isAssistant\":true},"
                + "{\"id\":\"2\",\"content\":\"处方怎么开？\",\"createTime\":\"10:01\",\"isDoctor\":true},"
                + "{\"id\":\"3\",\"content\":\"谢谢\",\"createTime\":\"10:02\",\"isDoctor\":true}]}");
        ScreenCheck.fieldsByHint(activity.getWindow().getDecorView()).get("请输入您要咨询的问题").setText("谢谢");
        ScreenCheck.tap(activity.findViewById(R.id.tv_send));
        BackendStandIn.Request sent = backend.awaitRequest("d/app/v1/aid/sendDoctorAid", 5000);
        assertNotNull(sent);
        assertEquals("谢谢", sent.param("content"));
        // Waiting for the reload's answer (not a fixed pause): one landing after the clear below
        // would fill the list again.
        AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, rv.getAdapter().getItemCount());

        // Clearing sends delDoctorAid, and the list is then expected to become empty.
        activity.clearAssistantList();
        assertNotNull(backend.awaitRequest("d/app/v1/aid/delDoctorAid", 5000));
        AppTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
