package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.doctor.commonlibrary.widgets.PublishSettingEditView;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import doctor.operations.video.api.db.VideoFactory;
import doctor.operations.video.model.VideoInfoModel;
import doctor.operations.video.service.VideoUploadService;
import doctor.operations.video.ui.VideoRepleaseSettingActivity;
import doctor.operations.video.ui.VideoUploadActivity;
import doctor.operations.video.utils.VideoUploadHelper;

/**
 * Legacy video flow, upload and publish settings: a video picked on
 * VideoUploadActivity is uploaded in slices by VideoUploadService, saved as an article, and
 * published from VideoRepleaseSettingActivity with its channels. Then the rules the job rests on:
 * the slicing and going on after a stop, a slice that keeps failing, the checks before going on,
 * mobile data, and a failed publish.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadPublishTest {
    private static final String ROLE = "users/check_role";
    private static final String INIT = "files/upload_init";
    private static final String SLICE = "files/upload";
    private static final String SAVE = "articles/save_draft";
    private static final String PUBLISH = "articles/publish";
    private static final String LINKS = "articles/share_links";
    private static final String CHANNELS = "action/doAction";
    private static final String ACCOUNT = "account/getAccountAuthInfo";

    private BackendStandIn backend;
    /**
     * One entry per status broadcast: {percentage, upload_status}, with -1 where the intent lacks
     * that extra.
     */
    private final List<int[]> statuses = new ArrayList<>();
    /**
     * Kept so tearDown can unregister it; it stays null in tests that don't listen.
     */
    private BroadcastReceiver statusReceiver;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
        // Default replies every test gets; a test that needs a slice to fail overrides SLICE with
        // its own reply.
        backend.reply(ROLE, "{\"role\":\"1\"}");
        backend.reply(SLICE, "{\"code\":\"1000\",\"message\":\"ok\"}");
        // isUploading is a static flag on VideoUploadHelper, so one test's upload could leave it
        // set for the next.
        VideoUploadHelper.isUploading.set(false);
        // Metadata and frames are registered per file path; resetting keeps files from earlier
        // tests out of this one.
        ShadowMediaMetadataRetriever.reset();
    }

    @After
    public void tearDown() {
        if (statusReceiver != null) {
            // Unregistered here so a receiver from one test never collects broadcasts in another.
            RuntimeEnvironment.getApplication().unregisterReceiver(statusReceiver);
        }
        LoginTestSupport.tearDown();
    }

    // ---- helpers ----

    /** A video file of this many bytes, and the length and frame the phone's media reader gives for it. */
    private static File video(String name, int bytes) throws IOException {
        // The cache dir of the Robolectric application, so nothing is written outside the test
        // sandbox.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written in 64 KB blocks, so a size of several slices never needs one array of that
            // size.
            byte[] block = new byte[64 * 1024];
            // The pattern depends on the index and the name's length, so files with names of
            // different lengths hold different bytes.
            for (int i = 0; i < block.length; i++) block[i] = (byte) (i * 31 + name.length());
            // A size of 2 * SLICE_SIZE + 5000 is written as full blocks and then a final block of
            // whatever is left; zero bytes writes nothing.
            int left = bytes;
            while (left > 0) {
                int n = Math.min(left, block.length);
                out.write(block, 0, n);
                left -= n;
            }
        }
        // A duration of 30000 ms; the upload screen sends it to upload_init as play_length "30".
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // A 32x18 frame at 1,000,000 µs (1 s), so the screen can draw a cover from the file.
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1_000_000L, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        return file;
    }

    /**
     * Both cases report a connected network; only the type differs, which decides whether the
     * mobile data notice appears.
     */
    private static void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = wifi
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private static VideoUploadActivity openUpload() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoUploadActivity.class)
                .putExtra("video_uploadOrUpdate", 101);
        // Extra 101 is the value these tests open the screen with; the cast holds because the
        // intent names VideoUploadActivity.
        return (VideoUploadActivity) LoginTestSupport.start(intent);
    }

    /** Taps the row with this text in the list dialog shown last (the bottom and middle menus). */
    private static void chooseInLatestMenu(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a menu is showing", dialog);
        // The menus are list dialogs, so the first ListView found in the decor view holds the
        // rows.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Rows are ResultItem objects whose "text" entry is the label, so other kinds of item
            // are skipped.
            if (item instanceof ResultItem && text.equals(((ResultItem) item).getString("text"))) {
                // No row view is passed; position and id are both the row index.
                list.performItemClick(null, i, i);
                // Runs the main looper so whatever the choice starts, such as the picker intent,
                // has happened before returning.
                LoginTestSupport.idle();
                return;
            }
        }
        // Fails with the label asked for, so a missing menu row shows in the test output.
        throw new AssertionError("the menu shows no \"" + text + "\"");
    }

    /**
     * Depth-first and pre-order: it returns the view itself if it matches, otherwise the first
     * match among the children in order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the video in the gallery the upload screen opens (the picker hands back its Uri). */
    private static void pickFromGallery(VideoUploadActivity activity, File file) {
        // Lets the screen show the menu it opens on start before a row is chosen from it.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        chooseInLatestMenu("从相册选择");
        // Takes the picker request off the queue of started activities, so a later call sees only
        // newer starts.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands back a file Uri as if the gallery returned it, as the result of the same request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Gives the screen time to read the file and send upload_init before the test looks for
        // that request.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
    }

    /** Waits for the upload service the screen started (the host runs it, as the system does). */
    private static void runStartedUploadService() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array, so the lambda can keep the intent it took off the queue.
        Intent[] started = new Intent[1];
        // getNextStartedService removes the intent it returns, so polling it also consumes it; the
        // loop ends on the first service started.
        LoginTestSupport.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null, "the upload service to be started");
        assertEquals(VideoUploadService.class.getName(), started[0].getComponent().getClassName());
    }

    private void listenToUploadStatus() {
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every broadcast is recorded, so a test can check both the first and the last
                // status.
                statuses.add(new int[]{intent.getIntExtra("percentage", -1), intent.getIntExtra("upload_status", -1)});
            }
        };
        // Only broadcasts with VideoUploadHelper.ACTION_UPLOAD_STATUS reach the list.
        RuntimeEnvironment.getApplication().registerReceiver(statusReceiver, new IntentFilter(VideoUploadHelper.ACTION_UPLOAD_STATUS), Context.RECEIVER_NOT_EXPORTED);
    }

    private static VideoInfoModel videoInfoOf(VideoUploadActivity activity) throws Exception {
        // Read by reflection, because the test needs the exact model the screen built and later
        // passes on.
        Field field = VideoUploadActivity.class.getDeclaredField("videoInfo");
        field.setAccessible(true);
        return (VideoInfoModel) field.get(activity);
    }

    private void storeChannels() {
        // Three channels whose sort values put jk first and wx second, which is the order the
        // publish test expects in weibo_type.
        backend.reply(CHANNELS, "{\"paperChannelList\":["
                + "{\"isAothor\":\"weixin\",\"clientChineseName\":\"微信公众号\",\"clientId\":\"wx\",\"clientPicApp\":\"\",\"clientGrayPicApp\":\"\",\"sort\":\"2\"},"
                + "{\"isAothor\":\"other\",\"clientChineseName\":\"健康号\",\"clientId\":\"jk\",\"clientPicApp\":\"\",\"clientGrayPicApp\":\"\",\"sort\":\"1\"},"
                + "{\"isAothor\":\"sina\",\"clientChineseName\":\"新浪微博\",\"clientId\":\"wb\",\"clientPicApp\":\"\",\"clientGrayPicApp\":\"\",\"sort\":\"3\"}]}");
        // WeChat shows as bound and Weibo as unbound, so the default publish has no Weibo share.
        backend.reply(ACCOUNT, "{\"weiboBinding\":false,\"weixinPub\":true}");
        // An empty link list keeps the screen's load of share links from failing.
        backend.reply(LINKS, "{\"links\":[]}");
    }

    private static VideoRepleaseSettingActivity openSettings(VideoInfoModel info) {
        // The settings screen gets the model and task_grade 0 as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRepleaseSettingActivity.class)
                .putExtra("video_info", info)
                .putExtra("task_grade", 0);
        return (VideoRepleaseSettingActivity) LoginTestSupport.start(intent);
    }

    // ---- the job ----

    @Test
    public void uploadsAVideoInSlicesThenPublishesItToTheChosenChannels() throws Exception {
        // On Wi-Fi, so the screen goes straight to the upload without the mobile data notice.
        onWifi(true);
        backend.reply(INIT, "{\"file_id\":\"F1\",\"status\":\"uploading\"}");
        backend.reply(SAVE, "{\"article_id\":\"A9\"}");
        storeChannels();
        backend.reply(PUBLISH, "{}");
        // Two full slices plus 5000 bytes, so the upload must send chunks 0, 1 and 2 with chunks
        // "3".
        File file = video("clinic.mp4", 2 * VideoUploadHelper.SLICE_SIZE + 5000);

        // From here, the init reply's file_id F1 ties init, the slices and the saved draft
        // together.
        VideoUploadActivity upload = openUpload();
        pickFromGallery(upload, file);
        LoginTestSupport.waitFor(() -> backend.lastRequest(INIT) != null, "the upload to be started");
        BackendStandIn.Request init = backend.lastRequest(INIT);
        assertEquals("30", init.param("play_length"));
        assertEquals("app", init.param("video_source"));

        runStartedUploadService();
        TextView progress = upload.findViewById(R.id.tv_progress);
        // The success text on the screen is the wait condition, so every slice request has been
        // made before they are counted.
        LoginTestSupport.waitFor(() -> "视频上传成功".contentEquals(progress.getText()), "the slices to be sent");
        List<BackendStandIn.Request> slices = backend.requests(SLICE);
        assertEquals(3, slices.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("F1", slices.get(i).param("file_id"));
            assertEquals(String.valueOf(i), slices.get(i).param("chunk"));
            assertEquals("3", slices.get(i).param("chunks"));
        }
        // F1 has no local record after success, so a finished job leaves nothing to resume.
        assertNull("a finished upload keeps no local record", new VideoFactory(upload).findOneVideo("F1"));

        ((EditText) upload.findViewById(R.id.et_subject)).setText("高血压的居家管理");
        ((LimitEditorView) upload.findViewById(R.id.et_intro)).setEditText("讲解血压的测量与用药");
        // With a video and a title set, the top-right button saves the draft rather than showing a
        // prompt.
        upload.findViewById(R.id.common_tv_right).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(SAVE) != null, "the article to be saved");
        BackendStandIn.Request saved = backend.lastRequest(SAVE);
        assertEquals("F1", saved.param("file_id"));
        assertEquals("高血压的居家管理", saved.param("subject"));
        assertEquals("讲解血压的测量与用药", saved.param("intro"));
        // Polls the screen's model until the saved article id A9 arrives; reflection errors are
        // rethrown as AssertionError to fail the test.
        LoginTestSupport.waitFor(() -> {
            try {
                return "A9".equals(videoInfoOf(upload).getArticleId());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "the saved article's id");

        // The settings screen gets the upload screen's own model, so the publish carries A9
        // without any extra setup.
        VideoRepleaseSettingActivity settings = openSettings(videoInfoOf(upload));
        LoginTestSupport.waitFor(() -> backend.lastRequest(ACCOUNT) != null, "the channels and bound accounts");
        // The account reply arriving doesn't mean it is applied; settle lets the channel list fill
        // before publishing.
        LoginTestSupport.settle();
        settings.findViewById(R.id.common_tv_right).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(PUBLISH) != null, "the article to be published");
        BackendStandIn.Request published = backend.lastRequest(PUBLISH);
        assertEquals("A9", published.param("id"));
        // pub_time "0" comes with the defaults, as nothing is scheduled.
        assertEquals("0", published.param("pub_time"));
        assertEquals("the default channel and the bound WeChat account, in their order", "jk,wx", published.param("weibo_type"));
        assertNull("no Weibo share was chosen", published.param("share_info"));
        LoginTestSupport.waitFor(settings::isFinishing, "the settings to close once published");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- the sliced upload ----

    @Test
    public void anUploadGoesOnFromTheFirstSliceNotSent() throws Exception {
        listenToUploadStatus();
        // Exactly three slices' worth, while one more byte in the next line makes four, so the
        // count rounds up.
        File file = video("resume.mp4", 3 * VideoUploadHelper.SLICE_SIZE);
        assertEquals(3, VideoUploadHelper.getVideoUploadTotal(file.getAbsolutePath()));
        assertEquals(4, VideoUploadHelper.getVideoUploadTotal(video("plus.mp4", 3 * VideoUploadHelper.SLICE_SIZE + 1).getAbsolutePath()));
        VideoFactory records = new VideoFactory(RuntimeEnvironment.getApplication());
        VideoDB record = new VideoDB();
        record.setVideoId("F2");
        record.setVideoPath(file.getAbsolutePath());
        // The record says 3 slices in all with 1 already sent, so only chunks 1 and 2 should go
        // out.
        record.setAllUploadNum(3);
        record.setNowUploadNum(1);
        records.insertOneVideo(record);

        // Started straight from the record, without the upload screen, so only the service's
        // resume logic is tested.
        doctor.operations.video.upload.VideoUploadManager.getInstance().startUpload(records.findOneVideo("F2"));
        runStartedUploadService();
        // upload_status 1 marks the end of a job; waiting on the last entry means every broadcast
        // is in.
        LoginTestSupport.waitFor(() -> !statuses.isEmpty() && statuses.get(statuses.size() - 1)[1] == 1, "the upload to end");
        List<BackendStandIn.Request> slices = backend.requests(SLICE);
        assertEquals("only the two slices not yet sent", 2, slices.size());
        assertEquals("1", slices.get(0).param("chunk"));
        assertEquals("2", slices.get(1).param("chunk"));
        // After chunk 1 is sent, 2 of 3 slices are done and the first status is 66, that is 200 /
        // 3 cut to a whole number; after chunk 2 it reaches 100.
        assertEquals(66, statuses.get(0)[0]);
        assertEquals(100, statuses.get(statuses.size() - 1)[0]);
        // A job that finished drops its record.
        assertNull(records.findOneVideo("F2"));
        assertFalse(VideoUploadHelper.isUploading.get());
    }

    @Test
    public void aSliceThatKeepsFailingStopsTheUploadAndKeepsItsPlace() throws Exception {
        listenToUploadStatus();
        // Every slice gets a 500, so no retry can succeed.
        backend.replyError(SLICE, 500, "服务器繁忙");
        // SLICE_SIZE + 10 bytes is two slices, matching setAllUploadNum(2) below.
        File file = video("fail.mp4", VideoUploadHelper.SLICE_SIZE + 10);
        VideoFactory records = new VideoFactory(RuntimeEnvironment.getApplication());
        VideoDB record = new VideoDB();
        record.setVideoId("F3");
        record.setVideoPath(file.getAbsolutePath());
        record.setAllUploadNum(2);
        record.setNowUploadNum(0);
        records.insertOneVideo(record);

        doctor.operations.video.upload.VideoUploadManager.getInstance().startUpload(records.findOneVideo("F3"));
        runStartedUploadService();
        // upload_status 2 marks a failed job.
        LoginTestSupport.waitFor(() -> !statuses.isEmpty() && statuses.get(statuses.size() - 1)[1] == 2, "the upload to fail");
        assertEquals("the slice is tried three times", VideoUploadHelper.RETRY_TIMES, backend.requests(SLICE).size());
        // Only chunk 0 is ever sent: once its retries run out, the job stops rather than moving on
        // to chunk 1.
        assertEquals("0", backend.lastRequest(SLICE).param("chunk"));
        // nowUploadNum stays 0, so a later start begins again at the failed slice.
        assertEquals("the record still starts at the failed slice", 0, records.findOneVideo("F3").getNowUploadNum());
        assertFalse(VideoUploadHelper.isUploading.get());
    }

    @Test
    public void aSliceAnsweredWithoutDataFailsTheUpload() throws Exception {
        listenToUploadStatus();
        // A reply with no body at all, as opposed to an error code, must also end the job as
        // failed.
        backend.reply(SLICE, null);
        // 5000 bytes fits in one slice; nowUploadNum is left unset on the record.
        File file = video("nodata.mp4", 5000);
        VideoFactory records = new VideoFactory(RuntimeEnvironment.getApplication());
        VideoDB record = new VideoDB();
        record.setVideoId("F4");
        record.setVideoPath(file.getAbsolutePath());
        record.setAllUploadNum(1);
        records.insertOneVideo(record);

        doctor.operations.video.upload.VideoUploadManager.getInstance().startUpload(records.findOneVideo("F4"));
        runStartedUploadService();
        LoginTestSupport.waitFor(() -> !statuses.isEmpty() && statuses.get(statuses.size() - 1)[1] == 2, "the upload to fail");
        // The flag is cleared on failure too, so a new upload can start after this one.
        assertFalse(VideoUploadHelper.isUploading.get());
    }

    // ---- the upload screen ----

    @Test
    public void onMobileDataTheUploadWaitsForTheDoctorsConsent() throws Exception {
        // Mobile data makes the screen ask before anything is sent.
        onWifi(false);
        backend.reply(INIT, "{\"file_id\":\"F4\",\"status\":\"uploading\"}");
        VideoUploadActivity upload = openUpload();
        pickFromGallery(upload, video("mobile.mp4", 4000));
        // The notice is expected only after upload_init has been answered, so the record exists by
        // the time the test declines.
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && backend.lastRequest(INIT) != null, "the mobile data notice");
        // Waits for the dialog's buttons to be laid out, so the click below finds "暂不上传".
        LoginTestSupport.waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class) != null
                && "暂不上传".equals(textOfButton()), "the notice's buttons");
        LoginTestSupport.clickInLatestDialog("暂不上传");
        // Declining must not start the upload service.
        assertNull("nothing is sent without consent", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("视频上传失败", ((TextView) upload.findViewById(R.id.tv_progress)).getText().toString());
        // F4 comes from this test's init reply; the record stays so the upload can go on later.
        assertNotNull("the record is kept to upload later", new VideoFactory(upload).findOneVideo("F4"));
    }

    private static String textOfButton() {
        // Looks up the confirm dialog's cancel button by the common library's id; it returns null
        // when the latest dialog has no such button.
        TextView cancel = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(
                com.brivonex.doctor.commonlibrary.R.id.common_confirm_dialog_cancel);
        return cancel == null ? null : cancel.getText().toString();
    }

    @Test
    public void theUploadScreenAsksForAVideoAndATitleBeforeGoingOn() throws Exception {
        onWifi(true);
        // An init status of "uploaded" means the server already holds the file.
        backend.reply(INIT, "{\"file_id\":\"F5\",\"status\":\"uploaded\"}");
        VideoUploadActivity upload = openUpload();
        // The screen opens its source menu on start; dismissing it lets the top-right button be
        // pressed first.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ShadowDialog.getLatestDialog().dismiss();
        // With no video picked, going on only shows a prompt.
        upload.findViewById(R.id.common_tv_right).performClick();
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());

        // Tapping the video area opens the source menu again.
        upload.findViewById(R.id.rl_select_video).performClick();
        LoginTestSupport.idle();
        Intent pick;
        chooseInLatestMenu("从相册选择");
        pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video("known.mp4", 4000))));
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        TextView progress = upload.findViewById(R.id.tv_progress);
        // The screen shows the done text without any slicing.
        LoginTestSupport.waitFor(() -> "上传完成".contentEquals(progress.getText()), "the server to know the file already");
        // No service start means no slice of a known file is sent again.
        assertNull("a file the server holds is not sent again", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // A video is now set but the title is empty, so this press stops at the title prompt and
        // saves nothing.
        upload.findViewById(R.id.common_tv_right).performClick();
        assertEquals("请输入视频标题", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest(SAVE));
    }

    @Test
    public void theBackKeyOffersADraftOfATypedTitle() {
        VideoUploadActivity upload = openUpload();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Dismisses the source menu the screen opens on start, so the back key reaches the screen
        // itself.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) upload.findViewById(R.id.et_subject)).setText("高血压的居家管理");
        // Called on the activity directly, so the screen's own back handling runs.
        upload.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        LoginTestSupport.idle();
        // With a title typed, back shows a dialog instead of closing the screen.
        assertFalse("the typed title is not dropped", upload.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- the publish settings ----

    @Test
    public void aWeiboShareGoesAsACardAndNeedsItsText() {
        // Marks the stored login as bound to Weibo, although the account reply from storeChannels
        // says weiboBinding false; the checks below follow the stored login.
        LoginService loginService = LoginTestSupport.loginService();
        LoginData bound = loginService.getLoginData();
        bound.setBindWeiBo(true);
        loginService.updateLoginData(bound);
        storeChannels();
        backend.reply(PUBLISH, "{}");
        VideoInfoModel info = new VideoInfoModel();
        info.setArticleId("A8");
        info.setSubject("糖尿病饮食");
        info.setIntro("少食多餐");
        VideoRepleaseSettingActivity settings = openSettings(info);
        LoginTestSupport.waitFor(() -> backend.lastRequest(ACCOUNT) != null, "the channels and bound accounts");
        LoginTestSupport.settle();
        // A bound account starts with the share ticked and in card form.
        assertTrue("a bound Weibo account shares by default", ((CheckBox) settings.findViewById(R.id.checkbox)).isChecked());
        assertEquals("卡片形式", ((TextView) settings.findViewById(R.id.tv_publish_type)).getText().toString());
        PublishSettingEditView text = settings.findViewById(R.id.share_weibo_text_sign);
        // The default share text is the subject in 【】 followed by the intro.
        assertEquals("the article's title and intro", "【糖尿病饮食】少食多餐", text.getEditText());

        // An empty share text blocks the publish with a toast, and settle confirms no request
        // follows.
        text.clearEditText();
        settings.findViewById(R.id.common_tv_right).performClick();
        assertEquals("分享语不能为空", ShadowToast.getTextOfLatestToast());
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(PUBLISH));

        text.setEditText("控糖从早餐开始");
        settings.findViewById(R.id.common_tv_right).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(PUBLISH) != null, "the publish");
        BackendStandIn.Request published = backend.lastRequest(PUBLISH);
        // The card form goes out as weibo_status "card", and the edited text goes out as
        // share_info.
        assertEquals("card", published.param("weibo_status"));
        assertEquals("控糖从早餐开始", published.param("share_info"));
    }

    @Test
    public void aFailedPublishOffersToTryAgain() {
        storeChannels();
        // Every publish gets a 500, so the retry fails too; the test only counts the requests.
        backend.replyError(PUBLISH, 500, "发布失败");
        VideoInfoModel info = new VideoInfoModel();
        info.setArticleId("A7");
        info.setSubject("糖尿病饮食");
        info.setIntro("少食多餐");
        VideoRepleaseSettingActivity settings = openSettings(info);
        LoginTestSupport.waitFor(() -> backend.lastRequest(ACCOUNT) != null, "the channels and bound accounts");
        LoginTestSupport.settle();

        settings.findViewById(R.id.common_tv_right).performClick();
        LoginTestSupport.waitFor(() -> backend.requests(PUBLISH).size() == 1, "the publish");
        // The failure menu is a list dialog, so the wait also needs a ListView inside the latest
        // dialog.
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null, "the failure menu");
        chooseInLatestMenu("继续发布");
        // Choosing to go on sends the same article id again.
        LoginTestSupport.waitFor(() -> backend.requests(PUBLISH).size() == 2, "the publish to be tried again");
        assertEquals("A7", backend.lastRequest(PUBLISH).param("id"));
        // The screen stays open after a failure, unlike after a successful publish.
        assertFalse(settings.isFinishing());
    }
}
