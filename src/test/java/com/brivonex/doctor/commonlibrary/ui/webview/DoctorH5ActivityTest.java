package com.brivonex.doctor.commonlibrary.ui.webview;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.R;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * commonlibrary job 1: the H5 page opened by its route (/common/DoctorH5Activity, as goDoctorH5
 * builds it) shows the title, loads the address and answers its JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorH5ActivityTest {
    private static final String PAGE = "https://example.org/h5/activity.html";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static DoctorH5Activity openPage() {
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
        page.goSystemBrowser("{\"url\":\"https://example.org/outside\"}");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/outside", browser.getDataString());

        // a message without an address opens nothing
        page.goSystemBrowser("{}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        page.webFinish("{}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
