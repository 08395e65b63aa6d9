/*
 * Opens the fans list with a two-fan reply and checks the rows, the count in the title and the
 * page asked for. setUp logs in before each test and tearDown ends the session.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctor.operations.promote.ui.others.FansListActivity;

/** The doctor's fans, from the server's page, with the total in the title. */
@RunWith(RobolectricTestRunner.class)
public class FansListTest {

    static final String FANS = "d/app/v1/patient/manage/findDoctorFansPage";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    @Test
    public void fansListShowsTheServersFansAndTheirCount() {
        // The second fan has no name but must still count as a row; a total of 2 with nextPageNum
        // -1 makes this one page the last.
        backend.reply(FANS, "{\"total\":2,\"nextPageNum\":-1,\"rows\":["
                + "{\"patientName\":\"张三\",\"sex\":\"M\",\"age\":\"30\",\"time\":\"2026-12-01\"},"
                + "{\"sex\":\"F\",\"age\":\"25\",\"time\":\"2026-12-02\"}]}");
        FansListActivity activity = LoginTestSupport.open("/promote/FansListActivity");
        LoginTestSupport.waitFor(() -> activity.mBinding.rvListView.getAdapter() != null
                && activity.mBinding.rvListView.getAdapter().getItemCount() == 2, "the two fans");
        // The title takes the reply's total: 粉丝(2).
        assertEquals("粉丝(2)", activity.getBaseRootDelegate().getTitleBar().getTitle().toString());
        // The first request asks for pageNum 1.
        assertEquals("1", backend.lastRequest(FANS).param("pageNum"));
    }
}
