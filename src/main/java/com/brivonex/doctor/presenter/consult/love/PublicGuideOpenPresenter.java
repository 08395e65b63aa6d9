/*
 * Drives the doctor-day and activity setting screens by turning a PublicWelfareSettingModel into
 * request fields and routing the responses back. Each constructor fills only one of the two view
 * fields. A presenter built for a DoctorDaySettingView serves DoctorDaySetting and
 * getDoctorDaySettingData, and one built for a SettingView serves setting and
 * getActivitySettingData. Every method creates an API object with a callback, assigns its fields
 * and ends with exec(). The callback acts only on events that ResponseEvent.isFinish accepts, and
 * isOkApi splits between a success callback and getError.
 */
package com.brivonex.doctor.presenter.consult.love;

import com.brivonex.doctor.api.consult.ActivitySettingApi;
import com.brivonex.doctor.api.consult.GetActivitySettingDataApi;
import com.brivonex.doctor.api.consult.data.ActivitySettingDataResult;
import com.brivonex.doctor.api.love.PublicGuideOpenApi;
import com.brivonex.doctor.api.love.PublicWelfareGetSettingApi;
import com.brivonex.doctor.api.love.data.PublicWelfareSettingResult;
import com.brivonex.doctor.api.model.PublicWelfareSettingModel;
import com.brivonex.doctor.api.model.SuccessResult;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

public class PublicGuideOpenPresenter implements PublicGuideOpenContract.Presenter {


    /**
     * Set only by the SettingView constructor; otherwise it stays null.
     */
    public PublicGuideOpenContract.SettingView mSettingView;
    /**
     * Set only by the DoctorDaySettingView constructor; otherwise it stays null.
     */
    public PublicGuideOpenContract.DoctorDaySettingView mDaySettingView;

    public PublicGuideOpenPresenter(PublicGuideOpenContract.DoctorDaySettingView daySettingView) {
        mDaySettingView = BeanUtils.checkNotNull(daySettingView);
        mDaySettingView.setPresenter(this);
    }


