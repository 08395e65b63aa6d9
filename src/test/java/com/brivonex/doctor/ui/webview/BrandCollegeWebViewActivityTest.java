/*
 * Opens BrandCollegeWebViewActivity through its route with a logged-in session, then checks the
 * URL and title it loads, what each jsGotoApp link target starts or does, and how its WebView
 * client treats article links and ordinary links. Each test logs in first and clears the login
 * state afterwards. Before each check of a started screen, the record of earlier starts is
 * cleared, so startNext sees only the screen that the step under test opened.
 */
package com.brivonex.doctor.ui.webview;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.app_export.router.AppRouterPath;
import com.brivonex.doctor.R;
import com.brivonex.doctor.commonlibrary.ui.webview.DoctorH5Activity;
import com.brivonex.doctor.ui.trading.TradingGuideActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The brand-college H5 (/app/BrandCollegeWebViewActivity): the page is loaded with its
 * title, the page's links into the app (jsContorlObject.jsGotoApp) open the app's screens, and an
 * article link ("rrcc..._id") offers sharing with the article's share data from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandCollegeWebViewActivityTest {

    /**
     * The address the college is opened with; the first test expects the WebView's last loaded URL
     * to equal it exactly.
     */
    static final String PAGE = "http://127.0.0.1/h5/app/brandCollege/index?type=1";
    /**
     * Request name used both to preset the backend's share-data answer and to read back the
     * request the share button sends.
     */
    static final String SHARE_DATA = "getBrandSchoolShareInfo";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        // logIn returns the backend that the app's base URLs reach, so tests can preset replies
        // and inspect the requests made.
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private BrandCollegeWebViewActivity openCollege() {
        // Clears starts recorded earlier, such as during login, so startNext returns the college
        // itself.
        forgetStartedActivities();
        Bundle bundle = new Bundle();
        bundle.putString("web_url", PAGE);
        bundle.putString("web_title", "品牌商学院");
        // URL and title travel in a bundle under router_bundle, which is how this route passes
        // them on; startNext then returns the activity the router started.
        ARouter.getInstance().build(AppRouterPath.BRAND_COLLEGE).withBundle("router_bundle", bundle).navigation();
        return startNext(AppRouterPath.BRAND_COLLEGE);
    }

    @Test
    public void loadsThePageAndItsLinksOpenTheAppsScreens() {
        BrandCollegeWebViewActivity college = openCollege();
        WebView web = college.findViewById(R.id.mWebView);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals("品牌商学院", college.titleTextView.getText().toString());

        // 商务合作 before the doctor has joined business activities: their guide
        forgetStartedActivities();
        // The doctor from logIn has not joined business activities, so this target is expected to
        // open the trading guide.
        college.jsGotoApp("{\"linkTo\":\"goto_action_09\"}");
        Activity guide = startNext("the business link");
        assertTrue(guide instanceof TradingGuideActivity);

        // a web link opens in the common H5 screen
        forgetStartedActivities();
        college.jsGotoApp("{\"linkTo\":\"http://127.0.0.1/h5/app/article\"}");
        Activity h5 = startNext("the web link");
        assertTrue(h5 instanceof DoctorH5Activity);
        assertEquals("http://127.0.0.1/h5/app/article", h5.getIntent().getStringExtra("web_url"));

        // a link the app does not know does nothing; "goto_action_10" closes the college
        forgetStartedActivities();
        college.jsGotoApp("{\"linkTo\":\"goto_action_99\"}");
        // Idling lets any start the link posted take place before the test asserts that none
        // happened.
        idle();
        assertNull(shadowOf(college.getApplication()).getNextStartedActivity());
        // This target finishes the college directly, so isFinishing is checked without idling
        // first.
        college.jsGotoApp("{\"linkTo\":\"goto_action_10\"}");
        assertTrue(college.isFinishing());
    }

    @Test
    public void anArticleLinkOffersSharingWithItsShareData() {
        JsonObject share = new JsonObject();
        share.addProperty("articleTitle", "如何做好患者随访");
        share.addProperty("articleUrl", "http://127.0.0.1/h5/article/123");
        share.addProperty("articleDetail", "随访要点");
        share.addProperty("shareContent", "推荐阅读");
        // The reply is set before the college opens, so it is waiting when the share button asks
        // for it.
        backend.reply(SHARE_DATA, share);
        BrandCollegeWebViewActivity college = openCollege();
        WebView web = college.findViewById(R.id.mWebView);
        View shareButton = college.findViewById(R.id.shareBt);

        // True means the client handles the article scheme itself instead of loading it; the part
        // after the underscore, 123, is what later arrives as articleId.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "rrcc://article_123"));
        assertEquals(View.VISIBLE, shareButton.getVisibility());
        shareButton.performClick();
        // The share data is fetched on another thread, so the test polls until that request
        // reaches the backend.
        waitFor(() -> backend.lastRequest(SHARE_DATA) != null, "the share data");
        assertEquals("123", backend.lastRequest(SHARE_DATA).param("articleId"));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), "the share dialog");

        // an ordinary page link loads in place and hides sharing again
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/h5/app/other"));
        // The button goes back to GONE only after the ordinary link, which proves the link resets
        // the state the article link set.
        assertEquals(View.GONE, shareButton.getVisibility());
    }
}
