/*
 * Drives the live-lesson screens under Robolectric. Each test logs in through LoginTestSupport,
 * sets JSON replies on backend keyed by action path, and opens an activity through ARouter or a
 * tapped row. It then reads back views, toasts, dialogs and the requests backend recorded. The
 * static builders assemble the JSON and courseware lists that go in, and text, adapter and count
 * read the screen back. Replies must be set before the action that fetches them, and
 * forgetStartedActivities must run before a navigation so that startNext returns the newly started
 * activity. Time moves only when the main looper is idled, through nextPoll, a 300 ms idle or
 * waitFor.
 */
package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.xiao.nicevideoplayer.NiceVideoListPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import doctor.operations.video.livekit.KSYPipStreamer;
import doctor.operations.video.ui.live.VideoLiveActivity;
import doctor.operations.video.ui.live.VideoLiveCreateActivity;
import doctor.operations.video.ui.live.VideoLiveDetailsActivity;
import doctor.operations.video.ui.live.VideoLiveIndexActivity;
import doctor.operations.video.ui.live.VideoLivePlayBackActivity;

/**
 * From the live index (/video/VideoLive) a lesson's row opens the lesson
 * (VideoLiveDetailsActivity), which is broadcast (VideoLiveActivity, the KSY streamer with the
 * courseware picture-in-picture) or, once over, played back (VideoLivePlayBackActivity);
 * then the broadcast's rules: the start confirmation and permissions, the push address, the live
 * state the server reports, encoder errors, the chat and the courseware pages.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveBroadcastTest {
    /**
     * Action paths on the backend. Each serves both to set a reply and to look up the requests
     * sent to that action.
     */
    static final String INDEX = "action/appVideoLiveIndex";
    static final String LESSONS = "action/appVideoLessonsList";
    static final String CHAT = "action/appVideoLiveChat";
    static final String STATE = "action/appVideoLiveState";
    static final String REPORT = "action/appVideoUpLiveState";
    static final String URL = "action/appVideoLiveUrl";
    static final String PLAYBACK = "action/appVideoLivePlayback";
    static final String REPLY = "action/appVideoLiveReply";
    static final String SHIELD = "action/appVideoLiveShield";
    static final String DETAILS = "action/appVideoLessonsDetails";
    static final String CAN_LIVE = "action/appVideoCheckEnterLive";
    /** A start time long past: the countdown is over. */
    static final String PAST = "2000.01.01 10:00";

    /**
     * Set afresh in every setUp from logIn. Every reply and recorded request in a test goes
     * through this one object.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        // Each test starts logged in, and logIn also hands back the backend the test scripts.
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        // Paired with logIn in setUp, once after each test.
        LoginTestSupport.tearDown();
    }

    static String lesson(String id, String name, String status) {
        // Only id, name and status vary between rows. The id also names the image URL, and the
        // times and sign-up count are fixed.
        return "{\"lessonId\":\"" + id + "\",\"lessonName\":\"" + name + "\",\"lessonImage\":\"https://img.example/" + id
                + ".png\",\"lessonsStartTime\":\"2027.01.10 19:00\",\"lessonsEndTime\":\"2027.01.10 20:00\",\"lessonStatus\":\""
                + status + "\",\"signUpNum\":\"12\"}";
    }

    /** A lesson's details, with two courseware pages, starting at PAST. */
    static String details(String name, String status) {
        // The start time PAST puts the countdown in the past, so going live from these details
        // needs no confirmation. The two courseware entries give the details label 课件（2张） and the
        // broadcast counter 1/2. In the main test, status "1" shows 未开始 and "2" shows 已结束 with a
        // play-back button.
        return "{\"courseDetails\":{\"lessonName\":\"" + name + "\",\"lessonImage\":\"https://img.example/cover.png\",\"lessonPrice\":\"9.9\","
                + "\"lessonsStartTime\":\"" + PAST + "\",\"lessonsEndTime\":\"2000.01.01 11:00\",\"lessonStatus\":\"" + status + "\","
                + "\"signUpNum\":\"12\",\"lessonsIntroduction\":\"讲解血压的测量与用药\",\"lecturerIntroduction\":\"心内科主任医师\","
                + "\"coursewareImage\":[{\"pIcId\":\"p1\",\"oPIcId\":\"https://img.example/p1.png\"},"
                + "{\"pIcId\":\"p2\",\"oPIcId\":\"https://img.example/p2.png\"}]}}";
    }

    /** Taps the index's lesson row and creates the lesson screen it opens. */
    private static VideoLiveDetailsActivity openLesson(VideoLiveIndexActivity index, int position) {
        // Cleared first so that startNext returns the activity this tap starts, not one started
        // earlier.
        LoginTestSupport.forgetStartedActivities();
        ListView rows = index.findViewById(R.id.classroomIndexList);
        // Builds the row view for position and clicks it, passing position also as the id, so the
        // list's item-click listener sees a normal tap.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return LoginTestSupport.startNext("the lesson");
    }

    static String chat(String msgId, String name, String text, int eventType, String senderId) {
        // eventType 5 is what the only-questions filter keeps and 1 what it drops: a 5 and a 1
        // count 1 with the filter on. senderId becomes eventTriggerId, the id sent when shielding
        // or answering that sender.
        return "{\"msgId\":\"" + msgId + "\",\"eventTriggerName\":\"" + name + "\",\"eventTriggerId\":\"" + senderId
                + "\",\"msgContent\":\"" + text + "\",\"eventType\":" + eventType + ",\"personType\":2,\"lessonId\":\"L7\",\"beSheilded\":2}";
    }

    static String chats(String... items) {
        // Wraps the messages in one chat reply page, always with isHaveNext set to 1.
        return "{\"isHaveNext\":1,\"eventInformations\":[" + String.join(",", items) + "]}";
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view under id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's own adapter (the refresh list wraps it with its header and footer). */
    static ListAdapter adapter(Activity activity, int id) {
        ListAdapter adapter = ((ListView) activity.findViewById(id)).getAdapter();
        // Unwrapping means count sees only data rows, never header or footer rows, so it matches
        // the number of items in the reply.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static int count(Activity activity, int id) {
        return adapter(activity, id).getCount();
    }

    static ArrayList<PhotoModel> pages(String... ids) {
        // Passing no ids gives an empty list, which the broadcast treats as having no courseware.
        ArrayList<PhotoModel> list = new ArrayList<>();
        for (String id : ids) {
            PhotoModel photo = new PhotoModel();
            photo.setPic_Id(id);
            // The URL is derived from the id, matching the shape the details JSON uses.
            photo.setUrl("https://img.example/" + id + ".png");
            list.add(photo);
        }
        return list;
    }

    static void grantCameraAndMicrophone() {
        // Granted on the application shadow, so activities started afterwards already hold both
        // permissions. Tests that skip this see the permission request and the 请先开启 toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the broadcast as the lesson details do: its id, its courseware and its start time. */
    static VideoLiveActivity openLive(String startTime, ArrayList<PhotoModel> coursewares) {
        LoginTestSupport.forgetStartedActivities();
        // The extras mirror what the details screen passes: lesson id L7, the courseware list as a
        // Serializable, and the start time as a string shaped like PAST.
        ARouter.getInstance().build("/video/VideoLiveActivity")
                .withString("video_live_lesson_id", "L7")
                .withSerializable("video_live_coursewares", coursewares)
                .withString("video_live_countDownTime", startTime)
                .navigation();
        return LoginTestSupport.startNext("the broadcast");
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found.
            Field f = owner.getClass().getDeclaredField(name);
            // The fields read are private in the activity.
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Turns a missing or renamed field into a test failure instead of making every caller
            // handle a checked exception.
            throw new AssertionError(e);
        }
    }

    /** A live lesson: permissions granted, the stream started on the push address. */
    private VideoLiveActivity startLive(ArrayList<PhotoModel> coursewares) {
        // Granted before opening so the click goes straight to fetching the push address.
        grantCameraAndMicrophone();
        backend.reply(URL, "{\"liveUrl\":\"rtmp://push.example/live/L7\"}");
        // PAST skips the early-start question, so one click starts the stream.
        VideoLiveActivity live = openLive(PAST, coursewares);
        live.findViewById(R.id.btn_click_live).performClick();
        // Reporting the live state is the last step of a start. Waiting for it means the stream is
        // up and exactly one REPORT request is recorded, which later size() == 2 checks rely on.
        LoginTestSupport.waitFor(() -> backend.lastRequest(REPORT) != null, "the live start to be reported");
        return live;
    }

    /** The 5 s poll of the chat and the live state. */
    private static void nextPoll() {
        // Idles 5.1 s, just past the 5 s interval, so one round of the chat and state polls runs.
        ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void fromTheLiveIndexALessonIsBroadcastAndPlayedBack() {
        // startClassNum and getGoldNum are read back from the startClassNum and obtainGold views.
        // lecturerIntroduction is later handed to the create screen.
        backend.reply(INDEX, "{\"startClassNum\":\"3\",\"signUpNum\":\"120\",\"listenClassNum\":\"88\",\"getGoldNum\":\"560\","
                + "\"lecturerIntroduction\":\"心内科主任医师\"}");
        // The list shows singleLesson's two rows, so row 0 is L7 and row 1 is L5, which the
        // openLesson calls below rely on. L7 also appears once in lessonNotice, giving 开课通知 1.
        backend.reply(LESSONS, "{\"lessonNotice\":[" + lesson("L7", "高血压的居家管理", "1") + "],\"singleLesson\":["
                + lesson("L7", "高血压的居家管理", "1") + "," + lesson("L5", "糖尿病饮食", "2") + "],\"singleLessonNum\":\"2\",\"isHasNext\":0}");
        VideoLiveIndexActivity index = LoginTestSupport.open("/video/VideoLive");
        LoginTestSupport.waitFor(() -> "3".equals(text(index, R.id.startClassNum)), "the statistics");
        LoginTestSupport.waitFor(() -> count(index, R.id.classroomIndexList) == 2, "the lessons");
        assertEquals("560", text(index, R.id.obtainGold));
        assertEquals("我的课程 2", text(index, R.id.singleLessonNumHint));
        assertEquals("开课通知 1", text(index, R.id.lessonNoticeNumHint));
        // The first page of lessons is requested as page 1.
        assertEquals("1", backend.lastRequest(LESSONS).param("page"));
        index.findViewById(R.id.createBt).performClick();
        VideoLiveCreateActivity create = LoginTestSupport.startNext("a new lesson");
        // The introduction from the INDEX reply travels as an extra to the create screen.
        assertEquals("心内科主任医师", create.getIntent().getStringExtra("video_lecturer_introductions"));

        // the lesson's row opens it; it goes live with its courseware behind the camera
        backend.reply(DETAILS, details("高血压的居家管理", "1"));
        VideoLiveDetailsActivity lesson = openLesson(index, 0);
        LoginTestSupport.waitFor(() -> "高血压的居家管理".equals(text(lesson, R.id.tv_lesson_name)), "the lesson");
        assertEquals("L7", backend.lastRequest(DETAILS).param("lessonId"));
        assertEquals("未开始", text(lesson, R.id.tv_lesson_status));
        assertEquals("课件（2张）", text(lesson, R.id.tv_courseware));
        // Every reply the broadcast needs is set before the tap. CAN_LIVE answers true, and STATE
        // and CHAT fill the audience count and the chat once the broadcast opens.
        grantCameraAndMicrophone();
        backend.reply(CAN_LIVE, "{\"result\":true}");
        backend.reply(URL, "{\"liveUrl\":\"rtmp://push.example/live/L7\"}");
        backend.reply(STATE, "{\"liveState\":1,\"numberOfAudience\":\"36\"}");
        backend.reply(CHAT, chats(chat("m1", "张三", "血压多少算高？", 5, "u1")));
        // Cleared so that startNext returns the broadcast opened by tv_live_action.
        LoginTestSupport.forgetStartedActivities();
        lesson.findViewById(R.id.tv_live_action).performClick();
        VideoLiveActivity live = LoginTestSupport.startNext("the broadcast");
        LoginTestSupport.waitFor(() -> "36人观看".equals(text(live, R.id.tv_audience_num)), "the audience");
        LoginTestSupport.waitFor(() -> count(live, R.id.lv_chat_info) == 1, "the chat");
        // Page 1 of the two courseware pages from the details reply.
        assertEquals("1/2", text(live, R.id.tv_courseware_num));
        // The details start at PAST, so this click starts the stream without a dialog.
        live.findViewById(R.id.btn_click_live).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(REPORT) != null, "the live start to be reported");
        assertEquals("L7", backend.lastRequest(URL).param("lessonId"));
        // The start is reported with liveState 1 for lesson L7.
        assertEquals("1", backend.lastRequest(REPORT).param("liveState"));
        assertEquals("直播中", text(live, R.id.tv_live_state));
        // Going live hides ll_bottom_some.
        assertEquals(View.GONE, live.findViewById(R.id.ll_bottom_some).getVisibility());

        // ending the live asks first, then reports it
        live.findViewById(R.id.img_live_switch).performClick();
        // Ending is confirmed in a dialog. Only after 确定 does the second REPORT go out, carrying
        // liveState 2.
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.requests(REPORT).size() == 2, "the live end to be reported");
        assertEquals("2", backend.lastRequest(REPORT).param("liveState"));
        // Once ended, the same switch closes the screen at once.
        live.findViewById(R.id.img_live_switch).performClick();
        assertTrue("once ended the screen closes without asking", live.isFinishing());

        // a finished lesson's recording plays back beside its chat
        backend.reply(DETAILS, details("糖尿病饮食", "2"));
        // Row 1 is L5, finished, so its details offer play-back instead of going live.
        VideoLiveDetailsActivity over = openLesson(index, 1);
        LoginTestSupport.waitFor(() -> "观看回放".equals(text(over, R.id.tv_live_action)), "the finished lesson");
        assertEquals("已结束", text(over, R.id.tv_lesson_status));
        // A finished lesson hides its courseware count.
        assertEquals(View.GONE, over.findViewById(R.id.tv_courseware).getVisibility());
        // Two recording URLs are given, and the player is expected to get the first.
        backend.reply(PLAYBACK, "{\"urlList\":[\"https://v.example/L5-1.mp4\",\"https://v.example/L5-2.mp4\"],\"numberOfAudience\":\"128\"}");
        LoginTestSupport.forgetStartedActivities();
        over.findViewById(R.id.tv_live_action).performClick();
        VideoLivePlayBackActivity playBack = LoginTestSupport.startNext("the play-back");
        LoginTestSupport.waitFor(() -> "128人观看".equals(text(playBack, R.id.tv_audience_num)), "the recording");
        NiceVideoListPlayer player = playBack.findViewById(R.id.nice_video_player);
        assertEquals("https://v.example/L5-1.mp4", player.getUrl());
        // No new CHAT reply is set here, and the play-back's chat shows the one message m1 set
        // before the broadcast.
        LoginTestSupport.waitFor(() -> count(playBack, R.id.lv_chat_info) == 1, "the lesson's chat");
        assertEquals("L5", backend.lastRequest(PLAYBACK).param("lessonId"));
    }

    // ---- starting and stopping the live ----

    @Test
    public void fiveMinutesOrMoreBeforeTheStartTheLecturerIsAskedFirst() {
        grantCameraAndMicrophone();
        backend.reply(URL, "{\"liveUrl\":\"rtmp://push.example/live/L7\"}");
        // A start time far ahead makes the hint a countdown and makes the start click ask first.
        VideoLiveActivity live = openLive("2099.01.01 10:00", pages());
        assertTrue(text(live, R.id.tv_live_hint).startsWith("直播将于 "));

        live.findViewById(R.id.btn_click_live).performClick();
        // 再等等 closes the question without fetching the push address.
        LoginTestSupport.clickInLatestDialog("再等等");
        LoginTestSupport.settle();
        assertNull("waiting sends nothing", backend.lastRequest(URL));

        live.findViewById(R.id.btn_click_live).performClick();
        // 现在开始 starts the stream despite the countdown.
        LoginTestSupport.clickInLatestDialog("现在开始");
        LoginTestSupport.waitFor(() -> "直播中".equals(text(live, R.id.tv_live_state)), "the stream to open");
    }

    @Test
    public void withoutCameraAndMicrophoneNoPushAddressIsAsked() {
        // Without a grant, opening requests CAMERA first.
        VideoLiveActivity live = openLive(PAST, pages());
        assertEquals(Manifest.permission.CAMERA, shadowOf(live).getLastRequestedPermission().requestedPermissions[0]);
        live.findViewById(R.id.btn_click_live).performClick();
        // The click is refused with a toast, and the push address is never requested.
        assertEquals("请先开启摄像头和麦克风权限", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(URL));
    }

    @Test
    public void anEmptyPushAddressLeavesTheStreamOff() {
        grantCameraAndMicrophone();
        // An empty liveUrl is treated as a failed fetch.
        backend.reply(URL, "{\"liveUrl\":\"\"}");
        VideoLiveActivity live = openLive(PAST, pages());
        live.findViewById(R.id.btn_click_live).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing on a null.
        LoginTestSupport.waitFor(() -> "获取直播地址失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "the toast");
        LoginTestSupport.settle();
        // Without a stream no live state is reported, so ending does not ask either.
        assertNull("nothing is reported live", backend.lastRequest(REPORT));
        live.findViewById(R.id.img_live_switch).performClick();
        assertTrue("not live: leaving does not ask", live.isFinishing());
    }

    @Test
    public void aLiveClosedByThePlatformStopsAndCloses() {
        // State 1 for the start, then replaced by 3 before the next poll.
        backend.reply(STATE, "{\"liveState\":1,\"numberOfAudience\":\"5\"}");
        VideoLiveActivity live = startLive(pages());
        backend.reply(STATE, "{\"liveState\":3,\"numberOfAudience\":\"5\"}");
        nextPoll();
        // State 3 on a poll brings a notice with 我知道了, and dismissing it closes the screen.
        LoginTestSupport.waitFor(() -> LoginTestSupport.latestDialogShows("我知道了"), "the violation notice");
        LoginTestSupport.clickInLatestDialog("我知道了");
        assertTrue(live.isFinishing());
    }

    @Test
    public void theBackKeyWhileLiveAsksBeforeEnding() {
        VideoLiveActivity live = startLive(pages());
        // Both down and up are sent so the activity sees a complete back press. It stays open
        // until the end is confirmed.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(live.isFinishing());
        LoginTestSupport.clickInLatestDialog("确定");
        // Confirming reports liveState 2, as ending from the switch does.
        LoginTestSupport.waitFor(() -> backend.requests(REPORT).size() == 2, "the live end to be reported");
        assertEquals("2", backend.lastRequest(REPORT).param("liveState"));
    }

    @Test
    public void encoderErrorsSwitchTheEncodingAndRestartTheStream() {
        VideoLiveActivity live = startLive(pages());
        // Private fields are read by name, so renaming pipStreamer or errorListener breaks this
        // test.
        KSYPipStreamer streamer = field(live, "pipStreamer");
        KSYStreamer.OnErrorListener errors = field(live, "errorListener");
        // With no hardware encoder in the test device, the stream starts with method 3.
        assertEquals("no hardware encoder on this device: software", 3, streamer.getVideoEncodeMethod());

        // Error -1004 while on method 3 switches to 2 and shows the reconnect state. After 300 ms
        // the stream restarts and a second REPORT is sent.
        errors.onError(-1004, 0, 0);
        assertEquals("software failed: hardware", 2, streamer.getVideoEncodeMethod());
        assertEquals("直播中断，正在重连", text(live, R.id.tv_live_state));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        LoginTestSupport.waitFor(() -> backend.requests(REPORT).size() == 2, "the restarted stream to be reported");
        assertEquals("直播中", text(live, R.id.tv_live_state));

        // -1003 on method 2 moves to 1, and a further -1004 keeps 1, so the switching runs 3, 2, 1
        // and stops at 1.
        errors.onError(-1003, 0, 0);
        assertEquals("both failed: software compatible", 1, streamer.getVideoEncodeMethod());
        errors.onError(-1004, 0, 0);
        assertEquals(1, streamer.getVideoEncodeMethod());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        LoginTestSupport.waitFor(() -> "直播中".equals(text(live, R.id.tv_live_state)), "the stream to reopen");
        LoginTestSupport.settle();

        // Reports are counted before -2002, so any restart it caused would show as a higher count.
        int reports = backend.requests(REPORT).size();
        errors.onError(-2002, 0, 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        LoginTestSupport.settle();
        assertEquals("this error leaves the stream alone", reports, backend.requests(REPORT).size());
        assertEquals("直播中", text(live, R.id.tv_live_state));
    }

    // ---- the chat ----

    @Test
    public void onlyQuestionsCanBeShownAndUnreadMessagesAreCountedWhileTheChatIsClosed() {
        // m1 has eventType 5 and m2 has 1. Checking only-ask shows just m1, and unchecking shows
        // both again, so the filter hides messages without dropping them from the held list.
        backend.reply(CHAT, chats(chat("m1", "张三", "血压多少算高？", 5, "u1"), chat("m2", "李四", "老师好", 1, "u2")));
        VideoLiveActivity live = openLive(PAST, pages());
        LoginTestSupport.waitFor(() -> count(live, R.id.lv_chat_info) == 2, "the chat");
        CheckBox onlyAsk = live.findViewById(R.id.cb_only_ask);
        onlyAsk.setChecked(true);
        assertEquals(1, count(live, R.id.lv_chat_info));
        onlyAsk.setChecked(false);
        assertEquals(2, count(live, R.id.lv_chat_info));

        // With the chat closed, the two new messages, a question and a plain one, both count
        // toward tv_chat_num as 2.
        live.findViewById(R.id.img_chat_close).performClick();
        backend.reply(CHAT, chats(chat("m3", "王五", "怎么测量？", 5, "u3"), chat("m4", "赵六", "谢谢", 1, "u4")));
        nextPoll();
        LoginTestSupport.waitFor(() -> count(live, R.id.lv_chat_info) == 4, "the new messages");
        BackendStandIn.Request poll = backend.lastRequest(CHAT);
        // The poll sends the id of the newest message held, m2, with requestType 1, to get only
        // later messages.
        assertEquals("the poll asks for what follows the newest message held", "m2", poll.param("msgId"));
        assertEquals("1", poll.param("requestType"));
        assertEquals("2", text(live, R.id.tv_chat_num));
        // Opening the chat again hides the unread count.
        live.findViewById(R.id.ll_chat_info).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.tv_chat_num).getVisibility());
    }

    @Test
    public void shieldingASenderIsConfirmedLiftingItIsNot() {
        // Both messages come from the same sender, u1.
        backend.reply(CHAT, chats(chat("m1", "张三", "广告", 1, "u1"), chat("m2", "张三", "又是广告", 1, "u1")));
        VideoLiveActivity live = openLive(PAST, pages());
        LoginTestSupport.waitFor(() -> count(live, R.id.lv_chat_info) == 2, "the chat");
        ListView list = live.findViewById(R.id.lv_chat_info);
        ListAdapter chats = adapter(live, R.id.lv_chat_info);

        // Row views are built straight from the adapter, so each reflects its current data.
        View row = chats.getView(0, null, list);
        row.findViewById(R.id.tv_chat_shield).performClick();
        LoginTestSupport.clickInLatestDialog("确定");
        LoginTestSupport.waitFor(() -> backend.lastRequest(SHIELD) != null, "the shield");
        assertEquals("u1", backend.lastRequest(SHIELD).param("eventTriggerId"));
        // beSheilded is 1 to shield and 2 to lift, and the parameter keeps the backend's spelling.
        assertEquals("1", backend.lastRequest(SHIELD).param("beSheilded"));
        // m2 is rebuilt after the shield and shows 取消屏蔽, because the shield follows the sender,
        // not the message.
        TextView second = chats.getView(1, null, list).findViewById(R.id.tv_chat_shield);
        assertEquals("every message of the sender shows it", "取消屏蔽", second.getText().toString());

        // Lifting needs no dialog: a toast naming the sender shows, and the second SHIELD request
        // goes out.
        second.performClick();
        assertEquals("已取消对 张三 的屏蔽", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.waitFor(() -> backend.requests(SHIELD).size() == 2, "the shield to be lifted");
        assertEquals("2", backend.lastRequest(SHIELD).param("beSheilded"));
    }

    @Test
    public void theLecturerWritesToEveryoneOrAnswersOneListener() {
        backend.reply(CHAT, chats(chat("m1", "张三", "血压多少算高？", 5, "u1")));
        VideoLiveActivity live = openLive(PAST, pages());
        LoginTestSupport.waitFor(() -> count(live, R.id.lv_chat_info) == 1, "the chat");

        live.findViewById(R.id.tv_reply_content).performClick();
        android.app.Dialog box = ShadowDialog.getLatestDialog();
        // Sending with nothing typed gives a toast and keeps the box open.
        box.findViewById(R.id.tv_reply_send).performClick();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.et_reply_content)).setText("大家好");
        box.findViewById(R.id.tv_reply_send).performClick();
        LoginTestSupport.waitFor(() -> !box.isShowing(), "the box to close once sent");
        assertEquals("大家好", backend.lastRequest(REPLY).param("remark"));
        // A message to everyone carries no eventTriggerId.
        assertNull(backend.lastRequest(REPLY).param("eventTriggerId"));

        ListView list = live.findViewById(R.id.lv_chat_info);
        // Answering from a row sets the hint to the sender's name and sends the sender's id, u1.
        adapter(live, R.id.lv_chat_info).getView(0, null, list).findViewById(R.id.tv_chat_reply).performClick();
        android.app.Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("回复 张三", ((EditText) answer.findViewById(R.id.et_reply_content)).getHint().toString());
        ((EditText) answer.findViewById(R.id.et_reply_content)).setText("140/90以上");
        answer.findViewById(R.id.tv_reply_send).performClick();
        LoginTestSupport.waitFor(() -> backend.requests(REPLY).size() == 2, "the answer");
        assertEquals("u1", backend.lastRequest(REPLY).param("eventTriggerId"));
    }

    // ---- courseware picture-in-picture ----

    private static void fling(VideoLiveActivity live, float fromX, float toX) {
        // Calls the activity's gesture listener directly with synthetic down and up events 80 ms
        // apart at y 300. The x velocity is ten times the distance, so 600→300 gives -3000.
        GestureDetector.OnGestureListener gestures = field(live, "gestureListener");
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0);
        MotionEvent up = MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, toX, 300, 0);
        gestures.onFling(down, up, (toX - fromX) * 10, 0);
    }

    @Test
    public void flingsTurnTheCoursewarePagesOnlyInPictureInPicture() {
        VideoLiveActivity live = openLive(PAST, pages("p1", "p2", "p3"));
        assertEquals("1/3", text(live, R.id.tv_courseware_num));
        // A 300 px leftward fling turns to the next page, and a rightward one goes back.
        fling(live, 600, 300);
        assertEquals("2/3", text(live, R.id.tv_courseware_num));
        fling(live, 600, 300);
        fling(live, 600, 300);
        // Paging stops at the last page instead of wrapping or passing it.
        assertEquals("no page after the last", "3/3", text(live, R.id.tv_courseware_num));
        fling(live, 300, 600);
        assertEquals("2/3", text(live, R.id.tv_courseware_num));
        // A 100 px fling at velocity 1000 leaves the page unchanged, while 300 px at 3000 turns
        // it.
        fling(live, 300, 400);
        assertEquals("a short swipe is no fling", "2/3", text(live, R.id.tv_courseware_num));

        // Once the camera fills the frame, flings no longer turn the pages.
        live.findViewById(R.id.img_pip_switch).performClick();
        fling(live, 300, 600);
        assertEquals("the camera fills the frame: pages stay", "2/3", text(live, R.id.tv_courseware_num));
    }

    @Test
    public void withoutCoursewareThereIsNoPictureInPicture() {
        VideoLiveActivity live = openLive(PAST, pages());
        // An empty courseware list hides both the switch and the page counter.
        assertEquals(View.GONE, live.findViewById(R.id.img_pip_switch).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.tv_courseware_num).getVisibility());
        // performClick still fires on a hidden view, so the switch itself answers with a toast
        // when there is no courseware.
        live.findViewById(R.id.img_pip_switch).performClick();
        assertEquals("还没有课件，请先上传课件", ShadowToast.getTextOfLatestToast());
    }
}
