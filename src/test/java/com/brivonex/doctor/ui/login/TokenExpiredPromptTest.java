package com.brivonex.doctor.ui.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivonex.doctor.R;
import com.brivonex.doctor.ui.account.WeiboTestAuth;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The Weibo token-expired prompt (帐号授权过期): authorizing again binds the Weibo account through
 * the Weibo service and closes the prompt; a refused authorization or binding leaves it open.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiredPromptTest {

    /**
     * Key shared by reply, replyError and lastRequest, so it must match the path the bind call
     * uses.
     */
    static final String BIND = "thirdUser/user/appBindWeiBo";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static TokenExpiredPromptActivity openPrompt() {
        return (TokenExpiredPromptActivity) start(new Intent(RuntimeEnvironment.getApplication(), TokenExpiredPromptActivity.class));
    }

    @Test
    public void authorizingAgainBindsTheWeiboAccountAndClosesThePrompt() {
        BackendStandIn backend = logIn();
        JsonObject bound = new JsonObject();
        bound.addProperty("weiboUid", "uid-9");
        bound.addProperty("nickName", "张医生的微博");
        // The reply is queued before the prompt opens, so the bind request finds it.
        backend.reply(BIND, bound);
        TokenExpiredPromptActivity prompt = openPrompt();
        assertEquals("帐号授权过期", prompt.titleTextView.getText().toString());

        // Sets the token the authorization hands back; the bind body must then carry this same uid
        // and token.
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("uid-9", "token-9"));
        prompt.findViewById(R.id.authorization_button).performClick();
        clickInLatestDialog("确定");
        waitFor(prompt::isFinishing, "the prompt to close");
        BackendStandIn.Request request = backend.lastRequest(BIND);
        // The body is checked by substring so that field order in the JSON does not matter, and
        // the body itself is the failure message.
        assertTrue(request.body, request.body.contains("\"token\":\"token-9\"") && request.body.contains("\"weiboUid\":\"uid-9\""));
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // The login data kept by the login service is updated too, not only the screen.
        assertTrue(loginService().getLoginData().getBindWeiBo());
    }

    // ---- rules and error paths ----

    @Test
    public void aCancelledOrRefusedAuthorizationLeavesThePromptOpen() {
        BackendStandIn backend = logIn();
        TokenExpiredPromptActivity prompt = openPrompt();
        WeiboTestAuth.agreeWith(WeiboTestAuth.token("uid-9", "token-9"));

        prompt.findViewById(R.id.authorization_button).performClick();
        // Cancelling the dialog sends nothing, so lastRequest stays null and the prompt stays
        // open.
        clickInLatestDialog("取消");
        settle();
        assertNull(backend.lastRequest(BIND));
        assertFalse(prompt.isFinishing());

        // A 500 error with a message now stands in for a refused binding.
        backend.replyError(BIND, 500, "该微博已绑定其他账号");
        pauseBetweenTaps();
        prompt.findViewById(R.id.authorization_button).performClick();
        clickInLatestDialog("确定");
        // The wait is on the request itself before settling, so the final assertion sees the
        // activity after it has handled the error.
        waitFor(() -> backend.lastRequest(BIND) != null, "the bind request");
        settle();
        assertFalse("the doctor can try again", prompt.isFinishing());
    }
}
