/*
 * Submits the settings of a trading activity to "submit" and reports the outcome. The caller fills
 * the string fields, buildParams sends them, and parseSceneData stores the reply's
 * "data.isSuccess" flag in booleanArg1.
 */
package doctor.operations.scene.api.trading;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

import doctor.operations.scene.api.BaseRequestApi;

public class ActivitySettingSubmitApi extends BaseRequestApi<CommonResult> {

    // 取消报名
    public static final String CANCEL_SIGN = "0";
    // 按钮，报名
    public static final String SIGN_UP = "1";
    // 设置
    public static final String SETTING = "2";

    public ActivitySettingSubmitApi(Object tag, IReturnCallback callback) {
        super(tag, callback);
    }

    /**
     * All values are strings, including the share flags. buildParams sends each one as set, with
     * nothing checked.
     */
    public String activityId, dayConsultNum, middleContent, beforeContent, descript, isBeforeShare, isMiddleShare;

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        requestParam.put("activityId", activityId);
        // dayConsultNum goes out under the key "consultNum".
        requestParam.put("consultNum", dayConsultNum);
        requestParam.put("beforeContent", beforeContent);
        requestParam.put("descript", descript);
        requestParam.put("middleContent", middleContent);
        requestParam.put("isBeforeShare", isBeforeShare);
        requestParam.put("isMiddleShare", isMiddleShare);
    }

    @Override
    public void parseSceneData(CommonResult t, ResultItem jsonObjectResult) {
        ResultItem jsonObject = jsonObjectResult.getItem("data");
        // Success is carried in the shared CommonResult slot booleanArg1, not in a dedicated
        // field.
        t.booleanArg1 = jsonObject.getBooleanValue("isSuccess");
    }

    @Override
    public String getTypeURL() {
        return "submit";
    }
}
