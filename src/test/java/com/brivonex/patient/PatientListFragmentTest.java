package com.brivonex.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.patient.data.PatientListData;
import com.garlelin.consult.ConsultTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The 患者 tab of the main screen: my patients, searched and filtered. */
@RunWith(RobolectricTestRunner.class)
public class PatientListFragmentTest {

    private static final String COUNT = "d/app/v1/patient/manage/findPatientCount";
    private static final String PAGE = "d/app/v1/patient/manage/findPatientPage";
    private static final String SCREEN = "d/app/v1/patient/manage/findScreenList";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private void storePatients() {
        backend.reply(COUNT, Map.of("patientCount", 2));
        backend.reply(PAGE, "{\"rows\":[{\"mid\":\"m1\",\"patientName\":\"张三\",\"sex\":\"M\",\"serverType\":\"CONSULT\","
                + "\"labels\":[\"高血压\"]},{\"mid\":\"m2\",\"patientName\":\"李四\",\"sex\":\"F\",\"serverType\":\"PATIENT_ARRIVE\"}],"
                + "\"nextPageNum\":-1}");
        backend.reply(SCREEN, "[{\"itemName\":\"服务类型\",\"itemType\":\"SERVICE\",\"itemList\":[{\"tagId\":\"CONSULT\",\"tagName\":\"图文咨询\"}]}]");
    }

    private PatientListFragment openTab() {
        // MainActivity builds its 患者 tab from this route.
        return (PatientListFragment) ConsultTestSupport.showFragment("/patient/PatientFragment");
    }

    @Test
    public void theTabListsMyPatientsWithTheirCount() {
        storePatients();
        PatientListFragment tab = openTab();
        ConsultTestSupport.waitFor(() -> tab.getMBinding().rvList.getAdapter().getItemCount() == 2
                && tab.getMBinding().tvTitle.getText().toString().contains("2"));

        assertEquals("我的患者(2)", tab.getMBinding().tvTitle.getText().toString());
        assertEquals(2, tab.getMBinding().rvList.getAdapter().getItemCount());
        BackendStandIn.Request page = backend.lastRequest(PAGE);
        assertNotNull(page);
        assertEquals("1", page.param("pageNum"));
        assertNull("no filter chosen yet", page.param("patientName"));
    }

    @Test
    public void searchingByNameReloadsFromThePatientsServer() {
        storePatients();
        PatientListFragment tab = openTab();
        ConsultTestSupport.waitFor(() -> tab.getMBinding().rvList.getAdapter().getItemCount() == 2);

        backend.reply(PAGE, "{\"rows\":[{\"mid\":\"m1\",\"patientName\":\"张三\",\"sex\":\"M\"}],\"nextPageNum\":-1}");
        tab.getMBinding().etSearch.setText(" 张三 ");
        tab.getMBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ConsultTestSupport.waitFor(() -> "张三".equals(param(backend.lastRequest(PAGE), "patientName"))
                && tab.getMBinding().rvList.getAdapter().getItemCount() == 1);

        assertEquals("张三", backend.lastRequest(PAGE).param("patientName"));
        assertEquals("1", backend.lastRequest(PAGE).param("pageNum"));
        assertEquals(1, tab.getMBinding().rvList.getAdapter().getItemCount());

        // A blank search clears the name filter again.
        tab.getMBinding().etSearch.setText("  ");
        tab.getMBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ConsultTestSupport.waitFor(() -> param(backend.lastRequest(PAGE), "patientName") == null);
        assertNull(backend.lastRequest(PAGE).param("patientName"));
    }

    @Test
    public void anEmptyListShowsTheNoDataView() {
        backend.reply(COUNT, Map.of("patientCount", 0));
        backend.reply(PAGE, "{\"rows\":[],\"nextPageNum\":-1}");
        PatientListFragment tab = openTab();
        ConsultTestSupport.waitFor(() -> backend.lastRequest(PAGE) != null);
        ConsultTestSupport.waitFor(() -> tab.getMBinding().llNoData.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, tab.getMBinding().llNoData.getVisibility());
        assertEquals(0, tab.getMBinding().rvList.getAdapter().getItemCount());
    }

    @Test
    public void patientRowsNameSexAndServiceAsTheServerCodesThem() {
        assertEquals("男", data("M", null).remakeSex());
        assertEquals("女", data("F", null).remakeSex());
        assertEquals("未知", data("f", null).remakeSex());
        assertEquals("患者报到", data(null, "PATIENT_ARRIVE").remakeServerType());
        assertEquals("图文咨询", data(null, "CONSULT").remakeServerType());
        // Unknown or missing service codes count as 公益咨询.
        assertEquals("公益咨询", data(null, "SOMETHING").remakeServerType());
        assertEquals("公益咨询", data(null, null).remakeServerType());
    }

    private static PatientListData data(String sex, String serverType) {
        return new PatientListData(null, null, null, null, null, null, null, null, serverType, null, sex, null, null, null);
    }

    private static String param(BackendStandIn.Request request, String name) {
        return request == null ? "<none>" : request.param(name);
    }

    @SuppressWarnings("unused")
    private static List<?> unused() {
        return null;
    }
}
