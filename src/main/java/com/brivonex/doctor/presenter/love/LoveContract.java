/*
 * Contract with two views over one presenter. ViewIndex gets level data, flagged with whether it
 * was the first load, and activity data, both as LoveIndexResult. ViewHistory gets the history
 * list as an ActivityListResult.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.data.ActivityListResult;
import com.brivonex.doctor.api.love.data.LoveIndexResult;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;
import com.brivonex.doctor.sdk.utils.helper.LoadStatus;

public interface LoveContract {

    interface ViewIndex extends BaseView<LoveContract.Presenter> {
        void refreshLevelData(boolean isFirst,LoveIndexResult result);
        void refreshActivity(LoveIndexResult result);
    }

    interface ViewHistory extends BaseView<LoveContract.Presenter> {
        void historyList(ActivityListResult result);
    }

    interface Presenter extends BasePresenter {
        void indexData(boolean isFirst);
        void indexActivity();
        void historyList(LoadStatus.DataReqType dataReqType, int page, int pageSize);
    }
}
