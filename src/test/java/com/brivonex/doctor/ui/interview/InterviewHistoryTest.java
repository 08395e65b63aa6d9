package com.brivonex.doctor.ui.interview;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InterviewsQuestionModel;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A past interview (访谈详情) opened by its route, its answered questions loaded a page
 * at a time from the backend stand-in, the interview's details above them.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewHistoryTest {

    /**
     * Endpoint key used both to queue replies and to look up recorded requests, so the two uses
     * must agree.
     */
    private static final String DETAIL = "getInterviewDetail";

    @After
    public void tearDown() {
        // Undoes, through the same support class that provides logIn, whatever each test set up,
        // so nothing carries into the next test.
        LoginTestSupport.tearDown();
    }

    /**
     * Builds one answered question. The asker's nickname is derived from the id, so question("q1",
     * ...) asks as "患者q1". Any trailing image names go into questionImgs, which stays an empty
     * array when none are given.
     */
    private static JsonObject question(String id, String question, String answer, String... images) {
        JsonObject q = new JsonObject();
        q.addProperty("questionId", id);
        q.addProperty("questionInfo", question);
        q.addProperty("askUserNickName", "患者" + id);
        q.addProperty("answerInfo", answer);
        q.addProperty("answerNickName", "李医生");
        JsonArray imgs = new JsonArray();
        for (String i : images) imgs.add(i);
        q.add("questionImgs", imgs);
        return q;
    }

    /**
     * Builds one page of the detail reply. The interview fields are identical on every page and
     * only hasMore and the answer list vary, so a test steers paging through hasMore alone. With
     * no questions, answerList is an empty array, which is the case the empty-interview test
     * relies on.
     */
    private static JsonObject page(boolean hasMore, JsonObject... questions) {
        JsonObject d = new JsonObject();
        d.addProperty("title", "种植牙常见问题");
        d.addProperty("time", "2026-11-20 20:00");
        d.addProperty("answerNum", "12");
        d.addProperty("followFans", 5);
        d.addProperty("content", "口腔种植科主任");
        d.addProperty("hasMore", hasMore);
        JsonArray list = new JsonArray();
        for (JsonObject q : questions) list.add(q);
        d.add("answerList", list);
        return d;
    }

    /**
     * Started activities are forgotten first, so startNext picks up the activity this navigation
     * starts rather than one left over from an earlier step.
     */
    private static InterviewHistoryActivity openInterview(String id) {
        forgetStartedActivities();
        ARouter.getInstance().build("/app/InterviewHistoryActivity").withString("interview_id", id).navigation();
        return startNext("the interview");
    }

    private static ListView listOf(Activity a) {
        return a.findViewById(R.id.interview_problem_list);
    }

    /**
     * Counts question rows only. For example, an adapter count of 4 with one header and one footer
     * gives 2.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aPastInterviewShowsItsDetailsAndAnswersAndLoadsTheNextPage() {
        BackendStandIn backend = logIn();
        backend.reply(DETAIL, page(true, question("q1", "种植牙能用多久？", "护理得当可用很多年"),
                question("q2", "种植痛吗？", "局麻下进行")));
        InterviewHistoryActivity activity = openInterview("iv-7");
        ListView list = listOf(activity);
        waitFor(() -> rows(list) == 2, "the first page");

        BackendStandIn.Request first = backend.lastRequest(DETAIL);
        assertEquals("iv-7", first.param("interviewId"));
        assertEquals("1", first.param("pageNumber"));
        assertEquals("访谈详情", activity.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_all).getVisibility());
        // The list may carry several headers, so the one holding the interview details is found by
        // searching them for tv_problem_number rather than by a fixed position.
        View header = null;
        for (int i = 0; i < list.getHeaderViewsCount() && header == null; i++) {
            View h = list.getAdapter().getView(i, null, list);
            if (h.findViewById(R.id.tv_problem_number) != null) header = h;
        }
        assertEquals("种植牙常见问题", text(header, R.id.tv_title));
        assertEquals("12", text(header, R.id.tv_problem_number));
        assertEquals("5", text(header, R.id.tv_fans_number));
        // The first question sits right after the headers, so its adapter position equals the
        // header count.
        InterviewsQuestionModel q1 = (InterviewsQuestionModel) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("种植牙能用多久？", q1.getQuestionInfo());

        // The last page (hasMore false) is queued before onLoadMore, so the second request
        // receives it.
        backend.reply(DETAIL, page(false, question("q3", "术后吃什么？", "流食为主")));
        activity.onLoadMore();
        waitFor(() -> rows(list) == 3, "the second page");
        assertEquals("2", backend.lastRequest(DETAIL).param("pageNumber"));
        // Exactly two requests were made: the open's page 1 and onLoadMore's page 2, with no
        // repeated load.
        assertEquals(2, backend.requests(DETAIL).size());
    }

    // ---- rules: paging, the empty interview, taps inside an answer ----

    @Test
    public void pagingStopsAfterTheLastPageAndARefreshStartsOverFromPageOne() {
        BackendStandIn backend = logIn();
        backend.reply(DETAIL, page(true, question("q1", "种植牙能用多久？", "护理得当可用很多年")));
        InterviewHistoryActivity activity = openInterview("iv-7");
        // Held as the custom RefreshListView so canLoadMore can be read; the assertions below show
        // it following the hasMore flag of the latest page.
        com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView list = activity.findViewById(R.id.interview_problem_list);
        waitFor(() -> rows(list) == 1, "the first page");
        assertTrue(list.canLoadMore());

        backend.reply(DETAIL, page(false, question("q2", "种植痛吗？", "局麻下进行")));
        activity.onLoadMore();
        waitFor(() -> rows(list) == 2, "the last page");
        assertEquals("2", backend.lastRequest(DETAIL).param("pageNumber"));
        assertFalse(list.canLoadMore());

        // A refresh discards both loaded pages. The row count falls from 2 back to 1, the request
        // asks for page 1 again, and the new hasMore true re-enables paging.
        backend.reply(DETAIL, page(true, question("q9", "新问题", "新回答")));
        activity.onRefresh();
        waitFor(() -> rows(list) == 1, "the list after the refresh");
        assertEquals("1", backend.lastRequest(DETAIL).param("pageNumber"));
        assertTrue(list.canLoadMore());
    }

    @Test
    public void anInterviewWithoutAnswersShowsItsDetailsAndTheEmptyMessage() {
        BackendStandIn backend = logIn();
        // A page with no questions at all.
        backend.reply(DETAIL, page(false));
        InterviewHistoryActivity activity = openInterview("iv-8");
        // With no answers, the list is hidden and the details appear in scroll_all instead, so the
        // wait watches that view rather than a row count.
        waitFor(() -> activity.findViewById(R.id.scroll_all).getVisibility() == View.VISIBLE, "the details page");
        View scroll = activity.findViewById(R.id.scroll_all);
        assertEquals("种植牙常见问题", text(scroll, R.id.tv_title));
        assertEquals("2026-11-20 20:00", text(scroll, R.id.interview_time));
        assertEquals(View.GONE, listOf(activity).getVisibility());
        View empty = activity.findViewById(R.id.interview_history_load);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("本期未解答任何问题", text(empty, R.id.tv_empty_data_default));
    }
}
