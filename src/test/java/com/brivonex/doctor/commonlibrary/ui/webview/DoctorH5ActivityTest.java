/*
 * Opens the H5 page by its route and exercises its JavaScript bridge. openPage routes with an
 * address, a title and titleCustom false, and returns the activity it started. Tests call the
 * bridge methods directly with the JSON strings the page would send. They read results through
 * Robolectric shadows: the last loaded URL, the next started intent, back-navigation counts and
 * the last evaluated JavaScript. The link test shows which addresses stay in the WebView and which
 * go to the system browser. One test pins a screen size so on-window layout checks have real
 * bounds.
 */
package com.brivonex.doctor.commonlibrary.ui.webview;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.BaseBuildConfig;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The H5 page opened by its route (/common/DoctorH5Activity, as goDoctorH5
 * builds it) shows the title, loads the address and answers its JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorH5ActivityTest {
    /**
     * The host of this address is the page's own site, against which followed links are judged.
     */
    private static final String PAGE = "https://example.org/h5/activity.html";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static DoctorH5Activity openPage() {
        // Forgets earlier starts so that startNext returns this page.
        forgetStartedActivities();
        ARouter.getInstance().build("/common/DoctorH5Activity")
                .withString("web_url", PAGE).withString("web_title", "活动详情").withBoolean("titleCustom", false)
                .navigation();
        return startNext("/common/DoctorH5Activity");
    }

    @Test
    public void showsTheTitleAndLoadsTheAddress() {
        DoctorH5Activity page = openPage();
        assertEquals("活动详情", ((TextView) page.findViewById(R.id.tilte_text)).getText().toString());
        assertEquals(PAGE, shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void theBridgeOpensTheBrowserAndClosesThePage() {
        DoctorH5Activity page = openPage();
        // The bridge payload is JSON whose url member becomes the data of an ACTION_VIEW intent.
        page.goSystemBrowser("{\"url\":\"https://example.org/outside\"}");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/outside", browser.getDataString());

        // a message without an address opens nothing
        page.goSystemBrowser("{}");
        // getNextStartedActivity takes intents off a queue, so null here means the empty message
        // started nothing new.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // webFinish closes the page and sets RESULT_OK.
        page.webFinish("{}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void linksToTheAppsOrThePagesOwnSiteStayInThePageOthersOpenInTheBrowser() {
        DoctorH5Activity page = openPage();
        WebView web = page.findViewById(R.id.mWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String rules = "https://example.org/h5/rules.html";
        // true means the client handled the link itself by loading it into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, rules));
        assertEquals(rules, shadowOf(web).getLastLoadedUrl());
        // The consult help address from the build config is also kept in the page, and no browser
        // intent is queued for either link.
        String help = BaseBuildConfig.INSTANCE.getConsultHelpUrl();
        client.shouldOverrideUrlLoading(web, help);
        assertEquals(help, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A link to another host leaves the last loaded URL at the help address and instead queues
        // a browser intent carrying the link.
        client.shouldOverrideUrlLoading(web, "https://partner.example/landing");
        assertEquals("another site opened in the page", help, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/landing", browser.getDataString());
    }

    @Test
    public void backGoesBackInThePageBeforeItClosesThePage() {
        DoctorH5Activity page = openPage();
        WebView web = page.findViewById(R.id.mWebView);
        // the page went on to a second page of its own
        shadowOf(web).pushEntryToHistory(PAGE);
        shadowOf(web).pushEntryToHistory("https://example.org/h5/rules.html");

        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse("back closed the page instead of going back in it", page.isFinishing());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void thePhoneConsultButtonsShowAndThePageCanHideTheTopBar() {
        DoctorH5Activity page = openPage();
        // The message gives the title and, for each top-bar button, the name of the JavaScript
        // function to call; idle runs the UI updates it posts.
        page.phoneConsultHomeMessage("{\"title\":\"电话咨询\",\"callbacks\":"
                + "{\"setup\":\"onSetup\",\"help\":\"onHelp\",\"share\":\"onShare\"}}");
        idle();
        ImageView share = page.findViewById(R.id.share_text);
        ImageView set = page.findViewById(R.id.iv_set);
        ImageView help = page.findViewById(R.id.iv_about);
        ScreenCheck.assertImageOnWindow(share, "分享");
        ScreenCheck.assertImageOnWindow(set, "设置");
        ScreenCheck.assertImageOnWindow(help, "帮助");
        // The back arrow, title and the three buttons must lie apart from one another on the
        // window.
        ScreenCheck.assertApartOnWindow(page.findViewById(R.id.left_arrow_img), page.findViewById(R.id.tilte_text),
                help, set, share);
        // Tapping 设置 calls the function named under setup with a type object: "setup" maps to
        // onSetup, giving onSetup({"type":"setup"}).
        set.performClick();
        assertEquals("onSetup({\"type\":\"setup\"})",
                shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastEvaluatedJavascript());

        // hidden true hides the bar's title, arrow and buttons, while the WebView itself stays
        // visible.
        page.appTitle("{\"hidden\":true,\"title\":\"\"}");
        idle();
        assertFalse("the title still shows", page.findViewById(R.id.tilte_text).isShown());
        assertFalse("the back arrow still shows", page.findViewById(R.id.left_arrow_img).isShown());
        assertFalse("设置 still shows", set.isShown());
        assertTrue("the page is hidden with the bar", page.findViewById(R.id.mWebView).isShown());
    }
}
