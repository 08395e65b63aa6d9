/*
 * Exercises the outpatient appointment module after a full login through LoginTestSupport, with
 * backend answers queued by path, mostly under the A prefix. Helpers build the JSON the server
 * returns (appointment, storeLists, storeSettings), open the main screen and wait for its
 * statistics, and fetch rows, activities started for a result, and request bodies as JSON. Tests
 * follow one order: queue replies, open the screen, then tap. Screens that return a result are
 * started by hand from their intent, and their result is fed back with receiveResult. The class
 * sets a very tall screen; tests that check layout on a phone-sized window override it with their
 * own qualifiers.
 */
package com.brivonex.outpatient.ui;

import com.brivonex.outpatient.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.outpatient.data.AppointmentSchedulingData;
import com.brivonex.outpatient.ui.OutpatientActivity;
import com.brivonex.outpatient.ui.close.OutpatientCloseActivity;
import com.brivonex.outpatient.ui.close.OutpatientClosePeriodActivity;
import com.brivonex.outpatient.ui.details.OutpatientDetailsActivity;
import com.brivonex.outpatient.ui.details.OutpatientStatusFragment;
import com.brivonex.outpatient.ui.scan.OutpatientScanActivity;
import com.brivonex.outpatient.ui.setting.OutpatientAddActivity;
import com.brivonex.outpatient.ui.setting.OutpatientAddHospitalActivity;
import com.brivonex.outpatient.ui.setting.OutpatientHospitalActivity;
import com.brivonex.outpatient.ui.setting.OutpatientSettingActivity;
import com.brivonex.outpatient.ui.setting.OutpatientVisitTimeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 门诊预约: statistics and lists, the actions on an appointment, scan, schedules, settings, closures, appeals. */
// A tall screen, so the stacked placeholder layouts leave room for their lists.
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class OutpatientTest {

    /**
     * A is the path prefix shared by the appointment endpoints. APPEAL is the only one here that
     * lives under consult instead.
     */
    static final String A = "d/app/v1/appointment/";
    static final String STATISTICS = A + "findAppointmentStatistics";
    static final String SETTING = A + "findAppointmentSetting";
    static final String SAVE_SETTING = A + "saveAppointmentSetting";
    static final String PENDING = A + "findPendingAppointmentPage";
    static final String HISTORY = A + "findHistoryAppointmentPage";
    static final String INFO = A + "findAppointmentInfo";
    static final String CONFIRM = A + "doctorConfirmAppointment";
    static final String REFUSE = A + "refuseAppointment";
    static final String CANCEL = A + "doctorCancelAppointment";
    static final String VISITED = A + "handlerPatientVisited";
    static final String OVERTIME = A + "appointmentOverTimeHandler";
    static final String SAVE_HOSPITAL = A + "saveVisitHospital";
    static final String CLOSES = A + "findTemporaryCloseSettingPage";
    static final String SAVE_CLOSES = A + "batchSaveTemporaryCloseSetting";
    static final String APPEAL = "d/app/v1/consult/appraiseAppeal";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // The home page asks whether the doctor must add details (a Boolean) right after the login.
        LoginTestSupport.backend().reply("userInfo/doctor/need/additional/info", false);
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Runs after each test to undo the login state set up by logIn.
        LoginTestSupport.tearDown();
    }

    /**
     * appointment builds one appointment row. Only the id, name, status and timeout vary; gender 男
     * and age 35岁 are fixed, so a details screen shows for example "李四 男 35岁". The hospital, visit
     * date and morning timeslot are also fixed.
     */
    private static String appointment(String id, String name, String status, long timeout) {
        return "{\"id\":\"" + id + "\",\"userMemberRealName\":\"" + name + "\",\"userMemberGender\":\"男\",\"patientNewAge\":\"35岁\","
                + "\"appointmentStatus\":\"" + status + "\",\"timeout\":" + timeout + ",\"telephone\":\"13900001111\",\"bondAmount\":0,"
                + "\"appointmentRecord\":{\"visitHospitalName\":\"协和医院\",\"hospitalAddress\":\"东城区帅府园1号\","
                + "\"visitDate\":\"2026-12-20\",\"timeslot\":\"MORNING\",\"visitStartTime\":\"08:00\",\"visitEndTime\":\"11:30\"}}";
    }

    /**
     * storeLists queues the four answers the main screen loads: statistics, a setting with the
     * service enabled, a pending page built from the given rows, and a history page with the
     * single row h1. Called with no arguments, it leaves the pending page empty.
     */
    private void storeLists(String... pending) {
        // A cumulativeVisitsCount of 12345 is displayed as "1.2w", which is the text
        // openOutpatient waits for.
        backend.reply(STATISTICS, "{\"cumulativeVisitsCount\":12345,\"todayAppointmentCount\":3,\"todayVisitCount\":2}");
        backend.reply(SETTING, "{\"enabled\":true}");
        // The rows are joined with commas into the rows array, so any number of appointment
        // strings can be passed.
        backend.reply(PENDING, "{\"pageNum\":1,\"nextPageNum\":-1,\"rows\":[" + String.join(",", pending) + "]}");
        backend.reply(HISTORY, "{\"pageNum\":1,\"nextPageNum\":-1,\"rows\":["
                + appointment("h1", "赵六", "PATIENT_DIAGNOSIS_NOT_APPRAISE", 0) + "]}");
    }

    /**
     * openOutpatient routes to the module's native URL through JumpUtil and takes the activity
     * that route started. It then waits until the cumulative count reads "1.2w"; tests read the
     * other statistics views only after that point.
     */
    private OutpatientActivity openOutpatient() {
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://outpatient/outpatientAppointment", null);
        OutpatientActivity activity = LoginTestSupport.startNext("the outpatient screen");
        LoginTestSupport.waitFor(() -> "1.2w".contentEquals(activity.mBinding.tvOutpatientCumulative.getText()), "the statistics");
        return activity;
    }

    private RecyclerView pendingList(OutpatientActivity activity, int rows) {
        // pendingList polls until the pending fragment's adapter holds exactly the given number of
        // rows. On failure its message names that number, for example "2 pending appointments".
        RecyclerView list = activity.mOutpatientPendingFragment.getMBinding().rvOutpatient;
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows,
                rows + " pending appointments");
        return list;
    }

    /** Lays a list out at once (as a frame would) when its rows are not shown yet. */
    static void layOut(RecyclerView list) {
        // Measures the list at an exact 1080 px width and at most 20000 px height, then places it
        // at its measured size. A list that has had no frame yet then attaches its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    private static View rowView(RecyclerView list, int row, int id) {
        // rowView scrolls to the row and then, on each poll where that position still has no view
        // holder, lays the list out again. It returns the view with the given id inside that row.
        list.scrollToPosition(row);
        LoginTestSupport.waitFor(() -> {
            if (list.findViewHolderForAdapterPosition(row) == null) layOut(list);
            return list.findViewHolderForAdapterPosition(row) != null;
        }, "row " + row);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    /** The activity this one started for a result (ARouter may start it after its interceptors ran). */
    static ShadowActivity.IntentForResult startedForResult(android.app.Activity from, Class<?> screen) {
        // A one-element array lets the lambda hand the match out, because locals captured by a
        // lambda must be effectively final.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        LoginTestSupport.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the started-for-result intents in order and skips those for other screens. A
            // skipped intent is consumed and will not be returned again; a false return makes
            // waitFor try again later.
            while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, screen.getSimpleName() + " to open for a result");
        return found[0];
    }

    /** The first view beside a count: its name. */
    private static TextView nameOf(View count) {
        // Relies on the count's parent holding the name as its first child.
        return (TextView) ((android.view.ViewGroup) count.getParent()).getChildAt(0);
    }

    private static JsonObject body(BackendStandIn.Request request) {
        // Fails with "no such request" on null, so callers may pass lastRequest straight in.
        assertNotNull("no such request", request);
        return request.json.getAsJsonObject();
    }

    // ---- statistics, pending and history lists

    @Test
    public void statisticsAndBothListsShowTheServersAppointments() {
        // p1 is DOCTOR_TO_CONFIRM, whose button reads 确定接诊. p2 is WAITING_FOR_TREATMENT, whose
        // button reads 确认到诊.
        storeLists(appointment("p1", "张三", "DOCTOR_TO_CONFIRM", 3600), appointment("p2", "李四", "WAITING_FOR_TREATMENT", 7200));
        OutpatientActivity activity = openOutpatient();
        assertEquals("3", activity.mBinding.tvOutpatientAppointment.getText().toString());
        assertEquals("2", activity.mBinding.tvOutpatientVisit.getText().toString());
        // each count beside its name
        com.garlelin.consult.ConsultTestSupport.assertSeen(nameOf(activity.mBinding.tvOutpatientAppointment), "今日预约");
        com.garlelin.consult.ConsultTestSupport.assertSeen(nameOf(activity.mBinding.tvOutpatientVisit), "今日就诊");
        com.garlelin.consult.ConsultTestSupport.assertSeen(nameOf(activity.mBinding.tvOutpatientCumulative), "累计就诊");
        // With storeLists' enabled true, the tip is expected to become GONE.
        LoginTestSupport.waitFor(() -> activity.mBinding.llOutpatientTip.getVisibility() == View.GONE, "the tip hidden (service on)");
        RecyclerView pending = pendingList(activity, 2);
        assertEquals("张三", ((TextView) rowView(pending, 0, R.id.tv_outpatient_name)).getText().toString());
        assertEquals("确定接诊", ((TextView) rowView(pending, 0, R.id.tv_outpatient_submit)).getText().toString());
        assertEquals("确认到诊", ((TextView) rowView(pending, 1, R.id.tv_outpatient_submit)).getText().toString());

        // Page 1 is the history tab, whose list receives the single row h1 from storeLists.
        activity.mBinding.viewPager.setCurrentItem(1);
        RecyclerView history = activity.mOutpatientHistoryFragment.getMBinding().rvOutpatient;
        LoginTestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1, "the history");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aServiceThatIsOffShowsTheTipAndCannotBeShared() {
        storeLists();
        // This reply for SETTING supersedes storeLists' enabled true, so the screen loads with the
        // service off.
        backend.reply(SETTING, "{\"enabled\":false}");
        OutpatientActivity activity = openOutpatient();
        LoginTestSupport.waitFor(() -> activity.mBinding.llOutpatientTip.getVisibility() == View.VISIBLE, "the tip");
        // the share button shows an image; a tap asks for the setting again and, the service being off, says so
        ScreenCheck.assertImageOnWindow(activity.mBinding.ivShare, "the share button");
        // Counting the setting requests before the tap lets the wait below recognise the new
        // request the tap makes.
        int asked = backend.requests(SETTING).size();
        ScreenCheck.tap(activity.mBinding.ivShare);
        LoginTestSupport.waitFor(() -> backend.requests(SETTING).size() > asked, "the setting to be asked");
        LoginTestSupport.settle();
        assertEquals("请先开启门诊预约服务后再分享", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // With the service off, the toast is shown and mShareDialog stays null.
        assertNull("the share dialog opened", activity.mShareDialog);
        // the tip's close lies in the tip and leaves with it
        ScreenCheck.assertImageOnWindow(activity.mBinding.ivOutpatientClose, "the tip's close");
        ScreenCheck.tap(activity.mBinding.ivOutpatientClose);
        // Tapping the close icon hides the tip at once. The icon, which lies inside the tip, is
        // then no longer shown either.
        assertEquals(View.GONE, activity.mBinding.llOutpatientTip.getVisibility());
        assertFalse("the close stays on the page", activity.mBinding.ivOutpatientClose.isShown());
    }

    // ---- confirm, refuse, cancel, mark a visit, overtime

    @Test
    public void confirmAnAppointmentFromThePendingList() {
        storeLists(appointment("p1", "张三", "DOCTOR_TO_CONFIRM", 3600));
        OutpatientActivity activity = openOutpatient();
        RecyclerView pending = pendingList(activity, 1);
        // Recording the pending request count before the tap lets the wait below see the list
        // reload after the confirmation.
        int before = backend.requests(PENDING).size();
        rowView(pending, 0, R.id.tv_outpatient_submit).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(CONFIRM) != null, "the confirmation");
        // The confirm body carries the appointment id of the tapped row, p1.
        assertEquals("p1", body(backend.lastRequest(CONFIRM)).get("id").getAsString());
        LoginTestSupport.waitFor(() -> backend.requests(PENDING).size() > before, "the list to reload");
    }

    @Test
    public void refuseAndCancelAskFirstAndSendTheAppointment() {
        storeLists(appointment("p1", "张三", "DOCTOR_TO_CONFIRM", 3600), appointment("p2", "李四", "WAITING_FOR_TREATMENT", 7200));
        OutpatientActivity activity = openOutpatient();
        RecyclerView pending = pendingList(activity, 2);
        // The same tv_outpatient_cancel button sends REFUSE for the DOCTOR_TO_CONFIRM row p1 and
        // CANCEL for the WAITING_FOR_TREATMENT row p2. Nothing is sent until 确定 is clicked in the
        // dialog.
        rowView(pending, 0, R.id.tv_outpatient_cancel).performClick();
        LoginTestSupport.idle();
        assertNull("refused without asking", backend.lastRequest(REFUSE));
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(REFUSE) != null, "the refusal");
        assertEquals("p1", body(backend.lastRequest(REFUSE)).get("id").getAsString());

        // Leaves a pause before the next tap. The list is then fetched again, still with two rows,
        // before row 1 is used.
        LoginTestSupport.pauseBetweenTaps();
        RecyclerView again = pendingList(activity, 2);
        rowView(again, 1, R.id.tv_outpatient_cancel).performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(CANCEL) != null, "the cancellation");
        assertEquals("p2", body(backend.lastRequest(CANCEL)).get("id").getAsString());
    }

    @Test
    public void anOvertimeAppointmentRecordsThePatientsReason() {
        // Status APPOINTMENT_PENDING with timeout 0 makes the button read 去处理. The tap opens the
        // SubscribeDialog sheet in the pending fragment's child fragment manager.
        storeLists(appointment("p3", "王五", "APPOINTMENT_PENDING", 0));
        OutpatientActivity activity = openOutpatient();
        RecyclerView pending = pendingList(activity, 1);
        assertEquals("去处理", ((TextView) rowView(pending, 0, R.id.tv_outpatient_submit)).getText().toString());
        rowView(pending, 0, R.id.tv_outpatient_submit).performClick();
        LoginTestSupport.idle();
        Fragment sheet = activity.mOutpatientPendingFragment.getChildFragmentManager().findFragmentByTag("SubscribeDialog");
        assertNotNull("the visit sheet did not open", sheet);
        // tv_appointment_no in the sheet opens a reasons dialog, which is read below as the latest
        // dialog.
        sheet.requireView().findViewById(R.id.tv_appointment_no).performClick();
        LoginTestSupport.idle();

        View reasons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // No reason picked yet: the confirm button sends nothing.
        reasons.findViewById(R.id.tv_sure).performClick();
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(OVERTIME));

        // Picks the patient's reason and then types a text for it. The confirm that follows sends
        // that text as reason.
        reasons.findViewById(R.id.tv_patient_reason).performClick();
        ((EditText) reasons.findViewById(R.id.et_input)).setText("患者临时有事");
        LoginTestSupport.pauseBetweenTaps();
        reasons.findViewById(R.id.tv_sure).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(OVERTIME) != null, "the overtime record");
        JsonObject sent = body(backend.lastRequest(OVERTIME));
        assertEquals("p3", sent.get("id").getAsString());
        // Through this path operateType is false. The id is p3 and the reason is the typed text.
        assertFalse(sent.get("operateType").getAsBoolean());
        assertEquals("患者临时有事", sent.get("reason").getAsString());
    }

    @Test
    public void detailsOfAWaitingAppointmentMarkTheVisit() {
        storeLists(appointment("p2", "李四", "WAITING_FOR_TREATMENT", 7200));
        // The INFO reply repeats the listed row, so the details screen shows the same patient.
        backend.reply(INFO, appointment("p2", "李四", "WAITING_FOR_TREATMENT", 7200));
        OutpatientActivity activity = openOutpatient();
        RecyclerView pending = pendingList(activity, 1);
        LoginTestSupport.forgetStartedActivities();
        // Called only to make sure row 0 has a view holder, so that its item view can then be
        // clicked.
        rowView(pending, 0, R.id.tv_outpatient_name);
        pending.findViewHolderForAdapterPosition(0).itemView.performClick();
        OutpatientDetailsActivity details = LoginTestSupport.startNext("the appointment details");
        // Base info joins name, gender and age with spaces; this wait also confirms the INFO
        // answer has been applied.
        LoginTestSupport.waitFor(() -> "李四 男 35岁".contentEquals(details.mBinding.tvDetailsBaseInfo.getText()), "the patient");
        assertEquals("p2", body(backend.lastRequest(INFO)).get("id").getAsString());
        assertEquals("协和医院", details.mBinding.tvDetailsHospital.getText().toString());
        assertEquals("确认到诊", details.mBinding.tvSubmit.getText().toString());
        // For a waiting appointment the details show 确认到诊 and a visible cancel. Marking the visit
        // asks first, then sends VISITED with the id.
        assertEquals(View.VISIBLE, details.mBinding.tvCancel.getVisibility());

        details.mBinding.tvSubmit.performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(VISITED) != null, "the visit mark");
        assertEquals("p2", body(backend.lastRequest(VISITED)).get("id").getAsString());
    }

    @Test
    public void anUnknownAppointmentShowsNoActions() {
        // An error answer with a code and message. The details must keep null appointment data and
        // hide tv_submit.
        backend.replyError(INFO, 5908021, "订单不存在");
        LoginTestSupport.forgetStartedActivities();
        // The outpatientId query value x9 becomes the id in the INFO request body.
        JumpUtil.Companion.get().jumpTo("native://outpatient/outpatientDetail?outpatientId=x9", null);
        OutpatientDetailsActivity details = LoginTestSupport.startNext("the appointment details");
        LoginTestSupport.waitFor(() -> backend.lastRequest(INFO) != null, "the details request");
        LoginTestSupport.settle();
        assertEquals("x9", body(backend.lastRequest(INFO)).get("id").getAsString());
        assertNull(details.getMAppointmentData());
        assertEquals(View.GONE, details.mBinding.tvSubmit.getVisibility());
    }

    // ---- scan a patient code

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAPatientCodeOpensItsAppointment() {
        storeLists();
        backend.reply(INFO, appointment("s7", "孙七", "WAITING_FOR_TREATMENT", 7200));
        OutpatientActivity activity = openOutpatient();
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted up front, so the scan screen opens directly from the tap.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        LoginTestSupport.forgetStartedActivities();
        activity.mBinding.tvScan.performClick();
        OutpatientScanActivity scan = LoginTestSupport.startNext("the scanner");
        LoginTestSupport.idle();
        ScreenCheck.assertImageOnWindow(scan.mBinding.ivBack, "the scanner's back");
        LoginTestSupport.forgetStartedActivities();
        // What the scanner view reports once it has read a code (the camera is a device).
        scan.onScanQRCodeSuccess("native://outpatient/outpatientDetail?outpatientId=s7");
        OutpatientDetailsActivity details = LoginTestSupport.startNext("the scanned appointment");
        assertTrue(scan.isFinishing());
        LoginTestSupport.waitFor(() -> "孙七 男 35岁".contentEquals(details.mBinding.tvDetailsBaseInfo.getText()), "the patient");
        assertEquals("s7", body(backend.lastRequest(INFO)).get("id").getAsString());
    }

    // ---- schedules and settings

    /** Each further hospital holds a morning, from Tuesday on. */
    private void storeSettings(boolean bond, String... hospitals) {
        // storeSettings adds Tuesday to Sunday, each with three slots. The first hospitals.length
        // of those days get a morning of 5 sources at the given hospital, and the rest have 0.
        // Monday always has a morning with id 11 and 5 sources at 协和医院. For example,
        // storeSettings(false, "人民医院", "新华医院") gives Tuesday and Wednesday mornings at those two,
        // so three hospitals in all.
        StringBuilder days = new StringBuilder();
        String[] week = {"TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
        for (int i = 0; i < week.length; i++) {
            String day = week[i];
            // This fragment is inserted right after "sourceNumber":. It is either 5 followed by
            // hospital name and address fields, or just 0.
            String morning = i < hospitals.length ? "5,\"visitHospitalName\":\"" + hospitals[i] + "\",\"hospitalAddress\":\"西城区\"" : "0";
            days.append(",{\"weekday\":\"").append(day).append("\",\"scheduling\":{")
                    .append("\"morning\":{\"timeslot\":\"MORNING\",\"weekday\":\"").append(day).append("\",\"sourceNumber\":").append(morning).append("},")
                    .append("\"afternoon\":{\"timeslot\":\"AFTERNOON\",\"weekday\":\"").append(day).append("\",\"sourceNumber\":0},")
                    .append("\"evening\":{\"timeslot\":\"EVENING\",\"weekday\":\"").append(day).append("\",\"sourceNumber\":0}}}");
        }
        // The week as the server sends it: seven days of three slots; only Monday morning has sources.
        backend.reply(SETTING, "{\"enabled\":true,\"bond\":" + bond + ",\"bondAmount\":50,\"minimumAge\":18,\"maximumAge\":60,"
                + "\"diseaseRequirement\":\"高血压\",\"schedulingResponses\":[{\"weekday\":\"MONDAY\",\"scheduling\":{"
                + "\"morning\":{\"id\":11,\"timeslot\":\"MORNING\",\"weekday\":\"MONDAY\",\"sourceNumber\":5,"
                + "\"visitHospitalName\":\"协和医院\",\"hospitalAddress\":\"东城区\",\"visitStartTime\":\"08:00\",\"visitEndTime\":\"11:30\"},"
                + "\"afternoon\":{\"timeslot\":\"AFTERNOON\",\"weekday\":\"MONDAY\",\"sourceNumber\":0},"
                + "\"evening\":{\"timeslot\":\"EVENING\",\"weekday\":\"MONDAY\",\"sourceNumber\":0}}}" + days + "]}");
    }

    private OutpatientSettingActivity openSettings() {
        LoginTestSupport.forgetStartedActivities();
        OutpatientActivity outpatient = openOutpatient();
        LoginTestSupport.forgetStartedActivities();
        outpatient.mBinding.ivSetting.performClick();
        OutpatientSettingActivity settings = LoginTestSupport.startNext("the appointment settings");
        // openSettings waits for 28 scheduling entries: 7 days × 4. The waits below name positions
        // 1, 2 and 3 as Monday's morning, afternoon and evening. In
        // theServiceCannotBeTurnedOnWithoutASchedule, one day with one slot gives 2 entries.
        LoginTestSupport.waitFor(() -> settings.getSchedulingList().size() == 28, "the schedule");
        return settings;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addAScheduleAndSaveTheSettings() {
        storeLists();
        storeSettings(true);
        OutpatientActivity outpatient = openOutpatient();
        // the title bar heads the page with its name, above the tabs; 预约设置 opens the settings
        com.garlelin.consult.ConsultTestSupport.assertSeen(outpatient.mBinding.titleBar.getTitleView(), "门诊预约");
        // Compares window bounds: the title bar must end at or above the tabs' top.
        assertTrue("the title bar lies below the tabs",
                ScreenCheck.onWindow(outpatient.mBinding.titleBar).bottom <= ScreenCheck.onWindow(outpatient.mBinding.tabLayout).top);
        // 预约设置 is the second child of the setting icon's parent.
        com.garlelin.consult.ConsultTestSupport.assertSeen(
                (TextView) ((android.view.ViewGroup) outpatient.mBinding.ivSetting.getParent()).getChildAt(1), "预约设置");
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(outpatient.mBinding.ivSetting);
        OutpatientSettingActivity settings = LoginTestSupport.startNext("the appointment settings");
        LoginTestSupport.waitFor(() -> settings.getSchedulingList().size() == 28, "the schedule");
        assertEquals("18-60", settings.mBinding.tvAge.getText().toString());
        assertEquals("高血压", settings.mBinding.etIllnessAsk.getText().toString());

        RecyclerView grid = settings.mBinding.ryScheduling;
        LoginTestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null, "the Monday afternoon cell");
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        // the week's columns are named above their cells: 上午, 下午, 晚上
        android.view.ViewGroup page = (android.view.ViewGroup) grid.getParent();
        // The row of column names is the view just before the grid in their shared parent. Its
        // children 0 to 2 sit over grid positions 1 to 3.
        android.view.ViewGroup names = (android.view.ViewGroup) page.getChildAt(page.indexOfChild(grid) - 1);
        for (int column = 1; column <= 3; column++) {
            TextView name = (TextView) names.getChildAt(column - 1);
            com.garlelin.consult.ConsultTestSupport.assertSeen(name, new String[]{"上午", "下午", "晚上"}[column - 1]);
            android.graphics.Rect under = ScreenCheck.onWindow(grid.findViewHolderForAdapterPosition(column).itemView);
            // Each name must end above its cell, and its horizontal centre must fall within the
            // cell's width at the cell's top edge.
            assertTrue(name.getText() + " stands over its column", ScreenCheck.onWindow(name).bottom <= under.top
                    && under.contains(ScreenCheck.onWindow(name).centerX(), under.top));
        }
        ScreenCheck.tap(cell);
        // Tapping the empty Monday afternoon cell starts the editor for a result. The editor is
        // started by hand from the captured intent.
        ShadowActivity.IntentForResult toAdd = startedForResult(settings, OutpatientAddActivity.class);
        assertNotNull("the schedule editor did not open", toAdd);
        OutpatientAddActivity add = (OutpatientAddActivity) LoginTestSupport.start(toAdd.intent);

        // The visit-time and hospital pickers hand their choice back as results.
        ScreenCheck.tap(add.mBinding.llCheckTime);
        ShadowActivity.IntentForResult toTime = startedForResult(add, com.brivonex.outpatient.ui.setting.OutpatientVisitTimeActivity.class);
        assertNotNull("the visit-time picker did not open", toTime);
        // The visit-time picker is never started; its result is handed straight to the editor as
        // RESULT_OK with the two time extras.
        shadowOf(add).receiveResult(toTime.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("OUT_PATIENT_START_TIME_KEY", "14:00").putExtra("OUT_PATIENT_END_TIME_KEY", "17:00"));
        ScreenCheck.tap(add.mBinding.llCheckHospital);
        ShadowActivity.IntentForResult toHospital = startedForResult(add, com.brivonex.outpatient.ui.setting.OutpatientHospitalActivity.class);
        assertNotNull("the hospital picker did not open", toHospital);
        shadowOf(add).receiveResult(toHospital.intent, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("OUT_PATIENT_HOSPITAL_KEY", "人民医院").putExtra("OUT_PATIENT_HOSPITAL_ADDRESS_KEY", "西城区"));
        // The editor joins the picked start and end times with a hyphen, giving "14:00-17:00".
        assertEquals("14:00-17:00", add.mBinding.tvVisitTime.getText().toString());
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(add.mBinding.getRoot());
        // Hints are listed top to bottom. The address field is already filled from the hospital
        // picker's address extra.
        assertEquals(List.of("请输入医院地址", "请输入具体位置，如楼层、诊室", "请输入号源数"), new ArrayList<>(fields.keySet()));
        assertEquals("西城区", fields.get("请输入医院地址").getText().toString());
        fields.get("请输入具体位置，如楼层、诊室").setText("3楼心内科");
        // 号源数 is left as the new schedule shows it
        assertEquals("10", fields.get("请输入号源数").getText().toString());
        // and named 号源数 just above it
        TextView number = ScreenCheck.withText(add.mBinding.getRoot(), "号源数");
        assertNotNull("the field is not named 号源数", number);
        com.garlelin.consult.ConsultTestSupport.assertSeen(number, "号源数");
        android.graphics.Rect named = ScreenCheck.onWindow(number), field = ScreenCheck.onWindow(fields.get("请输入号源数"));
        // "Just above" means: the name ends at or above the field's top, the gap is smaller than
        // the field's height, and the two overlap horizontally.
        assertTrue("号源数 lies at " + named.toShortString() + ", not just above its field at " + field.toShortString(),
                named.bottom <= field.top && field.top - named.bottom < field.height() && named.left < field.right && named.right > field.left);
        ScreenCheck.tap(add.mBinding.tvSubmit);
        LoginTestSupport.waitFor(add::isFinishing, "the editor to hand the schedule back");
        // Submitting saves the picked hospital through SAVE_HOSPITAL before the editor finishes.
        assertEquals("人民医院", body(backend.lastRequest(SAVE_HOSPITAL)).get("visitHospitalName").getAsString());
        // Hands the editor's result code and intent to the settings screen, as the system would
        // when the editor closes.
        shadowOf(settings).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppointmentSchedulingData slot = settings.getSchedulingList().get(2);
        assertEquals("3楼心内科", slot.getHospitalSpecificLocation());
        assertEquals("AFTERNOON", slot.getTimeslot());

        LoginTestSupport.idle();
        ScreenCheck.tap(settings.getBaseRootDelegate().getTitleBar().getRightView());
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE_SETTING) != null, "the settings to be saved");
        JsonObject saved = body(backend.lastRequest(SAVE_SETTING));
        JsonArray slots = saved.getAsJsonArray("schedulingRequestList");
        // The save carries two slots: Monday morning, and the new afternoon at index 1 with the
        // default 10 sources. bondAmount 50 comes from the settings answer.
        assertEquals("the new schedule is left out of the save", 2, slots.size());
        assertEquals("人民医院", slots.get(1).getAsJsonObject().get("visitHospitalName").getAsString());
        assertEquals(10, slots.get(1).getAsJsonObject().get("sourceNumber").getAsInt());
        assertEquals(50, saved.get("bondAmount").getAsInt());
        // After the save request, the settings screen is expected to close by itself.
        LoginTestSupport.waitFor(settings::isFinishing, "the settings screen to close");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVisitTimePickerLaysItsWheelsAndButtonsApartOnTheStartsWindow() {
        storeLists();
        storeSettings(true);
        // Two start and two end times are offered. Submitting without scrolling the wheels returns
        // the first of each, 08:00 and 11:00.
        backend.reply(A + "findVisitTimeRangeInfo", "{\"visitStartTimes\":[\"08:00\",\"09:00\"],\"visitEndTimes\":[\"11:00\",\"12:00\"]}");
        OutpatientSettingActivity settings = openSettings();
        ((View) rowView(settings.mBinding.ryScheduling, 2, R.id.tv_scheduling).getParent()).performClick();
        OutpatientAddActivity add = (OutpatientAddActivity) LoginTestSupport.start(
                startedForResult(settings, OutpatientAddActivity.class).intent);
        add.mBinding.llCheckTime.performClick();
        OutpatientVisitTimeActivity time = (OutpatientVisitTimeActivity) LoginTestSupport.start(
                startedForResult(add, OutpatientVisitTimeActivity.class).intent);
        LoginTestSupport.waitFor(() -> time.mBinding.wvData.getItemsCount() == 2, "the visit times");
        LoginTestSupport.idle();
        // The cancel and submit buttons and the three wheels must lie apart from one another on
        // the window.
        ScreenCheck.assertApartOnWindow(time.mBinding.tvCancel, time.mBinding.tvSubmit,
                time.mBinding.wvData, time.mBinding.wvTag, time.mBinding.wvQuantum);
        time.mBinding.tvSubmit.performClick();
        assertEquals("08:00", shadowOf(time).getResultIntent().getStringExtra("OUT_PATIENT_START_TIME_KEY"));
        assertEquals("11:00", shadowOf(time).getResultIntent().getStringExtra("OUT_PATIENT_END_TIME_KEY"));
    }

    @Test
    public void aHospitalAddedFromTheEditorReturnsToThatEditor() throws Exception {
        storeLists();
        storeSettings(false);
        // The hospital search answers these two rows, whatever keyword is typed.
        backend.reply(A + "findHospitalPage", "{\"pageNum\":1,\"nextPageNum\":-1,\"rows\":[{\"visitHospitalName\":\"新华医院\","
                + "\"visitHospitalAddress\":\"杨浦区\"},{\"visitHospitalName\":\"新华医院分院\",\"visitHospitalAddress\":\"崇明区\"}]}");
        OutpatientSettingActivity settings = openSettings();
        RecyclerView grid = settings.mBinding.ryScheduling;
        LoginTestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(2) != null, "the Monday afternoon cell");
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        OutpatientAddActivity add = (OutpatientAddActivity) LoginTestSupport.start(startedForResult(settings, OutpatientAddActivity.class).intent);
        add.mBinding.llCheckHospital.performClick();
        OutpatientHospitalActivity hospitals = (OutpatientHospitalActivity)
                LoginTestSupport.start(startedForResult(add, OutpatientHospitalActivity.class).intent);
        ScreenCheck.fieldsByHint(hospitals.mBinding.getRoot()).get("请输入医院名称").setText("新华医院东院");
        // Typing the name triggers the search; the wait ends once both rows are listed.
        LoginTestSupport.waitFor(() -> hospitals.mBinding.rySearchHospital.getAdapter().getItemCount() == 2, "the hospitals found");
        hospitals.mBinding.tvAddHospital.performClick();
        OutpatientAddHospitalActivity newHospital = (OutpatientAddHospitalActivity)
                LoginTestSupport.start(startedForResult(hospitals, OutpatientAddHospitalActivity.class).intent);
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(newHospital.mBinding.getRoot());
        assertEquals(List.of("请输入医院名称", "请输入医院地址"), new ArrayList<>(fields.keySet()));
        fields.get("请输入医院名称").setText("新华医院东院");
        fields.get("请输入医院地址").setText("浦东新区");
        LoginTestSupport.forgetStartedActivities();
        newHospital.mBinding.tvSubmit.performClick();
        Intent[] started = new Intent[1];
        // The new hospital is handed back by starting the editor's class again, not as a result.
        // It is therefore caught as the application's next started activity.
        LoginTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                "the hospital handed to the editor");
        Intent back = started[0];
        assertEquals(OutpatientAddActivity.class.getName(), back.getComponent().getClassName());

        // The host has no tasks: the system brings the open editor forward (clearing the pickers above it)
        // and hands it the intent when the manifest launches it singleTask; otherwise a second editor opens.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0);
        // Only with singleTask is it correct to deliver the intent to the open editor below.
        assertEquals("a second editor opens", ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Delivers the intent to the editor already open. The editor then shows the new hospital's
        // name and address.
        LoginTestSupport.controllerOf(add).newIntent(back);
        assertEquals("新华医院东院", add.mBinding.tvVisitHospital.getText().toString());
        assertEquals("浦东新区", add.mBinding.etHospitalAddress.getText().toString());
    }

    @Test
    public void aFailedRefreshOfTheHospitalsFoundLeavesNoRowThatCrashesOnATap() {
        backend.reply(A + "findHospitalPage", "{\"pageNum\":1,\"nextPageNum\":-1,\"rows\":[{\"visitHospitalName\":\"新华医院\","
                + "\"visitHospitalAddress\":\"杨浦区\"},{\"visitHospitalName\":\"新华医院分院\",\"visitHospitalAddress\":\"崇明区\"}]}");
        // Opens the hospital picker on its own by route, without going through the settings.
        OutpatientHospitalActivity hospitals = LoginTestSupport.open("/outpatientNew/OutpatientHospitalActivity");
        ScreenCheck.fieldsByHint(hospitals.mBinding.getRoot()).get("请输入医院名称").setText("新华");
        RecyclerView list = hospitals.mBinding.rySearchHospital;
        // Lays the list out on each poll until two child rows are attached.
        LoginTestSupport.waitFor(() -> {
            if (list.getChildCount() < 2) layOut(list);
            return list.getChildCount() == 2;
        }, "the hospitals found");

        // pulled down to refresh, while the server fails
        backend.replyError(A + "findHospitalPage", 500, "服务繁忙");
        hospitals.mBinding.refreshLayout.autoRefresh();
        LoginTestSupport.waitFor(() -> {
            // Each poll advances the main looper by 100 ms, so the refresh can run. The wait ends
            // once a second findHospitalPage request has arrived.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return backend.requests(A + "findHospitalPage").size() == 2;
        }, "the refresh");
        LoginTestSupport.settle();
        // whatever rows the list still shows take the doctor's tap
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
        }
        assertNull("a row of the emptied list picked a hospital", shadowOf(hospitals).getResultIntent());
    }

    @Test
    public void aHospitalSearchAnsweredAfterALaterKeywordIsDropped() {
        backend.reply(A + "findHospitalPage", "{\"pageNum\":1,\"nextPageNum\":-1,\"rows\":[{\"visitHospitalName\":\"新华医院\","
                + "\"visitHospitalAddress\":\"杨浦区\"}]}");
        // hold keeps answers back until release. Both keyword searches are then still waiting when
        // they are answered.
        backend.hold(A + "findHospitalPage");
        OutpatientHospitalActivity hospitals = LoginTestSupport.open("/outpatientNew/OutpatientHospitalActivity");
        EditText search = ScreenCheck.fieldsByHint(hospitals.mBinding.getRoot()).get("请输入医院名称");
        search.setText("新");
        search.setText("新华");
        // Each setText triggers its own search, so two requests arrive before release.
        LoginTestSupport.waitFor(() -> backend.requests(A + "findHospitalPage").size() == 2, "both searches");
        backend.release();
        LoginTestSupport.waitFor(() -> hospitals.mBinding.rySearchHospital.getAdapter().getItemCount() > 0, "the hospitals found");
        LoginTestSupport.settle();
        // Each answer holds one row. If the earlier keyword's answer were also added, the count
        // would be 2.
        assertEquals("rows of the keyword 新 were added", 1, hospitals.mBinding.rySearchHospital.getAdapter().getItemCount());
    }

    @Test
    public void aScheduleWithoutTimeOrSourcesIsNotHandedBack() {
        storeLists();
        storeSettings(false);
        OutpatientSettingActivity settings = openSettings();
        RecyclerView grid = settings.mBinding.ryScheduling;
        // The Monday evening cell has no schedule, so the editor opens empty.
        LoginTestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(3) != null, "the Monday evening cell");
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowActivity.IntentForResult toAdd = startedForResult(settings, OutpatientAddActivity.class);
        OutpatientAddActivity add = (OutpatientAddActivity) LoginTestSupport.start(toAdd.intent);
        assertFalse("a mark before 提交", add.mBinding.tvVisitTimeTag.isShown());
        EditText sources = ScreenCheck.fieldsByHint(add.mBinding.getRoot()).get("请输入号源数");
        sources.setText("8");
        // The field ends empty, as if it had never been filled.
        sources.setText(""); // typed and taken back
        add.mBinding.tvSubmit.performClick();
        LoginTestSupport.settle();
        // The editor stays open, so nothing was handed back. Each missing field's tag is shown
        // with its prompt.
        assertFalse(add.isFinishing());
        // each missing field is marked with what it wants
        com.garlelin.consult.ConsultTestSupport.assertSeen(add.mBinding.tvVisitTimeTag, "请选择出诊时间");
        com.garlelin.consult.ConsultTestSupport.assertSeen(add.mBinding.tvVisitHospitalTag, "请选择出诊医院");
        com.garlelin.consult.ConsultTestSupport.assertSeen(add.mBinding.tvHospitalAddressTag, "请输入医院地址");
        com.garlelin.consult.ConsultTestSupport.assertSeen(add.mBinding.tvSourceNumberTag, "请输入号源数");
        // No hospital is saved while the form is incomplete.
        assertNull(backend.lastRequest(SAVE_HOSPITAL));
    }

    @Test
    public void deleteAScheduleEmptiesItsCell() {
        storeLists();
        storeSettings(false);
        OutpatientSettingActivity settings = openSettings();
        RecyclerView grid = settings.mBinding.ryScheduling;
        LoginTestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null, "the Monday morning cell");
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult toAdd = startedForResult(settings, OutpatientAddActivity.class);
        OutpatientAddActivity add = (OutpatientAddActivity) LoginTestSupport.start(toAdd.intent);
        // Monday morning's 5 sources from storeSettings fill the editor.
        assertEquals("5", add.mBinding.etSourceNumber.getText().toString());
        // tv_empty asks for confirmation with 删除. The editor then finishes with a result that
        // leaves the slot without a hospital and with null or 0 sources.
        add.mBinding.tvEmpty.performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("删除");
        assertTrue(add.isFinishing());
        shadowOf(settings).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppointmentSchedulingData slot = settings.getSchedulingList().get(1);
        assertTrue(slot.getVisitHospitalName() == null || slot.getVisitHospitalName().isEmpty());
        assertTrue(slot.getSourceNumber() == null || slot.getSourceNumber() == 0);
    }

    @Test
    public void aBondWithoutAnAmountIsNotSaved() {
        storeLists();
        storeSettings(true);
        OutpatientSettingActivity settings = openSettings();
        // The amount 50 from the settings answer is in place before it is cleared.
        LoginTestSupport.waitFor(() -> "50".contentEquals(settings.mBinding.etBond.getText()), "the bond amount");
        // With the bond on (storeSettings(true)), an empty amount blocks the save: no request is
        // sent and the screen stays open.
        settings.mBinding.etBond.setText("");
        settings.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(SAVE_SETTING));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aRequirementWrittenWhereNoneWasSetAsksToBeSavedBeforeLeaving() {
        storeLists();
        // the server sends the requirement as null (the stand-in's envelope would leave a null out)
        backend.replyRaw(SETTING, 200, "{\"ret\":\"ok\",\"status\":200,\"data\":{\"enabled\":false,\"diseaseRequirement\":null}}");
        OutpatientActivity outpatient = openOutpatient();
        LoginTestSupport.forgetStartedActivities();
        outpatient.mBinding.ivSetting.performClick();
        OutpatientSettingActivity settings = LoginTestSupport.startNext("the appointment settings");
        LoginTestSupport.settle();
        settings.mBinding.etIllnessAsk.setText("血压控制不佳者");
        // Back after writing a requirement opens a dialog offering 保存 instead of finishing.
        settings.onBackPressed();
        LoginTestSupport.idle();
        assertTrue("leaving does not ask to save", LoginTestSupport.latestDialogShows("保存"));
        assertFalse(settings.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withThreeHospitalsTheSettingsScrollToTheRequirement() {
        storeLists();
        storeSettings(false, "人民医院", "新华医院");
        OutpatientSettingActivity settings = openSettings();
        // Monday's 协和医院 plus the two named hospitals make three.
        LoginTestSupport.waitFor(() -> settings.mBinding.ryHospital.getAdapter().getItemCount() == 3, "the three hospitals");
        LoginTestSupport.idle();
        ScreenCheck.scrollTo(settings.mBinding.tbBond);
        // storeSettings(false) starts with the bond off, so the tap turns it on. The failure
        // message describes what went wrong.
        ScreenCheck.tap(settings.mBinding.tbBond);
        assertTrue("the bond is off", settings.mBinding.tbBond.isChecked());
        LoginTestSupport.idle();
        ScreenCheck.scrollTo(settings.mBinding.etIllnessAsk);
        // After scrolling, both fields must be shown at the height they would measure with
        // unlimited room.
        assertFullHeightOnWindow(settings.mBinding.etBond, "the bond field");
        assertFullHeightOnWindow(settings.mBinding.etIllnessAsk, "the requirement field");
        // the title bar stays on top of the scrolled page
        View titleBar = settings.getBaseRootDelegate().getTitleBar();
        ScreenCheck.assertOnWindow(titleBar, "the title bar");
        assertTrue("the title bar lies below the page's top", ScreenCheck.onWindow(titleBar).bottom <= ScreenCheck.onWindow(settings.mBinding.getRoot()).top);
        settings.mBinding.etIllnessAsk.setText("血压控制不佳者");
        ScreenCheck.tap(settings.getBaseRootDelegate().getTitleBar().getRightView());
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE_SETTING) != null, "the settings to be saved");
        JsonObject saved = body(backend.lastRequest(SAVE_SETTING));
        assertEquals("血压控制不佳者", saved.get("diseaseRequirement").getAsString());
        // The save carries the typed requirement and bond true.
        assertTrue(saved.get("bond").getAsBoolean());
    }

    /** The view is on its window as high as it would be with all the room it wants. */
    private static void assertFullHeightOnWindow(View view, String what) {
        ScreenCheck.assertOnWindow(view, what);
        // Takes the laid-out height, then measures again at the same width with unspecified
        // height. Any difference means the layout gave the view a different height from the one it
        // asks for.
        int shown = view.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(what + " is squeezed", view.getMeasuredHeight(), shown);
    }

    @Test
    public void theServiceCannotBeTurnedOnWithoutASchedule() {
        storeLists();
        // The only slot, Monday morning, has 0 sources. Switching the service on is expected to be
        // undone.
        backend.reply(SETTING, "{\"enabled\":false,\"schedulingResponses\":[{\"weekday\":\"MONDAY\",\"scheduling\":{"
                + "\"morning\":{\"timeslot\":\"MORNING\",\"weekday\":\"MONDAY\",\"sourceNumber\":0}}}]}");
        OutpatientActivity outpatient = openOutpatient();
        LoginTestSupport.forgetStartedActivities();
        outpatient.mBinding.ivSetting.performClick();
        OutpatientSettingActivity settings = LoginTestSupport.startNext("the appointment settings");
        // One day with one slot gives 2 entries.
        LoginTestSupport.waitFor(() -> settings.getSchedulingList().size() == 2, "the schedule");
        settings.mBinding.tbService.setChecked(true);
        LoginTestSupport.idle();
        assertFalse(settings.mBinding.tbService.isChecked());
    }

    // ---- temporary closures

    @Test
    public void removeAClosureAndSaveTheRest() {
        storeLists();
        storeSettings(false);
        // Two closures. Deleting row 0 leaves only the second, which is then the one sent.
        backend.reply(CLOSES, "{\"pageNum\":1,\"rows\":[{\"id\":1,\"closeDate\":\"2026-12-24\",\"weekday\":\"THURSDAY\","
                + "\"stoppingTimePeriod\":\"ALL_DAY\"},{\"id\":2,\"closeDate\":\"2026-12-25\",\"weekday\":\"FRIDAY\","
                + "\"stoppingTimePeriod\":\"MORNING\"}]}");
        OutpatientSettingActivity settings = openSettings();
        LoginTestSupport.forgetStartedActivities();
        settings.mBinding.clOutpatientClose.performClick();
        OutpatientCloseActivity close = LoginTestSupport.startNext("the closures");
        RecyclerView list = close.mBinding.ryClose;
        LoginTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2, "the two closures");
        rowView(list, 0, R.id.tv_close_delete).performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("删除");
        // The delete is local: the count drops to 1 after 删除, and the saving happens only after
        // tv_submit and 确定.
        assertEquals(1, list.getAdapter().getItemCount());

        close.mBinding.tvSubmit.performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE_CLOSES) != null, "the closures to be saved");
        JsonArray sent = body(backend.lastRequest(SAVE_CLOSES)).getAsJsonArray("closeSettingRequestList");
        assertEquals(1, sent.size());
        assertEquals("2026-12-25", sent.get(0).getAsJsonObject().get("closeDate").getAsString());
        LoginTestSupport.waitFor(close::isFinishing, "the closures screen to close");
    }

    @Test
    public void theClosurePickerOffersTheServersDatesAndAddsThePickedOne() {
        storeLists();
        storeSettings(false);
        backend.reply(CLOSES, "{\"pageNum\":1,\"rows\":[{\"id\":1,\"closeDate\":\"2026-12-24\",\"weekday\":\"THURSDAY\","
                + "\"stoppingTimePeriod\":\"ALL_DAY\"}]}");
        // Two dates are offered. The first shows as its date followed by the weekday in
        // parentheses, and its first timeslot ALL_DAY shows as 全天.
        backend.reply(A + "findCloseTimeInfo", "{\"closeDateAndWeekdays\":[{\"closeDate\":\"2026-12-28\",\"weekday\":\"MONDAY\","
                + "\"timeslots\":[\"ALL_DAY\",\"MORNING\"]},{\"closeDate\":\"2026-12-29\",\"weekday\":\"TUESDAY\",\"timeslots\":[\"AFTERNOON\"]}]}");
        OutpatientSettingActivity settings = openSettings();
        LoginTestSupport.forgetStartedActivities();
        settings.mBinding.clOutpatientClose.performClick();
        OutpatientCloseActivity close = LoginTestSupport.startNext("the closures");
        LoginTestSupport.waitFor(() -> close.mBinding.ryClose.getAdapter().getItemCount() == 1, "the closure");
        close.mBinding.tvAddClosePeriod.performClick();
        ShadowActivity.IntentForResult asked = startedForResult(close, OutpatientClosePeriodActivity.class);
        OutpatientClosePeriodActivity picker = (OutpatientClosePeriodActivity) LoginTestSupport.start(asked.intent);
        LoginTestSupport.waitFor(() -> picker.mBinding.wvData.getItemsCount() == 2, "the dates to pick from");
        assertEquals("2026-12-28 (周一)", picker.mBinding.wvData.getAdapter().getItem(0));
        assertEquals("全天", picker.mBinding.wvQuantum.getAdapter().getItem(0));
        // the closures already set go along
        assertEquals("2026-12-24", body(backend.lastRequest(A + "findCloseTimeInfo")).getAsJsonArray("closeDateAndWeekdays")
                .get(0).getAsJsonObject().get("closeDate").getAsString());

        // Adding returns the selected date and slot as a result. Once the result is fed back, the
        // closures list holds 2.
        picker.mBinding.tvAddPeriod.performClick();
        shadowOf(close).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, close.mBinding.ryClose.getAdapter().getItemCount());
    }

    // ---- appeal an evaluation

    @Test
    public void appealABadEvaluation() {
        // The evaluation has grade 2 and appraise id ap9; the appeal must send appraiseId ap9.
        backend.reply(INFO, "{\"id\":\"e1\",\"userMemberRealName\":\"周八\",\"userMemberGender\":\"女\",\"patientNewAge\":\"40岁\","
                + "\"appointmentStatus\":\"PATIENT_DIAGNOSIS_APPRAISE\",\"bondAmount\":0,"
                + "\"appraise\":{\"id\":\"ap9\",\"grade\":2,\"content\":\"等了很久\"}}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://outpatient/outpatientDetail?outpatientId=e1", null);
        OutpatientDetailsActivity details = LoginTestSupport.startNext("the appointment details");
        // The evaluation lives in the details screen's status fragment. Its dialog is found in
        // that fragment's child fragment manager under the tag EvaluateDialog.
        OutpatientStatusFragment status = (OutpatientStatusFragment) details.getMStatusFragment();
        LoginTestSupport.waitFor(() -> status.getMAppointmentData() != null
                && status.getMBinding().clEvaluate.getVisibility() == View.VISIBLE, "the evaluation");
        status.getMBinding().tvCheck.performClick();
        LoginTestSupport.idle();
        Fragment dialog = status.getChildFragmentManager().findFragmentByTag("EvaluateDialog");
        assertNotNull("the evaluation did not open", dialog);
        TextView appeal = dialog.requireView().findViewById(R.id.tv_dialog_appeal);
        // Without a pending review, the appeal button reads 差评申诉. It sends only after 确定 is
        // clicked in the dialog.
        assertEquals("差评申诉", appeal.getText().toString());
        appeal.performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(APPEAL) != null, "the appeal");
        assertEquals("ap9", body(backend.lastRequest(APPEAL)).get("appraiseId").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEvaluationShowsItsCommentAndCloseOnTheStartsWindow() {
        storeLists();
        backend.reply(HISTORY, "{\"pageNum\":1,\"nextPageNum\":-1,\"rows\":["
                + appointment("e1", "周八", "PATIENT_DIAGNOSIS_APPRAISE", 0) + "]}");
        backend.reply(INFO, "{\"id\":\"e1\",\"userMemberRealName\":\"周八\",\"appointmentStatus\":\"PATIENT_DIAGNOSIS_APPRAISE\","
                + "\"bondAmount\":0,\"appraise\":{\"id\":\"ap9\",\"grade\":2,\"content\":\"医生很耐心\"}}");
        OutpatientActivity outpatient = openOutpatient();
        outpatient.mBinding.viewPager.setCurrentItem(1);
        RecyclerView history = outpatient.mOutpatientHistoryFragment.getMBinding().rvOutpatient;
        LoginTestSupport.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1, "the history");
        LoginTestSupport.forgetStartedActivities();
        ((View) rowView(history, 0, R.id.tv_outpatient_name).getParent()).performClick();
        OutpatientDetailsActivity details = LoginTestSupport.startNext("the appointment details");
        OutpatientStatusFragment status = (OutpatientStatusFragment) details.getMStatusFragment();
        LoginTestSupport.waitFor(() -> status.getMAppointmentData() != null
                && status.getMBinding().clEvaluate.getVisibility() == View.VISIBLE, "the evaluation");
        // Grade 2 must fill 2 of the 5 stars, both in the status fragment and in the dialog.
        assertFiveStars(status.getMBinding().ratingBar, 2, "the status's stars");
        ScreenCheck.tap(status.getMBinding().tvCheck);
        DialogFragment dialog = (DialogFragment) status.getChildFragmentManager().findFragmentByTag("EvaluateDialog");
        assertFiveStars(dialog.requireView().findViewById(R.id.rating_bar_dialog), 2, "the evaluation's stars");
        ScreenCheck.assertReadable(dialog.requireView().findViewById(R.id.tv_dialog_content), "the comment");
        ImageView close = dialog.requireView().findViewById(R.id.iv_dialog_close);
        ScreenCheck.assertImageOnWindow(close, "the close control");
        close.performClick();
        LoginTestSupport.idle();
        // Tapping the close icon removes the dialog fragment.
        assertFalse(dialog.isAdded());
    }

    /** The bar is as wide as its five stars (not stretched over the width), so the grade fills that many of five. */
    private static void assertFiveStars(RatingBar bar, int grade, String what) {
        ScreenCheck.assertOnWindow(bar, what);
        // The rating is cast to int before comparing, so grade 2 reads as 2.
        assertEquals(what, grade, (int) bar.getRating());
        assertEquals(what, 5, bar.getNumStars());
        int shown = bar.getWidth();
        // Measuring with UNSPECIFIED gives the width five stars need. Equality with the shown
        // width means the bar was not stretched.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(what + " are stretched", bar.getMeasuredWidth(), shown);
    }

    @Test
    public void anAppealUnderReviewCannotBeSentAgain() {
        backend.reply(INFO, "{\"id\":\"e2\",\"appointmentStatus\":\"PATIENT_DIAGNOSIS_APPRAISE\",\"bondAmount\":0,"
                + "\"appraise\":{\"id\":\"ap8\",\"grade\":1,\"appealAuditStatus\":\"AUDITING\"}}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://outpatient/outpatientDetail?outpatientId=e2", null);
        OutpatientDetailsActivity details = LoginTestSupport.startNext("the appointment details");
        OutpatientStatusFragment status = (OutpatientStatusFragment) details.getMStatusFragment();
        LoginTestSupport.waitFor(() -> status.getMAppointmentData() != null, "the evaluation");
        status.getMBinding().tvCheck.performClick();
        LoginTestSupport.idle();
        Fragment dialog = status.getChildFragmentManager().findFragmentByTag("EvaluateDialog");
        TextView appeal = dialog.requireView().findViewById(R.id.tv_dialog_appeal);
        assertEquals("差评申诉中", appeal.getText().toString());
        appeal.performClick();
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(APPEAL));
    }
}
