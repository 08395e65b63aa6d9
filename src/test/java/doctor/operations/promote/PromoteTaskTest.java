/*
 * Runs the promotion task screens end to end: single and repeatable tasks reached from the hall,
 * choosing an article to serve a task, the Weibo forward confirmation, and the other-task
 * confirmation with a photo upload. Tests start either from the hall through tapTheHallsTask or
 * directly at a screen by its ARouter path, with replies queued before the screen loads. Several
 * tests also check layout on a fixed 360 by 720 dp xhdpi screen: bars above content, images drawn,
 * and a back mark that can be read. The last test checks that a failed upload stops the submit
 * before the task is reported done.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import doctor.operations.promote.ui.others.PromoteIndexActivity;
import doctor.operations.promote.ui.others.PromoteManyTaskActivity;
import doctor.operations.promote.ui.others.PromoteSubmitContentActivity;
import doctor.operations.promote.ui.others.RecommendedConfirmationActivity;
import doctor.operations.promote.ui.others.PromoteTaskActivity;
import doctor.operations.promote.ui.others.TaskOtherConfirmActivity;

/** A promotion task of the hall opens the task screen with the server's task detail. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTaskTest {

    /**
     * Detail endpoint of a single task. The repeatable task's screen is instead answered from
     * brandProMotionMutiDetail in the second test.
     */
    static final String DETAIL = "doBrandAction/activityDetail";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = LoginTestSupport.logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /** Opens the hall, waits for its one promotion task and taps it; returns the screen the tap opens. */
    private static <T extends android.app.Activity> T tapTheHallsTask(String what) {
        // Callers must queue exactly one promotion in the hall's list reply, because the wait
        // below needs an item count of 1.
        PromoteIndexActivity hall = LoginTestSupport.open("/promote/PromoteIndexActivity");
        RecyclerView promotions = hall.getPromotionRecycler();
        LoginTestSupport.waitFor(() -> promotions.getAdapter() != null && promotions.getAdapter().getItemCount() == 1,
                "the promotion task");

        // Forgets earlier starts so that startNext picks up the screen this click opens.
        LoginTestSupport.forgetStartedActivities();
        com.old.adapter.BaseQuickAdapter adapter = (com.old.adapter.BaseQuickAdapter) promotions.getAdapter();
        // Calls the old adapter's listener directly at position 0 rather than tapping the row.
        adapter.getOnItemClickListener().onItemClick(adapter, promotions, 0);
        // T is inferred from the caller's variable, so each caller states which screen its task
        // must open.
        return LoginTestSupport.startNext(what);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aSingleTaskOfTheHallOpensTheTaskScreenWithItsDetail() {
        backend.reply(PromoteIndexTest.INDEX, "{\"monthArticleCount\":0,\"lastMonthArticleCount\":0}");
        backend.reply(PromoteIndexTest.LIST, "{\"promotionList\":[{\"taskId\":\"501\",\"taskName\":\"春季科普推广\","
                + "\"taskReward\":\"20.00\",\"endTime\":\"2026-12-31\"}]}");
        // The screen must request this detail with activityId 501, as checked below.
        backend.reply(DETAIL, "{\"taskId\":\"501\",\"taskName\":\"春季科普推广\",\"taskReward\":\"20\",\"endTime\":\"2026-12-31\","
                + "\"docTaskStatus\":\"0\",\"taskType\":1}");
        PromoteTaskActivity task = tapTheHallsTask("the task screen");
        LoginTestSupport.waitFor(() -> "春季科普推广".contentEquals(task.taskName.getText()), "the task's name");
        assertEquals("501", backend.lastRequest(DETAIL).param("activityId"));
        // the title bar heads the page, its back a dark mark that stands out on the bar, and closes the task
        ImageView back = task.mTitleBar.getCommonLeftIv();
        ScreenCheck.assertImageOnWindow(back, "the back");
        assertTrue("the back is not at the top", ScreenCheck.onWindow(back).bottom <= ScreenCheck.onWindow(task.taskName).top);
        // Reads the back mark's colour from its GradientDrawable; the cast fails if the icon is
        // any other drawable type.
        int mark = ((GradientDrawable) back.getDrawable()).getColor().getDefaultColor();
        // The contrast ratio of the mark against white must reach 3. A mid grey such as #777777
        // scores about 4.5 and passes; a light grey such as #CCCCCC scores about 1.6 and fails.
        assertTrue("the back is too pale to see", ColorUtils.calculateContrast(mark, Color.WHITE) >= 3);
        ScreenCheck.tap(back);
        assertTrue(task.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aTaskDoneManyTimesShowsHowManyTimesAreLeft() {
        backend.reply(PromoteIndexTest.INDEX, "{\"monthArticleCount\":0,\"lastMonthArticleCount\":0}");
        backend.reply(PromoteIndexTest.LIST, "{\"promotionList\":[{\"taskId\":\"503\",\"taskName\":\"科普文章征集\","
                + "\"taskReward\":\"5.00\",\"endTime\":\"2026-12-31\",\"taskCompleteType\":\"1\"}]}");
        // remainTime 3 is the count the hint below must end with. Under a list reply with
        // taskCompleteType 1, the hall's tap must open the many-times screen.
        backend.reply("doBrandAction/brandProMotionMutiDetail", "{\"taskId\":\"503\",\"taskName\":\"科普文章征集\","
                + "\"taskDescribe\":\"每篇科普文章审核通过后获得奖励\",\"taskReward\":\"5\",\"endTime\":\"2026-12-31\",\"docTaskStatus\":\"1\",\"remainTime\":3}");
        PromoteManyTaskActivity task = tapTheHallsTask("the many-times task screen");
        LoginTestSupport.waitFor(() -> "科普文章征集".contentEquals(task.taskName.getText()), "the task's name");
        assertTrue("the title bar is not at the top", ScreenCheck.onWindow(task.mTitleBar).bottom
                <= ScreenCheck.onWindow(task.taskName).top);
        assertEquals("本任务可重复完成，每完成一次均可获得一次奖励，您还可参与3次", task.twoHintTv.getText().toString());
        assertEquals(View.VISIBLE, task.submitBt.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArticleChosenToServeATaskOpensItsConfirmation() {
        backend.reply("doBrandAction/brandMutiArticleSearchList", "{\"articleList\":[{\"paperId\":\"71\","
                + "\"paperTitle\":\"春季过敏的预防\",\"paperContent\":\"花粉季节外出戴口罩\"}]}");
        LoginTestSupport.forgetStartedActivities();
        // Opens the article chooser directly by its route, with submit type 2, task 503, article
        // type 0 and relation type BRAND_TASK as extras.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/promote/PromoteSubmitContentActivity")
                .withString("intent_submit_type", "2").withString("task_id", "503").withInt("intent_article_type", 0)
                .withString("VIDEO_RELATION_TYPE", "BRAND_TASK").navigation();
        PromoteSubmitContentActivity choose = LoginTestSupport.startNext("the articles to serve the task");
        // The first load, with no keyword, must show the reply's one article.
        LoginTestSupport.waitFor(() -> choose.mShowModels.size() == 1, "the article");
        // the search field says what it takes; the search button, an image, sends its words
        ScreenCheck.fieldsByHint(choose.getWindow().getDecorView()).get("请输入搜索内容").setText("过敏");
        ScreenCheck.assertImageOnWindow(choose.searchBt, "the search button");
        ScreenCheck.tap(choose.searchBt);
        // Waits both for the keyword to reach the search request and for the screen to mark that
        // it shows search results.
        LoginTestSupport.waitFor(() -> "过敏".equals(backend.lastRequest("doBrandAction/brandMutiArticleSearchList").param("keyWord"))
                && choose.isShowSearchData, "the search");
        // The first data row sits after the header views, so its list position equals the header
        // count; with one header that is position 1.
        int row = choose.mListView.getHeaderViewsCount();
        choose.mListView.performItemClick(choose.mListView.getChildAt(row), row, 0);

        LoginTestSupport.paceFrames();
        choose.submitBt.performClick();
        RecommendedConfirmationActivity confirm = LoginTestSupport.startNext("the confirmation");
        // Waits for the cover image to be laid out, because the checks below compare bounds on the
        // window.
        LoginTestSupport.waitFor(() -> confirm.ivHead.getWidth() > 0, "the cover laid out");
        assertEquals("春季过敏的预防", confirm.tvHeadTitle.getText().toString());
        // the title bar heads the page, above the image to choose and 确认, which checks the Weibo binding first
        ScreenCheck.assertApartOnWindow(confirm.mTitleBar, confirm.chooseImageLayout, confirm.confirmationTv);
        assertTrue("the title bar is not at the top", ScreenCheck.onWindow(confirm.mTitleBar).bottom
                <= ScreenCheck.onWindow(confirm.chooseImageLayout).top);
        ScreenCheck.tap(confirm.confirmationTv);
        // Only the request to the Weibo check endpoint is awaited; no reply is queued for it here.
        LoginTestSupport.waitFor(() -> backend.lastRequest("d/app/v1/third/doctorWeiboCheck") != null, "确认 to check the Weibo binding");
    }

    @Test
    public void aWeiboForwardTaskShowsTheWeiboToForward() {
        // The reply carries prefix and suffix texts, but the folded text view is expected to show
        // only forwardConetntsendContent.
        backend.reply("doBrandAction/shareContent", "{\"taskType\":1,\"prefixContentApp\":\"转发\",\"suffixContentApp\":\"#示例医馆#\","
                + "\"forwardConetntsendContent\":\"示例医馆:春季过敏科普\"}");
        LoginTestSupport.forgetStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/promote/taskWeiboConfirm")
                .withString("task_id", "502").navigation();
        doctor.operations.promote.ui.others.TaskWeiboConfirmActivity confirm = LoginTestSupport.startNext("the Weibo task");
        LoginTestSupport.waitFor(() -> "示例医馆:春季过敏科普".contentEquals(confirm.tvZhedie.getText()), "the Weibo to forward");
        assertEquals("转发微博", confirm.mDoctorTitleBar.getCommon_tilte_text().getText().toString());
        // The task id from the route extra must reach the share request as activityId.
        assertEquals("502", backend.lastRequest("doBrandAction/shareContent").param("activityId"));
    }

    @Test
    public void aWeiboToForwardWithNoColonAndNoPrefixShowsAsItIs() {
        // With no prefixContentApp and no colon in the content, the text view must show the
        // content unchanged.
        backend.reply("doBrandAction/shareContent", "{\"taskType\":1,\"forwardConetntsendContent\":\"春季过敏科普\"}");
        LoginTestSupport.forgetStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/promote/taskWeiboConfirm")
                .withString("task_id", "502").navigation();
        doctor.operations.promote.ui.others.TaskWeiboConfirmActivity confirm = LoginTestSupport.startNext("the Weibo task");
        LoginTestSupport.waitFor(() -> "春季过敏科普".contentEquals(confirm.tvZhedie.getText()), "the Weibo to forward");
    }

    @Test
    public void aPhotoThatFailsToUploadEndsTheOtherTasksSubmitAndKeepsTheScreen() throws IOException {
        LoginTestSupport.forgetStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/promote/taskOtherConfirm")
                .withString("task_id", "504").navigation();
        TaskOtherConfirmActivity confirm = LoginTestSupport.startNext("the other task's confirmation");
        // Writes a four-byte file into the app's cache directory so that the photo points at a
        // real path.
        File picture = new File(confirm.getCacheDir(), "poster.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        PhotoModel photo = new PhotoModel();
        photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
        photo.setSd_path(picture.getAbsolutePath());
        // Inserted at index 0, so the chosen photo comes ahead of whatever the list already holds.
        confirm.photoList.add(0, photo);
        // Queued after the screen has opened and before the submit, so the error meets the upload
        // that the submit sends.
        backend.replyError("action/doAction", 500, "上传失败");
        confirm.mLimitEditorView.setEditText("已在诊室张贴春季过敏科普海报");
        // The title bar's right-hand text starts the submit.
        confirm.mTitleBar.getCommonRightTv().performClick();
        LoginTestSupport.waitFor(() -> backend.lastRequest("action/doAction") != null, "the photo upload");
        // the submit ends: its progress dialog closes and the doctor stays on the screen to try again
        LoginTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), "the submit progress to close");
        // Settles remaining work so that a late finish or a late confirm request would show up in
        // the two checks below.
        LoginTestSupport.settle();
        assertFalse(confirm.isFinishing());
        assertNull("the task is not reported done without its photo", backend.lastRequest("doBrandAction/toConfimTask"));
    }
}
