/*
 * Tests for ConsultRefundActivity. Each test logs in, opens the page through ARouter with consult
 * c-42, then reads the refund request the backend recorded and checks whether the page finished.
 * The first test confirms without choosing a reason, so the first listed reason is sent and
 * RESULT_OK is set. The second test picks the own-reason row and checks three things: blank text
 * sends nothing, a failed request keeps the page open, and 取消 closes it.
 */
package com.brivonex.doctor.ui.consult;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.ui.newconsult.ConsultRefundActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Old consult tools: refunding a consult (退款结束问题) with a listed reason or the
 * doctor's own, through the legacy refund request.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultRefundTest {

    /**
     * The key under which BackendStandIn records refund requests and takes queued replies for
     * them. lastRequest(REFUND) stays null until the page sends one.
     */
    private static final String REFUND = "doConsultRefund";

    @After
    public void tearDown() {
        // Runs after each test and passes cleanup to LoginTestSupport, the class that logIn,
        // startNext and settle come from.
        LoginTestSupport.tearDown();
    }

    private static ConsultRefundActivity openRefund() {
        // Clearing the started-activity record first means startNext returns the activity this
        // navigation starts, not one left from earlier.
        forgetStartedActivities();
        // The consult_id extra set here is the value the first test expects back as the consultId
        // param.
        ARouter.getInstance().build("/app/consultRefundsActivity").withString("consult_id", "c-42").navigation();
        return startNext("the refund page");
    }

    private static void pick(ConsultRefundActivity activity, int index) {
        ListView reasons = activity.findViewById(R.id.refund_cause_list);
        // The adapter builds the real row view so the list's item-click listener gets one. The
        // index is passed as both position and id.
        reasons.performItemClick(reasons.getAdapter().getView(index, null, reasons), index, index);
    }

    @Test
    public void theFirstReasonIsPreselectedAndTheRefundEndsTheConsult() {
        BackendStandIn backend = logIn();
        ConsultRefundActivity activity = openRefund();
        // No row has been picked, so the first listed reason is used: refundType 1 with its text.
        activity.rightTextView.performClick(); // 确定
        // Finishing is the sign that the request came back. The assertions below only read what
        // was recorded.
        waitFor(activity::isFinishing, "the refund");
        BackendStandIn.Request request = backend.lastRequest(REFUND);
        assertEquals("c-42", request.param("consultId"));
        assertEquals("1", request.param("refundType"));
        assertEquals("最好选择去当地医院就诊", request.param("refundReason"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theOwnReasonNeedsTextAndAFailedRefundKeepsThePageOpen() {
        BackendStandIn backend = logIn();
        ConsultRefundActivity activity = openRefund();
        View editLayout = activity.findViewById(R.id.refund_cause_edit_layout);
        // The own-reason editor stays hidden until 其他, row index 3, is picked.
        assertEquals(View.GONE, editLayout.getVisibility());
        pick(activity, 3); // 其他
        assertEquals(View.VISIBLE, editLayout.getVisibility());

        activity.rightTextView.performClick();
        // With the own reason picked and no text typed, confirming must not send any request.
        settle();
        assertNull(backend.lastRequest(REFUND));

        // The next refund request fails with 500, so the page has to stay open after it.
        backend.replyError(REFUND, 500, "退款失败");
        ((LimitEditorView) activity.findViewById(R.id.refund_cause_edit)).setEditText("患者已线下就诊");
        activity.rightTextView.performClick();
        waitFor(() -> backend.lastRequest(REFUND) != null, "the refund request");
        settle();
        // Row 3 is sent as refundType 4, one above the index. Row 0 was sent as 1 in the first
        // test.
        assertEquals("4", backend.lastRequest(REFUND).param("refundType"));
        assertEquals("患者已线下就诊", backend.lastRequest(REFUND).param("refundReason"));
        assertFalse(activity.isFinishing());

        // Picking a listed reason hides the editor again.
        pick(activity, 1);
        assertEquals(View.GONE, editLayout.getVisibility());
        // 取消 finishes the page without sending anything.
        activity.leftTextView.performClick(); // 取消
        assertTrue(activity.isFinishing());
    }
}
