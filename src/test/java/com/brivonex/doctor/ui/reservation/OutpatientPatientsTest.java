/*
 * Runs the outpatient patient flow through Robolectric, starting from a logged-in session. The
 * test scripts the backend replies first, then opens the reservation index and follows taps into
 * the patient list, the schedule details, the cancel screen, a patient's visit and the records
 * editor. At each step it asserts the parameters of the request the screen sent and what the
 * screen then shows. The static helpers build the JSON replies (schedule, patient, patients) and
 * read views and menus (row, count, text, chooseInLatestMenu, latestMenu). returnResult hands a
 * screen's result back to the screen that opened it.
 */
package com.brivonex.doctor.ui.reservation;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The patients of an outpatient schedule, from the reservation index as the app opens
 * it: the patient list (refuse an application, a patient who did not come and why), the schedule's
 * details (cancel it with a reason) and a patient's visit (add the medical records).
 */
@RunWith(RobolectricTestRunner.class)
public class OutpatientPatientsTest {

    /**
     * Action paths the backend is keyed by. A reply registered under one of these answers the
     * screen's request to it, and lastRequest under the same path returns what was sent.
     */
    static final String PATIENTS = "action/getOutPatientPatientList";
    static final String REPLY = "action/replyOutPatientAppoint";
    static final String CODE = "action/confirmReservationCode";
    static final String DETAIL = "action/getOutPatientDetail";
    static final String CANCEL = "action/cancelOutPatient";
    static final String DELETE = "action/deleteOutPatient";
    static final String TREATMENT = "action/getTreatmentInformation";
    static final String SAVE_RECORDS = "action/saveMedicalRecords";
    static final String APPEAL = "action/submitCommentAppeal";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // setUp runs before each test, so each test gets the backend returned by this fresh login.
        backend = logIn();
    }

    @After
    public void tearDown() {
        // The call is qualified on purpose. The instance method named tearDown shadows the
        // statically imported one, so an unqualified call here would call this method again.
        LoginTestSupport.tearDown();
    }

    /** A schedule as the details and the patient list read it. */
    static JsonObject schedule(String id, String type) {
        // Starts from the index test's schedule row and adds the fields the details screen and the
        // patient-list header read.
        JsonObject o = ReservationIndexActivityTest.outpatient(id, type, false, 0);
        o.addProperty("time", "2026-12-20");
        o.addProperty("shift", "1");
        o.addProperty("periodOfTime", "08:00-12:00");
        o.addProperty("seeDoctorTime", "15");
        o.addProperty("hospitalFee", "50");
        o.addProperty("bond", "1");
        o.addProperty("bondAmount", "20");
        o.addProperty("hasVisitedNum", "1");
        o.addProperty("notVisitedNum", "2");
        o.addProperty("treatmentNotice", "请提前十分钟到诊");
        JsonObject department = new JsonObject();
        department.addProperty("id", "d-1");
        department.addProperty("name", "皮肤科");
        o.add("department", department);
        return o;
    }

    static JsonObject patient(String appointId, String name, String userState) {
        JsonObject p = new JsonObject();
        // The row's own id is the appointment id with "m-" in front, so it never equals
        // outPatientAppointId, which is the value the requests are checked on.
        p.addProperty("id", "m-" + appointId);
        p.addProperty("realName", name);
        p.addProperty("sex", "女");
        p.addProperty("age", "30岁");
        p.addProperty("time", "2026-12-20 08:30");
        p.addProperty("outPatientAppointId", appointId);
        p.addProperty("userState", userState);
        p.addProperty("hasAppointed", true);
        return p;
    }

    /**
     * The waiting patients come as an explicit array because only the last parameter can be
     * varargs. Waiting patients go under noReservationData and reserved ones under
     * reservationData.
     */
    static JsonObject patients(JsonObject schedule, JsonObject[] waiting, JsonObject... reserved) {
        JsonObject d = new JsonObject();
        d.add("outPatient", schedule);
        JsonArray w = new JsonArray();
        for (JsonObject p : waiting) w.add(p);
        d.add("noReservationData", w);
        JsonArray r = new JsonArray();
        for (JsonObject p : reserved) r.add(p);
        d.add("reservationData", r);
        d.addProperty("showDown", false);
        d.addProperty("showDoctorConfirmButton", true);
        return d;
    }

    static ReservationPatientListActivity openPatients(BackendStandIn backend, String id, String backType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationPatientListActivity.class)
                .putExtra("outpatient_service_id", id)
                .putExtra("outpatient_patient_list_back_type", backType);
        ReservationPatientListActivity list = (ReservationPatientListActivity) start(intent);
        // The screen requests its patients as it starts, and settle lets the reply reach the lists
        // before the caller reads them.
        waitFor(() -> backend.lastRequest(PATIENTS) != null, "the patient list");
        settle();
        return list;
    }

    /** The row of a list as it is drawn (the reserved list's adapter is wrapped for its header). */
    static View row(Activity screen, int listId, int position) {
        // Example: the reserved list has a header, so in the drawn list raw position 0 is the
        // header. After unwrapping, position 0 is the first patient.
        ListView list = screen.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // convertView is null, so each call inflates a new row. What is read from it reflects the
        // adapter's data at the time of the call, which is how the checks further down see a row's
        // updated state.
        return adapter.getView(position, null, list);
    }

    static int count(Activity screen, int listId) {
        ListAdapter adapter = ((ListView) screen.findViewById(listId)).getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Counts data rows only. One header and one patient give 1, not 2.
        return adapter.getCount();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the item of the bottom menu shown last whose text is text (menus of ResultItems or of texts). */
    static void chooseInLatestMenu(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog is showing", dialog);
        ListView list = findList(dialog.getWindow().getDecorView());
        assertNotNull("the dialog holds no list", list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // ResultItem entries are matched on their "text" value, and any other entry is
            // compared as it is, so a menu of plain strings matches by equals.
            Object shown = item instanceof ResultItem ? ((ResultItem) item).getString("text") : item;
            if (text.equals(shown)) {
                // The clicked view is null and both position and id are i. idle then runs the work
                // the click posted.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("the menu offers no \"" + text + "\"");
    }

    static java.util.List<String> latestMenu() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null items are skipped, and items that are not ResultItems appear by their toString.
            if (item != null) texts.add(item instanceof ResultItem ? ((ResultItem) item).getString("text") : item.toString());
        }
        return texts;
    }

    private static ListView findList(View view) {
        // Depth-first search in child order. It returns the first ListView found, or null if the
        // tree holds none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result the screen opened by requestIntent left back to the screen that opened it. */
    static void returnResult(Activity opener, Intent requestIntent, Activity opened) {
        // receiveResult finds the request code the opener used for requestIntent and calls its
        // onActivityResult with the code and data the opened screen set. The intent must therefore
        // be the one the opener started.
        shadowOf(opener).receiveResult(requestIntent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        idle();
    }

    @Test
    public void patientsOfAScheduleAreAnsweredItIsCancelledAndAVisitGetsItsRecords() {
        // The index lists one schedule, and its patient list has one waiting and one reserved
        // patient. CODE answers the no-show with an empty object.
        backend.reply(ReservationIndexActivityTest.LIST, ReservationIndexActivityTest.list(false, true, false,
                schedule("o-1", "1")));
        backend.reply(PATIENTS, patients(schedule("o-1", "1"),
                new JsonObject[]{patient("ap-1", "王芳", "0")}, patient("ap-2", "李华", "1")));
        backend.reply(CODE, new JsonObject());

        // the index lists the schedule; 查看详情 opens its patients
        ReservationIndexActivity index = open("/app/reservationIndexActivity");
        waitFor(() -> backend.lastRequest(ReservationIndexActivityTest.LIST) != null, "the schedules");
        settle();
        ListView schedules = index.findViewById(R.id.mListView);
        // Clears the record of started activities so that startNext returns the screen opened by
        // the next tap.
        forgetStartedActivities();
        schedules.getAdapter().getView(0, null, schedules).findViewById(R.id.outpatient_item_details).performClick();
        ReservationPatientListActivity list = startNext("the patient list");
        waitFor(() -> backend.lastRequest(PATIENTS) != null, "the patient list");
        settle();
        assertEquals("o-1", backend.lastRequest(PATIENTS).param("outPatientId"));
        assertEquals(1, count(list, R.id.no_reservation_patient_list));
        // Only one waiting patient is passed, yet the header reads 待确认2人, so this count is not the
        // length of the waiting list.
        assertEquals("待确认2人", text(list, R.id.wait_patient_text));

        // refusing the application drops it from the waiting list
        row(list, R.id.no_reservation_patient_list, 0).findViewById(R.id.reservation_patient_refuse).performClick();
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(REPLY) != null, "the refusal");
        settle();
        assertEquals("ap-1", backend.lastRequest(REPLY).param("outPatientAppointId"));
        // A refusal sends state "0" for the waiting patient's appointment id.
        assertEquals("0", backend.lastRequest(REPLY).param("state"));
        // The refused row leaves the waiting list once the reply is in.
        assertEquals(0, count(list, R.id.no_reservation_patient_list));

        // the reserved patient did not come, for the doctor's reason
        row(list, R.id.reservation_patient_list, 0).findViewById(R.id.reservation_patient_absent).performClick();
        // The no-show first asks for a reason from a bottom menu and then asks for confirmation,
        // in that order.
        chooseInLatestMenu("医生原因未到诊");
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(CODE) != null, "the no-show");
        settle();
        BackendStandIn.Request noShow = backend.lastRequest(CODE);
        assertEquals("2", noShow.param("step"));
        assertEquals("0", noShow.param("isVisit"));
        // Choosing 医生原因未到诊 is sent as notVisitReason "2", together with step "2" and isVisit "0".
        assertEquals("2", noShow.param("notVisitReason"));
        assertEquals("ap-2", noShow.param("outPatientAppointId"));
        // The reserved row now shows the chosen reason as its state.
        assertEquals("医生原因未到诊", ((TextView) row(list, R.id.reservation_patient_list, 0)
                .findViewById(R.id.reservation_patient_state)).getText().toString());

        // the schedule's card opens its details; the menu cancels it with a reason
        backend.reply(DETAIL, schedule("o-1", "1"));
        JsonObject cancelled = new JsonObject();
        cancelled.addProperty("outPatientId", "o-1");
        backend.reply(CANCEL, cancelled);
        forgetStartedActivities();
        list.findViewById(R.id.reservation_cardView).performClick();
        OutpatientServiceDetailsActivity details = startNext("the details");
        waitFor(() -> backend.lastRequest(DETAIL) != null, "the details");
        settle();
        assertEquals("预约中", text(details, R.id.outpatient_type));
        // The schedule's time is shown as month and day, then a tab, then the weekday.
        assertEquals("12月20日\t星期日", text(details, R.id.outpatient_service_time));
        forgetStartedActivities();
        details.rightImageView.performClick();
        chooseInLatestMenu("取消门诊");
        // The cancel screen is taken from the application's started intents and started by hand.
        // The same intent is later needed by returnResult.
        Intent toCancel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CancelOutpatientActivity cancel = (CancelOutpatientActivity) start(toCancel);
        ListView reasons = cancel.findViewById(R.id.reason_list);
        // Position 2 is the third reason. It is sent with its number, as "3.预约患者数太少，所以取消出诊".
        reasons.performItemClick(null, 2, 2);
        cancel.rightTextView.performClick();
        // The cancel screen only finishes with the chosen reason. The CANCEL request is awaited
        // only after returnResult, because the details screen sends it.
        assertTrue(cancel.isFinishing());
        returnResult(details, toCancel, cancel);
        waitFor(() -> backend.lastRequest(CANCEL) != null, "the cancellation");
        settle();
        assertEquals("o-1", backend.lastRequest(CANCEL).param("outPatientId"));
        assertEquals("3.预约患者数太少，所以取消出诊", backend.lastRequest(CANCEL).param("reason"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("待发布", text(details, R.id.outpatient_type));
        // After the cancellation the schedule reads 待发布 and its release button becomes visible.
        assertEquals(View.VISIBLE, details.findViewById(R.id.outpatient_release_bt).getVisibility());

        // the reserved patient's visit: records are added and shown
        backend.reply(TREATMENT, patient("ap-2", "李华", "61"));
        JsonObject saved = new JsonObject();
        saved.addProperty("id", "r-1");
        backend.reply(SAVE_RECORDS, saved);
        forgetStartedActivities();
        row(list, R.id.reservation_patient_list, 0).performClick();
        ConditionDescriptionActivity visit = startNext("the visit");
        waitFor(() -> backend.lastRequest(TREATMENT) != null, "the visit");
        settle();
        assertEquals("ap-2", backend.lastRequest(TREATMENT).param("outPatientAppointId"));
        assertEquals("李华", text(visit, R.id.patient_name));
        // No records exist yet, so the empty placeholder is shown, and tapping it opens the
        // records editor.
        assertEquals(View.VISIBLE, visit.findViewById(R.id.medical_records_empty).getVisibility());
        forgetStartedActivities();
        visit.findViewById(R.id.medical_records_empty).performClick();
        Intent toRecords = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddMedicalRecordsActivity records = (AddMedicalRecordsActivity) start(toRecords);
        // Saving stays disabled until text is typed into the records field.
        assertFalse(records.rightTextView.isEnabled());
        ((com.brivonex.doctor.commonlibrary.widgets.LimitEditorView) records.findViewById(R.id.medical_records_text))
                .getmEditText().setText("湿疹，外用药膏一周后复诊");
        assertTrue(records.rightTextView.isEnabled());
        records.rightTextView.performClick();
        waitFor(() -> backend.lastRequest(SAVE_RECORDS) != null, "the records");
        // The editor closes only after its save, so the request is awaited first and then the
        // finishing.
        waitFor(records::isFinishing, "the editor to close");
        assertEquals("ap-2", backend.lastRequest(SAVE_RECORDS).param("outPatientAppointId"));
        assertEquals("湿疹，外用药膏一周后复诊", backend.lastRequest(SAVE_RECORDS).param("text"));
        // Handing the result back fills the visit: the placeholder hides and the saved text is
        // shown.
        returnResult(visit, toRecords, records);
        assertEquals(View.GONE, visit.findViewById(R.id.medical_records_empty).getVisibility());
        assertEquals("湿疹，外用药膏一周后复诊", text(visit, R.id.medical_records_text));
    }
}
