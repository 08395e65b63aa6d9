/*
 * Opens the article chooser through its route in single or multiple mode and checks what it asks
 * the backend for and what it returns as its result. Each type is an ArticleTab fragment whose
 * list loads on first showing, with the type sent as contentType. The helpers find the visible
 * tab's list, count its rows without headers and footers, tap rows by index and switch types
 * through the title's drop-down. Single mode finishes on the first tap with one article. Multiple
 * mode gathers picks across tabs and returns them on 确定, refusing more than ten distinct articles.
 */
package com.brivonex.doctor.ui.consult;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.doctor.R;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.core.doctor.article.ArticleTab;

/**
 * Old consult tools: choosing one of the doctor's own articles (选择文章) for the old
 * consult chat, which opens it by route for request 3; the tabs of article types load from the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseArticleTest {

    /**
     * One action serves every tab; the tabs differ only in the contentType parameter, which is why
     * asked() filters recorded requests by it.
     */
    private static final String ARTICLES = "getDoctorArticleList";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Of these fields the tests check only id and title.
     */
    private static JsonObject article(String id, String title) {
        JsonObject a = new JsonObject();
        a.addProperty("articleId", id);
        a.addProperty("title", title);
        a.addProperty("articleType", 2);
        a.addProperty("publishTime", "2026-12-01");
        return a;
    }

    /**
     * With hasMore false, one reply holds a tab's whole list.
     */
    private static JsonObject page(JsonObject... articles) {
        JsonObject d = new JsonObject();
        d.addProperty("hasMore", false);
        JsonArray list = new JsonArray();
        for (JsonObject a : articles) list.add(a);
        d.add("articleList", list);
        return d;
    }

    /**
     * Clears the started activities first, so startNext returns the chooser just routed to.
     */
    private static ChooseArticleActivity openChooser(boolean multiple) {
        forgetStartedActivities();
        ARouter.getInstance().build("/app/ChooseArticleActivity").withBoolean("key_multiple", multiple).navigation();
        return startNext("the article chooser");
    }

    /** The list of the tab showing now. */
    private static ListView shownList(ChooseArticleActivity activity) {
        // Fragments of earlier types stay in the manager and are only hidden. That lets the tests
        // compare list instances across switches, and it means exactly one visible ArticleTab is
        // expected.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleTab && !f.isHidden()) return f.requireView().findViewById(R.id.choose_article_list);
        }
        throw new AssertionError("no tab is showing");
    }

    private static int rows(ListView list) {
        // The adapter's count includes header and footer views. For example, two articles with one
        // footer view give 3 - 0 - 1 = 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static void tap(ListView list, int index) {
        // The index is offset by the header count, and the row's view is built fresh from the
        // adapter. The position also serves as the id argument.
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static boolean asked(BackendStandIn backend, String contentType) {
        // True if any recorded request asked for this type, not only the last one. This matters
        // when several tabs load at once.
        return backend.requests(ARTICLES).stream().anyMatch(r -> contentType.equals(r.param("contentType")));
    }

    /** Picks a type from the title's drop-down, as the doctor does. */
    private static void chooseType(ChooseArticleActivity activity, int rowId) {
        // Clicking the title opens the type drop-down as a PopupWindow, found as the latest popup
        // on the application's shadow. Choosing a row must close it.
        activity.titleLayout.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(rowId).performClick();
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void theChosenArticleGoesBackToTheChat() {
        BackendStandIn backend = logIn();
        backend.reply(ARTICLES, page(article("a-1", "牙周病的早期信号"), article("a-2", "种植牙护理")));
        ChooseArticleActivity activity = openChooser(false);
        ListView list = shownList(activity);
        waitFor(() -> rows(list) == 2, "the doctor's articles");
        // The first tab is the all-articles one, which asks for ALL. Single mode hides the confirm
        // text.
        assertEquals("ALL", backend.lastRequest(ARTICLES).param("contentType"));
        assertEquals("全部文章", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.rightText.getVisibility());

        // In single mode, tapping the second row finishes at once with that article as a
        // Serializable extra.
        tap(list, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArticleModel picked = (ArticleModel) shadowOf(activity).getResultIntent().getSerializableExtra("article_model_key");
        assertEquals("a-2", picked.getId());
        assertEquals("种植牙护理", picked.getTitle());
    }

    // ---- rules: the type tabs, several picks, the limit ----

    @Test
    public void eachTypeLoadsOnceAndAnArticlePickedInTwoTabsIsReturnedOnce() {
        BackendStandIn backend = logIn();
        backend.reply(ARTICLES, page(article("a-1", "牙周病的早期信号"), article("a-2", "种植牙护理")));
        ChooseArticleActivity activity = openChooser(true);
        ListView all = shownList(activity);
        waitFor(() -> rows(all) == 2, "all articles");
        assertEquals(View.VISIBLE, activity.rightText.getVisibility());
        tap(all, 0);
        tap(all, 1);
        // In multiple mode, picks do not finish the screen; it waits for 确定.
        assertFalse(activity.isFinishing());

        // Queued before the switch, because the diary tab asks as soon as it is first shown. Its
        // only article, a-2, is already picked in the all tab.
        backend.reply(ARTICLES, page(article("a-2", "种植牙护理")));
        chooseType(activity, R.id.article_is_send_diary);
        assertEquals("诊间日记", activity.titleText.getText().toString());
        ListView diary = shownList(activity);
        // Each type has its own list, so the diary tab shows a different ListView.
        assertNotSame(all, diary);
        waitFor(() -> rows(diary) == 1, "the diaries");
        assertEquals("DIARY", backend.lastRequest(ARTICLES).param("contentType"));
        tap(diary, 0);

        // Going back to the all tab reuses its fragment and list without a new request, so the
        // count taken here must not grow.
        int requests = backend.requests(ARTICLES).size();
        chooseType(activity, R.id.article_is_send_all);
        assertSame(all, shownList(activity));
        settle();
        assertEquals(requests, backend.requests(ARTICLES).size());

        activity.rightText.performClick(); // 确定
        assertTrue(activity.isFinishing());
        @SuppressWarnings("unchecked")
        List<ArticleModel> picked = (List<ArticleModel>) shadowOf(activity).getResultIntent().getSerializableExtra("article_list_model");
        // Two, not three: a-2, picked in both tabs, counts once.
        assertEquals(2, picked.size());
        assertEquals("a-2", picked.get(0).getId()); // the diary tab's pick first
        assertEquals("a-1", picked.get(1).getId());
    }

    @Test
    public void anArticleUntickedInItsTypeTabAfterTheLimitGoesBackFromTheAllTab() {
        BackendStandIn backend = logIn();
        // Ten articles, a-0 to a-9, all picked below, which reaches the limit exactly.
        JsonObject[] ten = new JsonObject[10];
        for (int i = 0; i < 10; i++) ten[i] = article("a-" + i, "文章" + i);
        backend.reply(ARTICLES, page(ten));
        ChooseArticleActivity activity = openChooser(true);
        ListView all = shownList(activity);
        waitFor(() -> rows(all) == 10, "all articles");
        for (int i = 0; i < 10; i++) tap(all, i);

        // The diary tab repeats a-0 and adds d-1. Ticking both raises the total to 11 distinct
        // articles, one over ten, so 确定 below is refused with a toast.
        backend.reply(ARTICLES, page(article("a-0", "文章0"), article("d-1", "诊间日记一")));
        chooseType(activity, R.id.article_is_send_diary);
        ListView diary = shownList(activity);
        waitFor(() -> rows(diary) == 2, "the diaries");
        tap(diary, 0);
        tap(diary, 1);
        activity.rightText.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("只能插入10篇文章", ShadowToast.getTextOfLatestToast());

        tap(diary, 0); // untick both diaries
        tap(diary, 1);
        activity.rightText.performClick();
        assertTrue(activity.isFinishing());
        @SuppressWarnings("unchecked")
        List<ArticleModel> picked = (List<ArticleModel>) shadowOf(activity).getResultIntent().getSerializableExtra("article_list_model");
        // Unticking a-0 in the diary tab does not drop it, because it is still picked in the all
        // tab. So ten come back, with a-0 first.
        assertEquals(10, picked.size());
        assertEquals("a-0", picked.get(0).getId());
    }

    @Test
    public void theOtherTypesAskForTheirOwnArticlesAndTenPicksAtMostGoBack() {
        BackendStandIn backend = logIn();
        // Eleven articles, one more than may be inserted.
        JsonObject[] eleven = new JsonObject[11];
        for (int i = 0; i < 11; i++) eleven[i] = article("a-" + i, "文章" + i);
        backend.reply(ARTICLES, page(eleven));
        ChooseArticleActivity activity = openChooser(true);
        // Switched before the all tab's list may have loaded. The one queued reply answers every
        // tab's request, since no other is queued.
        chooseType(activity, R.id.article_is_send_health);
        assertEquals("健康科普", activity.titleText.getText().toString());
        // the 全部文章 tab's request may still be on its way: each tab's request is found by its type
        waitFor(() -> asked(backend, "HEALTH_SCIENCE"), "the health tab");
        chooseType(activity, R.id.article_is_send_readme);
        waitFor(() -> asked(backend, "PATIENTS_README"), "the self-report tab");
        chooseType(activity, R.id.article_is_send_case);
        assertEquals("病例分析", activity.titleText.getText().toString());
        ListView cases = shownList(activity);
        // Only the case tab's rows are counted; the health and self-report tabs only had to send
        // their requests.
        waitFor(() -> rows(cases) == 11, "the case tab");
        assertTrue(asked(backend, "CASE_ANALYSIS"));

        // All eleven ticked, so the confirm below must be refused.
        for (int i = 0; i < 11; i++) tap(cases, i);
        activity.rightText.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("只能插入10篇文章", ShadowToast.getTextOfLatestToast());

        tap(cases, 10); // untick one
        activity.rightText.performClick();
        assertTrue(activity.isFinishing());
        // With the row at index 10 unticked, ten remain, and 确定 accepts them.
        assertEquals(10, ((List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("article_list_model")).size());
    }
}
