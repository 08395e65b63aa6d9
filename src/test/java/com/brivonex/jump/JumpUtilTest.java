/*
 * Sends links through JumpUtil.jumpTo and compares the started intent with where ARouter's route
 * table leads. destinationOf resolves a route path to its class and falls back to LostActivity
 * when no route is found. Because of that fallback, the same asserts hold whether or not a
 * screen's part is present. Each check clears earlier started intents with drain before jumping,
 * and tearDown finishes the activities kept by AppManager.
 */
package com.brivonex.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commlib.CommlibTestSupport;
import com.brivonex.commlib.ui.LostActivity;
import com.brivonex.jump.flutter.FlutterEntryActivity;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.app.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * JumpUtil's dispatch: each native:// host family reaches the screen its route names (the screen the
 * route table holds, or LostActivity while that part is not built), Flutter hosts open
 * FlutterEntryActivity, http(s) and scheme-less links open the web page, unknown hosts and schemes
 * open nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CommlibTestSupport.start();
        CommlibTestSupport.signIn();
    }

    @After
    public void tearDown() {
        AppManager.getInstance().finishActivityStack();
    }

    /** The activity a route leads to: the class the route table names, else the lost page. */
    private static Class<?> destinationOf(String path) {
        // completion fills the postcard from the route table and throws NoRouteFoundException when
        // the path has no route.
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (NoRouteFoundException e) {
            return LostActivity.class;
        }
    }

    private static Intent nextStarted() {
        return CommlibTestSupport.nextStarted();
    }

    /**
     * Empties the queue of started activities, so nextStarted returns only what the coming jump
     * started.
     */
    private static void drain() {
        CommlibTestSupport.drainStarted();
    }

    private void assertJumpReaches(String url, String path) {
        drain();
        JumpUtil.Companion.get().jumpTo(url, null);
        Intent started = nextStarted();
        assertNotNull(url + " opened nothing", started);
        assertEquals(url, destinationOf(path).getName(), started.getComponent().getClassName());
    }

    @Test
    public void nativeHostsReachTheirScreens() {
        // Each pair is a link and the route path it must reach; query parameters are present but
        // only the destination class is checked.
        String[][] cases = {
                {"native://scanQRCodes/qr?needBack=true", "/home/ScanCodeActivity"},
                {"native://myArticle/myArticle", "/article_new/ArticleActivity"},
                {"native://contentCreation/contentList", "/article_new/ArticleActivity"},
                {"native://myVideo/myVideo", "/video1/ui/VideoListActivity"},
                {"native://assistant/checkPermission?doctorId=7&realName=A", "/feldsher/ProjectAuthActivity"},
                {"native://serviceEvaluate/serviceEvaluate", "/consult/ConsultEvaluateActivity"},
                {"native://brandPromotion/brandPromotionDetail?activityId=3", "/promote/promoteTask"},
                {"native://message/interactionMsg", "/message/InteractMsgListActivity"},
                {"native://meeting/meetingList?subjectId=1&subjectLabel=x", "/meeting/MeetingListActivity"},
                {"native://freeConsult/freeConsult", "/app/LoveIndexActivity"},
                {"native://patientArrival/patientArrivalList", "/arrival/PatientArrivalListActivity"},
                {"native://subjectActivity/freeSubjectActivity?activityId=5", "/scene/FreeSubjectDetailActivity"},
                {"native://prescription/electronPrescriptionDetail?prescriptionId=9", "/prescription/WesternPrescriptionDetail"},
                {"native://imgTextConsult/consultingList", "/consult/ConsultActivity"},
                {"native://study/newsDetail?newsId=11", "/study/ArticleDetailsActivity"},
                {"native://user/myQRCode", "/user/BusinessCardActivity"},
                {"native://mine/doctorAssistant", "/mine/DoctorAssistant"},
                {"native://live/liveList", "/live/LiveActivity"},
                {"native://launchApp", "/app/SplashActivity"},
                {"native://wallet/myWallet", "/wallet/MyWalletActivity"},
                {"native://studio/studioFitment", "/studio/StudioActivity"},
                {"native://businessActivity/businessActivityDetail?activityId=2", "/app/TradingDetailsActivity"},
                {"native://community/communityActivity", "/promote/CommunityActivity"},
                {"native://outpatient/outpatientAppointment", "/outpatientNew/OutpatientActivity"},
        };
        for (String[] c : cases) {
            assertJumpReaches(c[0], c[1]);
        }
    }

    @Test
    public void aMeetingLinkWithAnEmptyOrWordSubjectOpensTheWholeList() {
        // An empty id and a non-numeric id must both open the full meeting list without a tag_id
        // in router_bundle.
        for (String id : new String[]{"", "abc"}) {
            String url = "native://meeting/meetingList?subjectId=" + id + "&subjectLabel=x";
            drain();
            JumpUtil.Companion.get().jumpTo(url, null);
            Intent started = nextStarted();
            assertNotNull(url + " opened nothing", started);
            assertEquals(destinationOf("/meeting/MeetingListActivity").getName(), started.getComponent().getClassName());
            assertFalse(url, started.getBundleExtra("router_bundle").containsKey("tag_id"));
        }
    }

    @Test
    public void aLinkWithBlanksAroundItReachesItsScreen() {
        // The leading space and trailing newline must be trimmed before the link is parsed.
        assertJumpReaches(" native://message/interactionMsg\n", "/message/InteractMsgListActivity");
    }

    @Test
    public void mainHostOpensTheHomeTabWhenTheMainScreenIsBuilt() {
        drain();
        JumpUtil.Companion.get().jumpTo("native://main/homePage", null);
        Intent started = nextStarted();
        if (destinationOf("/app/MainActivity") == LostActivity.class) {
            // the main screen's part is not built: the route reports lost to its own callback
            assertNull(started);
        } else {
            assertNotNull(started);
            assertEquals(destinationOf("/app/MainActivity").getName(), started.getComponent().getClassName());
            // When the main screen exists, the home tab is requested through
            // main_activity_tab_type.
            assertEquals("MAIN_TAB_HOME", started.getBundleExtra("router_bundle").getString("main_activity_tab_type"));
        }
    }

    @Test
    public void messageHostCarriesTheMessageType() {
        drain();
        JumpUtil.Companion.get().jumpTo("native://message/serviceMsg", null);
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(destinationOf("/message/CommMsgListActivity").getName(), started.getComponent().getClassName());
        // The message type is only checked when the real list screen is reached, since
        // LostActivity gets no such extra.
        if (!LostActivity.class.getName().equals(started.getComponent().getClassName())) {
            Bundle bundle = started.getBundleExtra("router_bundle");
            assertEquals("SERVICE", bundle.getString("BUNDLE_MSG_TYPE"));
        }
    }

    @Test
    public void flutterHostsOpenFlutterEntryWithTheirRoute() {
        // A live activity is pushed onto AppManager's stack before the Flutter jumps, so those
        // jumps have an activity to start from.
        ActivityController<LostActivity> host = Robolectric.buildActivity(LostActivity.class).setup();
        AppManager.getInstance().push(host.get());
        drain();

        JumpUtil.Companion.get().jumpTo("native://patient/myPatient", null);
        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(FlutterEntryActivity.class.getName(), started.getComponent().getClassName());
        // myPatient passes the whole link through as TARGET_URL unchanged.
        assertEquals("native://patient/myPatient", started.getStringExtra(FlutterEntryActivity.TARGET_URL));

        JumpUtil.Companion.get().jumpTo("native://patientInfo/x?patientId=42", null);
        started = nextStarted();
        assertNotNull(started);
        // patientInfo is rewritten instead: patientId=42 becomes the Flutter route
        // /patient/patientInfoPage?mid=42.
        assertEquals("/patient/patientInfoPage?mid=42", started.getStringExtra(FlutterEntryActivity.TARGET_URL));
    }

    @Test
    public void webLinksOpenTheWebPageWithTheUrl() {
        // http, https and a link without a scheme all go to the web page, with the link passed
        // unchanged as h5_url.
        for (String url : new String[]{"https://example.org/a?b=1", "http://example.org/x", "plain/path"}) {
            drain();
            JumpUtil.Companion.get().jumpTo(url, null);
            Intent started = nextStarted();
            assertNotNull(url, started);
            String expected = destinationOf("/web/CommWebViewActivity").getName();
            assertEquals(url, expected, started.getComponent().getClassName());
            if (!LostActivity.class.getName().equals(expected)) {
                assertEquals(url, started.getBundleExtra("router_bundle").getString("h5_url"));
            }
        }
    }

    @Test
    public void unknownHostsSchemesAndEmptyLinksOpenNothing() {
        drain();
        // These cover an unknown host, an unsupported scheme, an empty link, a null link, and a
        // known host with an unknown page; none may start anything.
        JumpUtil.Companion.get().jumpTo("native://noSuchHost/page", null);
        JumpUtil.Companion.get().jumpTo("ftp://example.org/file", null);
        JumpUtil.Companion.get().jumpTo("", null);
        JumpUtil.Companion.get().jumpTo(null, null);
        JumpUtil.Companion.get().jumpTo("native://wallet/noSuchPage", null);
        // Runs any queued main-thread work first, so a start posted late would still be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // canJump agrees with jumpTo's dispatch: native and https links are accepted, while ftp
        // and null are refused.
        assertTrue(JumpUtil.Companion.get().canJump("native://main/homePage"));
        assertTrue(JumpUtil.Companion.get().canJump("https://example.org"));
        assertFalse(JumpUtil.Companion.get().canJump("ftp://example.org"));
        assertFalse(JumpUtil.Companion.get().canJump(null));
    }
}
