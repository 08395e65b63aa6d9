package com.brivonex.host;

import static com.brivonex.login.LoginTestSupport.loginService;
import static com.brivonex.login.LoginTestSupport.settle;
import static com.brivonex.login.LoginTestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.brivonex.doctor.R;
import com.brivonex.doctor.app.MainActivity;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.databinding.LoginSmsLoginFragmentBinding;
import com.brivonex.login.ui.login.LoginActivity;
import com.brivonex.login.ui.quick.QuickLoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches the app under Robolectric, its host here, as a phone does: the Application
 * from the manifest, then the launcher intent, with the backend stand-in on this machine (CUSTOM_IP points at it)
 * holding the replies a first sign-in reads. On first run the privacy dialog shows and "agree" is pressed; the
 * guarded MainActivity sends a signed-out doctor to the one-tap page (a phone with a SIM card; without one,
 * LoginActivity and the SMS code); MainActivity then opens with its four tabs. Each screen reached is printed and drawn into target/start/NN-name.png,
 * then each request the stand-in received.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private static final File OUT = new File("target/start");
    private int shots;

    @Test
    public void start() {
        MainActivity main = launch(this::show);
        for (int tab : new int[] {R.id.rb_patient, R.id.rb_community, R.id.rb_mine, R.id.rb_home}) {
            LoginTestSupport.pauseBetweenTaps();
            main.findViewById(tab).performClick();
            settle();
            show(main, "MainActivity, tab " + ((android.widget.TextView) main.findViewById(tab)).getText());
        }
        for (BackendStandIn.Request request : BackendStandIn.start().requests()) {
            System.out.println("start: request " + request.method + " /" + request.path);
        }
        LoginTestSupport.tearDown();
    }

    /** What the start shows: a screen or dialog and a word on it. */
    public interface Shown {
        void show(Object screen, String what);
    }

    /** From the launcher intent to MainActivity, as a doctor on a first run goes; each screen is handed to shown. */
    public static MainActivity launch(Shown shown) {
        Application app = RuntimeEnvironment.getApplication();
        BackendStandIn backend = LoginTestSupport.storeLoginReplies(BackendStandIn.startFor(app), LoginTestSupport.doctor())
                .reply("pubuserInfo/oneClickLogin", LoginTestSupport.loginReply());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = LoginTestSupport.start(launcher);
        shown.show(splash, "launcher " + splash.getClass().getSimpleName());
        Dialog privacy = ShadowDialog.getLatestDialog();
        shown.show(privacy, "privacy dialog");
        LoginTestSupport.clickInLatestDialog(app.getString(R.string.app_agreement_agree));
        Activity next = LoginTestSupport.startNext("the agreement");
        for (int step = 0; step < 5 && !(next instanceof MainActivity); step++) {
            shown.show(next, next.getClass().getSimpleName());
            if (next instanceof QuickLoginActivity) {
                waitFor(() -> loginService().isLogin(), "the one-tap sign-in");
            } else if (next instanceof LoginActivity) {
                LoginSmsLoginFragmentBinding sms = LoginTestSupport.openSmsPage((LoginActivity) next);
                LoginTestSupport.requestSmsCode(sms, LoginTestSupport.PHONE);
                waitFor(() -> backend.lastRequest(LoginTestSupport.SEND_SMS) != null, "the SMS code request");
                settle();
                sms.etSmsCode.setText(LoginTestSupport.SMS_CODE);
                if (!sms.ivProtocol.isSelected()) sms.ivProtocol.performClick();
                shown.show(next, "LoginActivity, SMS code typed");
                sms.tvLogin.performClick();
                waitFor(() -> loginService().isLogin(), "the sign-in");
            }
            next = LoginTestSupport.startNext("the screen after " + next.getClass().getSimpleName());
        }
        settle();
        shown.show(next, "MainActivity, tab " + app.getString(R.string.app_tab_home));
        return (MainActivity) next;
    }

    private void show(Object screen, String what) {
        View view = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : ((Dialog) screen).getWindow().getDecorView();
        File png = new File(OUT, String.format("%02d-%s.png", ++shots, what.replaceAll("[^\\p{L}\\p{N}]+", "-")));
        System.out.println("start: " + what + " -> " + png);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        OUT.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
