/*
 * Checks the promotion hall's first load against three endpoints, whose paths other tests in the
 * package reuse through these constants. With the replies queued, the hall must show this month's
 * count and the last-month sentence built from lastMonthPercentCount. It must also show both
 * promotion tasks in its recycler, keep the promotion area visible, and have asked for the novice
 * tasks.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctor.operations.promote.ui.others.PromoteIndexActivity;

/** The promotion hall (品牌推广) on data stored in the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PromoteIndexTest {

    /**
     * Package-visible so that the novice, list and task tests can queue replies for the same hall
     * requests.
     */
    static final String INDEX = "doBrandAction/getIndexData";
    static final String LIST = "doCommunityAction/getBrandPromoteList";
    static final String NOVICE = "d/app/v1/taskCenter/noviceTaskAll";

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
    public void hallShowsThisMonthsCountAndTheServersTasks() {
        // monthArticleCount 7 and lastMonthPercentCount 60% are what the assertions below expect
        // as the shown count and inside the last-month sentence.
        backend.reply(INDEX, "{\"monthArticleCount\":7,\"lastMonthArticleCount\":3,\"lastMonthPercentCount\":\"60%\","
                + "\"resourceCount\":0}");
        backend.reply(LIST, "{\"promotionList\":[{\"taskId\":\"501\",\"taskName\":\"春季科普推广\",\"taskReward\":\"20.00\","
                + "\"endTime\":\"2026-12-31\"},{\"taskId\":\"502\",\"taskName\":\"微博转发\",\"taskCompleteType\":\"1\"}]}");
        backend.reply(NOVICE, "[{\"taskId\":11,\"taskName\":\"完善资料\",\"status\":\"0\"}]");

        PromoteIndexActivity activity = LoginTestSupport.open("/promote/PromoteIndexActivity");
        LoginTestSupport.waitFor(() -> "7".contentEquals(activity.getThisMonthNum().getText()), "this month's count");
        assertEquals("上月推广超过了60%的医生", activity.getLastMonth().getText().toString());
        RecyclerView promotions = activity.getPromotionRecycler();
        LoginTestSupport.waitFor(() -> promotions.getAdapter() != null && promotions.getAdapter().getItemCount() == 2,
                "the two promotion tasks");
        assertEquals(View.VISIBLE, activity.getPromoteLayout().getVisibility());
        // The test checks only that the novice request went out; its one task is not asserted
        // here.
        assertNotNull(backend.lastRequest(NOVICE));
    }
}
