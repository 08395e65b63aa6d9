/*
 * Drives the community activity screens with scripted backend replies. The tests cover the list's
 * first tab, paging after a failed load-more, the list's place on the window, row taps into the
 * details screen, and how record links are built there. firstTabShowing finds the first-tab
 * fragment by its activity status "1" and waits until its adapter holds the wanted row count, so
 * tests read rows only after the reply is bound. Tests that tap into a new screen first clear the
 * started-activity record, so startNext returns the screen that tap opened.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import doctor.operations.promote.ui.community.detail.CommunityDetailsActivity;
import doctor.operations.promote.ui.community.list.CommunityActivity;
import doctor.operations.promote.ui.community.list.CommunityFragment;

/** The community activities list shows the server's activities to join in its first tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityListTest {

    /**
     * The list endpoint: tests reply on it and then read back the parameters the fragment sent.
     */
    static final String LIST = "bizc/activity/pageDoctorCommunityActivity";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /** Opens the community activities and waits for the first tab (to join) to list this many rows. */
    private static CommunityFragment firstTabShowing(int rows) {
        CommunityActivity activity = LoginTestSupport.open("/promote/CommunityActivity");
        // A one-element array lets the polling lambda hand the found fragment out, because a
        // lambda cannot assign a local variable.
        CommunityFragment[] first = new CommunityFragment[1];
        LoginTestSupport.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only the fragment whose status is "1" is the first tab; fragments of the same
                // class for other tabs are skipped.
                if (f instanceof CommunityFragment && "1".equals(((CommunityFragment) f).getMActivityStatus())) {
                    first[0] = (CommunityFragment) f;
                }
            }
            // The adapter can be null until the fragment binds its list, so it is checked before
            // its size is read.
            return first[0] != null && first[0].getMCommunityActivityAdapter() != null
                    && first[0].getMCommunityActivityAdapter().getData().size() == rows;
        }, "the activities of the first tab");
        return first[0];
    }

    @Test
    public void activitiesToJoinAreListedInTheFirstTab() {
        // Only the first row has a source, so row 0's source label must read the prefix plus that
        // value.
        backend.reply(LIST, "{\"total\":\"2\",\"nextPageNum\":-1,\"rows\":["
                + "{\"taskId\":\"c-1\",\"taskName\":\"社群活动一\",\"endTime\":\"2026-12-31\",\"activityUrl\":\"\",\"source\":\"口腔社群\"},"
                + "{\"taskId\":\"c-2\",\"taskName\":\"社群活动二\",\"endTime\":\"2026-12-30\",\"activityUrl\":\"\"}]}");
        CommunityFragment first = firstTabShowing(2);
        TextView[] source = new TextView[1];
        // getViewByPosition gives null until row 0 is laid out, so the lookup is repeated inside
        // waitFor.
        LoginTestSupport.waitFor(() -> (source[0] = (TextView) first.getMCommunityActivityAdapter()
                .getViewByPosition(0, R.id.activitySource)) != null, "the first row");
        assertEquals("来源：口腔社群", source[0].getText().toString());
        // The first tab asks the server with activityStatus 1 and type new.
        assertEquals("1", backend.lastRequest(LIST).param("activityStatus"));
        assertEquals("new", backend.lastRequest(LIST).param("type"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        // Ten rows with nextPageNum 2 and a total of 11 make a full first page that still offers
        // load-more.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"taskId\":\"c-").append(i).append("\",\"taskName\":\"社群活动").append(i)
                    .append("\",\"endTime\":\"2026-12-31\",\"activityUrl\":\"\"}");
        }
        backend.reply(LIST, "{\"total\":\"11\",\"nextPageNum\":2,\"rows\":[" + rows + "]}");
        CommunityFragment first = firstTabShowing(10);
        SmartRefreshLayout refresh = first.getMBinding().smartRefresh;
        // Lets the first load finish, so the refresh layout is idle before load-more is triggered.
        LoginTestSupport.settle();

        // The second page fails with status 500, and the fragment must not move on to page 3.
        backend.replyError(LIST, 500, "服务繁忙");
        refresh.autoLoadMore();
        LoginTestSupport.waitFor(() -> "2".equals(backend.lastRequest(LIST).param("pageNum")), "the failed second page");
        // Each poll idles the main looper 100 ms so the refresh layout's animation can end and
        // return to None; autoLoadMore would not start a new load before that.
        LoginTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        }, "the load-more ended");

        // The retry returns the eleventh row with nextPageNum -1. If the list grows from 10 to 11
        // and the request still carries pageNum 2, the failed page was asked for again rather than
        // skipped.
        backend.reply(LIST, "{\"total\":\"11\",\"nextPageNum\":-1,\"rows\":[{\"taskId\":\"c-11\",\"taskName\":\"社群活动11\","
                + "\"endTime\":\"2026-12-31\",\"activityUrl\":\"\"}]}");
        refresh.autoLoadMore();
        LoginTestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return first.getMCommunityActivityAdapter().getData().size() == 11;
        }, "the second page");
        assertEquals("2", backend.lastRequest(LIST).param("pageNum"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListFillsTheWindowAndItsLastRowOpensTheActivitysDetails() {
        // Twelve rows, more than the 720dp window shows; each links to a native detail URL whose
        // activityId is the row's task id.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"taskId\":\"c-").append(i).append("\",\"taskName\":\"社群活动").append(i)
                    .append("\",\"endTime\":\"2026-12-31\",\"activityUrl\":\"native://community/activityDetailNew?activityId=c-")
                    .append(i).append("\"}");
        }
        backend.reply(LIST, "{\"total\":\"12\",\"nextPageNum\":-1,\"rows\":[" + rows + "]}");
        // Detail and task-list replies let the details screen load after the tap.
        backend.reply("bizc/c/app/v1/activityCenter/activityDetail", "{\"communityId\":\"g-1\",\"name\":\"口腔科普月\","
                + "\"introduce\":\"每周发布一篇口腔科普\",\"status\":\"OPEN\"}");
        backend.reply("bizc/c/app/v1/activityTaskUser/findPage", "{\"rows\":[]}");
        CommunityFragment first = firstTabShowing(12);
        RecyclerView list = first.requireView().findViewById(R.id.rv_community);
        LoginTestSupport.waitFor(() -> list.getChildCount() > 0, "the rows laid out");
        // The list's bottom in window coordinates must equal the root view's height.
        assertEquals("the list stops above the window's bottom", list.getRootView().getHeight(), ScreenCheck.onWindow(list).bottom);
        // Row 11 is off screen at first, so the list scrolls to it and waits until it is laid out
        // before tapping.
        list.scrollToPosition(11);
        LoginTestSupport.waitFor(() -> list.getLayoutManager().findViewByPosition(11) != null, "the last row");
        LoginTestSupport.forgetStartedActivities();
        // Taps the laid-out row, so the row's own click handling opens the details from its link.
        ScreenCheck.tap(list.getLayoutManager().findViewByPosition(11));
        CommunityDetailsActivity details = LoginTestSupport.startNext("the activity's details");
        LoginTestSupport.waitFor(() -> "口腔科普月".contentEquals(details.getMBinding().tvActivityTitle.getText()), "the details");
        // The net-state view going GONE means the loading overlay has given way to content.
        LoginTestSupport.waitFor(() -> details.getBaseRootDelegate().getNetStateManager().getVisibility() == View.GONE,
                "the content instead of 加载中");
        // The detail request's JSON body carries id c-12, taken from the tapped last row's link.
        assertEquals("c-12", backend.lastRequest("bizc/c/app/v1/activityCenter/activityDetail").json.getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void aRecordsLinkCarriesTheLoginOnlyToTheAppsOwnServer() {
        // One task row, so the screen goes on to load the records shown below.
        backend.reply("bizc/c/app/v1/activityCenter/activityDetail", "{\"communityId\":\"g-1\",\"name\":\"口腔科普月\",\"status\":\"OPEN\"}");
        backend.reply("bizc/c/app/v1/activityTaskUser/findPage", "{\"rows\":[{\"id\":\"t-1\"}]}");
        backend.reply("bizc/activity/findDoctorActivitySign", "{}");
        // A link under the backend's own URL, beside a second record on another host.
        String own = backend.url() + "h5/app/record?id=1";
        backend.reply("bizc/c/app/v1/contentInvitation/findH5TaskDetailById", "{\"name\":\"科普任务\",\"recordList\":["
                + "{\"id\":\"r-1\",\"linkUrl\":\"" + own + "\"},{\"id\":\"r-2\",\"linkUrl\":\"https://partner.example/record?id=2\"}]}");
        Bundle extras = new Bundle();
        extras.putString("community_id", "c-1");
        LoginTestSupport.forgetStartedActivities();
        // Opens the details directly through ARouter, with community_id inside router_bundle,
        // without going through the list.
        ARouter.getInstance().build("/promote/CommunityDetailsActivity").withBundle("router_bundle", extras).navigation();
        CommunityDetailsActivity details = LoginTestSupport.startNext("the activity's details");
        RecyclerView records = details.getMBinding().rvRecordList;
        // Waiting for position 1 makes sure both records are bound before either is clicked.
        LoginTestSupport.waitFor(() -> records.findViewHolderForAdapterPosition(1) != null, "the two records");

        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The link on the backend's own host gains isApp=1 and the login token; the other host's
        // link gains only isApp=1.
        assertEquals(own + "&isApp=1&token=" + LoginTestSupport.TOKEN, openedLink());
        records.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://partner.example/record?id=2&isApp=1", openedLink());
    }

    /**
     * Polls the application's started activities for the next intent and reads h5_url from its
     * router_bundle. Each call takes one started intent, so the two clicks are read back in order.
     */
    private static String openedLink() {
        Intent[] web = new Intent[1];
        LoginTestSupport.waitFor(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                "the web page");
        return web[0].getBundleExtra("router_bundle").getString("h5_url");
    }
}
