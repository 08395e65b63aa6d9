/*
 * Contract for a paged donation record list. getData takes an activity, a page number, a
 * DataReqType and an int type. The view receives the DonationRecordResult along with the
 * DataReqType it was asked with.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.data.DonationRecordResult;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

public interface DonationRecordContract {

    interface View extends BaseView<DonationRecordContract.Presenter> {

        void getDataSucceed(DonationRecordResult result, LoadStatus.DataReqType dataReqType);
    }

    interface Presenter extends BasePresenter {

        void getData(String activityId, int pageNumber, LoadStatus.DataReqType dataReqType, int type);
    }
}
