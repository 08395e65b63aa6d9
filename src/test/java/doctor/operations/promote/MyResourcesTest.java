/*
 * Exercises the my-resources screen. The first tab loads unused resources, and a row's detail
 * button starts the detail screen with that row's id. A failed load must still leave the list
 * shown and open to a pull. The second test drives refresh through real touch events in pull,
 * first against a server error and then against a good reply, and checks that the list leaves its
 * refreshing state each time.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivonex.doctor.sdk.widgets.refreshsview.RefreshListView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doctor.operations.promote.ui.fragment.MyResourcesBaseFragment;
import doctor.operations.promote.ui.others.MyResourcesActivity;
import doctor.operations.promote.ui.others.ResourcesDetailsActivity;

/** My resources lists the unused resources of the server; a row opens the resource's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyResourcesTest {

    static final String RESOURCES = "doBrandAction/resList";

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
    public void unusedResourcesAreListedAndOpenTheirDetail() {
        backend.reply(RESOURCES, "{\"total\":2,\"paperLists\":["
                + "{\"resourceId\":\"r-31\",\"resourceName\":\"首页推荐位\",\"resourceStatus\":\"1\",\"endTime\":\"2026-12-31\"},"
                + "{\"resourceId\":\"r-32\",\"resourceName\":\"资讯推荐位\",\"resourceStatus\":\"1\",\"endTime\":\"2026-12-30\"}]}");
        MyResourcesActivity activity = LoginTestSupport.open("/promote/myResources");
        MyResourcesBaseFragment unused = (MyResourcesBaseFragment) activity.mFragmentList.get(0);
        LoginTestSupport.waitFor(() -> unused.mData.size() == 2, "the two unused resources");
        // The first tab must ask with status "1".
        assertEquals("1", backend.lastRequest(RESOURCES).param("status"));
        assertEquals("未使用", activity.title.get(0));

        // Adapter position 1 is the second resource, r-32. There is no header offset here because
        // the row is built straight from the adapter rather than clicked in the list.
        View row = unused.mAdapter.getView(1, null, unused.mListView);
        row.findViewById(R.id.promote_go_resource_details).performClick();
        Intent[] started = new Intent[1];
        LoginTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null,
                "the resource detail to start");
        assertEquals(ResourcesDetailsActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("r-32", started[0].getStringExtra("resource_id"));
    }

    @Test
    public void aFailedLoadLeavesTheLoadingStateAndTheListCanBePulledAgain() {
        backend.replyError(RESOURCES, 500, "服务繁忙");
        MyResourcesActivity activity = LoginTestSupport.open("/promote/myResources");
        MyResourcesBaseFragment unused = (MyResourcesBaseFragment) activity.mFragmentList.get(0);
        LoginTestSupport.waitFor(() -> unused.mLoadStatusView.getVisibility() == View.GONE
                && unused.mListView.getVisibility() == View.VISIBLE, "the list instead of 加载中 after the failed first load");

        // Counting requests first means the wait below passes only on a request the pull itself
        // sent, not on the failed first load.
        int asked = backend.requests(RESOURCES).size();
        pull(unused.mListView);
        LoginTestSupport.waitFor(() -> backend.requests(RESOURCES).size() > asked, "the refresh");
        // The error reply still stands, so this refresh fails as well, and it must still end its
        // refreshing state.
        LoginTestSupport.waitFor(() -> !unused.mListView.isRefreshing(), "the failed refresh to end");

        // Replacing the reply makes the next pull succeed with one resource.
        backend.reply(RESOURCES, "{\"total\":1,\"paperLists\":["
                + "{\"resourceId\":\"r-31\",\"resourceName\":\"首页推荐位\",\"resourceStatus\":\"1\",\"endTime\":\"2026-12-31\"}]}");
        pull(unused.mListView);
        LoginTestSupport.waitFor(() -> unused.mData.size() == 1, "the resource after pulling again");
        assertFalse(unused.mListView.isRefreshing());
    }

    /** Pulls the list down from its top far enough to refresh, and lets go. */
    private static void pull(RefreshListView list) {
        // Converts 400 dp to pixels so that the drag has the same physical length at any density;
        // at density 2.0 it is 800 px.
        float distance = 400 * list.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        // All three events share one downTime and keep x at 10, so the list sees a single vertical
        // gesture. It presses at y 10, drags down by distance within 50 ms, and releases there 50
        // ms later.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + distance, 0);
        // The events go straight to onTouchEvent rather than through dispatch, so only the list's
        // own pull handling runs.
        list.onTouchEvent(down);
        list.onTouchEvent(move);
        list.onTouchEvent(up);
        // Idling lets the refresh that the release starts run before the caller's waits.
        LoginTestSupport.idle();
    }
}
