/*
 * Fetches the summary for the charity action home page with an aid "224" request to
 * /doCommonwealAction that sends no parameters. The overrides supply the aid, the path, an empty
 * LoveIndexResult and the parsing that BaseRequest works with. parseData then copies each value
 * from the reply's nested "data" item into that result, one field at a time.
 */
package com.brivonex.doctor.api.love;

import com.brivonex.doctor.api.love.data.LoveIndexResult;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;

/**
 * 公益行动首页数据
 */
public class LoveIndexDataApi extends BaseRequest<LoveIndexResult> {
    public LoveIndexDataApi(Object tag, IReturnCallback<LoveIndexResult> callback) {
        super(tag, callback);
    }

    @Override
    public void buildParams() {

    }

    @Override
    public String getAid() {
        // The aid is what sets this request apart from its siblings on /doCommonwealAction, which
        // use 222, 223, 235 and 236.
        return "224";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }

    @Override
    public LoveIndexResult getResultObj() {
        return new LoveIndexResult();
    }

    @Override
    public void parseData(LoveIndexResult dataObj, ResultItem resultItem) {
        // lovePoint and nextLevellovePoint are read as ints through getIntValue, while counts and
        // amounts such as joinDateCount stay strings. mActivityModels is left unset.
        ResultItem data = resultItem.getItem("data");
        dataObj.medalLevel = data.getString("medalLevel");
        dataObj.lovePoint = data.getIntValue("lovePoint");
        dataObj.donateAmount = data.getString("donateAmount");
        dataObj.nextLevellovePoint = data.getIntValue("nextLevellovePoint");
        dataObj.joinDateCount = data.getString("joinDateCount");
        dataObj.commonWealActivityBannerPic = data.getString("commonWealActivityBannerPic");
        dataObj.getPatientCount = data.getString("getPatientCount");
        dataObj.exposureCount = data.getString("exposureCount");
        dataObj.joinHealthDayState = data.getString("joinHealthDayState");
        dataObj.joinDoctorDayState = data.getString("joinDoctorDayState");
        dataObj.nextProgress = data.getString("nextProgress");
        dataObj.hasHistoryActivityRecord = data.getBooleanValue("hasHistoryActivityRecord");
    }
}
