/*
 * Requests one page of subject history tasks and fills a SubjectFreeResult. buildParams sends the
 * caller-set pageNumber and pageSize strings to "/subjectHistoryTaskList". parseJsonData reads the
 * total, the pageable block and the taskLists array from the reply, then derives hasNext from
 * total, page and size through pageableCount.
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

public class SubjectFreeHistoryListApi extends BaseGsonRequestApi<SubjectFreeResult> {
    public SubjectFreeHistoryListApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /**
     * Set both before the request is built; they are sent as given, with no numeric check.
     */
    public String pageNumber;
    public String pageSize;

    @Override
    public void parseJsonData(Object obj, String json) {
        SubjectFreeResult result = (SubjectFreeResult) obj;
        try {
            // Fields are filled in order, so a JSONException part way through, e.g. a missing
            // "taskLists", leaves total, page, pageSize and hasNext set but historyTaskModels
            // unset. The error is only printed.
            JSONObject object = new JSONObject(json);
            result.total = object.getInt("total");
            JSONObject objectPag = object.getJSONObject("pageable");
            result.page = objectPag.getInt("page");
            result.pageSize = objectPag.getInt("size");
            result.hasNext = pageableCount(result.total, result.page, result.pageSize);
            result.historyTaskModels = JsonUtil.parseJsonToList(object.getJSONArray("taskLists").toString(), SubjectTaskModel.class);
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
        requestParam.put("pageNumber", pageNumber);
        requestParam.put("pageSize", pageSize);
    }
    @Override
    public String getTypeURL() {
        return "/subjectHistoryTaskList";
    }

}
