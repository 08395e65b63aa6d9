/*
 * Fetches the new subject task list from "/subjectNewTaskList", sending no parameters, and stores
 * the parsed "taskLists" array in newTaskModels.
 */
package doctor.operations.scene.api.subject.free;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectFreeResult;
import doctor.operations.scene.model.SubjectTaskModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectFreeNewListApi extends BaseGsonRequestApi<SubjectFreeResult> {
    public SubjectFreeNewListApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    @Override
    public void parseJsonData(Object obj, String json) {
        SubjectFreeResult result = (SubjectFreeResult) obj;
        try {
            JSONObject object = new JSONObject(json);
            // Only the list is read: total, page, pageSize and hasNext are left untouched, so
            // callers get no paging data from this request. On a JSONException, such as a missing
            // "taskLists" key, the stack trace is printed and newTaskModels stays unset.
            result.newTaskModels = JsonUtil.parseJsonToList(object.getJSONArray("taskLists").toString(), SubjectTaskModel.class);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    @Override
    public CommonResult getResultObj() {
        return new SubjectFreeResult();
    }

    @Override
    public void buildParams() {

    }
    @Override
    public String getTypeURL() {
        return "/subjectNewTaskList";
    }

}
