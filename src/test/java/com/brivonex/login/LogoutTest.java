package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.brivonex.database.keyvalue.DataUtil;
import com.brivonex.doctor.app.MainActivity;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginSmsLoginFragmentBinding;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login.ui.quick.QuickLoginActivity;
import com.brivonex.login_export.constant.LoginConst;
import com.brivonex.login_export.data.UserInfo;
import com.brivonex.login_export.service.UserInfoLoadListener;
import com.brivonex.mine.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out, by hand and forced by the server's token error (401). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Runs after every test, because the tests share static state through LoginTestSupport,
     * loginService() and DataUtil.INSTANCE.
     */
    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void logoutClearsTheSessionKeepsDeviceSettingsAndOpensTheLogin() {
        logIn();
        // Seeds three stored values: the privacy flag and the city list must survive the logout,
        // while the page cache must read back as the default "" afterwards.
        DataUtil.INSTANCE.setValue("HAS_PRIVACY_RIGHT", true);
        DataUtil.INSTANCE.setValue("CITY_DATA", "[{\"name\":\"北京\"}]");
        DataUtil.INSTANCE.setValue("some_page_cache", "stale");

        loginService().loginOut(null, null);

        assertFalse(loginService().isLogin());
        assertEquals("", loginService().getUserId());
        assertTrue(DataUtil.INSTANCE.getBoolean("HAS_PRIVACY_RIGHT", false));
        assertEquals("[{\"name\":\"北京\"}]", DataUtil.INSTANCE.getString("CITY_DATA", ""));
        assertEquals("", DataUtil.INSTANCE.getString("some_page_cache", ""));
        assertEquals("the last phone is kept for the next login", PHONE, LoginConst.INSTANCE.getUserMobile());
        Activity next = startNext("the login screen");
        assertTrue(next instanceof QuickLoginActivity);
    }

    @Test
    public void tokenErrorFromTheServerLogsOut() {
        BackendStandIn backend = logIn().requireToken("*", "a-newer-token");
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but still has to set the flag.
        boolean[] called = new boolean[1];
        loginService().getUserBaseInfo(new UserInfoLoadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(UserInfo info) {
                called[0] = true;
            }

            @Override
            public void onError(Integer code, String msg) {
                called[0] = true;
            }
        });
        // The logout follows the response asynchronously, so the test polls for it instead of
        // asserting at once.
        waitFor(() -> !loginService().isLogin(), "the forced logout");
        // Both onSuccess and onError set the flag, so any callback reaching the listener fails
        // here.
        assertFalse("a token error is not passed on as an ordinary error", called[0]);
        assertTrue(startNext("the login screen") instanceof QuickLoginActivity);
        // every request still in flight gets the token error too and logs out again, which wipes the stored
        // CUSTOM_IP: those end here, not in the next test
        int seen;
        // Repeats until one settle() adds no new request. For example, 3 requests before a round
        // and 5 after means another round, and 5 then 5 ends the loop.
        do {
            seen = backend.requests().size();
            settle();
        } while (backend.requests().size() != seen);
    }
    @Test
    public void afterLoggingOutInTheSettingsTheNextSmsSignInReachesTheBackend() {
        BackendStandIn backend = logIn();
        SettingActivity settings = open("/mine/SettingActivity");
        settings.getMBinding().tvLoginOut.performClick();
        clickInLatestDialog("确定退出");
        waitFor(() -> !loginService().isLogin(), "the logout");
        assertTrue(startNext("the login screen") instanceof QuickLoginActivity);

        // Counts SEND_SMS requests from before the logout, so the wait below only passes on a new
        // code request.
        int sent = backend.requests(SEND_SMS).size();
        LoginActivity login = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(login);
        requestSmsCode(sms, PHONE);
        waitFor(() -> backend.requests(SEND_SMS).size() > sent, "the SMS code request at the backend");
        settle();
        sms.etSmsCode.setText(SMS_CODE);
        // performClick toggles the agreement box, so clicking only when it is unselected never
        // turns it off.
        if (!sms.ivProtocol.isSelected()) sms.ivProtocol.performClick();
        sms.tvLogin.performClick();
        awaitLoginAnswers();
        assertEquals(TOKEN, loginService().getToken());
        assertEquals(MainActivity.class.getName(), startNext("the home screen").getClass().getName());
    }
}
