/*
 * Holds the parsed replies of the free-subject requests. Each request API fills only its own
 * fields and leaves the rest untouched.
 */
package doctor.operations.scene.api.subject.data;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;

import doctor.operations.scene.model.SubjectIndexModel;
import doctor.operations.scene.model.SubjectTaskModel;

import java.util.List;

public class SubjectFreeResult extends CommonResult {
    //专题指标
    public SubjectIndexModel subjectIndexMode;
    //专题历史任务列表
    public List<SubjectTaskModel> historyTaskModels;
    //专题新任务列表
    public List<SubjectTaskModel> newTaskModels;
    //专题任务详情
    public SubjectTaskModel subjectTaskModel;
    /**
     * total, hasNext, page and pageSize are set only by the history-list request.
     */
    public int total;
    public boolean hasNext;
    public int page,pageSize;
}
