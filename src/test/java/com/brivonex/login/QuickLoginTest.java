package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login.ui.quick.QuickLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-tap carrier login. The app asks LoginService to prefetch the number (what the
 * login guard and the logout do); with a SIM card the one-tap page opens and the carrier's token
 * logs the doctor in.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginTest {
    private static final String ONE_CLICK = "pubuserInfo/oneClickLogin";

    /**
     * Starts logged out with an empty stand-in log and no pending screen starts: a test of another
     * part may run just before and leave a signed-in doctor (kept in LoginService and the key-value
     * store), its requests and its started screens behind, which would satisfy the waits below at once.
     * Its answers and route starts still in flight on other threads are let land first.
     */
    @Before
    public void startLoggedOut() {
        settle();
        loginService().updateLoginData(null);
        backend().reset();
        forgetStartedActivities();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void oneTapLoginWithTheSimCardsNumber() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor()).reply(ONE_CLICK, loginReply());
        loginService().queryPrefetchNumber(null, null, false);
        Activity quick = startNext("the one-tap page");
        assertTrue(quick instanceof QuickLoginActivity);
        awaitLoginAnswers();

        BackendStandIn.Request request = backend.lastRequest(ONE_CLICK);
        assertFalse(request.param("token").isEmpty());
        assertFalse(request.param("accessToken").isEmpty());
        assertEquals("doctor", request.param("userType"));
        assertEquals(TOKEN, loginService().getToken());
        assertEquals(PHONE, loginService().getUserPhone());
    }

    @Test
    public void withoutASimCardTheLoginScreenOpens() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        loginService().queryPrefetchNumber("/mine/SettingActivity", null, false);
        Activity next = startNext("the login screen");
        assertTrue("started " + next, next instanceof LoginActivity);
        assertEquals("/mine/SettingActivity", next.getIntent().getStringExtra("router_path"));
        assertNull(backend().lastRequest(ONE_CLICK));
    }

    @Test
    public void refusedOneTapFallsBackToTheLoginScreen() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor()).replyError(ONE_CLICK, 5908001, "取号失败");
        loginService().queryPrefetchNumber(null, null, false);
        assertTrue(startNext("the one-tap page") instanceof QuickLoginActivity);
        waitFor(() -> backend.lastRequest(ONE_CLICK) != null, "the one-tap request");
        assertTrue(startNext("the fallback") instanceof LoginActivity);
        assertFalse("logged in as " + loginService().getUserId(), loginService().isLogin());
    }
}
