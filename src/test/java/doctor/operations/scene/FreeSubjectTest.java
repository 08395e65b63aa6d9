package doctor.operations.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.scene_export.constant.SceneConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctor.operations.scene.ui.subject.RefuseReasonSelectActivity;
import doctor.operations.scene.ui.subject.free.FreeHistoryActivity;
import doctor.operations.scene.ui.subject.free.FreeIndexActivity;
import doctor.operations.scene.ui.subject.free.FreeSubjectDetailActivity;

/**
 * Health-education marketing (free subjects): the index reached by its native link,
 * a task's detail, the history; and the rules the detail rests on (status views, agree/refuse of
 * put-forward articles, the refresh broadcast).
 */
@RunWith(RobolectricTestRunner.class)
public class FreeSubjectTest {

    /**
     * Endpoint paths for the index counters, the new-task and history lists, a task's detail, and
     * the agree or refuse join call.
     */
    static final String INDEX = "subjectIndex";
    static final String NEW_LIST = "subjectNewTaskList";
    static final String HISTORY = "subjectHistoryTaskList";
    static final String DETAIL = "subjectFreeTopicDetail";
    static final String JOIN = "subjectJoin";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds one task reply. extra is spliced in just before the closing brace, so it must be
     * empty or start with a comma. The tests show status 1 gives the empty view, 2 the already
     * view and 7 the close view.
     */
    static String task(String id, String title, int taskType, int status, String extra) {
        return "{\"taskId\":\"" + id + "\",\"taskTitle\":\"" + title + "\",\"taskEndTime\":\"2026-12-31\","
                + "\"taskDescription\":\"写一篇口腔科普\",\"taskStatus\":1,\"taskType\":" + taskType
                + ",\"status\":" + status + ",\"redPoint\":0,\"exposureData\":\"1.2万\"" + extra + "}";
    }

    /**
     * Opens a detail through the native link, whose activityId the detail sends as taskId. It
     * returns once the request is recorded and the title is filled. JOIN is queued with an empty
     * object so that agree and refuse get a reply.
     */
    private FreeSubjectDetailActivity openDetail(String taskJson) {
        backend.reply(DETAIL, taskJson);
        backend.reply(JOIN, "{}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://subjectActivity/freeSubjectActivity?activityId=t-1", null);
        FreeSubjectDetailActivity detail = LoginTestSupport.startNext("the free subject detail");
        LoginTestSupport.waitFor(() -> backend.lastRequest(DETAIL) != null
                && detail.subjectTitle.getText().length() > 0, "the task detail");
        assertEquals("t-1", backend.lastRequest(DETAIL).param("taskId"));
        return detail;
    }

    @Test
    public void indexListsTheNewTasksAndOpensATaskAndTheHistory() {
        backend.reply(INDEX, "{\"scriptWaiting\":2,\"scriptSuccess\":5,\"exposureData\":\"3.4万\"}");
        // Two tasks, so index.data reaching size 2 shows the list reply was read.
        backend.reply(NEW_LIST, "{\"taskLists\":[" + task("t-1", "口腔健康月", 1, 1, "") + ","
                + task("t-2", "儿童护牙", 2, 3, "") + "]}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://subjectActivity/subjectActivity", null);
        FreeIndexActivity index = LoginTestSupport.startNext("the free index");
        LoginTestSupport.waitFor(() -> index.data.size() == 2, "the two new tasks");
        LoginTestSupport.waitFor(() -> "5".contentEquals(index.scriptSuccess.getText()), "the counters");
        assertEquals("2", index.scriptWaiting.getText().toString());
        assertEquals("3.4万", index.exposure.getText().toString());

        backend.reply(DETAIL, task("t-1", "口腔健康月", 1, 1, ""));
        // Opening a row sets that task's redPoint from 0 to 1 at once, before the detail loads.
        index.mListView.performItemClick(index.mListView, 0, 0);
        assertEquals(1, index.data.get(0).getRedPoint());
        FreeSubjectDetailActivity detail = LoginTestSupport.startNext("the task detail");
        LoginTestSupport.waitFor(() -> "口腔健康月".contentEquals(detail.subjectTitle.getText()), "the task title");
        assertEquals("写一篇口腔科普", detail.subjectContent.getText().toString());
        assertEquals(View.VISIBLE, detail.layout_empty.getVisibility());

        // The history reply carries paging fields; its one task must reach history.data with its
        // title intact.
        backend.reply(HISTORY, "{\"total\":1,\"pageable\":{\"page\":1,\"size\":20},\"taskLists\":["
                + task("t-9", "去年专题", 1, 3, "") + "]}");
        index.promote_index_look_history.performClick();
        FreeHistoryActivity history = LoginTestSupport.startNext("the history");
        LoginTestSupport.waitFor(() -> history.data.size() == 1, "the history task");
        assertEquals("去年专题", history.data.get(0).getTaskTitle());
    }

