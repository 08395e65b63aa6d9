package doctor.patient.arrival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ConsultTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.imsdk.v2.V2TIMManager;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;
import doctor.patient.arrival.ui.patientlist.PatientArrivalListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** 患者报到: the patients who reported, and the chat with one of them. */
@RunWith(RobolectricTestRunner.class)
public class ArrivalTest {

    /**
     * Endpoint paths the backend keys its canned replies and recorded requests by. Each test reads
     * the last request's parameters back under the same key.
     */
    static final String LIST = "d/app/v1/patient/arrival/patientListPage";
    static final String INFO = "d/app/v1/patient/arrival/getArrivalInfo";
    static final String SEND = "d/app/v1/patient/arrival/createArrivalDialogue";
    static final String OPERATE = "d/app/v1/patient/arrival/doctorOperation";
    static final String READ = "d/app/v1/patient/arrival/arrivalRead";

    /**
     * Each test gets a new backend from setUp. Replies must be registered on it before a screen
     * opens, because the screens request their data as soon as they are opened.
     */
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
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void reportedPatientsAreListedSearchedAndOpenTheirChat() {
        // Two rows: the first has sex, age and an illness tag, and the second has only a name and
        // hasRead. Waiting for an item count of 2 shows that a row with missing fields still
        // binds.
        backend.reply(LIST, "{\"rows\":[{\"arrivalId\":\"arr-1\",\"patientTrueName\":\"张三\",\"patientSex\":\"男\",\"patientAge\":\"40\","
                + "\"illnessTags\":[\"高血压\"]},{\"arrivalId\":\"arr-2\",\"patientTrueName\":\"李四\",\"hasRead\":true}],\"nextPageNum\":-1}");
        PatientArrivalListActivity activity =
                ConsultTestSupport.<PatientArrivalListActivity>open("/arrival/PatientArrivalListActivity", null).get();
        ConsultTestSupport.waitFor(() -> activity.mBinding.rvList.getAdapter().getItemCount() == 2);
        assertEquals(2, activity.mBinding.rvList.getAdapter().getItemCount());

        // The search box is looked up by its hint rather than by id, so the assertion below fails
        // with a clear message if no field carries that hint.
        android.widget.EditText search = com.brivonex.login.ScreenCheck.fieldsByHint(activity.mBinding.getRoot()).get("搜索患者姓名");
        assertNotNull("no field says it searches by name", search);
        search.setText("张三");
        com.brivonex.login.ScreenCheck.tap(activity.mBinding.tvSearch);
        // A search sends the list request again. The wait holds until a request carries the typed
        // keyword, and the next checks show that the search restarts from page 1.
        ConsultTestSupport.waitFor(() -> "张三".equals(backend.lastRequest(LIST).param("keyword")));
        assertEquals("张三", backend.lastRequest(LIST).param("keyword"));
        assertEquals("1", backend.lastRequest(LIST).param("pageNum"));
    }