    public PublicGuideOpenPresenter(PublicGuideOpenContract.SettingView myView) {
        mSettingView = BeanUtils.checkNotNull(myView);
        mSettingView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void DoctorDaySetting(PublicWelfareSettingModel doctorDaySettingModel) {
        // On success the view gets back the same model it submitted, not data read from the
        // response.
        PublicGuideOpenApi api = new PublicGuideOpenApi(this, (Object who, IReturnCallback.ResponseEvent event, CommonResult result) -> {
            if (IReturnCallback.ResponseEvent.isFinish(event)) {
                if (result.isOkApi) {
                    mDaySettingView.settingSucceed(doctorDaySettingModel);
                } else {
                    mDaySettingView.getError(result.errorItem);
                }
            }
        });
        // Copies the model into request fields whose names do not always match, e.g.
        // doctorDayShareContent is taken from getPlayingWeiboContent.
        api.joinDoctorDayState = doctorDaySettingModel.getJoinDoctorDayState();
        api.doctorDayShareContent = doctorDaySettingModel.getPlayingWeiboContent();
        api.joinWeiboShareContent = doctorDaySettingModel.getJoinWeiboShareContent();
        api.endWeiboShareContent = doctorDaySettingModel.getEndWeiboShareContent();
        api.doctorDayConsultLimt = doctorDaySettingModel.getDoctorDayConsultLimt();
        api.nightWeiboShareContent = doctorDaySettingModel.getNightWeiboShareContent();
        // Boolean share flags are sent as strings: isBeforeShare() true gives "1" and false gives
        // "0". The same rule repeats for the middle, after and night flags.
        if (doctorDaySettingModel.isBeforeShare()) {
            api.isBeforeShare = "1";
        } else {
            api.isBeforeShare = "0";
        }

        if (doctorDaySettingModel.isMiddleShare()) {
            api.isMiddleShare = "1";
        } else {
            api.isMiddleShare = "0";
        }
        if (doctorDaySettingModel.isAfterShare()) {
            api.isAfterShare = "1";
        } else {
            api.isAfterShare = "0";
        }
        if (doctorDaySettingModel.isNightShare()) {
            api.isNightShare = "1";
        } else {
            api.isNightShare = "0";
        }
        api.exec();
    }

    @Override
    public void getDoctorDaySettingData() {
        // No request fields are set here; on success the response's settingModel is passed
        // straight to the view.
        PublicWelfareGetSettingApi api = new PublicWelfareGetSettingApi(this, new IReturnCallback<PublicWelfareSettingResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, PublicWelfareSettingResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mDaySettingView.getSettingDataSucceed(result.settingModel);
                    } else {
                        mDaySettingView.getError(result.errorItem);
                    }
                }
            }
        });
        api.exec();
    }

    @Override
    public void setting(PublicWelfareSettingModel doctorDaySettingModel, String activityId, String setType) {
        //报名类型(0 取消报名 1 报名 2 设置)
        ActivitySettingApi api = new ActivitySettingApi(this, new IReturnCallback<SuccessResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, SuccessResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        // setType selects the callback: "0" goes to cancelSignSucceed, "1" to
                        // signUpSucceed and "2" to settingSucceed, each given result.isSuccess.
                        // Any other value reaches no view method, although the request was still
                        // sent.
                        switch (setType) {
                            case "0":
                                mSettingView.cancelSignSucceed(result.isSuccess);
                                break;
                            case "1":
                                mSettingView.signUpSucceed(result.isSuccess);
                                break;
                            case "2":
                                mSettingView.settingSucceed(result.isSuccess);
                                break;
                        }
                    } else {
                        mSettingView.getError(result.errorItem);
                    }
                }
            }
        });
        // setType is sent as isJoinActivity and is also reused by the callback above to pick the
        // view method.
        api.activityId = activityId;
        api.isJoinActivity = setType;

        // When BeanUtils.isNotEmpty rejects the model, only activityId and isJoinActivity are
        // assigned, and the share fields keep whatever values the API object starts with.
        if (BeanUtils.isNotEmpty(doctorDaySettingModel)) {
            // This is the same model-to-field copy as in DoctorDaySetting, except that the consult
            // limit goes to dayConsultNum and the playing content goes to shareWeiboContent. The
            // flags again become "1" or "0".
            api.dayConsultNum = doctorDaySettingModel.getDoctorDayConsultLimt();
            api.shareWeiboContent = doctorDaySettingModel.getPlayingWeiboContent();
            api.endWeiboShareContent = doctorDaySettingModel.getEndWeiboShareContent();
            api.joinWeiboShareContent = doctorDaySettingModel.getJoinWeiboShareContent();
            api.nightWeiboShareContent = doctorDaySettingModel.getNightWeiboShareContent();
            if (doctorDaySettingModel.isBeforeShare()) {
                api.isBeforeShare = "1";
            } else {
                api.isBeforeShare = "0";
            }

            if (doctorDaySettingModel.isMiddleShare()) {
                api.isMiddleShare = "1";
            } else {
                api.isMiddleShare = "0";
            }
            if (doctorDaySettingModel.isAfterShare()) {
                api.isAfterShare = "1";
            } else {
                api.isAfterShare = "0";
            }
            if (doctorDaySettingModel.isNightShare()) {
                api.isNightShare = "1";
            } else {
                api.isNightShare = "0";
            }
        }

        api.exec();
    }

    @Override
    public void getActivitySettingData(String activityId, String type) {
        // type is not sent; the callback captures it and passes it back to the view together with
        // the result.
        GetActivitySettingDataApi api = new GetActivitySettingDataApi(this, new IReturnCallback<ActivitySettingDataResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, ActivitySettingDataResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mSettingView.getSettingDataSucceed(result, type);
                    } else {
                        mSettingView.getError(result.errorItem);
                    }
                }
            }
        });
        api.activityId = activityId;
        api.exec();
    }
}
