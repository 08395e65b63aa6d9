/*
 * Tests the practice points screens with Robolectric against scripted backend replies. The tests
 * cover choosing a point and its 管理 list, the editor and its insurer list, the editor the index
 * opens to add a point, and the editor's and the list's own rules. JSON builders produce replies
 * shaped like the legacy actions: point, points, detail and company/insurers. Each test registers
 * its replies before opening the screen that requests them, then waits on requests or adapter
 * counts before asserting. Results between screens are passed either with onActivityResult called
 * directly or by reading the finished screen's result intent.
 */
package com.brivonex.doctor.ui.reservation;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.InsuranceCompanyModel;
import com.brivonex.doctor.api.model.PracticePointModel;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The practice points of the old reservation: the choice of a point (as the publish
 * screen opens it), its 管理 list, the editor with the insurer list, and the editor the index
 * opens to add the first point. Points and insurers come from the legacy action requests answered
 * by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticePointTest {

    /**
     * Action paths that replies are registered under and that sent requests are looked up by.
     */
    static final String LIST = "action/getPracticePointList";
    static final String DETAIL = "action/getPracticePointDetail";
    static final String UPDATE = "action/updatePracticePoint";
    static final String DELETE = "action/deletePracticePoint";
    static final String INSURERS = "action/getInsuranceCompanyList";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    static JsonObject company(String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("insuranceId", id);
        c.addProperty("companyName", name);
        // Each company built here carries isBrivonexSystem "1".
        c.addProperty("isBrivonexSystem", "1");
        return c;
    }

    /**
     * The point carries one insurer, i-1, which is why the editor shows 1家 and the insurer list
     * opens with 完成(1).
     */
    static JsonObject point(String phone) {
        JsonObject p = new JsonObject();
        p.addProperty("practicePointId", "p-1");
        p.addProperty("practicePointName", "城东诊所");
        p.addProperty("provinceName", "广东");
        p.addProperty("cityName", "广州");
        p.addProperty("areaName", "天河区");
        p.addProperty("address", "体育西路 8 号");
        p.addProperty("phoneNumber", phone);
        p.addProperty("isInsurance", true);
        JsonArray insurers = new JsonArray();
        insurers.add(company("i-1", "平安保险"));
        p.add("insuranceCompanyList", insurers);
        return p;
    }

    /**
     * With no rows this gives an empty practicePointList, which the reload test uses to clear the
     * list.
     */
    static JsonObject points(JsonObject... rows) {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        d.add("practicePointList", a);
        return d;
    }

    static JsonObject detail(String phone) {
        JsonObject d = new JsonObject();
        d.add("practicePoint", point(phone));
        return d;
    }

    static JsonObject insurers() {
        JsonObject d = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(company("i-1", "平安保险"));
        // i-1 is also the point's own insurer, so it starts ticked, while i-2 does not.
        a.add(company("i-2", "太平洋保险"));
        d.add("insuranceCompanyList", a);
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PracticePointEditorActivity openEditor() {
        // The model holds only an id and a name. The editor fills the rest from its DETAIL
        // request, so a DETAIL reply must be registered first.
        PracticePointModel model = new PracticePointModel();
        model.setId("p-1");
        model.setPracticePointName("城东诊所");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticePointEditorActivity.class)
                .putExtra("practice_point_editro_type", false)
                .putExtra("practice_point_MODEL", model);
        return (PracticePointEditorActivity) start(intent);
    }

    @Test
    public void aPointIsEditedWithItsInsurersAndThenChosen() {
        backend.reply(LIST, points(point("13800138000")));
        backend.reply(DETAIL, detail("13800138000"));
        backend.reply(INSURERS, insurers());
        backend.reply(UPDATE, new JsonObject());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePracticePointActivity.class)
                .putExtra("practice_point_id", "p-1");
        ChoosePracticePointActivity choose = (ChoosePracticePointActivity) start(intent);
        ListView choices = choose.findViewById(R.id.practice_point_list);
        // The choice screen requests its points on start. Waiting on the adapter count makes sure
        // the reply has been drawn.
        waitFor(() -> choices.getAdapter().getCount() == 1, "the points to choose from");

        // 管理: the list of points, where a point opens its editor
        forgetStartedActivities();
        // rightTextView is the 管理 entry, which opens the list of points.
        choose.rightTextView.performClick();
        PracticePointListActivity list = startNext("the practice points");
        ListView rows = list.findViewById(R.id.mListView);
        waitFor(() -> rows.getAdapter().getCount() == 1, "the practice points");
        rows.performItemClick(null, 0, 0);
        PracticePointEditorActivity editor = startNext("the editor");
        // The address is not in the model the list passes, so a filled address field shows the
        // DETAIL reply has been applied.
        waitFor(() -> "体育西路 8 号".equals(((LimitEditorView) editor.findViewById(R.id.mEtAddress)).getEditText()), "the point");
        assertEquals("编辑执业点", editor.titleTextView.getText().toString());
        assertEquals("城东诊所", text(editor, R.id.tv_practice));
        assertEquals("1家", text(editor, R.id.tv_insure_num));
        assertEquals("p-1", backend.lastRequest(DETAIL).param("practicePointId"));

        // the insurers: the point's one is ticked, a second is added
        editor.findViewById(R.id.rl_insure).performClick();
        InsurerListActivity insurerList = startNext("the insurer list");
        ListView companies = insurerList.findViewById(R.id.mLv);
        waitFor(() -> companies.getAdapter().getCount() == 2, "the insurers");
        assertEquals("完成(1)", text(insurerList, R.id.tv_complete));
        // Position 1 is i-2. Ticking it raises the count from 完成(1) to 完成(2).
        companies.performItemClick(null, 1, 1);
        assertEquals("完成(2)", text(insurerList, R.id.tv_complete));
        insurerList.findViewById(R.id.tv_complete).performClick();
        assertTrue(insurerList.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(insurerList).getResultCode());
        // The result is handed to the editor by calling its onActivityResult directly with the
        // insurer list's result intent.
        editor.onActivityResult(36, Activity.RESULT_OK, shadowOf(insurerList).getResultIntent());
        assertEquals("2家", text(editor, R.id.tv_insure_num));
        // Chosen insurers are joined with 、 in list order, and the count shows how many there are.
        assertEquals("平安保险、太平洋保险", text(editor, R.id.tv_sel_insure));

        // saving sends the changed point and closes the editor
        editor.rightTextView.performClick();
        waitFor(() -> backend.lastRequest(UPDATE) != null, "the saved point");
        BackendStandIn.Request saved = backend.lastRequest(UPDATE);
        assertEquals("p-1", saved.param("practicePointId"));
        assertEquals("广州", saved.param("cityName"));
        // The point's boolean isInsurance true is sent as "1", and the insurer list is sent as a
        // string that must contain the added i-2.
        assertEquals("1", saved.param("isInsurance"));
        assertTrue(saved.param("insuranceCompanyList").contains("i-2"));
        waitFor(editor::isFinishing, "the editor to close");

        // back on the choice, tapping the point hands it to the publish screen
        choices.performItemClick(null, 0, 0);
        assertTrue(choose.isFinishing());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("p-1", ((PracticePointModel) result.getSerializableExtra("practice_point_MODEL")).getId());
    }

    /**
     * The qualifiers fix the screen size and density, and native graphics renders the views, for
     * the ScreenCheck assertions on the dialog.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theIndexOpensTheEditorToAddTheFirstPoint() {
        // With this index reply, tapping publish first shows a confirm dialog whose 去添加 opens the
        // editor in add mode.
        backend.reply(ReservationIndexActivityTest.LIST, ReservationIndexActivityTest.list(false, false, false));
        ReservationIndexActivity index = open("/app/reservationIndexActivity");
        waitFor(() -> backend.lastRequest(ReservationIndexActivityTest.LIST) != null, "the schedules");
        settle();
        forgetStartedActivities();
        index.findViewById(R.id.layout_publish).performClick();
        idle();
        // the confirm dialog (the app's ConfirmDialog): its question, then 取消 | 去添加, on a white sheet
        Dialog ask = ShadowDialog.getLatestDialog();
        ScreenCheck.assertReadable(ask.findViewById(R.id.dialog_title), "the question");
        TextView add = ask.findViewById(R.id.confirm_dialog_determine);
        ScreenCheck.assertReadable(add, "去添加");
        ScreenCheck.assertApartOnWindow(ask.findViewById(R.id.dialog_title), ask.findViewById(R.id.confirm_dialog_cancel), add);
        ScreenCheck.tap(add);
        PracticePointEditorActivity editor = startNext("the editor");
        assertTrue("the phone field says what it takes", ScreenCheck.fieldsByHint(editor.findViewById(R.id.rl_phone)).containsKey("请输入联系电话"));
        assertEquals("添加执业点", editor.titleTextView.getText().toString());
        // When adding, the delete control is invisible, and saving starts disabled.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.tv_del).getVisibility());
        assertFalse(editor.rightTextView.isEnabled());

        // nothing is sent before the area is chosen
        editor.onRightTvClick();
        assertEquals(editor.getString(R.string.choose_city), ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(backend.requests("action/addPracticePoint").isEmpty());
    }

    // -- the rules the job rests on --

    @Test
    public void aLongNumberNotStartingWithOneIsRefused() {
        // A long phone number that does not start with 1 fails the editor's format check.
        backend.reply(DETAIL, detail("02012345678901"));
        PracticePointEditorActivity editor = openEditor();
        // Waits for both the loaded name and an enabled save, so the click below reaches the phone
        // check.
        waitFor(() -> "城东诊所".equals(text(editor, R.id.tv_practice)) && editor.rightTextView.isEnabled(), "the point");
        editor.rightTextView.performClick();
        assertEquals(editor.getString(R.string.contact_phone_format_error), ShadowToast.getTextOfLatestToast());
        settle();
        // No update is sent, and the editor stays open for correction.
        assertNull(backend.lastRequest(UPDATE));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void deletingAPointAsksFirstThenCloses() {
        backend.reply(DETAIL, detail("13800138000"));
        backend.reply(DELETE, new JsonObject());
        PracticePointEditorActivity editor = openEditor();
        waitFor(() -> backend.lastRequest(DETAIL) != null, "the point");
        // Opened on an existing point, the editor shows delete. The request is sent only after the
        // dialog is confirmed.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_del).getVisibility());
        editor.findViewById(R.id.tv_del).performClick();
        clickInLatestDialog(editor.getString(R.string.common_dialog_photo_select_del));
        waitFor(() -> backend.lastRequest(DELETE) != null, "the delete request");
        assertEquals("p-1", backend.lastRequest(DELETE).param("practicePointId"));
        waitFor(editor::isFinishing, "the editor to close");
        // After the delete reply the editor finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void theInsurerListKeepsEarlierChoicesAndSelectsAll() {
        backend.reply(INSURERS, insurers());
        // Earlier choices are one system insurer, i-2, and one typed insurer that has no id.
        ArrayList<InsuranceCompanyModel> chosen = new ArrayList<>();
        InsuranceCompanyModel system = new InsuranceCompanyModel();
        system.setInsuranceId("i-2");
        system.setCompanyName("太平洋保险");
        system.setIsBrivonexSystem(InsuranceCompanyModel.BRIVONEX_Y);
        chosen.add(system);
        InsuranceCompanyModel typed = new InsuranceCompanyModel();
        typed.setCompanyName("自填保险");
        typed.setIsBrivonexSystem(InsuranceCompanyModel.BRIVONEX_N);
        chosen.add(typed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsurerListActivity.class)
                .putExtra("insure_select", chosen);
        InsurerListActivity insurerList = (InsurerListActivity) start(intent);
        ListView companies = insurerList.findViewById(R.id.mLv);
        // The typed insurer is added to the two from the backend, which makes three rows.
        waitFor(() -> companies.getAdapter().getCount() == 3, "the insurers with the typed one");
        // Both earlier choices come back ticked, so the count is 2. i-1 at position 0 is not
        // ticked.
        assertEquals("完成(2)", text(insurerList, R.id.tv_complete));
        assertFalse(((InsuranceCompanyModel) companies.getAdapter().getItem(0)).isSelect());

        // The first tap on select-all ticks all three, and a second tap clears them, after which
        // the label drops its count.
        insurerList.findViewById(R.id.iv_sel_all).performClick();
        assertEquals("完成(3)", text(insurerList, R.id.tv_complete));
        insurerList.findViewById(R.id.iv_sel_all).performClick();
        assertEquals("完成", text(insurerList, R.id.tv_complete));

        // nothing chosen still answers, with an empty list
        insurerList.findViewById(R.id.tv_complete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(insurerList).getResultCode());
        // With nothing chosen, the screen still answers RESULT_OK, and insure_select holds an
        // empty list.
        assertTrue(((ArrayList<?>) shadowOf(insurerList).getResultIntent().getSerializableExtra("insure_select")).isEmpty());
    }

    @Test
    public void aListThatComesBackEmptyNoLongerShowsTheOldPoints() {
        backend.reply(LIST, points(point("13800138000")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticePointListActivity.class);
        PracticePointListActivity list = (PracticePointListActivity) start(intent);
        ListView rows = list.findViewById(R.id.mListView);
        waitFor(() -> rows.getAdapter().getCount() == 1, "the point");

        // the point was deleted elsewhere; back on the list, it reloads
        backend.reply(LIST, points());
        // The current request count is taken first so the wait below can only pass on a new
        // request.
        int asked = backend.requests(LIST).size();
        // Pausing and resuming the list makes it request its points again, and the empty reply
        // clears the old row.
        controllerOf(list).pause().resume();
        waitFor(() -> backend.requests(LIST).size() > asked, "the reload");
        settle();
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void aFailedListShowsTheErrorAndRetries() {
        // The first list request fails with status 500 and a message, and the list stays empty.
        backend.replyError(LIST, 500, "服务繁忙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticePointListActivity.class);
        PracticePointListActivity list = (PracticePointListActivity) start(intent);
        waitFor(() -> backend.lastRequest(LIST) != null, "the list");
        settle();
        ListView rows = list.findViewById(R.id.mListView);
        assertEquals(0, rows.getAdapter().getCount());

        backend.reply(LIST, points(point("13800138000")));
        ((com.brivonex.doctor.sdk.widgets.LoadStatusView) list.findViewById(R.id.load_view)).onReloadData();
        waitFor(() -> rows.getAdapter().getCount() == 1, "the list after retrying");
    }
}
