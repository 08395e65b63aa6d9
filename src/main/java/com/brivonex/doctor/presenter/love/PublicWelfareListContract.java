/*
 * Declares the pairing for a public welfare list screen: the presenter takes a billboard type, an
 * activity id and a month, and the view receives the resulting list.
 */
package com.brivonex.doctor.presenter.love;

import com.brivonex.doctor.api.love.data.PublicWelfareListResult;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;

public interface PublicWelfareListContract {

    interface View extends BaseView<Presenter> {

        void getListSucceed(PublicWelfareListResult result);

    }

    interface Presenter extends BasePresenter {

        void getList(String billboardType, String activityId, String month);
    }

}
