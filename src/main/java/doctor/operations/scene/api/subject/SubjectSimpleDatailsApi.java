/*
 * Loads a task's detail by taskId and maps the whole data object onto a SubjectTradeSimpleModel
 * held in the SubjectResult.
 */
package doctor.operations.scene.api.subject;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.utils.json.JsonUtil;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectResult;
import doctor.operations.scene.model.SubjectTradeSimpleModel;

public class SubjectSimpleDatailsApi extends BaseGsonRequestApi<SubjectResult> {

    public String taskId;

    public SubjectSimpleDatailsApi(Object aTag, IReturnCallback<SubjectResult> callback) {
        super(aTag, callback);
    }

    @Override
    public void parseJsonData(Object result, String jsondata) {
        SubjectResult model = (SubjectResult)result;
        // The entire data object is handed to JsonUtil; no field is read by hand here.
        model.subjectTradeSimpleModel = JsonUtil.parseJsonToObj(jsondata, SubjectTradeSimpleModel.class);
    }

    @Override
    public CommonResult getResultObj() {
        return new SubjectResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("taskId",taskId);
    }

    @Override
    public String getTypeURL() {
        // Uses the subjectCommercialDetail path, not detailData from
        // CONSULT_SIMPLE_DETAILS_OBTAIN, so this request goes to the bare domain plus that path.
        return ApiProtocol.SUBJECT_COMMERCIALDETAIL;
    }
}
