package com.brivonex.doctor.ui.reservation;

import static com.brivonex.doctor.ui.reservation.OutpatientPatientsTest.*;
import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.widgets.LoadStatusView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The rules under the patients, details, cancel and visit screens: which patients still
 * await their arrival and how the counters follow, accepting reloads, failed loads, the download
 * address, where back leads, the menus of a draft and what deleting tells the index, the expired
 * schedule, the typed cancel reason, and the comment's appeal.
 */
@RunWith(RobolectricTestRunner.class)
public class OutpatientPatientsRulesTest {

    /**
     * Download-address endpoint. The accepting test answers it with an empty object, which the
     * screen reports as a failure.
     */
    static final String DOWNLOAD = "action/getPatientListDownloadUrl";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * The details screen reads its id from a Bundle stored under router_bundle, the same shape the
     * back navigation in the first test produces.
     */
    private OutpatientServiceDetailsActivity openDetails(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("outpatient_service_id", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutpatientServiceDetailsActivity.class)
                .putExtra("router_bundle", bundle);
        OutpatientServiceDetailsActivity details = (OutpatientServiceDetailsActivity) start(intent);
        // The method waits for the detail request and then settles, so the screen has applied the
        // reply before any test reads it.
        waitFor(() -> backend.lastRequest(DETAIL) != null, "the details");
        settle();
        return details;
    }

    @Test
    public void anEndedScheduleFiltersThePatientsToConfirmAndAnArrivalMovesTheCounters() {
        JsonObject ended = schedule("o-3", "3");
        // There are three patients and an empty second array, so the second list has no rows.
        backend.reply(PATIENTS, patients(ended, new JsonObject[0],
                patient("ap-5", "赵一", "5"), patient("ap-8", "钱二", "8"), patient("ap-9", "孙三", "70")));
        // An empty reply for the arrival call, queued before the list opens.
        backend.reply(CODE, new JsonObject());
        ReservationPatientListActivity list = openPatients(backend, "o-3", ReservationPatientListActivity.BACK_TO_OUTPATIENT_DETAILS);

        // The three patients give one arrived and two awaiting confirmation, and the empty array
        // keeps the second list hidden.
        assertEquals("共1人到诊,待确认到诊2人", text(list, R.id.item_reservation_patient_text));
        assertEquals(View.GONE, list.findViewById(R.id.no_reservation_patient_list).getVisibility());
        // type 3 offers no scanning, only the typed code
        assertEquals(View.GONE, list.findViewById(R.id.scan_code).getVisibility());
        // only the overdue patient still offers the arrival buttons
        assertEquals(View.VISIBLE, row(list, R.id.reservation_patient_list, 0).findViewById(R.id.reservation_patient_arrived).getVisibility());
        // Row 1 has no arrival buttons, while row 0 does.
        assertEquals(View.GONE, row(list, R.id.reservation_patient_list, 1).findViewById(R.id.reservation_patient_arrived).getVisibility());

        CheckBox filter = list.findViewById(R.id.item_reservation_patient_filter_button);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Checking the filter keeps only the two awaiting patients, and the header text drops its
        // arrived part.
        filter.setChecked(true);
        assertEquals(2, count(list, R.id.reservation_patient_list));
        assertEquals("待确认到诊2人", text(list, R.id.item_reservation_patient_text));

        row(list, R.id.reservation_patient_list, 0).findViewById(R.id.reservation_patient_arrived).performClick();
        // Confirming sends the arrival for ap-5 with isVisit 1. The filtered list then shrinks
        // from 2 to 1, and the counter follows.
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(CODE) != null, "the arrival");
        settle();
        assertEquals("1", backend.lastRequest(CODE).param("isVisit"));
        assertEquals("ap-5", backend.lastRequest(CODE).param("outPatientAppointId"));
        assertEquals(1, count(list, R.id.reservation_patient_list));
        assertEquals("待确认到诊1人", text(list, R.id.item_reservation_patient_text));

        // unfiltered again, every patient is back and the arrived one reads so
        filter.setChecked(false);
        // Unfiltered, all three rows return.
        assertEquals(3, count(list, R.id.reservation_patient_list));
        assertEquals("已到诊", ((android.widget.TextView) row(list, R.id.reservation_patient_list, 0)
                .findViewById(R.id.reservation_patient_state)).getText().toString());

