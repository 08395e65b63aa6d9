/*
 * Robolectric tests of the SMS-code login page inside LoginActivity. Each test seeds the backend
 * with login replies, sometimes overriding one endpoint with an error or a different body. It then
 * opens the SMS page, enters a phone number, asks for a code through the behaviour captcha, enters
 * the code, ticks ivProtocol and taps tvLogin. Finally it checks the requests the backend recorded
 * and the state of the LoginService. The captcha's answer arrives as a BehaviorCaptchaEvent on the
 * default EventBus. The tests differ in which reply fails or which flags the login reply carries,
 * covering the logged-in, logged-out, home and set-password outcomes.
 */
package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginSmsLoginFragmentBinding;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.web_export.event.BehaviorCaptchaEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Phone + SMS code (behaviour captcha) on LoginActivity's SMS page. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void smsCodeLoginStoresTheTokenAndLoadsTheDoctor() {
        // storeLoginReplies returns the backend it was given, so replies can be chained onto it
        // and its recorded requests read later.
        BackendStandIn backend = storeLoginReplies(backend(), doctor());
        LoginSmsLoginFragmentBinding page = openSmsPage(open("/login/LoginActivity"));
        // the pager slides the page in frame by frame as the display draws; the host draws none, so one is drawn here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = page.getRoot().getRootView();
        // The bitmap is sized to the root view so the whole window is drawn once before positions
        // are read.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        // typed by the hints a user reads, top to bottom; 获取验证码 comes before 登录
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(page.getRoot());
        // Comparing as a List checks the order of the hints as well as which hints are present.
        assertEquals(List.of("请输入手机号", "请输入验证码"), new ArrayList<>(fields.keySet()));
        // onWindow gives window rectangles; a code-button bottom at or above the login-button top
        // means the code button lies above it.
        assertTrue(ScreenCheck.onWindow(page.tvSmsCode).bottom <= ScreenCheck.onWindow(page.tvLogin).top);
        fields.get("请输入手机号").setText(PHONE);
        // idle lets the page react to the text, which is what enables tvSmsCode before it is
        // tapped.
        idle();
        ScreenCheck.tap(page.tvSmsCode);
        // The assertions below expect randstr "captcha-randstr" and ticket "captcha-ticket", which
        // come from passCaptcha's answer, to reach the code request.
        passCaptcha();
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the code request");
        settle();
        fields.get("请输入验证码").setText(SMS_CODE);
        // Every login in this class ticks ivProtocol before tapping tvLogin.
        ScreenCheck.tap(page.ivProtocol);
        ScreenCheck.tap(page.tvLogin);
        awaitLoginAnswers();

        BackendStandIn.Request sms = backend.lastRequest(SEND_SMS);
        assertEquals(PHONE, sms.param("phone"));
        // The login page sends "02" as smsType and as the login type; the bind-phone page in
        // WeChatLoginTest sends "04".
        assertEquals("02", sms.param("smsType"));
        assertEquals("captcha-randstr", sms.param("randstr"));
        assertEquals("captcha-ticket", sms.param("ticket"));
        BackendStandIn.Request login = backend.lastRequest(SMS_LOGIN);
        assertEquals(PHONE, login.param("account"));
        assertEquals(SMS_CODE, login.param("checkInfo"));
        assertEquals("02", login.param("type"));

        LoginService service = loginService();
        assertTrue(service.isLogin());
        assertEquals(TOKEN, service.getToken());
        assertEquals(USER_ID, service.getUserId());
        assertEquals("张医生", service.getLoginData().getRealName());
        assertEquals("Y", service.getUserState());
        // the doctor's info is asked for with the new token
        String auth = backend.lastRequest(USER_INFO).header("Authorization");
        assertNotNull(auth);
        // contains, not equals, so the header may carry text around the token; the header is the
        // failure message.
        assertTrue(auth, auth.contains(TOKEN));
    }

    @Test
    public void buttonsWaitForElevenDigitsAndASixDigitCode() {
        LoginActivity activity = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(activity);
        // Seven digits keep tvSmsCode off, and PHONE turns it on. Likewise the five-digit "24681"
        // keeps tvLogin off, and SMS_CODE turns it on.
        sms.etPhoneNum.setText("1380013");
        idle();
        assertFalse(sms.tvSmsCode.isEnabled());
        sms.etPhoneNum.setText(PHONE);
        idle();
        assertTrue(sms.tvSmsCode.isEnabled());
        sms.etSmsCode.setText("24681");
        idle();
        assertFalse(sms.tvLogin.isEnabled());
        sms.etSmsCode.setText(SMS_CODE);
        idle();
        assertTrue(sms.tvLogin.isEnabled());
    }

    @Test
    public void closedOrFailedCaptchaSendsNoCode() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor());
        LoginActivity activity = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(activity);
        sms.etPhoneNum.setText(PHONE);
        idle();
        sms.tvSmsCode.performClick();
        idle();
        // The first event carries nulls and true. The second, posted after another tap, carries an
        // empty first value, "ticket" and false. Neither may lead to a SEND_SMS request.
        EventBus.getDefault().post(new BehaviorCaptchaEvent(null, null, true));
        idle();
        sms.tvSmsCode.performClick();
        idle();
        EventBus.getDefault().post(new BehaviorCaptchaEvent("", "ticket", false));
        // settle runs pending work first, so a late code request would already be recorded when
        // assertNull looks.
        settle();
        assertNull(backend.lastRequest(SEND_SMS));
    }

    @Test
    public void wrongCodeLeavesTheDoctorLoggedOut() {
        // replyError overrides only SMS_LOGIN; the other stored login replies still answer.
        BackendStandIn backend = storeLoginReplies(backend(), doctor())
                .replyError(SMS_LOGIN, 5908001, "验证码错误");
        LoginActivity activity = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(activity);
        requestSmsCode(sms, PHONE);
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the code request");
        settle();
        sms.etSmsCode.setText("111111");
        sms.ivProtocol.performClick();
        sms.tvLogin.performClick();
        waitFor(() -> backend.lastRequest(SMS_LOGIN) != null, "the login request");
        settle();
        assertFalse(loginService().isLogin());
        // No USER_INFO request is expected after the failed login, and the login screen stays
        // open.
        assertNull(backend.lastRequest(USER_INFO));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedDetailsCheckStillTakesTheDoctorHome() {
        // Only the details check fails here; the doctor is still expected to leave the login
        // screen with the token kept.
        BackendStandIn backend = storeLoginReplies(backend(), doctor())
                .replyError(SUPPLEMENTARY_INFO, 500, "服务繁忙");
        LoginActivity activity = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(activity);
        requestSmsCode(sms, PHONE);
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the code request");
        settle();
        sms.etSmsCode.setText(SMS_CODE);
        sms.ivProtocol.performClick();
        sms.tvLogin.performClick();
        awaitLoginAnswers();
        waitFor(() -> backend.lastRequest(SUPPLEMENTARY_INFO) != null, "the details check");
        waitFor(activity::isFinishing, "the login screen to give way to the home page");
        assertEquals(TOKEN, loginService().getToken());
    }

    @Test
    public void newDoctorIsSentToSetAPassword() {
        JsonObject reply = loginReply();
        // registered true with passWorded false is expected to lead to FirstInSettingPwd, with
        // getPasswordIsInit false.
        reply.addProperty("registered", true);
        reply.addProperty("passWorded", false);
        BackendStandIn backend = storeLoginReplies(backend(), doctor()).reply(SMS_LOGIN, reply);
        LoginActivity activity = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(activity);
        requestSmsCode(sms, PHONE);
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the code request");
        settle();
        sms.etSmsCode.setText(SMS_CODE);
        sms.ivProtocol.performClick();
        sms.tvLogin.performClick();
        // The next screen is checked by its class name string.
        assertEquals("com.brivonex.login.ui.password.FirstInSettingPwd",
                startNext("FirstInSettingPwd").getClass().getName());
        assertEquals(TOKEN, loginService().getToken());
        assertFalse(loginService().getLoginData().getPasswordIsInit());
    }
}
