/*
 * Requests the text to share for a task: taskId and taskType go out as parameters, and the data
 * object's shareContent string comes back in the result's strArg1.
 */
package doctor.operations.scene.api.subject;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseGsonRequestApi;
import doctor.operations.scene.api.subject.data.SubjectResult;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectShareContentApi extends BaseGsonRequestApi<SubjectResult>{

    public  String taskId;
    public  String taskType;
    public SubjectShareContentApi(Object aTag, IReturnCallback<SubjectResult> callback) {
        super(aTag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new SubjectResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("taskId",this.taskId);
        requestParam.put("taskType",this.taskType);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.SPECIAL_TOPIC_SHARECONTENT;
    }

    @Override
    public void parseJsonData(Object result, String jsondata) {
        SubjectResult subjectResult = (SubjectResult)result;
        try {
            JSONObject object = new JSONObject(jsondata);
            // A missing shareContent key throws JSONException, which is only logged, leaving
            // strArg1 unset.
            String shareContent = object.getString("shareContent");
            // strArg1 is a general-purpose slot on SubjectResult; callers read the share text from
            // there.
            subjectResult.strArg1 = shareContent;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




}