        // back leads to the schedule's details
        forgetStartedActivities();
        // Back arrives as a key event. Because the list was opened with
        // BACK_TO_OUTPATIENT_DETAILS, it starts the details for the same schedule and finishes.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A one-element array lets the lambda store the intent it polled, since a lambda can only
        // capture effectively final locals; each getNextStartedActivity call removes the intent it
        // returns.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                "the details to open");
        Intent next = started[0];
        assertEquals(OutpatientServiceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o-3", next.getBundleExtra("router_bundle").getString("outpatient_service_id"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void acceptingReloadsTheListAndTheDownloadNeedsAnAddress() {
        JsonObject data = patients(schedule("o-1", "1"), new JsonObject[]{patient("ap-1", "王芳", "0")});
        // showDown turns on the download footer, and one more patient is added by hand under
        // reservationData.
        data.addProperty("showDown", true);
        data.add("reservationData", new com.google.gson.JsonArray());
        data.getAsJsonArray("reservationData").add(patient("ap-2", "李华", "1"));
        backend.reply(PATIENTS, data);
        backend.reply(REPLY, new JsonObject());
        backend.reply(DOWNLOAD, new JsonObject());
        ReservationPatientListActivity list = openPatients(backend, "o-1", "");
        // The load count is taken after opening, so the wait below can detect the extra load that
        // accepting triggers.
        int loads = backend.requests(PATIENTS).size();

        row(list, R.id.no_reservation_patient_list, 0).findViewById(R.id.reservation_patient_accept).performClick();
        clickInLatestDialog("确定");
        // Confirming the accept dialog reloads the list, and the reply call carries state 1.
        waitFor(() -> backend.requests(PATIENTS).size() > loads, "the reload after accepting");
        assertEquals("1", backend.lastRequest(REPLY).param("state"));
        settle();

        // the footer asks for the file's address; without one nothing is downloaded
        ListView reserved = list.findViewById(R.id.reservation_patient_list);
        // The reserved list carries one header and one footer, and the download row sits in the
        // footer.
        assertEquals(1, reserved.getFooterViewsCount());
        assertEquals(1, reserved.getHeaderViewsCount());
        list.findViewById(R.id.down_patient_list_layout).performClick();
        waitFor(() -> backend.lastRequest(DOWNLOAD) != null, "the download address");
        settle();
        assertEquals("o-1", backend.lastRequest(DOWNLOAD).param("outPatientId"));
        // The request carries the schedule's id and its time from the schedule fixture.
        assertEquals("2026-12-20", backend.lastRequest(DOWNLOAD).param("time"));
        // The empty download reply has no address, so nothing is downloaded and a failure toast
        // shows.
        assertEquals("获取下载地址失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorState() {
        // The first load fails with a server error: the error view shows, the list is hidden, and
        // neither list has rows.
        backend.replyError(PATIENTS, 500, "服务繁忙");
        ReservationPatientListActivity list = openPatients(backend, "o-1", "");
        LoadStatusView status = list.findViewById(R.id.mLoadStatus);
        assertEquals(View.VISIBLE, status.mLoadErrorView.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.reservation_patient_list).getVisibility());
        assertEquals(0, count(list, R.id.no_reservation_patient_list));

        // the error page reloads
        backend.reply(PATIENTS, patients(schedule("o-1", "1"), new JsonObject[0], patient("ap-2", "李华", "1")));
        status.mLoadErrorView.performClick();
        waitFor(() -> backend.requests(PATIENTS).size() == 2, "the reload");
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.reservation_patient_list).getVisibility());
        assertEquals(1, count(list, R.id.reservation_patient_list));
    }

    @Test
    public void aDraftOffersPublishAndDeletingTellsTheIndex() {
        // A type "0" schedule shows as 待发布 with the publish button visible, and the deletion reply
        // is queued up front.
        backend.reply(DETAIL, schedule("o-7", "0"));
        backend.reply(DELETE, new JsonObject());
        OutpatientServiceDetailsActivity details = openDetails("o-7");
        assertEquals("待发布", text(details, R.id.outpatient_type));
        assertEquals(View.VISIBLE, details.findViewById(R.id.outpatient_release_bt).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.outpatient_show_weiBo_bt).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.outpatient_reservation_detail_layout).getVisibility());
        // The count reads 0 of 10 for this fixture.
        assertEquals("0/10", text(details, R.id.outpatient_all_people_num));

        // For this schedule the menu offers four entries, checked here in order.
        details.rightImageView.performClick();
        assertEquals(Arrays.asList("修改门诊信息", "创建相同号源门诊", "删除门诊", "取消"), latestMenu());
        // Forgotten just before deletion, so the intent read below is the one the deletion starts.
        forgetStartedActivities();
        chooseInLatestMenu("删除门诊");
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(DELETE) != null, "the deletion");
        settle();
        assertEquals("o-7", backend.lastRequest(DELETE).param("outPatientId"));
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // After deletion, the index opens with the deleted id as a plain extra and the details
        // screen finishes.
        Intent toIndex = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReservationIndexActivity.class.getName(), toIndex.getComponent().getClassName());
        assertEquals("o-7", toIndex.getStringExtra("outpatient_service_id"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void aScheduleInReservationShowsItsWaitingBadgeAndAnExpiredOneAsksToChange() {
        JsonObject reserving = schedule("o-2", "1");
        backend.reply(DETAIL, reserving);
        OutpatientServiceDetailsActivity details = openDetails("o-2");
        // The badge's 2 matches the awaiting-acceptance count in the summary text.
        assertEquals("已4人预约,待接受预约2人", text(details, R.id.outpatient_reservation_detail));
        assertEquals("2", text(details, R.id.outpatient_new_message));
        assertEquals(View.VISIBLE, details.findViewById(R.id.outpatient_show_weiBo_bt).getVisibility());
        details.rightImageView.performClick();
        assertEquals(Arrays.asList("创建相同号源门诊", "取消门诊", "取消"), latestMenu());
        // Choosing 取消 only closes the menu.
        chooseInLatestMenu("取消");

        // the patient list opens with back leading here
        forgetStartedActivities();
        // Opening the list passes BACK_TO_OUTPATIENT_DETAILS, so back returns here, as the first
        // test exercises.
        details.findViewById(R.id.outpatient_patient_list).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReservationPatientListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o-2", next.getStringExtra("outpatient_service_id"));
        assertEquals(ReservationPatientListActivity.BACK_TO_OUTPATIENT_DETAILS, next.getStringExtra("outpatient_patient_list_back_type"));

        // a schedule past its date cannot be published as it is
        backend.reply(DETAIL, schedule("o-4", "0"));
        // The publish call is answered with an error whose message says the schedule has expired.
        backend.replyError(ReservationIndexActivityTest.PUBLISH, 1057, "门诊已过期");
        OutpatientServiceDetailsActivity expired = openDetails("o-4");
        expired.findViewById(R.id.outpatient_release_bt).performClick();
        waitFor(() -> backend.lastRequest(ReservationIndexActivityTest.PUBLISH) != null, "the publish request");
        settle();
        assertEquals("o-4", backend.lastRequest(ReservationIndexActivityTest.PUBLISH).param("outPatientId"));
        // After that dialog is cancelled, the schedule still reads 待发布.
        clickInLatestDialog("取消");
        assertEquals("待发布", text(expired, R.id.outpatient_type));
    }

    @Test
    public void aCustomCancelReasonMustBeTyped() {
        CancelOutpatientActivity cancel = (CancelOutpatientActivity) start(
                new Intent(RuntimeEnvironment.getApplication(), CancelOutpatientActivity.class));
        View editor = cancel.findViewById(R.id.reason_edit_layout);
        assertEquals(View.GONE, editor.getVisibility());
        ListView reasons = cancel.findViewById(R.id.reason_list);
        // Clicks are made with a null view. Position 3 shows the reason editor.
        reasons.performItemClick(null, 3, 3);
        assertEquals(View.VISIBLE, editor.getVisibility());
        // With the editor shown but empty, confirming shows a toast and the activity stays open.
        cancel.rightTextView.performClick();
        assertEquals("请输入取消门诊原因", ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());
        ((com.brivonex.doctor.commonlibrary.widgets.LimitEditorView) cancel.findViewById(R.id.reason_edit))
                .getmEditText().setText("临时外出会诊");
        // Once text is typed, confirming finishes and returns that text as the reason.
        cancel.rightTextView.performClick();
        assertTrue(cancel.isFinishing());
        assertEquals("临时外出会诊", shadowOf(cancel).getResultIntent().getStringExtra("outpatient_cancel_reason"));

        // picking a listed reason again hides the editor
        CancelOutpatientActivity again = (CancelOutpatientActivity) start(
                new Intent(RuntimeEnvironment.getApplication(), CancelOutpatientActivity.class));
        ((ListView) again.findViewById(R.id.reason_list)).performItemClick(null, 3, 3);
        ((ListView) again.findViewById(R.id.reason_list)).performItemClick(null, 0, 0);
        // Picking position 0 after position 3 hides the editor again, and the result is that
        // listed reason's text.
        assertEquals(View.GONE, again.findViewById(R.id.reason_edit_layout).getVisibility());
        again.rightTextView.performClick();
        assertEquals("1.临时有事，不能准时出诊", shadowOf(again).getResultIntent().getStringExtra("outpatient_cancel_reason"));
    }

    @Test
    public void aLowRatingCanBeAppealedAndAnApprovedHighOneShowsItsStars() {
        // A two-star comment whose appeals field is INIT shows the appeal button.
        JsonObject low = patient("ap-3", "周五", "10");
        JsonObject comment = new JsonObject();
        comment.addProperty("commentStart", 2);
        comment.addProperty("content", "等太久");
        comment.addProperty("appeals", "INIT");
        low.add("comment", comment);
        backend.reply(TREATMENT, low);
        backend.reply(APPEAL, new JsonObject());
        forgetStartedActivities();
        // Opened by route, as the list does; startNext picks it up after the forget.
        ARouterOpen.withAppointment("ap-3");
        ConditionDescriptionActivity visit = startNext("the visit");
        waitFor(() -> backend.lastRequest(TREATMENT) != null, "the visit");
        settle();
        assertEquals(View.VISIBLE, visit.findViewById(R.id.comment_layout).getVisibility());
        assertEquals("差评申诉", text(visit, R.id.appeals_button));
        assertEquals("等太久", text(visit, R.id.comment_text));
        visit.findViewById(R.id.appeals_button).performClick();
        clickInLatestDialog("确定");
        // Confirming sends the appeal with the appointment's business type and id. The button then
        // reads 差评申诉中 and is disabled.
        waitFor(() -> backend.lastRequest(APPEAL) != null, "the appeal");
        settle();
        assertEquals("dr_outpatient_appointment", backend.lastRequest(APPEAL).param("businessType"));
        assertEquals("ap-3", backend.lastRequest(APPEAL).param("businessId"));
        assertEquals("差评申诉中", text(visit, R.id.appeals_button));
        assertFalse(visit.findViewById(R.id.appeals_button).isEnabled());
        // Dismisses the acknowledgement dialog that follows the appeal.
        clickInLatestDialog("知道了");

        // A five-star comment with appraise PASS shows five star items and no appeal button.
        JsonObject high = patient("ap-4", "吴六", "10");
        JsonObject praise = new JsonObject();
        praise.addProperty("commentStart", 5);
        praise.addProperty("content", "很耐心");
        praise.addProperty("appraise", "PASS");
        high.add("comment", praise);
        backend.reply(TREATMENT, high);
        forgetStartedActivities();
        ARouterOpen.withAppointment("ap-4");
        ConditionDescriptionActivity second = startNext("the second visit");
        // The wait matches the appointment id, because lastRequest(TREATMENT) still returns the
        // previous visit's request until the new one is made.
        waitFor(() -> "ap-4".equals(backend.lastRequest(TREATMENT).param("outPatientAppointId")), "the second visit");
        settle();
        RecyclerView stars = second.findViewById(R.id.comment_star);
        assertEquals(5, stars.getAdapter().getItemCount());
        assertEquals(View.GONE, second.findViewById(R.id.appeals_button).getVisibility());

        // A four-star comment with appraise INIT hides the whole comment section.
        JsonObject hidden = patient("ap-6", "郑七", "10");
        JsonObject pending = new JsonObject();
        pending.addProperty("commentStart", 4);
        pending.addProperty("appraise", "INIT");
        hidden.add("comment", pending);
        backend.reply(TREATMENT, hidden);
        forgetStartedActivities();
        ARouterOpen.withAppointment("ap-6");
        ConditionDescriptionActivity third = startNext("the third visit");
        waitFor(() -> "ap-6".equals(backend.lastRequest(TREATMENT).param("outPatientAppointId")), "the third visit");
        settle();
        assertEquals(View.GONE, third.findViewById(R.id.comment_layout).getVisibility());
    }

    /** The visit route as the patient list opens it. */
    static final class ARouterOpen {
        /**
         * The appointment id travels under the patient_id extra key.
         */
        static void withAppointment(String appointId) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ConditionDescriptionActivity")
                    .withString("patient_id", appointId).navigation();
        }
    }
}