    @Test
    public void pullingToRefreshReloadsTheFirstPageAndEnds() {
        backend.reply(LIST, "{\"rows\":[{\"arrivalId\":\"arr-1\",\"patientTrueName\":\"张三\"},"
                + "{\"arrivalId\":\"arr-2\",\"patientTrueName\":\"李四\"}],\"nextPageNum\":2}");
        PatientArrivalListActivity activity =
                ConsultTestSupport.<PatientArrivalListActivity>open("/arrival/PatientArrivalListActivity", null).get();
        ConsultTestSupport.waitFor(() -> activity.mBinding.rvList.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = activity.mBinding.smartRefresh;
        // The number of list requests before the pull, so the wait can tell a new request apart
        // from the initial load.
        int calls = backend.requests(LIST).size();
        refresh.autoRefresh();
        ConsultTestSupport.waitFor(() -> {
            // Each poll moves the main looper on by 100 ms, so the refresh layout's timed
            // animation and finish callbacks get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both must hold: a new list request went out, and the layout is back to
            // RefreshState.None, meaning the refresh finished.
            return backend.requests(LIST).size() > calls && refresh.getState() == RefreshState.None;
        });
        assertEquals("1", backend.lastRequest(LIST).param("pageNum"));
        // The same two-row reply is served again and the count stays 2, not 4, so a refresh
        // replaces the first page rather than appending to it.
        assertEquals(2, activity.mBinding.rvList.getAdapter().getItemCount());
        assertEquals(RefreshState.None, refresh.getState());
    }

    /**
     * Shorthand for an arrival with a single patient message.
     */
    private static String info(int status) {
        return info(status, 1);
    }

    /** The arrival with this many messages, the patient's and the doctor's in turn, sent just now. */
    public static String info(int status, int messages) {
        // Message d1 is always the patient's and has no createTime. The loop adds messages
        // 2..messages, with even numbers from the doctor and odd from the patient. For example,
        // messages = 3 gives d1 patient, d2 doctor, d3 patient. Any messages value ≤ 1 leaves only
        // d1.
        StringBuilder dialogues = new StringBuilder("{\"dialogueId\":\"d1\",\"content\":\"医生您好\",\"fromRole\":\"PATIENT\"}");
        for (int i = 2; i <= messages; i++) {
            dialogues.append(",{\"dialogueId\":\"d").append(i).append("\",\"content\":\"第").append(i).append("条\",\"fromRole\":\"")
                    .append(i % 2 == 0 ? "DOCTOR" : "PATIENT").append("\",\"createTime\":").append(System.currentTimeMillis()).append("}");
        }
        // The payload's arrivalId is the number 1, while the tests open the chat with "arr-1". The
        // assertions on "arr-1" in later requests show that the chat sends the id it was opened
        // with.
        return "{\"arrivalId\":1,\"patientId\":\"p-1\",\"patientTrueName\":\"张三\",\"status\":" + status + ",\"remainTime\":600000,"
                + "\"dialogueInfos\":[" + dialogues + "]}";
    }

    /**
     * Opens the chat with bundle_arrival_id "arr-1" and waits until the chat list has items.
     * Callers must register an INFO reply first, or the wait never succeeds.
     */
    private ArrivalChatActivity openChat() {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity activity = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", bundle).get();
        ConsultTestSupport.waitFor(() -> !activity.getMChatList().isEmpty());
        return activity;
    }

    @Test
    public void aNewArrivalIsAcceptedBeforeTheDoctorCanWrite() {
        backend.reply(INFO, info(1));
        ArrivalChatActivity activity = openChat();
        assertEquals("arr-1", backend.lastRequest(INFO).param("arrivalId"));
        assertFalse("waiting to be accepted", activity.mBinding.etText.isEnabled());
        // Once the load succeeds, the base delegate's network-state view is hidden.
        assertEquals(View.GONE, activity.getBaseRootDelegate().getNetStateManager().getVisibility());

        // The INFO reply is switched to status 2 before the click, so the reload after accepting
        // sees an accepted arrival. The input becoming enabled is what the wait detects.
        backend.reply(INFO, info(2));
        // A bare View with the tv_agree id is enough here. The adapter's child-click listener is
        // called directly for position 0, so the row never needs to be laid out and the view's id
        // alone picks the action.
        View agree = new View(activity);
        agree.setId(R.id.tv_agree);
        activity.getMChatAdapter().getOnItemChildClickListener()
                .onItemChildClick(activity.getMChatAdapter(), agree, 0);
        ConsultTestSupport.waitFor(() -> backend.lastRequest(OPERATE) != null && activity.mBinding.etText.isEnabled());
        assertEquals("ACCEPT", backend.lastRequest(OPERATE).param("arrivalStatus"));
        assertEquals("arr-1", backend.lastRequest(OPERATE).param("arrivalId"));
        assertTrue(activity.mBinding.etText.isEnabled());
    }

    @Test
    public void theDoctorRepliesAndAPushedMessageRefreshesTheChat() {
        backend.reply(INFO, info(2));
        ArrivalChatActivity activity = openChat();
        // Registered after the chat opens, because only the send below uses it.
        backend.reply(SEND, "{\"dialogueId\":\"d2\",\"remainRound\":2}");

        activity.mBinding.etText.setText("请按时服药");
        activity.mBinding.tvSend.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(SEND) != null);
        assertEquals("请按时服药", backend.lastRequest(SEND).param("content"));
        assertEquals("arr-1", backend.lastRequest(SEND).param("arrivalId"));

        // The INFO request count before the push, so a reload caused by the push can be told apart
        // from earlier ones.
        int infoCalls = backend.requests(INFO).size();
        // A custom C2C message of type PATIENT_ARRIVAL is injected through the IM manager. The
        // chat reacts by requesting the arrival info again.
        V2TIMManager.getInstance().receiveC2CCustomMessage("msg-2", "patient-1",
                "{\"type\":\"PATIENT_ARRIVAL\"}".getBytes(StandardCharsets.UTF_8));
        ConsultTestSupport.waitFor(() -> backend.requests(INFO).size() > infoCalls);
        assertTrue(backend.requests(INFO).size() > infoCalls);
    }

