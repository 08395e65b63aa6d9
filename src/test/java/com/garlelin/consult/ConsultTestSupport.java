package com.garlelin.consult;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.utils.toast.BigToast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.brivonex.login.ScreenCheck;

import razerdp.basepopup.BasePopupWindow;

/**
 * What the consult, arrival and patient tests share: the app set up as its Application does
 * (AppConfig, toasts, ARouter), the backend stand-in the base URLs point at, a signed-in doctor,
 * and screens opened the way the app opens them (by route).
 */
public final class ConsultTestSupport {
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    private ConsultTestSupport() {
    }

    public static BackendStandIn start() {
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.INSTANCE.init(app);
        // The Application initialises the log before any request logs through it.
        XLog.init(LogLevel.ALL);
        BigToast.INSTANCE.initContext(app);
        ToastUtils.init(app, new ToastBlackStyle(app));
        BackendStandIn backend = BackendStandIn.startFor(app).reset();
        ARouter.init(app);
        try {
            // ARouter keeps the first test's Application; routes opened without a host use it.
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** Signs a doctor in the way login does: the login data kept by LoginService. */
    public static LoginData signIn() {
        LoginService service = ARouter.getInstance().navigation(LoginService.class);
        LoginData data = new LoginData();
        data.setSessionId("session-1");
        data.setUserId("doctor-1");
        data.setRealName("王医生");
        data.setAuditStatus("Y");
        service.updateLoginData(data);
        return data;
    }

    public static Intent routeIntent(String path, Bundle routerBundle) {
        ActivityController<AppCompatActivity> hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controllers.add(hostController);
        AppCompatActivity host = hostController.get();
        if (routerBundle == null) {
            ARouter.getInstance().build(path).navigation(host);
        } else {
            ARouter.getInstance().build(path).withBundle("router_bundle", routerBundle).navigation(host);
        }
        Intent intent = null;
        long end = System.currentTimeMillis() + 5000;
        while (intent == null && System.currentTimeMillis() < end) {
            idle();
            intent = shadowOf(host).getNextStartedActivity();
        }
        if (intent == null) throw new AssertionError("no screen behind route " + path);
        return intent;
    }

    /** Opens the screen behind the route, as the router would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(String path, Bundle routerBundle) {
        Intent intent = routeIntent(path, routerBundle);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the fragment behind the route into a host activity, as MainActivity shows its tabs. */
    public static Fragment showFragment(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        if (fragment == null) throw new AssertionError("no fragment behind route " + path);
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(hostController);
        FragmentActivity host = hostController.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, path).commitNow();
        idle();
        return fragment;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closes the screens opened here, as a doctor leaving them does (a chat left open kept its 10 s refresh timer,
     * whose posts ran in a later test's start), and resets ARouter. For the tests' {@code @After}.
     */
    public static void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        controllers.clear();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Lets the main looper run until done holds (network answers arrive on other threads). */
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

    /** Fails unless the text view shows the word, with a size, in a colour that stands out from the sheet behind it. */
    public static void assertSeen(TextView view, String word) {
        if (!word.contentEquals(view.getText())) throw new AssertionError("shows \"" + view.getText() + "\", not " + word);
        ScreenCheck.assertReadable(view, word);
    }

    /** The view with this id in the content of the popup (razerdp BasePopupWindow) shown last. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inLatestPopup(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null) throw new AssertionError("no popup shown");
        try {
            Object helper = field(field(window, "mBasePopupContextWrapper"), "helper");
            return (T) ((BasePopupWindow) field(helper, "mPopupWindow")).getContentView().findViewById(id);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
