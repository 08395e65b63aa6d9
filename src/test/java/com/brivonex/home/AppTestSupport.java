package com.brivonex.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;
import com.brivonex.service.startup.ServiceInitializer;
import com.brivonex.toast.comm.ToastUtils;
import com.brivonex.toast.comm.style.ToastBlackStyle;
import com.brivonex.utils.toast.BigToast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the home, mine, message, community, study and course parts share: the app
 * set up as its Application does (AppConfig, ARouter), the backend stand-in the base URLs point
 * at, a signed-in doctor, and screens opened the way the app opens them (by route).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Sets the app up and returns the backend stand-in, emptied of earlier replies. */
    public static BackendStandIn start() {
        Application app = RuntimeEnvironment.getApplication();
        // What the app's startup initializer and BaseApplication do before any screen opens.
        new ServiceInitializer().create(app);
        AppConfig.INSTANCE.init(app);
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

    /** Signs a doctor in the way login does: the login data (with its session) kept by LoginService. */
    public static LoginData signIn(String realName) {
        LoginService service = ARouter.getInstance().navigation(LoginService.class);
        LoginData data = new LoginData();
        data.setSessionId("session-1");
        data.setUserId("doctor-1");
        data.setRealName(realName);
        data.setAuditStatus("Y");
        service.updateLoginData(data);
        return data;
    }

    /** Navigates the route from a host activity and returns the intent the router started. */
    public static Intent routeIntent(String path, Bundle routerBundle) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (routerBundle == null) {
            ARouter.getInstance().build(path).navigation(host);
        } else {
            ARouter.getInstance().build(path).withBundle("router_bundle", routerBundle).navigation(host);
        }
        // Routes with extras pass the login interceptor first, which answers on another thread.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen behind route " + path);
        return intent;
    }

    /** Opens the screen behind the route, as the router would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path, Bundle routerBundle) {
        Intent intent = routeIntent(path, routerBundle);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the fragment behind the route into a host activity, as MainActivity shows its tabs. */
    public static Fragment showFragment(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        if (fragment == null) throw new AssertionError("no fragment behind route " + path);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, path).commitNow();
        idle();
        return fragment;
    }

    /** The row the list shows at position, laid out as the screen lays it out. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        idle();
        android.view.View view = rv.getLayoutManager().findViewByPosition(position);
        if (view == null) {
            rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            view = rv.getLayoutManager().findViewByPosition(position);
        }
        return view;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until done holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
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

    /** The activity the given one started last, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The next activity the application was asked to start (routes opened without a host), waiting
     * for one that a network answer starts; null when none comes.
     */
    public static Intent startedByApp() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
