/*
 * Exercises the viewer side of live broadcasts under Robolectric. Each test scripts the backend's
 * answers, opens a screen the way an app link does, waits for the fragments it needs, then checks
 * the requests sent and what the screen shows. A link goes through JumpUtil, the intent it starts
 * is built into an activity, and fragments are found by walking nested fragment managers. The
 * endpoint paths and helpers are package-private so LiveRulesTest uses them too.
 */
package com.brivonex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.home.AppTestSupport;
import com.brivonex.host.BackendStandIn;
import com.brivonex.jump.JumpUtil;
import com.brivonex.login.ScreenCheck;
import com.brivonex.live.ui.LiveActivity;
import com.brivonex.live.ui.detail.LivePlayingFragment;
import com.brivonex.live.ui.detail.ReplayDetailFragment;
import com.brivonex.live.ui.detail.activity.LivePlayActivity;
import com.brivonex.live.ui.detail.fragment.IntroduceFragment;
import com.brivonex.live.ui.livelist.fragment.ForecastFragment;
import com.brivonex.live.ui.poster.PosterActivity;
import com.brivonex.live.ui.share.ShareLiveDetailDialog;
import com.brivonex.live.ui.share.ShareLiveListDialog;
import com.brivonex.study_export.event.SearchTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Live, viewer: the live lists, the live and replay rooms, subscribe/like/favourite, sharing and
 * the poster, favourites and search, on data stored in the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Paged live list; the forecast tab asks it with type 10, the search tab with type 0.
     */
    static final String LIST = "v1/api/medic/app/live/getPageByLive";
    /**
     * Entries of the list screen's carousel; in the scripted answer type 1 carries a live and type
     * 2 a banner.
     */
    static final String PLAYING = "v1/api/medic/app/live/getPlayLiveList";
    /**
     * Detail of one live, asked with its room id; the status it returns decides whether the
     * playing room or the replay opens.
     */
    static final String DETAIL = "v1/api/medic/app/live/getLiveDetail";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = AppTestSupport.start();
        AppTestSupport.signIn("孙医生");
    }

    /** Opens the screen an app link ("native://live/...") starts, as JumpUtil opens it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openLink(String link) throws Exception {
        // The app starts the screen, not the test, so the intent used is the one JumpUtil builds
        // from the link, extras included.
        JumpUtil.Companion.get().jumpTo(link, null);
        Intent intent = AppTestSupport.startedByApp();
        assertNotNull("the link " + link + " opened nothing", intent);
        // The class comes from the intent's component, so the caller gets whatever activity the
        // link resolves to; a type other than T fails with a ClassCastException where the caller
        // assigns it.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling after setup lets the first requests and their answers, which arrive on the main
        // looper, run before the test reads the screen.
        AppTestSupport.idle();
        return activity;
    }

    static String detail(int status) {
        // Scripted detail for live 31 in room r-31. In these tests status 0 shows the subscribe
        // button, 1 opens the playing room and 2 the replay. All flags start false and
        // onShelfStatus is 1, so callers can flip one field with a string replace.
        return "{\"id\":31,\"roomId\":\"r-31\",\"title\":\"口腔种植直播\",\"status\":" + status
                + ",\"onShelfStatus\":1,\"hasFavorites\":false,\"hasSubscribe\":false,\"hasLike\":false,"
                + "\"liveCanNotChat\":false,\"introduce\":\"种植牙的术前评估\",\"communityId\":\"c-2\","
                + "\"speakerList\":[{\"id\":\"s1\",\"speakerName\":\"王教授\",\"hospitalName\":\"口腔医院\"}]}";
    }

    @Test
    public void theLiveListLinkShowsBannersAndForecasts() throws Exception {
        // One live entry and one banner entry, so the carousel must reach at least two items.
        backend.reply(PLAYING, "[{\"type\":1,\"live\":{\"id\":31,\"roomId\":\"r-31\",\"title\":\"口腔种植直播\","
                + "\"liveStatus\":1,\"hasSubscribe\":false,\"speakerDic\":\"王教授\"}},"
                + "{\"type\":2,\"banner\":{\"id\":\"b-1\",\"title\":\"年度大会\",\"addressUrl\":\"https://h5.example/meet\"}}]");
        // 26 hours is 93,600 seconds past now; startTime is in seconds, so the live is upcoming
        // and goes to the forecast tab.
        long tomorrow = System.currentTimeMillis() / 1000 + 26 * 3600;
        backend.reply(LIST, "{\"total\":1,\"pageNum\":1,\"totalPage\":1,\"rows\":[{\"id\":32,\"roomId\":\"r-32\","
                + "\"title\":\"正畸新进展\",\"liveStatus\":0,\"startTime\":" + tomorrow + ",\"hasSubscribe\":false,"
                + "\"speakerDic\":\"李教授\"}]}");
        LiveActivity activity = openLink("native://live/liveList");
        AppTestSupport.waitFor(() -> backend.lastRequest(PLAYING) != null);
        AppTestSupport.waitFor(() -> activity.mBinding.banner.getAdapter() != null
                && activity.mBinding.banner.getAdapter().getItemCount() >= 2);
        assertNotNull(backend.lastRequest(PLAYING));

        // The forecast tab is a direct fragment of the activity, so the top-level list is enough
        // here and find is not needed.
        ForecastFragment forecast = (ForecastFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ForecastFragment).findFirst().orElse(null);
        assertNotNull("no forecast tab", forecast);
        RecyclerView list = forecast.requireView().findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertEquals("10", backend.lastRequest(LIST).param("type"));
        // a date header row, then the live
        assertEquals(2, list.getAdapter().getItemCount());
        // The network-state view is hidden once the lists have loaded.
        assertEquals(android.view.View.GONE, activity.getBaseRootDelegate().getNetStateManager().getVisibility());
    }

    /** The first fragment of the class the screen shows, looked up through nested fragments too. */
    /** The last request to the path, once the app has sent it (answers arrive on the main looper). */
    BackendStandIn.Request request(String path) {
        // Answers arrive on the main looper, so the request may not be recorded when the caller
        // asks. The wait comes first, and the assert then fails naming the path if it never came.
        AppTestSupport.waitFor(() -> backend.lastRequest(path) != null);
        BackendStandIn.Request request = backend.lastRequest(path);
        assertNotNull("the app did not ask " + path, request);
        return request;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) {
        // Breadth-first walk: the activity's fragments first, then each fragment's children, so
        // the shallowest match wins. The result is null when no fragment of the class exists.
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (cls.isInstance(f)) return (T) f;
            // Only added fragments are descended into, because asking a fragment that is not
            // attached for its child fragment manager throws.
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    static <T extends Fragment> T await(FragmentActivity activity, Class<T> cls) {
        // Finding the fragment is not enough; its view must exist too, since callers read bindings
        // and views right after.
        AppTestSupport.waitFor(() -> {
            T f = find(activity, cls);
            return f != null && f.getView() != null;
        });
        // The fragment is looked up again after the wait, because the lambda's result is not kept.
        T f = find(activity, cls);
        assertNotNull("the screen shows no " + cls.getSimpleName(), f);
        return f;
    }

    @Test
    public void theLiveDetailLinkOpensTheRoomOrTheReplay() throws Exception {
        backend.reply(DETAIL, detail(1));
        // The extra fromSource parameter does not change the screen; the detail is still asked
        // with room r-31.
        LivePlayActivity room = openLink("native://live/liveDetail?liveId=31&roomId=r-31&fromSource=push");
        BackendStandIn.Request asked = request(DETAIL);
        assertEquals("r-31", asked.param("roomId"));
        await(room, LivePlayingFragment.class);
        IntroduceFragment intro = await(room, IntroduceFragment.class);
        AppTestSupport.waitFor(() -> "口腔种植直播".contentEquals(intro.getMBinding().tvLiveTitle.getText()));
        assertEquals("口腔种植直播", intro.getMBinding().tvLiveTitle.getText().toString());
        assertEquals(android.view.View.GONE, room.getBaseRootDelegate().getNetStateManager().getVisibility());

        // Same live rescripted with status 2: a new link opens the replay, which holds no playing
        // fragment.
        backend.reply(DETAIL, detail(2));
        LivePlayActivity replay = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        await(replay, ReplayDetailFragment.class);
        assertTrue(find(replay, LivePlayingFragment.class) == null);
        assertEquals(android.view.View.GONE, replay.getBaseRootDelegate().getNetStateManager().getVisibility());
    }

    /**
     * The qualifiers give a 360 by 720 dp window at xhdpi, 2 px per dp, so 720 by 1440 px, for the
     * window checks to measure against.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theRoomAndTheReplayShowTheirTabsAndTheLikeAndFavouriteBelowThePlayer() throws Exception {
        backend.reply(DETAIL, detail(1));
        LivePlayActivity room = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        LivePlayingFragment playing = await(room, LivePlayingFragment.class);
        IntroduceFragment intro = await(room, IntroduceFragment.class);
        AppTestSupport.waitFor(() -> "口腔种植直播".contentEquals(intro.getMBinding().tvLiveTitle.getText()));
        com.brivonex.login.ScreenCheck.assertOnWindow(playing.requireView().findViewById(R.id.tab_layout), "the room's tabs");
        android.view.View controls = playing.requireView().findViewById(R.id.live_room_layout);
        com.brivonex.login.ScreenCheck.assertImageOnWindow(controls.findViewById(R.id.iv_play_status), "the room's play button");
        com.brivonex.login.ScreenCheck.assertImageOnWindow(controls.findViewById(R.id.iv_full_screen), "the room's full screen");
        com.brivonex.login.ScreenCheck.assertImageOnWindow(controls.findViewById(R.id.iv_live_close), "the room's close");
        com.brivonex.login.ScreenCheck.assertImageOnWindow(controls.findViewById(R.id.iv_share), "the room's share");
        com.brivonex.login.ScreenCheck.assertOnWindow(intro.getMBinding().llApprove, "the like");
        com.brivonex.login.ScreenCheck.assertOnWindow(intro.getMBinding().llCollection, "the favourite");

        // Rescripting the detail before the next link makes the second activity a replay with its
        // own control layout, replay_room_layout.
        backend.reply(DETAIL, detail(2));
        LivePlayActivity replay = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        ReplayDetailFragment replayed = await(replay, ReplayDetailFragment.class);
        IntroduceFragment replayIntro = await(replay, IntroduceFragment.class);
        AppTestSupport.waitFor(() -> "口腔种植直播".contentEquals(replayIntro.getMBinding().tvLiveTitle.getText()));
        com.brivonex.login.ScreenCheck.assertOnWindow(replayed.requireView().findViewById(R.id.tab_layout), "the replay's tabs");
        android.view.View replayControls = replayed.requireView().findViewById(R.id.replay_room_layout);
        com.brivonex.login.ScreenCheck.assertImageOnWindow(replayControls.findViewById(R.id.iv_go_back), "the replay's back");
        com.brivonex.login.ScreenCheck.assertImageOnWindow(replayControls.findViewById(R.id.iv_play_pause), "the replay's play button");
        com.brivonex.login.ScreenCheck.assertImageOnWindow(replayControls.findViewById(R.id.iv_full_screen), "the replay's full screen");
        com.brivonex.login.ScreenCheck.assertImageOnWindow(replayControls.findViewById(R.id.iv_share), "the replay's share");
        com.brivonex.login.ScreenCheck.assertOnWindow(replayIntro.getMBinding().llApprove, "the replay's like");
        com.brivonex.login.ScreenCheck.assertOnWindow(replayIntro.getMBinding().llCollection, "the replay's favourite");
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void inTheRoomTheDoctorWritesToTheChatOnAWhiteSheet() throws Exception {
        backend.reply(DETAIL, detail(1));
        LivePlayActivity room = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        LivePlayingFragment playing = await(room, LivePlayingFragment.class);
        com.brivonex.live.ui.detail.fragment.LiveChatFragment chat =
                await(room, com.brivonex.live.ui.detail.fragment.LiveChatFragment.class);
        // the 互动 tab, then the chat row opens the input sheet
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator tabs =
                (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator)
                        ((net.lucode.hackware.magicindicator.MagicIndicator) playing.requireView().findViewById(R.id.tab_layout)).getNavigator();
        // The chat tab is the navigator's last title, at index count minus one.
        ScreenCheck.tap((android.view.View) tabs.getPagerTitleView(tabs.getAdapter().getCount() - 1));
        // the pager slides to the chosen page as a phone draws its frames (only drawing calls computeScroll)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After the idle, computeScroll moves the pager to the chosen page, so the chat row is
        // laid out where the window check can see it.
        playing.requireView().findViewById(R.id.view_pager).computeScroll();
        ScreenCheck.assertOnWindow(chat.getMBinding().tvChatContent, "the chat row");
        ScreenCheck.tap(chat.getMBinding().tvChatContent);
        // The input sheet is a child of the chat fragment, so it is found by tag in that
        // fragment's manager, not the activity's.
        androidx.fragment.app.DialogFragment input = (androidx.fragment.app.DialogFragment)
                chat.getChildFragmentManager().findFragmentByTag("chatInputDialog");
        assertNotNull("the chat input sheet does not open", input);
        // The field is picked by its hint from the dialog's own window, which is separate from the
        // activity's window.
        android.widget.EditText speak = ScreenCheck.fieldsByHint(input.getDialog().getWindow().getDecorView()).get("文明发言，理性讨论");
        speak.setText("种植牙能用多久？");
        ScreenCheck.assertReadable(speak, "the message");
        android.widget.TextView send = input.requireView().findViewById(R.id.tv_send);
        ScreenCheck.assertReadable(send, "发送");
        ScreenCheck.tap(send);
        // Sending goes out as a comment request; contentId 31 comes from the detail of the room
        // that is open.
        BackendStandIn.Request sent = request("v1/api/medic/app/live/userJoinActivityLiveComment");
        assertEquals("种植牙能用多久？", sent.param("description"));
        assertEquals("31", sent.param("contentId"));
    }

    @Test
    public void aRefusedChatMessageTakesItsLoadingAway() throws Exception {
        String comment = "v1/api/medic/app/live/userJoinActivityLiveComment";
        backend.reply(DETAIL, detail(1));
        // The comment endpoint fails with code 500, so the loading shown for the send has to be
        // dismissed on the error path.
        backend.replyError(comment, 500, "发言失败");
        LivePlayActivity room = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        com.brivonex.live.ui.detail.fragment.LiveChatFragment chat =
                await(room, com.brivonex.live.ui.detail.fragment.LiveChatFragment.class);
        // what the chat input sheet's 发送 hands over
        chat.sendReplyListener("种植牙能用多久？");
        // The listener is called directly, as the sheet's send would call it, and the request
        // still carries the text.
        assertEquals("种植牙能用多久？", request(comment).param("description"));
        AppTestSupport.waitFor(() -> !loadingShows());
        assertFalse("the loading stays over the room", loadingShows());
    }

    static boolean loadingShows() {
        // Counts only loading dialogs that still show, because the shown-dialog list can keep
        // dialogs that were since dismissed.
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof com.brivonex.commlib.widget.dialog.LoadingDialog && d.isShowing());
    }

    /** Another live (32), with other viewers. */
    static String otherDetail(int status) {
        // Worked through: id 31 becomes 32, every r-31 becomes r-32, the title changes, and
        // "status":1 becomes "viewerCount":345,"status":1. Only this detail reports viewers.
        return detail(status).replace("\"id\":31", "\"id\":32").replace("r-31", "r-32")
                .replace("口腔种植直播", "正畸新进展").replace("\"status\"", "\"viewerCount\":345,\"status\"");
    }

    @Test
    public void aSecondRoomLeavesTheFirstActingOnItsOwnLive() throws Exception {
        backend.reply(DETAIL, detail(1));
        LivePlayActivity first = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        IntroduceFragment intro = await(first, IntroduceFragment.class);
        com.brivonex.live.ui.detail.fragment.LiveChatFragment chat =
                await(first, com.brivonex.live.ui.detail.fragment.LiveChatFragment.class);
        // A second room opens with live 32 while the first stays; the first room's fragments are
        // used afterwards.
        backend.reply(DETAIL, otherDetail(1));
        await(openLink("native://live/liveDetail?liveId=32&roomId=r-32"), IntroduceFragment.class);

        intro.getMBinding().llApprove.performClick();
        // Both the like and the comment from the first room carry 31, not 32, so each room keeps
        // its own live id rather than the one loaded last.
        assertEquals("31", request("v1/api/medic/app/userLike/addUserLike").param("businessId"));
        chat.sendReplyListener("种植牙能用多久？");
        assertEquals("31", request("v1/api/medic/app/live/userJoinActivityLiveComment").param("contentId"));
    }

    @Test
    public void aRecreatedRoomOrReplayStillShowsItsOwnLive() throws Exception {
        // Runs once for the playing room (status 1) and once for the replay (status 2).
        for (int status : new int[] {1, 2}) {
            backend.reply(DETAIL, detail(status));
            JumpUtil.Companion.get().jumpTo("native://live/liveDetail?liveId=31&roomId=r-31", null);
            // The controller is kept so the same activity can be recreated later in the pass.
            org.robolectric.android.controller.ActivityController<LivePlayActivity> first =
                    Robolectric.buildActivity(LivePlayActivity.class, AppTestSupport.startedByApp()).setup();
            await(first.get(), IntroduceFragment.class);
            // Another live loads in another room, so the recreated first room cannot borrow its
            // data.
            backend.reply(DETAIL, otherDetail(status));
            await(openLink("native://live/liveDetail?liveId=32&roomId=r-32"), IntroduceFragment.class);

            // the recreated page shows what the system kept until its detail answers again
            backend.hold(DETAIL);
            // With the detail held, the recreated room gets no fresh answer, so what it shows
            // comes from what it kept across recreation.
            first.recreate();
            if (status == 1) {
                android.widget.TextView viewers = await(first.get(), LivePlayingFragment.class).requireView()
                        .findViewById(R.id.tv_room_count);
                // The viewer count reads 0, not the 345 that only live 32 reported.
                assertEquals("0", viewers.getText().toString());
            }
            IntroduceFragment intro = await(first.get(), IntroduceFragment.class);
            AppTestSupport.waitFor(() -> intro.getMBinding().tvLiveTitle.length() > 0);
            // The title is live 31's, kept across recreation, not the title of the room opened
            // last.
            assertEquals("口腔种植直播", intro.getMBinding().tvLiveTitle.getText().toString());
            // Releasing the held answers lets them through before the next pass rescripts the
            // detail.
            backend.release();
        }
    }

    @Test
    public void inTheRoomTheDoctorSubscribesLikesAndFavouritesAndAKickOutStopsTheChat() throws Exception {
        backend.reply(DETAIL, detail(0));
        // The kick-out flag answers true, so the chat must end up disabled.
        backend.reply("v1/api/medic/app/live/findKickOutFlag", "{\"kickOutFlag\":true}");
        LivePlayActivity room = openLink("native://live/liveDetail?liveId=31&roomId=r-31");
        IntroduceFragment intro = await(room, IntroduceFragment.class);
        AppTestSupport.waitFor(() -> intro.getMBinding().tvSubscribe.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, intro.getMBinding().tvSubscribe.getVisibility());

        // Status 0 shows the subscribe button. Subscribing is asked with the room id, and the
        // button goes once it succeeds, leaving the bottom bar visible.
        intro.getMBinding().tvSubscribe.performClick();
        assertEquals("r-31", request("v1/api/medic/app/live/subscribe").param("roomId"));
        AppTestSupport.waitFor(() -> intro.getMBinding().tvSubscribe.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, intro.getMBinding().llBottomContainer.getVisibility());

        assertNotNull("the like shows no image", intro.getMBinding().ivApprove.getDrawable());
        assertNotNull("the favourite shows no image", intro.getMBinding().ivCollection.getDrawable());
        // The current drawable state is kept so the later check proves another image is drawn, not
        // only that the selected flag changed.
        android.graphics.drawable.Drawable.ConstantState unliked =
                intro.getMBinding().ivApprove.getDrawable().getCurrent().getConstantState();
        android.graphics.drawable.Drawable.ConstantState notFavoured =
                intro.getMBinding().ivCollection.getDrawable().getCurrent().getConstantState();
        intro.getMBinding().llApprove.performClick();
        assertEquals("31", request("v1/api/medic/app/userLike/addUserLike").param("businessId"));
        // The icon turns selected only once the like's answer arrives, hence the wait.
        AppTestSupport.waitFor(() -> intro.getMBinding().ivApprove.isSelected());
        assertTrue("the like does not show", intro.getMBinding().ivApprove.isSelected());
        assertNotSame("the like shows the image it had before", unliked,
                intro.getMBinding().ivApprove.getDrawable().getCurrent().getConstantState());

        intro.getMBinding().llCollection.performClick();
        assertNotNull(request("v1/api/medic/app/user/operateUserFavorite"));
        AppTestSupport.waitFor(() -> intro.getMBinding().ivCollection.isSelected());
        assertTrue("the favourite does not show", intro.getMBinding().ivCollection.isSelected());
        assertNotSame("the favourite shows the image it had before", notFavoured,
                intro.getMBinding().ivCollection.getDrawable().getCurrent().getConstantState());

        // The kick-out flag is asked with the live id, 31, not the room id.
        assertEquals("31", request("v1/api/medic/app/live/findKickOutFlag").param("liveId"));
        com.brivonex.live.ui.detail.fragment.LiveChatFragment chat =
                await(room, com.brivonex.live.ui.detail.fragment.LiveChatFragment.class);
        AppTestSupport.waitFor(() -> !chat.getMBinding().tvChatContent.isEnabled());
        assertEquals("您已被移出直播间，不能发言", chat.getMBinding().tvChatContent.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theLiveListShareSheetKeepsItsChannelsWhenTheListIsRecreated() throws Exception {
        // A single copy-link channel, so the restored sheet must show exactly one row.
        backend.reply("v1/api/medic/app/live/liveListShareConfig", "[{\"sharePlatform\":\"downPage\","
                + "\"sharePlatformName\":\"复制链接\",\"title\":\"直播列表\",\"shareLink\":\"https://h5.example/live\"}]");
        JumpUtil.Companion.get().jumpTo("native://live/liveList", null);
        // The controller is kept so recreate() rebuilds this same activity from its saved state.
        org.robolectric.android.controller.ActivityController<LiveActivity> controller =
                Robolectric.buildActivity(LiveActivity.class, AppTestSupport.startedByApp()).setup();
        AppTestSupport.idle();
        controller.get().mBinding.ivShare.performClick();
        AppTestSupport.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("ShareLiveListDialog") != null);

        // the system rebuilds the list with its share sheet open, as after a rotation
        controller.recreate();
        // The fragment manager restores the sheet under its tag; the wait also needs its view,
        // because the channel list lives in it.
        AppTestSupport.waitFor(() -> {
            Fragment sheet = controller.get().getSupportFragmentManager().findFragmentByTag("ShareLiveListDialog");
            return sheet != null && sheet.getView() != null;
        });
        ShareLiveListDialog dialog = (ShareLiveListDialog) controller.get().getSupportFragmentManager().findFragmentByTag("ShareLiveListDialog");
        assertNotNull("the recreated list lost its share sheet", dialog);
        RecyclerView channels = dialog.requireView().findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> channels.getChildCount() == 1);
        assertEquals("the recreated share sheet shows no channel", 1, channels.getChildCount());
        // Clicking the copy-link channel puts its shareLink on the clipboard, which proves the
        // restored sheet still holds the channel data.
        channels.getChildAt(0).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example/live", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theRoomShareSheetKeepsItsChannelsWhenTheRoomIsRecreated() throws Exception {
        backend.reply(DETAIL, detail(1));
        backend.reply("v1/api/medic/app/live/LiveShareConfig", "[{\"sharePlatform\":\"downPage\","
                + "\"sharePlatformName\":\"复制链接\",\"title\":\"口腔种植直播\",\"shareLink\":\"https://h5.example/live/31\"}]");
        JumpUtil.Companion.get().jumpTo("native://live/liveDetail?liveId=31&roomId=r-31", null);
        org.robolectric.android.controller.ActivityController<LivePlayActivity> controller =
                Robolectric.buildActivity(LivePlayActivity.class, AppTestSupport.startedByApp()).setup();
        LivePlayingFragment playing = await(controller.get(), LivePlayingFragment.class);
        // The share button is pressed only after the share config was asked and idled through, so
        // the sheet opens with its channels.
        AppTestSupport.waitFor(() -> !backend.requests("v1/api/medic/app/live/LiveShareConfig").isEmpty());
        AppTestSupport.idle();
        playing.requireView().findViewById(R.id.live_room_layout).findViewById(R.id.iv_share).performClick();
        AppTestSupport.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("shareDialog") != null);
        assertNotNull("the room opened no share sheet", controller.get().getSupportFragmentManager().findFragmentByTag("shareDialog"));

        // the system rebuilds the room with its share sheet open, as after a rotation
        controller.recreate();
        // Same check as the list's sheet, here under the tag shareDialog.
        AppTestSupport.waitFor(() -> {
            Fragment sheet = controller.get().getSupportFragmentManager().findFragmentByTag("shareDialog");
            return sheet != null && sheet.getView() != null;
        });
        ShareLiveDetailDialog dialog = (ShareLiveDetailDialog) controller.get().getSupportFragmentManager().findFragmentByTag("shareDialog");
        assertNotNull("the recreated room lost its share sheet", dialog);
        RecyclerView channels = dialog.requireView().findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> channels.getChildCount() == 1);
        assertEquals("the recreated share sheet shows no channel", 1, channels.getChildCount());
        channels.getChildAt(0).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("https://h5.example/live/31", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theLiveListAndThePosterAreSharedToWeChat() throws Exception {
        // The WeChat service is fetched through ARouter and initialised first, so the WeChat
        // channel gets as far as its install check.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .navigation(com.brivonex.wechat_export.service.WeChatService.class)
                .initSDK(org.robolectric.RuntimeEnvironment.getApplication());
        // Two channels, copy link and WeChat; the WeChat one is the second row.
        backend.reply("v1/api/medic/app/live/liveListShareConfig", "[{\"sharePlatform\":\"downPage\","
                + "\"sharePlatformName\":\"复制链接\",\"title\":\"直播列表\",\"shareLink\":\"https://h5.example/live\"},"
                + "{\"sharePlatform\":\"weChat\","
                + "\"sharePlatformName\":\"微信好友\",\"title\":\"直播列表\",\"shareLink\":\"https://h5.example/live\"}]");
        LiveActivity list = openLink("native://live/liveList");
        ScreenCheck.assertImageOnWindow(list.mBinding.ivBack, "the list's back");
        ScreenCheck.assertImageOnWindow(list.mBinding.ivShare, "the list's share");
        ScreenCheck.tap(list.mBinding.ivShare);
        assertNotNull(request("v1/api/medic/app/live/liveListShareConfig"));
        AppTestSupport.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("ShareLiveListDialog") != null);
        ShareLiveListDialog dialog = (ShareLiveListDialog) list.getSupportFragmentManager().findFragmentByTag("ShareLiveListDialog");
        assertNotNull("no share sheet", dialog);
        RecyclerView channels = dialog.requireView().findViewById(R.id.recycler_view);
        // both channel boxes lie side by side on the window
        AppTestSupport.waitFor(() -> channels.getChildCount() == 2);
        ScreenCheck.assertApartOnWindow(channels.getChildAt(0), channels.getChildAt(1));
        // Clearing earlier toasts makes the latest toast the one the WeChat tap produced.
        org.robolectric.shadows.ShadowToast.reset();
        ScreenCheck.tap(channels.getChildAt(1));
        // the share went to WeChat, which this device does not have
        assertEquals("请先安装微信App", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        backend.reply("v1/api/medic/app/live/livePosterShare", "{\"titles\":\"口腔种植直播\",\"userName\":\"孙医生\","
                + "\"lecturers\":\"主讲：王教授\",\"qrCodeUrl\":\"https://medhost.example/qr.png\"}");
        Bundle bundle = new Bundle();
        bundle.putInt("id", 31);
        bundle.putString("room_id", "r-31");
        bundle.putInt("status", 1);
        // The poster opens by route with id, room id and status extras, and asks the poster
        // endpoint with id 31.
        PosterActivity poster = AppTestSupport.open("/live/PosterActivity", bundle);
        assertEquals("31", request("v1/api/medic/app/live/livePosterShare").param("id"));
        AppTestSupport.waitFor(() -> "口腔种植直播".contentEquals(poster.mBinding.tvTitle.getText()));
        assertEquals("主讲：王教授", poster.mBinding.tvSpeaker.getText().toString());
    }

    @Test
    public void aPosterWithoutAQrCodeIsAskedForOnce() {
        String poster = "v1/api/medic/app/live/livePosterShare";
        // This answer carries no qrCodeUrl.
        backend.reply(poster, "{\"titles\":\"口腔种植直播\",\"userName\":\"孙医生\",\"lecturers\":\"主讲：王教授\"}");
        Bundle bundle = new Bundle();
        bundle.putInt("id", 31);
        bundle.putString("room_id", "r-31");
        bundle.putInt("status", 1);
        PosterActivity activity = AppTestSupport.open("/live/PosterActivity", bundle);
        AppTestSupport.waitFor(() -> "口腔种植直播".contentEquals(activity.mBinding.tvTitle.getText()));
        assertEquals("主讲：王教授", activity.mBinding.tvSpeaker.getText().toString());
        // a second request would come at once, one after another
        AppTestSupport.waitFor(() -> backend.requests(poster).size() > 1);
        // The wait above should never see a second request; the count is still one, so a missing
        // QR code does not trigger another ask.
        assertEquals(1, backend.requests(poster).size());
    }

    @Test
    public void favouritesAndSearchListTheServersLives() {
        backend.reply("v1/api/medic/app/live/getUserFavoriteLivePage", "{\"total\":1,\"pageNum\":1,\"totalPage\":1,"
                + "\"rows\":[{\"id\":31,\"roomId\":\"r-31\",\"title\":\"口腔种植直播\",\"liveStatus\":2,"
                + "\"hasSubscribe\":false,\"speakerDic\":\"王教授\",\"studyNum\":120}]}");
        Fragment favourites = AppTestSupport.showFragment("/live/CollectionLiveFragment");
        // The favourites page starts at page 1.
        assertEquals("1", request("v1/api/medic/app/live/getUserFavoriteLivePage").param("pageNum"));
        RecyclerView rows = favourites.requireView().findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());

        AppTestSupport.showFragment("/live/SearchLiveFragment");
        // SearchActivity tells every result tab about a new search with a SearchTabEvent.
        EventBus.getDefault().post(new SearchTabEvent(null, "种植"));
        AppTestSupport.waitFor(() -> backend.requests(LIST).stream().anyMatch(r -> "种植".equals(r.param("keyword"))));
        // (the tab's own first load, without a keyword, may arrive after it)
        BackendStandIn.Request search = backend.requests(LIST).stream()
                .filter(r -> "种植".equals(r.param("keyword"))).findFirst().orElse(null);
        assertNotNull("the search tab did not ask with the keyword", search);
        // Search uses the same list endpoint with type 0, where the forecast tab uses type 10.
        assertEquals("0", search.param("type"));
    }
}
