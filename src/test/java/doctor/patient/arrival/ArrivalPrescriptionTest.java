package doctor.patient.arrival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.web.ui.CommWebViewActivity;
import com.garlelin.consult.ConsultTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;

/**
 * Starting a prescription from an arrival chat: the prescribing check the server answers,
 * then the prescription page, or the real-name reminder the doctor can push to the patient.
 */
@RunWith(RobolectricTestRunner.class)
public class ArrivalPrescriptionTest {

    static final String INFO = "d/app/v1/patient/arrival/getArrivalInfo";
    static final String CHECK = "d/app/v1/prescription/createPrescribingCheck";
    static final String REMIND = "d/app/v1/prescription/tipsInitialDiagnosis";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        // Both prescription flags are set and written back through LoginService before any chat
        // opens, as the prescribe flow reads the stored login.
        LoginData login = ConsultTestSupport.signIn();
        login.setPrescriptionRightSwitch(true);
        login.setPrescriptionAbility(true);
        ARouter.getInstance().navigation(LoginService.class).updateLoginData(login);
        // patientId p-1 comes back in the check and reminder params; the single patient message
        // makes the chat list non-empty.
        backend.reply(INFO, "{\"arrivalId\":1,\"patientId\":\"p-1\",\"patientTrueName\":\"张三\",\"status\":2,\"remainTime\":600000,"
                + "\"dialogueInfos\":[{\"dialogueId\":\"d1\",\"content\":\"医生您好\",\"fromRole\":\"PATIENT\"}]}");
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    private ArrivalChatActivity openChat() {
        Bundle bundle = new Bundle();
        // arr-1 is the id both tests expect as businessId.
        bundle.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity activity = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", bundle).get();
        // Waits for the info to load, so the patient id is known before the prescribe button is
        // tapped.
        ConsultTestSupport.waitFor(() -> !activity.getMChatList().isEmpty());
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aPassedPrescribingCheckOpensThePrescriptionOfTheArrival() {
        ArrivalChatActivity chat = openChat();
        // 开药 is told apart from 更多 beside it by its image
        ScreenCheck.assertImageOnWindow(chat.mBinding.ivDrug, "开药");
        ScreenCheck.assertImageOnWindow(chat.mBinding.ivAdd, "更多");
        // Comparing constant states tells whether both buttons draw the same drawable.
        assertNotEquals("开药 and 更多 show the same image", chat.mBinding.ivAdd.getDrawable().getConstantState(),
                chat.mBinding.ivDrug.getDrawable().getConstantState());
        // Tapped through the window rather than performClick, so the button must be visible and
        // able to take the touch.
        ScreenCheck.tap(chat.mBinding.ivDrug);
        Intent[] opened = new Intent[1];
        // Polls for the next started activity and keeps it; it fills only after the check has been
        // answered.
        ConsultTestSupport.waitFor(() -> (opened[0] = shadowOf(chat).getNextStartedActivity()) != null);
        BackendStandIn.Request check = backend.lastRequest(CHECK);
        assertNotNull("no prescribing check", check);
        assertEquals("arr-1", check.param("businessId"));
        assertEquals("DR_PATIENT_ARRIVAL", check.param("source"));
        assertEquals("p-1", check.param("patientId"));

        assertNotNull("the passed check opened nothing", opened[0]);
        assertEquals(CommWebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        String url = opened[0].getBundleExtra("router_bundle").getString("h5_url");
        // The page url carries the arrival id and the DR_PATIENT_ARRIVAL consult type as its final
        // query params.
        assertTrue(url, url.endsWith("businessId=arr-1&consultType=DR_PATIENT_ARRIVAL"));
    }

    @Test
    public void aPatientWithoutRealNameGetsAReminderInstead() {
        // The check fails with this server code and message, which turns the tap into the reminder
        // offer.
        backend.replyError(CHECK, 59000018, "患者未完善线下首诊信息");
        ArrivalChatActivity chat = openChat();
        chat.mBinding.ivDrug.performClick();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(CHECK) != null);
        LoginTestSupport.settle();
        // After settling, no activity has started, because the failed check opens nothing.
        assertNull("opened the prescription despite the failed check", shadowOf(chat).getNextStartedActivity());

        // The reminder is pushed only when the doctor presses "推送提醒" in the dialog.
        LoginTestSupport.clickInLatestDialog("推送提醒");
        ConsultTestSupport.waitFor(() -> backend.lastRequest(REMIND) != null);
        BackendStandIn.Request remind = backend.lastRequest(REMIND);
        assertNotNull("the reminder was not pushed", remind);
        // The reminder uses the same arrival id and patient id as the check.
        assertEquals("arr-1", remind.param("businessId"));
        assertEquals("p-1", remind.param("patientId"));
    }
}
