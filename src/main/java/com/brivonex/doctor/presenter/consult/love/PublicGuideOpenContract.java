/*
 * Declares two views that share one presenter. DoctorDaySettingView loads and saves doctor-day
 * settings as a model. SettingView handles signing up for, cancelling or configuring an activity,
 * and reports each outcome as a boolean. The presenter methods map onto these callbacks one to
 * one.
 */
package com.brivonex.doctor.presenter.consult.love;

import com.brivonex.doctor.api.consult.data.ActivitySettingDataResult;
import com.brivonex.doctor.api.model.PublicWelfareSettingModel;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;

public interface PublicGuideOpenContract {


    interface DoctorDaySettingView extends BaseView<PublicGuideOpenContract.Presenter> {
        void getSettingDataSucceed(PublicWelfareSettingModel settingModel);

        void settingSucceed(PublicWelfareSettingModel settingModel);
    }

    interface SettingView extends BaseView<PublicGuideOpenContract.Presenter> {

        void cancelSignSucceed(boolean success);

        void signUpSucceed(boolean success);

        void settingSucceed(boolean success);

        void getSettingDataSucceed(ActivitySettingDataResult activitySettingDataResult, String type);
    }

    interface Presenter extends BasePresenter {

        void getDoctorDaySettingData();

        void DoctorDaySetting(PublicWelfareSettingModel doctorDaySettingModel);

        //报名类型(0 取消报名 1 报名 2 设置)
        void setting(PublicWelfareSettingModel doctorDaySettingModel, String activityId, String setType);

        /**
         * PublicGuideOpenPresenter does not send type; it hands it back unchanged in
         * getSettingDataSucceed.
         */
        void getActivitySettingData(String activityId, String type);
    }
}
