package doctor.operations.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import doctor.operations.scene.model.StarSponsorModel;
import doctor.operations.scene.ui.consult.ShareEditActivity;
import doctor.operations.scene.ui.trading.ActiveDetailsActivity;
import doctor.operations.scene.ui.trading.ActiveSimpleDetailsActivity;
import doctor.operations.scene.ui.trading.CommonwealDetailsActivity;
import doctor.operations.scene.ui.trading.SettingConsultActivity;

/**
 * A business activity reached by its native link (short detail, full detail, sign-up
 * with the consult setting), a commonweal project of the activity, and editing a share text; with
 * the rules those screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessActivityTest {

    /**
     * Endpoint paths that replies and recorded requests are matched against. SIMPLE feeds the
     * short detail and DETAILS the full detail. SETTING and SUBMIT serve the consult setting, and
     * CONSULTS fills the consult list that openDetails waits for.
     */
    static final String SIMPLE = "doCommercial/detailData";
    static final String DETAILS = "doCommercial/baseData";
    static final String SETTING = "doCommercial/setting";
    static final String SUBMIT = "doCommercial/submit";
    static final String CONSULTS = "doCommonwealAction";

    /**
     * Set fresh in setUp from the login; every test queues its replies on it and reads back the
     * requests it recorded.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Paired with logIn in setUp; JUnit runs it after every test, even one that fails.
        LoginTestSupport.tearDown();
    }

    /**
     * Builds the full-detail reply with one donation project, one sponsor and one reward; only
     * doctorStatus varies. The tests show how it picks the bottom bar: 1 gives 立即报名, 2 gives 活动设置,
     * and 8 hides the bar and shows a notice built from closeReason.
     */
    private static String details(int doctorStatus) {
        return "{\"taskId\":\"b-9\",\"taskName\":\"口腔义诊周\",\"taskDescribe\":\"为患者免费答疑\",\"doctorStatus\":" + doctorStatus
                + ",\"startTime\":\"12-01\",\"endTime\":\"12-07\",\"doctorAnswerTime\":\"12-01\",\"doctorFinishTime\":\"12-08\","
                + "\"patientNo\":30,\"donationNum\":500,\"gainGold\":80,\"closeReason\":\"主办方取消\",\"totalGold\":120,"
                + "\"donation\":[{\"donationPic\":\"http://127.0.0.1/p.png\",\"donationTitle\":\"微笑工程\","
                + "\"donationDescribe\":\"为唇腭裂儿童募捐\",\"donationPlatform\":\"http://127.0.0.1/q.png\"}],"
                + "\"sponsor\":[{\"sponsorPic\":\"\",\"sponsorName\":\"某口腔医院\",\"sponsorDescribe\":\"主办\"}],"
                + "\"celeprity\":[],\"rewardList\":[{\"reward\":\"报名奖励\"}]}";
    }

    /**
     * Opens the full detail through its native link with both replies queued first. It returns
     * only once the detail result and the single queued consult have arrived, and checks that the
     * link's activityId reached the details request.
     */
    private ActiveDetailsActivity openDetails(int doctorStatus) {
        backend.reply(DETAILS, details(doctorStatus));
        backend.reply(CONSULTS, "{\"activityStatus\":\"1\",\"commonWealDetailQuslist\":[{\"questionId\":\"q-1\",\"name\":\"张三\","
                + "\"age\":\"30\",\"gender\":\"男\",\"title\":\"牙龈出血怎么办\",\"hasReply\":false,\"lovePoint\":\"2\",\"time\":\"12-02\"}]}");
        // Clears the record of started screens, so startNext returns the screen this jump opens
        // and not one opened earlier.
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://businessActivity/consultBusiness?activityId=b-9", null);
        ActiveDetailsActivity activity = LoginTestSupport.startNext("the activity details");
        // Both requests must land before returning, because callers read mResult, consultModels
        // and donationModels straight away.
        LoginTestSupport.waitFor(() -> activity.mResult != null && activity.consultModels.size() == 1, "the details and consults");
        assertEquals("b-9", backend.lastRequest(DETAILS).param("activityId"));
        return activity;
    }

    /**
     * Walks the whole sign-up path on a fixed 360x720dp xhdpi screen, so the layout checks below
     * work against stable window bounds.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void fromTheShortDetailTheDoctorSignsUpWithAConsultSetting() {
        backend.reply(SIMPLE, "{\"activityName\":\"口腔义诊周\",\"descript\":\"为患者免费答疑\",\"joinTime\":\"2026-12-20\","
                + "\"doctorStatus\":1,\"reward\":\"200\",\"operationDescript\":\"<p>说明</p>\"}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://businessActivity/simpleBusiness?activityId=b-9", null);
        ActiveSimpleDetailsActivity simple = LoginTestSupport.startNext("the short detail");
        // Waits on the title because the short detail fills its views only after the reply
        // arrives. The reward is shown with 元 appended, so a reply of 200 reads 200元.
        LoginTestSupport.waitFor(() -> "口腔义诊周".contentEquals(simple.tvActiveTitle.getText()), "the short detail");
        assertEquals("去报名", simple.tvButton.getText().toString());
        assertEquals("200元", simple.tvReward.getText().toString());

        // Queued before the click because the full detail requests its data as it opens.
        backend.reply(DETAILS, details(1));
        simple.tvButton.performClick();
        ActiveDetailsActivity detail = LoginTestSupport.startNext("the full detail");
        LoginTestSupport.waitFor(() -> detail.mResult != null, "the full detail");
        assertEquals("口腔义诊周", detail.content.sceneDetailsTitle.getText().toString());
        assertEquals("30", detail.content.scenePatientsNum.getText().toString());
        // The question time joins startTime and endTime with 至, so 12-01 and 12-07 give
        // 12-01至12-07.
        assertEquals("12-01至12-07", detail.content.sceneQuestionsTime.getText().toString());
        assertEquals(View.VISIBLE, detail.bottomLayout.getVisibility());
        assertEquals("立即报名", detail.bottomButton.getText().toString());

        // Status 0 with an empty consultNum is a doctor not yet signed up, which gives 提交报名 and no
        // cancel button. isBeforeShare true with beforeGoldNum 5 puts +5金币 into the start scene's
        // title.
        backend.reply(SETTING, "{\"status\":\"0\",\"consultNum\":\"\",\"beforeContent\":\"我报名了义诊\",\"middleContent\":\"义诊进行中\","
                + "\"isBeforeShare\":true,\"isMiddleShare\":false,\"beforeGoldNum\":5,\"middleGoldNum\":8,"
                + "\"shareCard\":{\"cardTitle\":\"口腔义诊周\",\"cardPic\":\"\"}}");
        backend.reply(SUBMIT, "{\"isSuccess\":true}");
        detail.bottomButton.performClick();
        SettingConsultActivity setting = LoginTestSupport.startNext("the consult setting");
        LoginTestSupport.waitFor(() -> setting.mSetting != null, "the setting data");
        assertEquals("提交报名", setting.submitButton.getText().toString());
        assertEquals(View.GONE, setting.cancelButton.getVisibility());
        assertEquals("我报名了义诊", setting.shareStart.getText().toString());
        // each share scene is a named row holding its reward and tick; the ticked one's share line lies under it
        View rowStart = setting.findViewById(R.id.scene_set_start);
        View rowConduct = setting.findViewById(R.id.scene_set_conduct);
        assertEquals("报名成功后分享到微博（+5金币）", setting.titleStart.getText().toString());
        // Each entry holds a row, its title and its tick; both children must fall inside the row's
        // window bounds.
        View[][] scenes = {{rowStart, setting.titleStart, setting.stateStart}, {rowConduct, setting.titleConduct, setting.stateConduct}};
        for (View[] scene : scenes) {
            ScreenCheck.assertOnWindow(scene[0], "a share scene");
            assertTrue("a scene's reward or tick lies apart from its row", ScreenCheck.onWindow(scene[0]).contains(ScreenCheck.onWindow(scene[1]))
                    && ScreenCheck.onWindow(scene[0]).contains(ScreenCheck.onWindow(scene[2])));
        }
        // The start share line must sit between the two rows, because isBeforeShare is true. With
        // isMiddleShare false, the conduct share line stays hidden.
        assertTrue(ScreenCheck.onWindow(rowStart).bottom <= ScreenCheck.onWindow(setting.shareStart).top
                && ScreenCheck.onWindow(setting.shareStart).bottom <= ScreenCheck.onWindow(rowConduct).top);
        assertFalse("the unticked scene shows its share line", setting.shareConduct.isShown());

        // the title bar on top, the form in reading order, 提交报名 last on the window
        assertEquals("咨询设置", setting.mTitleBar.common_tilte_text.getText().toString());
        // Consecutive pairs must not overlap: each view's top is at or below the previous view's
        // bottom, from the title bar down to the conduct row.
        View[] order = {setting.mTitleBar, setting.topHint, setting.findViewById(R.id.scene_setting_number_layout), rowStart, rowConduct};
        for (int i = 1; i < order.length; i++) {
            assertTrue("view " + i + " lies above view " + (i - 1), ScreenCheck.onWindow(order[i - 1]).bottom <= ScreenCheck.onWindow(order[i]).top);
        }
        // Set on the field directly rather than through the picker. An empty count keeps the
        // submit from being sent, as aSignUpWithoutAConsultNumberIsNotSent shows.
        setting.consultNum = "6";
        // The button is scrolled into view and tapped on the window, not clicked directly, so the
        // check also covers that it is reachable below the form.
        ScreenCheck.scrollTo(setting.submitButton);
        ScreenCheck.assertOnWindow(setting.submitButton, "提交报名");
        assertTrue("提交报名 lies above the settings", ScreenCheck.onWindow(rowConduct).bottom <= ScreenCheck.onWindow(setting.submitButton).top);
        ScreenCheck.tap(setting.submitButton);
        LoginTestSupport.waitFor(setting::isFinishing, "the setting screen to close");
        BackendStandIn.Request submit = backend.lastRequest(SUBMIT);
        // descript 1 marks a first sign-up. The cancel test expects 0, and a save by a signed-up
        // doctor expects 2. The ticked share flags are sent as 1 and 0.
        assertEquals("1", submit.param("descript"));
        assertEquals("6", submit.param("consultNum"));
        assertEquals("1", submit.param("isBeforeShare"));
        assertEquals("0", submit.param("isMiddleShare"));
        // A successful submit closes the setting with RESULT_OK, which the detail is then fed
        // below.
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        // Counts the detail requests so far, then passes the setting's OK result in by hand; a
        // later details request shows that the detail reloads after a sign-up.
        int before = backend.requests(DETAILS).size();
        detail.onActivityResult(ActiveDetailsActivity.REQUEST_SETTING, Activity.RESULT_OK, null);
        LoginTestSupport.waitFor(() -> backend.requests(DETAILS).size() > before, "the reload after signing up");
    }

    /**
     * A blank consultNum with status 0 leaves nothing to submit. settle lets pending work run
     * before the check that no submit request was recorded.
     */
    @Test
    public void aSignUpWithoutAConsultNumberIsNotSent() {
        ActiveDetailsActivity detail = openDetails(1);
        backend.reply(SETTING, "{\"status\":\"0\",\"consultNum\":\"\",\"shareCard\":{\"cardTitle\":\"t\"}}");
        detail.bottomButton.performClick();
        SettingConsultActivity setting = LoginTestSupport.startNext("the consult setting");
        LoginTestSupport.waitFor(() -> setting.mSetting != null, "the setting data");
        setting.submitButton.performClick();
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(SUBMIT));
    }

    /**
     * doctorStatus 2 is a signed-up doctor, whose bottom button reads 活动设置. Setting status 1 gives
     * 保存设置, the count shown with 条 appended, and a visible cancel that submits descript 0.
     */
    @Test
    public void aSignedUpDoctorCancelsTheSignUp() {
        ActiveDetailsActivity detail = openDetails(2);
        assertEquals("活动设置", detail.bottomButton.getText().toString());
        backend.reply(SETTING, "{\"status\":\"1\",\"consultNum\":\"5\",\"shareCard\":{\"cardTitle\":\"t\"}}");
        backend.reply(SUBMIT, "{\"isSuccess\":true}");
        detail.bottomButton.performClick();
        SettingConsultActivity setting = LoginTestSupport.startNext("the consult setting");
        LoginTestSupport.waitFor(() -> setting.mSetting != null, "the setting data");
        assertEquals("保存设置", setting.submitButton.getText().toString());
        assertEquals("5条", setting.consultNumber.getText().toString());
        assertEquals(View.VISIBLE, setting.cancelButton.getVisibility());
        setting.cancelButton.performClick();
        LoginTestSupport.waitFor(setting::isFinishing, "the setting screen to close");
        assertEquals("0", backend.lastRequest(SUBMIT).param("descript"));
    }

    /**
     * An isSuccess false reply must leave the setting screen open. settle runs after the submit is
     * seen, so any close triggered by the reply would already have happened.
     */
    @Test
    public void aRefusedSubmitKeepsTheSettingOpen() {
        ActiveDetailsActivity detail = openDetails(2);
        backend.reply(SETTING, "{\"status\":\"1\",\"consultNum\":\"5\",\"shareCard\":{\"cardTitle\":\"t\"}}");
        backend.reply(SUBMIT, "{\"isSuccess\":false}");
        detail.bottomButton.performClick();
        SettingConsultActivity setting = LoginTestSupport.startNext("the consult setting");
        LoginTestSupport.waitFor(() -> setting.mSetting != null, "the setting data");
        setting.submitButton.performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(SUBMIT) != null, "the submit");
        LoginTestSupport.settle();
        assertEquals("2", backend.lastRequest(SUBMIT).param("descript"));
        assertTrue(!setting.isFinishing());
    }

    /**
     * doctorStatus 8 hides the bottom bar and wraps closeReason between 【 and 】 in a fixed notice.
     */
    @Test
    public void aClosedActivityShowsItsReasonAndNoButton() {
        ActiveDetailsActivity detail = openDetails(8);
        assertEquals(View.GONE, detail.bottomLayout.getVisibility());
        assertEquals(View.VISIBLE, detail.content.sceneOffLayout.getVisibility());
        assertEquals("尊敬的医生，我们很抱歉的通知您，由于【主办方取消】本次活动已被关闭，请知悉。",
                detail.content.sceneOffInformation.getText().toString());
    }

    /**
     * A click on the first donation row opens the commonweal detail. The row's model goes in the
     * intent, and its title and description fill that screen.
     */
    @Test
    public void aDonationProjectOpensItsCommonwealDetail() {
        ActiveDetailsActivity detail = openDetails(1);
        assertEquals(1, detail.donationModels.size());
        LoginTestSupport.forgetStartedActivities();
        detail.content.sceneListDonation.performItemClick(detail.content.sceneListDonation, 0, 0);
        CommonwealDetailsActivity project = LoginTestSupport.startNext("the commonweal detail");
        // The model travels as a Serializable extra under this key, so the screen can be checked
        // against what the row passed.
        StarSponsorModel model = (StarSponsorModel) project.getIntent().getSerializableExtra("public_welfare_projects_model");
        assertEquals("微笑工程", model.getTitle());
        assertEquals("微笑工程", project.title.getText().toString());
        assertEquals("为唇腭裂儿童募捐", project.content.getText().toString());
    }

    /**
     * A round trip through the share editor. Its OK result is passed into the setting's
     * onActivityResult by hand, and the edited text replaces beforeContent in the next submit.
     */
    @Test
    public void anEditedShareTextComesBackToTheSetting() {
        ActiveDetailsActivity detail = openDetails(2);
        backend.reply(SETTING, "{\"status\":\"1\",\"consultNum\":\"5\",\"beforeContent\":\"旧分享语\",\"isBeforeShare\":true,"
                + "\"shareCard\":{\"cardTitle\":\"t\"}}");
        detail.bottomButton.performClick();
        SettingConsultActivity setting = LoginTestSupport.startNext("the consult setting");
        LoginTestSupport.waitFor(() -> setting.mSetting != null, "the setting data");

        // The start share line opens the editor preloaded with the current beforeContent.
        setting.shareStart.performClick();
        ShareEditActivity edit = LoginTestSupport.startNext("the share editor");
        assertEquals("旧分享语", edit.mLimitLayout.getEditText());
        edit.mLimitLayout.setEditText("欢迎来咨询");
        // The title bar's right text saves the edit and closes the editor with RESULT_OK and the
        // text in its result intent.
        edit.mTitleBar.getCommonRightTv().performClick();
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        setting.onActivityResult(SettingConsultActivity.REQUEST_SHARE_EDIT, Activity.RESULT_OK, result);
        assertEquals("欢迎来咨询", setting.shareContentStart);

        backend.reply(SUBMIT, "{\"isSuccess\":true}");
        setting.submitButton.performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(SUBMIT) != null, "the submit");
        assertEquals("欢迎来咨询", backend.lastRequest(SUBMIT).param("beforeContent"));
    }
}
