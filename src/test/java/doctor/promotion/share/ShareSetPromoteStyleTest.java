/*
 * A Robolectric test for the screen that sets a share promotion's style. The screen receives a
 * SharingPromotionModel as a serializable extra, fills the title and summary fields from it, and
 * shows the cover image in place of the upload prompt. Saving sends the promotion id, the edited
 * title with its surrounding spaces trimmed, the unchanged summary and the cover's picture id,
 * then closes the screen.
 */
package doctor.promotion.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctor.promotion.share.data.model.SharingPromotionModel;
import doctor.promotion.share.ui.ShareSetPromoteStyleActivity;

/**
 * Set a share promotion's style. The screen shows the promotion it is given (title, summary,
 * its cover), and saving sends the edited title and summary with the kept cover's picture id.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSetPromoteStyleTest {

    /**
     * The only endpoint the screen calls when saving.
     */
    static final String SAVE = "doBrandAction/saveSharingPromotion";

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
    public void savingTheEditedStyleSendsItWithTheKeptCover() {
        backend.reply(SAVE, "{\"sharingPromotionId\":\"sp-7\"}");
        SharingPromotionModel promotion = new SharingPromotionModel("sp-7", "冬季义诊", "本周六上午义诊",
                new SharingPromotionModel.Cover("pic-31", backend.url() + "img/cover31.jpg"));

        // Clearing earlier started activities makes startNext pick up the screen launched by this
        // navigation.
        LoginTestSupport.forgetStartedActivities();
        ARouter.getInstance().build("/share/ShareSetPromoteStyleActivity")
                .withString("sharing_promotion_id", "sp-7")
                .withSerializable("share_promotion_data", promotion)
                .navigation();
        ShareSetPromoteStyleActivity activity = LoginTestSupport.startNext("/share/ShareSetPromoteStyleActivity");

        EditText title = activity.findViewById(R.id.et_title);
        EditText summary = activity.findViewById(R.id.et_summary);
        assertEquals("冬季义诊", title.getText().toString());
        assertEquals("本周六上午义诊", summary.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_img).getVisibility());
        // Since the promotion already has a cover, the upload prompt is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_uoload).getVisibility());

        // Leading and trailing spaces around the new title are expected to be trimmed in the
        // request below, while the full-width brackets inside it are kept.
        title.setText("  冬季义诊（第二场）  ");
        activity.findViewById(R.id.tv_save).performClick();

        LoginTestSupport.waitFor(activity::isFinishing, "the screen to close after saving");
        BackendStandIn.Request sent = backend.lastRequest(SAVE);
        assertEquals("sp-7", sent.param("sharingPromotionId"));
        assertEquals("冬季义诊（第二场）", sent.param("title"));
        assertEquals("本周六上午义诊", sent.param("summary"));
        assertEquals("pic-31", sent.param("coverId"));
        assertTrue(activity.isFinishing());
    }
}
