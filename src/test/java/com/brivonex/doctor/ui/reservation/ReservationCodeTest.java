/*
 * Drives the reservation-number check screens in Robolectric against BackendStandIn, with every
 * request on the one CODE path. A ScanningActivity opened in input mode sends the typed number as
 * a step "1" request and, on success, hands over to TreatmentConfirmActivity. That screen is also
 * opened directly from a built ReservationCodeResult to test accepting, refusing and failed
 * checks; accepting and refusing are recorded as step "2" requests. Each test starts from a reset
 * backend and ends with LoginTestSupport.tearDown.
 */
package com.brivonex.doctor.ui.reservation;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.reservation.data.ReservationCodeResult;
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

/**
 * The arrival check: the reservation number typed (or scanned) is verified, then the
 * doctor records whether the patient came (accept) or why not (refuse: the patient's or the
 * doctor's reason).
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationCodeTest {

    /**
     * The check (step "1") and the arrival record (step "2") share this path, so the tests tell
     * them apart by the step parameter.
     */
    static final String CODE = "action/confirmReservationCode";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = backend().reset();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * The extras choose the typed-entry mode and supply the date and outpatient id that end up in
     * the request: the date's digits prefix the reservation code, and the id is sent as
     * outPatientId.
     */
    private static ScanningActivity openInput() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanningActivity.class)
                .putExtra("scanning_view_type", ScanningActivity.TYPE_INPUT)
                .putExtra("input_view_time", "2026-12-20")
                .putExtra("out_patient_id", "o-1");
        return (ScanningActivity) start(intent);
    }

    /**
     * Sets the entry text, taps OK, then idles so the click's toasts and posted work have run
     * before the caller asserts.
     */
    private static void type(ScanningActivity scanning, String number) {
        ((TextView) scanning.findViewById(R.id.mPasswordInput)).setText(number);
        scanning.findViewById(R.id.mBtnOk).performClick();
        idle();
    }

    /**
     * Builds the reply body for the check. Gson stores a null failCode as a JSON null, which is
     * how the success case leaves the reason out.
     */
    private static JsonObject patient(boolean success, String failCode) {
        JsonObject d = new JsonObject();
        d.addProperty("isConfirmSuccess", success);
        d.addProperty("confirmFailReasonCode", failCode);
        d.addProperty("patientName", "李华");
        d.addProperty("patientGender", "女");
        d.addProperty("patientAge", "34");
        d.addProperty("outPatientAppointId", "ap-7");
        return d;
    }

    @Test
    public void aTypedNumberIsVerifiedAndItsPatientShown() {
        backend.reply(CODE, patient(true, null));
        ScanningActivity scanning = openInput();
        // Cleared after the scanning screen has started, so startNext below finds the confirmation
        // screen and not the scanning screen itself.
        forgetStartedActivities();
        type(scanning, "123456");
        waitFor(() -> backend.lastRequest(CODE) != null, "the code check");
        BackendStandIn.Request sent = backend.lastRequest(CODE);
        // The code is the date extra with its dashes removed, followed by the typed digits: eight
        // date digits plus "123456" give a 14-digit code.
        assertEquals("20261220123456", sent.param("reservationCode"));
        assertEquals("1", sent.param("step"));
        assertEquals("o-1", sent.param("outPatientId"));

        TreatmentConfirmActivity confirm = startNext("the arrival confirmation");
        // A successful check closes the entry screen as the confirmation opens.
        assertTrue(scanning.isFinishing());
        assertEquals("李华", ((TextView) confirm.findViewById(R.id.mTvName)).getText().toString());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_success).getVisibility());
    }

    @Test
    public void incompleteOrWrongNumbersStayOnTheEntry() {
        ScanningActivity scanning = openInput();
        // An empty entry and a four-digit entry are each refused on the device, each with its own
        // toast.
        type(scanning, "");
        assertEquals("预约号不能为空", ShadowToast.getTextOfLatestToast());
        type(scanning, "1234");
        assertEquals("请输入完整的预约号", ShadowToast.getTextOfLatestToast());
        settle();
        // Neither refusal reaches the backend, so no request is recorded.
        assertNull(backend.lastRequest(CODE));

        // With isConfirmSuccess false and reason "0", the screen shows a toast and stays open
        // instead of moving on.
        backend.reply(CODE, patient(false, "0"));
        type(scanning, "654321");
        waitFor(() -> backend.lastRequest(CODE) != null, "the code check");
        settle();
        assertEquals("请输入正确的预约号", ShadowToast.getTextOfLatestToast());
        assertFalse(scanning.isFinishing());
    }

    /**
     * Opens the confirmation screen straight from a built result, skipping the entry screen; only
     * the fields these tests read are set.
     */
    private static TreatmentConfirmActivity confirm(boolean success, String failCode) {
        ReservationCodeResult result = new ReservationCodeResult();
        result.isConfirmSuccess = success;
        result.confirmFailReasonCode = failCode;
        result.patientName = "李华";
        result.outPatientAppointId = "ap-7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreatmentConfirmActivity.class)
                .putExtra("reservationCodeResult", result);
        return (TreatmentConfirmActivity) start(intent);
    }

    @Test
    public void acceptingRecordsTheArrivalAndCloses() {
        TreatmentConfirmActivity confirm = confirm(true, null);
        confirm.findViewById(R.id.mTvTreatmentYes).performClick();
        // Accepting asks for confirmation in a dialog before anything is sent.
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(CODE) != null, "the arrival");
        BackendStandIn.Request sent = backend.lastRequest(CODE);
        assertEquals("2", sent.param("step"));
        assertEquals("ap-7", sent.param("outPatientAppointId"));
        // Accepting sends isVisit "1" in a step "2" request, with the appointment id taken from
        // the result.
        assertEquals("1", sent.param("isVisit"));
        waitFor(confirm::isFinishing, "the screen to close");
    }

    @Test
    public void refusingSendsWhoseReasonItWas() {
        TreatmentConfirmActivity confirm = confirm(true, null);
        confirm.findViewById(R.id.mTvTreatmentNo).performClick();
        // Refusing offers a list of reasons. The doctor's reason maps to notVisitReason "2" and
        // needs a dialog confirmation.
        ReservationIndexActivityTest.chooseInLatestList("医生原因未到诊");
        clickInLatestDialog("确定");
        waitFor(() -> backend.lastRequest(CODE) != null, "the no-show");
        assertEquals("0", backend.lastRequest(CODE).param("isVisit"));
        assertEquals("2", backend.lastRequest(CODE).param("notVisitReason"));

        // Resets the backend so lastRequest is empty again; otherwise the waitFor below would pass
        // at once on the earlier no-show request.
        backend.reset();
        TreatmentConfirmActivity again = confirm(true, null);
        again.findViewById(R.id.mTvTreatmentNo).performClick();
        // The patient's reason maps to notVisitReason "1" and is sent straight from the list, with
        // no dialog to confirm.
        ReservationIndexActivityTest.chooseInLatestList("患者原因未到诊");
        waitFor(() -> backend.lastRequest(CODE) != null, "the no-show");
        assertEquals("1", backend.lastRequest(CODE).param("notVisitReason"));
    }

    @Test
    public void aFailedCheckTellsWhy() {
        // Reason "1" shows the wrong-doctor tip and hides the patient info block.
        TreatmentConfirmActivity other = confirm(false, "1");
        assertEquals("找错人啦，该患者预约的是其他医生哦！", ((TextView) other.findViewById(R.id.mTvErrorTip)).getText().toString());
        assertEquals(View.GONE, other.findViewById(R.id.layout_info).getVisibility());
        // Reason "3" keeps the patient info and adds the invalid-outpatient block.
        TreatmentConfirmActivity ended = confirm(false, "3");
        assertEquals(View.VISIBLE, ended.findViewById(R.id.layout_info).getVisibility());
        assertEquals(View.VISIBLE, ended.findViewById(R.id.layout_invalid_outpatient).getVisibility());
    }
}
