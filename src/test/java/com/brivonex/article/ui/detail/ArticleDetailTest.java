/*
 * Robolectric tests of the article detail screen. Each test logs in, scripts the backend's JSON
 * answer for each request path, opens the screen and waits on a view or the backend's request log
 * before asserting. They cover the detail and analysis figures, a total row without a count, a
 * comment's replies, deleting a freshly posted reply, and the share-tip request after a refresh.
 */
package com.brivonex.article.ui.detail;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.article.R;
import com.brivonex.article.data.ArticleCommentDataItem;
import com.brivonex.article.ui.detail.comment.DiscussDetailDialog;
import com.brivonex.article.ui.detail.comment.DiscussDetailReplyDialog;
import com.brivonex.host.BackendStandIn;
import com.brivonex.article.ui.list.ArticleActivity;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Read an article with its analysis (reads and traffic sources). */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    /**
     * Request paths shared by several tests. Answers are registered on them before the screen
     * opens, and lastRequest or requests read back what the screen sent.
     */
    static final String DETAIL = "d/app/v1/article/detail";
    static final String ANALYSIS = "d/app/v1/article/dataAnlay";
    static final String TIPS = "d/app/v1/configure/getDoctorConfigureTips";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * The article id travels in a nested bundle under router_bundle, not as a plain intent extra.
     * start() comes from LoginTestSupport, and its result is cast to the detail activity.
     */
    static ArticleDetailActivity openDetail(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("article_id", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class);
        intent.putExtra("router_bundle", bundle);
        return (ArticleDetailActivity) start(intent);
    }

    static JsonObject source(String name, int pv) {
        JsonObject s = new JsonObject();
        s.addProperty("comtyName", name);
        s.addProperty("virtualPv", pv);
        return s;
    }

    @Test
    public void theArticleIsShownWithItsReadsAndTrafficSources() {
        BackendStandIn backend = logIn();
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-1");
        detail.addProperty("title", "夜磨牙怎么办");
        detail.addProperty("type", "POPULAR_SCIENCE");
        detail.addProperty("state", "AVAILABLE");
        detail.addProperty("content", "<p>夜磨牙多与精神紧张有关</p>");
        detail.addProperty("readCount", "256");
        detail.addProperty("publishTime", "2026-12-01 09:30");
        backend.reply(DETAIL, detail);
        JsonObject analysis = new JsonObject();
        analysis.addProperty("shareCardType", "AIWEN_SCIENCE");
        JsonArray reads = new JsonArray();
        // tv_read_total is expected to show 256, the 合计 row's count, not 436, the sum of both
        // rows, so the total comes from that row alone.
        reads.add(source("微博", 180));
        reads.add(source("合计", 256));
        analysis.add("sourceOfReadingList", reads);
        // sourceFromList has one entry here, and tv_article_activity is expected to read 1.
        JsonArray from = new JsonArray();
        JsonObject channel = new JsonObject();
        channel.addProperty("id", "s-1");
        channel.addProperty("describe", "微博转发");
        from.add(channel);
        analysis.add("sourceFromList", from);
        backend.reply(ANALYSIS, analysis);

        ArticleDetailActivity screen = openDetail("a-1");
        TextView name = screen.findViewById(R.id.tv_article_name);
        // The detail arrives asynchronously, so the test waits for the title. tv_number and
        // tv_article_time are then read without waiting, since they come from the same reply.
        waitFor(() -> "夜磨牙怎么办".contentEquals(name.getText()), "the article title");
        assertEquals("256", ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("发布于2026-12-01 09:30", ((TextView) screen.findViewById(R.id.tv_article_time)).getText().toString());
        assertEquals("a-1", backend.lastRequest(DETAIL).param("articleId"));

        TextView total = screen.findViewById(R.id.tv_read_total);
        // The analysis is a separate request that may land after the detail, so the read total
        // gets its own wait before the type label and activity count are checked.
        waitFor(() -> "256".contentEquals(total.getText()), "the read total");
        assertEquals("爱问科普", ((TextView) screen.findViewById(R.id.tv_article_type)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_article_activity)).getText().toString());
    }

    @Test
    public void aTotalRowWithoutAReadCountShowsNoReads() {
        BackendStandIn backend = logIn();
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-1");
        detail.addProperty("title", "夜磨牙怎么办");
        detail.addProperty("type", "POPULAR_SCIENCE");
        detail.addProperty("state", "AVAILABLE");
        backend.reply(DETAIL, detail);
        JsonObject analysis = new JsonObject();
        analysis.addProperty("shareCardType", "AIWEN_SCIENCE");
        JsonArray reads = new JsonArray();
        JsonObject total = new JsonObject();
        total.addProperty("comtyName", "合计");
        reads.add(total);
        analysis.add("sourceOfReadingList", reads);
        backend.reply(ANALYSIS, analysis);

        ArticleDetailActivity screen = openDetail("a-1");
        TextView type = screen.findViewById(R.id.tv_article_type);
        waitFor(() -> "爱问科普".contentEquals(type.getText()), "the analysis");
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_read_total)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aCommentWithRepliesShowsThemWhenOpenedFromMyArticles() {
        BackendStandIn backend = logIn();
        JsonObject row = new JsonObject();
        row.addProperty("articleId", "a-1");
        row.addProperty("title", "夜磨牙怎么办");
        row.addProperty("state", "AVAILABLE");
        row.addProperty("type", "DIARY");
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject page = new JsonObject();
        page.add("rows", rows);
        backend.reply("d/app/v1/article/getArticles", page);
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-1");
        detail.addProperty("title", "夜磨牙怎么办");
        detail.addProperty("state", "AVAILABLE");
        backend.reply(DETAIL, detail);
        JsonObject reply = new JsonObject();
        reply.addProperty("nickName", "王医生");
        reply.addProperty("content", "同意");
        JsonArray replies = new JsonArray();
        replies.add(reply);
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", "c-1");
        comment.addProperty("nickName", "钱医生");
        comment.addProperty("content", "写得好");
        // replyNum 1 comes with a one-entry replyList. The detail screen is expected to show that
        // reply as nickname, a full-width colon, then content.
        comment.addProperty("replyNum", 1);
        comment.add("replyList", replies);
        JsonArray comments = new JsonArray();
        comments.add(comment);
        JsonObject commentPage = new JsonObject();
        commentPage.add("rows", comments);
        backend.reply("d/app/v1/comment/listArticleCommentPage", commentPage);

        // Enters through the article list rather than openDetail, so the detail opens with the
        // extras the list's click supplies.
        ArticleActivity mine = open("/article_new/ArticleActivity");
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, "my articles");
        // findViewByPosition returns null until the row has a view, so the click waits for idle()
        // to let the list lay out.
        idle();
        list.getLayoutManager().findViewByPosition(0).performClick();
        ArticleDetailActivity screen = startNext("the article detail");
        // rv_reply can be null until the comment part is bound, hence the null check before
        // counting its children.
        waitFor(() -> screen.findViewById(R.id.rv_reply) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_reply)).getChildCount() == 1, "the comment's reply");
        RecyclerView shown = screen.findViewById(R.id.rv_reply);
        assertEquals("王医生：同意", ((TextView) shown.getChildAt(0)).getText().toString());
    }

    @Test
    public void aReplyPostedInTheDiscussionIsDeletedByItsOwnId() {
        BackendStandIn backend = logIn();
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-1");
        detail.addProperty("title", "夜磨牙怎么办");
        detail.addProperty("state", "AVAILABLE");
        backend.reply(DETAIL, detail);
        JsonObject main = new JsonObject();
        main.addProperty("commentId", "c-1");
        main.addProperty("nickName", "钱医生");
        main.addProperty("content", "写得好");
        JsonObject discussion = new JsonObject();
        discussion.add("mainComment", main);
        discussion.add("rows", new JsonArray());
        backend.reply("d/app/v1/comment/getDiscussionDetailsPage", discussion);
        JsonObject created = new JsonObject();
        created.addProperty("commentId", "r-9");
        // One object answers both replyComment and delComment. The new reply's id r-9 differs from
        // the main comment's c-1, so the final assertion shows which id the delete sent.
        backend.reply("d/app/v1/comment/replyComment", created);
        backend.reply("d/app/v1/comment/delComment", created);

        ArticleDetailActivity screen = openDetail("a-1");
        DiscussDetailDialog discuss = new DiscussDetailDialog();
        Bundle args = new Bundle();
        args.putString("comment_id", "c-1");
        args.putString("article_id", "a-1");
        discuss.setArguments(args);
        discuss.show(screen.getSupportFragmentManager(), "discuss");
        waitFor(() -> discuss.getMMainComment() != null, "the discussion");
        discuss.showDiscussReplyDialog(discuss.getMMainComment());
        // idle() runs the pending fragment transaction so findFragmentByTag finds the reply
        // dialog. Sending text through its listener then posts the reply.
        idle();
        ((DiscussDetailReplyDialog) discuss.getChildFragmentManager().findFragmentByTag("discussDetailReplyDialog"))
                .mSendReplyListener.sendReplyListener("同意");
        waitFor(() -> discuss.getMDiscussDetailList().size() == 2, "the posted reply");

        ArticleCommentDataItem posted = discuss.getMDiscussDetailList().get(1);
        assertEquals("同意", posted.getContent());
        // The delete must carry r-9, the id from the replyComment answer, not c-1.
        discuss.deleteComment(posted, 1);
        // The delete goes out asynchronously, so the test waits for it to be recorded before
        // reading its parameter.
        waitFor(() -> backend.lastRequest("d/app/v1/comment/delComment") != null, "the delete");
        assertEquals("r-9", backend.lastRequest("d/app/v1/comment/delComment").param("commentId"));
    }

    @Test
    public void aRefreshAfterReturningToTheArticleShowsItsNewTitleAndAsksForTheShareTipOnce() {
        BackendStandIn backend = logIn();
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", "a-1");
        detail.addProperty("title", "夜磨牙怎么办");
        detail.addProperty("type", "PATHOLOGICAL_ANALYSIS");
        detail.addProperty("articleSource", "PUBLISH");
        detail.addProperty("state", "AVAILABLE");
        backend.reply(DETAIL, detail);
        JsonObject tips = new JsonObject();
        tips.addProperty("hasTips", false);
        // hasTips is false, so the test checks only how many tip requests the screen sends, not
        // what it shows.
        backend.reply(TIPS, tips);

        ArticleDetailActivity screen = openDetail("a-1");
        TextView name = screen.findViewById(R.id.tv_article_name);
        waitFor(() -> "夜磨牙怎么办".contentEquals(name.getText()), "the article title");
        // the doctor leaves the article twice (to share it, say) and comes back
        controllerOf(screen).pause().resume();
        // Each pause and resume may or may not ask for the tip. The count after settle() becomes
        // the baseline instead of an asserted number.
        controllerOf(screen).pause().resume();
        settle();
        int asked = backend.requests(TIPS).size();

        // The same detail object is changed and registered again, so the refresh receives the new
        // title.
        detail.addProperty("title", "夜磨牙的治疗");
        backend.reply(DETAIL, detail);
        screen.refreshAllData();
        waitFor(() -> "夜磨牙的治疗".contentEquals(name.getText()), "the refreshed title");
        // Waits for at least one tip request beyond the baseline. settle() then lets any further
        // request arrive, so the assertion pins the count to exactly one more, for example 3 when
        // the resumes left 2.
        waitFor(() -> backend.requests(TIPS).size() > asked, "the share tip of the refreshed article");
        settle();
        assertEquals(asked + 1, backend.requests(TIPS).size());
    }
}
