package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.data.ConsultChatData;
import com.garlelin.consult.ui.consult.ConsultActivity;
import com.garlelin.consult.ui.consult.detail.ConsultDetailActivity;
import com.garlelin.consult.ui.setting.ConsultSettingActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;

/** The chat with a patient: messages from the server, a text reply, and IM pushes that refresh it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDetailActivityTest {

    static final String CONSULT = "d/app/v1/common/consult/getBusinessConsult";
    static final String DIALOGUES = "d/app/v1/common/consult/getBusinessConsultDialogues";
    static final String ANSWER = "d/app/v1/consult/doctorAnswer";
    static final String SENSITIVE = "d/app/v1/sensitive/safe/check";
    static final String UPLOAD_AUDIO = "d/app/v1/upload/audio";
    static final String RECALL = "d/app/v1/common/consult/recallDialogue";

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
        ConsultTestSupport.tearDown();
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

    /** The patient's greeting, then this many more messages, the doctor's and the patient's in turn, sent just now. */
    private static String dialogues(int more) {
        StringBuilder list = new StringBuilder("[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"}");
        for (int i = 2; i <= more + 1; i++) {
            list.append(",{\"id\":\"d").append(i).append("\",\"fromRole\":\"").append(i % 2 == 0 ? "DOCTOR" : "PATIENT")
                    .append("\",\"content\":\"第").append(i).append("条\",\"type\":\"TEXT\",\"createTime\":")
                    .append(System.currentTimeMillis() / 1000).append("}");
        }
        return list.append("]").toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aLongChatShowsItsNewestMessageAboveTheInput() {
        backend.reply(DIALOGUES, dialogues(14));
        ConsultDetailActivity activity = open();
        RecyclerView list = activity.getMBinding().rvChat;
        View[] newest = new View[1];
        ConsultTestSupport.waitFor(() -> (newest[0] = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1)) != null);
        com.brivonex.login.ScreenCheck.assertOnWindow(newest[0], "the newest message");
        com.brivonex.login.ScreenCheck.assertOnWindow(activity.getMMoreFunFragment().getMBinding().etChatMsg, "the input");
    }

    @Test
    public void aFailedVoiceUploadClosesTheLoadingAndSendsNoVoice() throws IOException {
        ConsultDetailActivity activity = open();
        backend.replyError(UPLOAD_AUDIO, 500, "上传失败");
        File voice = File.createTempFile("voice", ".aac");
        Files.write(voice.toPath(), new byte[] {1, 2, 3});
        // what the record button hands on when the doctor lets go of it
        activity.getMMoreFunFragment().getMBinding().tvChatVoice.finishedListener.onFinishedRecord(voice.getPath(), 5);
        ConsultTestSupport.waitFor(() -> backend.lastRequest(UPLOAD_AUDIO) != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("the loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
        assertNull("a voice message without its recording was sent", backend.lastRequest(ANSWER));
    }

    /** The words of the recall popups (consult and arrival chats) and of the consult price dialog. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theRecallAndPriceButtonsShowTheirWords() {
        backend.reply(DIALOGUES, dialogues(1));
        ConsultDetailActivity chat = open();
        RecyclerView list = chat.getMBinding().rvChat;
        View[] mine = new View[1]; // the doctor's message, the newest
        ConsultTestSupport.waitFor(() -> (mine[0] = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1)) != null);
        mine[0].findViewById(R.id.tv_chat_content).performLongClick();
        ConsultTestSupport.idle();
        TextView recall = ConsultTestSupport.inLatestPopup(R.id.tv_revocation);
        ConsultTestSupport.assertSeen(recall, "撤回");
        recall.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(RECALL) != null);
        assertEquals("d2", backend.lastRequest(RECALL).param("chatId"));

        backend.reply("d/app/v1/patient/arrival/getArrivalInfo", doctor.patient.arrival.ArrivalTest.info(2, 2));
        Bundle arrival = new Bundle();
        arrival.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity arrivalChat = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", arrival).get();
        View[] reply = new View[1];
        ConsultTestSupport.waitFor(() -> (reply[0] = arrivalChat.mBinding.rvChat.findViewById(doctor.patient.arrival.R.id.tv_doctor_text)) != null);
        reply[0].performLongClick();
        ConsultTestSupport.idle();
        ConsultTestSupport.assertSeen(ConsultTestSupport.inLatestPopup(doctor.patient.arrival.R.id.tv_revocation), "撤回");

        backend.reply(ConsultActivityTest.BOARD, "{\"consultingCount\":0,\"enabled\":true}");
        backend.reply(ConsultActivityTest.ONGOING, "[]");
        backend.reply(ConsultSettingActivityTest.SETTING, "{\"enabled\":true,\"capacity\":20,\"price\":30,\"shownPrice\":33}");
        ConsultActivity board = ConsultTestSupport.<ConsultActivity>open("/consult/ConsultActivity", null).get();
        board.mBinding.ivSetting.performClick();
        ConsultSettingActivity setting = Robolectric.buildActivity(ConsultSettingActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        ConsultTestSupport.waitFor(() -> setting.mBinding.tvMoneySetting.getText().toString().startsWith("30"));
        setting.mBinding.llMoneySetting.performClick();
        ConsultTestSupport.idle();
        Dialog price = ShadowDialog.getLatestDialog();
        ConsultTestSupport.assertSeen(price.findViewById(R.id.tv_cancel), "取消");
        ConsultTestSupport.assertSeen(price.findViewById(R.id.tv_sure), "确定");
    }
}
