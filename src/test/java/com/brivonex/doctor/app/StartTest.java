/*
 * Runs the app's start through StartApp and LoginTestSupport, then checks what the start leaves
 * behind: the privacy flag, the signed-in state, the start-up requests and the visible main tab.
 * The deep-link tests open SplashActivity with a VIEW intent and collect the class names of the
 * activities it started, draining them from the application's shadow. visibleFragments counts the
 * fragments in fl_container that are not hidden, which is how tab switches are seen.
 * LoginTestSupport.tearDown runs after every test.
 */
package com.brivonex.doctor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.doctor.R;
import com.brivonex.host.StartApp;
import com.brivonex.login.LoginTestSupport;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: launcher, privacy terms, sign-in, the four main tabs; and SplashActivity's deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void firstLaunchAgreesToTheTermsSignsInAndSwitchesTabs() {
        List<String> shown = new ArrayList<>();
        // The callback records each screen's label in the order shown. The privacy dialog is
        // expected to be the second one, at index 1.
        MainActivity main = StartApp.launch((screen, what) -> shown.add(what));

        assertEquals("privacy dialog", shown.get(1));
        assertTrue(DataUtil.INSTANCE.getBoolean("HAS_PRIVACY_RIGHT", false));
        assertTrue(LoginTestSupport.loginService().isLogin());
        assertNotNull("the start service loads the sign-in terms", LoginTestSupport.backend().lastRequest("login/config/findLoginConfigByBusinessCenter"));
        assertNotNull("the start service loads the cities", LoginTestSupport.backend().lastRequest("basic/dict/getDictionaryTree"));
        List<Fragment> tabs = visibleFragments(main);
        // Exactly one fragment in the container is visible after start.
        assertEquals(1, tabs.size());

        LoginTestSupport.pauseBetweenTaps();
        main.findViewById(R.id.rb_mine).performClick();
        LoginTestSupport.settle();
        List<Fragment> now = visibleFragments(main);
        assertEquals(1, now.size());
        // Compared by reference: after tapping the mine tab, a different fragment instance must be
        // the single visible one.
        assertFalse(now.get(0) == tabs.get(0));

    }

    @Test
    public void launchAppLinkIsForwardedAndAnIgnoredHostIsNot() {
        LoginTestSupport.logIn();
        // Sets the flag that the first launch sets on agreeing to the terms, so these tests start
        // past the terms.
        DataUtil.INSTANCE.setValue("HAS_PRIVACY_RIGHT", true);

        String web = "com.brivonex.web.ui.CommWebViewActivity";
        // The address after launchapp/ must reach CommWebViewActivity.
        List<String> started = openSplash("brivonex://launchapp/https://www.example.org/page?id=7");
        assertTrue("the link after launchapp/ is handed on: " + started, started.contains(web));

        started = openSplash("https://apps-manager.host.example/index");
        assertFalse("an ignored host is not handed on: " + started, started.contains(web));
    }

    @Test
    public void oneBackOnTheMainScreenAsksForASecondAndTheSecondLeaves() {
        LoginTestSupport.logIn();
        DataUtil.INSTANCE.setValue("HAS_PRIVACY_RIGHT", true);
        MainActivity main = (MainActivity) LoginTestSupport.start(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName()));
        main.onBackPressed();
        assertFalse("one back press closed the main screen", main.isFinishing());
        main.onBackPressed();
        assertTrue("a second back press within two seconds leaves", main.isFinishing());
    }

    /** Opens SplashActivity with a link; returns the classes of the activities it started. */
    private static List<String> openSplash(String link) {
        // Called before opening the splash, so the drained list is meant to hold only the launches
        // this link caused.
        LoginTestSupport.forgetStartedActivities();
        LoginTestSupport.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()));
        LoginTestSupport.settle();
        List<String> started = new ArrayList<>();
        // Pops started intents until none are left, which empties the queue for the next call.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        return started;
    }

    private static List<Fragment> visibleFragments(MainActivity main) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in fl_container count, and of those only the ones not hidden.
            if (f.getId() == R.id.fl_container && !f.isHidden()) visible.add(f);
        }
        return visible;
    }
}
