/*
 * Submits the doctor's charity-day switch and share settings. Callers set the public string fields
 * first, and buildParams then copies each one under a key of the same name into requestParam for
 * an aid "222" post to /doCommonwealAction. parseData reads nothing from the reply, so only the
 * CommonResult made by getResultObj goes back. The is*Share flags are sent here as strings, while
 * PublicWelfareGetSettingApi reads them back as booleans.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * 公益行动：提交开关及分享设置
 */
public class PublicGuideOpenApi extends BaseRequest<CommonResult> {
    /**
     * buildParams reads these fields as they stand, so each must be set before it runs, and a
     * field left unset is put as null.
     */
    public String joinDoctorDayState;
    public String doctorDayShareContent;
    public String doctorDayConsultLimt;
    public String joinWeiboShareContent;
    public String endWeiboShareContent;
    public String isBeforeShare;
    public String isMiddleShare;
    public String isAfterShare;
    public String nightWeiboShareContent;
    public String isNightShare;


    public PublicGuideOpenApi(Object tag, IReturnCallback<CommonResult> callback) {
        super(tag, callback);
    }

    @Override
    public CommonResult getResultObj() {
        return new CommonResult();
    }

    @Override
    public void buildParams() {
        // The keys match the field names, including the spelling doctorDayConsultLimt, which
        // PublicWelfareGetSettingApi reads back under the same key.
        requestParam.put("joinDoctorDayState", joinDoctorDayState);
        requestParam.put("doctorDayShareContent", doctorDayShareContent);
        requestParam.put("doctorDayConsultLimt", doctorDayConsultLimt);
        requestParam.put("joinWeiboShareContent", joinWeiboShareContent);
        requestParam.put("endWeiboShareContent", endWeiboShareContent);
        requestParam.put("isBeforeShare", isBeforeShare);
        requestParam.put("isMiddleShare", isMiddleShare);
        requestParam.put("isAfterShare", isAfterShare);
        requestParam.put("nightWeiboShareContent", nightWeiboShareContent);
        requestParam.put("isNightShare", isNightShare);
    }

    @Override
    public String getAid() {
        return "222";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    @Override
    public void parseData(CommonResult dataObj, ResultItem resultItem) {

    }
}
