package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.widget.EditText;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginFirstInSettingPwdBinding;
import com.brivonex.login.databinding.LoginForgetPwdBinding;
import com.brivonex.login.databinding.LoginSetPwdByOldPwdBinding;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login.ui.password.FirstInSettingPwd;
import com.brivonex.login.ui.password.ForgetPwd;
import com.brivonex.login.ui.password.SetPwdByOldPwd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** login job 5: the first password, a forgotten password, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String INIT_PASSWORD = "userInfo/initPassWord";
    private static final String RESET_PASSWORD = "pubuserInfo/resetPassword";
    private static final String CHANGE_PASSWORD = "userInfo/changePassWord";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void firstPasswordIsSetAndRemembered() {
        BackendStandIn backend = logIn().reply(INIT_PASSWORD, null);
        com.brivonex.login_export.data.LoginData data = loginService().getLoginData();
        data.setPasswordIsInit(false);
        loginService().updateLoginData(data);
        FirstInSettingPwd screen = open("/login/FirstInSettingPwd");
        LoginFirstInSettingPwdBinding b = screen.getMBinding();
        b.etPassword.setText("12345");
        idle();
        assertFalse("6 to 16 characters", b.tvNext.isEnabled());
        b.etPassword.setText("abc123456");
        idle();
        assertTrue(b.tvNext.isEnabled());
        b.tvNext.performClick();
        waitFor(() -> backend.lastRequest(INIT_PASSWORD) != null && loginService().getLoginData().getPasswordIsInit(),
                "the password to be set");

        BackendStandIn.Request request = backend.lastRequest(INIT_PASSWORD);
        assertNotEquals("abc123456", request.param("passWord"));
        assertEquals(request.param("passWord") != null, request.param("confirmPassWord") != null);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        BackendStandIn backend = backend().reply(SEND_SMS, null).reply(RESET_PASSWORD, null);
        LoginActivity login = open("/login/LoginActivity");
        login.mAccountLoginFragment.getMBinding().tvForgetPassword.performClick();
        ForgetPwd forget = startNext("the forgotten-password screen");
        LoginForgetPwdBinding b = forget.getMBinding();
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(b.getRoot());
        assertEquals(List.of("请输入手机号", "请输入验证码", "请输入6-16位新密码"), new ArrayList<>(fields.keySet()));
        fields.get("请输入手机号").setText(PHONE);
        idle();
        b.tvSmsCode.performClick();
        idle();
        passCaptcha();
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the reset code");
        settle();
        assertEquals("03", backend.lastRequest(SEND_SMS).param("smsType"));
        fields.get("请输入验证码").setText(SMS_CODE);
        fields.get("请输入6-16位新密码").setText("newpass123");
        idle();
        assertTrue(b.tvNext.isEnabled());
        b.tvNext.performClick();
        waitFor(() -> backend.lastRequest(RESET_PASSWORD) != null, "the reset");
        settle();
        waitFor(forget::isFinishing, "the screen to close");

        BackendStandIn.Request reset = backend.lastRequest(RESET_PASSWORD);
        assertEquals(PHONE, reset.param("phone"));
        assertEquals(SMS_CODE, reset.param("checkNum"));
        assertNotEquals("newpass123", reset.param("password"));
    }

    @Test
    public void changingByOldPasswordNeedsTheSameNewPasswordTwice() {
        BackendStandIn backend = logIn().reply(CHANGE_PASSWORD, null);
        SetPwdByOldPwd screen = open("/login/SetPwdByOldPwd");
        LoginSetPwdByOldPwdBinding b = screen.getMBinding();
        // typed by the hints a user reads, top to bottom; a field read as another (the old password as the new
        // one) makes the two new passwords differ, and nothing is sent
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(b.getRoot());
        assertEquals(List.of("请输入原密码", "请输入6-16位新密码", "请再次输入新密码"), new ArrayList<>(fields.keySet()));
        fields.get("请输入原密码").setText("oldpass123");
        fields.get("请输入6-16位新密码").setText("newpass123");
        fields.get("请再次输入新密码").setText("newpass124");
        idle();
        assertTrue(b.tvNextChange.isEnabled());
        b.tvNextChange.performClick();
        settle();
        assertNull("two different new passwords are not sent", backend.lastRequest(CHANGE_PASSWORD));

        fields.get("请再次输入新密码").setText("newpass123");
        idle();
        pauseBetweenTaps();
        b.tvNextChange.performClick();
        waitFor(screen::isFinishing, "the change to finish the screen");
        BackendStandIn.Request change = backend.lastRequest(CHANGE_PASSWORD);
        assertNotNull(change.param("oldPassWord"));
        assertNotEquals("newpass123", change.param("passWord"));
    }
}
