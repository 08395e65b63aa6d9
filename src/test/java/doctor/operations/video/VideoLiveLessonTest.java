package doctor.operations.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.utils.image.ImageHelper;
import com.brivonex.doctor.commonlibrary.widgets.DoctorTitleBar;
import com.brivonex.doctor.commonlibrary.widgets.LimitEditorView;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import doctor.operations.video.model.VideoLiveCourseModel;
import doctor.operations.video.ui.live.VideoLiveCoursewareActivity;
import doctor.operations.video.ui.live.VideoLiveCreateActivity;
import doctor.operations.video.ui.live.VideoLiveShareActivity;

/**
 * Create or edit a live lesson (VideoLiveCreateActivity; a new lesson ends on its
 * share, VideoLiveShareActivity) and upload its courseware (VideoLiveCoursewareActivity), with the
 * lesson form's checks. The lesson actions go to the legacy "action" endpoint; pictures go through
 * the common image upload (action/doAction).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLiveLessonTest {
    /**
     * One endpoint takes both new lessons and edits; the isAddOrModify param tells them apart, "1"
     * for create and "2" for edit in these tests.
     */
    private static final String CREATE = "action/appVideoAddLessons";
    private static final String COURSEWARE = "action/appVideoUpCourseware";
    private static final String UPLOAD = "action/doAction";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * The target class is set on the caller's intent, so callers pass only extras. The cast to T
     * is erased at run time, so a wrong class would fail only where the caller assigns the result.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent extras) {
        extras.setClass(RuntimeEnvironment.getApplication(), screen);
        @SuppressWarnings("unchecked")
        T activity = (T) LoginTestSupport.start(extras);
        return activity;
    }

    /** A small real PNG, as the crop screen leaves it. */
    private static File picture(String name) throws IOException {
        // A 50×30 RGB image: each row is one filter byte plus 3 bytes per pixel, so raw holds 30 ×
        // (1 + 150) = 4530 zero bytes, an all-black image with filter type 0 on every row.
        int w = 50, h = 30;
        byte[] raw = new byte[h * (1 + w * 3)];
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[4096];
        // After finish(), 4530 zero bytes compress to far fewer than 4096 bytes, so one deflate
        // call returns the whole stream and len is its length.
        int len = deflater.deflate(buf);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The eight-byte PNG signature that begins every PNG file.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // IHDR data is width, height, bit depth 8, colour type 2 (truecolour RGB), then
            // compression, filter and interlace methods all 0, for 13 bytes.
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            // Only the first len bytes of buf are the deflate output, so they are copied into an
            // exact-size array.
            byte[] idat = new byte[len];
            System.arraycopy(buf, 0, idat, 0, len);
            chunk(out, "IDAT", idat);
            // IEND has no data but still gets a length of 0 and its own CRC.
            chunk(out, "IEND", new byte[0]);
        }
        return file;
    }

    /**
     * Writes one PNG chunk: a 4-byte big-endian length (ByteBuffer's default order), the type, the
     * data, then a CRC-32 over the type and data but not the length, as the PNG format requires.
     */
    private static void chunk(FileOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        // getValue returns the unsigned 32-bit CRC in a long; the int cast keeps the same four low
        // bytes.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void pickCover(VideoLiveCreateActivity activity) throws IOException {
        // The freshly written file becomes the helper's camera path, and the result delivered next
        // with request code 3339 makes the form take that file as its cover.
        ImageHelper.getInstance().cameraImagePath = picture("cover.png").getAbsolutePath();
        activity.onActivityResult(3339, Activity.RESULT_OK, new Intent());
    }

    /**
     * Fills the required fields with fixed times one hour apart on the same day; the lecturer
     * introduction is left untouched.
     */
    private static void fill(VideoLiveCreateActivity activity, String name, String price, String intro) {
        ((LimitEditorView) activity.findViewById(R.id.lessonName)).setEditText(name);
        ((TextView) activity.findViewById(R.id.lessonStartTime)).setText("2027.01.10 19:00");
        ((TextView) activity.findViewById(R.id.lessonEndTime)).setText("2027.01.10 20:00");
        ((EditText) activity.findViewById(R.id.editLessonPrice)).setText(price);
        ((LimitEditorView) activity.findViewById(R.id.lessonIntroduction)).setEditText(intro);
    }

    @Test
    public void createsALessonWithItsUploadedCoverAndSharesIt() throws IOException {
        // All three replies are queued before the form opens: the upload gives the cover id, the
        // create gives lesson id L7, and the details reply feeds the share screen.
        backend.reply(UPLOAD, "{\"picId\":\"pic-cover\"}");
        backend.reply(CREATE, "{\"lessonId\":\"L7\"}");
        backend.reply(VideoLiveBroadcastTest.DETAILS, VideoLiveBroadcastTest.details("高血压的居家管理", "1"));
        VideoLiveCreateActivity activity = start(VideoLiveCreateActivity.class, new Intent());
        pickCover(activity);
        fill(activity, "高血压的居家管理", "9.9", "讲解血压的测量与用药");
        ((LimitEditorView) activity.findViewById(R.id.lecturerIntroduction)).setEditText("心内科主任医师");
        // Cleared before the click so startNext returns the share screen that creating the lesson
        // starts.
        LoginTestSupport.forgetStartedActivities();
        activity.findViewById(R.id.createBt).performClick();

        LoginTestSupport.waitFor(() -> backend.lastRequest(CREATE) != null, "the lesson to be saved");
        BackendStandIn.Request saved = backend.lastRequest(CREATE);
        // "1" marks a new lesson, and the cover is sent as the id from the upload reply, not as
        // the file.
        assertEquals("1", saved.param("isAddOrModify"));
        assertEquals("pic-cover", saved.param("lessonsImageId"));
        assertEquals("高血压的居家管理", saved.param("lessonsName"));
        assertEquals("9.9", saved.param("lessonsPrice"));
        assertEquals("2027.01.10 19:00", saved.param("lessonsStartTime"));
        assertEquals("2027.01.10 20:00", saved.param("lessonsEndTime"));
        assertEquals("讲解血压的测量与用药", saved.param("lessonsIntroduction"));
        assertEquals("心内科主任医师", saved.param("lecturerIntroduction"));
        LoginTestSupport.waitFor(activity::isFinishing, "the form to close after the lesson is created");

        // it ends on the new lesson's share, whose link is copied
        VideoLiveShareActivity share = LoginTestSupport.startNext("the lesson's share");
        // The share screen fills its title from a details request, which must carry the id the
        // create reply returned.
        LoginTestSupport.waitFor(() -> "高血压的居家管理".equals(VideoLiveBroadcastTest.text(share, R.id.tv_lesson_name)), "the lesson to share");
        assertEquals("L7", backend.lastRequest(VideoLiveBroadcastTest.DETAILS).param("lessonId"));
        assertEquals(View.VISIBLE, share.findViewById(R.id.tv_share_created).getVisibility());
        share.findViewById(R.id.shareBt).performClick();
        // Choosing the copy option in the share dialog puts the lesson link on the clipboard; it
        // must end with the lesson path and lessonId=L7.
        LoginTestSupport.clickInLatestDialog("复制链接");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("h5/app/video/live/lesson?lessonId=L7"));
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingKeepsTheCoverAndTheFeeAndSendsTheChanges() {
        backend.reply(CREATE, "{\"lessonId\":\"L7\"}");
        // The model passed in the intent describes a lesson that already has an uploaded cover. A
        // price of "0" makes the form open on the free option with the fee option disabled, and
        // isModifyTime "1" makes it disable the time fields.
        VideoLiveCourseModel course = new VideoLiveCourseModel();
        PhotoModel cover = new PhotoModel();
        cover.setPic_Id("pic-old");
        cover.setUrl("https://img.example/cover.png");
        course.setLessonImage(cover);
        course.setLessonId("L7");
        course.setLessonName("旧标题");
        course.setLessonPrice("0");
        course.setLessonsStartTime("2027.01.10 19:00");
        course.setLessonsEndTime("2027.01.10 20:00");
        course.setLessonsIntroduction("旧介绍");
        course.setIsModifyTime("1");
        Intent intent = new Intent().putExtra("video_live_create_types", true).putExtra("video_live_model", course);
        VideoLiveCreateActivity activity = start(VideoLiveCreateActivity.class, intent);

        assertTrue(((RadioButton) activity.findViewById(R.id.freeButton)).isChecked());
        assertFalse(activity.findViewById(R.id.feeButton).isEnabled());
        assertFalse("the time is locked when the server says so", activity.findViewById(R.id.lessonStartTime).isEnabled());
        assertEquals("确认修改", ((TextView) activity.findViewById(R.id.createBt)).getText().toString());

        ((LimitEditorView) activity.findViewById(R.id.lessonName)).setEditText("新标题");
        activity.findViewById(R.id.createBt).performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(CREATE) != null, "the lesson update");
        BackendStandIn.Request saved = backend.lastRequest(CREATE);
        // An edit sends "2" with the lesson id and reuses the model's cover id, so no upload
        // request is made.
        assertEquals("2", saved.param("isAddOrModify"));
        assertEquals("L7", saved.param("lessonId"));
        assertEquals("pic-old", saved.param("lessonsImageId"));
        assertEquals("新标题", saved.param("lessonsName"));
        assertEquals("0", saved.param("lessonsPrice"));
        assertNull("an uploaded cover is not sent again", backend.lastRequest(UPLOAD));
        LoginTestSupport.waitFor(activity::isFinishing, "the form to close");
        assertEquals("已修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLessonFormNamesTheFirstMissingField() throws IOException {
        // Each click toasts only the first missing field, in the order cover, title, time, fee and
        // introduction, so the test fills one more field before each click.
        VideoLiveCreateActivity activity = start(VideoLiveCreateActivity.class, new Intent());
        TextView create = activity.findViewById(R.id.createBt);

        create.performClick();
        assertEquals("封面图片不得为空", ShadowToast.getTextOfLatestToast());

        pickCover(activity);
        create.performClick();
        assertEquals("课程标题不得为空", ShadowToast.getTextOfLatestToast());

        ((LimitEditorView) activity.findViewById(R.id.lessonName)).setEditText("高血压的居家管理");
        create.performClick();
        assertEquals("课程时间不得为空", ShadowToast.getTextOfLatestToast());

        // While the fee option is in effect, a price of "0" counts as missing; checking free below
        // moves the check on to the introduction.
        fill(activity, "高血压的居家管理", "0", "");
        create.performClick();
        assertEquals("a paid lesson needs a price above 0", "课程费用不得为空", ShadowToast.getTextOfLatestToast());

        ((RadioButton) activity.findViewById(R.id.freeButton)).setChecked(true);
        create.performClick();
        assertEquals("课程介绍不得为空", ShadowToast.getTextOfLatestToast());
        // Pending work is run first so the absence of a create request shows that no failed check
        // sent one.
        LoginTestSupport.settle();
        assertNull(backend.lastRequest(CREATE));
    }

    @Test
    public void thePriceTakesOneDecimalAndNoLeadingZero() {
        VideoLiveCreateActivity activity = start(VideoLiveCreateActivity.class, new Intent());
        EditText price = activity.findViewById(R.id.editLessonPrice);
        // The price field's filter cuts "12.34" to one decimal, giving "12.3", and toasts why.
        price.setText("12.34");
        assertEquals("12.3", price.getText().toString());
        assertEquals("仅支持1位小数", ShadowToast.getTextOfLatestToast());
        // A lone decimal point gets a leading zero.
        price.setText(".");
        assertEquals("0.", price.getText().toString());
        // A digit typed after a leading zero is dropped, so "05" stays "0".
        price.setText("05");
        assertEquals("0", price.getText().toString());
    }

    /** Opens the time wheel of a time field and confirms the time it shows. */
    private static void confirmTime(VideoLiveCreateActivity activity, int field) {
        // Idling after each click lets the dialog appear and then lets the confirmed choice be
        // applied to the field. Tests set the field's text first to choose the time that gets
        // confirmed.
        activity.findViewById(field).performClick();
        LoginTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvOk).performClick();
        LoginTestSupport.idle();
    }

    @Test
    public void theLessonTimesMustBeAnHourAheadAndEndLaterTheSameDay() {
        VideoLiveCreateActivity activity = start(VideoLiveCreateActivity.class, new Intent());
        // The date uses the fields' dotted format; today at 00:00 is never more than an hour ahead
        // of now, so it must be refused and the field kept.
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
        TextView startTime = activity.findViewById(R.id.lessonStartTime);
        TextView endTime = activity.findViewById(R.id.lessonEndTime);

        startTime.setText(today + " 00:00");
        confirmTime(activity, R.id.lessonStartTime);
        assertEquals("仅支持选择1小时以后的时间~", ShadowToast.getTextOfLatestToast());
        assertEquals(today + " 00:00", startTime.getText().toString());

        // Ending at 09:30 after a 10:00 start is refused and the end field keeps its text; 11:30
        // on the same day is then accepted.
        startTime.setText(today + " 10:00");
        endTime.setText(today + " 09:30");
        confirmTime(activity, R.id.lessonEndTime);
        assertEquals("结束时间不能小于等于开始时间~", ShadowToast.getTextOfLatestToast());
        assertEquals(today + " 09:30", endTime.getText().toString());

        endTime.setText(today + " 11:30");
        confirmTime(activity, R.id.lessonEndTime);
        assertEquals("a later time of the same day is taken", today + " 11:30", endTime.getText().toString());
    }

    @Test
    public void aStartInTheNextYearKeepsItsYear() {
        VideoLiveCreateActivity activity = start(VideoLiveCreateActivity.class, new Intent());
        // Confirming a start fills the end one hour later, so 19:00 becomes 20:00, and the end
        // must keep the next year rather than the current one.
        String nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) + ".01.10 ";
        ((TextView) activity.findViewById(R.id.lessonStartTime)).setText(nextYear + "19:00");
        confirmTime(activity, R.id.lessonStartTime);
        assertEquals(nextYear + "20:00", ((TextView) activity.findViewById(R.id.lessonEndTime)).getText().toString());
    }

    /**
     * A picture already on the server, with an id and URL but no local path.
     */
    private static PhotoModel uploaded(String id) {
        PhotoModel photo = new PhotoModel();
        photo.setPic_Id(id);
        photo.setUrl("https://img.example/" + id + ".png");
        return photo;
    }

    @Test
    public void coursewareIsUploadedReorderedAndSaved() throws IOException {
        backend.reply(UPLOAD, "{\"picId\":\"p3\"}");
        // The courseware reply lists p2, p1 and p3, the order the screen shows once both saves are
        // done.
        backend.reply(COURSEWARE, "{\"lessonsImage\":[{\"pIcId\":\"p2\",\"oPIcId\":\"https://img.example/p2.png\"},"
                + "{\"pIcId\":\"p1\",\"oPIcId\":\"https://img.example/p1.png\"},{\"pIcId\":\"p3\",\"oPIcId\":\"https://img.example/p3.png\"}]}");
        ArrayList<PhotoModel> current = new ArrayList<>();
        current.add(uploaded("p1"));
        current.add(uploaded("p2"));
        Intent intent = new Intent().putExtra("video_live_lesson_id", "L7").putExtra("video_live_coursewares", current);
        VideoLiveCoursewareActivity activity = start(VideoLiveCoursewareActivity.class, intent);
        RecyclerView list = activity.findViewById(R.id.coursewareRc);
        assertEquals(2, list.getAdapter().getItemCount());

        // edit: drag the second picture to the top, then finish
        DoctorTitleBar titleBar = activity.findViewById(R.id.title_bar);
        // The title bar's right button toggles edit mode; while sorting it reads 完成 and the submit
        // button is disabled.
        titleBar.getCommonRightTv().performClick();
        assertEquals("完成", titleBar.getCommonRightTv().getText().toString());
        assertFalse("no upload while sorting", activity.findViewById(R.id.submitBt).isEnabled());
        // Moving position 1 to 0 puts p2 above p1; finishing the edit saves the order as
        // comma-joined ids, "p2,p1".
        activity.onItemMove(1, 0);
        titleBar.getCommonRightTv().performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest(COURSEWARE) != null, "the new order to be saved");
        assertEquals("L7", backend.lastRequest(COURSEWARE).param("lessonId"));
        assertEquals("p2,p1", backend.lastRequest(COURSEWARE).param("imageId"));
        LoginTestSupport.waitFor(() -> "编辑".contentEquals(titleBar.getCommonRightTv().getText()), "edit mode to end");
        assertTrue(activity.findViewById(R.id.submitBt).isEnabled());

        // upload a picked picture: it is sent, then appended to the lesson's courseware
        PhotoModel picked = new PhotoModel();
        // The picked picture is a local file with an empty id, so it is uploaded first and the
        // returned id p3 is appended to the saved order, giving "p2,p1,p3" in a second courseware
        // request.
        picked.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
        picked.setSd_path(picture("page3.png").getAbsolutePath());
        picked.setPic_Id("");
        ArrayList<PhotoModel> selection = new ArrayList<>();
        selection.add(picked);
        // The picker result for request code 1544 carries the selection under the
        // image_select_model extra.
        activity.onActivityResult(1544, Activity.RESULT_OK, new Intent().putExtra("image_select_model", selection));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the upload starts 200 ms after the picker closes
        LoginTestSupport.waitFor(() -> backend.requests(COURSEWARE).size() == 2, "the uploaded picture to be added");
        assertTrue(backend.lastRequest(UPLOAD) != null);
        assertEquals("p2,p1,p3", backend.lastRequest(COURSEWARE).param("imageId"));
        LoginTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3, "the server's list to show");
    }
}
