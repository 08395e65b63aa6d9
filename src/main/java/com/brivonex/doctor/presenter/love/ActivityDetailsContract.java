/*
 * Contract for an activity details screen. One call loads the activity's details, tagged with the
 * caller's DataReqType, and another loads its list of ConsultListModel entries. Failures from
 * either call arrive through getError.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.data.ActivityDetailsResult;
import com.brivonex.doctor.commonlibrary.entity.ConsultListModel;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

import java.util.List;

public interface ActivityDetailsContract {

    interface View extends BaseView<ActivityDetailsContract.Presenter> {

        void getDataSucceed(ActivityDetailsResult result, LoadStatus.DataReqType dataReqType);

        void getDataListSucceed(List<ConsultListModel> dataList);
    }

    interface Presenter extends BasePresenter {

        void getData(String activityId, LoadStatus.DataReqType dataReqType);

        void getDataList(String activityId);
    }
}
