/*
 * Checks that a 401 reply passed to handleResponse runs star only, neither suc nor error. The
 * reply's message is rewritten to the re-login text, and the LoginService token ends up null or
 * empty. A session id is stored first so that the clearing can be observed. setUp repeats the
 * start-up steps that handleResponse and the ARouter service lookup depend on.
 */
package com.brivonex.basenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.data.Response;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.utils.toast.BigToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A token error (401 / 1013) in a reply logs the user out through the LoginService instead of
 * calling error, and shows the re-login text.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenErrorLogoutTest {

    /**
     * Call log, empty at the start of each test because each test gets a fresh instance.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Wraps calls.add in a Function0 that returns Unit.INSTANCE, as Kotlin's function type
     * requires when called from Java.
     */
    private Function0<Unit> record(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        new ServiceInitializer().create(app);
        // ARouter must be initialised before navigation(LoginService.class) below can resolve the
        // service.
        ARouter.init(app);
        BigToast.INSTANCE.initContext(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
    }

    @Test
    public void tokenErrorLogsOutInsteadOfError() {
        // The session id "token-1" is written through updateLoginData and then read back as the
        // token. This confirms a token is present before the reply arrives.
        LoginService loginService = ARouter.getInstance().navigation(LoginService.class);
        LoginData loginData = loginService.getLoginData();
        loginData.setSessionId("token-1");
        loginService.updateLoginData(loginData);
        assertEquals("token-1", loginService.getToken());

        // Status 401 with ret null. The message "token expired" is overwritten by handleResponse.
        Response<String> expired = new Response<>(null, null, null, null, null, 401, "token expired", "data");
        HandleResponseKt.handleResponse(expired, record("star"), record("suc"), record("error"));

        assertEquals(List.of("star"), calls);
        assertEquals("登录态失效，请重新登录", expired.getMessage());
        // Accepts either null or an empty string, so the test does not depend on how logout clears
        // the token.
        assertTrue(loginService.getToken() == null || loginService.getToken().isEmpty());
    }
}
