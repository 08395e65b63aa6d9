/*
 * Follows the path from the promotion hall to the activity list and on to one activity's detail.
 * The hall loads its index data, and its view-all link for exposure starts the list screen. The
 * list loads activities with actType 1, and a row click starts the detail with that row's task id.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import doctor.operations.promote.ui.others.PromoteActivityDetailActivity;
import doctor.operations.promote.ui.others.PromoteActivityListActivity;
import doctor.operations.promote.ui.others.PromoteIndexActivity;

/** The hall's "查看全部" opens the promotion activities list; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class PromoteActivityListTest {

    static final String LIST = "doCommunityAction/promoteListData";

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
    public void exposureActivitiesOfTheServerAreListedAndOpenTheirDetail() {
        // With lastMonthArticleCount at 0 the hall shows the no-promotion-last-month text. The
        // wait below uses that text as its sign that the index data has loaded.
        backend.reply(PromoteIndexTest.INDEX, "{\"monthArticleCount\":2,\"lastMonthArticleCount\":0}");
        backend.reply(LIST, "{\"total\":2,\"activityList\":["
                + "{\"taskId\":\"801\",\"taskName\":\"曝光活动一\",\"actType\":\"1\",\"endTime\":\"2026-12-31\"},"
                + "{\"taskId\":\"802\",\"taskName\":\"曝光活动二\",\"actType\":\"1\",\"endTime\":\"2026-12-30\"}]}");
        PromoteIndexActivity hall = LoginTestSupport.open("/promote/PromoteIndexActivity");
        LoginTestSupport.waitFor(() -> "上月暂无推广".contentEquals(hall.getLastMonth().getText()), "the hall's data");

        // Drops the starts recorded so far, so the next one found is the list the link opens.
        LoginTestSupport.forgetStartedActivities();
        hall.getLookAllExposure().performClick();
        PromoteActivityListActivity list = LoginTestSupport.startNext("the exposure list");
        RecyclerView rows = list.getActivityRecycler();
        LoginTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, "the two activities");
        assertEquals("流量扶持", list.getTitleBar().common_tilte_text.getText().toString());
        assertEquals("1", backend.lastRequest(LIST).param("actType"));

        // This list uses the adapter class from com.old.adapter, unlike the novice list, so the
        // cast names it in full.
        com.old.adapter.BaseQuickAdapter adapter = (com.old.adapter.BaseQuickAdapter) rows.getAdapter();
        // Position 1 is the second activity, so the detail must receive task_id 802.
        adapter.getOnItemClickListener().onItemClick(adapter, rows, 1);
        Intent[] started = new Intent[1];
        LoginTestSupport.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null,
                "the activity detail to start");
        Intent next = started[0];
        assertEquals(PromoteActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("802", next.getStringExtra("task_id"));
    }
}
