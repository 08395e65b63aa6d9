/*
 * Loads the details of one free subject task from "/subjectFreeTopicDetail". The caller sets
 * taskId, buildParams sends it, and the whole reply JSON is mapped onto a SubjectTaskModel kept in
 * subjectTaskModel.
 */
package doctor.operations.scene.api.subject.free;

import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectFreeResult;
import doctor.operations.scene.model.SubjectTaskModel;

public class SubjectFreeTaskDetailApi extends BaseGsonRequestApi<SubjectFreeResult> {
    public SubjectFreeTaskDetailApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }
    /**
     * Must be set before buildParams runs, since it is sent as is under the "taskId" key.
     */
    public String taskId;

    @Override
    public void parseJsonData(Object obj, String json) {
        SubjectFreeResult result = (SubjectFreeResult) obj;
        result.subjectTaskModel = JsonUtil.parseJsonToObj(json, SubjectTaskModel.class);
    }

    @Override
    public SubjectFreeResult getResultObj() {
        return new SubjectFreeResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("taskId",taskId);
    }

    @Override
    public String getTypeURL() {
        return "/subjectFreeTopicDetail";
    }

}
