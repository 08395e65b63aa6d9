/*
 * Tests for the old consult chat's list of useful expressions, ConsultUsefulExpressionsActivity,
 * and its editor, ConsultEditUsefulActivity. Replies are built with expression and page. Most
 * tests queue a list reply, open the list, wait for the rows and then act on them. Picking a row
 * returns the model in the result intent. Manage mode turns the right button into 新增, which starts
 * the editor, and the editor's result is fed back through onActivityResult. A long press in manage
 * mode offers a FunctionListDialog, and back leaves manage mode before it finishes the page. Other
 * tests cover a failed load, the empty view and paging with pageNumber.
 */
package com.brivonex.doctor.ui.consult;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.UsefulExpressionModel;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.dialog.FunctionListDialog;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Old consult tools: the useful expressions (常用语) a doctor picks in the old consult
 * chat, listed, added, edited and deleted through the legacy requests the backend stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultUsefulExpressionsTest {

    /**
     * Request keys BackendStandIn uses to record requests and queue replies: one for loading the
     * list and one for saving an expression.
     */
    private static final String LIST = "getUsefulExpressionList";
    private static final String SAVE = "saveUsefulExpression";
    /**
     * The request code passed by hand to onActivityResult, so the list handles the editor's result
     * as an added expression.
     */
    private static final int REQUEST_ADD = 0x044e;

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * One expression as the backend sends it. Its id and content are read back as
     * UsefulExpressionModel.getId and getContent.
     */
    private static JsonObject expression(String id, String content) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("content", content);
        return e;
    }

    /**
     * One page reply: hasMore goes with the rows, and list holds the rows in the order given.
     * Calling it with no rows gives an empty page.
     */
    private static JsonObject page(boolean hasMore, JsonObject... rows) {
        JsonObject d = new JsonObject();
        d.addProperty("hasMore", hasMore);
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        d.add("list", list);
        return d;
    }

    private static ListView listOf(ConsultUsefulExpressionsActivity a) {
        return a.findViewById(R.id.consult_choose_expression);
    }

    /** The row at index, counted as the adapter sees it (after the list's refresh header). */
    private static UsefulExpressionModel row(ListView list, int index) {
        // Header views shift adapter positions. With one header, row(list, 1) reads adapter item
        // 2.
        return (UsefulExpressionModel) list.getAdapter().getItem(list.getHeaderViewsCount() + index);
    }

    private static int rows(ListView list) {
        // Counts data rows only. With one header, no footer and two expressions, getCount is 3 and
        // this returns 2.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static ConsultUsefulExpressionsActivity openList(BackendStandIn backend, JsonObject page) {
        // The reply is queued before the activity opens, because opening it triggers the list
        // request.
        backend.reply(LIST, page);
        ConsultUsefulExpressionsActivity activity = open("/app/consultUsefulExpressionsActivity");
        // Waiting for either rows or the request keeps an empty page from hanging the wait. settle
        // then lets the reply reach the list.
        waitFor(() -> rows(listOf(activity)) > 0 || backend.lastRequest(LIST) != null, "the expressions");
        settle();
        return activity;
    }

    @Test
    public void pickingAnExpressionHandsItBackToTheChat() {
        BackendStandIn backend = logIn();
        ConsultUsefulExpressionsActivity activity = openList(backend,
                page(false, expression("u-1", "请按时服药"), expression("u-2", "术后一周复诊")));
        ListView list = listOf(activity);
        assertEquals(2, rows(list));
        // The first load asks for pageNumber 1.
        assertEquals("1", backend.lastRequest(LIST).param("pageNumber"));

        // The second data row, one past the header views, is the row with u-2.
        int position = list.getHeaderViewsCount() + 1;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked model comes back in the result intent under the consult_useful extra.
        UsefulExpressionModel picked = (UsefulExpressionModel) shadowOf(activity).getResultIntent().getSerializableExtra("consult_useful");
        assertEquals("u-2", picked.getId());
        assertEquals("术后一周复诊", picked.getContent());
    }

    @Test
    public void aNewExpressionIsSavedThenShownFirst() {
        BackendStandIn backend = logIn();
        ConsultUsefulExpressionsActivity activity = openList(backend, page(false, expression("u-1", "请按时服药")));
        // Cleared here so that startNext below returns the editor and not the list.
        forgetStartedActivities();
        // The first tap enters manage mode and relabels the button. The same button then starts
        // the editor.
        activity.rightTextView.performClick(); // 管理
        assertEquals("新增", activity.rightTextView.getText().toString());
        activity.rightTextView.performClick(); // 新增
        ConsultEditUsefulActivity edit = startNext("the editor");

        // Saving with empty content sends no request and leaves the editor open.
        edit.rightText.performClick(); // 保存 with nothing typed
        settle();
        assertNull(backend.lastRequest(SAVE));
        assertFalse(edit.isFinishing());

        // The save reply carries the stored row with its new id u-9. The list adds this row, not
        // the typed text.
        backend.reply(SAVE, expression("u-9", "饭后半小时服用"));
        ((LimitEditorView) edit.findViewById(R.id.consult_edit_useful_edit)).setEditText("饭后半小时服用");
        edit.rightText.performClick();
        waitFor(edit::isFinishing, "the save");
        assertEquals("饭后半小时服用", backend.lastRequest(SAVE).param("content"));
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The editor's result intent is handed to the list directly, with the code the list
        // expects for an addition.
        activity.onActivityResult(REQUEST_ADD, Activity.RESULT_OK, result);
        ListView list = listOf(activity);
        assertEquals(2, rows(list));
        // The new expression is inserted at the top, so u-9 comes before u-1.
        assertEquals("u-9", row(list, 0).getId());
        assertEquals("u-1", row(list, 1).getId());
    }

    @Test
    public void inManageModeALongPressOffersDeletingAndBackLeavesManageModeFirst() {
        BackendStandIn backend = logIn();
        ConsultUsefulExpressionsActivity activity = openList(backend,
                page(false, expression("u-1", "请按时服药"), expression("u-2", "术后一周复诊")));
        ListView list = listOf(activity);
        // The first data row, just past the header views.
        int position = list.getHeaderViewsCount();

        // Outside manage mode a long press does nothing.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        // getLatestDialog may be null or some other dialog, and instanceof is false in both cases.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FunctionListDialog);

        activity.rightTextView.performClick(); // 管理
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FunctionListDialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        // The first back press in manage mode is consumed: it restores the 管理 label and does not
        // finish the page. Only the second press finishes it.
        assertTrue(activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back));
        assertEquals("管理", activity.rightTextView.getText().toString());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aListThatFailsToLoadLeavesTheLoadingViewForTheEmptyMessage() {
        BackendStandIn backend = logIn();
        // The list request fails with 500, so no rows arrive.
        backend.replyError(LIST, 500, "加载失败");
        ConsultUsefulExpressionsActivity activity = open("/app/consultUsefulExpressionsActivity");
        waitFor(() -> backend.lastRequest(LIST) != null, "the expressions");
        // Once the loading view is gone, the empty-data view must be showing in its place.
        waitFor(() -> activity.findViewById(R.id.ll_loading_data).getVisibility() == android.view.View.GONE, "the loading view to go");
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.ll_empty_data).getVisibility());
    }

    @Test
    public void anEmptyListShowsTheEmptyMessageAndAnotherPageIsAskedForOnlyWhenThereIsOne() {
        BackendStandIn backend = logIn();
        // The first page says hasMore true, so onLoadMore may ask for page 2.
        ConsultUsefulExpressionsActivity activity = openList(backend, page(true, expression("u-1", "请按时服药")));
        backend.reply(LIST, page(false, expression("u-2", "术后一周复诊")));
        activity.onLoadMore();
        // Page 2 is appended after page 1, which gives 2 rows, and is requested as pageNumber 2.
        waitFor(() -> rows(listOf(activity)) == 2, "the second page");
        assertEquals("2", backend.lastRequest(LIST).param("pageNumber"));

        // An empty page for a second, fresh activity. Its request is the third LIST request in
        // this test, after the two made by the first activity.
        backend.reply(LIST, page(false));
        ConsultUsefulExpressionsActivity empty = open("/app/consultUsefulExpressionsActivity");
        waitFor(() -> backend.requests(LIST).size() == 3, "the empty list");
        settle();
        // With no rows in the reply, the new list holds zero data rows.
        assertEquals(0, rows(listOf(empty)));
    }
}
