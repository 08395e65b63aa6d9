/*
 * Pairs a view and a presenter that fetch a share topic text and an article's share data; the
 * presenter reports each result through the matching View callback or through getError.
 */
package com.brivonex.doctor.presenter.brand;

import com.brivonex.doctor.api.brand.data.BrandArticleShareDataResult;
import com.brivonex.doctor.presenter.BasePresenter;
import com.brivonex.doctor.presenter.BaseView;

public interface BrandCollegeContract {

    interface View extends BaseView<BrandCollegeContract.Presenter> {

        void getTopicSucceed(String topic);

        void getShareDataSucceed(BrandArticleShareDataResult result);

    }

    interface Presenter extends BasePresenter {

        void getShareTopicText();

        void getShareData(String articleId);

    }
}
