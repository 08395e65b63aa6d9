package doctor.user.module;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doctor.user.module.ui.setting.UserPhoneUpdateActivity;
import doctor.user.module.ui.setting.UserVerificationCodeActivity;

/**
 * Change the phone — a code to the bound phone first, then the new phone with its code.
 * The screens are started directly: the user route table waits for screens not built yet.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneUpdateTest {
    private static final String CHECK_CODE = "checkoutNum";
    private static final String BIND_PHONE = "pubuserInfo/doctor/bindPhone";
    private static final String NEW_PHONE = "13900139000";

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void codeToTheBoundPhoneLeadsToThePhoneChange() {
        BackendStandIn backend = logIn().reply(CHECK_CODE, null);
        // the login sent a code as well: wait for the one this screen sends, not that one
        int codesBefore = backend.requests(SEND_SMS).size();
        UserVerificationCodeActivity verify = (UserVerificationCodeActivity) start(new Intent(RuntimeEnvironment.getApplication(), UserVerificationCodeActivity.class));
        waitFor(() -> backend.requests(SEND_SMS).size() > codesBefore, "the code to the bound phone");
        BackendStandIn.Request sms = backend.lastRequest(SEND_SMS);
        assertEquals(PHONE, sms.param("phone"));
        // The bound phone and this code type go with the request; the type value is asserted as it
        // stands.
        assertEquals("05", sms.param("smsType"));
        TextView tip = verify.findViewById(R.id.textViewPhoneNumber);
        waitFor(() -> tip.getText().toString().contains(PHONE), "the sent-to tip");

        TextView action = verify.findViewById(R.id.textViewAction);
        // Submit is disabled until a code is typed; idle runs between typing and the enabled
        // check.
        assertFalse(action.isEnabled());
        ((EditText) verify.findViewById(R.id.editextView)).setText(SMS_CODE);
        idle();
        assertTrue(action.isEnabled());
        action.performClick();
        waitFor(() -> backend.lastRequest(CHECK_CODE) != null, "the code check");
        assertEquals(SMS_CODE, backend.lastRequest(CHECK_CODE).param("checkNum"));
        assertEquals(PHONE, backend.lastRequest(CHECK_CODE).param("phone"));
        // a right code moves on (route /user/UserPhoneUpdateActivity) and frees the button again;
        // the route passes the interceptors on ARouter's thread, so the start comes a little later
        waitFor(action::isEnabled, "the next step");
        // One-slot holder because the lambda can't assign a local. getNextStartedActivity hands
        // out each recorded intent once, so the hit must be kept when it is seen.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                "the phone change screen to start");
        assertEquals(UserPhoneUpdateActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void newPhoneIsBoundAndRemembered() {
        BackendStandIn backend = logIn().reply(BIND_PHONE, null);
        // Started with an empty phone field, so the send button begins disabled.
        UserPhoneUpdateActivity update = (UserPhoneUpdateActivity) start(new Intent(RuntimeEnvironment.getApplication(), UserPhoneUpdateActivity.class));
        TextView send = update.findViewById(R.id.sendCodeTv);
        TextView action = update.findViewById(R.id.textViewAction);
        assertFalse(send.isEnabled());
        ((EditText) update.findViewById(R.id.phoneEt)).setText(NEW_PHONE);
        idle();
        assertTrue(send.isEnabled());
        send.performClick();
        waitFor(() -> backend.lastRequest(SEND_SMS) != null
                && NEW_PHONE.equals(backend.lastRequest(SEND_SMS).param("phone")), "the code to the new phone");
        // Sending only goes ahead once the new number is typed, and the request carries that
        // number rather than the logged-in one.
        assertFalse("no second code while counting down", send.isEnabled());
        ((EditText) update.findViewById(R.id.codeEt)).setText(SMS_CODE);
        idle();
        assertTrue(action.isEnabled());
        action.performClick();
        // A successful bind finishes the screen; the request parameters and the stored phone are
        // checked after that.
        waitFor(update::isFinishing, "the change to finish");

        BackendStandIn.Request bind = backend.lastRequest(BIND_PHONE);
        assertEquals(NEW_PHONE, bind.param("phone"));
        assertEquals(SMS_CODE, bind.param("checkNum"));
        assertEquals(NEW_PHONE, loginService().getUserPhone());
    }

    @Test
    public void rejectedCodeKeepsTheOldPhone() {
        // The bind is answered with an error code and message instead of data.
        BackendStandIn backend = logIn().replyError(BIND_PHONE, 5908001, "验证码错误");
        UserPhoneUpdateActivity update = (UserPhoneUpdateActivity) start(new Intent(RuntimeEnvironment.getApplication(), UserPhoneUpdateActivity.class));
        ((EditText) update.findViewById(R.id.phoneEt)).setText(NEW_PHONE);
        ((EditText) update.findViewById(R.id.codeEt)).setText("000000");
        // No code was requested first; the bind is sent with whatever code is typed.
        idle();
        update.findViewById(R.id.textViewAction).performClick();
        waitFor(() -> backend.lastRequest(BIND_PHONE) != null, "the bind request");
        // settle lets the error reply be handled before the screen state and the stored phone are
        // checked.
        settle();
        assertFalse(update.isFinishing());
        // The login service still holds the login phone, not NEW_PHONE.
        assertEquals(PHONE, loginService().getUserPhone());
    }

    @Test
    public void retryAfterTheCountdownSendsANewCode() {
        BackendStandIn backend = logIn();
        // The login already sent codes, so only sends past this count come from this screen.
        int codesBefore = backend.requests(SEND_SMS).size();
        UserVerificationCodeActivity verify = (UserVerificationCodeActivity) start(new Intent(RuntimeEnvironment.getApplication(), UserVerificationCodeActivity.class));
        waitFor(() -> backend.requests(SEND_SMS).size() > codesBefore, "the code to the bound phone");
        // the last second of the countdown
        verify.setLimitSecond(1);
        TextView retry = verify.findViewById(R.id.textViewRetry);
        // The retry link appears once the shortened countdown runs out.
        waitFor(() -> retry.getVisibility() == View.VISIBLE, "the retry link");
        retry.performClick();
        // codesBefore + 1 covers the screen's first send, so only one more send here counts as the
        // retry.
        waitFor(() -> backend.requests(SEND_SMS).size() > codesBefore + 1, "a new code");
    }
}
