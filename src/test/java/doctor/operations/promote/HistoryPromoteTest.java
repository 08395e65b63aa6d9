/*
 * Drives the promotion history screen under Robolectric. Each test logs in, queues a canned reply
 * for the history endpoint, opens the screen by its route and waits on the first tab's fragment.
 * The first test checks the request flags, the three tab labels, the row click that starts the
 * detail screen and the request a tab switch sends. The second checks that a server error still
 * swaps the loading view for the list.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import doctor.operations.promote.ui.fragment.HistoryPromoteBaseFragment;
import doctor.operations.promote.ui.others.HistoryPromoteActivity;
import doctor.operations.promote.ui.others.PromoteActivityDetailActivity;

/** The promotion history lists ended activities of the server; an exposure row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryPromoteTest {

    /**
     * Endpoint path shared by reply, lastRequest and requests. Every history request the tabs send
     * goes to this path and differs only in its actType parameter.
     */
    static final String HISTORY = "doBrandAction/brandPromoteActivityList";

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
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void endedActivitiesAreListedAndAnExposureRowOpensItsDetail() {
        // Queued before the screen opens so that the first load finds it. The first row, taskId
        // 901 with actType 1, is the one whose id the row click below must carry to the detail.
        backend.reply(HISTORY, "{\"total\":2,\"activityList\":["
                + "{\"taskId\":\"901\",\"taskName\":\"往期曝光\",\"actType\":\"1\",\"endTime\":\"2026-11-30\"},"
                + "{\"taskId\":\"902\",\"taskName\":\"往期项目\",\"actType\":\"2\",\"taskStatus\":\"2\",\"solicitingType\":\"1\",\"docTaskStatus\":\"4\",\"endTime\":\"2026-11-20\"}]}");
        HistoryPromoteActivity activity = LoginTestSupport.open("/promote/historyPromote");
        HistoryPromoteBaseFragment first = (HistoryPromoteBaseFragment) activity.mFragmentList.get(0);
        LoginTestSupport.waitFor(() -> first.mData.size() == 2, "the two ended activities");
        // Each load must send isHistoryAct as "1"; lastRequest checks the newest one.
        assertEquals("1", backend.lastRequest(HISTORY).param("isHistoryAct"));
        assertEquals(3, activity.mTabLayout.getTabCount());
        // the tabs name the kinds of activity; the first lists the promotions (actType 0), 项目 the subjects (2)
        String[] tabs = {"推广", "曝光", "项目"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(tabs[i], activity.mTabLayout.getTabAt(i).getText().toString());
            ScreenCheck.assertOnWindow(activity.mTabLayout.getTabAt(i).view, tabs[i]);
        }
        // At least one recorded request must have asked for actType 0, the kind the first tab
        // lists.
        assertTrue(backend.requests(HISTORY).stream().anyMatch(r -> "0".equals(r.param("actType"))));

        // Clears earlier starts so that the poll below sees only the detail screen this click
        // starts.
        LoginTestSupport.forgetStartedActivities();
        // list positions run one ahead of the data (the refresh header)
        first.mListView.performItemClick(null, 1, 0);
        // The single-slot array lets the lambda store the intent it found, because a lambda may
        // only capture effectively final locals.
        Intent[] started = new Intent[1];
        LoginTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null,
                "the activity detail to start");
        assertEquals(PromoteActivityDetailActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("901", started[0].getStringExtra("task_id"));

        // Tapping the third tab must make its fragment load with actType 2.
        ScreenCheck.tap(activity.mTabLayout.getTabAt(2).view);
        LoginTestSupport.waitFor(() -> backend.requests(HISTORY).stream().anyMatch(r -> "2".equals(r.param("actType"))),
                "the subjects' history");
    }

    @Test
    public void aFailedFirstLoadLeavesTheLoadingState() {
        backend.replyError(HISTORY, 500, "服务繁忙");
        HistoryPromoteActivity activity = LoginTestSupport.open("/promote/historyPromote");
        HistoryPromoteBaseFragment first = (HistoryPromoteBaseFragment) activity.mFragmentList.get(0);
        LoginTestSupport.waitFor(() -> first.mLoadStatusView.getVisibility() == View.GONE
                && first.mListView.getVisibility() == View.VISIBLE, "the list instead of 加载中 after the failed first load");
    }
}
