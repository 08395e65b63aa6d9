/*
 * Serves both views from one class, and the constructor decides which view is live. A presenter
 * built with a ViewIndex answers indexData and indexActivity, and one built with a ViewHistory
 * answers historyList; the other view field stays null. Each method issues one request and
 * forwards finished responses to the success callback or to getError according to isOkApi.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.ActivityHistoryListApi;
import com.brivonex.doctor.api.love.LoveIndexActivityApi;
import com.brivonex.doctor.api.love.LoveIndexDataApi;
import com.brivonex.doctor.api.love.data.ActivityListResult;
import com.brivonex.doctor.api.love.data.LoveIndexResult;
import com.brivonex.doctor.sdk.net.okhttp.IReturnCallback;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

public class LovePresenter implements LoveContract.Presenter {

    /**
     * Set only by the ViewIndex constructor.
     */
    public LoveContract.ViewIndex mViewIndex;

    public LovePresenter(LoveContract.ViewIndex myView) {
        mViewIndex = myView;
        mViewIndex.setPresenter(this);
    }

    /**
     * Set only by the ViewHistory constructor.
     */
    public LoveContract.ViewHistory mViewHistory;

    public LovePresenter(LoveContract.ViewHistory myView) {
        mViewHistory = myView;
        mViewHistory.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void indexData(boolean isFirst) {
        // The API object is built and run in one expression because no request fields are needed.
        // isFirst is captured by the callback and handed back to refreshLevelData.
        new LoveIndexDataApi(this, new IReturnCallback<LoveIndexResult>() {

            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, LoveIndexResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mViewIndex.refreshLevelData(isFirst, result);
                    } else {
                        mViewIndex.getError(result.errorItem);
                    }
                }
            }
        }).exec();
    }

    @Override
    public void indexActivity() {
        // As in indexData, no request fields are set; the LoveIndexResult goes to refreshActivity
        // instead.
        new LoveIndexActivityApi(this, new IReturnCallback<LoveIndexResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, LoveIndexResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        mViewIndex.refreshActivity(result);
                    } else {
                        mViewIndex.getError(result.errorItem);
                    }
                }
            }
        }).exec();
    }

    @Override
    public void historyList(LoadStatus.DataReqType dataReqType, int page, int pageSize) {
        ActivityHistoryListApi api = new ActivityHistoryListApi(this, new IReturnCallback<ActivityListResult>() {
            @Override
            public void onReturn(Object o, ResponseEvent responseEvent, ActivityListResult result) {
                if (ResponseEvent.isFinish(responseEvent)) {
                    if (result.isOkApi) {
                        // The caller's dataReqType is stamped onto the result on both paths, but
                        // only the success path hands the result itself to the view.
                        result.dataReqType = dataReqType;
                        mViewHistory.historyList(result);
                    } else {
                        result.dataReqType = dataReqType;
                        mViewHistory.getError(result.errorItem);
                    }
                }
            }
        });
        // Only the page number is sent, as a string: page 2 becomes "2".
        api.pageNumber = "" + page;
        api.exec();
    }
}
