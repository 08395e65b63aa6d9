/*
 * Checks the pending-inquiry list: it loads page 1, and tapping a row routes to the consult chat
 * with that row's id and the list's consult type. A second test pages forward and then pauses and
 * resumes the screen. It checks that the reload starts again from page 1 and replaces the list
 * rather than adding to it.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ui.consult.detail.ConsultDetailActivity;
import com.garlelin.consult.ui.pending.ConsultPendingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** 待处理: the pending inquiries, each opening its chat. */
@RunWith(RobolectricTestRunner.class)
public class ConsultPendingActivityTest {

    /**
     * Each test primes this key before the action that requests it, so every reload sees the
     * latest reply.
     */
    static final String PENDING = "d/app/v1/common/consult/getPendingConsultationPage";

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
    public void pendingInquiriesAreListedAndOpenTheirChat() {
        backend.reply(PENDING, "{\"rows\":[{\"businessId\":\"consult-7\",\"patientRealName\":\"张三\",\"questionContent\":\"咳嗽\"},"
                + "{\"businessId\":\"consult-8\",\"patientRealName\":\"李四\"}],\"nextPageNum\":-1}");
        Bundle bundle = new Bundle();
        // The list's consult type is passed on to each chat it opens, as CONSULT_TYPE.
        bundle.putString("PENDING_CONSULT_TYPE", "DR_ADVICE");
        ConsultPendingActivity activity = ConsultTestSupport.<ConsultPendingActivity>open("/consult/ConsultPendingActivity", bundle).get();
        ConsultTestSupport.waitFor(() -> activity.getMList().size() == 2);

        assertEquals(2, activity.getMList().size());
        assertEquals("1", backend.lastRequest(PENDING).param("pageNum"));

        // Starts recorded so far are dropped, so the next start read is the one the row tap
        // causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The item click listener is invoked directly for position 0, which is consult-7.
        activity.mConsultPendingAdapter.getOnItemClickListener()
                .onItemClick(activity.mConsultPendingAdapter, activity.mBinding.rvPending, 0);
        Intent[] started = new Intent[1];
        // A one-slot array holds the intent because the lambda can only capture an effectively
        // final variable. The assignment inside the condition both stores the intent and ends the
        // wait.
        ConsultTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        assertEquals(ConsultDetailActivity.class.getName(), started[0].getComponent().getClassName());
        // The route's extras arrive inside the "router_bundle" extra, the same key routeIntent
        // uses with withBundle.
        assertEquals("consult-7", started[0].getBundleExtra("router_bundle").getString("CONSULT_ID"));
        assertEquals("DR_ADVICE", started[0].getBundleExtra("router_bundle").getString("CONSULT_TYPE"));
    }

    @Test
    public void returningFromTheLastPageListsEachInquiryOnce() {
        // A nextPageNum of 2 tells the screen that another page follows.
        backend.reply(PENDING, "{\"rows\":[{\"businessId\":\"consult-7\",\"patientRealName\":\"张三\"}],\"nextPageNum\":2}");
        Bundle bundle = new Bundle();
        bundle.putString("PENDING_CONSULT_TYPE", "DR_ADVICE");
        ActivityController<ConsultPendingActivity> screen = ConsultTestSupport.open("/consult/ConsultPendingActivity", bundle);
        ConsultPendingActivity activity = screen.get();
        ConsultTestSupport.waitFor(() -> activity.getMList().size() == 1);

        // the second and last page, as load-more asks for it
        backend.reply(PENDING, "{\"rows\":[{\"businessId\":\"consult-8\",\"patientRealName\":\"李四\"}],\"nextPageNum\":-1}");
        // Calling initData directly asks for the next page, as load-more does. This is the second
        // request.
        activity.initData();
        ConsultTestSupport.waitFor(() -> activity.getMList().size() == 2);

        // back from an inquiry: the list is loaded again from its first page
        backend.reply(PENDING, "{\"rows\":[{\"businessId\":\"consult-7\",\"patientRealName\":\"张三\"}],\"nextPageNum\":2}");
        // The pause and resume stand in for returning from a chat. The third request must ask for
        // page 1 again.
        screen.pause().resume();
        ConsultTestSupport.waitFor(() -> backend.requests(PENDING).size() == 3 && activity.getMList().size() != 2);
        assertEquals("1", backend.lastRequest(PENDING).param("pageNum"));
        // One row, not three, shows the reload replaced the list instead of adding the first page
        // to the two rows already listed.
        assertEquals(1, activity.getMList().size());
    }
}