    @Test
    public void aClosedTaskShowsItsCloseReason() {
        // Status 7 shows the close view with closeReason wrapped in 【】, and hides the empty view.
        FreeSubjectDetailActivity detail = openDetail(task("t-1", "口腔健康月", 1, 7, ",\"closeReason\":\"内容调整\""));
        assertEquals(View.VISIBLE, detail.layout_close.getVisibility());
        assertEquals(View.GONE, detail.layout_empty.getVisibility());
        assertEquals("本专题因【内容调整】已被关闭！", detail.reasonContent.getText().toString());
    }

    @Test
    public void agreeingToAPutForwardArticleJoinsItAndReloads() {
        // taskType 2 with one article fills the article list and shows its scroll view.
        String articles = ",\"article\":[{\"articleId\":\"a-1\",\"articleTitle\":\"刷牙的学问\",\"status\":\"1\"}]";
        FreeSubjectDetailActivity detail = openDetail(task("t-1", "口腔健康月", 2, 1, articles));
        assertEquals(1, detail.subjectArticleModels.size());
        assertEquals(View.VISIBLE, detail.scene_listviewscrollview.getVisibility());
        int before = backend.requests(DETAIL).size();

        // The row is taken from the adapter and its agree button is clicked. That sends joinStatus
        // 1 with the task and article ids, after which the detail requests the task again.
        View row = detail.articleAdapter.getView(0, null, detail.scene_listviewscrollview);
        row.findViewById(R.id.scene_button_yes).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(JOIN) != null, "the join request");
        BackendStandIn.Request join = backend.lastRequest(JOIN);
        assertEquals("1", join.param("joinStatus"));
        assertEquals("1", join.param("topicType"));
        assertEquals("t-1", join.param("taskId"));
        assertEquals("a-1", join.param("popScienceId"));
        LoginTestSupport.waitFor(() -> backend.requests(DETAIL).size() > before, "the reload after agreeing");
    }

    @Test
    public void refusingAnArticleSendsTheChosenReason() {
        String articles = ",\"article\":[{\"articleId\":\"a-1\",\"articleTitle\":\"刷牙的学问\",\"status\":\"1\"}]";
        FreeSubjectDetailActivity detail = openDetail(task("t-1", "口腔健康月", 2, 1, articles));
        LoginTestSupport.forgetStartedActivities();
        View row = detail.articleAdapter.getView(0, null, detail.scene_listviewscrollview);
        row.findViewById(R.id.scene_button_no).performClick();
        RefuseReasonSelectActivity refuse = LoginTestSupport.startNext("the refuse reason screen");
        // The reason screen offers four reasons; the fourth needs a text before it can be sent.
        assertEquals(4, refuse.adapter.getCount());

        // 其他原因 needs a text before it can be sent
        refuse.mListView.performItemClick(refuse.mListView, 3, 3);
        assertFalse(refuse.mTitleBar.getCommonRightTv().isEnabled());
        // Picking the second reason enables sending. Its text goes out as reason with joinStatus
        // 2, and the screen closes with RESULT_OK.
        refuse.mListView.performItemClick(refuse.mListView, 1, 1);
        assertTrue(refuse.mTitleBar.getCommonRightTv().isEnabled());
        refuse.mTitleBar.getCommonRightTv().performClick();
        LoginTestSupport.waitFor(refuse::isFinishing, "the refuse screen to close");
        BackendStandIn.Request join = backend.lastRequest(JOIN);
        assertEquals("2", join.param("joinStatus"));
        assertEquals("文章已授权给其他平台", join.param("reason"));
        assertEquals("a-1", join.param("popScienceId"));
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());
    }

    @Test
    public void theSubjectRefreshBroadcastReloadsTheTask() {
        // The broadcast alone must trigger a reload. The new reply has a changed title and status
        // 2, which shows the already view.
        FreeSubjectDetailActivity detail = openDetail(task("t-1", "口腔健康月", 1, 1, ""));
        backend.reply(DETAIL, task("t-1", "口腔健康月（已更新）", 1, 2, ""));
        LocalBroadcastManager.getInstance(detail)
                .sendBroadcast(new Intent(SceneConst.SCENE_SUBJECT_REFRESH_BROADCAST));
        LoginTestSupport.waitFor(() -> "口腔健康月（已更新）".contentEquals(detail.subjectTitle.getText()), "the reloaded task");
        assertEquals(View.VISIBLE, detail.layout_already.getVisibility());
    }

    @Test
    public void aFailedIndexRequestLeavesTheListEmpty() {
        // A 500 on the new-task list leaves data empty, while the counters request is still sent.
        backend.replyError(NEW_LIST, 500, "服务繁忙");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://subjectActivity/subjectActivity", null);
        FreeIndexActivity index = LoginTestSupport.startNext("the free index");
        LoginTestSupport.waitFor(() -> backend.lastRequest(NEW_LIST) != null, "the task list request");
        LoginTestSupport.settle();
        assertTrue(index.data.isEmpty());
        assertNotNull(backend.lastRequest(INDEX));
    }
}
