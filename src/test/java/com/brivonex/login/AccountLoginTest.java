package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginAccountLoginFragmentBinding;
import com.brivonex.login.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** login job 2: account + password on LoginActivity's first page. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private static final String PASSWORD = "abc123456";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private LoginAccountLoginFragmentBinding typeAccount(String phone, String password) {
        LoginActivity activity = open("/login/LoginActivity");
        LoginAccountLoginFragmentBinding account = activity.mAccountLoginFragment.getMBinding();
        account.etPhoneNum.setText(phone);
        account.etPassword.setText(password);
        idle();
        return account;
    }

    @Test
    public void passwordLoginSendsTheEncryptedPasswordAndLogsIn() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor());
        LoginAccountLoginFragmentBinding account = typeAccount(PHONE, PASSWORD);
        assertTrue(account.tvLogin.isEnabled());
        account.ivProtocol.performClick();
        account.tvLogin.performClick();
        waitFor(() -> loginService().isLogin() && backend.lastRequest(USER_INFO) != null, "the password login");

        BackendStandIn.Request login = backend.lastRequest(SMS_LOGIN);
        assertEquals(PHONE, login.param("account"));
        assertEquals("01", login.param("type"));
        assertNotNull(login.param("checkInfo"));
        assertNotEquals("the password never travels as plain text", PASSWORD, login.param("checkInfo"));
        assertEquals(TOKEN, loginService().getToken());
    }

    @Test
    public void noLoginWithoutTheProtocolTicked() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor());
        LoginAccountLoginFragmentBinding account = typeAccount(PHONE, PASSWORD);
        assertFalse(account.ivProtocol.isSelected());
        account.tvLogin.performClick();
        settle();
        assertNull(backend.lastRequest(SMS_LOGIN));
        assertFalse(loginService().isLogin());
    }

    @Test
    public void loginButtonNeedsAFullPhoneAndAPassword() {
        LoginAccountLoginFragmentBinding account = typeAccount("138001", PASSWORD);
        assertFalse(account.tvLogin.isEnabled());
        account.etPhoneNum.setText(PHONE);
        account.etPassword.setText("");
        idle();
        assertFalse(account.tvLogin.isEnabled());
    }
}
