/*
 * Contract for list sharing: fetch a share image for a billboard type, month and activity, then
 * share to Weibo with a picture id and text. shareSucceed carries no data.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.data.ListSharePhotoResult;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;

public interface ActivityListShareContract {

    interface View extends BaseView<ActivityListShareContract.Presenter> {

        void getShareImageSucceed(ListSharePhotoResult result);

        void shareSucceed();
    }

    interface Presenter extends BasePresenter {

        void getShareImage(String billboardType, String month, String activityId);

        void shareToWeiBo(String billboardType, String month, String activityId, String sharePicId, String shareContent);
    }
}
