/*
 * Loads one page of donation records for an activity from one of two endpoints and delivers it to
 * the view. The type argument picks DonationRecordApi or BusinessDonationApi. Both return a
 * DonationRecordResult, fill the same two fields and share identical callback handling. The
 * constructor keeps the view and registers itself with it.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.BusinessDonationApi;
import com.brivonex.doctor.api.love.DonationRecordApi;
import com.brivonex.doctor.api.love.data.DonationRecordResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

public class DonationRecordPresenter implements DonationRecordContract.Presenter {


    public DonationRecordContract.View mView;

    public DonationRecordPresenter(DonationRecordContract.View myView) {
        mView = BeanUtils.checkNotNull(myView);
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getData(String activityId, int pageNumber, LoadStatus.DataReqType dataReqType, int type) {
        // Only type 0 uses DonationRecordApi; every other value, such as 1 or -1, falls through to
        // BusinessDonationApi.
        if (type == 0) {
            DonationRecordApi api = new DonationRecordApi(this, new IReturnCallback<DonationRecordResult>() {
                @Override
                public void onReturn(Object o, ResponseEvent responseEvent, DonationRecordResult donationRecordResult) {
                    if (ResponseEvent.isFinish(responseEvent)) {
                        if (donationRecordResult.isOkApi) {
                            // dataReqType is never sent; it is captured and returned unchanged
                            // with the page.
                            mView.getDataSucceed(donationRecordResult, dataReqType);
                        } else {
                            mView.getError(donationRecordResult.errorItem);
                        }
                    }
                }
            });
            api.activityId = activityId;
            // The page number is sent as a decimal string: pageNumber 3 becomes "3".
            api.pageNumber = "" + pageNumber;
            api.exec();
        } else {
            // Same fields and callback as the branch above; only the API class differs.
            BusinessDonationApi api = new BusinessDonationApi(this, new IReturnCallback<DonationRecordResult>() {
                @Override
                public void onReturn(Object o, ResponseEvent responseEvent, DonationRecordResult donationRecordResult) {
                    if (ResponseEvent.isFinish(responseEvent)) {
                        if (donationRecordResult.isOkApi) {
                            mView.getDataSucceed(donationRecordResult, dataReqType);
                        } else {
                            mView.getError(donationRecordResult.errorItem);
                        }
                    }
                }
            });
            api.activityId = activityId;
            api.pageNumber = "" + pageNumber;
            api.exec();
        }
    }
}
