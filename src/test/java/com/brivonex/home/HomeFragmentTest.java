/*
 * Drives the home fragment against canned backend replies and checks what it shows and which
 * screens its taps open. Each test first tells the backend what to answer for one or more paths,
 * then builds the fragment through home(). It then waits until the asynchronous answers reach the
 * views, and asserts on the views or on the intent the app started. The shared state is the
 * backend and the saved upgrade-close key. setUp resets that key so each test starts with the
 * identity prompt not yet closed.
 */
package com.brivonex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.home.ui.HomeFragment;
import com.brivonex.home.ui.HomeListFragment;
import com.brivonex.home.ui.scan.ScanCodeActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;
import com.brivonex.message.ui.MessageActivity;
import com.brivonex.message.ui.commmsg.CommMsgListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home tab (/home/HomeFragment, MainActivity's first tab) on the data the server gives it:
 * dashboard, server menus, the message centre entry and the identity-upgrade prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Replaced by setUp for every test; tests use it to set answers per path and to read the
     * requests the fragment made.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Started before signIn so that signing in and the fragment's later calls go to this
        // backend.
        backend = AppTestSupport.start();
        AppTestSupport.signIn("张医生");
        // A close stored by identityUpgradePromptShowsUntilClosed would otherwise hide the banner
        // in a later test.
        DataUtil.INSTANCE.removeValueByKey("SAVE_IDENTY_DOCTOR_UPGRADE_KEY");
    }

    /**
     * Every test must set its backend answers before calling this, because showing the fragment is
     * what sends the requests.
     */
    private HomeFragment home() {
        return (HomeFragment) AppTestSupport.showFragment("/home/HomeFragment");
    }

    @Test
    public void dashboardShowsStatisticsServiceDataAndFollowMe() {
        // Only the red dot reads these statistics; the patient count on screen comes from
        // findDoctorServiceData below, so messageNum 2 and patientNumber 5 never appear.
        backend.reply("d/app/v1/home/page/getHomePageData",
                "{\"statisticsData\":{\"messageNum\":2,\"patientNumber\":5,\"fitmentProcessingData\":false},\"processingData\":[]}");
        // The four entries map by position: entry 1 gives the patient title and count (12), entry
        // 2 the outpatient count (3), entry 3 the reply title, and entry 4 the prescription count
        // (1).
        backend.reply("d/app/v1/account/findDoctorServiceData", "[{\"name\":\"我的患者\",\"count\":12},"
                + "{\"name\":\"待接诊\",\"count\":3},{\"name\":\"待回复\",\"count\":4},{\"name\":\"待开处方\",\"count\":1}]");
        backend.reply("d/app/v1/home/page/findHomeFollowMeInfo",
                "{\"floatingWindowDesc\":\"关注公众号，随时接收患者消息\",\"programOriginalId\":\"gh_1\"}");
        HomeFragment fragment = home();
        View root = fragment.requireView();
        TextView follow = root.findViewById(R.id.tv_follow);
        TextView patients = root.findViewById(R.id.tv_patient_num);
        // Waits on three signs from three different replies, so the asserts below run only after
        // all of them have been applied.
        AppTestSupport.waitFor(() -> "关注公众号，随时接收患者消息".contentEquals(follow.getText())
                && "12".contentEquals(patients.getText()) && root.findViewById(R.id.view_dot).getVisibility() == View.GONE);
        // The titles come from the server's names, not from fixed text: 我的患者 and 待回复 are entries 1
        // and 3 of the list above.
        assertEquals("我的患者", ((TextView) root.findViewById(R.id.tv_patient_num_title)).getText().toString());
        assertEquals("3", ((TextView) root.findViewById(R.id.tv_receiving_outpatient)).getText().toString());
        assertEquals("待回复", ((TextView) root.findViewById(R.id.tv_reply_num_title)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_open_pres)).getText().toString());
        // The extracted-statistics row is expected visible with this data, while the dot stays
        // hidden because processingData is empty and fitmentProcessingData is false.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_extracted).getVisibility());
        assertEquals("nothing to process: no red dot", View.GONE, root.findViewById(R.id.view_dot).getVisibility());
    }

    @Test
    public void officialAccountUnreadDotAndFollowRowFollowTheServer() {
        // The list's desc, not its name, is what tv_qr_code is expected to show.
        backend.reply("d/app/v1/home/page/findHomePageOfficialAccountList",
                "[{\"name\":\"医生助手\",\"desc\":\"扫码关注公众号\",\"qrCode\":\"\"}]");
        // Any unread count above zero is expected to show view_msg_dot; 3 is used here.
        backend.reply("d/app/v1/home/page/findPriMessageCount", "{\"messageNotReadCount\":3}");
        backend.reply("d/app/v1/home/page/findHomeFollowMeInfo", "{\"floatingWindowDesc\":\"关注公众号\"}");
        // The follow reply carries a description but no programOriginalId, which is the case that
        // must hide ll_follow.
        View root = home().requireView();
        TextView account = root.findViewById(R.id.tv_qr_code);
        View dot = root.findViewById(R.id.view_msg_dot);
        View follow = root.findViewById(R.id.ll_follow);
        AppTestSupport.waitFor(() -> "扫码关注公众号".contentEquals(account.getText())
                && dot.getVisibility() == View.VISIBLE && follow.getVisibility() == View.GONE);
        assertEquals("扫码关注公众号", account.getText().toString());
        assertEquals("3 unread messages show the dot", View.VISIBLE, dot.getVisibility());
        assertEquals("no programOriginalId hides the follow row", View.GONE, follow.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void serverMenusOpenTheirNativeLinks() {
        backend.reply("d/app/v1/home/page/getMenuData", "[{\"titleName\":\"常用功能\",\"menuList\":["
                + "{\"titleName\":\"系统消息\",\"linkUrl\":\"native://message/systemMsg\"}]}]");
        HomeFragment fragment = home();
        // The menu groups live in a child HomeListFragment held by the home fragment, so the test
        // reaches the RecyclerView through it.
        HomeListFragment list = fragment.getMHomeListFragment();
        assertNotNull("the menu list is part of the home tab", list);
        // groups holds one row per server group, and each row holds its own rv_list of menu items;
        // this nesting is why the wait checks both levels.
        RecyclerView groups = list.getMBinding().rvMenu;
        // Both counts must reach 1 before indexing child 0, or getChildAt would return null while
        // the lists are still binding.
        AppTestSupport.waitFor(() -> groups.getChildCount() == 1
                && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_list)).getChildCount() == 1);
        TextView title = groups.getChildAt(0).findViewById(R.id.tv_header);
        View item = ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_list)).getChildAt(0);
        // the group's title heads its items
        assertEquals("常用功能", title.getText().toString());
        // The fixed screen size from the qualifiers is what gives the views real window positions
        // for ScreenCheck to compare.
        ScreenCheck.assertOnWindow(item, "系统消息");
        assertTrue("the title lies below its items", ScreenCheck.onWindow(title).bottom <= ScreenCheck.onWindow(item).top);
        ScreenCheck.tap(item);
        Intent next = AppTestSupport.startedByApp();
        assertNotNull("the menu link opened nothing", next);
        assertEquals(CommMsgListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMessageIconOpensTheMessageCentre() {
        HomeFragment fragment = home();
        // No backend answer is needed; the icon alone opens the message centre.
        fragment.requireView().findViewById(R.id.iv_msg).performClick();
        Intent next = AppTestSupport.startedByApp();
        assertNotNull(next);
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void myCardShowsItsImageAndOpensTheBusinessCard() {
        // isPurview true is the answer under which the card entry is expected to be shown and
        // active.
        backend.reply("d/app/v1/account/checkMenuIdentity", "{\"isPurview\":true}");
        ImageView card = home().requireView().findViewById(R.id.iv_card);
        ScreenCheck.assertImageOnWindow(card, "我的名片");
        assertEquals("我的名片", String.valueOf(card.getContentDescription()));
        card.performClick();
        Intent next = AppTestSupport.startedByApp();
        assertNotNull("我的名片 opened nothing", next);
        // Compared by class name as a string because no class is imported for the business-card
        // screen.
        assertEquals("doctor.user.module.ui.BusinessCardActivity", next.getComponent().getClassName());
    }

    /** 扫一扫 and 联系客服 say what they are beside their images; a tap on the words opens the scanner and the service page. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void scanAndServiceShowTheirWordsAndOpenTheirPages() {
        // The camera permission is granted before the tap, so the tap on 扫一扫 is expected to start
        // ScanCodeActivity straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View root = home().requireView();
        ScreenCheck.assertImageOnWindow(root.findViewById(R.id.iv_scan_code), "扫一扫");
        assertNotNull("扫一扫 shows no words", ScreenCheck.withText(root, "扫一扫"));
        // The tap goes to the label found by its text, not to the image, which checks that the
        // words themselves are clickable.
        ScreenCheck.tap(ScreenCheck.withText(root, "扫一扫"));
        Intent scanner = AppTestSupport.startedByApp();
        assertNotNull("扫一扫 opened nothing", scanner);
        assertEquals(ScanCodeActivity.class.getName(), scanner.getComponent().getClassName());

        ScreenCheck.assertImageOnWindow(root.findViewById(R.id.iv_help), "联系客服");
        // Called between the scanner tap and the service tap so the second tap is handled on its
        // own.
        com.brivonex.login.LoginTestSupport.pauseBetweenTaps();
        assertNotNull("联系客服 shows no words", ScreenCheck.withText(root, "联系客服"));
        ScreenCheck.tap(ScreenCheck.withText(root, "联系客服"));
        Intent service = AppTestSupport.startedByApp();
        assertNotNull("联系客服 opened nothing", service);
        // With no customerUrl answer set, the service link is expected to be the call-centre page,
        // passed as h5_url inside router_bundle.
        assertTrue(service.getBundleExtra("router_bundle").getString("h5_url").endsWith("h5/app/callCenter"));
    }

    /** An answer without a customerUrl leaves 联系客服 on the call-centre page. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void serviceWithoutACustomerUrlOpensTheCallCentre() {
        // An empty object is an answer that has no customerUrl, unlike the previous test, where no
        // answer was set.
        backend.reply("d/app/v1/customer/getCustomerUrl", "{}");
        View root = home().requireView();
        // First waits until the fragment has asked for the customer URL.
        AppTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/customer/getCustomerUrl") != null);
        // Then allows 500 ms of wall-clock time for that answer to be applied before tapping, so
        // the tap sees the state after the empty reply.
        long answered = System.currentTimeMillis() + 500;
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > answered);
        ScreenCheck.tap(ScreenCheck.withText(root, "联系客服"));
        Intent service = AppTestSupport.startedByApp();
        assertNotNull("联系客服 opened nothing", service);
        assertTrue(service.getBundleExtra("router_bundle").getString("h5_url").endsWith("h5/app/callCenter"));
    }

    @Test
    public void identityUpgradePromptShowsUntilClosed() {
        // Both fields are needed: the show flag makes fl_identy_upgrade visible, and
        // upgradeDoctorIdentity carries the identity named in the prompt.
        backend.reply("d/app/v1/account/findUpgradeIdentity",
                "{\"upgradeDoctorIdentityShow\":true,\"upgradeDoctorIdentity\":\"执业医师\"}");
        HomeFragment fragment = home();
        View banner = fragment.requireView().findViewById(R.id.fl_identy_upgrade);
        AppTestSupport.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Spaces this click from any earlier tap before closing the banner.
        com.brivonex.login.LoginTestSupport.pauseBetweenTaps();
        fragment.requireView().findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // The stored value holds the signed-in doctor's id, so a close is kept for that doctor
        // only.
        assertTrue(DataUtil.INSTANCE.getString("SAVE_IDENTY_DOCTOR_UPGRADE_KEY", "").contains("doctor-1"));
        // Re-running the refresh after the close shows that the saved key, not just the click,
        // keeps the banner gone.
        fragment.refreshIdentyUIView();
        assertEquals("closing is remembered for this doctor", View.GONE, banner.getVisibility());
    }
}
