/*
 * Exercises the common-expression screens against the BackendStandIn that ConsultTestSupport.start
 * returns, which records each request by path so the tests can read its parameters. The add screen
 * is driven twice. First it is filled in and saved from the title bar. Then it is left empty and
 * saveBtnClick is called directly, after which no create request may exist. The edit list gets a
 * two-row page reply before it opens, and deleting one row is checked through the id sent to the
 * delete path.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login.ScreenCheck;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ui.consult.detail.usefulexpressions.UsefulExpressionsAddActivity;
import com.garlelin.consult.ui.consult.detail.usefulexpressions.UsefulExpressionsEditListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 常用语: add one, list them, delete one. */
@RunWith(RobolectricTestRunner.class)
public class UsefulExpressionsTest {

    /**
     * These are the request paths the backend records under; lastRequest, requests and reply look
     * them up by these exact strings.
     */
    static final String PAGE = "d/app/v1/common/reply/getCommonReplyPage";
    static final String CREATE = "d/app/v1/common/reply/createCommonReply";
    static final String DELETE = "d/app/v1/common/reply/deleteCommonReply";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Keeps the backend that start returns, so tests can register replies and read the
        // requests they caused.
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewExpressionIsSavedAndTheScreenCloses() {
        UsefulExpressionsAddActivity activity =
                ConsultTestSupport.<UsefulExpressionsAddActivity>open("/consult/UsefulExpressionsAddActivity", null).get();
        EditText field = ScreenCheck.fieldsByHint(activity.mBinding.getRoot()).get("请输入常用语");
        assertNotNull("no field says it takes the expression", field);
        field.setText("请按时服药");
        ScreenCheck.tap(activity.getBaseRootDelegate().getTitleBar().getRightView());
        // Saving goes through a request, so the test polls until the activity finishes rather than
        // asserting right after the tap.
        ConsultTestSupport.waitFor(() -> activity.isFinishing());

        // The field's text is sent as the sentenceName parameter of the create request.
        assertEquals("请按时服药", backend.lastRequest(CREATE).param("sentenceName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyExpressionIsNotSent() {
        UsefulExpressionsAddActivity activity =
                ConsultTestSupport.<UsefulExpressionsAddActivity>open("/consult/UsefulExpressionsAddActivity", null).get();
        activity.mBinding.etEdit.setText("");
        activity.saveBtnClick();
        // Lets queued work run before counting, so an empty save that did send a request would
        // still show up in the count.
        ConsultTestSupport.idle();
        assertEquals(0, backend.requests(CREATE).size());
    }

    @Test
    public void theEditListShowsTheExpressionsAndDeletesOne() {
        // The reply is registered before the screen opens, so the page request the list makes on
        // start gets this two-row body.
        backend.reply(PAGE, "{\"rows\":[{\"id\":\"r1\",\"content\":\"多喝水\"},{\"id\":\"r2\",\"content\":\"注意休息\"}],\"nextPageNum\":-1}");
        UsefulExpressionsEditListActivity activity =
                ConsultTestSupport.<UsefulExpressionsEditListActivity>open("/consult/UsefulExpressionsEditListActivity", null).get();
        // Waits on the adapter count, which reaches 2 only after the reply has been parsed and
        // bound.
        ConsultTestSupport.waitFor(() -> activity.mBinding.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(2, activity.mBinding.recyclerView.getAdapter().getItemCount());

        // The row is deleted by its id rather than by position. The request goes out
        // asynchronously, hence the wait until it is recorded.
        activity.deleteUsefulExpressions("r2");
        ConsultTestSupport.waitFor(() -> backend.lastRequest(DELETE) != null);
        assertEquals("r2", backend.lastRequest(DELETE).param("id"));
    }
}
