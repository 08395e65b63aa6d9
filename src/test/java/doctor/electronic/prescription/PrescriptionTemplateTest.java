/*
 * Drives the prescription-template screens under Robolectric, each test from a signed-in doctor
 * who holds the prescription right. Each test sets backend replies for the template endpoints,
 * opens screens through the app's own links and taps real views. It then checks what the screens
 * show and the parameters the backend recorded. The first test goes from the list to the library,
 * the editor, the name check and removal; two tests start from a prescription row; the last picks
 * a template in the selection screen and hands its result back by hand.
 */
package doctor.electronic.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import doctor.electronic.prescription.ui.list.PrescriptionListActivity;
import doctor.electronic.prescription.ui.prescription.OpenWesternPrescriptionActivity;
import doctor.electronic.prescription.ui.template.edit.TemplateEditActivity;
import doctor.electronic.prescription.ui.template.list.TemplateListActivity;
import doctor.electronic.prescription.ui.template.select.TemplateSelectActivity;

/**
 * Prescription templates: the template library reached from the prescription list, a template
 * made from a prescription, edited with the name check, removed, and one chosen while prescribing.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionTemplateTest {

    /**
     * Replies are set on these paths and requests are read back by the same strings, so each must
     * equal the path the app calls or both the reply and the lookup miss.
     */
    private static final String PAGE = "d/app/v1/prescription/page";
    private static final String TEMPLATES = "d/app/v1/prescription/template/selectTemplatePage";
    private static final String FIND = "d/app/v1/prescription/template/findTemplateById";
    private static final String CREATE = "d/app/v1/prescription/template/createTemplate";
    private static final String REMOVE = "d/app/v1/prescription/template/removeTemplates";
    private static final String NAME_CHECK = "d/app/v1/prescription/template/templateNameCheck";

    /**
     * One template with id t-1, one diagnosis and one drug; the library, the editor (through FIND)
     * and the selection screen all show it, which is why the tests expect exactly one row, one
     * drug and 感冒 as the first diagnosis.
     */
    private static final String TEMPLATE = "{\"id\":\"t-1\",\"templateName\":\"感冒常用\","
            + "\"diagnosticLabelList\":[{\"diagnosticLabel\":\"感冒\",\"diagnosticLabelCode\":\"J00\"}],"
            + "\"templateDrugs\":[{\"drugId\":41,\"code\":\"D41\",\"name\":\"感冒灵颗粒\",\"quantity\":1,\"supplier\":\"S1\"}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Signing in comes first, because the list route needs the prescription right recorded in
        // the login data.
        backend = PrescriptionTestSupport.logInWithPrescriptionRight();
        // Set before any screen opens, so a request to this setting path gets the disabled
        // setting.
        backend.reply("d/app/v1/quick/prescription/setting/findSetting", "{\"isEnabled\":false}");
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Clearing the started activities first lets startNext return the list this jump starts rather
     * than an earlier one; settle then lets its first load run before the caller looks at rows.
     */
    private PrescriptionListActivity openList() {
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://prescription/electronPrescription", null);
        PrescriptionListActivity list = LoginTestSupport.startNext("the e-prescription entry");
        LoginTestSupport.settle();
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theLibraryListsTheTemplatesAndOneIsEditedOrRemoved() {
        // The library gets one page holding TEMPLATE, and FIND returns the same template so the
        // editor has something to load.
        backend.reply(TEMPLATES, "{\"nextPageNum\":-1,\"rows\":[" + TEMPLATE + "]}").reply(FIND, TEMPLATE);
        PrescriptionListActivity list = openList();
        // The library button lives in the list's title bar, not its content, so it is looked up
        // through the root delegate.
        ImageView templates = list.getBaseRootDelegate().getTitleBar().findViewById(R.id.iv_template);
        ScreenCheck.assertImageOnWindow(templates, "the template library button");
        ScreenCheck.tap(templates);
        TemplateListActivity library = LoginTestSupport.startNext("the template library");
        // Loading is asynchronous, so the test polls until the adapter's list holds the single
        // template.
        LoginTestSupport.waitFor(() -> library.getMList().size() == 1, "the templates");

        // row() first lays the RecyclerView out at 1080 by 1920 so that the first row's holder
        // exists; its tv_edit opens the editor for t-1.
        PrescriptionTestSupport.row(library.mBinding.rvList, 0).findViewById(R.id.tv_edit).performClick();
        TemplateEditActivity edit = LoginTestSupport.startNext("the template editor");
        // The name field is filled from the FIND reply, so waiting for that text proves the load
        // finished before the request's id is checked.
        LoginTestSupport.waitFor(() -> "感冒常用".contentEquals(edit.mBinding.etEdit.getText()), "the template loaded");
        assertEquals("t-1", backend.lastRequest(FIND).param("id"));
        assertEquals(1, edit.mBinding.rvList.getAdapter().getItemCount());

        // a name another template holds is flagged by the server check
        backend.reply(NAME_CHECK, "{\"templateNameCheck\":false}");
        EditText name = ScreenCheck.fieldsByHint(edit.mBinding.getRoot()).get("请输入模板名称");
        assertNotNull("no field says it takes the template's name", name);
        name.setText("咳嗽常用");
        // The check is called directly, and the reply set just before decides the outcome: false
        // must make tvError visible.
        edit.checkTemplateName();
        LoginTestSupport.waitFor(() -> edit.mBinding.tvError.getVisibility() == View.VISIBLE, "the duplicate-name hint");
        assertEquals("咳嗽常用", backend.lastRequest(NAME_CHECK).param("templateName"));
        // With the reply switched to true, the wait needs both the request carrying the new name
        // and a hidden error, so the visible error from the first check cannot satisfy it early.
        backend.reply(NAME_CHECK, "{\"templateNameCheck\":true}");
        name.setText("咽炎常用");
        edit.checkTemplateName();
        LoginTestSupport.waitFor(() -> backend.lastRequest(NAME_CHECK).param("templateName").equals("咽炎常用")
                && edit.mBinding.tvError.getVisibility() != View.VISIBLE, "a free name accepted");

        // The editor's right title action asks to delete; idle lets the dialog appear before 确定 is
        // clicked in it.
        edit.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(REMOVE) != null, "the template removed");
        assertTrue(backend.lastRequest(REMOVE).body.contains("t-1"));
    }

    @Test
    public void aPrescriptionBecomesATemplateUnderItsDiagnosisName() {
        // One row with diagnosis 急性咽炎 and drug D21; the editor opened from it must take the
        // diagnosis as the template name and the drug as its only row.
        backend.reply(PAGE, "{\"nextPageNum\":-1,\"rows\":[{\"id\":\"rx-1\",\"patientTrueName\":\"李雷\","
                + "\"diseaseNames\":[\"急性咽炎\"],"
                + "\"prescriptionDrugs\":[{\"drugId\":21,\"code\":\"D21\",\"name\":\"蓝芩口服液\",\"quantity\":1}]}]}");
        PrescriptionListActivity list = openList();
        LoginTestSupport.waitFor(() -> list.getMList().size() == 1, "the prescription row");
        PrescriptionTestSupport.row(list.mBinding.rvList, 0).findViewById(R.id.tv_set_template).performClick();
        TemplateEditActivity edit = LoginTestSupport.startNext("the template editor");
        assertEquals("急性咽炎", edit.mBinding.etEdit.getText().toString());
        assertEquals(1, edit.mBinding.rvList.getAdapter().getItemCount());

        edit.mBinding.tvSave.performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(CREATE) != null, "the template saved");
        BackendStandIn.Request saved = backend.lastRequest(CREATE);
        assertEquals("急性咽炎", saved.param("templateName"));
        // The drug is checked only as the code appearing somewhere in the request body.
        assertTrue(saved.body.contains("D21"));
    }

    @Test
    public void aTemplateWithoutNameIsNotSaved() {
        // The same row without diseaseNames; the name field is still cleared explicitly, so an
        // empty name is what must stop the save.
        backend.reply(PAGE, "{\"nextPageNum\":-1,\"rows\":[{\"id\":\"rx-1\",\"patientTrueName\":\"李雷\","
                + "\"prescriptionDrugs\":[{\"drugId\":21,\"code\":\"D21\",\"name\":\"蓝芩口服液\",\"quantity\":1}]}]}");
        PrescriptionListActivity list = openList();
        LoginTestSupport.waitFor(() -> list.getMList().size() == 1, "the prescription row");
        PrescriptionTestSupport.row(list.mBinding.rvList, 0).findViewById(R.id.tv_set_template).performClick();
        TemplateEditActivity edit = LoginTestSupport.startNext("the template editor");
        edit.mBinding.etEdit.setText("");
        edit.mBinding.tvSave.performClick();
        // settle gives any save request time to go out, so zero CREATE requests means none was
        // sent.
        LoginTestSupport.settle();
        assertEquals(0, backend.requests(CREATE).size());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aChosenTemplateFillsThePrescriptionsDrugsAndDiagnoses() {
        // Answers the initial diagnosis for consultation c-1, the business id the link below
        // carries, with patient details for the create screen.
        backend.reply("d/app/v1/prescription/getInitialDiagnosis", "{\"businessId\":\"c-1\",\"businessType\":\"IMG_TEXT_CONSULT\","
                + "\"patient\":{\"patientId\":\"p-1\",\"gender\":\"MALE\",\"age\":\"30\"}}");
        backend.reply(TEMPLATES, "{\"nextPageNum\":-1,\"rows\":[" + TEMPLATE + "]}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://prescription/createElectronPrescription?businessId=c-1&consultType=IMG_TEXT_CONSULT", null);
        OpenWesternPrescriptionActivity open = LoginTestSupport.startNext("the create-prescription link");
        LoginTestSupport.settle();

        open.mBinding.tvUseTemplate.performClick();
        LoginTestSupport.idle();
        // A one-element array lets the polling lambda keep the intent it finds, since captured
        // locals must be effectively final.
        Intent[] found = new Intent[1];
        LoginTestSupport.waitFor(() -> (found[0] = shadowOf(open).getNextStartedActivity()) != null, "the template choice");
        Intent selectIntent = found[0];
        // Robolectric records the start rather than launching it, so the selection screen is built
        // by hand from the recorded intent.
        TemplateSelectActivity select = Robolectric.buildActivity(TemplateSelectActivity.class, selectIntent).setup().get();
        LoginTestSupport.waitFor(() -> select.mBinding.rvList.getChildCount() == 1, "the templates to choose");
        ImageView tick = select.mBinding.rvList.getChildAt(0).findViewById(R.id.iv_sel);
        ScreenCheck.assertImageOnWindow(tick, "the template's tick");
        // The tick's current drawable while nothing is picked, kept to compare against after a
        // pick.
        Drawable notPicked = tick.getDrawable().getCurrent();
        select.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        // Confirming with nothing picked must keep the screen open.
        assertTrue("confirmed without a chosen template", !select.isFinishing());

        PrescriptionTestSupport.row(select.mBinding.rvList, 0).performClick();
        LoginTestSupport.idle();
        // Looked up again because the click can rebind the row with a new tick view.
        tick = select.mBinding.rvList.getChildAt(0).findViewById(R.id.iv_sel);
        ScreenCheck.assertImageOnWindow(tick, "the picked template's tick");
        assertTrue("the tick looks the same picked and not picked", tick.getDrawable().getCurrent() != notPicked);
        select.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.idle();
        assertTrue(select.isFinishing());
        // The two activities are not linked here, so the selection result is delivered to the
        // create screen by hand with the same intent it was started with.
        shadowOf(open).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        LoginTestSupport.idle();
        assertEquals("感冒", open.getSelDiseaseList().get(0));
        assertEquals(1, open.mBinding.rvDrug.getAdapter().getItemCount());
    }
}
