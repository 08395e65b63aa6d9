/*
 * Robolectric tests for the article screen. Each test logs in, queues JSON replies on the
 * BackendStandIn for the count and list endpoints, opens ArticleActivity by its route and waits
 * for the views to fill. The article and page helpers build the rows and the paged body that the
 * list endpoint returns. The tests then check both what is drawn and what request bodies the
 * screen sent, and LoginTestSupport.tearDown is called after every test.
 */
package com.brivonex.article.ui.list;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.article.R;
import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My article statistics and the tabbed, searchable article list. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {
    /**
     * Endpoint paths used as keys both for queued replies and for recorded requests;
     * ArticleManageTest reuses them together with the helpers below.
     */
    static final String COUNT = "d/app/v1/article/newHomePageCount";
    static final String LIST = "d/app/v1/article/getArticles";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds one list row with type fixed to DIARY and readCount to 12, so a test that needs
     * another type overwrites the property afterwards, as the icon test does with LEARNING.
     */
    static JsonObject article(String id, String title, String state) {
        JsonObject a = new JsonObject();
        a.addProperty("articleId", id);
        a.addProperty("title", title);
        a.addProperty("state", state);
        a.addProperty("type", "DIARY");
        a.addProperty("readCount", 12);
        return a;
    }

    /**
     * Wraps rows in the paged shape with a rows array and total set to the row count; calling
     * page() with no arguments gives an empty page with total 0.
     */
    static JsonObject page(JsonObject... rows) {
        JsonObject page = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        page.add("rows", list);
        page.addProperty("total", rows.length);
        return page;
    }

    /** The first view beside a figure: its name. */
    static TextView nameOf(View figure) {
        // Assumes the figure and its label share a parent and the label is child 0; if a layout
        // change reorders them, the cast or the text check fails.
        return (TextView) ((android.view.ViewGroup) figure.getParent()).getChildAt(0);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statisticsAndTheFirstTabAreShownAndTheSearchFiltersTheList() {
        BackendStandIn backend = logIn();
        JsonObject count = new JsonObject();
        count.addProperty("totalPublished", 12);
        count.addProperty("totalComment", 5);
        count.addProperty("totalRead", 340);
        backend.reply(COUNT, count);
        backend.reply(LIST, page(article("a-1", "门诊日记一则", "AVAILABLE"), article("a-2", "草稿：复诊记录", "DRAFT")));

        ArticleActivity screen = open("/article_new/ArticleActivity");
        TextView published = screen.findViewById(R.id.tv_article);
        // The count reply lands asynchronously, so the test polls until the published figure reads
        // 12 and only then reads the comment and read figures.
        waitFor(() -> "12".contentEquals(published.getText()), "the article statistics");
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("340", ((TextView) screen.findViewById(R.id.tv_read)).getText().toString());
        // each figure named beside it
        com.garlelin.consult.ConsultTestSupport.assertSeen(nameOf(published), "已发布文章：");
        com.garlelin.consult.ConsultTestSupport.assertSeen(nameOf(screen.findViewById(R.id.tv_comment)), "评论数：");
        com.garlelin.consult.ConsultTestSupport.assertSeen(nameOf(screen.findViewById(R.id.tv_read)), "阅读数：");
        // The count request must carry an articleTypeList whose first entry is POPULAR_SCIENCE.
        assertEquals("POPULAR_SCIENCE", backend.lastRequest(COUNT).json.getAsJsonObject()
                .getAsJsonArray("articleTypeList").get(0).getAsString());

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the article list");

        // Queued before the search so that the reload after the tap gets a one-row page, and the
        // expected item count drops from 2 to 1.
        backend.reply(LIST, page(article("a-1", "门诊日记一则", "AVAILABLE")));
        // The search field is looked up by its hint text rather than by id, so changing the hint
        // fails this test.
        EditText search = ScreenCheck.fieldsByHint(screen.getWindow().getDecorView()).get("请输入文章关键词");
        assertNotNull("no field says it takes the search", search);
        search.setText(" 日记 ");
        ScreenCheck.tap(screen.findViewById(R.id.tv_search));
        waitFor(() -> list.getAdapter().getItemCount() == 1, "the filtered list");
        JsonObject sent = backend.lastRequest(LIST).json.getAsJsonObject();
        // The padded input " 日记 " must reach the backend trimmed, and a search restarts paging at
        // pageNum 1.
        assertEquals("日记", sent.get("keyword").getAsString());
        assertEquals(1, sent.get("pageNum").getAsInt());
    }

    @Test
    public void aRowReusedAfterALearningArticleGetsTheUsualIconSize() {
        BackendStandIn backend = logIn();
        JsonObject learning = article("a-1", "学习笔记", "AVAILABLE");
        learning.addProperty("type", "LEARNING");
        backend.reply(LIST, page(learning, article("a-2", "门诊日记一则", "AVAILABLE")));
        ArticleActivity screen = open("/article_new/ArticleActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "the article list");

        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is created and then bound twice by hand to mimic recycling: first the LEARNING
        // row at position 0, then the DIARY row at position 1 on the same views.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        View icon = row.itemView.findViewById(R.id.iv_icon);
        float density = screen.getResources().getDisplayMetrics().density;
        // Math.round(dp * density) converts dp to pixels the way the layout does; the LEARNING row
        // widens the icon to 87dp.
        assertEquals(Math.round(87 * density), icon.getLayoutParams().width);
        adapter.bindViewHolder(row, 1);
        // After the ordinary row is rebound, width and height must both be back at 48dp, so the
        // adapter has to reset the size a LEARNING row changed.
        assertEquals(Math.round(48 * density), icon.getLayoutParams().width);
        assertEquals(Math.round(48 * density), icon.getLayoutParams().height);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListScrollsToItsLastArticleWhichOpens() {
        BackendStandIn backend = logIn();
        // Eight rows, so position 7 is the last one the test scrolls to and taps.
        JsonObject[] rows = new JsonObject[8];
        for (int i = 0; i < rows.length; i++) rows[i] = article("a-" + i, "门诊日记" + i, "AVAILABLE");
        backend.reply(LIST, page(rows));
        ArticleActivity screen = open("/article_new/ArticleActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8, "the article list");

        list.scrollToPosition(7);
        waitFor(() -> list.getLayoutManager().findViewByPosition(7) != null, "the last article");
        View last = list.getLayoutManager().findViewByPosition(7);
        ScreenCheck.assertOnWindow(last, "the last article");
        // Earlier launches are cleared so that startedByApp returns the activity started by this
        // tap.
        forgetStartedActivities();
        ScreenCheck.tap(last);
        Intent detail = AppTestSupport.startedByApp();
        assertNotNull("the article did not open", detail);
        // The detail screen receives the tapped row's id, a-7, under article_id in the
        // router_bundle extra.
        assertEquals("a-7", detail.getBundleExtra("router_bundle").getString("article_id"));
    }
}
