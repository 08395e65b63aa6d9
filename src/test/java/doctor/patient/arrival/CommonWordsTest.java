package doctor.patient.arrival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.host.BackendStandIn;
import com.garlelin.consult.ConsultTestSupport;

import doctor.patient.arrival.ui.commword.CommonWordsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 常用语 of the arrival chat: listed from the server; a picked one goes back to the chat's input. */
@RunWith(RobolectricTestRunner.class)
public class CommonWordsTest {

    static final String PAGE = "d/app/v1/common/reply/getCommonReplyPage";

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
        backend.reply(PAGE, "{\"rows\":[{\"id\":\"w1\",\"content\":\"请上传检查报告\"},{\"id\":\"w2\",\"content\":\"多喝水\"}],\"nextPageNum\":-1}");
        CommonWordsActivity activity = ConsultTestSupport.<CommonWordsActivity>open("/arrival/CommonWordsActivity", null).get();
        ConsultTestSupport.waitFor(() -> activity.mAdapter.getData().size() == 2);
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals("1", backend.lastRequest(PAGE).param("pageNum"));

        activity.mAdapter.getOnItemClickListener().onItemClick(activity.mAdapter, activity.mBinding.getRoot(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("请上传检查报告", shadowOf(activity).getResultIntent().getStringExtra("bundle_common_words"));
        assertTrue(activity.isFinishing());
    }
}
