/*
 * Walks the group-article flow from the team list to the article page to the share page.
 * Robolectric only records each start, so every screen is started by hand from the Intent the
 * previous screen asked for, checking its request code (46 for the article, 32 for sharing). Each
 * test registers a reply per backend key before the screen that asks for it opens, then polls with
 * waitFor and checks both the views and the last logged request. Results go back by calling
 * onActivityResult directly, and the request counts before and after show which lists reload.
 */
package com.brivonex.doctor.ui.bloc;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import common.core.doctor.bloc.fragment.article.LatestArticleFragment;

/**
 * Group-doctor mutual promotion (团医互推), an article's page and its forward to Weibo.
 * The team list opens the article page (content, forward records), whose 转发 opens the share page;
 * the forward goes out as request 294 and the article page and the list refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class BlocArticleDetailShareTest {

    /**
     * Keys for backend.reply and the request log: bare action names, except the binding key, which
     * is a path.
     */
    private static final String LIST = "getBlocArticleList";
    private static final String FORWARDS = "getBlocForwardList";
    private static final String DETAIL = "getBlocArticleDetail";
    private static final String SHARE_INFO = "getBlocShareInfo";
    private static final String FORWARD = "doCommonwealAction";
    private static final String BINDING_INFO = "d/app/v1/third/doctorThirdUserInfo";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * A single-article page for b-1, not yet forwarded by the doctor, which is the row every test
     * opens.
     */
    private static JsonObject listPage() {
        JsonObject a = new JsonObject();
        a.addProperty("blocArticleId", "b-1");
        a.addProperty("blocArticleTitle", "牙周病的早期信号");
        a.addProperty("personName", "李医生");
        a.addProperty("personHospital", "协和口腔");
        a.addProperty("blocArticleTime", "2026-12-01");
        a.addProperty("forwardNumber", "2");
        a.addProperty("articleType", 1);
        a.addProperty("isForward", false);
        JsonArray list = new JsonArray();
        list.add(a);
        JsonObject d = new JsonObject();
        d.addProperty("hasMore", false);
        d.add("articleList", list);
        return d;
    }

    /**
     * count becomes the forward number at the bottom of the article page, forwarded set to true
     * hides its forward bar, and each name becomes one record; forwards(2, false, "a", "b") gives
     * two records and "2".
     */
    private static JsonObject forwards(int count, boolean forwarded, String... names) {
        JsonArray list = new JsonArray();
        for (String n : names) {
            JsonObject f = new JsonObject();
            f.addProperty("personName", n);
            f.addProperty("sendContent", "值得一读");
            f.addProperty("sendTime", "12-02 10:00");
            list.add(f);
        }
        JsonObject d = new JsonObject();
        d.addProperty("hasMore", false);
        d.addProperty("forwardCount", count);
        d.addProperty("forwarded", forwarded);
        d.add("forwardList", list);
        return d;
    }

    /**
     * The article body; a null reply to this key instead closes the article page, as the third
     * test shows.
     */
    private static JsonObject detail(String content) {
        JsonObject d = new JsonObject();
        d.addProperty("blocArticleId", "b-1");
        d.addProperty("blocArticleContent", content);
        return d;
    }

    /**
     * The shareType sent back is the other kind: shareInfo(2) shows the Weibo card (type_one) and
     * the forward posts shareType "1", while shareInfo(1) shows the text card (type_two) and posts
     * "2".
     */
    private static JsonObject shareInfo(int shareType) {
        JsonObject d = new JsonObject();
        d.addProperty("shareType", shareType);
        d.addProperty("title", "牙周病的早期信号");
        d.addProperty("content", "早发现早治疗");
        d.addProperty("doctorName", "李医生");
        d.addProperty("weiboText", "牙龈出血别忽视");
        d.addProperty("editText", "推荐给大家");
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asks the login service to fetch the binding again and waits until it reports Weibo bound;
     * the nickname then appears on the share page.
     */
    private static void bindWeibo(BackendStandIn backend) {
        JsonObject binding = new JsonObject();
        binding.addProperty("hasBindPhone", true);
        binding.addProperty("hasBindWeiBo", true);
        binding.addProperty("weiboNickName", "张医生的微博");
        backend.reply(BINDING_INFO, binding);
        loginService().getUserBindingInfo(null);
        waitFor(() -> loginService().isBindWeiBo(), "the Weibo binding");
    }

    /** The team list, with its latest-articles tab loaded. */
    private static BlocArticleListActivity openTeamList(BackendStandIn backend) {
        // Registered before opening, since the latest tab asks for its page as soon as it is
        // created.
        backend.reply(LIST, listPage());
        BlocArticleListActivity list = open("/app/BlocArticleListActivity");
        ListView latest = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestArticleFragment) latest = f.requireView().findViewById(R.id.bloc_article_list);
        }
        // Copied into an effectively final local so the waitFor lambda can read it.
        ListView rows = latest;
        waitFor(() -> rows.getAdapter().getCount() == 1, "the latest articles");
        return list;
    }

    /** Taps the list's first article: the article page opens for result 46. */
    private static BlocArticleDetailActivity openArticle(BlocArticleListActivity list) {
        ListView rows = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestArticleFragment) rows = f.requireView().findViewById(R.id.bloc_article_list);
        }
        // Clicks position 0 with a freshly built row view, which is enough for the list's item
        // listener.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // The tap only records the start, so the intent is taken from the list and started here.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(46, started.requestCode);
        return (BlocArticleDetailActivity) start(started.intent);
    }

    private static BlocArticleShareActivity openShare(BlocArticleDetailActivity detail) {
        detail.findViewById(R.id.tv_forward).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(32, started.requestCode);
        paceFrames(); // the share page sets its cover's height in every layout pass
        return (BlocArticleShareActivity) start(started.intent);
    }

    @Test
    public void anArticleOpenedFromTheTeamListIsForwardedToWeiboAndThePagesRefresh() {
        // Weibo is bound first so that the share page can show the nickname and let the forward go
        // out.
        BackendStandIn backend = logIn();
        bindWeibo(backend);
        backend.reply(FORWARDS, forwards(2, false, "王医生", "赵医生"));
        backend.reply(DETAIL, detail("<p>牙龈出血是牙周病的早期信号。</p>"));
        BlocArticleListActivity list = openTeamList(backend);

        BlocArticleDetailActivity detail = openArticle(list);
        assertEquals("牙周病的早期信号", text(detail, R.id.tv_article_title));
        assertEquals("李医生", text(detail, R.id.tv_article_name));
        // Once DETAIL has been asked for, FORWARDS has already gone out carrying the article id.
        waitFor(() -> backend.lastRequest(DETAIL) != null, "the article content");
        assertEquals("b-1", backend.lastRequest(FORWARDS).param("blocArticleId"));
        ListView records = detail.findViewById(R.id.mRefreshListView);
        // The article content sits in header rows of this list, so two records means a count of at
        // least 2 plus the headers.
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() >= 2 + records.getHeaderViewsCount(), "the forward records");
        assertEquals("2", text(detail, R.id.tv_forward_number_bottom));
        // The forward bar shows because the forward list reported forwarded false.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_buttom).getVisibility());
        WebView web = detail.findViewById(R.id.mWebView);
        // The HTML body is loaded with loadDataWithBaseURL, so the check reads the data of the
        // shadow's last such call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, "the content in the page");
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("牙龈出血是牙周病的早期信号"));

        backend.reply(SHARE_INFO, shareInfo(2));
        BlocArticleShareActivity share = openShare(detail);
        LimitEditorView editor = share.findViewById(R.id.mLimitLayout);
        waitFor(() -> "推荐给大家".equals(editor.getEditText()), "the forward card");
        // The forwarded text is built as "@", the doctorName, a full-width colon and the
        // weiboText.
        assertEquals("@李医生：牙龈出血别忽视", text(share, R.id.tv_forward_centent));
        assertEquals("张医生的微博", text(share, R.id.weibo_name));
        assertEquals(View.VISIBLE, share.findViewById(R.id.type_one).getVisibility());
        editor.setEditText("一起关注牙周健康");
        share.rightTextView.performClick(); // 发布

        waitFor(share::isFinishing, "the forward");
        // The forward goes out with aid 294, the edited text, the article id and shareType "1",
        // the opposite of the 2 received.
        BackendStandIn.Request sent = backend.lastRequest(FORWARD);
        assertEquals("294", sent.param("aid"));
        assertEquals("一起关注牙周健康", sent.param("content"));
        assertEquals("b-1", sent.param("blocArticleId"));
        assertEquals("1", sent.param("shareType"));
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());

        // Feeding result 32 straight into the article page hides the forward bar at once and makes
        // exactly one more forward-list request.
        backend.reply(FORWARDS, forwards(3, true, "张医生", "王医生", "赵医生"));
        int before = backend.requests(FORWARDS).size();
        detail.onActivityResult(32, Activity.RESULT_OK, null);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_buttom).getVisibility());
        waitFor(() -> backend.requests(FORWARDS).size() == before + 1, "the forward records to reload");

        // Back after a forward finishes the page with isFlog true, and passing that to the list
        // under 46 reloads at least two lists.
        int lists = backend.requests(LIST).size();
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        Intent back = shadowOf(detail).getResultIntent();
        assertTrue(back.getBooleanExtra("isFlog", false));
        list.onActivityResult(46, shadowOf(detail).getResultCode(), back);
        waitFor(() -> backend.requests(LIST).size() >= lists + 2, "the lists to reload");
    }

    // ---- rules of the article page ----

    @Test
    public void aCaseArticlesQuestionsShowCoveredUntilTheOriginalIsAskedFor() {
        // The questions come with plain and "Mosaic" versions of title, content and answer, and
        // the page shows the masked ones first.
        BackendStandIn backend = logIn();
        backend.reply(FORWARDS, forwards(2, false, "王医生", "赵医生"));
        JsonObject question = new JsonObject();
        question.addProperty("questionId", "q-1");
        question.addProperty("questionTitle", "张三，45岁，牙龈出血");
        question.addProperty("questionTitleMosaic", "**，45岁，牙龈出血");
        question.addProperty("questionContent", "住在朝阳区幸福路8号，刷牙出血一周");
        question.addProperty("questionContentMosaic", "住在******，刷牙出血一周");
        question.addProperty("answer", "张三你好，建议洁牙");
        question.addProperty("answerMosaic", "**你好，建议洁牙");
        JsonArray questions = new JsonArray();
        questions.add(question);
        JsonObject content = detail("<p>牙周病病例</p>");
        content.add("questionList", questions);
        backend.reply(DETAIL, content);
        BlocArticleDetailActivity detail = openArticle(openTeamList(backend));
        ListView records = detail.findViewById(R.id.mRefreshListView);
        waitFor(() -> records.getAdapter() != null && records.getHeaderViewsCount() > 0, "the article page");
        ListView found = null;
        // The case-question list lives in one of the header rows, so each header is built until
        // one holds mLvHistory.
        for (int i = 0; i < records.getHeaderViewsCount() && found == null; i++) {
            found = records.getAdapter().getView(i, null, records).findViewById(R.id.mLvHistory);
        }
        ListView caseList = found;
        waitFor(() -> caseList.getAdapter() != null && caseList.getAdapter().getCount() == 1, "the case questions");

        View row = caseList.getAdapter().getView(0, null, caseList);
        assertEquals("**，45岁，牙龈出血", ((TextView) row.findViewById(R.id.case_question_title)).getText().toString());
        assertEquals("住在******，刷牙出血一周", ((TextView) row.findViewById(R.id.case_question_content)).getText().toString());
        assertEquals("**你好，建议洁牙", ((TextView) row.findViewById(R.id.case_question_answer)).getText().toString());

        // The tap changes that question's entry in the adapter, so a freshly built row shows the
        // plain title and no longer offers the button.
        row.findViewById(R.id.case_question_original).performClick();
        row = caseList.getAdapter().getView(0, null, caseList);
        assertEquals("张三，45岁，牙龈出血", ((TextView) row.findViewById(R.id.case_question_title)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.case_question_original).getVisibility());
    }

    @Test
    public void anArticleTheDoctorForwardedAlreadyOffersNoForwardAndAGoneArticleReturnsToTheListUnchanged() {
        BackendStandIn backend = logIn();
        backend.reply(FORWARDS, forwards(1, true, "张医生"));
        // A null article body makes the page close on its own right after opening.
        backend.reply(DETAIL, null);
        BlocArticleListActivity list = openTeamList(backend);
        BlocArticleDetailActivity detail = openArticle(list);

        // It still finishes with RESULT_OK, but isFlog is false, which the default of true in the
        // check proves was actually set, so the list would not reload.
        waitFor(detail::isFinishing, "the article page to close");
        assertEquals(View.GONE, detail.findViewById(R.id.rl_buttom).getVisibility());
        assertEquals("1", text(detail, R.id.tv_forward_number_bottom));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("isFlog", true));
    }

    // ---- rules of the share page ----

    private static BlocArticleShareActivity openShareFromTheList(BackendStandIn backend) {
        // The forward button on a list row opens the share page directly under 32, skipping the
        // article page.
        BlocArticleListActivity list = openTeamList(backend);
        ListView rows = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof LatestArticleFragment) rows = f.requireView().findViewById(R.id.bloc_article_list);
        }
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.bloc_item_forward).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(32, started.requestCode);
        paceFrames(); // the share page sets its cover's height in every layout pass
        return (BlocArticleShareActivity) start(started.intent);
    }

    @Test
    public void withoutWeiboNothingIsSentAndTheTextCardIsPostedAsTheOtherKind() {
        // Without bindWeibo the page shows its bind button and refuses to publish.
        BackendStandIn backend = logIn();
        backend.reply(SHARE_INFO, shareInfo(1));
        BlocArticleShareActivity share = openShareFromTheList(backend);
        waitFor(() -> "早发现早治疗".equals(text(share, R.id.tv_content)), "the text card");
        assertEquals(View.VISIBLE, share.findViewById(R.id.type_two).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.type_one).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        assertTrue(share.rightTextView.isEnabled());
        LimitEditorView editor = share.findViewById(R.id.mLimitLayout);
        // Publishing is enabled only while the editor holds text.
        editor.clearEditText();
        assertFalse(share.rightTextView.isEnabled());
        editor.setEditText("推荐");
        assertTrue(share.rightTextView.isEnabled());

        share.rightTextView.performClick();
        settle();
        assertNull(backend.lastRequest(FORWARD));
        assertEquals("请先绑定微博", ShadowToast.getTextOfLatestToast());

        // After binding, pausing and resuming makes the page check the binding again, which hides
        // the bind button and lets the forward go out.
        bindWeibo(backend);
        controllerOf(share).pause().resume();
        assertEquals(View.GONE, share.findViewById(R.id.mBtnWeiBoDo).getVisibility());
        share.rightTextView.performClick();
        waitFor(share::isFinishing, "the forward");
        assertEquals("2", backend.lastRequest(FORWARD).param("shareType"));
    }

    @Test
    public void aDeletedWeiboPostShowsThePlaceholderOnLoadAndEndsTheScreenOnForward() {
        BackendStandIn backend = logIn();
        bindWeibo(backend);
        // Error 1073 while loading shows the placeholder in place of the forwarded text and keeps
        // the page open.
        backend.replyError(SHARE_INFO, 1073, "微博已删除");
        BlocArticleShareActivity gone = openShareFromTheList(backend);
        waitFor(() -> gone.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE, "the placeholder");
        assertEquals(View.GONE, gone.findViewById(R.id.tv_forward_centent).getVisibility());
        assertFalse(gone.isFinishing());

        backend.reply(SHARE_INFO, shareInfo(2));
        // The same code on the forward shows a dialog, and the page finishes only after it is
        // dismissed, without RESULT_OK.
        backend.replyError(FORWARD, 1073, "微博不存在");
        BlocArticleShareActivity share = openShareFromTheList(backend);
        LimitEditorView editor = share.findViewById(R.id.mLimitLayout);
        waitFor(() -> "推荐给大家".equals(editor.getEditText()), "the forward card");
        share.rightTextView.performClick();
        waitFor(() -> backend.lastRequest(FORWARD) != null, "the forward");
        waitFor(() -> latestDialogShows("知道了"), "the dialog");
        assertFalse(share.isFinishing());
        clickInLatestDialog("知道了");
        assertTrue(share.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }
}
