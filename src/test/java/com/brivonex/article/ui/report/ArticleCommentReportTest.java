/*
 * Robolectric tests for reporting a comment. openReport starts ArticleCommentReportActivity
 * directly, with the comment id in the router_bundle extra. tapReason selects reason rows by
 * position, and a tap on the title bar's right view sends the report. One test checks the sent
 * body and that the screen finishes on success; the other checks that a server error leaves the
 * screen open.
 */
package com.brivonex.article.ui.report;

import com.brivonex.article.R;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.article.ui.report.ArticleCommentReportActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reporting a comment. The screen is started with the router bundle the
 * comment menu passes (the article_new route table joins the build with the detail screen).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleCommentReportTest {
    private static final String REPORT = "d/app/v1/comment/reportComment";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private ArticleCommentReportActivity openReport(String commentId) {
        Bundle bundle = new Bundle();
        bundle.putString(ArticleCommentReportActivity.COMMENT_REPORT_ID, commentId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleCommentReportActivity.class);
        intent.putExtra("router_bundle", bundle);
        return (ArticleCommentReportActivity) start(intent);
    }

    private static void tapReason(ArticleCommentReportActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_recycler);
        // The list is laid out 4000 px tall so that every tapped reason row, up to position 6, has
        // a holder; a shorter height could make findViewHolderForAdapterPosition return null here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void selectedReasonsAreSentInListOrderAndTheScreenCloses() {
        BackendStandIn backend = logIn();
        // A null body is queued as the successful reply.
        backend.reply(REPORT, null);
        ArticleCommentReportActivity activity = openReport("c-42");

        // Reasons are tapped out of order, 6 before 4.
        tapReason(activity, 6); // 其他
        tapReason(activity, 4); // 诈骗信息
        activity.baseRootDelegateOf().getTitleBar().getRightView().performClick();

        waitFor(activity::isFinishing, "the report screen to close");
        JsonObject body = backend.lastRequest(REPORT).json.getAsJsonObject();
        assertEquals("c-42", body.get("commentId").getAsString());
        // The body lists the reasons in list order rather than tap order, each followed by a
        // comma, including the last.
        assertEquals("诈骗信息,其他,", body.get("repContent").getAsString());
    }

    @Test
    public void aRefusedReportKeepsTheScreenOpen() {
        BackendStandIn backend = logIn();
        // The reply is a 500 error; once the request has been seen and pending work has settled,
        // the activity must not be finishing.
        backend.replyError(REPORT, 500, "举报失败");
        ArticleCommentReportActivity activity = openReport("c-43");

        tapReason(activity, 0);
        activity.baseRootDelegateOf().getTitleBar().getRightView().performClick();

        waitFor(() -> backend.lastRequest(REPORT) != null, "the report request");
        settle();
        assertFalse(activity.isFinishing());
    }
}
