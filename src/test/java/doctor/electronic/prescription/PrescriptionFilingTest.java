/*
 * Walks AddUserInfoActivity through its two steps with LoginTestSupport. The load reply fills step
 * one, and the next button moves on to step two. Step two refuses to save until a certificate
 * exists, then downloads one through BJCASDK and posts the save. setUp logs in a doctor with a CA
 * open id and clears any stored certificate, and tearDown clears it again, so each test begins
 * without one. The second test drops the email from the load reply to check that step one's checks
 * block the move and report by toast.
 */
package doctor.electronic.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.login_export.data.LoginData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import doctor.electronic.prescription.ui.status.PrescriptionCheckStatusActivity;
import doctor.electronic.prescription.ui.verify.AddUserInfoActivity;
import doctor.electronic.prescription.ui.verify.StepOneFragment;
import doctor.electronic.prescription.ui.verify.StepTwoFragment;

/**
 * Filing the internet-hospital record: AddUserInfoActivity (/prescription/PerfectUserDataActivity)
 * with the real-name step restored from the server, then the BJCA certificate downloaded (the stand-in CA)
 * and the filing saved, which leaves the doctor waiting for the audit.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionFilingTest {

    private static final String LOAD = "qualification/api/internetHospital/loadData";
    private static final String SAVE = "qualification/api/internetHospital/save";
    private static final String CA_SETTING = "d/app/v1/prescription/right/prescriptionRightSetting";

    /**
     * This is the load reply, with every step-one field filled plus a certificate screenshot URL.
     * The second test drops the email entry from it by string replacement, so that entry's exact
     * text must stay as written.
     */
    private static final String FILED = "{\"hospitalIdPhoto\":\"https://img.example/id.png\","
            + "\"hospitalCertificateImages\":[\"https://img.example/cert.png\"],\"hospitalCertificateNo\":\"110101199001011234\","
            + "\"hospitalCertificateOrganization\":\"北京市卫健委\",\"hospitalCertificateIssuer\":\"李主任\","
            + "\"hospitalCertificateDate\":\"2015-07-01\",\"education\":\"BACHELOR\","
            + "\"educationDictList\":[{\"code\":\"BACHELOR\",\"name\":\"本科\"}],\"graduationSchool\":\"示例医科大学\","
            + "\"major\":\"CLINICAL\",\"majorDictList\":[{\"code\":\"CLINICAL\",\"name\":\"临床医学\"}],"
            + "\"hospitalCertificateType\":\"临床\",\"workingYears\":\"8\",\"email\":\"doctor@example.com\","
            + "\"caCertificateScreenshot\":\"https://img.example/ca.png\"}";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Adds caOpenId to the doctor JSON before logIn, so the login data the screens read
        // carries it.
        JsonObject doctor = LoginTestSupport.doctor();
        doctor.addProperty("caOpenId", "ca-open-1");
        backend = LoginTestSupport.logIn(doctor);
        // the hospital setting is left unanswered: AddUserInfoActivity posts it into the same LiveData as the
        // filed information, and whichever answer comes last would win
        BJCASDK.getInstance().clearCert(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BJCASDK.getInstance().clearCert(org.robolectric.RuntimeEnvironment.getApplication());
        LoginTestSupport.tearDown();
    }

    /**
     * Idles first so any pending fragment transaction is applied. The fragment in fl_container is
     * the current step, and the caller casts it to the step it expects.
     */
    private static Fragment step(AddUserInfoActivity filing) {
        LoginTestSupport.idle();
        return filing.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void theFiledInformationLeadsToTheCertificateAndTheFilingWaitsForAudit() {
        // The reply is set before the screen opens, so the load request the screen makes gets
        // FILED.
        backend.reply(LOAD, FILED);
        AddUserInfoActivity filing = LoginTestSupport.open("/prescription/PerfectUserDataActivity");
        StepOneFragment one = (StepOneFragment) step(filing);
        // Waits on the certificate number because the fields fill only after the load answer
        // arrives. contentEquals compares the Editable without converting it.
        LoginTestSupport.waitFor(() -> "110101199001011234".contentEquals(one.getMBinding().etCode.getText()),
                "the filed information");
        assertEquals("北京市卫健委", one.getMBinding().etOrgan.getText().toString());
        assertEquals("doctor@example.com", one.getMBinding().etEmail.getText().toString());

        one.getMBinding().tvNext.performClick();
        LoginTestSupport.idle();
        assertEquals(AddUserInfoActivity.STEP_TWO, filing.getMCurrentStep());
        StepTwoFragment two = (StepTwoFragment) step(filing);

        // without a certificate the filing cannot go on
        two.getMBinding().tvNext.performClick();
        LoginTestSupport.idle();
        assertEquals("请先下载证书，并上传证书截图", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(SAVE));

        LoginTestSupport.pauseBetweenTaps();
        two.getMBinding().tvDownload.performClick();
        // The download runs asynchronously; existsCert turns true once BJCASDK has stored the
        // certificate. The CA setting request must carry the logged-in phone.
        LoginTestSupport.waitFor(() -> BJCASDK.getInstance().existsCert(filing), "the certificate downloaded");
        assertEquals(LoginTestSupport.PHONE, backend.lastRequest(CA_SETTING).param("phone"));

        // The protocol box is checked and the start history cleared before next is tapped, so the
        // only start recorded afterwards is the status page.
        two.getMBinding().ivProtocol.setChecked(true);
        LoginTestSupport.pauseBetweenTaps();
        LoginTestSupport.forgetStartedActivities();
        two.getMBinding().tvNext.performClick();
        // The save carries both the restored certificate number and the screenshot URL from the
        // load reply, which shows that step one's data survives into step two.
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE) != null, "the filing saved");
        BackendStandIn.Request saved = backend.lastRequest(SAVE);
        assertEquals("110101199001011234", saved.param("hospitalCertificateNo"));
        assertEquals("https://img.example/ca.png", saved.param("caCertificateScreenshot"));

        // nextStarted waits for the status page, whose status travels in the router_bundle extra.
        // The same WAITING_AUDIT value must also be stored in the login data.
        Intent status = PrescriptionTestSupport.nextStarted("the status page");
        assertEquals(PrescriptionCheckStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("WAITING_AUDIT", status.getBundleExtra("router_bundle").getString("bundle_prescription_check_status"));
        LoginData login = LoginTestSupport.loginService().getLoginData();
        assertEquals("WAITING_AUDIT", login.getPrescriptionRightStatus());
        // The ability flag must not be TRUE; null and false both pass, since the check uses
        // Boolean.TRUE.equals.
        assertFalse(Boolean.TRUE.equals(login.getPrescriptionAbility()));
        assertTrue(filing.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aMissingFieldKeepsTheDoctorOnTheFirstStep() {
        // The replacement removes the email entry together with its trailing comma, which keeps
        // the JSON valid and leaves only the email empty.
        backend.reply(LOAD, FILED.replace("\"email\":\"doctor@example.com\",", ""));
        AddUserInfoActivity filing = LoginTestSupport.open("/prescription/PerfectUserDataActivity");
        StepOneFragment one = (StepOneFragment) step(filing);
        LoginTestSupport.waitFor(() -> "110101199001011234".contentEquals(one.getMBinding().etCode.getText()),
                "the filed information");

        // The button is scrolled into view and then tapped as a user would, instead of calling
        // performClick.
        ScreenCheck.scrollTo(one.getMBinding().tvNext);
        ScreenCheck.tap(one.getMBinding().tvNext);
        LoginTestSupport.idle();
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        assertEquals(AddUserInfoActivity.STEP_ONE, filing.getMCurrentStep());

        // each field says what it takes, as the checks name it
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(one.requireView());
        // The key set is put in the failure message, so a missing hint shows which hints the
        // screen does have.
        assertTrue(fields.keySet().toString(), fields.keySet().containsAll(Arrays.asList("请输入资格证编码", "请输入发证机关",
                "请输入签发人", "请输入毕业学校", "请输入类别", "请输入执业年限", "请输入邮箱地址")));
        // A non-empty value in the wrong form passes the empty check but fails the format check.
        // The toast changes while the step stays at STEP_ONE.
        fields.get("请输入邮箱地址").setText("not-an-email");
        LoginTestSupport.pauseBetweenTaps();
        ScreenCheck.tap(one.getMBinding().tvNext);
        LoginTestSupport.idle();
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(AddUserInfoActivity.STEP_ONE, filing.getMCurrentStep());
    }
}
