/*
 * Logs in, opens ShareWeiboActivity through the router with a VIDEO_ID bundle, and checks sharing
 * a video to Weibo as a card or a feed, the refusal of a feed for a 901-second video, and the
 * prompts to bind an account. setUp scripts the share-text and account replies, which open() waits
 * for together with the video detail; tests that need another answer re-script a path before
 * opening or before the tap that leads to it. A finished share is seen through the captured
 * syncWeibo request, and tearDown runs LoginTestSupport's cleanup after each test.
 */
package com.brivonex.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.doctor.ui.account.WeiboTestAuth;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.video.VideoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share a video to Weibo as a card or a feed (ShareWeiboActivity), and the binding checks. */
@RunWith(RobolectricTestRunner.class)
public class ShareWeiboTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // logIn returns the backend that the logged-in session sends its requests to.
        backend = LoginTestSupport.logIn();
        // The loadProperties entry labels the link row: linkDescribe "视频详情" is shown followed by
        // "网页链接", as the feed test checks.
        backend.reply("d/app/v1/videoArticle/getShareContent", "{\"weiboContent\":\"推荐一个高血压科普视频\","
                + "\"loadProperties\":[{\"linkType\":\"3\",\"linkDescribe\":\"视频详情\"}]}");
        // Default account answer: bound, with the nickname that open() waits to see.
        backend.reply("d/app/v1/third/doctorThirdUserInfo", "{\"hasBindWeiBo\":true,\"weiboNickName\":\"王医生\"}");
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Scripts a detail reply with the given playLength, opens the page and waits until the share
     * text, the video detail and the nickname are all in place, so tests act on a fully loaded
     * page.
     */
    private ShareWeiboActivity open(int playLength) {
        backend.reply("d/app/v1/videoArticle/detail", "{\"articleId\":\"v1\",\"title\":\"高血压的日常管理\","
                + "\"state\":\"AVAILABLE\",\"playLength\":" + playLength + "}");
        ShareWeiboActivity activity = VideoTestSupport.open("/video1/ui/ShareWeiboActivity",
                VideoTestSupport.bundle("VIDEO_ID", "v1"));
        LoginTestSupport.waitFor(() -> "推荐一个高血压科普视频".contentEquals(activity.mBinding.etShare.getText())
                && activity.getMVideoDetailData() != null
                && "王医生".contentEquals(activity.mBinding.tvShareName.getText()), "the share text, the video and the account");
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void sharingAsFeedSyncsTheTextToWeibo() {
        // The bind check answers true and the sync answers with no data; both are scripted before
        // the share tap reaches them.
        backend.reply("d/app/v1/third/doctorWeiboCheck", true);
        backend.reply("d/app/v1/videoArticle/syncWeibo", null);
        ShareWeiboActivity activity = open(300);
        assertEquals("王医生", activity.mBinding.tvShareName.getText().toString());
        assertEquals("视频详情网页链接", activity.mBinding.tvShareLink1.getText().toString());
        // the doctor writes the Weibo text into the field that asks for it
        EditText text = ScreenCheck.fieldsByHint(activity.getWindow().getDecorView()).get("请输入微博内容");
        assertNotNull("no field asks for the Weibo text", text);
        ScreenCheck.assertOnWindow(text, "the Weibo text");
        text.setText("推荐一个高血压科普视频，欢迎转发");
        // tvShareArticle switches the share to a feed before tvShare sends, so the sync request
        // carries FEED and the edited text.
        ScreenCheck.tap(activity.mBinding.tvShareArticle);
        ScreenCheck.tap(activity.mBinding.tvShare);
        // The page closes after the sync, so waiting for it to finish means the request was sent
        // and answered.
        LoginTestSupport.waitFor(activity::isFinishing, "the share page to close");
        BackendStandIn.Request sync = backend.lastRequest("d/app/v1/videoArticle/syncWeibo");
        assertEquals("v1", sync.params().get("articleId").getAsString());
        assertEquals("FEED", sync.params().get("shareCardType").getAsString());
        assertEquals("推荐一个高血压科普视频，欢迎转发", sync.params().get("shareContent").getAsString());
    }

    @Test
    public void aVideoLongerThanFifteenMinutesStaysACard() {
        // 901 seconds is just over 15 minutes; choosing the feed is refused with a toast and the
        // card style panel clSquare stays visible.
        ShareWeiboActivity activity = open(901);
        activity.mBinding.tvShareArticle.performClick();
        LoginTestSupport.idle();
        assertEquals("请选择封面样式", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.VISIBLE, activity.mBinding.clSquare.getVisibility());
    }

    @Test
    public void anUnboundAccountIsAskedToBindWeibo() {
        // An error reply to the bind check makes the page ask to bind instead of syncing.
        backend.replyError("d/app/v1/third/doctorWeiboCheck", 5908050, "未绑定微博");
        ShareWeiboActivity activity = open(300);
        activity.mBinding.tvShare.performClick();
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(),
                "the binding dialog");
        // Declining the dialog leaves the page open and sends no sync.
        LoginTestSupport.clickInLatestDialog("暂不处理");
        LoginTestSupport.settle();
        assertNull(backend.lastRequest("d/app/v1/videoArticle/syncWeibo"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void bindingWeiboFromTheRowHidesTheBindButton() {
        // Overrides setUp's bound answer, so the page loads unbound with the nickname hidden.
        backend.reply("d/app/v1/third/doctorThirdUserInfo", "{\"hasBindWeiBo\":false}");
        backend.reply("d/app/v1/videoArticle/detail", "{\"articleId\":\"v1\",\"title\":\"高血压的日常管理\",\"state\":\"AVAILABLE\"}");
        ShareWeiboActivity activity = VideoTestSupport.open("/video1/ui/ShareWeiboActivity", VideoTestSupport.bundle("VIDEO_ID", "v1"));
        // A height above zero waits for layout, which the on-window bounds checks below need.
        LoginTestSupport.waitFor(() -> activity.mBinding.tvShareName.getVisibility() == android.view.View.GONE
                && activity.mBinding.getRoot().getHeight() > 0, "the bind prompt on the loaded page");
        TextView go = ScreenCheck.withText(activity.getWindow().getDecorView(), "绑定微博");
        assertNotNull("no 绑定微博 shown", go);
        // The bind button must be drawn within the bounds of its llBinding row.
        assertTrue("绑定微博 lies outside its row", ScreenCheck.onWindow(activity.mBinding.llBinding).contains(ScreenCheck.onWindow(go)));
        // The auth flow is set to return the token, and the backend is re-scripted to report a
        // bound account, before the tap so the requests that follow see the new answers.
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("5566", "weibo-token"));
        backend.reply("thirdUser/user/appBindWeiBo", "{}");
        backend.reply("d/app/v1/third/doctorThirdUserInfo", "{\"hasBindWeiBo\":true,\"weiboNickName\":\"王医生\"}");
        ScreenCheck.tap(go);
        // Confirming the dialog starts the bind; its request body must carry the Weibo token.
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> "王医生".contentEquals(activity.mBinding.tvShareName.getText()), "the bound nickname");
        assertTrue(backend.lastRequest("thirdUser/user/appBindWeiBo").body.contains("\"token\":\"weibo-token\""));
        assertNull("a bound doctor is still asked to bind", ScreenCheck.withText(activity.getWindow().getDecorView(), "绑定微博"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aBoundDoctorIsNotAskedToBindWhileTheBindCheckIsOnItsWay() {
        // the bind check answers once the page is drawn, as a phone's network does
        backend.hold("d/app/v1/third/doctorThirdUserInfo");
        backend.reply("d/app/v1/videoArticle/detail", "{\"articleId\":\"v1\",\"title\":\"高血压的日常管理\",\"state\":\"AVAILABLE\"}");
        ShareWeiboActivity activity = VideoTestSupport.open("/video1/ui/ShareWeiboActivity", VideoTestSupport.bundle("VIDEO_ID", "v1"));
        // Waiting for both layout and the sent bind check leaves the page drawn while the answer
        // is still held, when no bind button may show.
        LoginTestSupport.waitFor(() -> activity.mBinding.getRoot().getHeight() > 0
                && backend.lastRequest("d/app/v1/third/doctorThirdUserInfo") != null, "the drawn page and the bind check");
        assertNull("绑定微博 shows before the bind check answers", ScreenCheck.withText(activity.getWindow().getDecorView(), "绑定微博"));
        // release lets the held account reply through, after which the nickname appears and the
        // bind button stays absent.
        backend.release();
        LoginTestSupport.waitFor(() -> "王医生".contentEquals(activity.mBinding.tvShareName.getText()), "the bound nickname");
        assertNull("a bound doctor is asked to bind", ScreenCheck.withText(activity.getWindow().getDecorView(), "绑定微博"));
    }
}
