package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.data.ConsultChatData;
import com.garlelin.consult.ui.consult.detail.ConsultDetailActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;

/** The chat with a patient: messages from the server, a text reply, and IM pushes that refresh it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDetailActivityTest {

    static final String CONSULT = "d/app/v1/common/consult/getBusinessConsult";
    static final String DIALOGUES = "d/app/v1/common/consult/getBusinessConsultDialogues";
    static final String ANSWER = "d/app/v1/consult/doctorAnswer";
    static final String SENSITIVE = "d/app/v1/sensitive/safe/check";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
        backend.reply(CONSULT, "{\"id\":\"consult-7\",\"patientTrueName\":\"张三\",\"patientId\":\"p-1\",\"type\":\"NOR\",\"remainTime\":600,"
                + "\"descriptive\":\"头疼三天\",\"businessData\":{\"DR_ADVICE\":{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5}}}");
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"}]");
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static boolean holds(ConsultDetailActivity activity, String content) {
        for (ConsultChatData item : activity.getMAllChatDataList()) {
            if (content.equals(item.getContent())) return true;
        }
        return false;
    }

    private ConsultDetailActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        bundle.putString("CONSULT_TYPE", "DR_ADVICE");
        ConsultDetailActivity activity = ConsultTestSupport.<ConsultDetailActivity>open("/consult/ConsultDetailActivity", bundle).get();
        ConsultTestSupport.waitFor(() -> holds(activity, "医生您好"));
        return activity;
    }

    @Test
    public void thePatientsMessagesShowAndATextReplyIsSent() {
        ConsultDetailActivity activity = open();
        assertTrue(holds(activity, "医生您好"));
        assertEquals("consult-7", backend.lastRequest(DIALOGUES).param("businessId"));

        // typed into the chat's input and sent with its button
        activity.getMMoreFunFragment().getMBinding().etChatMsg.setText("请按时服药");
        activity.getMMoreFunFragment().getMBinding().tvSendMsg.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(ANSWER) != null);
        assertEquals("请按时服药", backend.lastRequest(ANSWER).param("content"));
        assertEquals("consult-7", backend.lastRequest(ANSWER).param("businessId"));
        // The text passed the sensitive-word check first.
        assertTrue(backend.lastRequest(SENSITIVE).body.contains("请按时服药"));
    }

    @Test
    public void aPushedImMessageLoadsTheNewMessages() {
        ConsultDetailActivity activity = open();
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"},"
                + "{\"id\":\"d2\",\"fromRole\":\"PATIENT\",\"content\":\"还是头疼\",\"type\":\"TEXT\"}]");
        V2TIMManager.getInstance().receiveC2CCustomMessage("msg-3", "patient-1",
                "{\"type\":\"DR_ADVICE\"}".getBytes(StandardCharsets.UTF_8));
        ConsultTestSupport.waitFor(() -> holds(activity, "还是头疼"));
        assertTrue(holds(activity, "还是头疼"));
    }

    @Test
    public void thePreviousConsultCardOpensThatConsult() {
        backend.reply(CONSULT, "{\"id\":\"consult-7\",\"patientTrueName\":\"张三\",\"patientId\":\"p-1\",\"type\":\"NOR\",\"remainTime\":600,"
                + "\"businessData\":{\"DR_ADVICE\":{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5,"
                + "\"lastConsultTime\":1765000000000,\"lastConsultId\":\"consult-6\"}}}");
        ConsultDetailActivity activity = open();
        View[] card = new View[1];
        com.brivonex.login.LoginTestSupport.waitFor(() -> {
            activity.getMBinding().rvChat.scrollToPosition(0); // the chat opens at its newest message
            return (card[0] = activity.getMBinding().rvChat.findViewById(com.garlelin.consult.R.id.root_layout)) != null;
        }, "the previous consult's card");
        card[0].performClick();
        Intent[] next = new Intent[1];
        ConsultTestSupport.waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getBundleExtra("router_bundle") != null);
        assertEquals("consult-6", next[0].getBundleExtra("router_bundle").getString("CONSULT_ID"));
    }
}
