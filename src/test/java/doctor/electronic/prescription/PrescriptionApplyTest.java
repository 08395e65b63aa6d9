/*
 * Checks that the route /prescription/PrescriptionApplyActivity opens PrescriptionApplyActivity,
 * and that tapping apply starts AddUserInfoActivity and finishes the apply screen. setUp
 * initialises app config, the BackendStandIn and ARouter, then stores a signed-in LoginData
 * through the LoginService that ARouter provides. tearDown destroys ARouter so the next test can
 * init it again. A start may only be recorded after queued main-thread work has run, so nextStart
 * polls the main looper until a start appears or five seconds pass.
 */
package doctor.electronic.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;
import com.brivonex.service.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doctor.electronic.prescription.ui.PrescriptionApplyActivity;
import doctor.electronic.prescription.ui.verify.AddUserInfoActivity;

/**
 * Applying for the e-prescription right: the apply screen, opened by its route,
 * leads to the real-name filing (/prescription/PerfectUserDataActivity) and closes itself, so going
 * back from the filing skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionApplyTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The order matters: the LoginService is looked up through ARouter, so ARouter.init must
        // run before the login data is stored.
        AppConfig.INSTANCE.init(app);
        BackendStandIn.startFor(app).reset();
        ARouter.init(app);
        LoginData login = new LoginData();
        login.setSessionId("session-1");
        login.setUserId("doctor-1");
        // Stores a session and user id through the router-provided LoginService, so the screens
        // run as a signed-in doctor.
        ARouter.getInstance().navigation(LoginService.class).updateLoginData(login);
    }

    @After
    public void tearDown() {
        // openDebug comes before destroy because ARouter only allows destroy in debug mode.
        // Without it the next test's init would meet a router that is already set up.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next start of the given activity (or of the app when null), after the route interceptor ran. */
    private Intent nextStart(Activity from) {
        // Polls for up to 5000 ms. Each round runs the main looper, asks the shadow for the next
        // started activity and sleeps 20 ms before retrying. A null result means nothing started
        // in time.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            // A null from reads the application's shadow, for starts made through the application
            // context rather than an activity.
            Intent intent = from == null ? shadowOf(app).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
            if (intent != null) return intent;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    @Test
    public void applyLeadsToTheRealNameFilingAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The host activity is passed to navigation, so the start is recorded on the host's
        // shadow, which nextStart(host) reads.
        ARouter.getInstance().build("/prescription/PrescriptionApplyActivity").navigation(host);
        Intent intent = nextStart(host);
        assertNotNull("no screen behind /prescription/PrescriptionApplyActivity", intent);
        assertEquals(PrescriptionApplyActivity.class.getName(), intent.getComponent().getClassName());
        // The recorded intent is replayed into a Robolectric-built activity, so the screen
        // receives the same extras the router put in it.
        PrescriptionApplyActivity apply = Robolectric.buildActivity(PrescriptionApplyActivity.class, intent).setup().get();
        idle();
        assertEquals("电子处方", apply.getBaseRootDelegate().getTitleBar().getTitle().toString());

        apply.findViewById(R.id.tv_apply).performClick();
        // The next start may be recorded on the application or on the apply activity, so both are
        // checked in turn. Each of the two calls can wait up to five seconds.
        Intent next = nextStart(null);
        if (next == null) next = nextStart(apply);
        assertNotNull("applying opened nothing", next);
        assertEquals(AddUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(apply.isFinishing());
    }
}
