/*
 * Checks what other parts rely on from the login part: the ARouter guard in front of
 * /login/StepOneActivity and the LoginService answers about login state, token, prescription
 * rights, menu rights and the certification link. The guard tests navigate and then create
 * whichever activity was started next, so its class shows where the guard sent the user. The
 * service tests read LoginData from the service, change it and store it back with updateLoginData
 * before checking. Each test starts logged out, because tearDown clears the stored login.
 */
package com.brivonex.login;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.login.ui.quick.QuickLoginActivity;
import com.brivonex.login.ui.unregister.StepFourActivity;
import com.brivonex.login.ui.unregister.StepOneActivity;
import com.brivonex.login_export.data.FeldsherRightData;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.data.Menu;
import com.brivonex.login_export.service.LoginService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What other parts call: the login guard on routes with extras 100 (LoginInterceptor)
 * and the state, rights and token checks of LoginService.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGuardTest {

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void guardedPageSendsALoggedOutUserToLoginAndRemembersThePage() {
        // Nothing has logged in yet, so the quick login page starts instead, carrying the
        // requested path as router_path.
        ARouter.getInstance().build("/login/StepOneActivity").navigation();
        Activity next = startNext("the guard");
        assertTrue(next instanceof QuickLoginActivity);
        assertEquals("/login/StepOneActivity", next.getIntent().getStringExtra("router_path"));
    }

    @Test
    public void loggedInDoctorPassesTheGuard() {
        // Logs in through the full SMS login as the default doctor, whose auditStatus is Y.
        logIn();
        ARouter.getInstance().build("/login/StepOneActivity").navigation();
        assertTrue(startNext("the guarded page") instanceof StepOneActivity);
    }

    @Test
    public void doctorAwaitingCancellationIsSentToStepFour() {
        JsonObject awaiting = doctor();
        // auditStatus A makes the guard start StepFourActivity instead of the requested first
        // step.
        awaiting.addProperty("auditStatus", "A");
        logIn(awaiting);
        ARouter.getInstance().build("/login/StepOneActivity").navigation();
        assertTrue(startNext("the guard") instanceof StepFourActivity);
    }

    @Test
    public void stateAndPrescriptionRights() {
        LoginService service = loginService();
        // Before any update the data has no token. Setting sessionId makes isLogin true, and
        // getToken then returns that same value.
        assertFalse("no token, no login", service.isLogin());
        LoginData data = service.getLoginData();
        data.setSessionId(TOKEN);
        data.setAuditStatus("Y");
        data.setPrescriptionRightSwitch(true);
        // The switch is on but the ability is off, and hasPrescriptionRight needs both.
        data.setPrescriptionAbility(false);
        service.updateLoginData(data);
        assertTrue(service.isLogin());
        assertEquals(TOKEN, service.getToken());
        assertEquals("Y", service.getUserState());
        assertFalse("both prescription flags are needed", service.hasPrescriptionRight());

        data.setPrescriptionAbility(true);
        // EXPIRE on the annual audit record makes getUserState report E even though auditStatus is
        // still Y.
        data.setAnnualAuditRecordStatus("EXPIRE");
        service.updateLoginData(data);
        assertTrue(service.hasPrescriptionRight());
        assertEquals("an expired identity wins over the audit state", "E", service.getUserState());
    }

    @Test
    public void rightsFollowTheMenuTreeLevelByLevel() {
        LoginService service = loginService();
        Menu leaf = new Menu();
        leaf.setKey("prescribe");
        Menu middle = new Menu();
        middle.setKey("consult");
        middle.setChild(new ArrayList<>(Arrays.asList(leaf)));
        Menu root = new Menu();
        root.setKey("work");
        root.setChild(new ArrayList<>(Arrays.asList(middle)));
        FeldsherRightData rights = new FeldsherRightData();
        rights.setMenus(new ArrayList<>(Arrays.asList(root)));
        service.updateFeldsherRight(rights);

        assertTrue(service.hasSomeRight("work", "consult", null, null, null));
        assertTrue(service.hasSomeRight("work", "consult", "prescribe", null, null));
        // prescribe sits under consult and not directly under work, so this path fails.
        assertFalse(service.hasSomeRight("work", "prescribe", null, null, null));
        assertFalse("two levels at least", service.hasSomeRight("work", null, null, null, null));
        // The null third key ends the path, so the later x is ignored and work then consult
        // decides.
        assertTrue("a gap stops at the last continuous level", service.hasSomeRight("work", "consult", null, "x", null));

        // Once the rights are cleared with null, a path that passed before fails.
        service.updateFeldsherRight(null);
        assertFalse(service.hasSomeRight("work", "consult", null, null, null));
    }

    @Test
    public void certificationLinkCarriesThePhoneAndTheStep() throws Exception {
        LoginService service = loginService();
        LoginData data = service.getLoginData();
        data.setPhone(PHONE);
        service.updateLoginData(data);
        String link = service.getAuditCertifiedLink("identity", true);
        // The link holds the phone and the fixed submit and source parameters. processCode and
        // needBackHome are added at the end only when they are given, so a null step leaves
        // processCode out.
        assertTrue(link, link.contains("certificate-center/mobile/doctor/?param="));
        assertTrue(link, link.contains(PHONE));
        assertTrue(link, link.contains("&submitType=user&sourceType=app"));
        assertTrue(link, link.endsWith("&processCode=identity&needBackHome=true"));
        assertFalse(service.getAuditCertifiedLink(null, null).contains("processCode"));
    }
}
