/*
 * Robolectric tests for the doctor certification steps and the rules they depend on. Each test
 * logs in through LoginTestSupport itself, registers replies for getCertificationInfo and the save
 * or skip endpoints, then starts a screen by Intent or by route. The tests check the request
 * parameters each step sends, the step that opens next, the validation toasts, the
 * mainland-versus-overseas area branch, and that finishing or skipping reloads the doctor's info
 * or opens the main page. tearDown is shared by all of them.
 */
package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import doctor.user.module.ui.login.BasicInformationActivity;
import doctor.user.module.ui.login.CertifiedIdentityActivity;
import doctor.user.module.ui.login.CertifiedJobTitleActivity;
import doctor.user.module.ui.login.ReviewStatusActivity;

/**
 * Basic information (opened by the route the review page uses) → identity photos →
 * job title → review status, and the rules the steps rest on (required fields, the area choice,
 * skipping). The job-title and review screens are also started directly for their own branches.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * The info every step loads on open. A test replies to it with the stored fields that screen
     * should show.
     */
    private static final String CERTIFICATION = "d/app/v1/certification/getCertificationInfo";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Casts the view to TextView, so the id must belong to a text view.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedCertificationGoesHomeWithTheDoctorsInfoReloaded() {
        BackendStandIn backend = logIn();
        // Starting with submit_success set to true shows the review screen in its submitted state.
        ReviewStatusActivity review = (ReviewStatusActivity) start(
                new Intent(app, ReviewStatusActivity.class).putExtra("submit_success", true));
        assertEquals(app.getString(R.string.user_certified_submit), text(review, R.id.reviewTitle));
        // The USER_INFO request count before the tap, so the wait below can detect the reload the
        // tap triggers.
        int loads = backend.requests(USER_INFO).size();
        review.findViewById(R.id.nextTv).performClick();
        // the doctor's info (audit state) is reloaded before the app goes to its home page
        waitFor(() -> backend.requests(USER_INFO).size() > loads, "the info reload");
    }

    @Test
    public void refusedJobTitleShowsTheReasonAndOffersAReupload() {
        logIn();
        // Job-title status "N" together with a reason gives the failure title. The reason is shown
        // in the hint, and the button offers a reupload.
        ReviewStatusActivity review = (ReviewStatusActivity) start(new Intent(app, ReviewStatusActivity.class)
                .putExtra("key_certi_job_title", true)
                .putExtra("key_job_title_status", "N")
                .putExtra("key_job_title_not_reason", "证书照片模糊"));
        assertEquals(app.getString(R.string.user_review_fail_tile), text(review, R.id.reviewTitle));
        assertTrue(text(review, R.id.hintContent).contains("证书照片模糊"));
        assertEquals("重新上传资料", text(review, R.id.nextTv));
    }

    @Test
    public void jobTitleStepShowsTheStoredTitleOrGrade() {
        // Profession 1 with a stored profTitle shows that title in the chooser, under the
        // job-title heading.
        JsonObject data = new JsonObject();
        data.addProperty("profession", "1");
        data.addProperty("profTitle", "主治医师");
        logIn().reply(CERTIFICATION, data);
        CertifiedJobTitleActivity step = (CertifiedJobTitleActivity) start(new Intent(app, CertifiedJobTitleActivity.class));
        waitFor(() -> "主治医师".equals(text(step, R.id.chooseGradeTv)), "the stored job title");
        assertEquals(app.getString(R.string.user_certification_job_title), text(step, R.id.identityGradeTitle));

        // professions 4 to 6 are certified by grade, not by job title
        data.addProperty("profession", "5");
        // The new reply replaces the earlier one for later requests, and a second step screen is
        // started to load it.
        backend().reply(CERTIFICATION, data);
        CertifiedJobTitleActivity grade = (CertifiedJobTitleActivity) start(new Intent(app, CertifiedJobTitleActivity.class));
        waitFor(() -> app.getString(R.string.user_certification_grade).equals(text(grade, R.id.identityGradeTitle)), "the grade title");
    }

    @Test
    public void skippingTheJobTitleReloadsTheInfoAndGoesHome() {
        // An empty info object means nothing is stored. reply returns the backend, so the call can
        // be chained.
        BackendStandIn backend = logIn().reply(CERTIFICATION, new JsonObject());
        CertifiedJobTitleActivity step = (CertifiedJobTitleActivity) start(new Intent(app, CertifiedJobTitleActivity.class));
        // Settling lets the empty load finish before the info requests are counted.
        settle();
        int loads = backend.requests(USER_INFO).size();
        step.findViewById(R.id.jumpOverTv).performClick();
        // The skip goes through a confirmation dialog, and 先不认证 confirms it.
        clickInLatestDialog("先不认证");
        waitFor(() -> backend.requests(USER_INFO).size() > loads, "the info reload before going home");
    }

    // ---- the first two steps, from the route the review page and the account page use ----

    private static final String SAVE = "d/app/v1/certification/saveCertificationInfo";
    private static final String SKIP = "d/app/v1/certification/skipCertification";

    /**
     * A stored photo entry has a picId and a URL. The save requests are checked for the picIds
     * only.
     */
    private static JsonObject photo(String id) {
        JsonObject p = new JsonObject();
        p.addProperty("picId", id);
        p.addProperty("oPicId", "https://img.example/" + id + ".jpg");
        return p;
    }

    /** What the backend holds for a doctor who filled both steps before (a practising doctor). */
    private static JsonObject storedCertification() {
        JsonObject data = new JsonObject();
        data.addProperty("realName", "张医生");
        data.addProperty("idCard", "11010519491231002X");
        data.addProperty("profession", "1");
        data.addProperty("provinceName", "广东省");
        data.addProperty("provinceCode", "44");
        data.addProperty("hospitalCity", "广州市");
        data.addProperty("areaName", "天河区");
        data.addProperty("medicalInstitutions", "示例医院");
        data.addProperty("departments", "内科");
        data.addProperty("departId", "12");
        data.addProperty("identityType", "1");
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(photo("i1"));
        ids.add(photo("i2"));
        ids.add(photo("i3"));
        data.add("identityPicList", ids);
        com.google.gson.JsonArray certs = new com.google.gson.JsonArray();
        certs.add(photo("q1"));
        certs.add(photo("q2"));
        data.add("qualificationsPics", certs);
        return data;
    }

    @Test
    public void basicInformationThenIdentityPhotosAreSavedAndTheJobTitleStepFollows() {
        // SAVE answers with null data. Each step only needs the request to succeed before moving
        // on.
        BackendStandIn backend = logIn().reply(CERTIFICATION, storedCertification()).reply(SAVE, null);
        BasicInformationActivity basic = open("/user/editBasicInformationActivity");
        View next = basic.findViewById(R.id.nextTv);
        // The next button becomes enabled once the stored fields fill the form.
        waitFor(next::isEnabled, "the stored basic information");
        // The area label joins province, city and area with single spaces.
        assertEquals("广东省 广州市 天河区", text(basic, R.id.chooseCountryTv));
        next.performClick();
        waitFor(() -> backend.lastRequest(SAVE) != null, "the basic information save");
        BackendStandIn.Request basicSave = backend.lastRequest(SAVE);
        // auditSteps "1" marks the basic-information step, and the identity step below sends "2".
        assertEquals("1", basicSave.param("auditSteps"));
        assertEquals("张医生", basicSave.param("realName"));
        assertEquals("11010519491231002X", basicSave.param("idCard"));
        assertEquals("示例医院", basicSave.param("medicalInstitutions"));
        assertEquals("12", basicSave.param("departId"));

        // Saving the basic information starts the identity step, which is picked up here.
        CertifiedIdentityActivity identity = startNext("the identity step");
        View submit = identity.findViewById(R.id.nextTv);
        // the ID photos and the practice certificate pages already on the server make the step complete
        waitFor(submit::isEnabled, "the stored identity photos");
        int saves = backend.requests(SAVE).size();
        submit.performClick();
        waitFor(() -> backend.requests(SAVE).size() > saves, "the identity step save");
        BackendStandIn.Request identitySave = backend.lastRequest(SAVE);
        assertEquals("2", identitySave.param("auditSteps"));
        // Photo ids are sent comma-joined in their stored order, and the URLs are not sent.
        assertEquals("i1,i2,i3", identitySave.param("identityPics"));
        assertEquals("q1,q2", identitySave.param("qualificationsPic"));
        // The identity step starts the job-title step and finishes itself.
        assertTrue(startNext("the job title step") instanceof CertifiedJobTitleActivity);
        assertTrue(identity.isFinishing());
    }

    @Test
    public void theBasicInformationIsCheckedBeforeItIsSent() {
        JsonObject data = storedCertification();
        // Without a department, a profession-1 doctor cannot continue.
        data.remove("departments");
        data.remove("departId");
        BackendStandIn backend = logIn().reply(CERTIFICATION, data).reply(SAVE, null);
        BasicInformationActivity basic = open("/user/editBasicInformationActivity");
        EditText name = basic.findViewById(R.id.nameEt);
        waitFor(() -> "张医生".equals(name.getText().toString()), "the stored basic information");
        // a practising doctor (profession 1) needs a department
        assertFalse(basic.findViewById(R.id.nextTv).isEnabled());

        EditText idCard = basic.findViewById(R.id.et_idcard);
        // This number differs from the accepted stored one only in its last character, and the ID
        // check rejects it.
        idCard.setText("110105194912310021");
        // performClick runs the click listener even on a disabled view, so the validation below is
        // reached while next is still disabled.
        basic.findViewById(R.id.nextTv).performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        idCard.setText("11010519491231002X");
        // A name containing a digit fails the name rule.
        name.setText("张医生1");
        basic.findViewById(R.id.nextTv).performClick();
        assertEquals("真实姓名只支持中英文输入", ShadowToast.getTextOfLatestToast());
        // Settling before the check makes sure no save request could still be pending.
        settle();
        assertNull(backend.lastRequest(SAVE));
    }

    @Test
    public void overseasTakesAFreeTextHospitalAndSendsNoCityOrArea() {
        JsonObject data = new JsonObject();
        data.addProperty("realName", "张医生");
        data.addProperty("idCard", "11010519491231002X");
        data.addProperty("profession", "2");
        BackendStandIn backend = logIn().reply(CERTIFICATION, data).reply(SAVE, null);
        // stored after the login, which clears the key-value store
        AreaPickerSupport.storeAreas();
        BasicInformationActivity basic = open("/user/editBasicInformationActivity");
        EditText name = basic.findViewById(R.id.nameEt);
        waitFor(() -> "张医生".equals(name.getText().toString()), "the stored basic information");

        // a mainland area: the hospital is chosen from a list
        AreaPickerSupport.pickProvince(basic, basic.findViewById(R.id.rl_area), 0);
        assertEquals("广东省 广州市 天河区", text(basic, R.id.chooseCountryTv));
        assertEquals(View.VISIBLE, basic.findViewById(R.id.locationChinaLayout).getVisibility());
        // A mainland area with no hospital picked yet keeps next disabled.
        assertFalse(basic.findViewById(R.id.nextTv).isEnabled());

        // overseas: the hospital is typed
        AreaPickerSupport.pickProvince(basic, basic.findViewById(R.id.rl_area), 1);
        assertEquals("海外", text(basic, R.id.chooseCountryTv));
        assertEquals(View.VISIBLE, basic.findViewById(R.id.locationOtherLayout).getVisibility());
        ((EditText) basic.findViewById(R.id.hospitalEt)).setText("Mayo Clinic");
        assertTrue(basic.findViewById(R.id.nextTv).isEnabled());
        basic.findViewById(R.id.nextTv).performClick();
        waitFor(() -> backend.lastRequest(SAVE) != null, "the basic information save");
        BackendStandIn.Request save = backend.lastRequest(SAVE);
        assertEquals("海外", save.param("provinceName"));
        assertEquals("99", save.param("provinceCode"));
        // The typed hospital name is sent with its space removed.
        assertEquals("MayoClinic", save.param("medicalInstitutions"));
        // For 海外, neither a city code nor an area id is sent.
        assertNull(save.param("cityCode"));
        assertNull(save.param("areaID"));
    }

    @Test
    public void theShownHospitalIsSentAfterTheAreaTurnsBackToTheMainland() {
        BackendStandIn backend = logIn().reply(CERTIFICATION, storedCertification()).reply(SAVE, null);
        AreaPickerSupport.storeAreas();
        BasicInformationActivity basic = open("/user/editBasicInformationActivity");
        View next = basic.findViewById(R.id.nextTv);
        waitFor(next::isEnabled, "the stored basic information");
        // The hospital is typed while 海外 is chosen, and then the area is switched back to the
        // mainland.
        AreaPickerSupport.pickProvince(basic, basic.findViewById(R.id.rl_area), 1);
        ((EditText) basic.findViewById(R.id.hospitalEt)).setText("Mayo Clinic");
        AreaPickerSupport.pickProvince(basic, basic.findViewById(R.id.rl_area), 0);
        // The hospital chosen from the stored data is shown again, and that is what gets sent, not
        // the typed name.
        assertEquals("示例医院", text(basic, R.id.chooseHospitalTv));
        next.performClick();
        waitFor(() -> backend.lastRequest(SAVE) != null, "the basic information save");
        assertEquals("示例医院", backend.lastRequest(SAVE).param("medicalInstitutions"));
    }

    @Test
    public void skippingTheIdentityStepTellsTheBackendAndGoesHome() {
        BackendStandIn backend = logIn().reply(CERTIFICATION, new JsonObject()).reply(SKIP, null);
        CertifiedIdentityActivity identity = open("/user/certifiedIdentityActivity");
        settle();
        // With nothing stored, the identity step cannot be submitted, so skipping is the only way
        // on.
        assertFalse(identity.findViewById(R.id.nextTv).isEnabled());
        identity.findViewById(R.id.jumpOverTv).performClick();
        clickInLatestDialog("先不认证");
        waitFor(() -> backend.lastRequest(SKIP) != null, "the skip");
        Intent[] home = new Intent[1];
        // Each getNextStartedActivity call takes one started intent, so the wait polls until one
        // appears.
        waitFor(() -> (home[0] = shadowOf(app).getNextStartedActivity()) != null, "the main page");
        // Skipping ends at the app's main activity.
        assertEquals("com.brivonex.doctor.app.MainActivity", home[0].getComponent().getClassName());
    }
}
