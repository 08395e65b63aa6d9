/*
 * Drives the consult chat's order actions against primed backend replies: cancelling or refunding
 * through the panel behind the "退款结束" function, and the complimentary choice. Every test opens the
 * same consult, consult-7, through the helper open(), which waits until the dialogue list has
 * loaded and the UI has settled. Each test then checks the request parameters the action sends.
 * After a cancel it also checks that the bottom status fragment has been replaced. tapFunction
 * reaches a function by its label through the adapter's click listener, so it needs
 * MoreFunFragment's list to be populated first.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.old.adapter.BaseQuickAdapter;
import com.garlelin.consult.data.MoreFunItemData;
import com.garlelin.consult.ui.consult.detail.ConsultDetailActivity;
import com.garlelin.consult.ui.consult.detail.cancelorder.CancelOrderFragment;
import com.garlelin.consult.ui.consult.detail.consultstatus.StatusFragment;
import com.garlelin.consult.ui.consult.detail.morefun.MoreFunFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cancelling or refunding a consult order and marking a consult complimentary: the chat's
 * "退款结束" panel (CancelOrderFragment) and the give-away choice, on consults stored in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultOrderTest {

    static final String CONSULT = "d/app/v1/common/consult/getBusinessConsult";
    static final String DIALOGUES = "d/app/v1/common/consult/getBusinessConsultDialogues";
    static final String CANCEL = "d/app/v1/consult/refund";
    static final String COMPLIMENTARY = "d/app/v1/consult/handlerConsultComplimentary";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
        // Every test opens the chat, and open() waits for a non-empty chat list, so the dialogue
        // reply is set here for all of them.
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"}]");
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    /**
     * Builds the consult JSON with the given status object placed under businessData.DR_ADVICE,
     * the key that matches CONSULT_TYPE in open(). The flag becomes
     * hasShowComplimentaryRequestConsultMark, which the last test relies on to show the give-away
     * row.
     */
    private static String consult(String drAdvice, boolean complimentaryMark) {
        return "{\"id\":\"consult-7\",\"patientTrueName\":\"张三\",\"patientId\":\"p-1\",\"type\":\"NOR\",\"remainTime\":600,"
                + "\"hasShowComplimentaryRequestConsultMark\":" + complimentaryMark + ","
                + "\"descriptive\":\"头疼三天\",\"businessData\":{\"DR_ADVICE\":" + drAdvice + "}}";
    }

    /**
     * Returns only after the chat messages have arrived and the main looper has settled, so
     * functions and fragments are in place for the caller.
     */
    private ConsultDetailActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        bundle.putString("CONSULT_TYPE", "DR_ADVICE");
        ConsultDetailActivity activity = ConsultTestSupport.<ConsultDetailActivity>open("/consult/ConsultDetailActivity", bundle).get();
        ConsultTestSupport.waitFor(() -> !activity.getMAllChatDataList().isEmpty());
        LoginTestSupport.settle();
        return activity;
    }

    /**
     * Finds the entry whose funName equals the label and fires the adapter's click listener with a
     * throwaway View at that index. It then idles so the resulting fragment transaction runs. If
     * no entry matches, it fails with the label in the message.
     */
    private static void tapFunction(MoreFunFragment more, String name) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) more.getMBinding().rvFun.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(((MoreFunItemData) adapter.getData().get(i)).getFunName())) {
                adapter.getOnItemClickListener().onItemClick(adapter, new View(more.requireContext()), i);
                ConsultTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("the chat offers no \"" + name + "\"");
    }

    /**
     * The cast assumes the bottom container holds a StatusFragment.
     */
    private static StatusFragment status(ConsultDetailActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_bottom_container);
        return (StatusFragment) f;
    }

    @Test
    public void cancellingTheOrderSendsTheReasonAndEndsTheConsult() {
        // An ANSWER status in round 1 of 5 leaves the consult open, so the cancel function is
        // offered.
        backend.reply(CONSULT, consult("{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5}", false));
        ConsultDetailActivity activity = open();
        MoreFunFragment more = activity.getMMoreFunFragment();
        tapFunction(more, "退款结束");
        // The cancel panel is a child fragment of MoreFunFragment, so it is looked up in that
        // fragment's child manager, not the activity's.
        CancelOrderFragment cancel = (CancelOrderFragment) more.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertNotNull("the cancel panel did not open", cancel);
        ConsultTestSupport.idle();

        // The reason is read from the button's own text, and that same text is expected back as
        // disuseReason.
        String reason = cancel.getMBinding().tvToHospital.getText().toString();
        assertEquals("建议到医院就诊", reason);
        // The current status fragment is kept so it can be compared by identity once the order has
        // ended.
        StatusFragment panelBefore = status(activity);
        cancel.getMBinding().tvToHospital.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(CANCEL) != null);
        BackendStandIn.Request sent = backend.lastRequest(CANCEL);
        assertEquals("consult-7", sent.param("orderId"));
        assertEquals(reason, sent.param("disuseReason"));
        // An ordinary reason sends isDirctReceptionOrder as false. The abusive-patient button
        // below sends true.
        assertEquals("false", sent.param("isDirctReceptionOrder"));

        // the order is over: the chat's status panel is rebuilt for the ended consult
        ConsultTestSupport.waitFor(() -> status(activity) != panelBefore);
        assertNotSame("the status panel was not rebuilt", panelBefore, status(activity));
    }

    @Test
    public void anAbusivePatientIsBlockedWithTheCancellation() {
        backend.reply(CONSULT, consult("{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5}", false));
        ConsultDetailActivity activity = open();
        tapFunction(activity.getMMoreFunFragment(), "退款结束");
        CancelOrderFragment cancel = (CancelOrderFragment) activity.getMMoreFunFragment().getChildFragmentManager()
                .findFragmentById(R.id.fl_container);
        ConsultTestSupport.idle();
        cancel.getMBinding().tvEvilUser.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(CANCEL) != null);
        // This flag alone tells the abusive-patient cancel apart from an ordinary one.
        assertEquals("true", backend.lastRequest(CANCEL).param("isDirctReceptionOrder"));
    }

    @Test
    public void anOwnReasonIsTypedInTheDialog() {
        backend.reply(CONSULT, consult("{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5}", false));
        ConsultDetailActivity activity = open();
        tapFunction(activity.getMMoreFunFragment(), "退款结束");
        CancelOrderFragment cancel = (CancelOrderFragment) activity.getMMoreFunFragment().getChildFragmentManager()
                .findFragmentById(R.id.fl_container);
        ConsultTestSupport.idle();
        cancel.getMBinding().tvOther.performClick();
        ConsultTestSupport.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText input = dialog.findViewById(R.id.et_dialog_input);
        // A reason of only spaces must not be sent. After settling, no cancel request may exist.
        input.setText("   ");
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        LoginTestSupport.settle();
        assertEquals("an empty reason was sent", 0, backend.requests(CANCEL).size());

        input.setText("患者已线下就诊");
        // Time passes between the two taps on the same confirm button before it is pressed again
        // with real text.
        LoginTestSupport.pauseBetweenTaps();
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(CANCEL) != null);
        assertEquals("患者已线下就诊", backend.lastRequest(CANCEL).param("disuseReason"));
    }

    @Test
    public void theConsultIsMarkedComplimentaryAndTheChoiceCloses() {
        // Passing true for the mark is what makes the give-away row appear once the consult has
        // loaded.
        backend.reply(CONSULT, consult("{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5}", true));
        ConsultDetailActivity activity = open();
        MoreFunFragment more = activity.getMMoreFunFragment();
        ConsultTestSupport.waitFor(() -> more.getMBinding().llGiveAway.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, more.getMBinding().llGiveAway.getVisibility());

        more.getMBinding().tvGiveAway.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(COMPLIMENTARY) != null);
        assertEquals("consult-7", backend.lastRequest(COMPLIMENTARY).param("diagnoseId"));
        // Choosing give-away sends isDisplay as true with the consult id as diagnoseId. The row is
        // then hidden.
        assertEquals("true", backend.lastRequest(COMPLIMENTARY).param("isDisplay"));
        ConsultTestSupport.waitFor(() -> more.getMBinding().llGiveAway.getVisibility() == View.GONE);
        assertEquals(View.GONE, more.getMBinding().llGiveAway.getVisibility());
    }


}
