/*
 * Checks that the editor's insert-article button opens a chooser listing the doctor's available
 * articles, and that its search sends a trimmed keyword. It also checks that the chosen articles
 * come back to the editor as links after the text already written. The server answers with one
 * page of two rows, and the chooser's request must ask for state AVAILABLE and page 1. Selection
 * toggles per row, and the complete button follows it: on with one pick, off again when that pick
 * is removed.
 */
package com.brivonex.richedit.ui.article;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.article_export.data.ArticleDetailData;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.richedit.R;
import com.brivonex.richedit.ui.RichEditActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.wordpress.aztec.AztecText;

/** Insert links to my published articles from the editor's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class InsertArticleTest {
    static final String LIST = "d/app/v1/article/getArticles";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds one row of the list reply; its state is always AVAILABLE, matching what the chooser
     * asks for.
     */
    static JsonObject article(String id, String title, String type) {
        JsonObject a = new JsonObject();
        a.addProperty("articleId", id);
        a.addProperty("title", title);
        a.addProperty("state", "AVAILABLE");
        a.addProperty("type", type);
        return a;
    }

    /**
     * Returns the view of one list row. The list is scrolled, then measured and laid out by hand
     * at exactly 1080 by 1920 pixels, and idled before the holder is looked up. A position that
     * still has no holder fails the test at once with its number.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    @Test
    public void chosenArticlesComeBackToTheEditorAsLinks() {
        BackendStandIn backend = logIn();
        JsonObject page = new JsonObject();
        JsonArray rows = new JsonArray();
        rows.add(article("a-1", "门诊日记一则", "DIARY"));
        rows.add(article("a-2", "夜磨牙怎么办", "POPULAR_SCIENCE"));
        page.add("rows", rows);
        page.addProperty("total", 2);
        backend.reply(LIST, page);

        ArticleDetailData draft = new ArticleDetailData();
        draft.setType("DIARY");
        Bundle bundle = new Bundle();
        bundle.putSerializable("article_model_key", draft);
        forgetStartedActivities();
        ARouter.getInstance().build("/richedit/RichEditActivity").withBundle("router_bundle", bundle).navigation();
        RichEditActivity editor = startNext("the rich-text editor");
        AztecText text = editor.findViewById(R.id.at_aztec_text);
        text.append("相关阅读：");

        forgetStartedActivities();
        editor.findViewById(R.id.iv_insert_article).performClick();
        InsertArticleActivity chooser = startNext("the article chooser");
        RecyclerView list = chooser.findViewById(R.id.rv_article);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, "my published articles");
        JsonObject sent = backend.lastRequest(LIST).json.getAsJsonObject();
        assertEquals("AVAILABLE", sent.get("state").getAsString());
        assertEquals(1, sent.get("pageNum").getAsInt());
        EditText search = com.brivonex.login.ScreenCheck.fieldsByHint(chooser.getWindow().getDecorView()).get("请输入文章标题");
        assertNotNull("no field says it takes the search", search);
        search.setText(" 磨牙 ");
        chooser.findViewById(R.id.tv_search).performClick();
        // Search runs on the server: the test waits until the latest list request carries the
        // keyword with the typed spaces trimmed. String.valueOf keeps the JSON element's quotes,
        // hence the quoted comparison.
        waitFor(() -> "\"磨牙\"".equals(String.valueOf(backend.lastRequest(LIST).json.getAsJsonObject().get("keyword"))), "the search");

        View complete = chooser.findViewById(R.id.tv_complete);
        // Row 1 is tapped twice to select and then deselect it; the final picks are rows 0 and 1,
        // in that order.
        row(list, 1).performClick();
        assertTrue(complete.isEnabled());
        row(list, 1).performClick();
        assertFalse(complete.isEnabled());
        row(list, 0).performClick();
        row(list, 1).performClick();
        complete.performClick();
        idle();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        // The chooser's result is passed to the editor by hand, and idle lets the editor insert
        // the links.
        shadowOf(editor).receiveResult(chooser.getIntent(), Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        idle();
        String html = text.toHtml(false);
        // The number at the end of each link follows the row's type in the reply: 2 for the DIARY
        // row, 1 for the POPULAR_SCIENCE row.
        assertTrue(html, html.contains("<a href=\"/article/psp/a-1/2\">门诊日记一则</a>"));
        assertTrue(html, html.contains("<a href=\"/article/psp/a-2/1\">夜磨牙怎么办</a>"));
        assertTrue(html, html.indexOf("相关阅读：") < html.indexOf("门诊日记一则"));
    }
}
