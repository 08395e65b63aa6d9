/*
 * Fetches the details and a consult list for one activity and passes each back to the view. The
 * constructor keeps the view and registers itself with it. Both methods set activityId on an API
 * object and call exec(). The callback ignores events that ResponseEvent.isFinish rejects, sends
 * isOkApi results to the success callback and sends the rest to getError.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.ActivityDetailsApi;
import com.brivonex.doctor.api.love.ActivityDetailsListApi;
import com.brivonex.doctor.api.love.data.ActivityDetailsListResult;
import com.brivonex.doctor.api.love.data.ActivityDetailsResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

public class ActivityDetailsPresenter implements ActivityDetailsContract.Presenter {


    public ActivityDetailsContract.View mView;

    public ActivityDetailsPresenter(ActivityDetailsContract.View myView) {
        mView = BeanUtils.checkNotNull(myView);
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getData(String activityId, LoadStatus.DataReqType dataReqType) {
        // dataReqType is not sent; the callback captures it and returns it with the result, so a
        // request made with one DataReqType is answered with that same value.
        ActivityDetailsApi api = new ActivityDetailsApi(this, new IReturnCallback<ActivityDetailsResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, ActivityDetailsResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mView.getDataSucceed(result, dataReqType);
                    } else {
                        mView.getError(result.errorItem);
                    }
                }
            }
        });
        api.activityId = activityId;
        api.exec();
    }

    @Override
    public void getDataList(String activityId) {
        ActivityDetailsListApi api = new ActivityDetailsListApi(this, new IReturnCallback<ActivityDetailsListResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, ActivityDetailsListResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        // Only result.dataList reaches the view; the rest of the list result is
                        // dropped.
                        mView.getDataListSucceed(result.dataList);
                    } else {
                        mView.getError(result.errorItem);
                    }
                }
            }
        });
        api.activityId = activityId;
        api.exec();
    }
}
