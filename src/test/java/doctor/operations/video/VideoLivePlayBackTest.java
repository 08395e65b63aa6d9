package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.xiao.nicevideoplayer.NiceVideoListPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import doctor.operations.video.ui.live.VideoLivePlayBackActivity;

/**
 * The play-back of a finished lesson (VideoLivePlayBackActivity): while the recording is still
 * transcoding there is no url, and pressing play reloads the urls at most once every 5 seconds; a
 * reload that brings urls starts playing, a plain load does not.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLivePlayBackTest {
    /**
     * Shared with VideoLiveBroadcastTest, so both tests stub and count the same endpoint path.
     */
    private static final String PLAYBACK = VideoLiveBroadcastTest.PLAYBACK;
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    private static VideoLivePlayBackActivity openPlayBack() {
        // Clears activities started earlier, so startNext returns the one this navigation launches
        // and not a leftover.
        LoginTestSupport.forgetStartedActivities();
        // The lesson id L7 and the cover url go in as route extras, as the screen reads them on
        // open.
        ARouter.getInstance().build("/video/VideoLivePlayBackActivity").withString("video_live_lesson_id", "L7")
                .withString("video_live_cover_image", "https://img.example/L7.png").navigation();
        return LoginTestSupport.startNext("the play-back");
    }

    @Test
    public void withoutUrlsPlayReloadsThemAtMostOnceEveryFiveSeconds() throws InterruptedException {
        // An empty urlList stands for a recording still being transcoded; the audience count still
        // comes through.
        backend.reply(PLAYBACK, "{\"urlList\":[],\"numberOfAudience\":\"9\"}");
        VideoLivePlayBackActivity playBack = openPlayBack();
        // Waiting for "9人观看", built from numberOfAudience "9", proves the first answer has been
        // applied before the toast and the player are checked.
        LoginTestSupport.waitFor(() -> "9人观看".equals(VideoLiveBroadcastTest.text(playBack, R.id.tv_audience_num)), "the empty recording");
        assertEquals("回放视频正在转码，请稍后再试", ShadowToast.getTextOfLatestToast());
        NiceVideoListPlayer player = playBack.findViewById(R.id.nice_video_player);

        // With no url held, this press asks for the urls again, so the request count goes from 1
        // (the load on open) to 2.
        player.start();
        LoginTestSupport.waitFor(() -> backend.requests(PLAYBACK).size() == 2, "the urls to be reloaded");
        player.start();
        LoginTestSupport.settle();
        assertEquals("a second press within 5 s asks nothing", 2, backend.requests(PLAYBACK).size());
        assertFalse(player.isPlaying());

        // Sleeps just past the five-second window, so the next press is let through to reload once
        // more.
        Thread.sleep(5100);
        // Stubbed before the third press, so this reload is the one that brings a url.
        backend.reply(PLAYBACK, "{\"urlList\":[\"https://v.example/L7-1.mp4\"],\"numberOfAudience\":\"9\"}");
        player.start();
        LoginTestSupport.waitFor(() -> backend.requests(PLAYBACK).size() == 3, "the next reload");
        // Playing starts on its own, because the urls came from a reload that play asked for.
        LoginTestSupport.waitFor(player::isPlaying, "the reloaded recording to play");
        assertEquals("https://v.example/L7-1.mp4", player.getUrl());
    }

    @Test
    public void aRecordingThatIsReadyWaitsForPlay() {
        backend.reply(PLAYBACK, "{\"urlList\":[\"https://v.example/L7-1.mp4\",\"https://v.example/L7-2.mp4\"],\"numberOfAudience\":\"9\"}");
        VideoLivePlayBackActivity playBack = openPlayBack();
        NiceVideoListPlayer player = playBack.findViewById(R.id.nice_video_player);
        // The url being set shows the load on open finished; settle then lets any late start show
        // up before isPlaying is checked.
        LoginTestSupport.waitFor(() -> player.getUrl() != null, "the recording");
        LoginTestSupport.settle();
        assertFalse(player.isPlaying());
        player.start();
        assertTrue(player.isPlaying());
        // Play with a url already held starts at once and asks nothing, so only the load on open
        // was requested.
        assertEquals("no reload while urls are held", 1, backend.requests(PLAYBACK).size());

        // Pause then stop drives the activity through leaving the screen, in that lifecycle order.
        LoginTestSupport.controllerOf(playBack).pause().stop();
        assertFalse("leaving the screen releases the player", player.isPlaying());
    }
}
