/*
 * Loads the doctor's charity-day settings with an aid "223" request to /doCommonwealAction that
 * sends no parameters. parseData maps the reply's "data" item into a PublicWelfareSettingModel and
 * stores it on the result. As a side effect, it writes joinDoctorDayState into the logged-in
 * user's LoginData through the LoginService that ARouter finds. It reads back the same keys that
 * PublicGuideOpenApi submits.
 */
package com.brivonex.doctor.api.love;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivonex.doctor.api.love.data.PublicWelfareSettingResult;
import com.brivonex.doctor.api.model.PublicWelfareSettingModel;
import com.brivonex.doctor.sdk.base.model.ResultItem;
import com.brivonex.doctor.sdk.net.okhttp.BaseRequest;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.login_export.data.LoginData;
import com.brivonex.login_export.service.LoginService;

/**
 * 公益行动获取设置信息
 */
public class PublicWelfareGetSettingApi extends BaseRequest<PublicWelfareSettingResult> {
    public PublicWelfareGetSettingApi(Object tag, IReturnCallback<PublicWelfareSettingResult> callback) {
        super(tag, callback);
    }

    @Override
    public PublicWelfareSettingResult getResultObj() {
        return new PublicWelfareSettingResult();
    }

    @Override
    public void buildParams() {

    }

    @Override
    public String getAid() {
        return "223";
    }

    @Override
    public String getTypeURL() {
        return "/doCommonwealAction";
    }


    @Override
    public void parseData(PublicWelfareSettingResult dataObj, ResultItem resultItem) {
        ResultItem data = resultItem.getItem("data");
        PublicWelfareSettingModel settingModel = new PublicWelfareSettingModel();
        settingModel.setJoinDoctorDayState(data.getString("joinDoctorDayState"));
        settingModel.setJoinWeiboShareContent(data.getString("joinWeiboShareContent"));
        // The wire key doctorDayShareContent is stored through setPlayingWeiboContent, so the
        // model's name differs from the key that PublicGuideOpenApi sends.
        settingModel.setPlayingWeiboContent(data.getString("doctorDayShareContent"));
        settingModel.setEndWeiboShareContent(data.getString("endWeiboShareContent"));
        settingModel.setDoctorDayConsultLimt(data.getString("doctorDayConsultLimt"));
        // The four is*Share flags come back as booleans through getBooleanValue, although
        // PublicGuideOpenApi submits them as strings.
        settingModel.setBeforeShare(data.getBooleanValue("isBeforeShare"));
        settingModel.setMiddleShare(data.getBooleanValue("isMiddleShare"));
        settingModel.setAfterShare(data.getBooleanValue("isAfterShare"));
        settingModel.setNightShare(data.getBooleanValue("isNightShare"));
        settingModel.setNightWeiboShareContent(data.getString("nightWeiboShareContent"));
        // Writes the join state into the cached login data, so later reads of LoginData carry the
        // value just loaded. If navigation returns null, or getLoginData returns null, the next
        // call throws a NullPointerException.
        LoginService service = ARouter.getInstance().navigation(LoginService.class);
        LoginData loginData = service.getLoginData();
        loginData.setJoinDoctorDayState((data.getString("joinDoctorDayState")));
        service.updateLoginData(loginData);
        // activityState on the result is not set here and keeps its default of 0.
        dataObj.settingModel = settingModel;
    }
}
