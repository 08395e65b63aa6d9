/*
 * Robolectric tests for the video-collection screens, run against scripted backend replies: the
 * collection list, creating a collection, the picker that marks a video's collection, a
 * collection's detail with its videos, and moving a video into or out of a collection. Each test
 * starts from the login in setUp and registers a reply for each backend path it expects. It then
 * opens a screen by its route, waits for the UI to settle, and checks both the views and the
 * parameters of the last request recorded for each path. The private helpers row, shows and
 * chooseFromMoreMenu are used only by the last test, which drives a video row's pop-up menu and
 * reads the list footer and the empty view.
 */
package com.brivonex.video.ui.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.brivonex.video.R;
import com.brivonex.video.VideoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The collection list, creating a collection, and a collection's detail with its videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoCollectorTest {
    /**
     * Returned by the login in setUp. Tests register replies on it before opening a screen and
     * read its recorded requests afterwards.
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
    public void listShowsTheCollectionsOfTheServer() {
        // The reply is registered before the screen opens, so it is in place when the list makes
        // its first request.
        backend.reply("d/app/v1/videoArticle/series/pageList", "{\"total\":2,\"nextPageNum\":-1,\"rows\":["
                + "{\"seriesId\":\"s1\",\"seriesName\":\"慢病管理\",\"fileCount\":3},"
                + "{\"seriesId\":\"s2\",\"seriesName\":\"儿科常识\",\"fileCount\":1}]}");
        VideoCollectorListActivity activity = LoginTestSupport.open("/video1/ui/VideoCollectorListActivity");
        // The adapter is checked for null first because polling can begin before the list has one
        // attached.
        LoginTestSupport.waitFor(() -> activity.mBinding.rcVideoList.getAdapter() != null
                && activity.mBinding.rcVideoList.getAdapter().getItemCount() == 2, "the two collections");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void creatingACollectionSendsItsNameAndCloses() {
        // A null body is enough here, since the test only needs the save to return so the page
        // closes.
        backend.reply("d/app/v1/videoArticle/series/saveOrUpdate", null);
        VideoCollectorEditActivity activity = LoginTestSupport.open("/video1/ui/VideoCollectorEditActivity");
        // the name field above the description, each with its hint
        Map<String, EditText> fields = ScreenCheck.fieldsByHint(activity.getWindow().getDecorView());
        // Comparing the key list checks both hints and their top-to-bottom order in a single
        // assertion.
        assertEquals(Arrays.asList("请输入合集名称", "请输入合集简介"), new ArrayList<>(fields.keySet()));
        // The description field must lie inside the window at the 360x720dp size set by the
        // qualifiers.
        ScreenCheck.assertOnWindow(fields.get("请输入合集简介"), "the description");
        // The name carries surrounding spaces, and the request further down must hold "慢病管理"
        // without them, so the page has to trim before sending.
        fields.get("请输入合集名称").setText("  慢病管理 ");
        fields.get("请输入合集简介").setText("高血压、糖尿病");
        ScreenCheck.tap(activity.getBaseRootDelegate().getTitleBar().getRightView());
        LoginTestSupport.waitFor(activity::isFinishing, "the edit page to close");
        BackendStandIn.Request save = backend.lastRequest("d/app/v1/videoArticle/series/saveOrUpdate");
        assertEquals("慢病管理", save.params().get("seriesName").getAsString());
        assertEquals("高血压、糖尿病", save.params().get("description").getAsString());
        // Without a seriesId the save creates a collection rather than updating one.
        assertFalse("a new collection has no id", save.params().has("seriesId"));
        assertEquals("合集创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCollectionNeedsAName() {
        VideoCollectorEditActivity activity = LoginTestSupport.open("/video1/ui/VideoCollectorEditActivity");
        // A name made only of spaces counts as empty, so the save is refused with a toast.
        activity.mBinding.etName.setText("   ");
        activity.getBaseRootDelegate().getTitleBar().getRightView().performClick();
        // settle gives any request that might have been sent time to arrive before the null check.
        LoginTestSupport.settle();
        assertEquals("请输入合集名称", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("d/app/v1/videoArticle/series/saveOrUpdate"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void thePickerTicksTheCollectionOfTheVideoAndEveryNameReads() {
        backend.reply("d/app/v1/videoArticle/series/pageList", "{\"total\":2,\"nextPageNum\":-1,\"rows\":["
                + "{\"seriesId\":\"s1\",\"seriesName\":\"慢病管理\",\"fileCount\":3},"
                + "{\"seriesId\":\"s2\",\"seriesName\":\"儿科常识\",\"fileCount\":1}]}");
        // The picker opens with VIDEO_COLLECTOR_ID "s2", so the second row, 儿科常识, is the one that
        // should be ticked.
        com.brivonex.video.ui.upload.VideoCollectorSelectActivity picker = VideoTestSupport.open(
                "/video1/ui/VideoCollectorSelectActivity", VideoTestSupport.bundle("VIDEO_COLLECTOR_ID", "s2"));
        // The child count is used rather than the adapter count so that both rows exist as
        // laid-out views before they are inspected.
        LoginTestSupport.waitFor(() -> picker.mBinding.rvRecyclerView.getChildCount() == 2, "the two collections");
        View other = picker.mBinding.rvRecyclerView.getChildAt(0);
        View picked = picker.mBinding.rvRecyclerView.getChildAt(1);
        ImageView otherTick = other.findViewById(R.id.iv_select);
        ImageView pickedTick = picked.findViewById(R.id.iv_select);
        ScreenCheck.assertImageOnWindow(otherTick, "the tick of 慢病管理");
        ScreenCheck.assertImageOnWindow(pickedTick, "the tick of 儿科常识");
        // getCurrent picks the frame a stateful drawable is showing, so this proves the selected
        // row draws a different tick from the other row.
        assertTrue("the ticks look the same", otherTick.getDrawable().getCurrent() != pickedTick.getDrawable().getCurrent());
        TextView otherName = other.findViewById(R.id.tv_title);
        TextView pickedName = picked.findViewById(R.id.tv_title);
        ScreenCheck.assertReadable(otherName, "慢病管理");
        ScreenCheck.assertReadable(pickedName, "儿科常识");
        // The ticked row's name must also differ in colour from the other row's name.
        assertTrue("the names look the same", otherName.getCurrentTextColor() != pickedName.getCurrentTextColor());
    }

    @Test
    public void detailShowsTheCollectionAndItsVideos() {
        // The description is an empty string, which the detail replaces with the "暂无合集简介"
        // placeholder.
        backend.reply("d/app/v1/videoArticle/series/detail",
                "{\"seriesId\":\"s1\",\"seriesName\":\"慢病管理\",\"fileCount\":2,\"description\":\"\"}");
        backend.reply("d/app/v1/videoArticle/articles", "{\"total\":2,\"rows\":["
                + VideoTestSupport.video("v1", "高血压的日常管理", "AVAILABLE") + ","
                + VideoTestSupport.video("v2", "糖尿病饮食指导", "AVAILABLE") + "]}");
        VideoCollectorDetailActivity activity = VideoTestSupport.open("/video1/ui/VideoCollectorDetailActivity",
                VideoTestSupport.bundle("VIDEO_COLLECTOR_ID", "s1"));
        // The test waits on the name because the count and the description come from the same
        // detail reply and are set along with it.
        LoginTestSupport.waitFor(() -> "慢病管理".contentEquals(activity.mBinding.tvName.getText()), "the name");
        // A fileCount of 2 gives "共2个视频".
        assertEquals("共2个视频", activity.mBinding.tvNumber.getText().toString());
        assertEquals("暂无合集简介", activity.mBinding.tvDescribe.getText().toString());
        LoginTestSupport.waitFor(() -> activity.mBinding.rvVideoList.getAdapter().getItemCount() == 2, "the videos");
        // Once both replies have arrived, the network-state view must be hidden.
        assertEquals(android.view.View.GONE, activity.getBaseRootDelegate().getNetStateManager().getVisibility());
        // The video list is requested with the id of the collection that was opened.
        assertEquals("s1", backend.lastRequest("d/app/v1/videoArticle/articles").params().get("seriesId").getAsString());
    }

    @Test
    public void movingAVideoBetweenCollectionsAndOutOfOne() {
        // Video v1 starts in collection s1, and that id is sent back when the video is moved out.
        backend.reply("d/app/v1/videoArticle/detail", "{\"articleId\":\"v1\",\"title\":\"高血压的日常管理\","
                + "\"state\":\"AVAILABLE\",\"seriesId\":\"s1\",\"seriesName\":\"慢病管理\"}");
        backend.reply("d/app/v1/videoArticle/moveSeries", null);
        com.brivonex.video.ui.detail.VideoDetailActivity detail = VideoTestSupport.open(
                "/video1/ui/VideoDetailActivity", VideoTestSupport.bundle("VIDEO_ID", "v1"));
        // The test waits for the detail data before moving, because the move request takes its
        // articleId and current seriesId from that data.
        LoginTestSupport.waitFor(() -> detail.getMVideoDetailData() != null, "the detail");

        // Moving to another collection sends out=false with the target id and shows the new name.
        detail.moveVideoCollector("s2", "儿科常识");
        LoginTestSupport.waitFor(() -> "儿科常识".contentEquals(detail.mBinding.tvCollectorName.getText()), "the new name");
        BackendStandIn.Request move = backend.lastRequest("d/app/v1/videoArticle/moveSeries");
        assertEquals("v1", move.params().get("articleId").getAsString());
        assertFalse(move.params().get("out").getAsBoolean());
        assertEquals("s2", move.params().get("seriesId").getAsString());

        // An empty id with a null name means moving out. The request has out=true and the video's
        // current collection, s1, and the collection name is hidden.
        detail.moveVideoCollector("", null);
        LoginTestSupport.waitFor(() -> detail.mBinding.tvCollectorName.getVisibility() == android.view.View.GONE,
                "the name hidden");
        move = backend.lastRequest("d/app/v1/videoArticle/moveSeries");
        assertEquals(true, move.params().get("out").getAsBoolean());
        assertEquals("s1", move.params().get("seriesId").getAsString());
    }

    /**
     * Measures and lays out the list at an exact 1080x1920 px and idles, so view holders exist for
     * the positions that fit. A position that did not bind throws an AssertionError naming it.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        LoginTestSupport.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /**
     * Searches the view tree depth-first for a TextView with exactly this text. Only the
     * TextView's own visibility is checked, not that of its ancestors.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps a video's "more" and the entry at this place of the menu it pops up, then confirms. */
    private static void chooseFromMoreMenu(VideoCollectorDetailActivity activity, int entry) {
        // Always opens the menu of the first row in the video list.
        row(activity.mBinding.rvVideoList, 0).findViewById(R.id.iv_more).performClick();
        LoginTestSupport.idle();
        // The menu is taken from the application's latest pop-up window, so it must be read right
        // after the tap has been idled.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_list);
        row(menu, entry).performClick();
        LoginTestSupport.idle();
        // Confirms the dialog the menu entry opens, using the button labelled with the comm_ensure
        // string.
        LoginTestSupport.clickInLatestDialog(activity.getString(R.string.comm_ensure));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletingAndUnpublishingVideosLeaveTheCollectionEmpty() {
        // The detail says 2 videos. The list holds one AVAILABLE and one PREPARED video, and its
        // only page is followed by the delete and unpublish replies.
        backend.reply("d/app/v1/videoArticle/series/detail",
                "{\"seriesId\":\"s1\",\"seriesName\":\"慢病管理\",\"fileCount\":2,\"description\":\"\"}");
        backend.reply("d/app/v1/videoArticle/articles", "{\"total\":2,\"nextPageNum\":-1,\"rows\":["
                + VideoTestSupport.video("v1", "高血压的日常管理", "AVAILABLE") + ","
                + VideoTestSupport.video("v2", "糖尿病饮食指导", "PREPARED") + "]}");
        // reply returns the backend, so the two replies can be chained.
        backend.reply("d/app/v1/videoArticle/delete", null).reply("d/app/v1/videoArticle/cancel", null);
        // the list answers once the screen is drawn, as a phone's network does: the refresh layout makes its footer
        // then, and a footer made after the last page came never says so
        backend.hold("d/app/v1/videoArticle/articles");
        VideoCollectorDetailActivity activity = VideoTestSupport.open("/video1/ui/VideoCollectorDetailActivity",
                VideoTestSupport.bundle("VIDEO_COLLECTOR_ID", "s1"));
        // Releasing only after the footer exists is what lets it show the no-more text checked
        // below.
        LoginTestSupport.waitFor(() -> activity.mBinding.rlRefreshLayout.getRefreshFooter() != null, "the list's footer");
        // Lets the held video-list reply go out now that the footer has been made.
        backend.release();
        LoginTestSupport.waitFor(() -> "共2个视频".contentEquals(activity.mBinding.tvNumber.getText()), "the count");
        LoginTestSupport.waitFor(() -> activity.mBinding.rvVideoList.getAdapter().getItemCount() == 2, "the videos");
        // The footer is searched for its text, because shows looks through the footer's whole view
        // tree.
        assertTrue("the last page does not say there is no more",
                shows(activity.mBinding.rlRefreshLayout.getRefreshFooter().getView(), "没有更多内容了~"));

        // Deleting the first video, v1, drops both the count and the adapter to one.
        chooseFromMoreMenu(activity, 1); // 删除视频
        LoginTestSupport.waitFor(() -> "共1个视频".contentEquals(activity.mBinding.tvNumber.getText()), "the count to drop");
        assertEquals("v1", backend.lastRequest("d/app/v1/videoArticle/delete").params().get("articleId").getAsString());
        assertEquals(1, activity.mBinding.rvVideoList.getAdapter().getItemCount());

        LoginTestSupport.pauseBetweenTaps();
        // Unpublishing the remaining video leaves the adapter with a single item, which is the
        // empty-state row rather than a video.
        chooseFromMoreMenu(activity, 0); // 取消发布
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/videoArticle/cancel") != null, "the unpublish");
        // An item count of 1 alone would not distinguish a video from the empty view, so the row's
        // text is checked as well.
        LoginTestSupport.waitFor(() -> activity.mBinding.rvVideoList.getAdapter().getItemCount() == 1
                && shows(row(activity.mBinding.rvVideoList, 0), "该视频集内暂无视频"), "the empty collection");

        // the empty view reads title, tip, then 去发布, which opens the upload page
        activity.mBinding.rvVideoList.requestLayout();
        // Idling after the layout request lets the empty view be laid out before positions are
        // read from it.
        LoginTestSupport.idle();
        // The list's only child is now the empty view.
        View empty = activity.mBinding.rvVideoList.getChildAt(0);
        View title = empty.findViewById(R.id.tv_tip_title);
        View tip = empty.findViewById(R.id.tv_tip);
        View publish = empty.findViewById(R.id.tv_next);
        // The title, tip and 去发布 must not overlap each other on the window.
        ScreenCheck.assertApartOnWindow(title, tip, publish);
        assertTrue("the empty view does not read title, tip, 去发布", ScreenCheck.onWindow(title).top < ScreenCheck.onWindow(tip).top
                && ScreenCheck.onWindow(tip).top < ScreenCheck.onWindow(publish).top);
        // Clears earlier starts so that startNext returns the activity opened by this tap.
        LoginTestSupport.forgetStartedActivities();
        ScreenCheck.tap(publish);
        assertEquals(com.brivonex.video.ui.upload.VideoUploadPageActivity.class,
                LoginTestSupport.startNext("the upload page").getClass());
    }
}
