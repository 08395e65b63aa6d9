/*
 * Reports whether to take part in a topic task, sending topic type, task, answer id, join status
 * and reason as parameters; the reply's data object is not parsed.
 */
package doctor.operations.scene.api.subject;

import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.scene.api.ApiProtocol;
import doctor.operations.scene.api.BaseGsonRequestApi;

/**
 * 是否参与专题api
 */

public class SubjectJoinApi extends BaseGsonRequestApi<CommonResult>{

    public static final String AGREE = "1";
    public static final String REFUSE = "2";

    public String topicType;    //问题类型
    public String taskId;       //任务 id
    public String popScienceId; //回答内容的 Id
    /**
     * Defaults to AGREE, so only a refusal needs to set it, along with reason.
     */
    public String joinStatus = "1";   //决定是否回答,1 默认同意;2表示拒绝
    public String reason;       //拒绝原因


    public SubjectJoinApi(Object aTag, IReturnCallback<CommonResult> callback) {
        super(aTag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        // All five fields are sent on every call, reason included even when agreeing.
        requestParam.put("topicType", topicType);
        requestParam.put("joinStatus", joinStatus);
        requestParam.put("reason",reason);
        requestParam.put("taskId",taskId);
        requestParam.put("popScienceId",popScienceId);
    }

    @Override
    public String getTypeURL() {
        return ApiProtocol.SUBJECT_JOIN;
    }

    /**
     * Nothing from the data object is copied into the result.
     */
    @Override
    public void parseJsonData(Object result, String jsondata) {

    }
}
