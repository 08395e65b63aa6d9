/*
 * Checks how handleResponse, handleResponseOnSuc and RxObserver sort a reply built by response()
 * into success or error. Each callback adds its name to the shared calls list, so the tests can
 * assert which callbacks ran and in what order. setUp repeats the app start-up steps before any
 * reply is handled. Success is recognised by status 200 or by ret "ok". handleResponse rewrites an
 * error reply's message in place, and the tests read it back through getMessage.
 */
package com.brivonex.basenet;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.basenet.data.Response;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.reactivex.Observable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * handleResponse, the rule every screen applies to a server reply: success runs suc and toasts the
 * server's message; any other error calls error and replaces the message with the filtered text
 * (the token error is TokenErrorLogoutTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HandleResponseTest {

    /**
     * Log of callback names in call order. JUnit builds a new instance for each test, so the list
     * starts empty; tests that check two replies clear it in between.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Returns a callback that logs name. From Java a Function0<Unit> must return Unit.INSTANCE
     * explicitly.
     */
    private Function0<Unit> record(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    /**
     * Only status, ret and message vary. The four middle arguments are null, and the payload is
     * always "data", which the RxObserver test expects to reach onSucceed.
     */
    private static Response<String> response(Integer status, String ret, String message) {
        return new Response<>(ret, null, null, null, null, status, message, "data");
    }

    @Before
    public void setUp() {
        // What BaseApplication and the start-up initializer set up.
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        new ServiceInitializer().create(app);
        ARouter.init(app);
        BigToast.INSTANCE.initContext(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
    }

    @Test
    public void successRunsSucAndShowsTheServerMessage() {
        // Numeric status 200 counts as success, so star runs, then suc, and the server's message
        // becomes the latest toast.
        Response<String> ok = response(200, null, "保存成功");
        HandleResponseKt.handleResponse(ok, record("star"), record("suc"), record("error"));
        assertEquals(List.of("star", "suc"), calls);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        calls.clear();
        // With no status, ret "ok" is enough for success. The call order stays star then suc.
        Response<String> okByRet = response(null, "ok", "请求成功");
        HandleResponseKt.handleResponse(okByRet, record("star"), record("suc"), record("error"));
        assertEquals(List.of("star", "suc"), calls);
        // the stock success text is blanked, not toasted
        assertEquals("", okByRet.getMessage());
    }

    @Test
    public void errorRunsErrorWithTheFilteredMessage() {
        // A 500 reply runs star then error and never suc. The raw exception text is replaced by a
        // fixed server-error message.
        Response<String> failed = response(500, null, "NullPointerException at ...");
        HandleResponseKt.handleResponse(failed, record("star"), record("suc"), record("error"));
        assertEquals(List.of("star", "error"), calls);
        assertEquals("服务器出错", failed.getMessage());

        calls.clear();
        // Status 1019 with a null message still gets a replacement text, and that text embeds the
        // code 1019.
        Response<String> business = response(1019, null, null);
        HandleResponseKt.handleResponse(business, record("star"), record("suc"), record("error"));
        assertEquals(List.of("star", "error"), calls);
        assertEquals("请求失败（错误码1019），请稍后重试", business.getMessage());
    }

    /** it.handleResponse(star) { suc }: the block passed last runs on success only. */
    @Test
    public void theBlockPassedLastToTheResponseRunsOnSuccessOnly() {
        // handleResponseOnSuc takes only star and the last block. On status 200 both run, in that
        // order.
        HandleResponseKt.handleResponseOnSuc(response(200, null, null), record("star"), record("last"));
        assertEquals(List.of("star", "last"), calls);

        calls.clear();
        // On status 500 only star runs. The last block is skipped, and there is no error callback
        // to log anything.
        HandleResponseKt.handleResponseOnSuc(response(500, null, "boom"), record("star"), record("last"));
        assertEquals(List.of("star"), calls);
    }

    @Test
    public void errorRxObserverSortsRepliesByStatusLikeHandleResponse() {
        // Logs each outcome with its data, or with its code and message, so both subscriptions
        // below write to one ordered list.
        RxObserver<String> observer = new RxObserver<String>() {
            @Override
            public void onSucceed(String data) {
                calls.add("succeed:" + data);
            }

            @Override
            public void onError(int errorCode, String msg) {
                calls.add("error:" + errorCode + ":" + msg);
            }
        };
        // status 200 with no errorCode field is a success
        Observable.just(response(200, null, null)).subscribe(observer);
        // Unlike handleResponse, RxObserver hands onError the status 500 and the unchanged message
        // "boom".
        Observable.just(response(500, null, "boom")).subscribe(observer);
        assertEquals(List.of("succeed:data", "error:500:boom"), calls);
    }
}
