/*
 * Robolectric tests for the screen from which a doctor picks one of their articles to send into a
 * consult chat. Each test sets the backend's reply for the article list and opens the screen
 * through its router path with a CONSULT_ID. It then waits for the first fragment to show both
 * articles, types a keyword and taps search. The first test picks an article and reads the result
 * intent back through ConsultChatData. The other two recreate the activity, as after a rotation,
 * and check that the resumed tab loads the list again and still applies the search keyword.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.data.ConsultChatData;
import com.garlelin.consult.data.ParseArticleData;
import com.garlelin.consult.ui.consult.detail.article.ArticleFragment;
import com.garlelin.consult.ui.consult.detail.article.ArticleSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** 发送文章 from the chat: pick one of my articles; it goes back to the chat as an article link. */
@RunWith(RobolectricTestRunner.class)
public class ArticleSelectActivityTest {

    /**
     * The path under which the article list reply is set and the app's requests are read back.
     */
    static final String ARTICLES = "d/app/v1/consult/getDoctorArticles";

    /**
     * Set in every setUp from ConsultTestSupport.start; every test sets replies and reads the
     * recorded requests through it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    @Test
    public void aPickedArticleReturnsAsALinkTheChatReadsBack() {
        // Two articles of the same type, and only the second title holds the keyword searched for
        // below, so a working filter takes the list from 2 rows to 1.
        backend.reply(ARTICLES, "[{\"id\":\"a1\",\"name\":\"高血压的日常管理\",\"type\":\"80\"},"
                + "{\"id\":\"a2\",\"name\":\"糖尿病饮食\",\"type\":\"80\"}]");
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        // Opened through its router path with the consult id in the bundle; get() returns the
        // activity the controller built.
        ArticleSelectActivity activity = ConsultTestSupport.<ArticleSelectActivity>open("/consult/ArticleSelectActivity", bundle).get();
        // The fragment at index 0 is the tab whose requests carry contentType ALL, as the asserts
        // below check.
        ArticleFragment all = (ArticleFragment) activity.getMFragments().get(0);
        // The list loads asynchronously, so the test waits for both rows before it asserts
        // anything.
        ConsultTestSupport.waitFor(() -> all.getMShowArticles().size() == 2);

        assertEquals(2, all.getMShowArticles().size());
        // The first load asks for every content type and passes the consult id on as businessId.
        assertEquals("ALL", backend.lastRequest(ARTICLES).param("contentType"));
        assertEquals("consult-7", backend.lastRequest(ARTICLES).param("businessId"));

        // A search keeps the titles holding the keyword.
        activity.mBinding.etInput.setText("糖尿病");
        // The wait below relies on this same fragment instance showing the filtered list after the
        // search.
        activity.mBinding.tvSearch.performClick();
        ConsultTestSupport.waitFor(() -> all.getMShowArticles().size() == 1);
        assertEquals("a2", all.getMShowArticles().get(0).getId());

        // Selecting an article should set RESULT_OK and an intent carrying a layout type and the
        // content to send, then finish the screen.
        all.selectArticle(all.getMShowArticles().get(0));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(201, result.getIntExtra("LAYOUT_TYPE", 0));
        String content = result.getStringExtra("SEND_CONTENT");
        // isFinishing shows that finish() was called after the result was set.
        assertTrue(activity.isFinishing());

        // The chat shows it as an article card: the link holds the article's type and id.
        ConsultChatData message = new ConsultChatData(201, false, null, content);
        // The sent content is wrapped in a chat item with the same layout type, 201, and parsed
        // back, so what this screen sends is checked against what the chat reads.
        ParseArticleData parsed = message.getParseArticleUrl(content);
        assertNotNull(parsed);
        assertEquals("80", parsed.getArticleId());
        assertEquals("a2", parsed.getArticleType());
        // The title comes through the round trip unchanged, Chinese characters included.
        assertEquals("糖尿病饮食", parsed.getArticleTitle());
    }

    @Test
    public void aSearchedArticleListIsRecreatedWithItsTabAndConsult() {
        backend.reply(ARTICLES, "[{\"id\":\"a1\",\"name\":\"高血压的日常管理\",\"type\":\"80\"},"
                + "{\"id\":\"a2\",\"name\":\"糖尿病饮食\",\"type\":\"80\"}]");
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        org.robolectric.android.controller.ActivityController<ArticleSelectActivity> controller =
                ConsultTestSupport.open("/consult/ArticleSelectActivity", bundle);
        ArticleSelectActivity activity = controller.get();
        ArticleFragment all = (ArticleFragment) activity.getMFragments().get(0);
        ConsultTestSupport.waitFor(() -> all.getMShowArticles().size() == 2);
        activity.mBinding.etInput.setText("糖尿病");
        activity.mBinding.tvSearch.performClick();
        ConsultTestSupport.waitFor(() -> all.getMShowArticles().size() == 1);
        // The request count before recreation; after it the test expects exactly one more article
        // request.
        int asked = backend.requests(ARTICLES).size();

        // the system rebuilds the screen, as after a rotation, with its five tabs among its fragments
        controller.recreate();
        // controller.get() now returns the new instance, and the fragment references taken before
        // recreation are no longer the shown ones.
        ArticleSelectActivity recreated = controller.get();
        ConsultTestSupport.waitFor(() -> backend.requests(ARTICLES).size() > asked);
        ArticleFragment shown = null;
        // The recreated screen holds several fragments, so the shown tab is taken to be the
        // resumed ArticleFragment; if more than one is resumed, this loop keeps the last.
        for (androidx.fragment.app.Fragment f : recreated.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleFragment && f.isResumed()) shown = (ArticleFragment) f;
        }
        assertNotNull(shown);
        ArticleFragment tab = shown;
        // One row out of the two in the fresh reply means the keyword was restored and applied to
        // the new load.
        ConsultTestSupport.waitFor(() -> tab.getMShowArticles().size() == 1);
        assertEquals(asked + 1, backend.requests(ARTICLES).size());
        assertEquals("ALL", backend.lastRequest(ARTICLES).param("contentType"));
        assertEquals("consult-7", backend.lastRequest(ARTICLES).param("businessId"));
        assertEquals("a2", tab.getMShowArticles().get(0).getId());
    }

    /**
     * Checks that a keyword typed after one recreation, not the first keyword, is what the next
     * recreation restores.
     */
    @Test
    public void aSearchMadeAfterARecreationIsKeptByTheNextOne() {
        backend.reply(ARTICLES, "[{\"id\":\"a1\",\"name\":\"高血压的日常管理\",\"type\":\"80\"},"
                + "{\"id\":\"a2\",\"name\":\"糖尿病饮食\",\"type\":\"80\"}]");
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        org.robolectric.android.controller.ActivityController<ArticleSelectActivity> controller =
                ConsultTestSupport.open("/consult/ArticleSelectActivity", bundle);
        ArticleSelectActivity activity = controller.get();
        ArticleFragment all = (ArticleFragment) activity.getMFragments().get(0);
        ConsultTestSupport.waitFor(() -> all.getMShowArticles().size() == 2);
        activity.mBinding.etInput.setText("糖尿病");
        activity.mBinding.tvSearch.performClick();
        ConsultTestSupport.waitFor(() -> all.getMShowArticles().size() == 1);

        controller.recreate();
        ArticleSelectActivity second = controller.get();
        ArticleFragment tab = shownTab(second);
        ConsultTestSupport.waitFor(() -> tab.getMShowArticles().size() == 1);
        second.mBinding.etInput.setText("高血压");
        second.mBinding.tvSearch.performClick();
        // idle rather than waitFor, since the row count is 1 both before and after this search;
        // the row's id is checked once pending work has run.
        ConsultTestSupport.idle();
        // Only a1's title holds 高血压, so this shows that the new keyword, not the old one, now
        // filters the list.
        assertEquals("a1", tab.getMShowArticles().get(0).getId());

        // rebuilt again, the box still reads 高血压 and the list must follow it
        controller.recreate();
        ArticleSelectActivity third = controller.get();
        ArticleFragment again = shownTab(third);
        ConsultTestSupport.waitFor(() -> again.getMShowArticles().size() == 1);
        // The edit box text itself survives recreation, and the list has to match it rather than
        // the keyword from before the first recreation.
        assertEquals("高血压", third.mBinding.etInput.getText().toString());
        assertEquals(1, again.getMShowArticles().size());
        assertEquals("a1", again.getMShowArticles().get(0).getId());
    }

    /**
     * Returns the first resumed ArticleFragment, whereas the loop in the second test keeps the
     * last one, and throws an AssertionError with a message when no tab is resumed.
     */
    private static ArticleFragment shownTab(ArticleSelectActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleFragment && f.isResumed()) return (ArticleFragment) f;
        }
        throw new AssertionError("no article tab shown");
    }
}
