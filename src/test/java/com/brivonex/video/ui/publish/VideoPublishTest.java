/*
 * Robolectric tests for publishing a video, saving it as a draft and deleting it, from the publish
 * settings page and from the video detail. setUp logs in and registers a DRAFT detail for v9 and
 * an unbound Weibo status, which tests override by registering the same path again. The settings
 * helper builds the bundle the settings page opens with, and the page's source and grade id decide
 * which checks apply. Tests wait for the title bar's right view to become enabled before acting,
 * then check the sent parameters, toasts and the next activity started.
 */
package com.brivonex.video.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.view.View;
import android.view.ViewGroup;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.video.R;
import com.brivonex.video.VideoTestSupport;
import com.brivonex.video.data.VideoDetailData;
import com.brivonex.video.ui.dialog.VideoCoverDialog;
import com.brivonex.video.ui.detail.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Publish, save as draft and delete, from the publish settings and the video detail. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Every test here works on article v9.
        backend = LoginTestSupport.logIn();
        backend.reply("d/app/v1/videoArticle/detail", VideoTestSupport.video("v9", "高血压的日常管理", "DRAFT"));
        // Unbound by default, so publishing sends no shareInfo unless a test registers a bound
        // status.
        backend.reply("d/app/v1/doctorBindInfo/checkBindStatus", "{\"weiboBindStatus\":false}");
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Fills a VideoDetailData for v9 with its title, and adds a grade id with community "c1" only
     * when gradeId is not null. The come-source string sets which page path the settings follow.
     */
    private static Bundle settings(String comeSource, String gradeId) {
        VideoDetailData data = new VideoDetailData();
        data.setArticleId("v9");
        data.setTitle("高血压的日常管理");
        if (gradeId != null) {
            data.setGradeId(gradeId);
            data.setComtyId("c1");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("VIDEO_DETAIL_MODEL", data);
        bundle.putString("PAGE_COME_SOURCE", comeSource);
        return bundle;
    }

    @Test
    public void publishingFromMyVideosOpensTheVideosDetail() {
        backend.reply("d/app/v1/videoArticle/publish", "{\"articleId\":\"v9\"}");
        VideoPublishAndSetActivity activity = VideoTestSupport.open("/video1/ui/VideoReleaseAndSetActivity",
                settings("PAGE_COME_SOURCE_VIDEO", null));
        // The right view is enabled only once the binding-state reply has been handled, so acting
        // earlier would race that reply.
        LoginTestSupport.waitFor(() -> activity.getBaseRootDelegate().getTitleBar().getRightView().isEnabled(),
                "the binding state");
        // Publishing is immediate by default.
        assertEquals("立即发布", activity.mBinding.tvTimeType.getText().toString());
        // 分享形式: the dialog says what it asks; 头条视频 is picked and confirmed
        activity.mBinding.llTypeLayout.performClick();
        LoginTestSupport.idle();
        // The card-type dialog is found by its fragment tag once the click has been idled.
        VideoCoverDialog type = (VideoCoverDialog) activity.getSupportFragmentManager().findFragmentByTag("VideoCoverDialog");
        ScreenCheck.assertReadable(type.requireView().findViewById(R.id.textTitle), "the card-type dialog's title");
        assertEquals("分享形式", ((TextView) type.requireView().findViewById(R.id.textTitle)).getText().toString());
        // Picking 头条视频 and confirming makes the publish request send shareCardType "FEED".
        type.requireView().findViewById(R.id.iv_headlines).performClick();
        type.requireView().findViewById(R.id.tv_ok).performClick();
        LoginTestSupport.idle();
        assertEquals("头条视频", activity.mBinding.tvVideoType.getText().toString());
        activity.mBinding.tvPublish.performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/videoArticle/publish") != null, "the publish");
        BackendStandIn.Request publish = backend.lastRequest("d/app/v1/videoArticle/publish");
        assertEquals("v9", publish.params().get("articleId").getAsString());
        assertEquals("FEED", publish.params().get("shareCardType").getAsString());
        // Coming from PAGE_COME_SOURCE_VIDEO, a publish opens the video's detail and closes the
        // settings.
        assertFalse("an unbound account shares to no channel", publish.params().has("shareInfo"));

        VideoDetailActivity detail = LoginTestSupport.startNext("the video detail");
        assertTrue(activity.isFinishing());
        LoginTestSupport.waitFor(() -> "高血压的日常管理".contentEquals(detail.mBinding.tvVideoTitle.getText()),
                "the detail's title");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSettingsScrollToTheCardTypeAndTimeAndPublishStaysOnTheWindow() {
        backend.reply("d/app/v1/videoArticle/publish", "{\"articleId\":\"v9\"}");
        VideoPublishAndSetActivity activity = VideoTestSupport.open("/video1/ui/VideoReleaseAndSetActivity",
                settings("PAGE_COME_SOURCE_VIDEO", null));
        LoginTestSupport.waitFor(() -> activity.getBaseRootDelegate().getTitleBar().getRightView().isEnabled(),
                "the binding state");
        ScreenCheck.assertOnWindow(activity.mBinding.tvTitle, "the title");
        View type = activity.mBinding.llTypeLayout;
        // Scrolls so the time row is reachable, then checks that the type, time and publish views
        // sit apart on the 360x720dp window.
        ScreenCheck.scrollTo(activity.mBinding.llTimeLayout);
        ScreenCheck.assertApartOnWindow(activity.mBinding.tvVideoType, activity.mBinding.tvTimeType, activity.mBinding.tvPublish);
        assertEquals("立即发布", activity.mBinding.tvTimeType.getText().toString());

        // The type row was captured before scrolling, and tapping it must still open the card-type
        // dialog.
        ScreenCheck.tap(type);
        assertNotNull("the card types are not offered", activity.getSupportFragmentManager().findFragmentByTag("VideoCoverDialog"));
        ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VideoCoverDialog")).dismiss();
        LoginTestSupport.idle();
        // After the dialog is dismissed, tapping publish must still reach the backend.
        ScreenCheck.tap(activity.mBinding.tvPublish);
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/videoArticle/publish") != null, "the publish");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aBoundAccountPublishesItsWeiboTextAndTheToggleTurnsTheSyncOffAndOn() {
        // Registering the bound status again overrides the unbound one from setUp, and the
        // share-content reply then fills the Weibo text.
        backend.reply("d/app/v1/doctorBindInfo/checkBindStatus", "{\"weiboBindStatus\":true}");
        backend.reply("d/app/v1/videoArticle/getShareContent", "{\"weiboContent\":\"推荐一个高血压科普视频\"}");
        backend.reply("d/app/v1/videoArticle/publish", "{\"articleId\":\"v9\"}");
        VideoPublishAndSetActivity activity = VideoTestSupport.open("/video1/ui/VideoReleaseAndSetActivity",
                settings("PAGE_COME_SOURCE_VIDEO", null));
        LoginTestSupport.waitFor(() -> "推荐一个高血压科普视频".contentEquals(activity.mBinding.etShareContent.getText()),
                "the Weibo text");
        // the toggle says 同步到微博 beside it and 开启 / 关闭, and hides and shows the Weibo text
        ToggleButton sync = activity.mBinding.tbWeibo;
        ScreenCheck.scrollTo(sync);
        // The label is taken as the first child of the toggle's parent.
        TextView label = (TextView) ((ViewGroup) sync.getParent()).getChildAt(0);
        ScreenCheck.assertReadable(label, "the toggle's label");
        assertEquals("同步到微博", label.getText().toString());
        ScreenCheck.assertReadable(sync, "the toggle");
        assertEquals("开启", sync.getText().toString());
        EditText text = ScreenCheck.fieldsByHint(activity.getWindow().getDecorView()).get("请输入微博内容");
        // Turning the sync off changes the toggle's text to 关闭 and hides the Weibo field. The
        // second tap turns it back on.
        ScreenCheck.tap(sync);
        assertEquals("关闭", sync.getText().toString());
        assertFalse("the Weibo text shows with the sync off", text.isShown());
        ScreenCheck.tap(sync);
        ScreenCheck.scrollTo(text);
        ScreenCheck.assertOnWindow(text, "the Weibo text");
        // The edited text, not the fetched one, is what publish sends, and the share list's first
        // entry is "WEIBO".
        text.setText("高血压科普，欢迎转发");
        ScreenCheck.tap(activity.mBinding.tvPublish);
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/videoArticle/publish") != null, "the publish");
        BackendStandIn.Request publish = backend.lastRequest("d/app/v1/videoArticle/publish");
        assertEquals("高血压科普，欢迎转发", publish.params().get("shareContent").getAsString());
        assertEquals("WEIBO", publish.params().get("shareInfo").getAsJsonArray().get(0).getAsString());
    }

    @Test
    public void savingADraftClosesTheSettings() {
        backend.reply("d/app/v1/videoArticle/publishDraft", "{\"articleId\":\"v9\"}");
        VideoPublishAndSetActivity activity = VideoTestSupport.open("/video1/ui/VideoReleaseAndSetActivity",
                settings("PAGE_COME_SOURCE_VIDEO", null));
        LoginTestSupport.waitFor(() -> activity.getBaseRootDelegate().getTitleBar().getRightView().isEnabled(),
                "the binding state");
        // The right view saves a draft. With no card type chosen, the draft sends "CARD".
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.waitFor(activity::isFinishing, "the settings to close");
        BackendStandIn.Request draft = backend.lastRequest("d/app/v1/videoArticle/publishDraft");
        assertEquals("v9", draft.params().get("articleId").getAsString());
        assertEquals("CARD", draft.params().get("shareCardType").getAsString());
    }

    @Test
    public void anActivityWithGradesWantsOneChosen() {
        // A promote source with a grade id makes the page fetch the grade levels.
        backend.reply("d/app/v1/common/activities/contentLevel", "[{\"id\":1,\"name\":\"一等奖\"},{\"id\":2,\"name\":\"二等奖\"}]");
        VideoPublishAndSetActivity activity = VideoTestSupport.open("/video1/ui/VideoReleaseAndSetActivity",
                settings("PAGE_COME_SOURCE_PROMOTE", "g1"));
        // Publishing is tried only after both grades have loaded, so the refusal comes from no
        // grade being chosen.
        LoginTestSupport.waitFor(() -> activity.getMGradeList().size() == 2, "the grades");
        activity.mBinding.tvPublish.performClick();
        LoginTestSupport.idle();
        assertEquals("请选择等级", ShadowToast.getTextOfLatestToast());
        // settle gives any stray publish request time to arrive before the null check.
        LoginTestSupport.settle();
        assertNull(backend.lastRequest("d/app/v1/videoArticle/publish"));
    }

    @Test
    public void deletingFromTheDetailClosesIt() {
        backend.reply("d/app/v1/videoArticle/delete", "{\"articleId\":\"v9\"}");
        VideoDetailActivity detail = VideoTestSupport.open("/video1/ui/VideoDetailActivity",
                VideoTestSupport.bundle("VIDEO_ID", "v9"));
        LoginTestSupport.waitFor(() -> detail.getMVideoDetailData() != null, "the detail");
        // deleteVideo is called directly, so no confirmation dialog is involved.
        detail.deleteVideo();
        LoginTestSupport.waitFor(detail::isFinishing, "the detail to close");
        assertEquals("v9", backend.lastRequest("d/app/v1/videoArticle/delete").params().get("articleId").getAsString());
    }
}
