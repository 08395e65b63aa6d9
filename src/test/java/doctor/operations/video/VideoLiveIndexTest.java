package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctor.operations.video.ui.live.VideoLiveGuideActivity;
import doctor.operations.video.ui.live.VideoLiveIndexActivity;

/**
 * The live index's lesson pages (more appends, a refresh starts over, an empty list) and the guide
 * and agreement that lead to it (VideoLiveGuideActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveIndexTest {
    /**
     * Both endpoint paths come from VideoLiveBroadcastTest, so the two test classes stub the same
     * requests.
     */
    private static final String INDEX = VideoLiveBroadcastTest.INDEX;
    private static final String LESSONS = VideoLiveBroadcastTest.LESSONS;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // logIn returns the backend that every later reply and request check goes through; the
        // statistics reply is queued here so any statistics request, including the one a refresh
        // triggers, has an answer.
        backend = LoginTestSupport.logIn();
        backend.reply(INDEX, "{\"startClassNum\":\"1\",\"signUpNum\":\"0\",\"listenClassNum\":\"0\",\"getGoldNum\":\"0\"}");
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds a lessons-page reply with no notices, the given lesson objects joined into
     * singleLesson, a total fixed at "3" and isHasNext as 1 or 0. For example, page(false) yields
     * an empty singleLesson array with isHasNext 0, and the fixed total is what the hint "我的课程 3"
     * shows.
     */
    private static String page(boolean hasNext, String... lessons) {
        return "{\"lessonNotice\":[],\"singleLesson\":[" + String.join(",", lessons) + "],\"singleLessonNum\":\"3\",\"isHasNext\":"
                + (hasNext ? 1 : 0) + "}";
    }

    @Test
    public void morePagesAreAppendedAndARefreshStartsOver() {
        // The first page reports that more pages follow, so onLoadMore below asks for page 2.
        backend.reply(LESSONS, page(true, VideoLiveBroadcastTest.lesson("L1", "第一课", "2"), VideoLiveBroadcastTest.lesson("L2", "第二课", "2")));
        VideoLiveIndexActivity index = LoginTestSupport.open("/video/VideoLive");
        LoginTestSupport.waitFor(() -> VideoLiveBroadcastTest.count(index, R.id.classroomIndexList) == 2, "the first page");
        // Every page carries an empty lessonNotice array, so the notice layout stays hidden.
        assertEquals(View.GONE, index.findViewById(R.id.lessonNoticeLayout).getVisibility());

        // The reply is swapped before onLoadMore so the next request gets a one-lesson last page;
        // the count going from 2 to 3 shows it was appended, not substituted.
        backend.reply(LESSONS, page(false, VideoLiveBroadcastTest.lesson("L3", "第三课", "1")));
        index.onLoadMore();
        LoginTestSupport.waitFor(() -> VideoLiveBroadcastTest.count(index, R.id.classroomIndexList) == 3, "the next page");
        assertEquals("2", backend.lastRequest(LESSONS).param("page"));
        assertEquals("我的课程 3", VideoLiveBroadcastTest.text(index, R.id.singleLessonNumHint));

        backend.reply(LESSONS, page(true, VideoLiveBroadcastTest.lesson("L1", "第一课", "2")));
        // Statistics requests are counted before the refresh so the wait below can tell a new
        // request from earlier ones.
        int statistics = backend.requests(INDEX).size();
        index.onRefresh();
        // Going from 3 items to 1 shows that the refresh replaced the list, and the page parameter
        // is back to 1.
        LoginTestSupport.waitFor(() -> VideoLiveBroadcastTest.count(index, R.id.classroomIndexList) == 1, "the refreshed list");
        assertEquals("1", backend.lastRequest(LESSONS).param("page"));
        LoginTestSupport.waitFor(() -> backend.requests(INDEX).size() == statistics + 1, "the statistics to be reloaded");
    }

    @Test
    public void withoutLessonsTheListShowsItsEmptyState() {
        backend.reply(LESSONS, page(false));
        VideoLiveIndexActivity index = LoginTestSupport.open("/video/VideoLive");
        LoginTestSupport.waitFor(() -> index.findViewById(R.id.classroomLoad).getVisibility() == View.VISIBLE, "the empty state");
        assertEquals(View.GONE, index.findViewById(R.id.classroomIndexList).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.lessonNoticeLayout).getVisibility());
    }

    @Test
    public void theGuideLeadsThroughTheAgreementToTheLiveIndex() {
        backend.reply(LESSONS, page(false));
        // Earlier activities are forgotten so startNext picks up the guide and not a screen
        // started before it.
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/video/VideoLiveGuide").withBoolean("video_live_guide_type", true).navigation();
        VideoLiveGuideActivity guide = LoginTestSupport.startNext("the guide");
        DoctorTitleBar titleBar = guide.findViewById(R.id.title_bar);
        assertEquals("直播指南", titleBar.common_tilte_text.getText().toString());
        assertEquals("开始使用", VideoLiveBroadcastTest.text(guide, R.id.bottomBt));
        assertFalse(LoginTestSupport.loginService().getLoginData().getHasAgreeVideoAgreement());

        // The first click keeps the same activity open and switches it from the guide to the
        // agreement; the stored flag must still be false.
        guide.findViewById(R.id.bottomBt).performClick();
        assertEquals("直播服务协议", titleBar.common_tilte_text.getText().toString());
        assertEquals("同意协议并开始使用", VideoLiveBroadcastTest.text(guide, R.id.bottomBt));
        assertFalse("the agreement is kept before it is accepted", LoginTestSupport.loginService().getLoginData().getHasAgreeVideoAgreement());

        // Forgotten again so the screen started by accepting is the next one returned.
        LoginTestSupport.forgetStartedActivities();
        guide.findViewById(R.id.bottomBt).performClick();
        assertTrue(guide.isFinishing());
        assertTrue("the accepted agreement is not kept", LoginTestSupport.loginService().getLoginData().getHasAgreeVideoAgreement());
        VideoLiveIndexActivity index = LoginTestSupport.startNext("the live index");
        assertTrue(index != null);
    }

    @Test
    public void leavingTheAgreementUnacceptedShowsItAgainOnTheNextVisit() {
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/video/VideoLiveGuide").withBoolean("video_live_guide_type", true).navigation();
        VideoLiveGuideActivity guide = LoginTestSupport.startNext("the guide");
        guide.findViewById(R.id.bottomBt).performClick();
        assertEquals("同意协议并开始使用", VideoLiveBroadcastTest.text(guide, R.id.bottomBt));
        // Backing out of the agreement must finish the guide without setting the flag.
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
        assertFalse("an agreement backed out of is kept", LoginTestSupport.loginService().getLoginData().getHasAgreeVideoAgreement());

        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/video/VideoLiveGuide").withBoolean("video_live_guide_type", true).navigation();
        VideoLiveGuideActivity again = LoginTestSupport.startNext("the guide again");
        // Because the flag is still false, one click on the new guide leads to the agreement again
        // instead of finishing.
        again.findViewById(R.id.bottomBt).performClick();
        assertFalse(again.isFinishing());
        DoctorTitleBar titleBar = again.findViewById(R.id.title_bar);
        assertEquals("直播服务协议", titleBar.common_tilte_text.getText().toString());
    }
}
