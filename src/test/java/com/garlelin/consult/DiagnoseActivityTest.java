/*
 * Checks DiagnoseActivity as the screen showing first-visit information, reached in two ways. The
 * arrival chat opens it through a message's diagnose link, in the short view. A route with
 * DIAGNOSE_SHOW_TYPE INTACT_TYPE opens the full view to confirm. The request's businessId and type
 * come from the opener, and the reply decides which rows and placeholders appear. Two more tests
 * cover closing: when no business id is given, at once, and when the load fails, after the error
 * reply.
 */
package com.garlelin.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ui.diagnose.DiagnoseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doctor.patient.arrival.ui.chat.ArrivalChatActivity;

/**
 * Confirming the first-visit diagnosis before prescribing: DiagnoseActivity as the arrival
 * chat opens it (the short view) and as the prescription opens it (the full view to confirm), on the first
 * diagnosis stored in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseActivityTest {

    /**
     * The diagnosis request sends businessId and type as parameters, which the first test reads
     * back.
     */
    static final String DIAGNOSIS = "d/app/v1/prescription/getInitialDiagnosis";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    /**
     * Packs the three extras the screen reads from its router bundle: the business id, the consult
     * type and the show type. A null businessId makes the screen close.
     */
    private static Bundle diagnose(String businessId, String type, String showType) {
        Bundle bundle = new Bundle();
        bundle.putString("BUSINESS_ID", businessId);
        bundle.putString("CONSULT_TYPE", type);
        bundle.putString("DIAGNOSE_SHOW_TYPE", showType);
        return bundle;
    }

    @Test
    public void theArrivalChatShowsTheFirstDiagnosisOfThePatient() {
        // The arrival chat needs its info and one dialogue before its message list is non-empty
        // and the link can be tapped.
        backend.reply("d/app/v1/patient/arrival/getArrivalInfo", "{\"arrivalId\":1,\"patientId\":\"p-1\",\"patientTrueName\":\"张三\","
                + "\"status\":2,\"remainTime\":600000,\"dialogueInfos\":[{\"dialogueId\":\"d1\",\"content\":\"医生您好\",\"fromRole\":\"PATIENT\"}]}");
        // This reply fills the result, hospital, visit time and one picture. The short view still
        // hides the hospital row.
        backend.reply(DIAGNOSIS, "{\"businessId\":\"arr-1\",\"diagnosticResults\":\"高血压2级\",\"organizationName\":\"示例人民医院\","
                + "\"visitTime\":\"2026-11-02\",\"pictureUrls\":[\"https://img.example/record-1.png\"]}");
        Bundle arrival = new Bundle();
        arrival.putString("bundle_arrival_id", "arr-1");
        ArrivalChatActivity chat = ConsultTestSupport.<ArrivalChatActivity>open("/arrival/ArrivalChatActivity", arrival).get();
        ConsultTestSupport.waitFor(() -> !chat.getMChatList().isEmpty());
        // Starts recorded while the chat opened are drained, so the next start read is the
        // diagnose screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts dropped
        }

        // A bare View carrying the tv_diagnose id is enough for the adapter's child-click listener
        // to route the tap to the diagnose link.
        View diagnoseLink = new View(chat);
        diagnoseLink.setId(doctor.patient.arrival.R.id.tv_diagnose);
        chat.getMChatAdapter().getOnItemChildClickListener().onItemChildClick(chat.getMChatAdapter(), diagnoseLink, 0);
        Intent[] opened = new Intent[1];
        ConsultTestSupport.waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(DiagnoseActivity.class.getName(), opened[0].getComponent().getClassName());

        // The diagnose screen is built from the captured intent, because Robolectric only records
        // the start.
        DiagnoseActivity diagnose = Robolectric.buildActivity(DiagnoseActivity.class, opened[0]).setup().get();
        ConsultTestSupport.waitFor(() -> "高血压2级".contentEquals(diagnose.mBinding.tvResult.getText()));
        assertEquals("arr-1", backend.lastRequest(DIAGNOSIS).param("businessId"));
        // The type DR_PATIENT_ARRIVAL comes from the chat, not from any bundle set by the test.
        assertEquals("DR_PATIENT_ARRIVAL", backend.lastRequest(DIAGNOSIS).param("type"));
        assertEquals("初诊信息", diagnose.mBinding.tvTitle.getText().toString());
        assertEquals(View.GONE, diagnose.mBinding.llHospitalName.getVisibility());
        assertEquals(View.VISIBLE, diagnose.mBinding.rvImg.getVisibility());
        assertEquals(1, diagnose.getMImgList().size());

        // In the short view the next button only closes the screen.
        diagnose.mBinding.tvNext.performClick();
        assertTrue(diagnose.isFinishing());
    }

    @Test
    public void beforePrescribingTheWholeFirstVisitIsShownToConfirm() {
        // The reply has no hospital, visit time or pictures, so the full view fills those rows
        // with "无" and hides the image list.
        backend.reply(DIAGNOSIS, "{\"businessId\":\"c-1\",\"patientTrueName\":\"李四\",\"patientSex\":\"男\",\"patientNewAge\":\"45\"}");
        DiagnoseActivity diagnose = ConsultTestSupport.<DiagnoseActivity>open("/consult/DiagnoseActivity",
                diagnose("c-1", "DR_ADVICE", "INTACT_TYPE")).get();
        ConsultTestSupport.waitFor(() -> "无".contentEquals(diagnose.mBinding.tvHospital.getText()));
        assertEquals("确认初诊信息", diagnose.mBinding.tvTitle.getText().toString());
        assertEquals("无", diagnose.mBinding.tvTime.getText().toString());
        assertEquals(View.VISIBLE, diagnose.mBinding.tvPatientInfo.getVisibility());
        assertEquals(View.VISIBLE, diagnose.mBinding.tvRemark.getVisibility());
        assertEquals(View.GONE, diagnose.mBinding.rvImg.getVisibility());
        assertFalse(diagnose.isFinishing());
    }

    @Test
    public void withoutTheConsultItClosesAtOnce() {
        // A null business id makes the screen finish during setup, so no wait is needed.
        DiagnoseActivity diagnose = ConsultTestSupport.<DiagnoseActivity>open("/consult/DiagnoseActivity",
                diagnose(null, "DR_ADVICE", "INTACT_TYPE")).get();
        assertTrue(diagnose.isFinishing());
    }

    @Test
    public void aFailedLoadClosesTheScreen() {
        // A 500 error on the diagnosis load closes the screen. The test waits because the reply
        // arrives asynchronously.
        backend.replyError(DIAGNOSIS, 500, "初诊信息不存在");
        DiagnoseActivity diagnose = ConsultTestSupport.<DiagnoseActivity>open("/consult/DiagnoseActivity",
                diagnose("c-2", "DR_ADVICE", "SIMPLE_TYPE")).get();
        ConsultTestSupport.waitFor(diagnose::isFinishing);
        assertTrue(diagnose.isFinishing());
    }
}
