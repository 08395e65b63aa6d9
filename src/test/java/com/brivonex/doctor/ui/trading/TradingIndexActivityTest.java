/*
 * Tests the business activities index, opened by its route, and the screens it leads to.
 * BackendStandIn answers every doCommercialActivityAction request on the one ACTION path, and the
 * requests are told apart by their aid parameter. A single index reply carries both the counts and
 * the activity list. Before a row is tapped, the path's reply is replaced so the details request
 * receives one task. Later tests go from the details to the completion confirmation, checking the
 * completion request, or, when a photo upload fails, that no completion is reported. Screen
 * qualifiers fix the screen metrics in the tests that check on-window positions.
 */
package com.brivonex.doctor.ui.trading;

import static com.brivonex.login.LoginTestSupport.*;
import static org.junit.Assert.*;

import android.widget.ListView;
import android.widget.TextView;

import com.brivonex.app_export.router.AppRouterPath;
import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.api.model.TradingModel;
import com.brivonex.doctor.ui.trading.fragment.TradingIndexBaseFragment;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.brivonex.login.ScreenCheck;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The business activities index (/app/TradingIndexActivity, the route the brand college
 * and the jump links open). The counts (aid 270) and the activity list (aid 271) are legacy
 * doCommercialActivityAction requests answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingIndexActivityTest {

    static final String ACTION = "action/doCommercialActivityAction";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = logIn();
    }

    @After
    public void tearDown() {
        LoginTestSupport.tearDown();
    }

    /**
     * Builds a task in the shape that both the list and the details read. Status, type, reward
     * type and red point are fixed; tests overwrite fields with addProperty, which replaces an
     * existing member of the same name.
     */
    private static JsonObject task(String id, String name, String reward) {
        JsonObject t = new JsonObject();
        t.addProperty("taskId", id);
        t.addProperty("taskName", name);
        t.addProperty("doctorStatus", "1");
        t.addProperty("docTaskStatus", 1);
        t.addProperty("endTime", "2026-12-31");
        t.addProperty("rewardType", "1");
        t.addProperty("taskReward", reward);
        t.addProperty("taskType", 1);
        t.addProperty("redPoint", "1");
        return t;
    }

    /** One reply for the path: the counts the index reads and the list the tabs read. */
    private static JsonObject index(JsonObject... tasks) {
        JsonObject d = new JsonObject();
        d.addProperty("settlementedMoney", "35.8");
        d.addProperty("settlementedNum", "4");
        d.addProperty("waitSettlementeNum", "2");
        d.addProperty("waitCompleteNum", "3");
        d.addProperty("status", "1");
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks) list.add(t);
        // The tasks fill commercialList in the order given; with none the list is empty, as the
        // settings test uses.
        d.add("commercialList", list);
        return d;
    }

    private static String text(TradingIndexActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCountsAndTheActivitiesFromTheBackend() {
        backend.reply(ACTION, index(task("t-1", "品牌直播推广", "200"), task("t-2", "新品科普", "80")));
        TradingIndexActivity screen = open(AppRouterPath.COMMON_MODULE_TRADING_INDEX);
        // Waits on the to-be-completed count, then reads the other counts, which come from the
        // same reply.
        waitFor(() -> "3".equals(text(screen, R.id.to_be_completed)), "the counts");
        assertEquals("2", text(screen, R.id.wait_settled));
        // Below, settlementedMoney "35.8" shows as "35", so the fraction is dropped rather than
        // rounded up.
        assertEquals("4", text(screen, R.id.has_been_settled));
        // settled money is shown in whole units
        assertEquals("35", text(screen, R.id.get_gold_coins));

        // Takes the first fragment in the manager as the tab holding the list, and reads its
        // adapter field directly.
        TradingIndexBaseFragment latest = (TradingIndexBaseFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The adapter may still be unset when the wait starts, so it is null-checked inside the
        // wait.
        waitFor(() -> latest.adapter != null && latest.adapter.getCount() == 2, "the activity list");
        TradingModel first = (TradingModel) latest.adapter.getItem(0);
        assertEquals("t-1", first.getId());
        assertEquals("品牌直播推广", first.getTitle());

        // Both flags are ORed over every request on the path, so the order in which the screen
        // sends the counts and list requests does not matter.
        boolean countsAsked = false;
        boolean listAsked = false;
        for (BackendStandIn.Request r : backend.requests(ACTION)) {
            countsAsked |= "270".equals(r.param("aid"));
            listAsked |= "271".equals(r.param("aid")) && "1".equals(r.param("pageNumber"));
        }
        assertTrue("the counts request (aid 270)", countsAsked);
        assertTrue("the first page of the list (aid 271)", listAsked);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void theSettingsIconOpensTheTradingSetting() {
        backend.reply(ACTION, index());
        TradingIndexActivity screen = open(AppRouterPath.COMMON_MODULE_TRADING_INDEX);
        // ScreenCheck confirms the icon is drawn on the window before tapping it there.
        ScreenCheck.assertImageOnWindow(screen.rightImageView, "the settings icon");
        forgetStartedActivities();
        ScreenCheck.tap(screen.rightImageView);
        TradingSettingActivity setting = startNext("the trading setting");
        // The setting screen is started with a "trading_setting" extra.
        assertTrue(setting.getIntent().hasExtra("trading_setting"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aTappedActivityOpensItsDetailsWithItsTitleAndSignUp() {
        backend.reply(ACTION, index(task("t-1", "品牌直播推广", "200")));
        TradingIndexActivity index = open(AppRouterPath.COMMON_MODULE_TRADING_INDEX);
        TradingIndexBaseFragment latest = (TradingIndexBaseFragment) index.getSupportFragmentManager().getFragments().get(0);
        // Waits for the single row to be laid out, since the tap goes to a real child view of the
        // list.
        waitFor(() -> latest.listView.getChildCount() == 1, "the activity row");
        // The details reply is the same task with docTaskStatus as the string "1", plus an end
        // time and a description. It is set only after the row has loaded, so the list was built
        // from the earlier reply.
        JsonObject d = task("t-1", "品牌直播推广", "200");
        d.addProperty("docTaskStatus", "1");
        d.addProperty("actEndTime", "2026-12-31");
        d.addProperty("taskDescribe", "直播中讲解新品的用法与注意事项，时长不少于三十分钟，直播后在微博发布回放链接。");
        backend.reply(ACTION, d);
        forgetStartedActivities();
        // Tapping the row's content area starts the details screen, which fills itself from the
        // reply set above.
        latest.listView.getChildAt(0).findViewById(R.id.rlContent).performClick();
        TradingDetailsActivity screen = startNext("the activity details");
        waitFor(() -> "品牌直播推广".contentEquals(screen.titleTv.getText()), "the details (aid 272)");
        // A task in status "1" offers signing up, and a reward of "200" with reward type "1" shows
        // as "200元".
        assertEquals("立即报名", screen.bottomBt.getText().toString());
        assertEquals("200元", screen.rewardTv.getText().toString());
        // the task's name and its deadline head the page, on the window
        assertEquals("报名截止时间：2026-12-31", screen.timeHintTv.getText().toString() + screen.timeTv.getText());
        ScreenCheck.assertOnWindow(screen.titleTv, "the task's name");
        // The task name and the deadline hint must not overlap on the window.
        ScreenCheck.assertApartOnWindow(screen.titleTv, screen.timeHintTv);
        ScreenCheck.assertOnWindow(screen.timeTv, "the deadline");
        // one back, the title bar's, above the name (no second one in the page); it closes the page
        assertFalse("a back shows inside the page", screen.findViewById(R.id.left_arrow_img).isShown());
        // The title bar's back button is drawn; the next line checks that its bottom edge is at or
        // above the task name's top edge.
        ScreenCheck.assertImageOnWindow(screen.backButton, "the back");
        assertTrue(ScreenCheck.onWindow(screen.backButton).bottom <= ScreenCheck.onWindow(screen.titleTv).top);
        // Tapping that back button finishes the details screen.
        ScreenCheck.tap(screen.backButton);
        assertTrue(screen.isFinishing());
    }
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aSignedUpTaskIsReportedDoneWithWhatTheDoctorWrote() {
        JsonObject t = task("t-2", "新品科普", "80");
        // Task type "2", as a string, replaces the int 1 the builder set.
        t.addProperty("taskType", "2");
        backend.reply(ACTION, index(t));
        TradingIndexActivity index = open(AppRouterPath.COMMON_MODULE_TRADING_INDEX);
        TradingIndexBaseFragment latest = (TradingIndexBaseFragment) index.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> latest.listView.getChildCount() == 1, "the activity row");
        // Status "2" with authorization true is the state in which the details offer the done
        // button.
        t.addProperty("docTaskStatus", "2");
        t.addProperty("authorization", true);
        backend.reply(ACTION, t);
        forgetStartedActivities();
        latest.listView.getChildAt(0).findViewById(R.id.rlContent).performClick();
        TradingDetailsActivity details = startNext("the activity details");
        // Waits for the bottom button to show the done label, which comes from the details reply.
        waitFor(() -> "我已完成".contentEquals(details.bottomBt.getText()), "我已完成");

        details.bottomBt.performClick();
        CompleteConfirmationActivity confirm = startNext("the completion confirmation");
        // Checks the confirmation screen's title; the right-hand title text is what submits.
        assertEquals("完成确认", confirm.titleTextView.getText().toString());
        confirm.binding.tradingCompleteConfirmationEdit.setEditText("https://weibo.example/p/1 已发布新品科普");
        confirm.rightTextView.performClick();
        waitFor(confirm::isFinishing, "the confirmation to close");
        BackendStandIn.Request done = backend.lastRequest(ACTION);
        // Completion is reported as aid 277, with the task id and the written text sent as
        // feedBackContent.
        assertEquals("277", done.param("aid"));
        assertEquals("t-2", done.param("taskId"));
        assertEquals("https://weibo.example/p/1 已发布新品科普", done.param("feedBackContent"));
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void aPhotoThatFailsToUploadEndsTheSubmitAndKeepsTheScreen() throws IOException {
        JsonObject t = task("t-3", "新品科普", "80");
        t.addProperty("taskType", "2");
        backend.reply(ACTION, index(t));
        TradingIndexActivity index = open(AppRouterPath.COMMON_MODULE_TRADING_INDEX);
        TradingIndexBaseFragment latest = (TradingIndexBaseFragment) index.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> latest.listView.getChildCount() == 1, "the activity row");
        t.addProperty("docTaskStatus", "2");
        t.addProperty("authorization", true);
        backend.reply(ACTION, t);
        forgetStartedActivities();
        latest.listView.getChildAt(0).findViewById(R.id.rlContent).performClick();
        TradingDetailsActivity details = startNext("the activity details");
        waitFor(() -> "我已完成".contentEquals(details.bottomBt.getText()), "我已完成");

        details.bottomBt.performClick();
        CompleteConfirmationActivity confirm = startNext("the completion confirmation");
        // Writes a four-byte file to the cache directory so the photo has a real path to upload.
        File picture = new File(confirm.getCacheDir(), "done.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        PhotoModel photo = new PhotoModel();
        photo.setPhototype(PHOTOTYPE.SDCARD_PHOTO);
        photo.setSd_path(picture.getAbsolutePath());
        // Puts the photo at the front of photoList as a local photo, so submitting starts with its
        // upload.
        confirm.photoList.add(0, photo);
        // Uploads go to a separate path, which answers with status 500 here.
        backend.replyError("action/doAction", 500, "上传失败");
        confirm.binding.tradingCompleteConfirmationEdit.setEditText("https://weibo.example/p/3 已发布新品科普");
        confirm.rightTextView.performClick();
        // The upload request is still recorded even though it fails.
        waitFor(() -> backend.lastRequest("action/doAction") != null, "the photo upload");
        // the submit ends: its progress dialog closes and the doctor stays on the screen to try again
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), "the submit progress to close");
        settle();
        assertFalse(confirm.isFinishing());
        // No request on ACTION may carry aid 277, because the failed upload must stop the report.
        for (BackendStandIn.Request r : backend.requests(ACTION)) {
            assertNotEquals("the task is not reported done without its photo", "277", r.param("aid"));
        }
    }
}
