/*
 * Robolectric tests for the video detail screen and for reporting a comment. Each test logs in
 * through LoginTestSupport in setUp, registers the backend replies it needs, opens a screen by its
 * route with a bundle, and checks the views or the parameters of the last request sent to a path.
 */
package com.brivonex.video.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.video.VideoTestSupport;
import com.brivonex.video.ui.report.ReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video detail and reporting a comment on it (ReportActivity). */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    /**
     * Comes from the login in setUp. Replies are registered on it before a screen opens, and
     * recorded requests are read from it afterwards.
     */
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
    public void detailShowsTheVideoAndItsPlayer() {
        // The state is PREPARED with a publishTime, so the top tip shows the scheduled time.
        // readNum and readNumHq fill the two counters, and seriesName fills the collection name.
        backend.reply("d/app/v1/videoArticle/detail",
                "{\"articleId\":\"v1\",\"title\":\"高血压的日常管理\",\"state\":\"PREPARED\",\"publishTime\":\"2026-12-20 10:00\","
                        + "\"description\":\"讲解\",\"fileUrl\":\"http://127.0.0.1/v1.mp4\",\"readNum\":0,\"readNumHq\":\"5\",\"seriesName\":\"慢病\"}");
        VideoDetailActivity activity = VideoTestSupport.open("/video1/ui/VideoDetailActivity",
                VideoTestSupport.bundle("VIDEO_ID", "v1"));
        LoginTestSupport.waitFor(() -> "高血压的日常管理".contentEquals(activity.mBinding.tvVideoTitle.getText()), "the title");
        assertEquals("视频将于2026-12-20 10:00发布", activity.mBinding.tvTopTip.getText().toString());
        assertEquals(View.VISIBLE, activity.mBinding.tvTopTip.getVisibility());
        assertEquals("0", activity.mBinding.tvNumber.getText().toString());
        assertEquals("5", activity.mBinding.tvHighNumber.getText().toString());
        assertEquals("慢病", activity.mBinding.tvCollectorName.getText().toString());
        // With a fileUrl, the cover layer is hidden and the player holds that URL.
        assertEquals(View.GONE, activity.mBinding.llCover.getVisibility());
        assertEquals("http://127.0.0.1/v1.mp4", activity.mBinding.detailPlayer.getPlayUrl());
    }

    @Test
    public void reportSendsTheChosenReasonsOfTheComment() {
        backend.reply("d/app/v1/videoArticleComment/reportComment", null);
        ReportActivity activity = VideoTestSupport.open("/video1/ui/ReportActivity",
                VideoTestSupport.bundle("COMMENT_ID", "c42"));
        LoginTestSupport.idle();
        androidx.recyclerview.widget.RecyclerView list = activity.mBinding.rvReport;
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter =
                (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // The report page offers seven reasons.
        assertEquals(7, adapter.getItemCount());
        // Calls the adapter's click listener directly for the rows at positions 0 and 3, without
        // laying out any rows.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        adapter.getOnItemClickListener().onItemClick(adapter, list, 3);
        LoginTestSupport.idle();
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.waitFor(activity::isFinishing, "the report page to close");
        BackendStandIn.Request report = backend.lastRequest("d/app/v1/videoArticleComment/reportComment");
        assertEquals("c42", report.params().get("commentId").getAsString());
        // The chosen labels are joined with each followed by a comma, including the last.
        assertEquals("广告或垃圾信息,辱骂或人身攻击,", report.params().get("repContent").getAsString());
    }

    @Test
    public void reportWithoutACommentSendsNothing() {
        // The empty bundle gives no COMMENT_ID, so submitting must send nothing and the page must
        // stay open.
        ReportActivity activity = VideoTestSupport.open("/video1/ui/ReportActivity", VideoTestSupport.bundle());
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        LoginTestSupport.settle();
        assertNull(backend.lastRequest("d/app/v1/videoArticleComment/reportComment"));
        assertTrue(!activity.isFinishing());
    }
}
