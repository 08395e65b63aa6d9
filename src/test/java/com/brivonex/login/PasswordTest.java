package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginFirstInSettingPwdBinding;
import com.brivonex.login.databinding.LoginForgetPwdBinding;
import com.brivonex.login.databinding.LoginSetNewPwdBinding;
import com.brivonex.login.databinding.LoginSetPwdByOldPwdBinding;
import com.brivonex.login.databinding.LoginSetPwdBySmsCodeBinding;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login.ui.password.FirstInSettingPwd;
import com.brivonex.login.ui.password.ForgetPwd;
import com.brivonex.login.ui.password.SetNewPwd;
import com.brivonex.login.ui.password.SetPwdByOldPwd;
import com.brivonex.login.ui.password.SetPwdBySmsCode;
import com.brivonex.login_export.data.LoginData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The first password, a forgotten password, changing the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Endpoint paths used both to program replies and to look up recorded requests with
     * lastRequest.
     */
    private static final String INIT_PASSWORD = "userInfo/initPassWord";
    private static final String RESET_PASSWORD = "pubuserInfo/resetPassword";
    private static final String CHANGE_PASSWORD = "userInfo/changePassWord";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void firstPasswordIsSetAndRemembered() {
        BackendStandIn backend = logIn().reply(INIT_PASSWORD, null);
        // as a new doctor's SMS login leaves it: the token, no password, the doctor's info and bindings not yet asked
        // for (this page asks for them once the password is set)
        LoginData data = new LoginData();
        data.setSessionId(TOKEN);
        data.setPasswordIsInit(false);
        loginService().updateLoginData(data);
        FirstInSettingPwd screen = open("/login/FirstInSettingPwd");
        LoginFirstInSettingPwdBinding b = screen.getMBinding();
        TextView title = screen.findViewById(R.id.tv_title);
        ScreenCheck.assertOnWindow(title, "the page's title");
        assertEquals("设置密码", title.getText().toString());
        // Looks the field up by its exact hint text. If the hint changes, get returns null and the
        // next line throws.
        EditText password = ScreenCheck.fieldsByHint(b.getRoot()).get("请输入6-16位密码");
        // "12345" is five characters, one short of the minimum of 6, so Next stays disabled.
        // "abc123456" has nine, which is inside 6 to 16.
        password.setText("12345");
        idle();
        assertFalse("6 to 16 characters", b.tvNext.isEnabled());
        password.setText("abc123456");
        idle();
        assertTrue(b.tvNext.isEnabled());
        assertTrue("the password is hidden", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("显示密码", b.cbEye.getText().toString());
        // A real touch at the checkbox centre, so a view lying over it would take the tap instead.
        ScreenCheck.tap(b.cbEye);
        assertFalse("显示密码 shows it", password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ScreenCheck.tap(b.tvNext);
        // Waits for two things: the request is recorded, and the app has flipped passwordIsInit to
        // true from the reply.
        waitFor(() -> backend.lastRequest(INIT_PASSWORD) != null && loginService().getLoginData().getPasswordIsInit(),
                "the password to be set");
        awaitLoginAnswers();

        BackendStandIn.Request request = backend.lastRequest(INIT_PASSWORD);
        assertNotEquals("abc123456", request.param("passWord"));
        // Only asks that both fields are present or both absent. Two nulls pass, and so does any
        // pair of non-null values.
        assertEquals(request.param("passWord") != null, request.param("confirmPassWord") != null);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        // There is no logIn() here: the forgotten-password flow starts logged out from the login
        // screen.
        BackendStandIn backend = backend().reply(SEND_SMS, null).reply(RESET_PASSWORD, null);
        LoginActivity login = open("/login/LoginActivity");
        login.mAccountLoginFragment.getMBinding().tvForgetPassword.performClick();
        ForgetPwd forget = startNext("the forgotten-password screen");
        LoginForgetPwdBinding b = forget.getMBinding();
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(b.getRoot());
        // fieldsByHint orders fields by top, then left, so this pins the on-screen order. A
        // repeated hint would collapse two fields into one key and fail the count.
        assertEquals(List.of("请输入手机号", "请输入验证码", "请输入6-16位新密码"), new ArrayList<>(fields.keySet()));
        fields.get("请输入手机号").setText(PHONE);
        idle();
        b.tvSmsCode.performClick();
        idle();
        // The captcha step comes between the tap and the code request, so the wait for SEND_SMS
        // only follows it.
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
        // The screen closes only after the reset reply is handled, so the test waits instead of
        // checking at once.
        waitFor(forget::isFinishing, "the screen to close");

        BackendStandIn.Request reset = backend.lastRequest(RESET_PASSWORD);
        assertEquals(PHONE, reset.param("phone"));
        assertEquals(SMS_CODE, reset.param("checkNum"));
        assertNotEquals("newpass123", reset.param("password"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void noPasswordYetIsSetFromTheSettingsTypedTwice() {
        BackendStandIn backend = logIn().reply(INIT_PASSWORD, null);
        // Reuses the logged-in data and only clears passwordIsInit, so the page sees an account
        // with no password yet.
        LoginData data = loginService().getLoginData();
        data.setPasswordIsInit(false);
        loginService().updateLoginData(data);
        SetNewPwd screen = open("/login/SetNewPwd");
        LoginSetNewPwdBinding b = screen.getMBinding();
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(b.getRoot());
        assertEquals(List.of("请输入6-16位新密码", "请再次输入新密码"), new ArrayList<>(fields.keySet()));
        fields.get("请输入6-16位新密码").setText("newpass123");
        fields.get("请再次输入新密码").setText("newpass123");
        idle();
        ScreenCheck.tap(b.tvNext);
        waitFor(screen::isFinishing, "the password to be set");
        // If INIT_PASSWORD was never sent, lastRequest returns null and this throws rather than
        // failing an assertion.
        assertNotNull(backend.lastRequest(INIT_PASSWORD).param("passWord"));
        assertTrue(loginService().getLoginData().getPasswordIsInit());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void passwordIsChangedFromTheSettingsWithAnSmsCode() {
        BackendStandIn backend = logIn().reply(RESET_PASSWORD, null);
        SetPwdBySmsCode screen = open("/login/SetPwdBySmsCode");
        LoginSetPwdBySmsCodeBinding b = screen.getMBinding();
        // the doctor's phone stands filled in; 获取验证码 under it, above the code
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(b.getRoot());
        assertEquals(List.of("请输入手机号", "请输入验证码", "请输入6-16位新密码"), new ArrayList<>(fields.keySet()));
        // Strips spaces, so the comparison holds whether or not the field groups the digits.
        assertEquals(PHONE, fields.get("请输入手机号").getText().toString().replace(" ", ""));
        // The code button must end at or above the code field's top edge. Touching edges pass; any
        // overlap fails.
        assertTrue(ScreenCheck.onWindow(b.tvSmsCode).bottom <= ScreenCheck.onWindow(fields.get("请输入验证码")).top);
        ScreenCheck.tap(b.tvSmsCode);
        passCaptcha();
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the code");
        settle();
        fields.get("请输入验证码").setText(SMS_CODE);
        fields.get("请输入6-16位新密码").setText("newpass123");
        idle();
        ScreenCheck.tap(b.tvNext);
        waitFor(screen::isFinishing, "the change to close the page");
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
        // Next is enabled even though the two new passwords differ; the mismatch is only caught on
        // click.
        assertTrue(b.tvNextChange.isEnabled());
        b.tvNextChange.performClick();
        settle();
        // settle() lets any request that was going to go out land first, so a null here means none
        // was sent.
        assertNull("two different new passwords are not sent", backend.lastRequest(CHANGE_PASSWORD));

        fields.get("请再次输入新密码").setText("newpass123");
        idle();
        pauseBetweenTaps();
        b.tvNextChange.performClick();
        waitFor(screen::isFinishing, "the change to finish the screen");
        BackendStandIn.Request change = backend.lastRequest(CHANGE_PASSWORD);
        // The old password is only required to be present; its value is not checked.
        assertNotNull(change.param("oldPassWord"));
        assertNotEquals("newpass123", change.param("passWord"));
    }
}
