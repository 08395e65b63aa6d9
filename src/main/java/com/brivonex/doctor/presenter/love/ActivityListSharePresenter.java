/*
 * Runs the two list-share requests for one view: getShareImage fetches a ListSharePhotoResult, and
 * shareToWeiBo posts the share and reports bare success. The constructor keeps the view and
 * registers itself with it. Each method copies its string arguments into API fields of the same
 * names before exec(). Each callback acts only on finished events and chooses between the success
 * callback and getError by isOkApi.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.GetListShareImageApi;
import com.brivonex.doctor.api.love.ShareActivityListApi;
import com.brivonex.doctor.api.love.data.ListSharePhotoResult;
import com.brivonex.doctor.sdk.net.okhttp.CommonResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

public class ActivityListSharePresenter implements ActivityListShareContract.Presenter {


    public ActivityListShareContract.View mView;

    public ActivityListSharePresenter(ActivityListShareContract.View myView) {
        mView = BeanUtils.checkNotNull(myView);
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getShareImage(String billboardType, String month, String activityId) {
        // The whole ListSharePhotoResult is passed on to the view unchanged.
        GetListShareImageApi api = new GetListShareImageApi(this, new IReturnCallback<ListSharePhotoResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, ListSharePhotoResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mView.getShareImageSucceed(result);
                    } else {
                        mView.getError(result.errorItem);
                    }
                }
            }
        });
        api.activityId = activityId;
        api.billboardType = billboardType;
        api.month = month;
        api.exec();
    }

    @Override
    public void shareToWeiBo(String billboardType, String month, String activityId, String sharePicId, String shareContent) {
        // Only success or failure is reported; on success the CommonResult itself is not passed to
        // the view.
        ShareActivityListApi api = new ShareActivityListApi(this, new IReturnCallback<CommonResult>() {

            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, CommonResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mView.shareSucceed();
                    } else {
                        mView.getError(result.errorItem);
                    }
                }
            }
        });
        // All five arguments are sent as given, with no empty or null checks here.
        api.billboardType = billboardType;
        api.sharePicId = sharePicId;
        api.activityId = activityId;
        api.month = month;
        api.shareContent = shareContent;
        api.exec();
    }
}
