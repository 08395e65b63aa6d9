/*
 * Drives the account page of LoginActivity as a user does, by typing a phone and a password,
 * ticking the protocol and tapping login. It then checks the login request, the stored login and
 * when the login button is enabled. Replies come from LoginTestSupport.storeLoginReplies. The
 * @After tearDown destroys the opened screens, empties the backend and clears the stored login, so
 * nothing carries over to the next test.
 */
package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.brivonex.doctor.sdk.base.config.BrivoNexConfig;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginAccountLoginFragmentBinding;
import com.brivonex.login.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Account + password on LoginActivity's first page. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    /**
     * The tests check that this password is neither sent as plain text nor kept after login.
     */
    private static final String PASSWORD = "abc123456";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Opens LoginActivity through its route, fills both fields by view id and idles so the page
     * has reacted to the text before the caller checks the button.
     */
    private LoginAccountLoginFragmentBinding typeAccount(String phone, String password) {
        LoginActivity activity = open("/login/LoginActivity");
        LoginAccountLoginFragmentBinding account = activity.mAccountLoginFragment.getMBinding();
        account.etPhoneNum.setText(phone);
        account.etPassword.setText(password);
        idle();
        return account;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void passwordLoginSendsTheEncryptedPasswordAndLogsIn() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor());
        LoginActivity activity = open("/login/LoginActivity");
        LoginAccountLoginFragmentBinding account = activity.mAccountLoginFragment.getMBinding();
        // typed by the hints a user reads, top to bottom: a phone typed into the password field is not sent as one
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(account.getRoot());
        // Both hints and their order are asserted first, so a layout that swaps or renames the
        // fields fails here instead of sending values from the wrong field.
        assertEquals(List.of("请输入手机号", "请输入密码"), new ArrayList<>(fields.keySet()));
        fields.get("请输入手机号").setText(PHONE);
        EditText password = fields.get("请输入密码");
        password.setText(PASSWORD);
        idle();
        // The password starts hidden; tapping cbPassword switches it to shown.
        assertTrue("the password is hidden", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("显示密码", account.cbPassword.getText().toString());
        ScreenCheck.tap(account.cbPassword);
        assertFalse("显示密码 shows it", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(account.tvLogin.isEnabled());
        // The protocol has to be ticked first; noLoginWithoutTheProtocolTicked shows that login
        // sends nothing otherwise.
        ScreenCheck.tap(account.ivProtocol);
        ScreenCheck.tap(account.tvLogin);
        // Waits for the doctor's info and bindings so that none of them lands after tearDown.
        awaitLoginAnswers();

        // Password login uses the same path as SMS login and is told apart by type 01. checkInfo
        // is only checked to differ from the typed password, not for its exact value.
        BackendStandIn.Request login = backend.lastRequest(SMS_LOGIN);
        assertEquals(PHONE, login.param("account"));
        assertEquals("01", login.param("type"));
        assertNotNull(login.param("checkInfo"));
        assertNotEquals("the password never travels as plain text", PASSWORD, login.param("checkInfo"));
        // The token is the one in LoginTestSupport.loginReply.
        assertEquals(TOKEN, loginService().getToken());
    }

    @Test
    public void passwordLoginKeepsThePhoneButNotThePassword() {
        storeLoginReplies(backend(), doctor());
        LoginAccountLoginFragmentBinding account = typeAccount(PHONE, PASSWORD);
        ScreenCheck.tap(account.ivProtocol);
        ScreenCheck.tap(account.tvLogin);
        awaitLoginAnswers();
        // The phone is kept under i_ask_user_name for the next visit, while the password key holds
        // an empty string.
        assertEquals(PHONE, BrivoNexConfig.getString("i_ask_user_name"));
        assertEquals("", BrivoNexConfig.getString("i_ask_user_password"));
    }

    @Test
    public void noLoginWithoutTheProtocolTicked() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor());
        LoginAccountLoginFragmentBinding account = typeAccount(PHONE, PASSWORD);
        assertFalse(account.ivProtocol.isSelected());
        // performClick and settle are used here because the check is that nothing is sent, so the
        // test lets any request in flight finish before it looks.
        account.tvLogin.performClick();
        settle();
        assertNull(backend.lastRequest(SMS_LOGIN));
        assertFalse(loginService().isLogin());
    }

    @Test
    public void loginButtonNeedsAFullPhoneAndAPassword() {
        // 138001 is too short to be a full phone number. After that, a full phone with an empty
        // password still leaves the button disabled.
        LoginAccountLoginFragmentBinding account = typeAccount("138001", PASSWORD);
        assertFalse(account.tvLogin.isEnabled());
        account.etPhoneNum.setText(PHONE);
        account.etPassword.setText("");
        idle();
        assertFalse(account.tvLogin.isEnabled());
    }
}
