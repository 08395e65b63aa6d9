package doctor.patient.arrival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.brivonex.login.ScreenCheck;
import com.garlelin.consult.ConsultTestSupport;

import doctor.patient.arrival.ui.commword.CommonWordsActivity;
import doctor.patient.arrival.ui.commword.EditCommonWordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 常用语 of the arrival chat: listed from the server; a picked one goes back to the chat's input. */
@RunWith(RobolectricTestRunner.class)
public class CommonWordsTest {

    /**
     * PAGE is the paged list the picker loads, and CREATE saves a new phrase.
     */
    static final String PAGE = "d/app/v1/common/reply/getCommonReplyPage";
    static final String CREATE = "d/app/v1/common/reply/createCommonReply";

    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = ConsultTestSupport.start();
        ConsultTestSupport.signIn();
    }

    @After
    public void tearDown() {
        ConsultTestSupport.tearDown();
    }

    @Test
    public void aPickedPhraseGoesBackToTheChat() {
        // Two phrases. The picker should request page 1 and show both.
        backend.reply(PAGE, "{\"rows\":[{\"id\":\"w1\",\"content\":\"请上传检查报告\"},{\"id\":\"w2\",\"content\":\"多喝水\"}],\"nextPageNum\":-1}");
        CommonWordsActivity activity = ConsultTestSupport.<CommonWordsActivity>open("/arrival/CommonWordsActivity", null).get();
        ConsultTestSupport.waitFor(() -> activity.mAdapter.getData().size() == 2);
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals("1", backend.lastRequest(PAGE).param("pageNum"));

        // The item-click listener is called directly for position 0, with the root view passed as
        // the clicked view. The first phrase's content becomes the result.
        activity.mAdapter.getOnItemClickListener().onItemClick(activity.mAdapter, activity.mBinding.getRoot(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("请上传检查报告", shadowOf(activity).getResultIntent().getStringExtra("bundle_common_words"));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aNewPhraseIsWrittenSavedAndGoesBackToTheList() {
        // The id w3 comes back from this reply, so the result id is taken from the server, not
        // made up on the screen.
        backend.reply(CREATE, "{\"id\":\"w3\",\"content\":\"请按时服药\"}");
        EditCommonWordsActivity activity = ConsultTestSupport.<EditCommonWordsActivity>open("/arrival/EditCommonWordsActivity", null).get();
        // The phrase field is found by its hint, so the message below explains a missing field.
        EditText field = ScreenCheck.fieldsByHint(activity.mBinding.getRoot()).get("请输入常用语");
        assertNotNull("no field says it takes the phrase", field);
        field.setText("请按时服药");
        // Saving is triggered from the title bar's right-hand view, not from a button in the
        // layout.
        ScreenCheck.tap(activity.getBaseRootDelegate().getTitleBar().getRightView());
        ConsultTestSupport.waitFor(activity::isFinishing);

        assertEquals("请按时服药", backend.lastRequest(CREATE).param("content"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("w3", shadowOf(activity).getResultIntent().getStringExtra("bundle_common_words_id"));
    }
}
