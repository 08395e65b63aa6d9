/*
 * Logs in, opens VideoListActivity through the router and checks its first fragment, the released
 * tab, against scripted article pages and the series count. Each test scripts the articles and
 * series/pageList replies before opening, takes the tab from getMFragments() at index 0, and waits
 * on the adapter's item count because the lists load asynchronously. The paging test re-scripts
 * the articles reply between calls so each load gets its own page, then reads the pageNum of the
 * last request.
 */
package com.brivonex.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.video.VideoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My videos in tabs (released, to be released, drafts) with the collection count. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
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
    public void releasedTabShowsTheVideosOfTheServer() {
        // total and the rows agree at 2, so the count label and the adapter both show 2.
        backend.reply("d/app/v1/videoArticle/articles", "{\"total\":2,\"rows\":["
                + VideoTestSupport.video("v1", "高血压的日常管理", "AVAILABLE") + ","
                + VideoTestSupport.video("v2", "糖尿病饮食指导", "AVAILABLE") + "],\"nextPageNum\":-1}");
        // Only the series total matters here; the activity shows it as 合集(3).
        backend.reply("d/app/v1/videoArticle/series/pageList", "{\"total\":3,\"rows\":[]}");
        VideoListActivity activity = LoginTestSupport.open("/video1/ui/VideoListActivity");
        VideoListFragment released = (VideoListFragment) activity.getMFragments().get(0);
        // getView() is checked first since the binding and its adapter are read only once the
        // fragment's view exists.
        LoginTestSupport.waitFor(() -> released.getView() != null
                && released.getMBinding().recyclerView.getAdapter() != null
                && released.getMBinding().recyclerView.getAdapter().getItemCount() == 2, "the two released videos");
        assertEquals("共2个视频", released.getMBinding().tvNumber.getText().toString());
        LoginTestSupport.waitFor(() -> "合集(3)".contentEquals(activity.mBinding.tvCollectorNumber.getText()),
                "the collection count");
        BackendStandIn.Request request = backend.lastRequest("d/app/v1/videoArticle/articles");
        assertNotNull(request);
        // The released tab asks for videos in state AVAILABLE.
        assertEquals("AVAILABLE", request.params().get("state").getAsString());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
        backend.reply("d/app/v1/videoArticle/series/pageList", "{\"total\":0,\"rows\":[]}");
        // The first page gives nextPageNum 2, so loading more asks for page 2.
        backend.reply("d/app/v1/videoArticle/articles", "{\"total\":3,\"nextPageNum\":2,\"rows\":["
                + VideoTestSupport.video("v1", "高血压的日常管理", "AVAILABLE") + ","
                + VideoTestSupport.video("v2", "糖尿病饮食指导", "AVAILABLE") + "]}");
        VideoListActivity activity = LoginTestSupport.open("/video1/ui/VideoListActivity");
        VideoListFragment released = (VideoListFragment) activity.getMFragments().get(0);
        LoginTestSupport.waitFor(() -> released.getView() != null
                && released.getMBinding().recyclerView.getAdapter().getItemCount() == 2, "the first page");

        // Re-scripted before onLoadMore, so the next load gets only v3.
        backend.reply("d/app/v1/videoArticle/articles", "{\"total\":3,\"nextPageNum\":-1,\"rows\":["
                + VideoTestSupport.video("v3", "儿童发热护理", "AVAILABLE") + "]}");
        // onLoadMore is called directly with the fragment's refresh layout, in place of a swipe
        // gesture.
        released.onLoadMore(released.getMBinding().refreshLayout);
        LoginTestSupport.waitFor(() -> released.getMBinding().recyclerView.getAdapter().getItemCount() == 3,
                "the second page appended");
        // The two first-page rows plus v3 make 3 items, and the request asked for page 2.
        assertEquals(2, backend.lastRequest("d/app/v1/videoArticle/articles").params().get("pageNum").getAsInt());

        // Refresh asks for page 1 again; the backend still answers with the one-row reply, so the
        // list is replaced by 1 item rather than appended to.
        released.onRefresh(released.getMBinding().refreshLayout);
        LoginTestSupport.waitFor(() -> released.getMBinding().recyclerView.getAdapter().getItemCount() == 1,
                "the list replaced by page 1");
        assertEquals(1, backend.lastRequest("d/app/v1/videoArticle/articles").params().get("pageNum").getAsInt());
    }
}
