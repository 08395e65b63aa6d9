/*
 * Robolectric tests for the screen that inserts activities into a share promotion, run after
 * logging in through LoginTestSupport. Started without extras, the screen submits the checked
 * activity types to submitShareActivities. Started with int extra "1" set to 2, it pre-checks the
 * types it is given and sends updateShareCardActivities with the card and promotion ids. It then
 * returns the updated card, its position and card id as the result. The tests click list rows by
 * index, so each waits until all rows are laid out.
 */
package doctor.promotion.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import doctor.promotion.share.data.model.SharingModulesModel;
import doctor.promotion.share.ui.ShareInsertActiActivity;

/**
 * Insert activities into a share promotion. The screen lists the activities from the server;
 * the ones the user checks are sent on save (their types joined by commas), then the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareInsertActiTest {

    /**
     * LIST feeds the checkbox rows, SUBMIT is used for a new insertion, and UPDATE is used when
     * editing an existing card.
     */
    static final String LIST = "doBrandAction/getShareActivityList";
    static final String SUBMIT = "doBrandAction/submitShareActivities";
    static final String UPDATE = "doBrandAction/updateShareCardActivities";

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
    public void checkedActivitiesAreSentOnSave() {
        // Three activities, in row order FREE_CLINIC, LIVE, CONSULT.
        backend.reply(LIST, "{\"list\":["
                + "{\"activityType\":\"FREE_CLINIC\",\"activityName\":\"义诊活动\"},"
                + "{\"activityType\":\"LIVE\",\"activityName\":\"直播讲堂\"},"
                + "{\"activityType\":\"CONSULT\",\"activityName\":\"免费问诊\"}]}");
        // The submit reply carries the created card, so the screen has a module to close with.
        backend.reply(SUBMIT, "{\"sharingPromotionId\":\"sp-9\",\"sharingModulesList\":["
                + "{\"cardId\":\"card-1\",\"moduleType\":\"activity\",\"activityTypes\":\"FREE_CLINIC,CONSULT\"}]}");

        ShareInsertActiActivity activity = LoginTestSupport.open("/share/ShareInsertActiActivity");
        RecyclerView list = activity.findViewById(R.id.rc_link);
        // Both the adapter count and the child count must reach 3. getChildAt only returns rows
        // that have actually been laid out.
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3
                && list.getChildCount() == 3, "the three activities");
        View save = activity.findViewById(R.id.tv_save);
        // With nothing checked, save starts disabled.
        assertFalse(save.isEnabled());

        // One row is toggled by clicking the row and another by clicking its checkbox. Both paths
        // check an item: rows 0 and 2 give "FREE_CLINIC,CONSULT", comma-joined with no spaces.
        list.getChildAt(0).performClick();
        list.getChildAt(2).findViewById(R.id.cb_link).performClick();
        // Settling lets the save button's enabled state catch up with the checks.
        LoginTestSupport.settle();
        assertTrue(save.isEnabled());

        save.performClick();
        LoginTestSupport.waitFor(activity::isFinishing, "the screen to close after submitting");
        assertEquals("FREE_CLINIC,CONSULT", backend.lastRequest(SUBMIT).param("activityTypes"));
    }

    /**
     * Editing a card (mode 2): its activities start checked, and saving sends the card's new
     * activities as an update, then hands the updated card back with its position.
     */
    @Test
    public void editingACardStartsWithItsActivitiesCheckedAndHandsBackTheUpdatedCard() {
        backend.reply(LIST, "{\"list\":["
                + "{\"activityType\":\"FREE_CLINIC\",\"activityName\":\"义诊活动\"},"
                + "{\"activityType\":\"LIVE\",\"activityName\":\"直播讲堂\"},"
                + "{\"activityType\":\"CONSULT\",\"activityName\":\"免费问诊\"}]}");
        backend.reply(UPDATE, "{\"sharingPromotionId\":\"sp-9\",\"sharingModulesList\":["
                + "{\"cardId\":\"card-4\",\"moduleType\":\"activity\",\"activityTypes\":\"CONSULT\"}]}");

        // Forgetting earlier started activities makes startNext return the screen launched by this
        // navigation.
        LoginTestSupport.forgetStartedActivities();
        // Mode 2 is passed under the key "1". LIVE and CONSULT arrive pre-checked, and card-4,
        // position 3 and sp-9 identify what is being edited.
        ARouter.getInstance().build("/share/ShareInsertActiActivity")
                .withInt("1", 2)
                .withStringArrayList("share_exist_activity_list", new ArrayList<>(Arrays.asList("LIVE", "CONSULT")))
                .withString("share_card_id", "card-4")
                .withInt("share_exist_position", 3)
                .withString("sharing_promotion_id", "sp-9")
                .navigation();
        ShareInsertActiActivity activity = LoginTestSupport.startNext("/share/ShareInsertActiActivity");
        RecyclerView list = activity.findViewById(R.id.rc_link);
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3, "the three activities");
        // Row 1 is LIVE, which is pre-checked, and row 0 is FREE_CLINIC, which is not.
        android.widget.CheckBox live = list.getChildAt(1).findViewById(R.id.cb_link);
        android.widget.CheckBox clinic = list.getChildAt(0).findViewById(R.id.cb_link);
        assertTrue(live.isChecked());
        assertFalse(clinic.isChecked());

        // Clicking row 1 unchecks LIVE and leaves only CONSULT, which is why the update sends
        // "CONSULT".
        list.getChildAt(1).performClick();
        LoginTestSupport.settle();
        activity.findViewById(R.id.tv_save).performClick();
        LoginTestSupport.waitFor(activity::isFinishing, "the screen to close after updating");

        BackendStandIn.Request sent = backend.lastRequest(UPDATE);
        assertEquals("CONSULT", sent.param("activityTypes"));
        assertEquals("card-4", sent.param("cardId"));
        assertEquals("sp-9", sent.param("sharingPromotionId"));
        // Edit mode never calls the submit endpoint.
        assertTrue(backend.requests(SUBMIT).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result's card is the first module from the update reply. The position and card id
        // match the values the screen was started with.
        assertEquals("card-4", ((SharingModulesModel) result.getSerializableExtra("card_activity_type")).getCardId());
        assertEquals(3, result.getIntExtra("share_exist_position", -1));
        assertEquals("card-4", result.getStringExtra("share_card_id"));
    }

    /** An update that comes back with no sharing module still closes the screen with a result. */
    @Test
    public void anUpdateWithNoModuleBackStillHandsBackAResult() {
        // Two activities. The update reply has an empty module list, so the screen has no card to
        // hand back.
        backend.reply(LIST, "{\"list\":[{\"activityType\":\"LIVE\",\"activityName\":\"直播讲堂\"},"
                + "{\"activityType\":\"CONSULT\",\"activityName\":\"免费问诊\"}]}");
        backend.reply(UPDATE, "{\"sharingPromotionId\":\"sp-9\",\"sharingModulesList\":[]}");

        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/share/ShareInsertActiActivity")
                .withInt("1", 2)
                .withStringArrayList("share_exist_activity_list", new ArrayList<>(Arrays.asList("LIVE")))
                .withString("share_card_id", "card-4")
                .withInt("share_exist_position", 3)
                .withString("sharing_promotion_id", "sp-9")
                .navigation();
        ShareInsertActiActivity activity = LoginTestSupport.startNext("/share/ShareInsertActiActivity");
        RecyclerView list = activity.findViewById(R.id.rc_link);
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2, "the two activities");

        // Row 1 is CONSULT. Checking it changes the selection from the pre-checked LIVE, so the
        // save goes through.
        list.getChildAt(1).performClick();
        LoginTestSupport.settle();
        activity.findViewById(R.id.tv_save).performClick();
        LoginTestSupport.waitFor(activity::isFinishing, "the screen to close after updating");
        // The screen still closes with RESULT_OK and returns the position it was given, even with
        // no module in the reply.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("share_exist_position", -1));
    }
}
