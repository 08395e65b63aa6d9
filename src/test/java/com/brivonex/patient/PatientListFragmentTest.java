package com.brivonex.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;
import com.brivonex.patient.data.PatientListData;
import com.garlelin.consult.ConsultTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** The 患者 tab of the main screen: my patients, searched and filtered. */
@RunWith(RobolectricTestRunner.class)
public class PatientListFragmentTest {

    /**
     * Replies and recorded requests are keyed by these exact path strings, so they must match the
     * paths the fragment calls.
     */
    private static final String COUNT = "d/app/v1/patient/manage/findPatientCount";
    private static final String PAGE = "d/app/v1/patient/manage/findPatientPage";
    private static final String SCREEN = "d/app/v1/patient/manage/findScreenList";

    /**
     * Recreated in setUp for every test, so replies queued and requests recorded in one test do
     * not carry into the next.
     */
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
     * Queues a count of 2, a single page of two rows whose nextPageNum is -1, and one filter
     * group. Tests that need other data reply to the same path again after calling this, and the
     * later reply is the one the fragment receives.
     */
    private void storePatients() {
        backend.reply(COUNT, Map.of("patientCount", 2));
        // Only the first row has a labels field, so the tab must also cope with a row that has no
        // labels.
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
        // Both conditions are polled together because the count and the page arrive through
        // separate requests that may finish in either order.
        ConsultTestSupport.waitFor(() -> tab.getMBinding().rvList.getAdapter().getItemCount() == 2
                && tab.getMBinding().tvTitle.getText().toString().contains("2"));

        assertEquals("我的患者(2)", tab.getMBinding().tvTitle.getText().toString());
        assertEquals(2, tab.getMBinding().rvList.getAdapter().getItemCount());
        BackendStandIn.Request page = backend.lastRequest(PAGE);
        assertNotNull(page);
        // The first load asks for page 1.
        assertEquals("1", page.param("pageNum"));
        assertNull("no filter chosen yet", page.param("patientName"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's display
    public void theTabDrawsARowForEachPatient() {
        storePatients();
        PatientListFragment tab = openTab();
        RecyclerView list = tab.getMBinding().rvList;
        // getChildCount counts only rows actually laid out, unlike the adapter's item count, which
        // is why this test sets a phone-sized display.
        ConsultTestSupport.waitFor(() -> list.getChildCount() == 2);

        assertEquals("rows drawn", 2, list.getChildCount());
        // A row measured at zero height would still count as a child without being visible.
        assertTrue("first row has no height", list.getChildAt(0).getHeight() > 0);
        assertTrue("second row has no height", list.getChildAt(1).getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi") // a phone's display
    public void searchingByNameReloadsFromThePatientsServer() {
        storePatients();
        PatientListFragment tab = openTab();
        ConsultTestSupport.waitFor(() -> tab.getMBinding().rvList.getAdapter().getItemCount() == 2);

        // Replacing the page reply before searching makes the reload return one row, so a count of
        // 1 shows the list was refilled from the new request.
        backend.reply(PAGE, "{\"rows\":[{\"mid\":\"m1\",\"patientName\":\"张三\",\"sex\":\"M\"}],\"nextPageNum\":-1}");
        // The field is found by its hint text rather than by id, so the test follows what is shown
        // on screen.
        EditText search = ScreenCheck.fieldsByHint(tab.requireView()).get("搜索患者姓名");
        assertNotNull("no field says it searches by name", search);
        ScreenCheck.assertOnWindow(search, "the search field");
        // The spaces around the name are typed on purpose: the expected patientName parameter has
        // none, so the input is trimmed before it is sent.
        search.setText(" 张三 ");
        pressKeyboardAction(search);
        ConsultTestSupport.waitFor(() -> "张三".equals(param(backend.lastRequest(PAGE), "patientName"))
                && tab.getMBinding().rvList.getAdapter().getItemCount() == 1);

        assertEquals("张三", backend.lastRequest(PAGE).param("patientName"));
        // A new search restarts from page 1.
        assertEquals("1", backend.lastRequest(PAGE).param("pageNum"));
        assertEquals(1, tab.getMBinding().rvList.getAdapter().getItemCount());

        // A blank search clears the name filter again.
        search.setText("  ");
        pressKeyboardAction(search);
        ConsultTestSupport.waitFor(() -> param(backend.lastRequest(PAGE), "patientName") == null);
        assertNull(backend.lastRequest(PAGE).param("patientName"));
    }

    @Test
    public void theFilterSheetOffersTheServersGroupsAndFiltersByThePickedTags() {
        storePatients();
        // Three groups of two tags each. The service group keys its tags by serverType, while the
        // time and custom groups key theirs by tagId.
        backend.reply(SCREEN, "[{\"itemName\":\"添加时间\",\"itemType\":\"timeTag\",\"itemList\":[{\"tagId\":\"WEEK\",\"tagName\":\"近一周\"},"
                + "{\"tagId\":\"MONTH\",\"tagName\":\"近一月\"}]},"
                + "{\"itemName\":\"服务类型\",\"itemType\":\"serviceTag\",\"itemList\":[{\"serverType\":\"CONSULT\",\"tagName\":\"图文咨询\"},"
                + "{\"serverType\":\"PATIENT_ARRIVE\",\"tagName\":\"患者报到\"}]},"
                + "{\"itemName\":\"自定义标签\",\"itemType\":\"customTag\",\"itemList\":[{\"tagId\":\"t1\",\"tagName\":\"高血压\"},"
                + "{\"tagId\":\"t2\",\"tagName\":\"糖尿病\"}]}]");
        PatientListFragment tab = openTab();
        // The screen request is awaited too, since the filter sheet is built from that reply.
        ConsultTestSupport.waitFor(() -> backend.lastRequest(SCREEN) != null && tab.getMBinding().rvList.getAdapter().getItemCount() == 2);
        com.brivonex.login.LoginTestSupport.settle();

        tab.getMBinding().llScreen.performClick();
        ConsultTestSupport.idle();
        RecyclerView filters = ConsultTestSupport.inLatestPopup(R.id.rv_filter);
        assertNotNull("the filter sheet", filters);
        // Each group gives one header row plus its two tags, so there are 3 × 3 = 9 rows, with
        // headers at positions 0, 3 and 6.
        assertEquals("three groups of two tags", 9, filters.getAdapter().getItemCount());
        assertEquals("服务类型", ((TextView) row(filters, 3).findViewById(R.id.tv_header)).getText().toString());
        // Position 4 is the first tag under the service header at 3. Position 7, clicked next, is
        // the first custom tag (t1) under the header at 6.
        View consult = row(filters, 4);
        assertEquals("图文咨询", ((TextView) consult.findViewById(R.id.tv_content)).getText().toString());
        consult.performClick();
        row(filters, 7).performClick();
        ConsultTestSupport.idle();
        // Confirming the sheet starts a reload carrying the picked tags.
        ConsultTestSupport.<View>inLatestPopup(R.id.tv_sure).performClick();
        ConsultTestSupport.waitFor(() -> "CONSULT".equals(param(backend.lastRequest(PAGE), "drServiceTypeEnum")));

        // The service tag is sent as drServiceTypeEnum with its serverType value, and the custom
        // tag as customTagId with its tagId.
        assertEquals("CONSULT", backend.lastRequest(PAGE).param("drServiceTypeEnum"));
        assertEquals("t1", backend.lastRequest(PAGE).param("customTagId"));
    }

    /** The keyboard's action key, as the field asks the keyboard to show it (搜索 for a search field). */
    private static void pressKeyboardAction(EditText field) {
        // Masking imeOptions with IME_MASK_ACTION keeps only the action bits, so this fires
        // whatever action the field was configured with instead of assuming search.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** The row the list shows at position, scrolled to and laid out as a frame would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first lets the adapter bind a holder for the position. The explicit measure
        // and layout at 1080×1920 pixels then place it, because findViewHolderForAdapterPosition
        // gives null for a row not laid out, and the dereference below would throw.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSearchThatFindsNobodyShowsTheNoDataView() {
        storePatients();
        PatientListFragment tab = openTab();
        ConsultTestSupport.waitFor(() -> tab.getMBinding().rvList.getAdapter().getItemCount() == 2);
        // The empty view stays hidden while rows exist.
        assertEquals(View.GONE, tab.getMBinding().llNoData.getVisibility());

        backend.reply(PAGE, "{\"rows\":[],\"nextPageNum\":-1}");
        tab.getMBinding().etSearch.setText("王五");
        // Fires IME_ACTION_SEARCH directly instead of reading it from the field's options.
        tab.getMBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ConsultTestSupport.waitFor(() -> tab.getMBinding().llNoData.getVisibility() == View.VISIBLE);
        assertEquals("王五", backend.lastRequest(PAGE).param("patientName"));
        assertEquals(0, tab.getMBinding().rvList.getAdapter().getItemCount());
        // The message is checked on the empty view's first child.
        ConsultTestSupport.assertSeen((TextView) tab.getMBinding().llNoData.getChildAt(0), "暂无患者");
    }

    @Test
    public void patientRowsNameSexAndServiceAsTheServerCodesThem() {
        // Mapping is case-sensitive: "M" and "F" match, while lowercase "f" falls to the unknown
        // label.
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
        // Only the serverType and sex positions are filled; every other constructor argument is
        // null, so the two remake methods get their result from those fields alone.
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
