/*
 * Robolectric tests of the return from a WeChat authorisation. returnFromWeChat opens
 * LoginActivity and delivers a new intent carrying WE_CHAT_CODE, as the callback would. The login
 * screen then posts WECHAT_LOGIN. If the reply's needPhone is true, BindPhoneActivity opens so a
 * phone can be bound by SMS code, sent as BIND_PHONE together with the reply's unionId; otherwise
 * the login completes at once. An empty code is expected to send no login request.
 */
package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginBindPhoneBinding;
import com.brivonex.login.ui.bind.BindPhoneActivity;
import com.brivonex.login.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * WeChat login. WeChat's callback (WXEntryActivity) hands the authorisation code back to
 * the login screen; a WeChat account without a phone then binds one on BindPhoneActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private static final String WECHAT_LOGIN = "pubuserInfo/loginByWeiXin";
    private static final String BIND_PHONE = "pubuserInfo/bindPhone";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds on loginReply and adds the two fields the WeChat flow reads; the fixed unionId is
     * what the bind test expects to see carried through.
     */
    private static JsonObject weChatReply(boolean needPhone) {
        JsonObject reply = loginReply();
        reply.addProperty("needPhone", needPhone);
        reply.addProperty("unionId", "wx-union-42");
        return reply;
    }

    private LoginActivity returnFromWeChat(String code) {
        LoginActivity login = open("/login/LoginActivity");
        // The copied intent keeps the original extras and adds the code.
        // ActivityController.newIntent delivers it to the running activity's onNewIntent.
        Intent back = new Intent(login.getIntent()).putExtra("WE_CHAT_CODE", code);
        controllerOf(login).newIntent(back);
        // idle lets the work started by the new intent run before the caller inspects anything.
        idle();
        return login;
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void weChatAccountWithoutPhoneBindsOneAndLogsIn() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor())
                .reply(WECHAT_LOGIN, weChatReply(true))
                .reply(BIND_PHONE, loginReply());
        returnFromWeChat("wx-code-1");
        BindPhoneActivity bind = startNext("the bind-phone screen");
        assertEquals("wx-code-1", backend.lastRequest(WECHAT_LOGIN).param("code"));
        // mWeChatUnionId is read as a field to show that the unionId from the WeChat reply reached
        // the bind screen.
        assertEquals("wx-union-42", bind.mWeChatUnionId);

        LoginBindPhoneBinding b = bind.getMBinding();
        ScreenCheck.assertOnWindow(b.tvBigTitle, "the page's title");
        assertEquals("绑定手机号", b.tvBigTitle.getText().toString());
        // typed by the hints a user reads, top to bottom; 获取验证码 comes before 绑定
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(b.getRoot());
        assertEquals(List.of("请输入手机号", "请输入验证码"), new ArrayList<>(fields.keySet()));
        assertTrue(ScreenCheck.onWindow(b.tvSmsCode).bottom <= ScreenCheck.onWindow(b.tvNext).top);
        fields.get("请输入手机号").setText(PHONE);
        idle();
        ScreenCheck.tap(b.tvSmsCode);
        passCaptcha();
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the bind code");
        settle();
        // The bind page asks for its code with smsType "04".
        assertEquals("04", backend.lastRequest(SEND_SMS).param("smsType"));
        fields.get("请输入验证码").setText(SMS_CODE);
        idle();
        ScreenCheck.tap(b.tvNext);
        awaitLoginAnswers();

        BackendStandIn.Request request = backend.lastRequest(BIND_PHONE);
        assertEquals(PHONE, request.param("phone"));
        // The bind request carries the code as checkNum and the unionId from the WeChat reply.
        assertEquals(SMS_CODE, request.param("checkNum"));
        assertEquals("wx-union-42", request.param("unionId"));
        assertEquals(TOKEN, loginService().getToken());
    }

    @Test
    public void weChatAccountWithPhoneLogsInAtOnce() {
        BackendStandIn backend = storeLoginReplies(backend(), doctor()).reply(WECHAT_LOGIN, weChatReply(false));
        returnFromWeChat("wx-code-2");
        awaitLoginAnswers();
        // With needPhone false, login completes without any BIND_PHONE request.
        assertNull(backend.lastRequest(BIND_PHONE));
    }

    @Test
    public void returningWithoutACodeDoesNothing() {
        returnFromWeChat("");
        settle();
        // backend() is read only to see that no WECHAT_LOGIN request was recorded.
        assertNull(backend().lastRequest(WECHAT_LOGIN));
    }
}
