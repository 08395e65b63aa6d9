package com.brivonex.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.databinding.LoginSmsLoginFragmentBinding;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.web_export.event.BehaviorCaptchaEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Reaches the logged-in state the way a doctor does: LoginActivity (route /login/LoginActivity), its
 * SMS page, the behaviour captcha, the code and the login button, against the backend stand-in with
 * the replies stored here. The app then holds {@link #TOKEN} as its login token.
 * <p>
 * Other parts' tests: call {@link #logIn()} (or {@link #logIn(JsonObject)} with their own doctor) first,
 * open their screens with {@link #open(String)} or their own navigation, and call {@link #tearDown()}
 * in an {@code @After} method (it destroys the screens opened here, empties the stand-in and resets
 * ARouter).
 */
public final class LoginTestSupport {
    public static final String PHONE = "13800138000";
    public static final String SMS_CODE = "246810";
    public static final String TOKEN = "doctor-token-7f3a";
    public static final String REFRESH_TOKEN = "refresh-token-7f3a";
    public static final String USER_ID = "100861";

    public static final String SEND_SMS = "pubuserInfo/v2/sendSmsNew";
    public static final String SMS_LOGIN = "pubuserInfo/loginNew";
    public static final String USER_INFO = "d/app/v1/login/getUserInfo";
    public static final String BINDING_INFO = "d/app/v1/third/doctorThirdUserInfo";
    public static final String SUPPLEMENTARY_INFO = "userInfo/doctor/need/additional/info";

    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    private LoginTestSupport() {
    }

    /** The doctor the test login answers with (d/app/v1/login/getUserInfo): certified, with prescription rights. */
    public static JsonObject doctor() {
        JsonObject info = new JsonObject();
        info.addProperty("userId", USER_ID);
        info.addProperty("realName", "张医生");
        info.addProperty("phoneNum", PHONE);
        info.addProperty("gender", "M");
        info.addProperty("auditStatus", "Y");
        info.addProperty("profession", "1");
        info.addProperty("areaType", "1");
        info.addProperty("departId", "12");
        info.addProperty("departments", "内科");
        info.addProperty("jobTitle", "主治医师");
        info.addProperty("workUnit", "示例医院");
        info.addProperty("prescriptionRightStatus", "Y");
        info.addProperty("prescriptionRightSwitch", true);
        info.addProperty("prescriptionAbility", true);
        return info;
    }

    /** What pubuserInfo/loginNew answers for {@link #PHONE}: a known doctor (registered false) with a password set. */
    public static JsonObject loginReply() {
        JsonObject login = new JsonObject();
        login.addProperty("token", TOKEN);
        login.addProperty("refreshToken", REFRESH_TOKEN);
        login.addProperty("userId", USER_ID);
        login.addProperty("phone", PHONE);
        login.addProperty("registered", false);
        login.addProperty("passWorded", true);
        return login;
    }

    /** Stores the replies the SMS login reads: code sent, login, the doctor's info and bindings, no details to add. */
    public static BackendStandIn storeLoginReplies(BackendStandIn backend, JsonObject doctor) {
        JsonObject binding = new JsonObject();
        binding.addProperty("hasBindPhone", true);
        return backend.reply(SEND_SMS, null)
                .reply(SMS_LOGIN, loginReply())
                .reply(USER_INFO, doctor)
                .reply(BINDING_INFO, binding)
                .reply(SUPPLEMENTARY_INFO, false);
    }

    /** The backend stand-in the app talks to (CUSTOM_IP points at it). */
    public static BackendStandIn backend() {
        return BackendStandIn.startFor(RuntimeEnvironment.getApplication());
    }

    /** Logs in as {@link #doctor()}. */
    public static BackendStandIn logIn() {
        return logIn(doctor());
    }

    /** Logs in through LoginActivity's SMS page as the given doctor; returns the backend stand-in. */
    public static BackendStandIn logIn(JsonObject doctor) {
        return logIn(doctor, null);
    }

    /** Logs in as the given doctor whose bindings (doctorThirdUserInfo) are these; null: a phone only. */
    public static BackendStandIn logIn(JsonObject doctor, JsonObject binding) {
        BackendStandIn backend = storeLoginReplies(backend(), doctor);
        if (binding != null) backend.reply(BINDING_INFO, binding);
        LoginActivity activity = open("/login/LoginActivity");
        LoginSmsLoginFragmentBinding sms = openSmsPage(activity);
        requestSmsCode(sms, PHONE);
        waitFor(() -> backend.lastRequest(SEND_SMS) != null, "the SMS code request");
        settle();
        sms.etSmsCode.setText(SMS_CODE);
        if (!sms.ivProtocol.isSelected()) sms.ivProtocol.performClick();
        sms.tvLogin.performClick();
        String name = doctor.has("realName") ? doctor.get("realName").getAsString() : null;
        boolean phoneBound = binding == null || binding.has("hasBindPhone") && binding.get("hasBindPhone").getAsBoolean();
        waitFor(() -> backend.lastRequest(USER_INFO) != null && loginLanded(name, phoneBound),
                "the login, the doctor's info and bindings");
        settle();
        forgetStartedActivities();
        return backend;
    }

    /**
     * Waits for the end of a login the app has made with {@link #storeLoginReplies}'s replies: the doctor's info and
     * bindings it then asks for have landed. Each answer stores the login, token and all, in the key-value store that
     * outlives a test: one that lands after tearDown leaves the next test logged in. A test that logs in by its own
     * steps calls this before it ends.
     */
    public static void awaitLoginAnswers() {
        waitFor(() -> loginLanded(doctor().get("realName").getAsString(), true), "the doctor's info and bindings");
    }

    private static boolean loginLanded(String name, boolean phoneBound) {
        com.brivonex.login_export.data.LoginData data = loginService().getLoginData();
        return loginService().isLogin() && (name == null || name.equals(data.getRealName()))
                && (!phoneBound || data.getCheckBindPhobe());
    }

    public static LoginService loginService() {
        return ARouter.getInstance().navigation(LoginService.class);
    }

    /**
     * Navigates to a route as the app does and creates the activity it started (resumed and visible).
     * The route must lead to an activity.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path) {
        forgetStartedActivities();
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(path);
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        String target = postcard.getDestination().getName();
        ARouter.getInstance().build(path).navigation();
        // A start that a former step left on ARouter's threads (e.g. the home page) is passed over.
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null
                && target.equals(found[0].getComponent().getClassName()), path + " to start");
        return (T) start(found[0]);
    }

    /** Drops the activity starts recorded so far (e.g. the home page the login went on to). */
    public static void forgetStartedActivities() {
        idle();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** Creates the activity the app started last (an ARouter navigation, a startActivity). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(String what) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, what + " to start an activity");
        return (T) start(found[0]);
    }

    /** Creates (setup: created, started, resumed, visible) the activity an intent names. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The controller of an activity opened here (to deliver a new intent, to pause or destroy it). */
    public static ActivityController<?> controllerOf(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) return c;
        }
        throw new AssertionError(activity + " was not opened by LoginTestSupport");
    }

    /** Taps the view showing this text in the dialog shown last that still shows (the app's CommDialog, ConfirmDialog...). */
    public static void clickInLatestDialog(String text) {
        android.app.Dialog dialog = null;
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && dialog == null; i--) {
            if (shown.get(i).isShowing()) dialog = shown.get(i);
        }
        if (dialog == null) throw new AssertionError("no dialog is showing");
        android.view.View view = findByText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("the dialog shows no \"" + text + "\"");
        view.performClick();
        idle();
    }

    /** Whether the latest dialog is showing with this text (an earlier dialog, e.g. loading, may still be the latest). */
    public static boolean latestDialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findByText(dialog.getWindow().getDecorView(), text) != null;
    }

    private static android.view.View findByText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Switches LoginActivity to the SMS page with the account page's link, as a user does. */
    public static LoginSmsLoginFragmentBinding openSmsPage(LoginActivity activity) {
        activity.mAccountLoginFragment.getMBinding().tvToSms.performClick();
        idle();
        return activity.mSmsLoginFragment.getMBinding();
    }

    /** Types the phone, taps "get code" and passes the behaviour captcha (the event its page sends). */
    public static void requestSmsCode(LoginSmsLoginFragmentBinding sms, String phone) {
        sms.etPhoneNum.setText(phone);
        idle();
        sms.tvSmsCode.performClick();
        idle();
        passCaptcha();
    }

    /** What the behaviour-captcha page sends through its JS bridge once the puzzle is solved. */
    public static void passCaptcha() {
        EventBus.getDefault().post(new BehaviorCaptchaEvent("captcha-randstr", "captcha-ticket", false));
        idle();
    }

    /** Runs the main looper until the condition holds (requests run on other threads), 30 s at most (a fresh JVM is slow). */
    public static void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            pause(10);
        }
    }

    /** Lets requests in flight finish (for checks that something did NOT happen). */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
            pause(10);
        }
    }

    /** Buttons ignore a second tap within a second (commres clickDelay): wait as a user would. */
    public static void pauseBetweenTaps() {
        pause(1100);
        idle();
    }

    private static boolean framesPaced;

    /**
     * For screens that set a view's size in every layout pass (each pass asks for the next frame): from here on,
     * frames come one 16 ms step of the host's clock per idle, as a phone's display paces them.
     */
    public static void paceFrames() {
        ShadowChoreographer.setPaused(true);
        framesPaced = true;
    }

    public static void idle() {
        if (framesPaced) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens opened here, forgets the stand-in's replies and requests, resets ARouter. */
    public static void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        controllers.clear();
        if (framesPaced) ShadowChoreographer.setPaused(false);
        framesPaced = false;
        BackendStandIn.start().reset();
        // the stored login lives in the key-value store, which outlives a test: the next test starts logged out
        try {
            com.brivonex.database.keyvalue.DataUtil.INSTANCE.clearAllData();
        } catch (RuntimeException ignored) {
            // the store never opened
        }
        // so do the cities parsed from it: the next test's pickers read the cities its stand-in holds
        com.brivonex.commlib.utils.CityDataUtil cities = com.brivonex.commlib.utils.CityDataUtil.Companion.get();
        cities.options1Items.clear();
        cities.options2Items.clear();
        cities.options3Items.clear();
        try {
            // a login's answer still in flight stores the login its service holds, token and all, again: that
            // service forgets it here, so an answer landing after this leaves the next test logged out
            loginService().updateLoginData(null);
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (RuntimeException ignored) {
            // ARouter never got initialised in this test
        }
    }
}