    @Test
    public void aRefusedArrivalIsConfirmedMarkedReadAndClosed() {
        backend.reply(INFO, info(1));
        ArrivalChatActivity activity = openChat();
        View reject = new View(activity);
        reject.setId(R.id.tv_reject);
        activity.getMChatAdapter().getOnItemChildClickListener()
                .onItemChildClick(activity.getMChatAdapter(), reject, 0);
        // Refusing first asks for confirmation. Only after 确定拒绝 is clicked do the REFUSE
        // operation, the success toast, the read call and the close follow.
        com.brivonex.login.LoginTestSupport.clickInLatestDialog("确定拒绝");
        // The wait needs both the read request and finishing, since both come after the operation
        // succeeds.
        ConsultTestSupport.waitFor(() -> backend.lastRequest(READ) != null && activity.isFinishing());
        assertEquals("REFUSE", backend.lastRequest(OPERATE).param("arrivalStatus"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("arr-1", backend.lastRequest(READ).param("arrivalId"));
        assertTrue("the chat closes", activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aLongChatLeavesItsNewestMessageTheMorePanelAndSendOnTheWindow() {
        // Fourteen messages are more than the 720dp-high screen can show, so the newest one is
        // visible only if the chat scrolls to the end.
        backend.reply(INFO, info(2, 14));
        ArrivalChatActivity activity = openChat();
        // A one-element array lets the lambda keep the view it found.
        View[] newest = new View[1];
        // findViewByPosition stays null until the last item is laid out, so this wait also shows
        // that the list scrolled to it.
        ConsultTestSupport.waitFor(() -> (newest[0] = activity.mBinding.rvChat.getLayoutManager()
                .findViewByPosition(activity.getMChatAdapter().getItemCount() - 1)) != null);
        com.brivonex.login.ScreenCheck.assertOnWindow(newest[0], "the newest message");

        // Opening the more panel and then typing are each followed by idle, so layout settles
        // before the window checks.
        activity.mBinding.ivAdd.performClick();
        ConsultTestSupport.idle();
        com.brivonex.login.ScreenCheck.assertOnWindow(activity.mBinding.rvFunction, "the more panel");
        activity.mBinding.etText.setText("请按时服药");
        ConsultTestSupport.idle();
        com.brivonex.login.ScreenCheck.assertOnWindow(activity.mBinding.tvSend, "发送");
    }

    @Test
    public void anEmptyReplyIsNotSent() {
        backend.reply(INFO, info(2));
        ArrivalChatActivity activity = openChat();
        // Input that is only spaces counts as empty.
        activity.mBinding.etText.setText("   ");
        activity.mBinding.tvSend.performClick();
        // Idling first lets any send that was queued run, so the count of zero below means nothing
        // was sent.
        ConsultTestSupport.idle();
        assertEquals(0, backend.requests(SEND).size());
    }

    @SuppressWarnings("unused")
    private static Intent appStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
