package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doctor.user.module.ui.login.CertifiedJobTitleActivity;
import doctor.user.module.ui.login.ReviewStatusActivity;

/**
 * user job 1 (the parts in the build): the job-title step and the review status. The screens are
 * started directly: the user route table waits for screens not built yet.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    private static final String CERTIFICATION = "d/app/v1/certification/getCertificationInfo";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedCertificationGoesHomeWithTheDoctorsInfoReloaded() {
        BackendStandIn backend = logIn();
        ReviewStatusActivity review = (ReviewStatusActivity) start(
                new Intent(app, ReviewStatusActivity.class).putExtra("submit_success", true));
        assertEquals(app.getString(R.string.user_certified_submit), text(review, R.id.reviewTitle));
        int loads = backend.requests(USER_INFO).size();
        review.findViewById(R.id.nextTv).performClick();
        // the doctor's info (audit state) is reloaded before the app goes to its home page
        waitFor(() -> backend.requests(USER_INFO).size() > loads, "the info reload");
    }

    @Test
    public void refusedJobTitleShowsTheReasonAndOffersAReupload() {
        logIn();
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
        JsonObject data = new JsonObject();
        data.addProperty("profession", "1");
        data.addProperty("profTitle", "主治医师");
        logIn().reply(CERTIFICATION, data);
        CertifiedJobTitleActivity step = (CertifiedJobTitleActivity) start(new Intent(app, CertifiedJobTitleActivity.class));
        waitFor(() -> "主治医师".equals(text(step, R.id.chooseGradeTv)), "the stored job title");
        assertEquals(app.getString(R.string.user_certification_job_title), text(step, R.id.identityGradeTitle));

        // professions 4 to 6 are certified by grade, not by job title
        data.addProperty("profession", "5");
        backend().reply(CERTIFICATION, data);
        CertifiedJobTitleActivity grade = (CertifiedJobTitleActivity) start(new Intent(app, CertifiedJobTitleActivity.class));
        waitFor(() -> app.getString(R.string.user_certification_grade).equals(text(grade, R.id.identityGradeTitle)), "the grade title");
    }

    @Test
    public void skippingTheJobTitleReloadsTheInfoAndGoesHome() {
        BackendStandIn backend = logIn().reply(CERTIFICATION, new JsonObject());
        CertifiedJobTitleActivity step = (CertifiedJobTitleActivity) start(new Intent(app, CertifiedJobTitleActivity.class));
        settle();
        int loads = backend.requests(USER_INFO).size();
        step.findViewById(R.id.jumpOverTv).performClick();
        clickInLatestDialog("先不认证");
        waitFor(() -> backend.requests(USER_INFO).size() > loads, "the info reload before going home");
    }
}
