/*
 * Drives the prescription list and detail screens through the app's jump links, with backend
 * replies registered per path before each screen asks for them. setUp logs in a doctor holding the
 * prescription right and answers the quick-prescription setting as disabled. openList clears the
 * start history, jumps to the list link and takes the activity that starts next. Quick
 * prescription, the certificate and switching the right are all reached through the settings sheet
 * in the title bar, and each choice is picked by its label in the latest dialog. Answers arrive
 * asynchronously, so the tests poll for requests and state.
 */
package doctor.electronic.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.titlebar.TitleBar;
import com.brivonex.web.ui.CommWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import doctor.electronic.prescription.ui.list.PrescriptionListActivity;
import doctor.electronic.prescription.ui.prescription.WesternPrescriptionDetail;

/**
 * The prescription list (list and view one; quick prescription and switching the right),
 * reached as the home menu reaches it (native://prescription/electronPrescription), on prescriptions
 * stored in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionListTest {

    /**
     * These are the paths the backend records requests and replies under. Each test registers the
     * replies it needs before the screen asks for them.
     */
    private static final String PAGE = "d/app/v1/prescription/page";
    private static final String DETAIL = "d/app/v1/prescription/getPrescriptionDetail";
    private static final String FIND_SETTING = "d/app/v1/quick/prescription/setting/findSetting";
    private static final String SAVE_SETTING = "d/app/v1/quick/prescription/setting/save";
    private static final String SWITCH_RIGHT = "d/app/v1/prescription/right/switchPrescriptionRight";
    private static final String RIGHT_SETTING = "d/app/v1/prescription/right/findDoctorPrescriptionRightSetting";

    /**
     * This is a one-row page. Other tests derive bodies from it by string replacement, swapping
     * the next page number or the id, so those substrings must stay as written.
     */
    private static final String ONE_PRESCRIPTION = "{\"nextPageNum\":-1,\"rows\":[{\"id\":\"rx-1\",\"patientId\":\"p-1\","
            + "\"patientTrueName\":\"李雷\",\"patientSex\":\"男\",\"patientNewAge\":\"36\","
            + "\"prescriptionNewStatus\":\"EFFECTIVE\",\"createTime\":1765000000000,"
            + "\"diseaseNames\":[\"急性上呼吸道感染\",\"咳嗽\"],"
            + "\"prescriptionDrugs\":[{\"drugId\":11,\"name\":\"阿莫西林胶囊\",\"quantity\":2}]}]}";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = PrescriptionTestSupport.logInWithPrescriptionRight();
        // the server always answers the quick-prescription setting as a map
        backend.reply(FIND_SETTING, "{\"isEnabled\":false}");
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private PrescriptionListActivity openList() {
        // Clears recorded starts first, so startNext returns the list and not a screen started
        // earlier.
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://prescription/electronPrescription", null);
        return LoginTestSupport.startNext("the e-prescription entry");
    }

    /**
     * Reads the text of a TextView in the row; it throws if the id is not in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void openSettingsSheet(PrescriptionListActivity list) {
        // The settings button lives in the title bar. It is checked to be on the window and
        // showing an image before the tap, so a hidden button fails the test instead of being
        // clicked.
        ImageView settings = list.getBaseRootDelegate().getTitleBar().findViewById(R.id.iv_setting);
        ScreenCheck.assertImageOnWindow(settings, "the settings button");
        ScreenCheck.tap(settings);
        LoginTestSupport.idle();
    }

    @Test
    public void listShowsTheServersPrescriptionsAndARowOpensItsSheet() {
        backend.reply(PAGE, ONE_PRESCRIPTION);
        PrescriptionListActivity list = openList();
        LoginTestSupport.waitFor(() -> list.getMList().size() == 1, "the prescription row");
        // The first request asks for page 1.
        assertEquals("1", backend.lastRequest(PAGE).param("pageNum"));

        View row = PrescriptionTestSupport.row(list.mBinding.rvList, 0);
        // Name, sex and age are joined with slashes, and the two disease names with 、. The
        // EFFECTIVE status shows as its label.
        assertEquals("李雷/男/36", text(row, R.id.tv_name));
        assertEquals("已生效", text(row, R.id.tv_status));
        assertEquals("急性上呼吸道感染、咳嗽", text(row, R.id.tv_disease_name));

        // Tapping a row starts the web view, whose URL ends with the row's id as the id parameter.
        row.performClick();
        Intent sheet = PrescriptionTestSupport.nextStarted("the prescription sheet");
        assertEquals(CommWebViewActivity.class.getName(), sheet.getComponent().getClassName());
        assertTrue(PrescriptionTestSupport.webUrl(sheet).endsWith("id=rx-1"));
    }

    @Test
    public void loadingMoreAsksForTheNextPageAndAppends() {
        // With nextPageNum 2 the list keeps 2 as the page to ask for next. initData then requests
        // page 2 and appends rx-2 after rx-1 instead of replacing the list.
        backend.reply(PAGE, ONE_PRESCRIPTION.replace("\"nextPageNum\":-1", "\"nextPageNum\":2"));
        PrescriptionListActivity list = openList();
        LoginTestSupport.waitFor(() -> list.getMList().size() == 1, "the first page");
        assertEquals(2, list.getMNextPageNum());

        // The second reply is registered before initData, so the page-2 request gets it.
        backend.reply(PAGE, ONE_PRESCRIPTION.replace("rx-1", "rx-2"));
        list.initData();
        LoginTestSupport.waitFor(() -> list.getMList().size() == 2, "the second page appended");
        assertEquals("2", backend.lastRequest(PAGE).param("pageNum"));
        assertEquals("rx-2", list.getMList().get(1).getId());
    }

    @Test
    public void aDetailLinkShowsThePrescriptionSheetAndWhyItWasRefused() {
        backend.reply(DETAIL, "{\"id\":\"rx-9\",\"internetHospitalName\":\"示例互联网医院\",\"patientTrueName\":\"韩梅梅\","
                + "\"patientSex\":\"女\",\"patientNewAge\":\"28\",\"departmentName\":\"内科\",\"patientComplaint\":\"发热两天\","
                + "\"prescriptionNewStatus\":\"AUDIT_REFUSED\",\"auditReason\":\"剂量超出说明书\","
                + "\"diseaseNames\":[\"发热\"],\"prescriptionDrugs\":[{\"drugId\":12,\"name\":\"布洛芬缓释胶囊\",\"quantity\":1}]}");
        // The detail link carries prescriptionId in its query, and the screen sends it as the id
        // parameter of the detail request.
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://prescription/electronPrescriptionDetail?prescriptionId=rx-9", null);
        WesternPrescriptionDetail detail = LoginTestSupport.startNext("the prescription detail link");
        // Waits on the prescription number line, which fills only after the detail reply is bound.
        LoginTestSupport.waitFor(() -> "处方编号：rx-9".contentEquals(detail.mBinding.tvPrescriptionId.getText()),
                "the prescription sheet");
        assertEquals("rx-9", backend.lastRequest(DETAIL).param("id"));
        assertEquals("示例互联网医院", detail.mBinding.tvHospital.getText().toString());
        assertEquals("姓名：韩梅梅", detail.mBinding.tvPatientName.getText().toString());
        assertEquals("发热两天", detail.mBinding.tvComplaint.getText().toString());
        assertEquals(1, detail.mBinding.rvDrug.getAdapter().getItemCount());

        // A refused prescription shows the status row. Tapping it opens a dialog, which is closed
        // with its 我知道了 button.
        assertEquals(View.VISIBLE, detail.mBinding.llStatus.getVisibility());
        detail.mBinding.llStatus.performClick();
        LoginTestSupport.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        LoginTestSupport.clickInLatestDialog("我知道了");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theDetailShowsTheDrugsAndTheAdviceBelowTheDiagnoses() {
        backend.reply(DETAIL, "{\"id\":\"rx-9\",\"internetHospitalName\":\"示例互联网医院\",\"patientTrueName\":\"韩梅梅\","
                + "\"patientSex\":\"女\",\"patientNewAge\":\"28\",\"departmentName\":\"内科\",\"patientComplaint\":\"发热两天\","
                + "\"prescriptionNewStatus\":\"EFFECTIVE\",\"medicalAdvice\":\"多饮水，注意休息\","
                + "\"diseaseNames\":[\"发热\",\"咳嗽\"],\"prescriptionDrugs\":[{\"drugId\":12,\"name\":\"布洛芬缓释胶囊\",\"quantity\":1},"
                + "{\"drugId\":13,\"name\":\"复方甘草片\",\"quantity\":2}]}");
        LoginTestSupport.forgetStartedActivities();
        JumpUtil.Companion.get().jumpTo("native://prescription/electronPrescriptionDetail?prescriptionId=rx-9", null);
        WesternPrescriptionDetail detail = LoginTestSupport.startNext("the prescription detail link");
        LoginTestSupport.waitFor(() -> "多饮水，注意休息".contentEquals(detail.mBinding.tvAdvice.getText()), "the prescription sheet");
        // Checks at 360 by 720 dp that the second drug row and the advice are on the window and
        // that the advice label is readable.
        com.brivonex.login.ScreenCheck.assertOnWindow(detail.mBinding.rvDrug.getChildAt(1), "the second drug");
        com.brivonex.login.ScreenCheck.assertOnWindow(detail.mBinding.tvAdvice, "the advice");
        com.brivonex.login.ScreenCheck.assertReadable(detail.mBinding.tvAdviceTip, "the advice's label");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theBackArrowLeavesTheListBesideTheSettingsAndTemplateButtons() {
        backend.reply(PAGE, ONE_PRESCRIPTION);
        PrescriptionListActivity list = openList();
        LoginTestSupport.settle();
        TitleBar bar = list.getBaseRootDelegate().getTitleBar();
        // The back arrow must not overlap the settings or template buttons, since all three share
        // the title bar.
        ScreenCheck.assertApartOnWindow(bar.getLeftView(), bar.findViewById(R.id.iv_setting), bar.findViewById(R.id.iv_template));

        // Starts are cleared so that any start caused by the back tap would be the next one
        // recorded.
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(bar.getLeftView());
        assertTrue("back did not leave the list", list.isFinishing());
        assertNull("back opened another screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void quickPrescriptionIsSwitchedFromTheSettingsSheet() {
        backend.reply(PAGE, ONE_PRESCRIPTION);
        PrescriptionListActivity list = openList();
        // Waits for the setting request and settles, so the sheet is opened only after the
        // disabled answer has been taken over.
        LoginTestSupport.waitFor(() -> backend.lastRequest(FIND_SETTING) != null, "the quick-prescription setting");
        LoginTestSupport.settle();

        openSettingsSheet(list);
        LoginTestSupport.clickInLatestDialog("开启快捷处方");
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE_SETTING) != null, "the setting saved");
        assertEquals("true", backend.lastRequest(SAVE_SETTING).param("isEnabled"));
        // The save request alone is not enough. The list's own status flag must turn true before
        // the sheet is opened again, or the second sheet could still offer turning it on.
        LoginTestSupport.waitFor(() -> list.getMQuickPrescriptionStatus(), "the setting taken over");

        LoginTestSupport.pauseBetweenTaps();
        openSettingsSheet(list);
        LoginTestSupport.clickInLatestDialog("关闭快捷处方");
        LoginTestSupport.waitFor(() -> !list.getMQuickPrescriptionStatus(), "quick prescription off again");
        assertEquals("false", backend.lastRequest(SAVE_SETTING).param("isEnabled"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void withoutACertificateTheSheetAsksToDownloadOneToThePhone() {
        // The stored login gets a caOpenId and the certificate is cleared, so the sheet's
        // certificate choice leads to the download question showing the logged-in phone.
        LoginData login = LoginTestSupport.loginService().getLoginData();
        login.setCaOpenId("ca-open-1");
        LoginTestSupport.loginService().updateLoginData(login);
        BJCASDK.getInstance().clearCert(RuntimeEnvironment.getApplication());
        backend.reply(PAGE, ONE_PRESCRIPTION);
        PrescriptionListActivity list = openList();
        LoginTestSupport.settle();

        openSettingsSheet(list);
        LoginTestSupport.clickInLatestDialog("查看证书");
        // The dialog's decor view is searched by text. Each text must be readable, and tapping 确定
        // starts the download.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ScreenCheck.assertReadable(ScreenCheck.withText(dialog, "是否使用以下手机号下载CA数字证书？"), "the question");
        ScreenCheck.assertReadable(ScreenCheck.withText(dialog, LoginTestSupport.PHONE), "the phone");
        ScreenCheck.tap(ScreenCheck.withText(dialog, "确定"));
        LoginTestSupport.waitFor(() -> BJCASDK.getInstance().existsCert(list), "the certificate downloaded");
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingThePrescriptionRightAsksFirstThenSwitchesItOff() {
        backend.reply(PAGE, ONE_PRESCRIPTION);
        PrescriptionListActivity list = openList();
        LoginTestSupport.settle();

        openSettingsSheet(list);
        LoginTestSupport.clickInLatestDialog("关闭电子处方");
        // The first choice only asks; no switch request exists until 确定 is tapped.
        assertNull("switched off without asking", backend.lastRequest(SWITCH_RIGHT));
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(SWITCH_RIGHT) != null, "the switch request");
        assertEquals("false", backend.lastRequest(SWITCH_RIGHT).param("switchStatus"));
        // The switch result is also written to the stored login data, which is read back through
        // LoginService.
        LoginTestSupport.waitFor(() -> Boolean.FALSE.equals(
                LoginTestSupport.loginService().getLoginData().getPrescriptionRightSwitch()), "the right stored as off");

        LoginTestSupport.pauseBetweenTaps();
        openSettingsSheet(list);
        // Before switching back on, the right setting is answered with hasApply true. Opening the
        // right then leads to a switch request with true.
        backend.reply(RIGHT_SETTING, "{\"hasApply\":true}");
        LoginTestSupport.clickInLatestDialog("开通电子处方");
        LoginTestSupport.waitFor(() -> "true".equals(backend.lastRequest(SWITCH_RIGHT).param("switchStatus")),
                "the right switched on again");
        LoginTestSupport.waitFor(() -> Boolean.TRUE.equals(
                LoginTestSupport.loginService().getLoginData().getPrescriptionRightSwitch()), "the right stored as on");
    }

    @Test
    public void openingTheRightWithoutAnApplyShowsTheMaintenanceNotice() {
        // reply calls can be chained. Here hasApply false makes opening the right show the notice
        // instead of switching.
        backend.reply(PAGE, ONE_PRESCRIPTION).reply(RIGHT_SETTING, "{\"hasApply\":false}");
        PrescriptionListActivity list = openList();
        LoginTestSupport.settle();
        // The stored switch is set to off after the list opens, so the sheet offers opening the
        // right.
        LoginData login = LoginTestSupport.loginService().getLoginData();
        login.setPrescriptionRightSwitch(false);
        LoginTestSupport.loginService().updateLoginData(login);

        openSettingsSheet(list);
        // Counts the right-setting requests made so far, so the wait below passes only on the
        // request this tap makes.
        int before = backend.requests(RIGHT_SETTING).size();
        LoginTestSupport.clickInLatestDialog("开通电子处方");
        LoginTestSupport.waitFor(() -> backend.requests(RIGHT_SETTING).size() > before, "the apply check");
        LoginTestSupport.settle();
        LoginTestSupport.clickInLatestDialog("我知道了");
        // No switch request may exist, and the list must still be open.
        assertNull("switched on without an apply", backend.lastRequest(SWITCH_RIGHT));
        assertFalse(list.isFinishing());
    }
}
