/*
 * Fetches a public welfare list for the view bound at construction. The constructor registers the
 * presenter with the view through setPresenter. getList builds a PublicWelfareListApi, fills its
 * three query fields and executes it, and the callback hands either the result or its errorItem
 * back to that same view. start does nothing, so getList can be called as soon as the presenter
 * exists.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.PublicWelfareListApi;
import com.brivonex.doctor.api.love.data.PublicWelfareListResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.BeanUtils;

public class PublicWelfareListPresenter implements PublicWelfareListContract.Presenter {

    public PublicWelfareListContract.View mView;

    @Override
    public void start() {

    }

    public PublicWelfareListPresenter(PublicWelfareListContract.View view) {
        mView = BeanUtils.checkNotNull(view);
        mView.setPresenter(this);
    }

    @Override
    public void getList(String billboardType, String activityId, String month) {
        PublicWelfareListApi api = new PublicWelfareListApi(this, new IReturnCallback<PublicWelfareListResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, PublicWelfareListResult publicWelfareListResult) {
                // Only a finished response event is handled; other events pass without touching
                // the view.
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (publicWelfareListResult.isOkApi) {
                        mView.getListSucceed(publicWelfareListResult);
                    } else {
                        mView.getError(publicWelfareListResult.errorItem);
                    }
                }

            }
        });

        api.activityId = activityId;
        api.billboardType = billboardType;
        api.month = month;
        api.exec();
    }
}
