package doctor.electronic.prescription;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import org.robolectric.RuntimeEnvironment;

/**
 * What the e-prescription tests share: a doctor signed in through the login screen whose right was
 * approved (the home menu's native://prescription links then lead to the list), rows of a
 * RecyclerView laid out as on a phone, and the activity the app started last.
 */
final class PrescriptionTestSupport {
    private PrescriptionTestSupport() {
    }

    /** Signs in a doctor holding the e-prescription right (audit passed, right switched on). */
    static BackendStandIn logInWithPrescriptionRight() {
        BackendStandIn backend = LoginTestSupport.logIn();
        // the approval is recorded when the doctor opens the right (savePrescriptionRightAuditPassRecord)
        LoginService service = LoginTestSupport.loginService();
        LoginData login = service.getLoginData();
        login.setPrescriptionRightAuditPassRecord(true);
        service.updateLoginData(login);
        return backend;
    }

    /** Lays the list out as on a phone screen, so its rows exist and can be tapped. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        LoginTestSupport.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " in the list");
        return holder.itemView;
    }

    /** The next activity start the app made (not created), waiting for the route interceptors. */
    static Intent nextStarted(String what) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        LoginTestSupport.waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, what);
        return found[0];
    }

    /** The h5_url an intent for /web/CommWebViewActivity carries in its router bundle. */
    static String webUrl(Intent intent) {
        return intent.getBundleExtra("router_bundle").getString("h5_url");
    }
}
