/*
 * Robolectric tests for the consult chat with a patient and, in two tests, for the arrival chat
 * and the consult settings screen as well. setUp registers a consult whose businessData is keyed
 * by DR_ADVICE, along with a single patient greeting. The open helper launches the chat with that
 * consult id and type and waits until the greeting is in the chat's data list, which is every chat
 * test's ready point. Tests then drive the screen through its input, its more-functions fragment,
 * IM pushes or recreation, and check the requests the backend records and the chat items or views
 * that result. The push tests set a new dialogue reply before pushing, so the reload reads the new
 * list.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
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
import java.util.ArrayList;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;

/** The chat with a patient: messages from the server, a text reply, and IM pushes that refresh it. */
@RunWith(RobolectricTestRunner.class)
public class ConsultDetailActivityTest {

    /**
     * The paths the chat calls; each one is used both to set replies and to read back the request
     * the app sent.
     */
    static final String CONSULT = "d/app/v1/common/consult/getBusinessConsult";
    static final String DIALOGUES = "d/app/v1/common/consult/getBusinessConsultDialogues";
    static final String ANSWER = "d/app/v1/consult/doctorAnswer";
    static final String SENSITIVE = "d/app/v1/sensitive/safe/check";
    static final String UPLOAD_AUDIO = "d/app/v1/upload/audio";
    static final String UPLOAD_PICTURE = "d/app/v1/upload/sensitiveImage";
    static final String RECALL = "d/app/v1/common/consult/recallDialogue";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
        // businessData is keyed by DR_ADVICE, the same type the open helper passes as
        // CONSULT_TYPE; round 1 of a limit of 5 is used.
        backend.reply(CONSULT, "{\"id\":\"consult-7\",\"patientTrueName\":\"张三\",\"patientId\":\"p-1\",\"type\":\"NOR\",\"remainTime\":600,"
                + "\"descriptive\":\"头疼三天\",\"businessData\":{\"DR_ADVICE\":{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5}}}");
        // The greeting every test waits for as its sign that the chat has loaded.
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"}]");
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    /**
     * True when any item in the chat's full data list has exactly this content; it reads the data,
     * not the views, so an item counts even when it is scrolled off screen.
     */
    private static boolean holds(ConsultDetailActivity activity, String content) {
        for (ConsultChatData item : activity.getMAllChatDataList()) {
            if (content.equals(item.getContent())) return true;
        }
        return false;
    }

    /**
     * Opens the chat with a consult id and type and returns only after the greeting from setUp is
     * in its data.
     */
    private ConsultDetailActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        bundle.putString("CONSULT_TYPE", "DR_ADVICE");
        ConsultDetailActivity activity = ConsultTestSupport.<ConsultDetailActivity>open("/consult/ConsultDetailActivity", bundle).get();
        ConsultTestSupport.waitFor(() -> holds(activity, "医生您好"));
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void thePatientsMessagesShowAndATextReplyIsSent() {
        ConsultDetailActivity activity = open();
        assertTrue(holds(activity, "医生您好"));
        assertEquals("consult-7", backend.lastRequest(DIALOGUES).param("businessId"));

        // typed into the chat's input, which says what it takes, and sent with its button
        android.widget.EditText input = com.brivonex.login.ScreenCheck.fieldsByHint(activity.getMBinding().getRoot()).get("请输入回复内容");
        assertNotNull("no input says it takes the reply", input);
        input.setText("请按时服药");
        // idle lets pending work from setText run before the send tap.
        ConsultTestSupport.idle();
        // The send button belongs to the more-functions fragment's binding, not to the activity's.
        com.brivonex.login.ScreenCheck.tap(activity.getMMoreFunFragment().getMBinding().tvSendMsg);
        // Sending is asynchronous, so the test waits until an answer request is recorded.
        ConsultTestSupport.waitFor(() -> backend.lastRequest(ANSWER) != null);
        assertEquals("请按时服药", backend.lastRequest(ANSWER).param("content"));
        assertEquals("consult-7", backend.lastRequest(ANSWER).param("businessId"));
        // The text passed the sensitive-word check first.
        assertTrue(backend.lastRequest(SENSITIVE).body.contains("请按时服药"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theChatWithItsOutpatientPanelOpenIsRecreatedWithoutACrash() {
        // An empty schedule list, so the outpatient panel has a reply to load.
        backend.reply("d/app/v1/appointment/findAppointmentRealSchedulingList", "[]");
        Bundle bundle = new Bundle();
        bundle.putString("CONSULT_ID", "consult-7");
        bundle.putString("CONSULT_TYPE", "DR_ADVICE");
        org.robolectric.android.controller.ActivityController<ConsultDetailActivity> controller =
                ConsultTestSupport.open("/consult/ConsultDetailActivity", bundle);
        ConsultDetailActivity activity = controller.get();
        ConsultTestSupport.waitFor(() -> holds(activity, "医生您好"));
        com.garlelin.consult.ui.consult.detail.morefun.MoreFunFragment more = activity.getMMoreFunFragment();
        // ivMoreFun opens the list of extra functions; the wait holds until an item showing 发送门诊
        // is laid out.
        more.getMBinding().ivMoreFun.performClick();
        ConsultTestSupport.waitFor(() -> com.brivonex.login.ScreenCheck.withText(more.getMBinding().rvFun, "发送门诊") != null);
        // withText returns the view holding the text, and the next line climbs its parents to the
        // child directly under rvFun, so the click lands on the item view itself.
        View item = com.brivonex.login.ScreenCheck.withText(more.getMBinding().rvFun, "发送门诊");
        while (item.getParent() != more.getMBinding().rvFun) item = (View) item.getParent();
        item.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/appointment/findAppointmentRealSchedulingList") != null);
        // fl_container in the more-functions fragment now holds the outpatient panel, which is the
        // state the recreation has to restore.
        assertTrue(more.getChildFragmentManager().findFragmentById(R.id.fl_container)
                instanceof com.garlelin.consult.ui.consult.detail.outpatient.OutPatientFragment);

        // the system rebuilds the chat, as after a rotation, with the outpatient panel among its fragments
        controller.recreate();
        ConsultDetailActivity recreated = controller.get();
        // The rebuilt instance loading the greeting again is the pass condition; a crash during
        // restore would end the test before this.
        ConsultTestSupport.waitFor(() -> holds(recreated, "医生您好"));
        assertTrue(holds(recreated, "医生您好"));
    }

    @Test
    public void aPushedImMessageLoadsTheNewMessages() {
        ConsultDetailActivity activity = open();
        // d1 again plus a new d2, so the reload after the push brings exactly one new message.
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"},"
                + "{\"id\":\"d2\",\"fromRole\":\"PATIENT\",\"content\":\"还是头疼\",\"type\":\"TEXT\"}]");
        // A custom IM message with a type field; the chat is expected to fetch its dialogues again
        // when it arrives.
        V2TIMManager.getInstance().receiveC2CCustomMessage("msg-3", "patient-1",
                "{\"type\":\"DR_ADVICE\"}".getBytes(StandardCharsets.UTF_8));
        ConsultTestSupport.waitFor(() -> holds(activity, "还是头疼"));
        assertTrue(holds(activity, "还是头疼"));
    }

    @Test
    public void thePreviousConsultCardOpensThatConsult() {
        // This consult reply adds lastConsultTime and lastConsultId, which the chat is expected to
        // show as a card leading to consult-6.
        backend.reply(CONSULT, "{\"id\":\"consult-7\",\"patientTrueName\":\"张三\",\"patientId\":\"p-1\",\"type\":\"NOR\",\"remainTime\":600,"
                + "\"businessData\":{\"DR_ADVICE\":{\"status\":\"ANSWER\",\"round\":1,\"roundLimitation\":5,"
                + "\"lastConsultTime\":1765000000000,\"lastConsultId\":\"consult-6\"}}}");
        ConsultDetailActivity activity = open();
        // A one-element array, so the lambda can hand the view it finds out of the wait.
        View[] card = new View[1];
        com.brivonex.login.LoginTestSupport.waitFor(() -> {
            activity.getMBinding().rvChat.scrollToPosition(0); // the chat opens at its newest message
            return (card[0] = activity.getMBinding().rvChat.findViewById(com.garlelin.consult.R.id.root_layout)) != null;
        }, "the previous consult's card");
        card[0].performClick();
        Intent[] next = new Intent[1];
        // The started intent is read from the application's shadow, and the wait also needs the
        // router_bundle extra, which is where the consult id is read from below.
        ConsultTestSupport.waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getBundleExtra("router_bundle") != null);
        assertEquals("consult-6", next[0].getBundleExtra("router_bundle").getString("CONSULT_ID"));
    }

    /** The patient's greeting, then this many more messages, the doctor's and the patient's in turn, sent just now. */
    private static String dialogues(int more) {
        StringBuilder list = new StringBuilder("[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"}");
        // Ids run from d2 to d(more + 1), so dialogues(14) yields 15 messages in all; even ids
        // belong to the doctor and odd ids to the patient, so dialogues(1) adds d2 as the
        // doctor's. createTime is the current time divided by 1000, that is, in seconds.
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
        // Fifteen messages; the test checks that the last one and the input are both on the
        // window.
        backend.reply(DIALOGUES, dialogues(14));
        ConsultDetailActivity activity = open();
        RecyclerView list = activity.getMBinding().rvChat;
        View[] newest = new View[1];
        // findViewByPosition returns null until the last position has a laid-out view, so the wait
        // ends only once the newest message is bound.
        ConsultTestSupport.waitFor(() -> (newest[0] = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1)) != null);
        com.brivonex.login.ScreenCheck.assertOnWindow(newest[0], "the newest message");
        com.brivonex.login.ScreenCheck.assertOnWindow(activity.getMMoreFunFragment().getMBinding().etChatMsg, "the input");
    }

    @Test
    public void aFailedVoiceUploadClosesTheLoadingAndSendsNoVoice() throws IOException {
        ConsultDetailActivity activity = open();
        // replyError makes the audio upload fail with status 500.
        backend.replyError(UPLOAD_AUDIO, 500, "上传失败");
        // A three-byte temp file gives the upload a real path to read.
        File voice = File.createTempFile("voice", ".aac");
        Files.write(voice.toPath(), new byte[] {1, 2, 3});
        // what the record button hands on when the doctor lets go of it
        activity.getMMoreFunFragment().getMBinding().tvChatVoice.finishedListener.onFinishedRecord(voice.getPath(), 5);
        // The wait needs both conditions: the upload was attempted, and the latest dialog, taken
        // to be the loading one, is no longer showing.
        ConsultTestSupport.waitFor(() -> backend.lastRequest(UPLOAD_AUDIO) != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("the loading dialog stays", ShadowDialog.getLatestDialog().isShowing());
        // No answer request at all shows that the failed upload stopped the send.
        assertNull("a voice message without its recording was sent", backend.lastRequest(ANSWER));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theRecordButtonShowsItsWordsBeforeItIsTouched() {
        ConsultDetailActivity activity = open();
        // ivChatVoice switches the input over to the record button.
        activity.getMMoreFunFragment().getMBinding().ivChatVoice.performClick();
        ConsultTestSupport.idle();
        ConsultTestSupport.assertSeen(activity.getMMoreFunFragment().getMBinding().tvChatVoice, "按住 说话");
    }

    @Test
    public void aPickedPictureIsSentAndShownInTheChat() throws IOException {
        ConsultDetailActivity activity = open();
        // The upload reply carries an id and a url, and the url is what has to reach the answer's
        // photoList.
        backend.reply(UPLOAD_PICTURE, "{\"id\":\"img-1\",\"url\":\"https://img.example.org/consult/x-ray.png\"}");
        File picture = File.createTempFile("x-ray", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // A single LocalMedia pointing at the temp file, wrapped in the list that the selection
        // extra carries.
        LocalMedia picked = LocalMedia.create();
        picked.setPath(picture.getPath());
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(picked);
        // what the picker (more -> 照片) hands back under its request code, as the chat passes it on to its fragments
        activity.getMMoreFunFragment().onActivityResult(188, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection));

        // The upload and the answer run in turn, so the test waits for the answer request.
        ConsultTestSupport.waitFor(() -> backend.lastRequest(ANSWER) != null);
        assertEquals("consult-7", backend.lastRequest(ANSWER).param("businessId"));
        // photoList is a JSON array string of uploaded urls, so a single picture gives a
        // one-element array.
        assertEquals("[\"https://img.example.org/consult/x-ray.png\"]", backend.lastRequest(ANSWER).param("photoList"));
        // the server's chat now that the answer is in: the doctor's picture after the greeting
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"},"
                + "{\"id\":\"d2\",\"fromRole\":\"DOCTOR\",\"type\":\"IMAGE\",\"pictureUrls\":[\"https://img.example.org/consult/x-ray.png\"]}]");
        // the server tells the app through IM that the chat has a new message
        V2TIMManager.getInstance().receiveC2CCustomMessage("msg-4", "patient-1",
                "{\"type\":\"DR_ADVICE\"}".getBytes(StandardCharsets.UTF_8));
        // The picture counts only once the reloaded data holds an item of layout type 202 with
        // this url.
        ConsultTestSupport.waitFor(() -> showsPicture(activity, "https://img.example.org/consult/x-ray.png"));
        assertTrue("the chat shows no picture", showsPicture(activity, "https://img.example.org/consult/x-ray.png"));
    }

    /**
     * Scans the chat's data list for an item of layout type 202 whose picture urls contain url;
     * items with null urls are skipped before contains is called on them.
     */
    private static boolean showsPicture(ConsultDetailActivity activity, String url) {
        for (ConsultChatData item : activity.getMAllChatDataList()) {
            if (item.getLayoutType() == 202 && item.getPictureUrls() != null && item.getPictureUrls().contains(url)) return true;
        }
        return false;
    }

    /** A recalled message of the doctor's (consult and arrival chats) says so, and 重新编辑 puts its text back in the input. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aRecalledMessageSaysSoAndIsEditedAgain() {
        // recallMark set on the doctor's d2 is what should turn that message into a recall notice.
        backend.reply(DIALOGUES, "[{\"id\":\"d1\",\"fromRole\":\"PATIENT\",\"content\":\"医生您好\",\"type\":\"TEXT\"},"
                + "{\"id\":\"d2\",\"fromRole\":\"DOCTOR\",\"content\":\"多喝水\",\"type\":\"TEXT\",\"recallMark\":true}]");
        ConsultDetailActivity chat = open();
        View[] recalled = new View[1];
        // The recall row is found by its title view's id anywhere in the list.
        ConsultTestSupport.waitFor(() -> (recalled[0] = chat.getMBinding().rvChat.findViewById(R.id.tv_revocation_title)) != null);
        ConsultTestSupport.assertSeen((TextView) recalled[0], "你撤回了一条消息");
        // 重新编辑 is looked up within the title's parent, so it belongs to the same row.
        TextView reedit = ((View) recalled[0].getParent()).findViewById(R.id.tv_reset);
        ConsultTestSupport.assertSeen(reedit, "重新编辑");
        reedit.performClick();
        ConsultTestSupport.idle();
        // After the click, the recalled text is back in the more-functions fragment's input.
        assertEquals("多喝水", chat.getMMoreFunFragment().getMBinding().etChatMsg.getText().toString());

        // The arrival chat reads its messages from getArrivalInfo; createTime here is the raw
        // millisecond clock, whereas dialogues divides it by 1000.
        backend.reply("d/app/v1/patient/arrival/getArrivalInfo", "{\"arrivalId\":1,\"patientId\":\"p-1\",\"patientTrueName\":\"张三\","
                + "\"status\":2,\"remainTime\":600000,\"dialogueInfos\":[{\"dialogueId\":\"d1\",\"content\":\"医生您好\",\"fromRole\":\"PATIENT\"},"
                + "{\"dialogueId\":\"d2\",\"content\":\"多喝水\",\"fromRole\":\"DOCTOR\",\"recallMark\":true,\"createTime\":"
                + System.currentTimeMillis() + "}]}");
        Bundle arrival = new Bundle();
        arrival.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity arrivalChat = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", arrival).get();
        View[] arrivalRecalled = new View[1];
        ConsultTestSupport.waitFor(() -> (arrivalRecalled[0] = arrivalChat.mBinding.rvChat.findViewById(doctor.patient.arrival.R.id.tv_revocation_title)) != null);
        ConsultTestSupport.assertSeen((TextView) arrivalRecalled[0], "你撤回了一条消息");
        TextView arrivalReedit = ((View) arrivalRecalled[0].getParent()).findViewById(doctor.patient.arrival.R.id.tv_reset);
        ConsultTestSupport.assertSeen(arrivalReedit, "重新编辑");
        arrivalReedit.performClick();
        ConsultTestSupport.idle();
        // The arrival chat puts the recalled text into its own etText field.
        assertEquals("多喝水", arrivalChat.mBinding.etText.getText().toString());
    }

    /** The words of the recall popups (consult and arrival chats) and of the consult price dialog. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theRecallAndPriceButtonsShowTheirWords() {
        // dialogues(1) adds d2 from the doctor, so the newest item is the doctor's own message.
        backend.reply(DIALOGUES, dialogues(1));
        ConsultDetailActivity chat = open();
        RecyclerView list = chat.getMBinding().rvChat;
        View[] mine = new View[1]; // the doctor's message, the newest
        ConsultTestSupport.waitFor(() -> (mine[0] = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1)) != null);
        // The long press goes to the content view inside the row, which opens the popup.
        mine[0].findViewById(R.id.tv_chat_content).performLongClick();
        ConsultTestSupport.idle();
        // The recall button is looked up in the latest popup shown.
        TextView recall = ConsultTestSupport.inLatestPopup(R.id.tv_revocation);
        ConsultTestSupport.assertSeen(recall, "撤回");
        recall.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(RECALL) != null);
        // The recall request names the message by its id, d2, as chatId.
        assertEquals("d2", backend.lastRequest(RECALL).param("chatId"));

        // The arrival reply built by ArrivalTest.info, whose doctor text is the target of the long
        // press below.
        backend.reply("d/app/v1/patient/arrival/getArrivalInfo", doctor.patient.arrival.ArrivalTest.info(2, 2));
        Bundle arrival = new Bundle();
        arrival.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity arrivalChat = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", arrival).get();
        View[] reply = new View[1];
        ConsultTestSupport.waitFor(() -> (reply[0] = arrivalChat.mBinding.rvChat.findViewById(doctor.patient.arrival.R.id.tv_doctor_text)) != null);
        reply[0].performLongClick();
        ConsultTestSupport.idle();
        ConsultTestSupport.assertSeen(ConsultTestSupport.inLatestPopup(doctor.patient.arrival.R.id.tv_revocation), "撤回");

        // The board, ongoing and settings replies are all set before the dashboard opens, because
        // the settings screen is reached from it.
        backend.reply(ConsultActivityTest.BOARD, "{\"consultingCount\":0,\"enabled\":true}");
        backend.reply(ConsultActivityTest.ONGOING, "[]");
        backend.reply(ConsultSettingActivityTest.SETTING, "{\"enabled\":true,\"capacity\":20,\"price\":30,\"shownPrice\":33}");
        ConsultActivity board = ConsultTestSupport.<ConsultActivity>open("/consult/ConsultActivity", null).get();
        board.mBinding.ivSetting.performClick();
        // The settings activity is built from the intent the dashboard started, since Robolectric
        // records that start but does not run the activity.
        ConsultSettingActivity setting = Robolectric.buildActivity(ConsultSettingActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        // The wait looks for the price 30, not shownPrice 33, at the start of the text, which
        // confirms the settings reply was loaded.
        ConsultTestSupport.waitFor(() -> setting.mBinding.tvMoneySetting.getText().toString().startsWith("30"));
        setting.mBinding.llMoneySetting.performClick();
        ConsultTestSupport.idle();
        // The price dialog is the latest dialog shown after the money row is tapped.
        Dialog price = ShadowDialog.getLatestDialog();
        ConsultTestSupport.assertSeen(price.findViewById(R.id.tv_cancel), "取消");
        ConsultTestSupport.assertSeen(price.findViewById(R.id.tv_sure), "确定");
    }
}
