/*
 * Checks the hall's novice task list and its link to a task's steps. With the index, novice and
 * task detail endpoints answered, the hall must show both novice tasks and the last-month ranking
 * text. Clicking the first task must open the steps screen, which requests that task's detail and
 * shows its name.
 */
package doctor.operations.promote;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.host.BackendStandIn;
import com.brivonex.login.LoginTestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doctor.operations.promote.ui.others.PromoteIndexActivity;
import doctor.operations.promote.ui.others.TaskDetailsActivity;

/** The novice task centre of the hall opens a task's steps (/promote/TaskWebActivity). */
@RunWith(RobolectricTestRunner.class)
public class NoviceTaskTest {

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
    public void aNoviceTaskOfTheHallOpensItsSteps() throws Exception {
        // lastMonthRanking set to true is the data behind the ranking text asserted below.
        backend.reply(PromoteIndexTest.INDEX, "{\"monthArticleCount\":1,\"lastMonthRanking\":true}");
        backend.reply(PromoteIndexTest.NOVICE, "[{\"taskId\":11,\"taskName\":\"完善资料\",\"status\":\"0\"},"
                + "{\"taskId\":12,\"taskName\":\"首次推广\",\"status\":\"1\"}]");
        backend.reply("d/app/v1/taskCenter/taskDetail", "{\"taskName\":\"完善资料\",\"stepDescription\":\"<p>第一步</p>\","
                + "\"redirectUrl\":\"native://mine/doctorData\"}");

        PromoteIndexActivity hall = LoginTestSupport.open("/promote/PromoteIndexActivity");
        RecyclerView novice = hall.getRyRookieTask();
        LoginTestSupport.waitFor(() -> novice.getAdapter() != null && novice.getAdapter().getItemCount() == 2,
                "the two novice tasks");
        assertEquals("上月推广排名第一", hall.getLastMonth().getText().toString());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) novice.getAdapter();
        // Invokes the adapter's listener directly at position 0, the first task with taskId 11,
        // instead of tapping a row.
        adapter.getOnItemClickListener().onItemClick(adapter, novice, 0);
        TaskDetailsActivity steps = LoginTestSupport.startNext("the task steps");
        LoginTestSupport.waitFor(() -> "完善资料".contentEquals(steps.mBinding.tvTaskName.getText()), "the task name");
        // The numeric taskId 11 from the list reply must reach the detail request as the string
        // "11".
        assertEquals("11", backend.lastRequest("d/app/v1/taskCenter/taskDetail").param("taskId"));
    }
}
