/*
 * Exercises the video article detail, its comment form and its Weibo share screen under
 * Robolectric, storing every server reply in the backend before the screen that asks for it opens.
 * JSON builders shape the article, comment list and share-link replies. Screen helpers reach rows,
 * title-bar buttons and bottom-sheet entries the way a user would, idling the main looper after
 * each tap. One end-to-end test walks reply, share and delete in that order on a single detail
 * screen; the other tests pin single rules such as draft unpublishing, reloading after resume, set
 * moves, failure paths and the share screen's checks. A reload is triggered by pausing and
 * resuming an activity after a new reply has been stored under the same key.
 */
package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import doctor.operations.video.model.VideoClassifyModel;
import doctor.operations.video.ui.VideoArticleDetailActivity;
import doctor.operations.video.ui.VideoConmentActivity;
import doctor.operations.video.ui.VideoShareActivity;

/**
 * The article half of the legacy video flow: a video article's detail with its
 * comments (reply, delete / unpublish, move) and sharing it to the bound Weibo account. The screens
 * talk to the legacy video article API (/articles/*) on the content host.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoArticleDetailTest {
    /**
     * These are the request keys the backend matches; a test replaces a reply by storing another
     * under the same key, as the reload steps do.
     */
    private static final String DETAIL = "articles/detail";
    private static final String COMMENTS = "articles/comments";
    private static final String COMMENT = "articles/comment";
    private static final String DELETE = "articles/delete";
    private static final String UNPUBLISH = "articles/cancel_publish";
    private static final String MOVE = "articles/move";
    private static final String SHARE_TEXT = "articles/share_text";
    private static final String SHARE_LINKS = "articles/share_links";
    private static final String SAVE_LINKS = "articles/save_share_links";
    private static final String SHARE = "articles/share_weibo";
    private static final String BINDING_INFO = "d/app/v1/third/doctorThirdUserInfo";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    // ---- data stored in the backend stand-in ----

    private static JsonObject article(String id, int playLength, boolean withSeries, String intro) {
        // Builds the detail reply. playLength is in seconds and decides the share rule: over 900
        // is card only. withSeries adds set S1, which the move test compares against. A null intro
        // leaves the key out, so the detail hides its intro text.
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("subject", "高血压的居家管理");
        if (intro != null) a.addProperty("intro", intro);
        a.addProperty("publish_time", "2027-01-10 19:00");
        a.addProperty("update_time", "2027-01-09 10:00");
        a.addProperty("read_count", 120);
        a.addProperty("favorite_count", 8);
        a.addProperty("comment_count", 2);
        a.addProperty("video_web_url", "https://h5.example/video/" + id);
        if (withSeries) {
            JsonObject series = new JsonObject();
            series.addProperty("id", "S1");
            series.addProperty("name", "慢病讲堂");
            a.add("series", series);
        }
        JsonObject file = new JsonObject();
        file.addProperty("play_url", "https://v.example/" + id + ".mp4");
        file.addProperty("cover_image_url", "");
        file.addProperty("play_length", playLength);
        a.add("file", file);
        JsonObject data = new JsonObject();
        data.add("article", a);
        return data;
    }

    private static JsonObject comment(String id, String fromId, String fromName, String content, String toName) {
        // A non-null toName turns the comment into a reply, which the detail renders with a reply
        // prefix before its content; to_user_id is then always the logged-in user id.
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("article_id", "A1");
        c.addProperty("from_user_id", fromId);
        c.addProperty("from_user_name", fromName);
        c.addProperty("content", content);
        c.addProperty("create_time", "2027-01-11 08:00");
        if (toName != null) {
            c.addProperty("to_user_id", LoginTestSupport.USER_ID);
            c.addProperty("to_user_name", toName);
        }
        return c;
    }

    private static JsonObject comments(JsonObject... items) {
        // Wraps the comments under the key the detail's list reads; with no arguments the list is
        // empty, which hides the comment count row.
        JsonArray list = new JsonArray();
        for (JsonObject c : items) list.add(c);
        JsonObject data = new JsonObject();
        data.add("comments", list);
        return data;
    }

    private void storeShareData() {
        // Stores one selectable link that is already selected, so the share screen starts with it
        // chosen. The empty share_text leaves the screen to compose its own text, which the
        // end-to-end test expects to be the bracketed subject followed by the intro.
        JsonObject link = new JsonObject();
        link.addProperty("link_name", "视频链接");
        link.addProperty("link_url", "https://h5.example/video/A1");
        link.addProperty("link_describe", "观看视频：");
        link.addProperty("link_canSelect", 1);
        link.addProperty("link_selected", 1);
        JsonArray links = new JsonArray();
        links.add(link);
        JsonObject linkData = new JsonObject();
        linkData.add("links", links);
        backend.reply(SHARE_LINKS, linkData);
        backend.reply(SHARE_TEXT, "{\"share_text\":\"\"}");
    }

    /** The doctor binds Weibo: the binding the app reads back says so. */
    private void bindWeibo() {
        // getUserBindingInfo fetches asynchronously, so the wait holds until the login service
        // reports Weibo as bound; only then may a screen that reads the binding be opened.
        JsonObject binding = new JsonObject();
        binding.addProperty("hasBindPhone", true);
        binding.addProperty("hasBindWeiBo", true);
        binding.addProperty("weiboNickName", "张医生的微博");
        backend.reply(BINDING_INFO, binding);
        LoginTestSupport.loginService().getUserBindingInfo(null);
        LoginTestSupport.waitFor(() -> LoginTestSupport.loginService().isBindWeiBo(), "the Weibo binding");
    }

    // ---- the screens ----

    /** The video list opens the detail of one article (page 108 published, 109 drafts). */
    private VideoArticleDetailActivity openDetail(int pageType, String articleId) {
        // Page type 108 shows a published article and 109 a draft; waiting for the title ensures
        // the detail reply has been applied before any caller asserts on the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoArticleDetailActivity.class)
                .putExtra("page_type", pageType).putExtra("article_id", articleId);
        VideoArticleDetailActivity activity = (VideoArticleDetailActivity) LoginTestSupport.start(intent);
        TextView title = activity.findViewById(R.id.article_title);
        LoginTestSupport.waitFor(() -> "高血压的居家管理".contentEquals(title.getText()), "the article to show");
        return activity;
    }

    private static ListView commentList(Activity activity) {
        return activity.findViewById(R.id.lv_comments);
    }

    /** The row view of comment i, as the list shows it. */
    private static View commentRow(Activity activity, int i) {
        ListView list = commentList(activity);
        // Header views come before the comment rows in the adapter, so comment i sits at header
        // count + i; building the view with a null convertView gives a fresh row to click or read.
        int position = list.getHeaderViewsCount() + i;
        return list.getAdapter().getView(position, null, list);
    }

    private static int commentCount(Activity activity) {
        ListView list = commentList(activity);
        // The adapter count includes header and footer views, so both are subtracted to count only
        // the comments.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static DoctorTitleBar titleBar(Activity activity) {
        return activity.findViewById(R.id.title_bar);
    }

    /** Taps "更多" and picks an entry of the bottom sheet. */
    private static void more(Activity activity, String entry) {
        // The right icon opens a bottom-sheet dialog whose entries are ResultItems; the text field
        // is matched exactly, and if no entry matches the test fails instead of tapping nothing.
        titleBar(activity).getCommonRightIv().performClick();
        LoginTestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(com.brivonex.doctor.commonlibrary.R.id.mLv);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof ResultItem && entry.equals(((ResultItem) item).getString("text"))) {
                list.performItemClick(adapter.getView(i, null, list), i, i);
                LoginTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("the sheet offers no " + entry);
    }

    private static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(com.brivonex.doctor.commonlibrary.R.id.common_confirm_dialog_determine).performClick();
        LoginTestSupport.idle();
    }

    private static void tapShareTo(int target) {
        // The share targets live in the latest dialog's decor view, so the id is looked up there.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(target).performClick();
        LoginTestSupport.idle();
    }

    private static VideoShareActivity openShare(VideoArticleDetailActivity detail) {
        // Clearing the started activities first lets startNext pick up the screen launched by the
        // Weibo target.
        LoginTestSupport.forgetStartedActivities();
        more(detail, "分享");
        tapShareTo(com.brivonex.doctor.commonlibrary.R.id.tv_sina);
        return LoginTestSupport.startNext("分享至微博");
    }

    private static void send(VideoConmentActivity screen, String text) {
        ((LimitEditorView) screen.findViewById(R.id.mEtComment)).setEditText(text);
        // The right title text is the send button; it sends whatever setEditText put into the
        // limit editor.
        titleBar(screen).getCommonRightTv().performClick();
        LoginTestSupport.idle();
    }

    private static PublishSettingEditView shareText(Activity screen) {
        return screen.findViewById(R.id.share_weibo_text_sign);
    }

    /** Lets the screen draw (the link grid reports the links chosen when it first lays them out). */
    private static void waitForLinks(Activity share) {
        // Each poll advances the main looper by 20 ms so that posted layout work runs; the
        // expected text is the link's describe prefix followed by the fixed label the grid shows
        // for a chosen link.
        LoginTestSupport.waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return "观看视频：网页链接".equals(shareText(share).urlText());
        }, "the chosen link");
    }

    // ---- the job ----

    @Test
    public void detailShowsCommentsTakesAReplySharesToWeiboAndDeletes() throws InterruptedException {
        // All replies and the Weibo binding are stored before the detail opens, because the
        // detail, the comment form and the share screen read them as they load.
        backend.reply(DETAIL, article("A1", 90, true, "测量与用药"));
        backend.reply(COMMENTS, comments(comment("C1", "U2", "李医生", "讲得很清楚", null)));
        storeShareData();
        bindWeibo();
        VideoArticleDetailActivity detail = openDetail(108, "A1");
        LoginTestSupport.waitFor(() -> commentCount(detail) == 1, "the comments");
        assertEquals("慢病讲堂", ((TextView) detail.findViewById(R.id.article_classify)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.user_comment_num)).getText().toString());

        // reply to 李医生
        LoginTestSupport.forgetStartedActivities();
        // The reply action in a row opens the comment form addressed to that row's author.
        commentRow(detail, 0).findViewById(R.id.tv_comment_reply).performClick();
        VideoConmentActivity reply = LoginTestSupport.startNext("回复评论");
        // The two-comment reply is stored before sending, so the reload after the form closes
        // finds the new reply.
        backend.reply(COMMENTS, comments(comment("C1", "U2", "李医生", "讲得很清楚", null),
                comment("C2", LoginTestSupport.USER_ID, "张医生", "谢谢支持", "李医生")));
        send(reply, "谢谢支持");
        LoginTestSupport.waitFor(reply::isFinishing, "the comment screen to close");
        BackendStandIn.Request sent = backend.lastRequest(COMMENT);
        // The sent comment must carry the article id and the replied author's id and name, all
        // taken from the row.
        assertEquals("A1", sent.param("article_id"));
        assertEquals("U2", sent.param("to_user_id"));
        assertEquals("李医生", sent.param("to_user_name"));
        assertEquals("谢谢支持", sent.param("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the detail makes it reload its comments, which picks up the reply
        // stored above.
        LoginTestSupport.controllerOf(detail).pause().resume();
        LoginTestSupport.waitFor(() -> commentCount(detail) == 2, "the reply in the list");
        TextView replyText = commentRow(detail, 1).findViewById(R.id.tv_comment_content);
        assertEquals("回复 李医生：谢谢支持", replyText.getText().toString());

        // share to Weibo as a card
        VideoShareActivity share = openShare(detail);
        assertEquals("张医生的微博", ((TextView) share.findViewById(R.id.mTvWeiboName)).getText().toString());
        LoginTestSupport.waitFor(() -> !shareText(share).getEditText().isEmpty(), "the share text");
        assertEquals("【高血压的居家管理】测量与用药", shareText(share).getEditText());
        waitForLinks(share);
        // This row selects the card share type, which the request reports as card; the send is
        // refused while no type is chosen.
        share.findViewById(R.id.rl_jiujiu_all).performClick();
        titleBar(share).getCommonRightTv().performClick();
        LoginTestSupport.waitFor(share::isFinishing, "the share screen to close");
        BackendStandIn.Request shared = backend.lastRequest(SHARE);
        assertEquals("A1", shared.param("id"));
        assertEquals("card", shared.param("type"));
        // share_info joins the edited text, a newline, and the chosen link's describe prefix and
        // URL.
        assertEquals("【高血压的居家管理】测量与用药\n观看视频：https://h5.example/video/A1", shared.param("share_info"));
        // The chosen links are saved by a separate request after the share, so the test waits for
        // it instead of reading it at once.
        assertNotNull("the chosen links are saved with the share", backend.awaitRequest(SAVE_LINKS, 5000));

        // delete the video
        more(detail, "删除");
        // Delete asks for confirmation first, and the detail closes only after the delete request
        // succeeds.
        confirmLatestDialog();
        LoginTestSupport.waitFor(detail::isFinishing, "the detail to close");
        assertEquals("A1", backend.lastRequest(DELETE).param("id"));
        assertEquals("视频已删除", ShadowToast.getTextOfLatestToast());
    }

    // ---- the detail's rules ----

    @Test
    public void aDraftShowsItsPublishTimeAndIsTakenBackInsteadOfDeleted() {
        backend.reply(DETAIL, article("A1", 90, false, null));
        backend.reply(COMMENTS, comments());
        // A draft (page 109) shows its scheduled publish time, and without a series it shows the
        // no-set label.
        VideoArticleDetailActivity detail = openDetail(109, "A1");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_wait_time).getVisibility());
        assertEquals("2027-01-10 19:00", ((TextView) detail.findViewById(R.id.tv_wait_time)).getText().toString());
        assertEquals("未选择视频集", ((TextView) detail.findViewById(R.id.article_classify)).getText().toString());
        assertEquals("no intro, no intro text", View.GONE, detail.findViewById(R.id.article_content).getVisibility());
        // Settling lets the empty comment reply land before the test checks that the count row
        // stays hidden.
        LoginTestSupport.settle();
        assertEquals("no comments, no comment count", View.GONE, detail.findViewById(R.id.ll_all_comment_num).getVisibility());

        // For a draft the sheet offers unpublish instead of delete; the test also checks that no
        // delete request went out.
        more(detail, "取消发布");
        confirmLatestDialog();
        LoginTestSupport.waitFor(detail::isFinishing, "the detail to close");
        assertEquals("A1", backend.lastRequest(UNPUBLISH).param("id"));
        assertNull(backend.lastRequest(DELETE));
        assertEquals("已取消并移入草稿箱", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIntroAddedLaterShowsOnTheNextLoad() {
        backend.reply(DETAIL, article("A1", 90, true, null));
        backend.reply(COMMENTS, comments());
        VideoArticleDetailActivity detail = openDetail(108, "A1");
        TextView intro = detail.findViewById(R.id.article_content);
        LoginTestSupport.settle();
        assertEquals(View.GONE, intro.getVisibility());

        backend.reply(DETAIL, article("A1", 90, true, "测量与用药"));
        // The stored detail now has an intro, and resuming reloads it; the intro view must become
        // visible, not merely receive the text.
        LoginTestSupport.controllerOf(detail).pause().resume();
        LoginTestSupport.waitFor(() -> "测量与用药".contentEquals(intro.getText()), "the new intro");
        assertEquals(View.VISIBLE, intro.getVisibility());
    }

    private static Intent chosenSet(String id) {
        VideoClassifyModel set = new VideoClassifyModel();
        // The chooser hands back a VideoClassifyModel under classify; only its id matters for the
        // same-set check.
        set.id = id;
        set.name = "set " + id;
        return new Intent().putExtra("classify", set);
    }

    @Test
    public void movingGoesToAnotherSetOnlyAndTheDetailStaysOpen() {
        backend.reply(DETAIL, article("A1", 90, true, "测量与用药"));
        backend.reply(COMMENTS, comments());
        VideoArticleDetailActivity detail = openDetail(108, "A1");

        // what the set chooser hands back
        detail.onActivityResult(10003, Activity.RESULT_OK, chosenSet("S1"));
        assertEquals("您当前正在这个视频集中～", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(MOVE));

        detail.onActivityResult(10003, Activity.RESULT_OK, chosenSet("S2"));
        LoginTestSupport.waitFor(() -> backend.lastRequest(MOVE) != null, "the move");
        assertEquals("A1", backend.lastRequest(MOVE).param("id"));
        assertEquals("S2", backend.lastRequest(MOVE).param("series_id"));
        LoginTestSupport.waitFor(() -> "移动到其它视频集成功".equals(ShadowToast.getTextOfLatestToast()), "the move to be confirmed");
        // After a move the detail stays open, unlike after a delete or an unpublish.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aFailedDeleteKeepsTheDetailOpen() {
        backend.reply(DETAIL, article("A1", 90, true, "测量与用药"));
        backend.reply(COMMENTS, comments());
        // The error reply makes the delete fail; once the request is seen and the looper settles,
        // the detail must still be open.
        backend.replyError(DELETE, 500, "删除失败");
        VideoArticleDetailActivity detail = openDetail(108, "A1");
        more(detail, "删除");
        confirmLatestDialog();
        LoginTestSupport.waitFor(() -> backend.lastRequest(DELETE) != null, "the delete");
        LoginTestSupport.settle();
        assertFalse(detail.isFinishing());
    }

    // ---- the comment form's rules ----

    private VideoConmentActivity openReplyTo(String userId, String userName) {
        // The form takes the article and the addressee from extras, as the detail's reply action
        // passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoConmentActivity.class)
                .putExtra("article_id", "A1").putExtra("comment_to_user", userId).putExtra("comment_to_user_name", userName);
        return (VideoConmentActivity) LoginTestSupport.start(intent);
    }

    @Test
    public void anEmptyCommentIsNotSentAndAFailedOneKeepsTheText() {
        VideoConmentActivity screen = openReplyTo("U2", "李医生");
        // An empty comment is refused locally with a toast, and no request is sent.
        send(screen, "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(COMMENT));

        // After a failed send, the form must stay open with the typed text kept.
        backend.replyError(COMMENT, 500, "评论失败");
        send(screen, "谢谢支持");
        LoginTestSupport.waitFor(() -> backend.lastRequest(COMMENT) != null, "the comment");
        LoginTestSupport.settle();
        assertFalse("the form stays open to send again", screen.isFinishing());
        assertEquals("谢谢支持", ((LimitEditorView) screen.findViewById(R.id.mEtComment)).getEditText());
    }

    // ---- the Weibo share's rules ----

    private VideoShareActivity openShareOf(int playLength) {
        // Opens the share screen through a detail whose video has the given play length in
        // seconds.
        backend.reply(DETAIL, article("A1", playLength, true, "测量与用药"));
        backend.reply(COMMENTS, comments());
        return openShare(openDetail(108, "A1"));
    }

    @Test
    public void sharingNeedsABoundWeiboTextAndAType() {
        storeShareData();
        VideoShareActivity share = openShareOf(90);
        TextView shareButton = titleBar(share).getCommonRightTv();
        // Without a binding, the bind entry shows and the share button only shows a toast.
        assertEquals("not bound: the bind entry shows", View.VISIBLE, share.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        shareButton.performClick();
        assertEquals("请先绑定微博", ShadowToast.getTextOfLatestToast());

        bindWeibo();
        // Resuming makes the screen read the binding again, which hides the bind entry.
        LoginTestSupport.controllerOf(share).pause().resume();
        assertEquals(View.GONE, share.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        LoginTestSupport.waitFor(() -> !shareText(share).getEditText().isEmpty(), "the share text");
        // The checks run in order: binding, then share text, then type; each refusal is only a
        // toast.
        shareText(share).clearEditText();
        shareButton.performClick();
        assertEquals("请输入分享语", ShadowToast.getTextOfLatestToast());

        shareText(share).setEditText("推荐一个视频");
        shareButton.performClick();
        assertEquals("请选择分享类型", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        // None of the three refusals sends a share request.
        assertNull(backend.lastRequest(SHARE));

        // head (feed) and card exclude each other; only head shows the Weibo hint
        share.findViewById(R.id.rl_head_all).performClick();
        assertTrue(((CheckBox) share.findViewById(R.id.cb_head)).isChecked());
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_weibo_hint).getVisibility());
        share.findViewById(R.id.rl_jiujiu_all).performClick();
        assertFalse(((CheckBox) share.findViewById(R.id.cb_head)).isChecked());
        assertTrue(((CheckBox) share.findViewById(R.id.cb_jiujiu)).isChecked());
        assertEquals(View.GONE, share.findViewById(R.id.tv_weibo_hint).getVisibility());
        share.findViewById(R.id.rl_head_all).performClick();
        shareButton.performClick();
        LoginTestSupport.waitFor(share::isFinishing, "the share");
        assertEquals("feed", backend.lastRequest(SHARE).param("type"));
    }

    @Test
    public void aVideoOverFifteenMinutesIsSharedAsACardOnly() {
        storeShareData();
        bindWeibo();
        // 901 s is over 900, so the head row is not clickable, the time hint shows and card is
        // preselected.
        VideoShareActivity share = openShareOf(901);
        assertFalse(share.findViewById(R.id.rl_head_all).isClickable());
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_time_hint).getVisibility());
        assertTrue(((CheckBox) share.findViewById(R.id.cb_jiujiu)).isChecked());
        // The first share screen is finished before the next one opens, so startNext does not find
        // it again.
        share.finish();

        // Exactly 900 s is not over the limit, so head stays clickable and card is not
        // preselected.
        VideoShareActivity exactly15 = openShareOf(900);
        assertTrue("exactly 900 s is not long", exactly15.findViewById(R.id.rl_head_all).isClickable());
        assertFalse(((CheckBox) exactly15.findViewById(R.id.cb_jiujiu)).isChecked());
    }

    @Test
    public void aSecondTapWaitsForTheShareAndAFailureAllowsAnotherTry() {
        storeShareData();
        bindWeibo();
        // The error reply makes the first share fail.
        backend.replyError(SHARE, 500, "分享失败");
        VideoShareActivity share = openShareOf(90);
        LoginTestSupport.waitFor(() -> !shareText(share).getEditText().isEmpty(), "the share text");
        waitForLinks(share);
        share.findViewById(R.id.rl_jiujiu_all).performClick();
        TextView shareButton = titleBar(share).getCommonRightTv();
        // The second tap comes while the first share is in flight, so it only shows the sharing
        // hint and sends no second request.
        shareButton.performClick();
        shareButton.performClick();
        assertEquals(share.getString(R.string.video_sharing_hint), ShadowToast.getTextOfLatestToast());
        LoginTestSupport.waitFor(() -> backend.requests(SHARE).size() == 1, "the share");
        LoginTestSupport.settle();
        assertEquals("only one share went out", 1, backend.requests(SHARE).size());
        assertFalse(share.isFinishing());

        // Replacing the reply with a null body lets the retry succeed; the screen closes with two
        // share requests recorded in all.
        backend.reply(SHARE, null);
        shareButton.performClick();
        LoginTestSupport.waitFor(share::isFinishing, "the second try");
        assertEquals(2, backend.requests(SHARE).size());
        assertEquals("已分享", ShadowToast.getTextOfLatestToast());
    }
}
