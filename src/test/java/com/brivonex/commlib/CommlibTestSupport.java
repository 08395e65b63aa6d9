package com.brivonex.commlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.utils.toast.BigToast;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the commlib, push, upgrade and jump tests share: the app set up as its start-up does
 * (ServiceInitializer's log and storage, then BaseApplication's AppConfig, ARouter, toasts), the backend stand-in the base URLs point at, and waiting for the
 * router and the network, which answer on other threads.
 */
public final class CommlibTestSupport {
    private CommlibTestSupport() {
    }

    public static BackendStandIn start() {
        Application app = RuntimeEnvironment.getApplication();
        new ServiceInitializer().create(app);
        AppConfig.INSTANCE.init(app);
        BigToast.INSTANCE.initContext(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        BackendStandIn backend = BackendStandIn.startFor(app).reset();
        ARouter.init(app);
        useThisApplication(app);
        drainStarted();
        return backend;
    }

    /**
     * ARouter initialises once per class loader and keeps the first test's Application for routes
     * opened without a context (the lost-route page, JumpUtil): point it at this test's one.
     */
    private static void useThisApplication(Application app) {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a doctor in as login does (login data with a session, audited), for routes that need it. */
    public static void signIn() {
        LoginService service = ARouter.getInstance().navigation(LoginService.class);
        LoginData data = new LoginData();
        data.setSessionId("session-1");
        data.setUserId("doctor-1");
        data.setRealName("王医生");
        data.setAuditStatus("Y");
        service.updateLoginData(data);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }

    /** The next activity the app was asked to start, waiting for the router; null if none came. */
    public static Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Forgets the starts made so far. */
    public static void drainStarted() {
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
    }
}
