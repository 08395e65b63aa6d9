/*
 * Checks the service-evaluation screen opened by its route: the header summary built from the
 * rating counts, the evaluation list from the first page, and the appeal flow on a one-star row.
 * The backend is primed before the screen opens because the screen requests both endpoints as soon
 * as it is set up. The appeal is confirmed in a dialog and then checked twice, once by the request
 * sent and once by the row's new label.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ui.evaluate.ConsultEvaluateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 服务评价 (native://serviceEvaluate): the rating summary, the evaluations, and an appeal. */
@RunWith(RobolectricTestRunner.class)
public class ConsultEvaluateActivityTest {

    /**
     * Each endpoint key is both primed with a reply and read back through lastRequest, so the same
     * string must name the request in both places.
     */
    static final String COUNT = "d/app/v1/appraise/getAppraiseCount";
    static final String PAGE = "d/app/v1/appraise/getAppraisePage";
    static final String APPEAL = "d/app/v1/appraise/appraiseAppeal";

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
    public void theSummaryAndEvaluationsShowAndABadOneIsAppealed() {
        // Percentages come from each star count over the total: one star gives 1 of 4, or 25.0%,
        // and two stars gives 0 of 4. The test pins both text forms, "25.0%" with a decimal and
        // "0%" without.
        backend.reply(COUNT, "{\"total\":4,\"score\":4.5,\"one\":1,\"two\":0,\"three\":0,\"four\":0,\"five\":3}");
        // Only e1 has one star and an appeal status of INIT, so only its row offers the appeal. A
        // nextPageNum of -1 marks this as the last page.
        backend.reply(PAGE, "{\"rows\":[{\"id\":\"e1\",\"patientRealName\":\"张三\",\"appriseLevel\":1,\"appraiseAppealStatus\":\"INIT\","
                + "\"content\":\"回复太慢\"},{\"id\":\"e2\",\"patientRealName\":\"李四\",\"appriseLevel\":5}],\"nextPageNum\":-1}");
        ConsultEvaluateActivity activity =
                ConsultTestSupport.<ConsultEvaluateActivity>open("/consult/ConsultEvaluateActivity", null).get();
        // The count and the page answer separately, so the wait holds until both the list and the
        // header text have arrived.
        ConsultTestSupport.waitFor(() -> activity.getMList().size() == 2
                && "4人".contentEquals(((TextView) activity.getHeadView().findViewById(R.id.tv_evaluate_num)).getText()));

        View header = activity.getHeadView();
        assertEquals("4人", ((TextView) header.findViewById(R.id.tv_evaluate_num)).getText().toString());
        assertEquals("4.5", ((TextView) header.findViewById(R.id.tv_grade)).getText().toString());
        // One of four ratings has one star: 25%; the row of 2 stars has none.
        assertEquals("25.0%", ((TextView) header.findViewById(R.id.tv_score_num1)).getText().toString());
        assertEquals("0%", ((TextView) header.findViewById(R.id.tv_score_num2)).getText().toString());
        assertEquals(2, activity.getMList().size());
        // The screen starts paging at 1, not 0.
        assertEquals("1", backend.lastRequest(PAGE).param("pageNum"));

        // The bad rating's 差评申诉, confirmed in the dialog it opens: the row then shows the appeal under review.
        TextView appeal = appealOf(activity);
        assertEquals("差评申诉", appeal.getText().toString());
        appeal.performClick();
        com.brivonex.login.LoginTestSupport.clickInLatestDialog("确定");
        // The row is looked up again on each check because the list may rebind it once the appeal
        // has been answered.
        ConsultTestSupport.waitFor(() -> "差评申诉中".contentEquals(appealOf(activity).getText()));
        assertEquals("e1", backend.lastRequest(APPEAL).param("orderId"));
        assertEquals("差评申诉中", appealOf(activity).getText().toString());
    }

    /** The first evaluation's appeal button (the list's row after the summary header). */
    private static TextView appealOf(ConsultEvaluateActivity activity) {
        // Position 0 is the summary header, so position 1 is the first evaluation. The row must
        // already be laid out for its view holder to be found.
        return activity.mBinding.rvEvaluate.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_appeal);
    }
}
