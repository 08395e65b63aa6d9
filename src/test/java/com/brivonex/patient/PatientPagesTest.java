/*
 * Robolectric tests follow each way the app opens a Flutter patient page: a row click in the
 * patient tab, the dialog after accepting an arrival, native links routed through JumpUtil, and a
 * link sent back over a Flutter channel. Each test triggers the jump, then nextFlutterPage takes
 * the next started activity, checks that it is FlutterEntryActivity and returns its intent, whose
 * TARGET_URL is compared. Some tests also build that activity and send messages to its engine.
 * setUp signs in and drains earlier starts, so only starts caused by the test remain, and tearDown
 * finishes the AppManager activity stack.
 */
package com.brivonex.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.service.app.AppManager;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.jump.flutter.FlutterEntryActivity;
import com.brivonex.login.LoginTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlelin.consult.ConsultTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The patient pages the app shows in Flutter: a patient's detail and records from the
 * patient tab, the label page offered after accepting an arrival, and the other native://patient pages,
 * each opened in FlutterEntryActivity at its route with the app's channels answering.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientPagesTest {

    static final String PAGE = "d/app/v1/patient/manage/findPatientPage";
    static final String COUNT = "d/app/v1/patient/manage/findPatientCount";
    static final String SCREEN = "d/app/v1/patient/manage/findScreenList";

    private Application app;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
        // Draining right after sign-in discards any activity starts queued so far.
        drain();
    }

    @After
    public void tearDown() {
        AppManager.getInstance().finishActivityStack();
        ConsultTestSupport.tearDown();
    }

    private void drain() {
        ConsultTestSupport.idle();
        // getNextStartedActivity removes the start it returns, so the empty loop body simply keeps
        // consuming until the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts dropped
        }
    }

    private Intent nextFlutterPage() {
        Intent[] found = new Intent[1];
        // The one-slot array lets the lambda keep the intent it consumed. Each poll takes one
        // start off the queue, and the first non-null start is the one returned.
        ConsultTestSupport.waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no page opened", found[0]);
        assertEquals(FlutterEntryActivity.class.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    private static List<?> call(BinaryMessenger messenger, String channel, Object args) {
        Object[] reply = new Object[1];
        // The reply callback writes into the array, which is read right after send. The method
        // therefore returns null unless the reply arrives during send, and the result is cast to a
        // list.
        new BasicMessageChannel<Object>(messenger, channel, new StandardMessageCodec()).send(args, r -> reply[0] = r);
        return (List<?>) reply[0];
    }

    @Test
    public void aPatientOfTheTabOpensTheirDetailAndRecordPage() {
        backend.reply(COUNT, Map.of("patientCount", 2));
        backend.reply(PAGE, "{\"rows\":[{\"mid\":\"m1\",\"patientName\":\"张三\",\"sex\":\"M\",\"serverType\":\"CONSULT\"},"
                + "{\"mid\":\"m2\",\"patientName\":\"李四\",\"sex\":\"F\",\"serverType\":\"PATIENT_ARRIVE\"}],\"nextPageNum\":-1}");
        backend.reply(SCREEN, "[]");
        PatientListFragment tab = (PatientListFragment) ConsultTestSupport.showFragment("/patient/PatientFragment");
        // The tab's activity is placed on AppManager's stack, as each test here does for the
        // activity the jump starts from.
        AppManager.getInstance().push(tab.requireActivity());
        ConsultTestSupport.waitFor(() -> tab.getMBinding().rvList.getAdapter().getItemCount() == 2);
        // Draining once the rows have loaded leaves only the start caused by the click.
        drain();

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) tab.getMBinding().rvList.getAdapter();
        // Position 1 is the second row, member m2, which appears as memberId in the route.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(tab.requireContext()), 1);
        Intent page = nextFlutterPage();
        assertEquals("/patient/patientDataPage?memberId=m2&index=0", page.getStringExtra(FlutterEntryActivity.TARGET_URL));

        FlutterEntryActivity flutter = Robolectric.buildActivity(FlutterEntryActivity.class, page).setup().get();
        assertEquals("/patient/patientDataPage?memberId=m2&index=0", flutter.getInitialRoute());
        // the page reads its data from the server the app talks to
        List<?> host = call(flutter.getFlutterEngine().getDartExecutor().getBinaryMessenger(),
                "dev.flutter.pigeon.doctorflutter.UserInfoApi.getLocalHost", null);
        // The host reply is a one-element list holding the value stored under CUSTOM_IP, which
        // defaults to empty.
        assertEquals(Arrays.asList(DataUtil.INSTANCE.getString("CUSTOM_IP", "")), host);
    }

    @Test
    public void acceptingAnArrivalOffersToLabelThePatient() {
        // The reply's patientId p-1, patientTrueName, userId u-9 and userName reappear as mid,
        // patientName, userId and userName in the tag page route.
        backend.reply("d/app/v1/patient/arrival/getArrivalInfo", "{\"arrivalId\":1,\"patientId\":\"p-1\",\"patientTrueName\":\"张三\","
                + "\"userId\":\"u-9\",\"userName\":\"zhangsan\",\"status\":1,\"remainTime\":600000,"
                + "\"dialogueInfos\":[{\"dialogueId\":\"d1\",\"content\":\"医生您好\",\"fromRole\":\"PATIENT\"}]}");
        Bundle bundle = new Bundle();
        bundle.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity chat = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", bundle).get();
        AppManager.getInstance().push(chat);
        // Waits until the dialogue entries from the reply fill the chat list.
        ConsultTestSupport.waitFor(() -> !chat.getMChatList().isEmpty());
        drain();

        View agree = new View(chat);
        // Giving a plain View the tv_agree id makes the child-click listener handle it as the
        // agree button of item 0.
        agree.setId(doctor.patient.arrival.R.id.tv_agree);
        chat.getMChatAdapter().getOnItemChildClickListener().onItemChildClick(chat.getMChatAdapter(), agree, 0);
        // Agreeing sends doctorOperation, and the labelling dialog is clicked only after that
        // request and a settle.
        ConsultTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/patient/arrival/doctorOperation") != null);
        LoginTestSupport.settle();
        LoginTestSupport.clickInLatestDialog("打标签");
        Intent page = nextFlutterPage();
        assertEquals("/patient/patientTagPage?mid=p-1&patientName=张三&userId=u-9&userName=zhangsan",
                page.getStringExtra(FlutterEntryActivity.TARGET_URL));
    }

    @Test
    public void patientLinksOpenTheirFlutterPagesAndThePagesJumpBack() {
        // A bare AppCompatActivity is pushed so the jumps have an activity on AppManager's stack
        // to start from.
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        AppManager.getInstance().push(host);
        drain();
        for (String route : new String[] {"/patient/patientTagListPage", "/patient/messageListPage",
                "/patient/visitListPage", "/patient/patientReadListPage"}) {
            JumpUtil.Companion.get().jumpTo("native:/" + route, null);
            Intent page = nextFlutterPage();
            FlutterEntryActivity flutter = Robolectric.buildActivity(FlutterEntryActivity.class, page).setup().get();
            assertEquals(route, flutter.getInitialRoute());
        }

        // a page hands a native link back to the app (here: the patient's consult)
        drain();
        // Opens the page directly from a native URL; the pushed activity then becomes the one the
        // channel jump starts from.
        Intent page = new Intent(app, FlutterEntryActivity.class).putExtra(FlutterEntryActivity.TARGET_URL, "native://patient/messageListPage");
        FlutterEntryActivity flutter = Robolectric.buildActivity(FlutterEntryActivity.class, page).setup().get();
        AppManager.getInstance().push(flutter);
        drain();
        call(flutter.getFlutterEngine().getDartExecutor().getBinaryMessenger(),
                "dev.flutter.pigeon.doctorflutter.JumpApi.jumpTo", Arrays.asList("native://patientInfo/x?patientId=42"));
        Intent next = nextFlutterPage();
        assertEquals("/patient/patientInfoPage?mid=42", next.getStringExtra(FlutterEntryActivity.TARGET_URL));
    }
}
