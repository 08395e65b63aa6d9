/*
 * Robolectric tests drive the study screens end to end: each test registers canned JSON replies
 * with the backend by API path, opens a fragment or activity, then waits for the matching request
 * and checks its parameters and what the screen shows. setUp starts the backend and signs in
 * before every test, so each screen runs for a signed-in user. Loads finish asynchronously, so the
 * tests poll with AppTestSupport.waitFor and awaitRequest, or idle the main Looper for a set time.
 * The news-item tests call replyNewsItem before openNewsItem, so the detail and comment requests
 * find their replies when the activity starts.
 */
package com.brivonex.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.database.prefs.PrefsHelper;
import com.brivonex.home.AppTestSupport;
import com.brivonex.jump.JumpUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.study.ui.StudyConfigFragment;
import com.brivonex.study.ui.detail.ArticleDetailsActivity;
import com.brivonex.study.ui.newstab.CommFragment;
import com.brivonex.study.ui.meeting.MeetingListActivity;
import com.brivonex.study.ui.search.SearchActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.Duration;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Study: the configured learning feed, an article (read and like), the meeting list and the
 * search screen with its news tab and history.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * Set fresh in setUp. Replies are keyed by API path, and the requests the screens send can be
     * read back through requests, awaitRequest and lastRequest.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // The backend is started before signing in, and the returned handle is what every test
        // uses to set replies and inspect requests.
        backend = AppTestSupport.start();
        AppTestSupport.signIn("赵医生");
    }

    @Test
    public void learningFeedShowsTheServerEntries() throws Exception {
        // Two icon entries go in and two rows are expected, so one row is expected per entry,
        // including the entry whose url is empty.
        backend.reply("v1/api/medic/app/tab/config/findHomeTabConfigInfo", "{\"iconTabContentInfos\":["
                + "{\"id\":1,\"name\":\"指南\",\"image\":\"\",\"skip\":true,\"url\":\"native://message/systemMsg\"},"
                + "{\"id\":2,\"name\":\"课程\",\"image\":\"\",\"skip\":true,\"url\":\"\"}]}");
        // A bare FragmentActivity hosts the fragment; commitNow attaches it at once, so
        // requireView works on the next lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyConfigFragment fragment = StudyConfigFragment.newInstance(7, "心内科");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // refreshData is called by hand, and its request must carry the subject id given to
        // newInstance: the int 7 arrives as the string "7".
        fragment.refreshData();
        BackendStandIn.Request request = backend.awaitRequest("v1/api/medic/app/tab/config/findHomeTabConfigInfo", 5000);
        assertNotNull(request);
        assertEquals("7", request.param("subjectId"));
        RecyclerView entries = fragment.requireView().findViewById(R.id.rv_entry);
        // The reply is applied asynchronously, so the row count is polled before the assertion.
        AppTestSupport.waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 2);
        assertEquals(2, entries.getAdapter().getItemCount());
    }

    @Test
    public void theFeedReloadsOnPullDownAndABookedLiveSaysSo() throws Exception {
        // The news path gets two replies in turn: n1 for the first load, then n2 after the
        // pull-down.
        String news = "v1/api/medic/app/article/getPageByCondition";
        String subscribe = "v1/api/medic/app/live/subscribe";
        backend.reply("v1/api/medic/app/tab/config/findHomeTabConfigInfo", "{\"liveInfos\":["
                + "{\"id\":31,\"thirdRoomId\":\"r31\",\"title\":\"心衰直播\",\"liveStatus\":0,\"hasSubscribe\":false,\"subjectLabel\":\"\"},"
                + "{\"id\":32,\"thirdRoomId\":\"r32\",\"title\":\"房颤直播\",\"liveStatus\":0,\"hasSubscribe\":false,\"subjectLabel\":\"\"}]}");
        backend.reply(news, "{\"nextPageNum\":-1,\"rows\":[{\"id\":\"n1\",\"title\":\"旧资讯\"}]}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommFragment feed = CommFragment.newInstance(7, "心内科");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.getMBinding().recyclerView;
        RecyclerView lives = feed.requireView().findViewById(R.id.rv_live);
        // Both the news list and the two live rows must be filled before the pull, or the row
        // lookups below would find no views.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 && lives.getAdapter().getItemCount() == 2);
        // Waiting here keeps a late first-load request from picking up the second news reply
        // registered next.
        com.brivonex.login.LoginTestSupport.settle(); // the first load's requests end before the feed is pulled

        // pulled down, the feed comes again and the header settles
        backend.reply(news, "{\"nextPageNum\":-1,\"rows\":[{\"id\":\"n2\",\"title\":\"新资讯\"}]}");
        SmartRefreshLayout refresh = feed.getMBinding().refreshLayout;
        // autoRefresh starts the pull-down in code; idling one second lets its animation run and
        // the new request go out.
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.brivonex.login.LoginTestSupport.waitFor(() -> "新资讯".contentEquals(
                ((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_title)).getText()), "the feed loaded again");
        // Two more seconds let the header finish closing, so the layout is back in the None state
        // asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("新资讯", ((TextView) AppTestSupport.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(RefreshState.None, refresh.getState());

        // a live booked now, and one the server says was booked before, both read 预约成功 and take no tap
        AppTestSupport.row(lives, 0).findViewById(R.id.tv_subscribe).performClick();
        // The count is awaited before the error reply is set, so the error applies only to the
        // second tap.
        AppTestSupport.waitFor(() -> backend.requests(subscribe).size() == 1);
        // The second subscribe is answered with an error code and message, yet that row is still
        // expected to read 预约成功 and be disabled.
        backend.replyError(subscribe, 25901, "您已预约");
        AppTestSupport.row(lives, 1).findViewById(R.id.tv_subscribe).performClick();
        AppTestSupport.waitFor(() -> backend.requests(subscribe).size() == 2);
        for (int i = 0; i < 2; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int at = i;
            AppTestSupport.waitFor(() -> "预约成功".contentEquals(((TextView) AppTestSupport.row(lives, at).findViewById(R.id.tv_subscribe)).getText()));
            TextView booked = AppTestSupport.row(lives, i).findViewById(R.id.tv_subscribe);
            assertEquals("预约成功", booked.getText().toString());
            assertFalse(booked.isEnabled());
        }
    }

    @Test
    public void anArticleIsReadAndLiked() throws Exception {
        // isLike false with likeNum 3, so one tap on the praise icon should raise the shown count
        // to 4.
        backend.reply("v1/api/medic/app/article/getArticleDetail", "{\"id\":\"a1\",\"title\":\"高血压管理\",\"state\":127,"
                + "\"articleUrl\":\"https://medhost.example/article/a1\",\"isLike\":false,\"likeNum\":3,\"commentNum\":2}");
        Bundle bundle = new Bundle();
        bundle.putString("article_id", "a1");
        bundle.putString("article_flow_source", "推荐");
        // The screen is opened by its route path with the extras; article_id becomes the id
        // parameter of the detail request.
        ArticleDetailsActivity activity = AppTestSupport.open("/study/ArticleDetailsActivity", bundle);
        assertEquals("a1", backend.awaitRequest("v1/api/medic/app/article/getArticleDetail", 5000).param("id"));
        // The detail data is set asynchronously, so it is polled before any view is read.
        AppTestSupport.waitFor(() -> activity.getMArticleDetailData() != null);
        // the article shows, and its counts come with it
        assertEquals(View.GONE, activity.getBaseRootDelegate().getNetStateManager().getVisibility());
        // The web view loads the articleUrl from the reply unchanged.
        assertEquals("https://medhost.example/article/a1", shadowOf(activity.mBinding.webView).getLastLoadedUrl());
        // The counts are read after idling a second, once the page has applied them; commentNum 2
        // shows as "2".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", activity.mBinding.tvCommentNum.getText().toString());

        activity.findViewById(R.id.iv_praise).performClick();
        BackendStandIn.Request like = backend.awaitRequest("v1/api/medic/app/article/AddArticleLike", 5000);
        assertNotNull(like);
        // Liking an article not yet liked sends isLike true.
        assertEquals("true", like.param("isLike"));
        AppTestSupport.waitFor(() -> "4".contentEquals(activity.mBinding.tvLikeNum.getText()));
        assertEquals("4", activity.mBinding.tvLikeNum.getText().toString());
    }

    @Test
    public void meetingsAreListed() throws Exception {
        // Two rows in the reply give a meeting list of size 2.
        backend.reply("v1/api/medic/app/meeting/getPageInfoByComIds", "{\"total\":2,\"pageNum\":1,\"totalPage\":1,\"rows\":["
                + "{\"id\":11,\"name\":\"心血管年会\",\"status\":1},{\"id\":12,\"name\":\"心衰论坛\",\"status\":1}]}");
        Bundle subject = new Bundle();
        subject.putInt("tag_id", 7);
        subject.putString("subject_name", "心内科");
        MeetingListActivity activity = AppTestSupport.open("/meeting/MeetingListActivity", subject);
        BackendStandIn.Request asked = backend.awaitRequest("v1/api/medic/app/meeting/getPageInfoByComIds", 5000);
        // tag_id 7 and subject_name from the bundle reach the request as subjectId "7" and
        // subjectLabel.
        assertEquals("7", asked.param("subjectId"));
        assertEquals("心内科", asked.param("subjectLabel"));
        AppTestSupport.waitFor(() -> activity.getMMeetingList().size() == 2);
        assertEquals(2, activity.getMMeetingList().size());
    }

    @Test
    public void confirmingTheDateFilterWithoutADayListsTheMeetingsAgain() throws Exception {
        String path = "v1/api/medic/app/meeting/getPageInfoByComIds";
        backend.reply(path, "{\"total\":1,\"pageNum\":1,\"totalPage\":1,\"rows\":[{\"id\":11,\"name\":\"心血管年会\",\"status\":1}]}");
        Bundle subject = new Bundle();
        subject.putInt("tag_id", 7);
        MeetingListActivity activity = AppTestSupport.open("/meeting/MeetingListActivity", subject);
        backend.awaitRequest(path, 5000);
        // showDateDialog is called directly; idling lets the dialog show before its 确定 button is
        // looked up.
        activity.showDateDialog();
        AppTestSupport.idle();
        com.brivonex.login.LoginTestSupport.clickInLatestDialog("确定");
        // Confirming with no day chosen must send a second list request.
        AppTestSupport.waitFor(() -> backend.requests(path).size() == 2);
        // With no day chosen the new request carries no startTimeBegin, so the list is not limited
        // by date.
        assertNull(backend.lastRequest(path).param("startTimeBegin"));
    }

    @Test
    public void aSubjectRowReusedAfterTheRecommendedOneLosesItsLook() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        java.util.List<com.brivonex.study.data.SubjectItemData> subjects = new java.util.ArrayList<>();
        subjects.add(new com.brivonex.study.data.SubjectItemData(22, "推荐", false));
        subjects.add(new com.brivonex.study.data.SubjectItemData(5, "心内科", false));
        com.brivonex.study.ui.subject.SubjectAdapter adapter =
                new com.brivonex.study.ui.subject.SubjectAdapter(R.layout.study_subject_item, subjects);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The holder is created and bound by hand, so both binds land on the very same views.
        com.chad.library.adapter.base.viewholder.BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        TextView name = row.itemView.findViewById(R.id.tv_name);
        assertEquals("心内科", name.getText().toString());
        // After the rebind the name must have no background and the same text color as a fresh
        // TextView in this host.
        assertNull("the recommended background stayed", name.getBackground());
        assertEquals(new TextView(host).getCurrentTextColor(), name.getCurrentTextColor());
    }

    @Test
    public void searchingKeepsHistoryAndAsksForNews() throws Exception {
        // The live tab of the search screen belongs to the live part; without it the screen cannot open.
        Assume.assumeNotNull(ARouter.getInstance().build("/live/SearchLiveFragment").navigation());
        // History is cleared so the stored value reflects only this search.
        PrefsHelper.INSTANCE.setString("search_history", null);
        SearchActivity activity = AppTestSupport.open("/study/SearchActivity", null);
        // The search field is found by its hint text rather than by id.
        EditText input = com.brivonex.login.ScreenCheck.fieldsByHint(activity.getWindow().getDecorView()).get("请输入资讯、直播或课程的关键词");
        assertNotNull("no field says it takes the search", input);
        input.setText("心衰");
        // IME_ACTION_SEARCH on the field acts as pressing the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idle();
        // The keyword is stored with a trailing comma: one search on an empty history leaves 心衰,.
        assertEquals("心衰,", PrefsHelper.INSTANCE.getString("search_history", ""));
        // The news tab may first load on its own as it is shown; the search then asks with the keyword.
        String path = "v1/api/medic/app/article/getPageByCondition";
        // Any matching request counts rather than the last one, since the tab may also send a load
        // without the keyword.
        AppTestSupport.waitFor(() -> backend.requests(path).stream().anyMatch(r -> "心衰".equals(r.param("keyword"))));
        assertTrue("the news tab did not search for the keyword",
                backend.requests(path).stream().anyMatch(r -> "心衰".equals(r.param("keyword"))));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewsItemShowsItsCommentsBetweenTheTitleBarAndTheCommentBar() throws Exception {
        replyNewsItem();
        ArticleDetailsActivity activity = openNewsItem();
        RecyclerView comments = activity.findViewById(R.id.rv_comment);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        View title = activity.getBaseRootDelegate().getTitleBar();
        View bar = activity.findViewById(R.id.ll_speak_tip);
        View first = comments.getLayoutManager().findViewByPosition(0);
        int window = activity.getWindow().getDecorView().getHeight();
        // The first comment must have height, start at or below the bottom of the title bar, and
        // start above the top of the comment bar.
        assertTrue("the first comment lies off the window", first.getHeight() > 0
                && yOf(first) >= yOf(title) + title.getHeight() && yOf(first) < yOf(bar));
        // The comment bar must have height and end inside the window height.
        assertTrue("the comment bar lies off the window", bar.getHeight() > 0 && yOf(bar) + bar.getHeight() <= window);
        // The praise icon lies at or below the top of the comment bar.
        assertTrue(yOf(activity.mBinding.ivPraise) >= yOf(bar));
    }

    @Test
    public void aNewsItemShowsWhatEachCommentStepDid() throws Exception {
        replyNewsItem();
        ArticleDetailsActivity activity = openNewsItem();
        SwipeRecyclerView comments = activity.findViewById(R.id.rv_comment);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // the last page says so, and only the doctor's own comment swipes to 删除
        TextView footer = activity.mBinding.smartRefresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        assertEquals("没有更多内容了~", footer.getText().toString());
        // Row 0 is c1 from userId doctor-1 and row 1 is c2 from doctor-3; only row 0 may be
        // swiped.
        assertTrue(comments.isSwipeItemMenuEnabled(0));
        assertFalse(comments.isSwipeItemMenuEnabled(1));

        // Tapping the collection icon sends operateUserFavorite, and the icon must end on the
        // commres_black_collection_big resource.
        activity.findViewById(R.id.iv_collection).performClick();
        AppTestSupport.waitFor(() -> backend.requests("v1/api/medic/app/user/operateUserFavorite").size() == 1);
        AppTestSupport.waitFor(() -> drawableOf(activity.findViewById(R.id.iv_collection)) == R.mipmap.commres_black_collection_big);
        assertEquals(R.mipmap.commres_black_collection_big, drawableOf(activity.findViewById(R.id.iv_collection)));

        // Comment c2 has no likes in the reply; one tap must show "1" and make the count visible.
        AppTestSupport.row(comments, 1).findViewById(R.id.iv_praise).performClick();
        TextView likes = AppTestSupport.row(comments, 1).findViewById(R.id.tv_praise_num);
        AppTestSupport.waitFor(() -> "1".contentEquals(likes.getText()) && likes.getVisibility() == View.VISIBLE);
        assertEquals("1", likes.getText().toString());

        // The reply is set before the send so the new comment request finds it.
        backend.reply("v1/api/medic/app/comment/addArticleComment", "{\"id\":\"c9\"}");
        activity.findViewById(R.id.tv_speak).performClick();
        AppTestSupport.idle();
        // The comment sheet is a DialogFragment found by its tag showCommentOrReplyDialog.
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showCommentOrReplyDialog")).requireView();
        // with nothing typed 发送 takes no tap
        assertFalse("发送 is enabled with nothing typed", sheet.findViewById(R.id.tv_send).isEnabled());
        ((EditText) sheet.findViewById(R.id.et_speak)).setText("很实用");
        assertTrue(sheet.findViewById(R.id.tv_send).isEnabled());
        sheet.findViewById(R.id.tv_send).performClick();
        // commentNum 2 from the detail reply must become 3 after the send.
        AppTestSupport.waitFor(() -> "3".contentEquals(activity.mBinding.tvCommentNum.getText()));
        assertEquals("3", activity.mBinding.tvCommentNum.getText().toString());
        // The loading dialog shown while sending must be closed once the send completes.
        assertFalse("the loading dialog stays open", ShadowDialog.getLatestDialog().isShowing());
        // The new comment is expected at row 0, ahead of the loaded ones.
        assertEquals("很实用", ((TextView) AppTestSupport.row(comments, 0).findViewById(R.id.tv_content)).getText().toString());

        // the new comment is swiped away: the count drops again
        ViewGroup menu = AppTestSupport.row(comments, 0).findViewById(R.id.swipe_right);
        // The first child of the swipe_right menu is the delete action; the count goes back from 3
        // to 2.
        menu.getChildAt(0).performClick();
        AppTestSupport.waitFor(() -> "2".contentEquals(activity.mBinding.tvCommentNum.getText()));
        assertEquals("2", activity.mBinding.tvCommentNum.getText().toString());

        // 查看全部回复 opens the sheet with the comment discussed on its first row
        backend.reply("v1/api/medic/app/comment/getDiscussionDetailsPage", "{\"nextPageNum\":-1,"
                + "\"mainComment\":{\"id\":\"c1\",\"content\":\"控制盐摄入很关键\",\"nickname\":\"赵医生\",\"userId\":\"doctor-1\"},"
                + "\"rows\":[{\"id\":\"r1\",\"content\":\"同意\",\"nickname\":\"钱医生\",\"userId\":\"doctor-2\"}]}");
        // After the delete, row 0 is c1 again, whose reply link opens the discussion sheet.
        AppTestSupport.row(comments, 0).findViewById(R.id.tv_all_reply).performClick();
        // The sheet is the latest dialog; its list holds the main comment on row 0 plus the one
        // reply, giving 2 rows.
        RecyclerView replies = ShadowDialog.getLatestDialog().findViewById(R.id.rv_discuss);
        AppTestSupport.waitFor(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("控制盐摄入很关键", ((TextView) AppTestSupport.row(replies, 0).findViewById(R.id.tv_reply)).getText().toString());
    }

    /**
     * Detail: liked with 3 likes, favorited, 2 comments. Comment page: c1 with one reply, then c2,
     * and nextPageNum -1.
     */
    private void replyNewsItem() {
        backend.reply("v1/api/medic/app/article/getArticleDetail", "{\"id\":\"a1\",\"title\":\"高血压管理\",\"state\":127,"
                + "\"articleUrl\":\"https://medhost.example/article/a1\",\"isLike\":true,\"likeNum\":3,\"isFavorites\":true,\"commentNum\":2}");
        backend.reply("v1/api/medic/app/comment/getArticleCommentPage", "{\"nextPageNum\":-1,\"rows\":["
                + "{\"id\":\"c1\",\"content\":\"控制盐摄入很关键\",\"nickname\":\"赵医生\",\"userId\":\"doctor-1\",\"createDate\":\"05-01\","
                + "\"replyNum\":1,\"replyList\":[{\"id\":\"r1\",\"content\":\"同意\",\"nickname\":\"钱医生\"}]},"
                + "{\"id\":\"c2\",\"content\":\"收藏了\",\"nickname\":\"孙医生\",\"userId\":\"doctor-3\",\"createDate\":\"05-02\"}]}");
    }

    /**
     * Returns the view's top edge in window coordinates, the second element getLocationInWindow
     * fills.
     */
    private static int yOf(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Returns the resource id Robolectric records for the drawable, so an icon can be compared
     * with an R.mipmap id.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Opens the news item the way the home menu's native://study/newsDetail link does. */
    private static ArticleDetailsActivity openNewsItem() {
        // The link is followed first, then the activity is built with
        // AppTestSupport.startedByApp(); waiting for the detail data and idling a second leave the
        // page loaded before it is returned.
        JumpUtil.Companion.get().jumpTo("native://study/newsDetail?newsId=a1&source=首页", null);
        ArticleDetailsActivity activity = Robolectric.buildActivity(ArticleDetailsActivity.class, AppTestSupport.startedByApp()).setup().get();
        AppTestSupport.waitFor(() -> activity.getMArticleDetailData() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }
}
