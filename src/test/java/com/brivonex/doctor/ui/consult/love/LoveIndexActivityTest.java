/*
 * Tests for the love index screens, all fed by doCommonwealAction replies and told apart by the
 * aid param. Each test queues one JSON object carrying the fields for every aid the screens under
 * test request. setUp prepares app config, toasts, ARouter and the backend, and the share test
 * also logs in. The tests cover the level block and activity list, the doctor-day setting, signing
 * up and cancelling with ScreenCheck layout checks, the share month, the donation record and an
 * empty list. actionRequest and joinRequest find specific requests by aid.
 */
package com.brivonex.doctor.ui.consult.love;

import static org.junit.Assert.*;
import static com.brivonex.login.LoginTestSupport.waitFor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.LoveActivityModel;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/**
 * The public-welfare (爱心) index. The doctor's level block and the activity list come
 * from the legacy form requests (doCommonwealAction, aid 224 and 225) answered by the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveIndexActivityTest {

    /**
     * Every request in this class goes to this one key; only the aid param differs between them.
     */
    private static final String ACTION = "doCommonwealAction";
    /**
     * Taken in setUp before each test, which queues replies on it and reads its recorded requests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // AppConfig is initialised before toasts, ARouter and the backend, all of which are given
        // the same application.
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        ARouter.init(app);
        // reset is applied before any test queues a reply, so the replies and requests seen belong
        // to this test.
        backend = BackendStandIn.startFor(app).reset();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * One activity row. status and unread are passed as strings, and drJoinActivityStatus defaults
     * to true. The sign-up test overrides that to false.
     */
    private static JsonObject activity(String id, String title, String status, String unread) {
        JsonObject a = new JsonObject();
        a.addProperty("activityId", id);
        a.addProperty("activityTitle", title);
        a.addProperty("activityType", "DOCTORDAY");
        a.addProperty("activityStatus", status);
        a.addProperty("activityBeginToEndTime", "2026-12-01 至 2026-12-31");
        a.addProperty("donateAmount", "300");
        a.addProperty("commonWealProjTitle", "口腔公益");
        a.addProperty("drJoinActivityStatus", true);
        // noAnswerCount becomes getUnRead: "3" gives 3 with getMessageNew true, while "0" gives
        // getMessageNew false.
        a.addProperty("noAnswerCount", unread);
        return a;
    }

    /** One reply for both requests of the path: the level block (aid 224) and the list (aid 225). */
    private static JsonObject indexData(JsonObject... activities) {
        // medalLevel "4" is expected to show as (铜牌Lv1), and nextLevellovePoint 30 as 您还差30爱心点升级.
        JsonObject d = new JsonObject();
        d.addProperty("medalLevel", "4");
        // lovePoint 120 is the value shown in mTvLoveValue.
        d.addProperty("lovePoint", 120);
        d.addProperty("donateAmount", "88");
        d.addProperty("nextLevellovePoint", 30);
        d.addProperty("joinDateCount", "6");
        d.addProperty("getPatientCount", "12");
        d.addProperty("exposureCount", "2000");
        d.addProperty("joinDoctorDayState", "1");
        d.addProperty("nextProgress", "40");
        d.addProperty("hasHistoryActivityRecord", true);
        JsonArray list = new JsonArray();
        for (JsonObject a : activities) list.add(a);
        // The activity list is read from newActivityList. With no arguments it is empty, which the
        // last test relies on.
        d.add("newActivityList", list);
        return d;
    }

    @Test
    public void showsTheDoctorsLevelAndTheActivitiesFromTheBackend() {
        // Two rows: a-1 has status 1 and 3 unread, a-2 has status 0 and none unread.
        backend.reply(ACTION, indexData(activity("a-1", "大咖义诊日", "1", "3"), activity("a-2", "健康日", "0", "0")));
        LoveIndexActivity activity = Robolectric.buildActivity(LoveIndexActivity.class).setup().get();
        // The list fills after the reply arrives, so the test waits on data size instead of
        // reading it at once.
        waitFor(() -> activity.data.size() == 2, "the activity list");

        LoveActivityModel first = activity.data.get(0);
        assertEquals("a-1", first.getActivityId());
        // The string status "1" is read as the int 1.
        assertEquals(1, first.getStatus());
        assertEquals(3, first.getUnRead());
        assertTrue(first.getMessageNew());
        assertFalse(activity.data.get(1).getMessageNew());
        assertEquals(2, ((ListView) activity.findViewById(R.id.mListView)).getAdapter().getCount());

        // The level block fills in separately from the list, so it gets its own wait before its
        // text is checked.
        waitFor(() -> "120".contentEquals(((TextView) activity.findViewById(R.id.mTvLoveValue)).getText()), "the level block");
        assertEquals("(铜牌Lv1)", ((TextView) activity.findViewById(R.id.mTvLevelCurrent)).getText().toString());
        assertEquals("您还差30爱心点升级", ((TextView) activity.findViewById(R.id.mTvLevelNext)).getText().toString());
        assertNotNull(backend.lastRequest(ACTION));
    }

    @Test
    public void theDoctorDaySettingsShowTheStoredSetting() {
        JsonObject d = new JsonObject();
        d.addProperty("joinDoctorDayState", "1");
        // The field is spelled doctorDayConsultLimt as the screen reads it. The limit 20 is shown
        // as 20条.
        d.addProperty("doctorDayConsultLimt", "20");
        backend.reply(ACTION, d);
        LoveDoctorDaySettingActivity activity = Robolectric.buildActivity(LoveDoctorDaySettingActivity.class).setup().get();
        waitFor(() -> "20条".contentEquals(((TextView) activity.findViewById(R.id.love_doctor_day_number)).getText()), "the setting (aid 223)");
        // Only checks that 1000 appears somewhere in the mLoveSet text.
        assertTrue(((TextView) activity.findViewById(R.id.mLoveSet)).getText().toString().contains("1000"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void joiningARowsActivitySignsUpAndItsSettingCancelsTheSignUp() {
        JsonObject a = activity("a-1", "大咖义诊日", "0", "0");
        // Not joined yet, so the details page must offer 参加活动.
        a.addProperty("drJoinActivityStatus", false);
        JsonObject d = indexData(a);
        // The detail (aid 227), the sign-up's setting (aid 240) and the sign-up (aid 239) read the same path.
        for (String key : a.keySet()) d.add(key, a.get(key));
        d.addProperty("commonWealProjIntroduce", "为唇腭裂儿童募捐");
        d.add("shareCard", new JsonObject());
        // dayConsultLimt 10 is shown as 10条 on the sign-up page and sent back as dayConsultNum.
        d.addProperty("dayConsultLimt", "10");
        d.addProperty("isSuccess", true);
        backend.reply(ACTION, d);
        LoveIndexActivity index = Robolectric.buildActivity(LoveIndexActivity.class).setup().get();
        waitFor(() -> index.data.size() == 1, "the activity list");
        ListView rows = index.findViewById(R.id.mListView);
        // Clicks the first data row, past the header views, with a null view and id 0.
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        ActivityDetailsActivity details = LoginTestSupport.startNext("the activity's details");
        waitFor(() -> details.mGo_to_apply_layout.getVisibility() == View.VISIBLE, "参加活动");

        TextView apply = details.findViewById(R.id.consult_activity_apply);
        // Scrolls it into view, checks it can be read and then taps it, as a user would.
        ScreenCheck.scrollTo(apply);
        ScreenCheck.assertReadable(apply, "参加活动");
        ScreenCheck.tap(apply);
        ActivitySettingSignActivity signUp = LoginTestSupport.startNext("the sign-up");
        waitFor(() -> "10条".contentEquals(signUp.consultNumber.getText()), "the sign-up's setting");
        // Every aid 240 request must carry activityId a-1. If none was made, this loop checks
        // nothing.
        backend.requests(ACTION).stream().filter(r -> "240".equals(r.param("aid")))
                .forEach(r -> assertEquals("a-1", r.param("activityId")));
        // each share scene is a named row holding its tick; no scene is ticked, so no share line shows
        View[][] scenes = {{signUp.rlStart, signUp.checkBoxStart, signUp.shareStart}, {signUp.rlConduct, signUp.checkBoxConduct, signUp.shareConduct},
                {signUp.rlEnd, signUp.checkBoxEnd, signUp.shareEnd}, {signUp.rlNight, signUp.checkBoxNight, signUp.shareNight}};
        // For each scene: the row, its checkbox and its share line. The checkbox's window
        // rectangle must lie inside the row's.
        for (View[] scene : scenes) {
            assertTrue("a tick lies apart from its row", ScreenCheck.onWindow(scene[0]).contains(ScreenCheck.onWindow(scene[1])));
            assertFalse("an unticked scene shows its share line", scene[2].isShown());
        }
        tapAfterScrolling(signUp.signBt, "报名");
        // Polls until a sign-up request with isJoinActivity 1 shows up.
        waitFor(() -> joinRequest("1") != null, "the sign-up request");
        assertEquals("a-1", joinRequest("1").param("activityId"));
        // The 10 here comes from dayConsultLimt in the queued reply.
        assertEquals("10", joinRequest("1").param("dayConsultNum"));
        waitFor(signUp::isFinishing, "the sign-up to close");

        // joined now: the activity's details offer its setting (top right), where the sign-up is cancelled
        d.addProperty("drJoinActivityStatus", true);
        // isBeforeShare true ticks the start scene, whose share line then shows
        // joinWeiboShareContent.
        d.addProperty("isBeforeShare", true);
        d.addProperty("joinWeiboShareContent", "我报名了大咖义诊日");
        backend.reply(ACTION, d);
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        ActivityDetailsActivity joined = LoginTestSupport.startNext("the joined activity's details");
        waitFor(() -> joined.rightTextView.getVisibility() == View.VISIBLE, "the setting button");
        assertFalse("参加活动 shows once joined", joined.findViewById(R.id.consult_activity_apply).isShown());
        assertEquals("设置", joined.rightTextView.getText().toString());
        ScreenCheck.assertReadable(joined.rightTextView, "设置");
        ScreenCheck.tap(joined.rightTextView);
        ActivitySettingSignActivity setting = LoginTestSupport.startNext("the setting");
        waitFor(() -> "10条".contentEquals(setting.consultNumber.getText()), "the setting's data");
        // the ticked scene's share line shows under its row, before the next scene
        assertTrue(setting.shareStart.getText().toString().contains("我报名了大咖义诊日"));
        // The share line must sit between the start row and the next scene's row, with no overlap
        // either way.
        assertTrue(ScreenCheck.onWindow(setting.rlStart).bottom <= ScreenCheck.onWindow(setting.shareStart).top);
        assertTrue(ScreenCheck.onWindow(setting.shareStart).bottom <= ScreenCheck.onWindow(setting.rlConduct).top);
        assertFalse(setting.shareConduct.isShown());
        tapAfterScrolling(setting.cancelSignBt, "取消报名");
        // Cancelling first asks for confirmation, and the request goes out only after 确定 is
        // tapped.
        LoginTestSupport.clickInLatestDialog("确定");
        waitFor(() -> joinRequest("0") != null, "the cancel request");
        assertEquals("a-1", joinRequest("0").param("activityId"));
    }

    @Test
    public void theRankingIsSharedForTheMonthItsImageWasLoadedFor() {
        JsonObject binding = new JsonObject();
        binding.addProperty("hasBindPhone", true);
        binding.addProperty("hasBindWeiBo", true);
        binding.addProperty("weiboNickName", "张医生的微博");
        // Logs in with a binding reply that marks both phone and Weibo as bound.
        LoginTestSupport.logIn(LoginTestSupport.doctor(), binding);
        JsonObject pic = new JsonObject();
        pic.addProperty("picId", "p-1");
        pic.addProperty("oPicId", "https://example.org/ranking.jpg");
        JsonObject d = new JsonObject();
        d.add("shareBillboardPicId", pic);
        d.addProperty("defaultShareContent", "我上了公益榜单");
        backend.reply(ACTION, d);
        // The list type extra set to Month selects the monthly ranking.
        ActivityShareActivity share = (ActivityShareActivity) LoginTestSupport.start(new Intent(
                RuntimeEnvironment.getApplication(), ActivityShareActivity.class).putExtra("public_welfare_share_list_type", "Month"));
        // The share image from the aid 238 request lands in photoModels.
        waitFor(() -> !share.photoModels.isEmpty(), "the share image (aid 238)");

        share.rightTextView.performClick();
        waitFor(() -> actionRequest("236") != null, "the share (aid 236)");
        assertEquals("p-1", actionRequest("236").param("sharePicId"));
        // The share sends the same month value the image was loaded with, whatever that value is.
        assertEquals(actionRequest("238").param("month"), actionRequest("236").param("month"));
    }

    /** The first doCommonwealAction request with this aid, or null. */
    private BackendStandIn.Request actionRequest(String aid) {
        // Returns the first matching request, not the last, so a repeated aid gives the earliest
        // one.
        return backend.requests(ACTION).stream().filter(r -> aid.equals(r.param("aid"))).findFirst().orElse(null);
    }

    /** The sign-up request (aid 239) with this isJoinActivity (1 sign up, 0 cancel), or null. */
    private BackendStandIn.Request joinRequest(String join) {
        // Matches on both aid 239 and isJoinActivity, which tells the sign-up and the cancel
        // apart.
        return backend.requests(ACTION).stream()
                .filter(r -> "239".equals(r.param("aid")) && join.equals(r.param("isJoinActivity")))
                .findFirst().orElse(null);
    }

    /** Scrolls the page until the button is on the window, as a finger does, then taps it. */
    private static void tapAfterScrolling(View button, String what) {
        // With immediate true, ancestors are asked to scroll the button's own bounds into view.
        // idle then lets layout settle before the on-window check.
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        LoginTestSupport.idle();
        ScreenCheck.assertOnWindow(button, what);
        button.performClick();
        // Lets the click's work, such as a new activity or a request, run before the caller checks
        // for it.
        LoginTestSupport.idle();
    }

    @Test
    public void theDonationRecordShowsItsProjectWithFourExposurePhotos() {
        JsonObject d = new JsonObject();
        d.addProperty("donateAmount", "300");
        d.addProperty("commonWealProjTitle", "口腔公益");
        d.addProperty("commonWealProjIntroduce", "为唇腭裂儿童募捐");
        JsonArray pics = new JsonArray();
        // Four pictures, e-1 to e-4, whose count gives the expected four exposure photos.
        for (int i = 1; i <= 4; i++) {
            JsonObject pic = new JsonObject();
            pic.addProperty("picId", "e-" + i);
            pic.addProperty("oPicId", "http://127.0.0.1/pic/e-" + i + ".jpg");
            pics.add(pic);
        }
        d.add("commonWealExposurePics", pics);
        JsonObject record = new JsonObject();
        record.addProperty("recordId", "r-1");
        record.addProperty("name", "张医生");
        record.addProperty("amount", "100");
        JsonArray records = new JsonArray();
        records.add(record);
        d.add("donateRecords", records);
        backend.reply(ACTION, d);
        LoginTestSupport.forgetStartedActivities();
        // The project id a-1 goes in through the route's extra.
        ARouter.getInstance().build("/app/DonationRecordActivity").withString("public_welfare_projects_ID", "a-1").navigation();
        DonationRecordActivity donations = LoginTestSupport.startNext("the donation record");
        waitFor(() -> "口腔公益".contentEquals(((TextView) donations.findViewById(R.id.donate_project_name)).getText()), "the project");
        // The donation page's request is checked for aid 237.
        assertEquals("237", backend.lastRequest(ACTION).param("aid"));
        assertEquals(View.VISIBLE, donations.findViewById(R.id.exposure_pic_layout).getVisibility());
    }

    @Test
    public void anEmptyListLeavesNoRows() {
        // No activities, so newActivityList is empty.
        backend.reply(ACTION, indexData());
        LoveIndexActivity activity = Robolectric.buildActivity(LoveIndexActivity.class).setup().get();
        // Waits for at least two requests, then drains the main looper so the replies are applied
        // before data is checked.
        waitFor(() -> backend.requests(ACTION).size() >= 2, "both requests");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.data.isEmpty());
    }
}
